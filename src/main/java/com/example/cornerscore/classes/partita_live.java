/*
 * Plain data holder for one match entry: every field except partitaId is a String, and each field
 * has a matching getter and setter that only reads or assigns it. Fields are also public, so
 * setting them directly or through the setters has the same effect. No value is validated or
 * converted, so numbers such as goals or corners stay in whatever text form the caller supplies,
 * and null is stored as given.
 */
package com.example.cornerscore.classes;

public class partita_live  {

    /**
     * League-level and match-level descriptors are all text with no default, so an unset field
     * reads as null.
     */
    public String partitaData;
    public String partitaLega;
    public String partitaLegaName;
    public String partitaLegaFlag;
    public String partitaType;
    public String partitaStatus;

    /**
     * Per-side counters are kept as text rather than numbers, so a caller that needs arithmetic
     * must parse them and handle null or non-numeric content itself.
     */
    public String partitaHomeRC;
    public String partitaAwayRC;
    public String partitaHomeCorner;
    public String partitaAwayCorner;

    // FLAG
    public String partitaHomeFlag;
    /**
     * Pairs with partitaHomeFlag so that the home and away sides each carry their own value.
     */
    public String partitaAwayFlag;


    public String getPartitaData() {
        return partitaData;
    }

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

    public String getPartitaType() {
        return partitaType;
    }

    public void setPartitaType(String partitaType) {
        this.partitaType = partitaType;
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
     * partitaId is the only numeric field, so an unset id reads as 0 rather than null, and callers
     * cannot tell an unset id from a real id of 0.
     */
    public int partitaId;
    public String partitaHome;
    public String partitaAway;
    public String partitaOrario;
    /**
     * Goal counts are text like the corner counts, so a value such as "2" must be parsed before
     * the two sides can be compared.
     */
    public String partitaHomeGol;
    public String partitaAwayGol;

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

    public  String getPartitaOrario() {
        return partitaOrario;
    }

    public  String getPartitaHome() {
        return partitaHome;
    }

    public  String getPartitaAway() {
        return partitaAway;
    }

    public  String getPartitaHomeGol() {
        return partitaHomeGol;
    }

    public  String getPartitaAwayGol() {
        return partitaAwayGol;
    }

}
