/*
 * Jackson bean that maps a JSON object with keys Descrizione, Contenuto and Titolo to string
 * fields. Any other key is stored by the any-setter in additionalProperties and written back by
 * the any-getter, so unknown keys neither fail binding nor vanish on re-serialization. Null fields
 * are left out when writing, and known keys are written in the listed order.
 */
package it.fenrora.adieta.network.model.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"Descrizione",
"Contenuto",
"Titolo"
})
public class ConsigliListResponse {

@JsonProperty("Descrizione")
private String Descrizione;
@JsonProperty("Contenuto")
private String Contenuto;
@JsonProperty("Titolo")
private String Titolo;
// Created eagerly so setAdditionalProperty never puts into a null map, and excluded from normal
// binding so it is not written as a nested object.
@JsonIgnore
private Map<String, Object> additionalProperties = new HashMap<String, Object>();

@JsonProperty("Descrizione")
public String getDescrizione() {
return Descrizione;
}

@JsonProperty("Descrizione")
public void setDescrizione(String Descrizione) {
this.Descrizione = Descrizione;
}

@JsonProperty("Contenuto")
public String getContenuto() {
return Contenuto;
}

@JsonProperty("Contenuto")
public void setContenuto(String Contenuto) {
this.Contenuto = Contenuto;
}

@JsonProperty("Titolo")
public String getTitolo() {
return Titolo;
}

@JsonProperty("Titolo")
public void setTitolo(String Titolo) {
this.Titolo = Titolo;
}

@JsonAnyGetter
public Map<String, Object> getAdditionalProperties() {
return this.additionalProperties;
}

@JsonAnySetter
public void setAdditionalProperty(String name, Object value) {
this.additionalProperties.put(name, value);
}

}
