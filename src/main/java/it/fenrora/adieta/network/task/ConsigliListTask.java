package it.fenrora.adieta.network.task;

import it.fenrora.adieta.network.NetworkTask;
import it.fenrora.adieta.network.listener.ConsigliListListener;
import it.fenrora.adieta.network.model.request.ConsigliListRequest;
import it.fenrora.adieta.network.model.response.ConsigliListResponse;

import java.util.List;

import org.apache.http.Header;

/**
 * Task whose response body is mapped to ConsigliListResponse and whose result goes to the given
 * ConsigliListListener.
 */
public class ConsigliListTask extends NetworkTask<ConsigliListRequest, ConsigliListResponse> {

	public ConsigliListTask(String endpoint, ConsigliListRequest reqBean, ConsigliListListener listener, List<Header> reqHeaders) {
		// Passes 0 as the second argument, where DietaListTask passes 1; keep each task's value
		// when copying this constructor.
		super(endpoint, 0, reqBean,
                listener,
				ConsigliListResponse.class,reqHeaders);
	}
}
