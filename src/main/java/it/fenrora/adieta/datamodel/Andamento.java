/*
 * Declares an empty class with no fields or methods.
 */
package it.fenrora.adieta.datamodel;

public class Andamento {
}
