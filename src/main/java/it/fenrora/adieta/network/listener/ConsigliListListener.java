/*
 * Listener whose onSuccess receives a ConsigliListResponse; it adds no methods of its own.
 */
package it.fenrora.adieta.network.listener;

import it.fenrora.adieta.network.NetworkServiceListener;
import it.fenrora.adieta.network.model.response.ConsigliListResponse;

public interface ConsigliListListener extends NetworkServiceListener<ConsigliListResponse>{

}
