/*
 * Keeps one record of 33 public String values plus one int identifier, with a getter and a setter
 * for each and no other behaviour. Each setter overwrites its field and each getter returns it
 * unchanged, so whatever a caller stores is exactly what is read back. Fields are independent of
 * one another and can be filled in any order; until set, each String reads as null and the
 * identifier as 0.
 */
package com.example.cornerscore.classes;

/**
 * Only the implicit no-argument constructor exists, so a record is built empty and then filled
 * field by field through the setters or the public fields.
 */
public class DettaglioPartita {
    /**
     * Even values whose names pair a Home and an Away side are held as text, so no parsing,
     * summing or comparison happens in this class. Example: storing "3" and "" in two such fields
     * keeps them exactly as given, and any arithmetic is left to the caller, who must also handle
     * null or non-numeric text.
     */
    public String DettaglioData, DettaglioLega, DettaglioLegaFlag, DettaglioHomeFlag, DettaglioHomeNome,
            DettaglioAwayFlag, DettaglioAwayNome, DettaglioStatus,
            DettaglioHomeGolFT, DettaglioHomeGolHT, DettaglioHomeCK, DettaglioHomeYC, DettaglioHomeRC,
            DettaglioAwayGolFT, DettaglioAwayGolHT, DettaglioAwayCK, DettaglioAwayYC, DettaglioAwayRC,
            DettaglioHomeCKHT, DettaglioAwayCKHT, DettaglioTipo, DettaglioHomePoss, DettaglioAwayPoss, DettaglioHomeRigori,
            DettaglioAwayRigori, DettaglioHomeTiriP, DettaglioAwayTiriP, DettaglioHomeTiriF, DettaglioAwayTiriF,
            DettaglioHomeAttacchi, DettaglioAwayAttacchi, DettaglioHomeAttacchiP, DettaglioAwayAttacchiP;

    /**
     * DettaglioID is the only int field. A fresh instance returns 0 here, which reads the same as
     * an explicit setDettaglioID(0).
     */
    public int getDettaglioID() {
        return DettaglioID;
    }

    public void setDettaglioID(int dettaglioID) {
        DettaglioID = dettaglioID;
    }

    /**
     * This field is declared after its accessors, which Java allows because a class's field
     * declarations are visible to all of its methods regardless of position.
     */
    public int DettaglioID;

    /**
     * The CKHT pair is declared among the other fields but its accessors come first in the file.
     * Order in the source has no effect on behaviour.
     */
    public String getDettaglioHomeCKHT() {
        return DettaglioHomeCKHT;
    }

    /**
     * These setters write through "this.", so the assignment would still reach the field even if
     * the parameter were given exactly the field's name.
     */
    public void setDettaglioHomeCKHT(String dettaglioHomeCKHT) {
        this.DettaglioHomeCKHT = dettaglioHomeCKHT;
    }

    public String getDettaglioAwayCKHT() {
        return DettaglioAwayCKHT;
    }

    public void setDettaglioAwayCKHT(String dettaglioAwayCKHT) {
        this.DettaglioAwayCKHT = dettaglioAwayCKHT;
    }

    public String getDettaglioData() {
        return DettaglioData;
    }

    public void setDettaglioData(String dettaglioData) {
        this.DettaglioData = dettaglioData;
    }

    public String getDettaglioLega() {
        return DettaglioLega;
    }

    public void setDettaglioLega(String dettaglioLega) {
        this.DettaglioLega = dettaglioLega;
    }

    public String getDettaglioLegaFlag() {
        return DettaglioLegaFlag;
    }

    public void setDettaglioLegaFlag(String dettaglioLegaFlag) {
        this.DettaglioLegaFlag = dettaglioLegaFlag;
    }

    public String getDettaglioHomeFlag() {
        return DettaglioHomeFlag;
    }

    public void setDettaglioHomeFlag(String dettaglioHomeFlag) {
        this.DettaglioHomeFlag = dettaglioHomeFlag;
    }

    public String getDettaglioHomeNome() {
        return DettaglioHomeNome;
    }

    public void setDettaglioHomeNome(String dettaglioHomeNome) {
        this.DettaglioHomeNome = dettaglioHomeNome;
    }

    public String getDettaglioAwayFlag() {
        return DettaglioAwayFlag;
    }

    public void setDettaglioAwayFlag(String dettaglioAwayFlag) {
        this.DettaglioAwayFlag = dettaglioAwayFlag;
    }

    public String getDettaglioAwayNome() {
        return DettaglioAwayNome;
    }

    public void setDettaglioAwayNome(String dettaglioAwayNome) {
        this.DettaglioAwayNome = dettaglioAwayNome;
    }

    public String getDettaglioStatus() {
        return DettaglioStatus;
    }

    public void setDettaglioStatus(String dettaglioStatus) {
        this.DettaglioStatus = dettaglioStatus;
    }

    /**
     * Each Home field has a separate Away counterpart with its own accessors. Setting one never
     * updates or checks the other, so a record can hold one side filled and the other null.
     */
    public String getDettaglioHomeGolFT() {
        return DettaglioHomeGolFT;
    }

    public void setDettaglioHomeGolFT(String dettaglioHomeGolFT) {
        this.DettaglioHomeGolFT = dettaglioHomeGolFT;
    }

    public String getDettaglioHomeGolHT() {
        return DettaglioHomeGolHT;
    }

    public void setDettaglioHomeGolHT(String dettaglioHomeGolHT) {
        this.DettaglioHomeGolHT = dettaglioHomeGolHT;
    }

