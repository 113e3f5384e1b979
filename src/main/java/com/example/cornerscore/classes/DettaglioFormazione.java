/*
 * Plain data object holding six Strings: a Tipo and TipoTesto pair, plus a Flag and Text for each
 * of Home and Away. No constructor is declared, so every field starts null. Each setter stores its
 * argument without checks, so null or empty values pass straight through.
 */
package com.example.cornerscore.classes;

public class DettaglioFormazione {
    /**
     * The fields are public, so code can write them directly and skip the setters; the accessors
     * add nothing beyond plain field access.
     */
    public String DettaglioFormazioneAwayFlag;
    public String DettaglioFormazioneAwayText;
    public String DettaglioFormazioneHomeFlag;
    public String DettaglioFormazioneHomeText;
    public String DettaglioFormazioneTipo;
    public String DettaglioFormazioneTipoTesto;

    /**
     * Getters return the stored reference; because String is immutable, a caller cannot change
     * this object through the returned value.
     */
    public String getDettaglioFormazioneTipo() {
        return this.DettaglioFormazioneTipo;
    }

    public void setDettaglioFormazioneTipo(String dettaglioFormazioneTipo) {
        this.DettaglioFormazioneTipo = dettaglioFormazioneTipo;
    }

    public String getDettaglioFormazioneTipoTesto() {
        return this.DettaglioFormazioneTipoTesto;
    }

    public void setDettaglioFormazioneTipoTesto(String dettaglioFormazioneTipoTesto) {
        this.DettaglioFormazioneTipoTesto = dettaglioFormazioneTipoTesto;
    }

    public String getDettaglioFormazioneHomeFlag() {
        return this.DettaglioFormazioneHomeFlag;
    }

    public void setDettaglioFormazioneHomeFlag(String dettaglioFormazioneHomeFlag) {
        this.DettaglioFormazioneHomeFlag = dettaglioFormazioneHomeFlag;
    }

    public String getDettaglioFormazioneHomeText() {
        return this.DettaglioFormazioneHomeText;
    }

    public void setDettaglioFormazioneHomeText(String dettaglioFormazioneHomeText) {
        this.DettaglioFormazioneHomeText = dettaglioFormazioneHomeText;
    }

    public String getDettaglioFormazioneAwayFlag() {
        return this.DettaglioFormazioneAwayFlag;
    }

    public void setDettaglioFormazioneAwayFlag(String dettaglioFormazioneAwayFlag) {
        this.DettaglioFormazioneAwayFlag = dettaglioFormazioneAwayFlag;
    }

    public String getDettaglioFormazioneAwayText() {
        return this.DettaglioFormazioneAwayText;
    }

    public void setDettaglioFormazioneAwayText(String dettaglioFormazioneAwayText) {
        this.DettaglioFormazioneAwayText = dettaglioFormazioneAwayText;
    }
}
