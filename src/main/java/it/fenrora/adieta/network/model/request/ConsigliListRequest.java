/*
 * Request bean that declares no fields or methods.
 */
package it.fenrora.adieta.network.model.request;

public class ConsigliListRequest {

}
