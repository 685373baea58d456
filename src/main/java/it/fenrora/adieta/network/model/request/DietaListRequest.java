/*
 * Holds the path that NetworkService.performDietaList passes to its task as the endpoint.
 */
package it.fenrora.adieta.network.model.request;

public class DietaListRequest {

	private String dietaPath;

	public String getDietaPath() {
		return dietaPath;
	}

	public void setDietaPath(String dietaPath) {
		this.dietaPath = dietaPath;
	}
}
