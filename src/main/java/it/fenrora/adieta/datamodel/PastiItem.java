/*
 * Wraps a list of DietaListResponse.Giorno.Colazione entries in a Serializable holder. The list
 * field is public, so callers can reach it directly or through the accessors.
 */
package it.fenrora.adieta.datamodel;

import it.fenrora.adieta.network.model.response.DietaListResponse;

import java.io.Serializable;
import java.util.List;

public class PastiItem implements Serializable{




    public List<DietaListResponse.Giorno.Colazione>  items;


    public List<DietaListResponse.Giorno.Colazione> getItems() {
        return items;
    }

    public void setItems(List<DietaListResponse.Giorno.Colazione> items) {
        this.items = items;
    }
}
