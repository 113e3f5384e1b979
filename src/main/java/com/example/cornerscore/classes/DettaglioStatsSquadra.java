/*
 * Holds one team's summary as twelve public String fields. The first three are an ID, a flag and a
 * name; the rest form three triples whose names end in G, H and A, each carrying an AVG, a DONE
 * and a CONCE value. Every field has one getter and one setter that only read or assign it. Values
 * stay text, start null, and can also be changed directly through the public fields.
 */
package com.example.cornerscore.classes;

public class DettaglioStatsSquadra {

    public String DettaglioSquadraID;

    public String DettaglioSquadraFlag;

    public String DettaglioSquadraName;

    /**
     * Being text, these values compare lexicographically, so "9" sorts after "12" in a string
     * sort; compare parsed numbers instead. Integer.parseInt and Double.parseDouble both throw on
     * a field that is still null.
     */
    public String DettaglioSquadraAVGG;

    public String DettaglioSquadraDONEG;

    public String DettaglioSquadraCONCEG;

    public String DettaglioSquadraAVGH;

    public String DettaglioSquadraDONEH;

    public String DettaglioSquadraCONCEH;

    public String DettaglioSquadraAVGA;

    public String DettaglioSquadraDONEA;

    public String DettaglioSquadraCONCEA;

    /**
     * Each accessor pair touches only its own field. The triples are not linked, so setting an AVG
     * value does not update the DONE or CONCE values with the same suffix, and nothing keeps them
     * consistent.
     */
    public String getDettaglioSquadraAVGA() {
        return DettaglioSquadraAVGA;
    }

    public void setDettaglioSquadraAVGA(String dettaglioSquadraAVGA) {
        this.DettaglioSquadraAVGA = dettaglioSquadraAVGA;
    }

    public String getDettaglioSquadraID() {
        return DettaglioSquadraID;
    }

    public void setDettaglioSquadraID(String dettaglioSquadraID) {
        this.DettaglioSquadraID = dettaglioSquadraID;
    }

    public String getDettaglioSquadraFlag() {
        return DettaglioSquadraFlag;
    }

    public void setDettaglioSquadraFlag(String dettaglioSquadraFlag) {
        this.DettaglioSquadraFlag = dettaglioSquadraFlag;
    }

    public String getDettaglioSquadraName() {
        return DettaglioSquadraName;
    }

    public void setDettaglioSquadraName(String dettaglioSquadraName) {
        this.DettaglioSquadraName = dettaglioSquadraName;
    }

    public String getDettaglioSquadraAVGG() {
        return DettaglioSquadraAVGG;
    }

    public void setDettaglioSquadraAVGG(String dettaglioSquadraAVGG) {
        this.DettaglioSquadraAVGG = dettaglioSquadraAVGG;
    }

    public String getDettaglioSquadraDONEG() {
        return DettaglioSquadraDONEG;
    }

    public void setDettaglioSquadraDONEG(String dettaglioSquadraDONEG) {
        this.DettaglioSquadraDONEG = dettaglioSquadraDONEG;
    }

    public String getDettaglioSquadraCONCEG() {
        return DettaglioSquadraCONCEG;
    }

    public void setDettaglioSquadraCONCEG(String dettaglioSquadraCONCEG) {
        this.DettaglioSquadraCONCEG = dettaglioSquadraCONCEG;
    }

    public String getDettaglioSquadraAVGH() {
        return DettaglioSquadraAVGH;
    }

    public void setDettaglioSquadraAVGH(String dettaglioSquadraAVGH) {
        this.DettaglioSquadraAVGH = dettaglioSquadraAVGH;
    }

    public String getDettaglioSquadraDONEH() {
        return DettaglioSquadraDONEH;
    }

    public void setDettaglioSquadraDONEH(String dettaglioSquadraDONEH) {
        this.DettaglioSquadraDONEH = dettaglioSquadraDONEH;
    }

    public String getDettaglioSquadraCONCEH() {
        return DettaglioSquadraCONCEH;
    }

    public void setDettaglioSquadraCONCEH(String dettaglioSquadraCONCEH) {
        this.DettaglioSquadraCONCEH = dettaglioSquadraCONCEH;
    }

    public String getDettaglioSquadraDONEA() {
        return DettaglioSquadraDONEA;
    }

    public void setDettaglioSquadraDONEA(String dettaglioSquadraDONEA) {
        this.DettaglioSquadraDONEA = dettaglioSquadraDONEA;
    }

    public String getDettaglioSquadraCONCEA() {
        return DettaglioSquadraCONCEA;
    }

    public void setDettaglioSquadraCONCEA(String dettaglioSquadraCONCEA) {
        // Like the other setters, this accepts null and stores it as given.
        this.DettaglioSquadraCONCEA = dettaglioSquadraCONCEA;
    }
}
