/*
 * Declares an empty adapter class with no fields or methods.
 */
package it.fenrora.adieta.adapter;

public class AndamentoListAdapter {

}
