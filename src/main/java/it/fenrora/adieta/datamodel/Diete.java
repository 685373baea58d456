/*
 * Holds one diet's name, description and path as three independent strings with plain getters and
 * setters. No logic links the fields, and each stays null until its setter is called.
 */
package it.fenrora.adieta.datamodel;

public class Diete {

    private String nomeDieta;
    private String descrizioneDieta;
    private String pathDieta;

    public String getPathDieta() {
        return pathDieta;
    }

    public void setPathDieta(String pathDieta) {
        this.pathDieta = pathDieta;
    }

    public String getNomeDieta() {
        return nomeDieta;
    }

    public void setNomeDieta(String nomeDieta) {
        this.nomeDieta = nomeDieta;
    }

    public String getDescrizioneDieta() {
        return descrizioneDieta;
    }

    public void setDescrizioneDieta(String descrizioneDieta) {
        this.descrizioneDieta = descrizioneDieta;
    }
}
