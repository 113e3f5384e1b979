/*
 * Holds one match record as seventeen public String fields: the ten held by
 * DettaglioPartitaGiocata plus league, per-side flag, time and full-date fields. The two classes
 * share no supertype, so moving values between them means copying each field by hand. Accessors
 * only read or assign a field, with no parsing or checks. Every field is null until set, and the
 * public fields can be written directly without going through a setter.
 */
package com.example.cornerscore.classes;

public class DettaglioPartitaGiocataTeam {

    public String DettaglioPartitaTipo;
    public String DettaglioPartitaID;
    public String DettaglioPartitaFlag;
    public String DettaglioPartitaData;
    /**
     * Lega, LegaName and LegaFlag have no getter or setter in this class, so they are read and
     * written only through the public fields. Code that discovers properties through get/set
     * method names will not see them.
     */
    public String DettaglioPartitaLega;
    public String DettaglioPartitaLegaName;
    public String DettaglioPartitaLegaFlag;
    public String DettaglioPartitaHomeFlag;
    public String DettaglioPartitaAwayFlag;
    public String DettaglioPartitaHome;
    public String DettaglioPartitaAway;
    public String DettaglioPartitaHomeGol;
    public String DettaglioPartitaAwayGol;
    public String DettaglioPartitaHomeCorner;
    public String DettaglioPartitaAwayCorner;
    /**
     * Orario and DataCompleta are independent strings. Nothing here keeps them consistent with
     * DettaglioPartitaData, so a caller updating one must update the others itself.
     */
    public String DettaglioPartitaOrario;
    public String DettaglioPartitaDataCompleta;

    public String getDettaglioPartitaOrario() {
        return DettaglioPartitaOrario;
    }

    public void setDettaglioPartitaOrario(String dettaglioPartitaOrario) {
        this.DettaglioPartitaOrario = dettaglioPartitaOrario;
    }

    public String getDettaglioPartitaDataCompleta() {
        return DettaglioPartitaDataCompleta;
    }

    public void setDettaglioPartitaDataCompleta(String dettaglioPartitaDataCompleta) {
        this.DettaglioPartitaDataCompleta = dettaglioPartitaDataCompleta;
    }

    public String getDettaglioPartitaHomeFlag() {
        return DettaglioPartitaHomeFlag;
    }

    /**
     * The setter stores the reference unchanged, so passing null returns the flag to its initial
     * state.
     */
    public void setDettaglioPartitaHomeFlag(String dettaglioPartitaHomeFlag) {
        this.DettaglioPartitaHomeFlag = dettaglioPartitaHomeFlag;
    }

    public String getDettaglioPartitaAwayFlag() {
        return DettaglioPartitaAwayFlag;
    }

    public void setDettaglioPartitaAwayFlag(String dettaglioPartitaAwayFlag) {
        this.DettaglioPartitaAwayFlag = dettaglioPartitaAwayFlag;
    }

    public String getDettaglioPartitaTipo() {
        return DettaglioPartitaTipo;
    }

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

    /**
     * Corner values, like goal values, are text. Summing home and away needs Integer.parseInt on
     * each, so "6" and "4" give 10, whereas concatenating them gives "64". Parsing a field that is
     * still null throws NumberFormatException.
     */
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
