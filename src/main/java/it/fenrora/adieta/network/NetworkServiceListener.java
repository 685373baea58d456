/*
 * Callbacks a NetworkTask uses to report a converted response, a non-200 status or an exception.
 */
package it.fenrora.adieta.network;

public interface NetworkServiceListener<T> {

	public void onSuccess(T resBean, String jsonResponse);
	
	public void onFailure(String jsonResponse);
	
	public void generalError(int statusCode);
	
	public void generalError(Throwable e);
}
