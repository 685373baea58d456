/*
 * Wraps a fetch of the advice list in a NetworkTask; the constructor holds no state and hands the
 * endpoint, the GET action, the request bean, the listener, ConsigliListResponse.class and the
 * extra headers to the superclass constructor.
 */
package it.fenrora.adieta.network.task;

import it.fenrora.adieta.network.NetworkTask;
import it.fenrora.adieta.network.listener.ConsigliListListener;
import it.fenrora.adieta.network.model.request.ConsigliListRequest;
import it.fenrora.adieta.network.model.response.ConsigliListResponse;

import java.util.List;

import org.apache.http.Header;

public class ConsigliListTask extends NetworkTask<ConsigliListRequest, ConsigliListResponse> {

	public ConsigliListTask(String endpoint, ConsigliListRequest reqBean, ConsigliListListener listener, List<Header> reqHeaders) {
		// Passes JSON_GET, where DietaListTask passes JSON_POST; keep each task's action when
		// copying this constructor.
		super(endpoint, JSON_GET, reqBean,
                listener,
				ConsigliListResponse.class,reqHeaders);
	}
}
