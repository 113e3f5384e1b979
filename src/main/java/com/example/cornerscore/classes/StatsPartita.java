/*
 * Holds one match's statistics as an int id and thirty-one public String fields: date and league,
 * a flag and name for each side, then twelve goal fields and twelve corner fields. The goal and
 * corner groups mirror each other, pairing Home with Casa and Away with Fuori across Tot, Fatti
 * and Concessi variants. Each field has exactly one getter and setter that only read or assign it.
 * No total is computed or checked against its parts, and every figure stays text until a caller
 * parses it.
 */
package com.example.cornerscore.classes;

public class StatsPartita {

    /**
     * StatsId is a primitive int, so an unset instance reports 0 and cannot be told apart from a
     * record whose id really is 0. Every other field starts null.
     */
    public int StatsId;
    public String StatsData;
    public String StatsLega;
    public String StatsLegaFlag;

    public String StatsHomeFlag;
    public String StatsHomeNome;

    public String StatsAwayFlag;
    public String StatsAwayNome;

    /**
     * These twelve goal strings are independent: storing a Fatti and a Concessi value does not
     * fill in any Tot field, and nothing checks that they agree. Home fields carry Casa variants
     * and Away fields carry Fuori variants; there is no HomeFuori or AwayCasa field.
     */
    public String StatsHomeTotGol;
    public String StatsAwayTotGol;
    public String StatsHomeCasaGol;
    public String StatsAwayFuoriGol;
    public String StatsHomeFattiTotGol;
    public String StatsAwayFattiTotGol;
    public String StatsHomeFattiCasaGol;
    public String StatsAwayFattiFuoriGol;
    public String StatsHomeConcessiTotGol;
    public String StatsAwayConcessiTotGol;
    public String StatsHomeConcessiCasaGol;
    public String StatsAwayConcessiFuoriGol;

    /**
     * The corner block uses the same twelve-name layout as the goal block, with Gol replaced by
     * Corner. The two groups share no code, so each must be set separately.
     */
    public String StatsHomeTotCorner;
    public String StatsAwayTotCorner;
    public String StatsHomeCasaCorner;
    public String StatsAwayFuoriCorner;
    public String StatsHomeFattiTotCorner;
    public String StatsAwayFattiTotCorner;
    public String StatsHomeFattiCasaCorner;
    public String StatsAwayFattiFuoriCorner;
    public String StatsHomeConcessiTotCorner;
    public String StatsAwayConcessiTotCorner;
    public String StatsHomeConcessiCasaCorner;
    public String StatsAwayConcessiFuoriCorner;


    /**
     * getStatsId returns the int by value, so changing the returned number never alters the stored
     * id. Only setStatsId or a direct field write does.
     */
    public int getStatsId() {
        return StatsId;
    }

    public void setStatsId(int statsId) {
        this.StatsId = statsId;
    }

    public String getStatsData() {
        return StatsData;
    }

    /**
     * StatsData is a plain String, not a date type. Comparing two records by it is a text
     * comparison, so their order depends on the format callers store.
     */
    public void setStatsData(String statsData) {
        this.StatsData = statsData;
    }

    public String getStatsLega() {
        return StatsLega;
    }

    public void setStatsLega(String statsLega) {
        this.StatsLega = statsLega;
    }

    public String getStatsLegaFlag() {
        return StatsLegaFlag;
    }

    public void setStatsLegaFlag(String statsLegaFlag) {
        this.StatsLegaFlag = statsLegaFlag;
    }

    public String getStatsHomeFlag() {
        return StatsHomeFlag;
    }

    public void setStatsHomeFlag(String statsHomeFlag) {
        this.StatsHomeFlag = statsHomeFlag;
    }

    public String getStatsHomeNome() {
        return StatsHomeNome;
    }

    public void setStatsHomeNome(String statsHomeNome) {
        this.StatsHomeNome = statsHomeNome;
    }

    public String getStatsAwayFlag() {
        return StatsAwayFlag;
    }

