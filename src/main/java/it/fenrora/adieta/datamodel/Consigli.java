/*
 * Holds one tip as a title string and a description string with plain getters and setters.
 * ConsigliFragment fills one per downloaded JSON object, and either field stays null when its key
 * is missing.
 */
package it.fenrora.adieta.datamodel;

public class Consigli {

    private String titoloConsiglio;
    private String descrizioneConsiglio;


    public String getTitoloConsiglio() {
        return titoloConsiglio;
    }

    public void setTitoloConsiglio(String titoloConsiglio) {
        this.titoloConsiglio = titoloConsiglio;
    }

    public String getDescrizioneConsiglio() {
        return descrizioneConsiglio;
    }

    public void setDescrizioneConsiglio(String descrizioneConsiglio) {
        this.descrizioneConsiglio = descrizioneConsiglio;
    }



}
