/*
 * Holds one match record as ten public String fields, each paired with a getter and setter that
 * only read or assign it. Nothing is parsed, checked or derived, so values stay text exactly as
 * given and every field starts null. Because the fields are public, code can write them directly
 * and skip the accessors, so logic added to a setter would not see those writes.
 */
package com.example.cornerscore.classes;

public class DettaglioPartitaGiocata {

    public String DettaglioPartitaTipo;
    public String DettaglioPartitaID;
    public String DettaglioPartitaFlag;
    public String DettaglioPartitaData;
    public String DettaglioPartitaHome;
    public String DettaglioPartitaAway;
    public String DettaglioPartitaHomeGol;
    /**
     * Goal and corner fields are text, so a caller must parse them before comparing or adding. For
     * example, "10".compareTo("9") is negative, "2" + "1" yields "21", and Integer.parseInt throws
     * NumberFormatException on a field that is still null.
     */
    public String DettaglioPartitaAwayGol;
    public String DettaglioPartitaHomeCorner;
    public String DettaglioPartitaAwayCorner;


    public String getDettaglioPartitaTipo() {
        return DettaglioPartitaTipo;
    }

    /**
     * Java names are case-sensitive, so the lower-case parameter is a different name from the
     * field. The this. prefix is not needed here, but it keeps the assignment correct if the
     * parameter is ever renamed to match the field.
     */
    public void setDettaglioPartitaTipo(String dettaglioPartitaTipo) {
        this.DettaglioPartitaTipo = dettaglioPartitaTipo;
    }

    public String getDettaglioPartitaID() {
        return DettaglioPartitaID;
    }

    public void setDettaglioPartitaID(String dettaglioPartitaID) {
        this.DettaglioPartitaID = dettaglioPartitaID;
    }

    public String getDettaglioPartitaFlag() {
        return DettaglioPartitaFlag;
    }

    public void setDettaglioPartitaFlag(String dettaglioPartitaFlag) {
        this.DettaglioPartitaFlag = dettaglioPartitaFlag;
    }

    public String getDettaglioPartitaData() {
        return DettaglioPartitaData;
    }

    public void setDettaglioPartitaData(String dettaglioPartitaData) {
        this.DettaglioPartitaData = dettaglioPartitaData;
    }

    public String getDettaglioPartitaHome() {
        return DettaglioPartitaHome;
    }

    public void setDettaglioPartitaHome(String dettaglioPartitaHome) {
        this.DettaglioPartitaHome = dettaglioPartitaHome;
    }

    public String getDettaglioPartitaAway() {
        return DettaglioPartitaAway;
    }

    public void setDettaglioPartitaAway(String dettaglioPartitaAway) {
        this.DettaglioPartitaAway = dettaglioPartitaAway;
    }

    public String getDettaglioPartitaHomeGol() {
        return DettaglioPartitaHomeGol;
    }

    public void setDettaglioPartitaHomeGol(String dettaglioPartitaHomeGol) {
        this.DettaglioPartitaHomeGol = dettaglioPartitaHomeGol;
    }

    public String getDettaglioPartitaAwayGol() {
        return DettaglioPartitaAwayGol;
    }

    public void setDettaglioPartitaAwayGol(String dettaglioPartitaAwayGol) {
        this.DettaglioPartitaAwayGol = dettaglioPartitaAwayGol;
    }

    public String getDettaglioPartitaHomeCorner() {
        return DettaglioPartitaHomeCorner;
    }

    public void setDettaglioPartitaHomeCorner(String dettaglioPartitaHomeCorner) {
        this.DettaglioPartitaHomeCorner = dettaglioPartitaHomeCorner;
    }

    public String getDettaglioPartitaAwayCorner() {
        return DettaglioPartitaAwayCorner;
    }

    public void setDettaglioPartitaAwayCorner(String dettaglioPartitaAwayCorner) {
        this.DettaglioPartitaAwayCorner = dettaglioPartitaAwayCorner;
    }
}
