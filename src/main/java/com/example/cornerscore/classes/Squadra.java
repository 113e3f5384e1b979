package com.example.cornerscore.classes;

/**
 * Plain holder for one team: its id, name and image URL.
 */
public class Squadra {

    public String id;
    public String nome;
    public String img;

    /**
     * Only the name has a getter; id and img are read directly.
     */
    public String getNome() {
        return nome;
    }
}
