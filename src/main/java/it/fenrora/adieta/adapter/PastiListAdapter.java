package it.fenrora.adieta.adapter;

public class PastiListAdapter {
}
