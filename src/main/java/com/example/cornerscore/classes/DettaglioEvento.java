/*
 * Plain data object with two public String fields, each with a getter and a setter. The setters
 * store their argument unchecked, so null is accepted, and both fields start null because no
 * constructor sets them.
 */
package com.example.cornerscore.classes;

public class DettaglioEvento {
    /**
     * Because these fields are public, callers can skip the setters.
     */
    public String DettaglioEventText;
    public String DettaglioEventoFlag;

    public String getDettaglioEventoFlag() {
        return this.DettaglioEventoFlag;
    }

    public void setDettaglioEventoFlag(String dettaglioEventoFlag) {
        this.DettaglioEventoFlag = dettaglioEventoFlag;
    }

    public String getDettaglioEventText() {
        return this.DettaglioEventText;
    }

    public void setDettaglioEventText(String dettaglioEventText) {
        this.DettaglioEventText = dettaglioEventText;
    }
}
