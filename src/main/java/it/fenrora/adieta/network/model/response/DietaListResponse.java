/*
 * Jackson-bound model of a diet plan: a name plus a list of days. Each day has a name, a number
 * and five meal lists that all hold the same item type. Missing keys leave lists and strings null
 * and ints 0, so readers of getGiorni or of any meal list must check for null before iterating.
 */
package it.fenrora.adieta.network.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DietaListResponse {

	@JsonProperty("nomeDieta")
	private String nomeDieta;
	/**
	 * Bound to the singular JSON key "giorno" although the field and accessors say giorni; the
	 * annotation, not the name, decides the key.
	 */
	@JsonProperty("giorno")
	private List<Giorno> giorni;

	public String getNomeDieta() {
		return nomeDieta;
	}

	public void setNomeDieta(String nomeDieta) {
		this.nomeDieta = nomeDieta;
	}

	public List<Giorno> getGiorni() {
		return giorni;
	}

	public void setGiorni(List<Giorno> giorni) {
		this.giorni = giorni;
	}

	/**
	 * One day of the plan. numeroGiorno and nomeGiorno are taken from the JSON as sent, and
	 * nothing here checks that they agree or are unique.
	 */
	public static class Giorno implements Parcelable {
		@JsonProperty("nomeGiorno")
		private String nomeGiorno;
		@JsonProperty("numeroGiorno")
		private int numeroGiorno;
		/**
		 * colazione, spuntino, pranzo, merenda and cena are each a list of Colazione items, bound
		 * from JSON keys of the same names.
		 */
		@JsonProperty("colazione")
		private List<Colazione> colazione;
		@JsonProperty("spuntino")
		private List<Colazione> spuntino;
		@JsonProperty("pranzo")
		private List<Colazione> pranzo;
		@JsonProperty("merenda")
		private List<Colazione> merenda;
		@JsonProperty("cena")
		private List<Colazione> cena;

		public String getNomeGiorno() {
			return nomeGiorno;
		}

		public void setNomeGiorno(String nomeGiorno) {
			this.nomeGiorno = nomeGiorno;
		}

		public int getNumeroGiorno() {
			return numeroGiorno;
		}

		public void setNumeroGiorno(int numeroGiorno) {
			this.numeroGiorno = numeroGiorno;
		}

		public List<Colazione> getColazione() {
			return colazione;
		}

		public void setColazione(List<Colazione> colazione) {
			this.colazione = colazione;
		}

		public List<Colazione> getSpuntino() {
			return spuntino;
		}

		public void setSpuntino(List<Colazione> spuntino) {
			this.spuntino = spuntino;
		}

		public List<Colazione> getPranzo() {
			return pranzo;
		}

		public void setPranzo(List<Colazione> pranzo) {
			this.pranzo = pranzo;
		}

		public List<Colazione> getMerenda() {
			return merenda;
		}

		public void setMerenda(List<Colazione> merenda) {
			this.merenda = merenda;
		}

		public List<Colazione> getCena() {
			return cena;
		}

		public void setCena(List<Colazione> cena) {
			this.cena = cena;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
		}

		/**
		 * Item type used by all five meal lists, not only colazione; each item holds nomePasto,
		 * nomeSpesa, misuraPasto and two int quantities.
		 */
		public static class Colazione {
			@JsonProperty("nomePasto")
			private String nomePasto;
			@JsonProperty("nomeSpesa")
			private String nomeSpesa;
			/**
			 * quantitaPasto and quantitaAlternativaPasto are ints, so a key absent from the JSON
			 * reads as 0 rather than as unset.
			 */
			@JsonProperty("quantitaPasto")
			private int quantitaPasto;
			@JsonProperty("quantitaAlternativaPasto")
			private int quantitaAlternativaPasto;
			@JsonProperty("misuraPasto")
			private String misuraPasto;

			@JsonIgnoreProperties(value="completed")
			private boolean completed;
			
			public String getNomePasto() {
				return nomePasto;
			}

			public void setNomePasto(String nomePasto) {
				this.nomePasto = nomePasto;
			}

			public String getNomeSpesa() {
				return nomeSpesa;
			}

			public void setNomeSpesa(String nomeSpesa) {
				this.nomeSpesa = nomeSpesa;
			}

			public int getQuantitaPasto() {
				return quantitaPasto;
			}

			public void setQuantitaPasto(int quantitaPasto) {
				this.quantitaPasto = quantitaPasto;
			}

			public int getQuantitaAlternativaPasto() {
				return quantitaAlternativaPasto;
			}

			public void setQuantitaAlternativaPasto(int quantitaAlternativaPasto) {
				this.quantitaAlternativaPasto = quantitaAlternativaPasto;
			}

			public String getMisuraPasto() {
				return misuraPasto;
			}

			public void setMisuraPasto(String misuraPasto) {
				this.misuraPasto = misuraPasto;
			}

		}
	}

}
