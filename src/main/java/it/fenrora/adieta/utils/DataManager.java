/*
 * Keeps the app's saved choices in one eagerly created singleton backed by SharedPreferences: the
 * selected diet, an entries string, and per-diet true/false flags for days and shopping items.
 * init must run before any getter or setter, because until then the preference store is null.
 */
package it.fenrora.adieta.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class DataManager {

    private static DataManager ourInstance = new DataManager();
    private SharedPreferences mSharedPref;
    private Context mContext;

    public static DataManager getInstance() {
        return ourInstance;
    }

    private DataManager() {

    }

    public void init(Activity act) {
        mContext = act.getApplicationContext();
        // getPreferences is tied to the calling Activity, so calling init with a different
        // Activity switches to that Activity's own store.
        mSharedPref = act.getPreferences(Context.MODE_PRIVATE);
    }

    public void setDietaSelezionata(String val) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString("selectDieta", val);
        // commit writes synchronously before returning, and its success result is ignored.
        editor.commit();
    }

    public void setEntries(String val) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString("entries", val);
        editor.commit();
    }

    public String getEntries() {
        return mSharedPref.getString("entries", null);
    }

    public String getDietaSelezionata() {
        return mSharedPref.getString("selectDieta", null);
    }

    public void setGiornoDieta(String nomeDieta, int numeroGiorno, boolean value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        // The key is the diet name followed by the day, so ("Mediterranea", 3) gives
        // "Mediterranea3"; keys never set read back as false.
        editor.putBoolean(nomeDieta + numeroGiorno, value);
        editor.commit();
    }

    public boolean getGiorniByDietaNameAndDay(String nomeDieta, int numeroGiorno) {
        return mSharedPref.getBoolean(nomeDieta + numeroGiorno, false);
    }

    public void setSpesaDieta(String nomeDieta, String nomeSpesa, boolean value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putBoolean(nomeDieta + nomeSpesa, value);
        editor.commit();
    }

    public boolean getSpesaByDietaNameAndDay(String nomeDieta, String nomeSpesa) {
        return mSharedPref.getBoolean(nomeDieta + nomeSpesa, false);
    }

}
