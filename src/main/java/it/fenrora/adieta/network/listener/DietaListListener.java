/*
 * Listener whose onSuccess receives a DietaListResponse; it adds no methods of its own.
 */
package it.fenrora.adieta.network.listener;

import it.fenrora.adieta.network.NetworkServiceListener;
import it.fenrora.adieta.network.model.response.DietaListResponse;

public interface DietaListListener extends NetworkServiceListener<DietaListResponse>{

}
