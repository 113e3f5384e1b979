/*
 * Holds one match entry as eighteen public fields: an int id plus seventeen strings. The strings
 * cover date, time, the two sides, goals, corners, per-side flags, the HomeRC and AwayRC values,
 * status, type and league details. Each field has one getter and one setter that only read or
 * assign it. No value is parsed or checked, so scores stay text and every string starts null.
 */
package com.example.cornerscore.classes;

public class partita {

    /**
     * partitaId is a primitive int, so a new instance reports 0 until setPartitaId runs, and id 0
     * cannot be told apart from an unset one.
     */
    public int partitaId;
    public String partitaData;
    public String partitaOrario;
    public String partitaHome;
    public String partitaAway;
    public String partitaHomeGol;
    public String partitaAwayGol;
    public String partitaHomeCorner;
    public String partitaAwayCorner;
    public String partitaHomeFlag;
    public String partitaAwayFlag;
    public String partitaHomeRC;
    public String partitaAwayRC;
    /**
     * Status and type are free text and nothing here limits them to a fixed set. Callers comparing
     * them must match the exact stored string, including case.
     */
    public String partitaStatus;
    public String partitaTipo;
    public String partitaLega;
    public String partitaLegaName;
    public String partitaLegaFlag;

    public String getPartitaData() {
        return partitaData;
    }

    /**
     * Here the parameter has the same name as the field, so the this. prefix is required. Without
     * it the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setPartitaData(String partitaData) {
        this.partitaData = partitaData;
    }

    public String getPartitaLega() {
        return partitaLega;
    }

    public void setPartitaLega(String partitaLega) {
        this.partitaLega = partitaLega;
    }

    public String getPartitaLegaName() {
        return partitaLegaName;
    }

    public void setPartitaLegaName(String partitaLegaName) {
        this.partitaLegaName = partitaLegaName;
    }

    public String getPartitaLegaFlag() {
        return partitaLegaFlag;
    }

    public void setPartitaLegaFlag(String partitaLegaFlag) {
        this.partitaLegaFlag = partitaLegaFlag;
    }

    public String getPartitaHomeCorner() {
        return partitaHomeCorner;
    }

    public void setPartitaHomeCorner(String partitaHomeCorner) {
        this.partitaHomeCorner = partitaHomeCorner;
    }

    public String getPartitaAwayCorner() {
        return partitaAwayCorner;
    }

    public void setPartitaAwayCorner(String partitaAwayCorner) {
        this.partitaAwayCorner = partitaAwayCorner;
    }

    public String getPartitaTipo() {
        return partitaTipo;
    }

    public void setPartitaTipo(String partitaTipo) {
        this.partitaTipo = partitaTipo;
    }

    public String getPartitaStatus() {
        return partitaStatus;
    }

    public void setPartitaStatus(String partitaStatus) {
        this.partitaStatus = partitaStatus;
    }

    public String getPartitaHomeRC() {
        return partitaHomeRC;
    }

    public void setPartitaHomeRC(String partitaHomeRC) {
        this.partitaHomeRC = partitaHomeRC;
    }

    public String getPartitaAwayRC() {
        return partitaAwayRC;
    }

    public void setPartitaAwayRC(String partitaAwayRC) {
        this.partitaAwayRC = partitaAwayRC;
    }

    public String getPartitaHomeFlag() {
        return partitaHomeFlag;
    }

    public void setPartitaHomeFlag(String partitaHomeFlag) {
        this.partitaHomeFlag = partitaHomeFlag;
    }

    public String getPartitaAwayFlag() {
        return partitaAwayFlag;
    }

    public void setPartitaAwayFlag(String partitaAwayFlag) {
        this.partitaAwayFlag = partitaAwayFlag;
    }

    /**
     * setPartitaId takes an int, so a caller holding the id as text must parse it first.
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    public void setPartitaId(int partitaId) {
        this.partitaId = partitaId;
    }

    public void setPartitaOrario(String partitaOrario) {
        this.partitaOrario = partitaOrario;
    }

    public void setPartitaHome(String partitaHome) {
        this.partitaHome = partitaHome;
    }

    public void setPartitaAway(String partitaAway) {
        this.partitaAway = partitaAway;
    }

    public void setPartitaHomeGol(String partitaHomeGol) {
        this.partitaHomeGol = partitaHomeGol;
    }

    public void setPartitaAwayGol(String partitaAwayGol) {
        this.partitaAwayGol = partitaAwayGol;
    }

    public int getPartitaId() {
        return partitaId;
    }

    public String getPartitaOrario() {
        return partitaOrario;
    }

    public String getPartitaHome() {
        return partitaHome;
    }

    public String getPartitaAway() {
        return partitaAway;
    }

    /**
     * Goals come back as text, so "2" and "1" must be parsed to total 3, since joining them gives
     * "21".
     */
    public String getPartitaHomeGol() {
        return partitaHomeGol;
    }

    public String getPartitaAwayGol() {
        return partitaAwayGol;
    }
}
