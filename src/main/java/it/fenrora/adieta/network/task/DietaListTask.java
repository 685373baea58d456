/*
 * Wraps a fetch of the diet list in a NetworkTask; the constructor forwards the endpoint, the POST
 * action, the request bean, the listener, DietaListResponse.class and the headers to the
 * superclass.
 */
package it.fenrora.adieta.network.task;

import it.fenrora.adieta.network.NetworkTask;
import it.fenrora.adieta.network.listener.DietaListListener;
import it.fenrora.adieta.network.model.request.DietaListRequest;
import it.fenrora.adieta.network.model.response.DietaListResponse;

import java.util.List;

import org.apache.http.Header;

public class DietaListTask extends NetworkTask<DietaListRequest, DietaListResponse> {

	public DietaListTask(String endpoint, DietaListRequest reqBean, DietaListListener listener, List<Header> reqHeaders) {
		super(endpoint, JSON_POST, reqBean,
                listener,
				DietaListResponse.class,reqHeaders);
	}
}