    public void setStatsAwayFlag(String statsAwayFlag) {
        this.StatsAwayFlag = statsAwayFlag;
    }

    public String getStatsAwayNome() {
        return StatsAwayNome;
    }

    public void setStatsAwayNome(String statsAwayNome) {
        this.StatsAwayNome = statsAwayNome;
    }

    /**
     * The total is returned as text. To sum home and away totals a caller must parse both: "3" and
     * "2" give 5 after Integer.parseInt, while "3" + "2" gives "32". Parsing a field that is still
     * null throws NumberFormatException.
     */
    public String getStatsHomeTotGol() {
        return StatsHomeTotGol;
    }

    public void setStatsHomeTotGol(String statsHomeTotGol) {
        this.StatsHomeTotGol = statsHomeTotGol;
    }

    public String getStatsAwayTotGol() {
        return StatsAwayTotGol;
    }

    public void setStatsAwayTotGol(String statsAwayTotGol) {
        this.StatsAwayTotGol = statsAwayTotGol;
    }

    public String getStatsHomeCasaGol() {
        return StatsHomeCasaGol;
    }

    public void setStatsHomeCasaGol(String statsHomeCasaGol) {
        this.StatsHomeCasaGol = statsHomeCasaGol;
    }

    public String getStatsAwayFuoriGol() {
        return StatsAwayFuoriGol;
    }

    public void setStatsAwayFuoriGol(String statsAwayFuoriGol) {
        this.StatsAwayFuoriGol = statsAwayFuoriGol;
    }

    /**
     * The Fatti and Concessi getters return stored strings only. No value here is derived from
     * another field, so reading one never triggers a recomputation.
     */
    public String getStatsHomeFattiTotGol() {
        return StatsHomeFattiTotGol;
    }

    public void setStatsHomeFattiTotGol(String statsHomeFattiTotGol) {
        this.StatsHomeFattiTotGol = statsHomeFattiTotGol;
    }

    public String getStatsAwayFattiTotGol() {
        return StatsAwayFattiTotGol;
    }

    public void setStatsAwayFattiTotGol(String statsAwayFattiTotGol) {
        this.StatsAwayFattiTotGol = statsAwayFattiTotGol;
    }

    public String getStatsHomeFattiCasaGol() {
        return StatsHomeFattiCasaGol;
    }

    public void setStatsHomeFattiCasaGol(String statsHomeFattiCasaGol) {
        this.StatsHomeFattiCasaGol = statsHomeFattiCasaGol;
    }

    public String getStatsAwayFattiFuoriGol() {
        return StatsAwayFattiFuoriGol;
    }

    public void setStatsAwayFattiFuoriGol(String statsAwayFattiFuoriGol) {
        this.StatsAwayFattiFuoriGol = statsAwayFattiFuoriGol;
    }

    public String getStatsHomeConcessiTotGol() {
        return StatsHomeConcessiTotGol;
    }

    public void setStatsHomeConcessiTotGol(String statsHomeConcessiTotGol) {
        this.StatsHomeConcessiTotGol = statsHomeConcessiTotGol;
    }

    public String getStatsAwayConcessiTotGol() {
        return StatsAwayConcessiTotGol;
    }

    public void setStatsAwayConcessiTotGol(String statsAwayConcessiTotGol) {
        this.StatsAwayConcessiTotGol = statsAwayConcessiTotGol;
    }

    public String getStatsHomeConcessiCasaGol() {
        return StatsHomeConcessiCasaGol;
    }

    public void setStatsHomeConcessiCasaGol(String statsHomeConcessiCasaGol) {
        this.StatsHomeConcessiCasaGol = statsHomeConcessiCasaGol;
    }

    public String getStatsAwayConcessiFuoriGol() {
        return StatsAwayConcessiFuoriGol;
    }

    public void setStatsAwayConcessiFuoriGol(String statsAwayConcessiFuoriGol) {
        this.StatsAwayConcessiFuoriGol = statsAwayConcessiFuoriGol;
    }

