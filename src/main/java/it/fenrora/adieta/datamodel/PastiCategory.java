package it.fenrora.adieta.datamodel;

import it.fenrora.adieta.network.model.response.DietaListResponse;

import java.util.List;

/**
 * One meal of a day (Colazione, Spuntino, ...) with its foods; the list is null when the day has
 * none for that meal.
 */
public class PastiCategory {

    private long id;
    private String nome;
    private List<DietaListResponse.Giorno.Colazione> itemList;

    public PastiCategory(long id, String nome) {
        this.id = id;
        this.nome = nome;
    }

    public long getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public List<DietaListResponse.Giorno.Colazione> getItemList() {
        return itemList;
    }

    public void setItemList(List<DietaListResponse.Giorno.Colazione> itemList) {
        this.itemList = itemList;
    }
}
