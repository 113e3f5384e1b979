/*
 * Holds one row of a standings table as eleven public String fields with matching getters and
 * setters. Position, points and match counts are kept as text, so any ranking or arithmetic
 * happens in the caller after parsing. No accessor validates, trims or converts, and unset fields
 * are null.
 */
package com.example.cornerscore.classes;

public class DettaglioRigaClassifica {

    public String DettaglioRigaSquadraId;

    public String DettaglioRigaSquadraIMG;

    /**
     * Sorting rows by this text value orders them lexicographically: "10" sorts before "2" because
     * '1' < '2'. Compare Integer.parseInt values to get table order.
     */
    public String DettaglioRigaPosizione;

    public String DettaglioRigaSquadra;

    public String DettaglioRigaPunti;

    /**
     * Giocate is not tied to Vinte, Pareggiate and Perse. Nothing checks that the three add up to
     * it, and setting one does not adjust the others.
     */
    public String DettaglioRigaGiocate;

    public String DettaglioRigaVinte;

    public String DettaglioRigaPareggiate;

    public String DettaglioRigaPerse;

    /**
     * Fatti and Subiti are separate strings with no derived difference field. For "25" and "18" a
     * caller must parse both to get 7, since "25" + "18" would give "2518".
     */
    public String DettaglioRigaFatti;

    public String DettaglioRigaSubiti;

    public String getDettaglioRigaSquadraId() {
        return DettaglioRigaSquadraId;
    }

    public void setDettaglioRigaSquadraId(String dettaglioRigaSquadraId) {
        this.DettaglioRigaSquadraId = dettaglioRigaSquadraId;
    }

    public String getDettaglioRigaSquadraIMG() {
        return DettaglioRigaSquadraIMG;
    }

    public void setDettaglioRigaSquadraIMG(String dettaglioRigaSquadraIMG) {
        this.DettaglioRigaSquadraIMG = dettaglioRigaSquadraIMG;
    }

    public String getDettaglioRigaPosizione() {
        return DettaglioRigaPosizione;
    }

    public void setDettaglioRigaPosizione(String dettaglioRigaPosizione) {
        this.DettaglioRigaPosizione = dettaglioRigaPosizione;
    }

    public String getDettaglioRigaSquadra() {
        return DettaglioRigaSquadra;
    }

    public void setDettaglioRigaSquadra(String dettaglioRigaSquadra) {
        this.DettaglioRigaSquadra = dettaglioRigaSquadra;
    }

    public String getDettaglioRigaPunti() {
        return DettaglioRigaPunti;
    }

    public void setDettaglioRigaPunti(String dettaglioRigaPunti) {
        this.DettaglioRigaPunti = dettaglioRigaPunti;
    }

    public String getDettaglioRigaGiocate() {
        return DettaglioRigaGiocate;
    }

    public void setDettaglioRigaGiocate(String dettaglioRigaGiocate) {
        this.DettaglioRigaGiocate = dettaglioRigaGiocate;
    }

    public String getDettaglioRigaVinte() {
        return DettaglioRigaVinte;
    }

    public void setDettaglioRigaVinte(String dettaglioRigaVinte) {
        this.DettaglioRigaVinte = dettaglioRigaVinte;
    }

    public String getDettaglioRigaPareggiate() {
        return DettaglioRigaPareggiate;
    }

    public void setDettaglioRigaPareggiate(String dettaglioRigaPareggiate) {
        this.DettaglioRigaPareggiate = dettaglioRigaPareggiate;
    }

    public String getDettaglioRigaPerse() {
        return DettaglioRigaPerse;
    }

    public void setDettaglioRigaPerse(String dettaglioRigaPerse) {
        this.DettaglioRigaPerse = dettaglioRigaPerse;
    }

    public String getDettaglioRigaFatti() {
        return DettaglioRigaFatti;
    }

    public void setDettaglioRigaFatti(String dettaglioRigaFatti) {
        this.DettaglioRigaFatti = dettaglioRigaFatti;
    }

    public String getDettaglioRigaSubiti() {
        return DettaglioRigaSubiti;
    }

    /**
     * Like every setter here, this stores the argument as given, so a null or unparsed value
     * reaches the field unchanged.
     */
    public void setDettaglioRigaSubiti(String dettaglioRigaSubiti) {
        this.DettaglioRigaSubiti = dettaglioRigaSubiti;
    }
}