    /**
     * Corner totals behave like the goal totals: a text sort puts "10" before "9", so rank matches
     * by parsed values rather than by these strings.
     */
    public String getStatsHomeTotCorner() {
        return StatsHomeTotCorner;
    }

    public void setStatsHomeTotCorner(String statsHomeTotCorner) {
        this.StatsHomeTotCorner = statsHomeTotCorner;
    }

    public String getStatsAwayTotCorner() {
        return StatsAwayTotCorner;
    }

    public void setStatsAwayTotCorner(String statsAwayTotCorner) {
        this.StatsAwayTotCorner = statsAwayTotCorner;
    }

    public String getStatsHomeCasaCorner() {
        return StatsHomeCasaCorner;
    }

    public void setStatsHomeCasaCorner(String statsHomeCasaCorner) {
        this.StatsHomeCasaCorner = statsHomeCasaCorner;
    }

    public String getStatsAwayFuoriCorner() {
        return StatsAwayFuoriCorner;
    }

    public void setStatsAwayFuoriCorner(String statsAwayFuoriCorner) {
        this.StatsAwayFuoriCorner = statsAwayFuoriCorner;
    }

    public String getStatsHomeFattiTotCorner() {
        return StatsHomeFattiTotCorner;
    }

    public void setStatsHomeFattiTotCorner(String statsHomeFattiTotCorner) {
        this.StatsHomeFattiTotCorner = statsHomeFattiTotCorner;
    }

    public String getStatsAwayFattiTotCorner() {
        return StatsAwayFattiTotCorner;
    }

    public void setStatsAwayFattiTotCorner(String statsAwayFattiTotCorner) {
        this.StatsAwayFattiTotCorner = statsAwayFattiTotCorner;
    }

    public String getStatsHomeFattiCasaCorner() {
        return StatsHomeFattiCasaCorner;
    }

    public void setStatsHomeFattiCasaCorner(String statsHomeFattiCasaCorner) {
        this.StatsHomeFattiCasaCorner = statsHomeFattiCasaCorner;
    }

    public String getStatsAwayFattiFuoriCorner() {
        return StatsAwayFattiFuoriCorner;
    }

    public void setStatsAwayFattiFuoriCorner(String statsAwayFattiFuoriCorner) {
        this.StatsAwayFattiFuoriCorner = statsAwayFattiFuoriCorner;
    }

    public String getStatsHomeConcessiTotCorner() {
        return StatsHomeConcessiTotCorner;
    }

    /**
     * Setters accept any String, including null, and store it unchanged, so passing null returns a
     * field to its initial state.
     */
    public void setStatsHomeConcessiTotCorner(String statsHomeConcessiTotCorner) {
        this.StatsHomeConcessiTotCorner = statsHomeConcessiTotCorner;
    }

    public String getStatsAwayConcessiTotCorner() {
        return StatsAwayConcessiTotCorner;
    }

    public void setStatsAwayConcessiTotCorner(String statsAwayConcessiTotCorner) {
        this.StatsAwayConcessiTotCorner = statsAwayConcessiTotCorner;
    }

    public String getStatsHomeConcessiCasaCorner() {
        return StatsHomeConcessiCasaCorner;
    }

    public void setStatsHomeConcessiCasaCorner(String statsHomeConcessiCasaCorner) {
        this.StatsHomeConcessiCasaCorner = statsHomeConcessiCasaCorner;
    }

    public String getStatsAwayConcessiFuoriCorner() {
        return StatsAwayConcessiFuoriCorner;
    }

    /**
     * This is the last accessor pair of the corner block. No member enumerates the fields, so
     * adding a new statistic means adding a public field plus its own getter and setter.
     */
    public void setStatsAwayConcessiFuoriCorner(String statsAwayConcessiFuoriCorner) {
        this.StatsAwayConcessiFuoriCorner = statsAwayConcessiFuoriCorner;
    }
}