    public String getDettaglioHomeCK() {
        return DettaglioHomeCK;
    }

    public void setDettaglioHomeCK(String dettaglioHomeCK) {
        this.DettaglioHomeCK = dettaglioHomeCK;
    }

    public String getDettaglioHomeYC() {
        return DettaglioHomeYC;
    }

    public void setDettaglioHomeYC(String dettaglioHomeYC) {
        this.DettaglioHomeYC = dettaglioHomeYC;
    }

    public String getDettaglioHomeRC() {
        return DettaglioHomeRC;
    }

    public void setDettaglioHomeRC(String dettaglioHomeRC) {
        this.DettaglioHomeRC = dettaglioHomeRC;
    }

    public String getDettaglioAwayGolFT() {
        return DettaglioAwayGolFT;
    }

    public void setDettaglioAwayGolFT(String dettaglioAwayGolFT) {
        this.DettaglioAwayGolFT = dettaglioAwayGolFT;
    }

    public String getDettaglioAwayGolHT() {
        return DettaglioAwayGolHT;
    }

    public void setDettaglioAwayGolHT(String dettaglioAwayGolHT) {
        this.DettaglioAwayGolHT = dettaglioAwayGolHT;
    }

    public String getDettaglioAwayCK() {
        return DettaglioAwayCK;
    }

    public void setDettaglioAwayCK(String dettaglioAwayCK) {
        this.DettaglioAwayCK = dettaglioAwayCK;
    }

    public String getDettaglioAwayYC() {
        return DettaglioAwayYC;
    }

    public void setDettaglioAwayYC(String dettaglioAwayYC) {
        this.DettaglioAwayYC = dettaglioAwayYC;
    }

    public String getDettaglioAwayRC() {
        return DettaglioAwayRC;
    }

    public void setDettaglioAwayRC(String dettaglioAwayRC) {
        this.DettaglioAwayRC = dettaglioAwayRC;
    }

    public String getDettaglioTipo() {
        return DettaglioTipo;
    }

    public void setDettaglioTipo(String dettaglioTipo) {
        this.DettaglioTipo = dettaglioTipo;
    }

    /**
     * No check links paired values to one another. For example, storing "60" and "60" in the two
     * Poss fields is accepted as is, because nothing here compares or limits them.
     */
    public String getDettaglioHomePoss() {
        return DettaglioHomePoss;
    }

    public void setDettaglioHomePoss(String dettaglioHomePoss) {
        this.DettaglioHomePoss = dettaglioHomePoss;
    }

    public String getDettaglioAwayPoss() {
        return DettaglioAwayPoss;
    }

    public void setDettaglioAwayPoss(String dettaglioAwayPoss) {
        this.DettaglioAwayPoss = dettaglioAwayPoss;
    }

    public String getDettaglioHomeRigori() {
        return DettaglioHomeRigori;
    }

    public void setDettaglioHomeRigori(String dettaglioHomeRigori) {
        this.DettaglioHomeRigori = dettaglioHomeRigori;
    }

    public String getDettaglioAwayRigori() {
        return DettaglioAwayRigori;
    }

    public void setDettaglioAwayRigori(String dettaglioAwayRigori) {
        this.DettaglioAwayRigori = dettaglioAwayRigori;
    }

    public String getDettaglioHomeTiriP() {
        return DettaglioHomeTiriP;
    }

    public void setDettaglioHomeTiriP(String dettaglioHomeTiriP) {
        this.DettaglioHomeTiriP = dettaglioHomeTiriP;
    }

    public String getDettaglioAwayTiriP() {
        return DettaglioAwayTiriP;
    }

    public void setDettaglioAwayTiriP(String dettaglioAwayTiriP) {
        this.DettaglioAwayTiriP = dettaglioAwayTiriP;
    }

    public String getDettaglioHomeTiriF() {
        return DettaglioHomeTiriF;
    }

    public void setDettaglioHomeTiriF(String dettaglioHomeTiriF) {
        this.DettaglioHomeTiriF = dettaglioHomeTiriF;
    }

    public String getDettaglioAwayTiriF() {
        return DettaglioAwayTiriF;
    }

    public void setDettaglioAwayTiriF(String dettaglioAwayTiriF) {
        this.DettaglioAwayTiriF = dettaglioAwayTiriF;
    }

    public String getDettaglioHomeAttacchi() {
        return DettaglioHomeAttacchi;
    }

    public void setDettaglioHomeAttacchi(String dettaglioHomeAttacchi) {
        this.DettaglioHomeAttacchi = dettaglioHomeAttacchi;
    }

    public String getDettaglioAwayAttacchi() {
        return DettaglioAwayAttacchi;
    }

    public void setDettaglioAwayAttacchi(String dettaglioAwayAttacchi) {
        this.DettaglioAwayAttacchi = dettaglioAwayAttacchi;
    }

    public String getDettaglioHomeAttacchiP() {
        return DettaglioHomeAttacchiP;
    }

    public void setDettaglioHomeAttacchiP(String dettaglioHomeAttacchiP) {
        this.DettaglioHomeAttacchiP = dettaglioHomeAttacchiP;
    }

    public String getDettaglioAwayAttacchiP() {
        return DettaglioAwayAttacchiP;
    }

    /**
     * Last accessor of the record. Like the others, it stores the reference it receives and does
     * no validation, so null or empty input simply replaces the current value.
     */
    public void setDettaglioAwayAttacchiP(String dettaglioAwayAttacchiP) {
        this.DettaglioAwayAttacchiP = dettaglioAwayAttacchiP;
    }
}
