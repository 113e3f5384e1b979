/*
 * Holds a flat set of 88 public String values and has no logic beyond storing and returning them.
 * The values fall into four numbered groups: H1 to H12, A1 to A12, Maglia_1 to Maglia_32, and a
 * Maglia_N_text companion for every Maglia_N. Each field has exactly one getter and one setter
 * that read or overwrite it directly, and because the fields are also public, callers can skip the
 * accessors with the same result. No field depends on another and no call order is needed; a field
 * reads as null until something assigns it.
 */
package com.example.cornerscore.classes;

/**
 * No constructor is declared, so only the implicit no-argument one exists and a new instance
 * starts with all 88 fields null; filling it means one setter call, or one direct field write, per
 * value.
 */
public class DettaglioLineup {
    /**
     * All fields share one declaration, so every value is a String and no number is parsed,
     * trimmed or range-checked here. Empty strings, nulls and duplicate values across fields are
     * stored exactly as given. Declaration order (H, A, Maglia_17 to 32, their texts, then
     * Maglia_1 to 16 and their texts) has no effect on behaviour, because nothing in the class
     * indexes fields by position.
     */
    public String H1, H2, H3, H4, H5, H6, H7, H8, H9, H10,
            H11, H12, A1, A2, A3, A4, A5, A6, A7, A8, A9,
            A10, A11, A12, Maglia_17, Maglia_18, Maglia_19, Maglia_20, Maglia_21, Maglia_22,
            Maglia_23, Maglia_24, Maglia_25, Maglia_26, Maglia_27, Maglia_28, Maglia_29, Maglia_30,
            Maglia_31, Maglia_32, Maglia_17_text, Maglia_18_text, Maglia_19_text, Maglia_20_text, Maglia_21_text,
            Maglia_22_text,Maglia_23_text, Maglia_24_text, Maglia_25_text, Maglia_26_text, Maglia_27_text, Maglia_28_text, Maglia_29_text, Maglia_30_text,
            Maglia_31_text, Maglia_32_text,
            Maglia_1, Maglia_2, Maglia_3, Maglia_4, Maglia_5,
            Maglia_6, Maglia_7, Maglia_8, Maglia_9, Maglia_10, Maglia_11,
            Maglia_12, Maglia_13, Maglia_14, Maglia_15, Maglia_16,
            Maglia_1_text, Maglia_2_text, Maglia_3_text, Maglia_4_text, Maglia_5_text,
            Maglia_6_text, Maglia_7_text, Maglia_8_text, Maglia_9_text, Maglia_10_text, Maglia_11_text,
            Maglia_12_text, Maglia_13_text, Maglia_14_text, Maglia_15_text, Maglia_16_text;

    /**
     * The setters assign without "this." and still reach the field because Java names are
     * case-sensitive: parameter h1 and field H1 are different variables. If a parameter were
     * renamed to match its field exactly, the bare assignment would write the parameter to itself
     * and the field would silently stay unchanged, so keep the names distinct or add "this." when
     * editing.
     */
    public String getH1() {
        return H1;
    }

    /**
     * A second call replaces the first value. For example, setH1("a") then setH1("b") leaves
     * getH1() returning "b", and setH1(null) clears it back to the starting state.
     */
    public void setH1(String h1) {
        H1 = h1;
    }

    public String getH2() {
        return H2;
    }

    public void setH2(String h2) {
        H2 = h2;
    }

    public String getH3() {
        return H3;
    }

    public void setH3(String h3) {
        H3 = h3;
    }

    public String getH4() {
        return H4;
    }

    public void setH4(String h4) {
        H4 = h4;
    }

    public String getH5() {
        return H5;
    }

    public void setH5(String h5) {
        H5 = h5;
    }

    public String getH6() {
        return H6;
    }

    public void setH6(String h6) {
        H6 = h6;
    }

    public String getH7() {
        return H7;
    }

    public void setH7(String h7) {
        H7 = h7;
    }

    public String getH8() {
        return H8;
    }

    public void setH8(String h8) {
        H8 = h8;
    }

    public String getH9() {
        return H9;
    }

    public void setH9(String h9) {
        H9 = h9;
    }

    public String getH10() {
        return H10;
    }

    public void setH10(String h10) {
        H10 = h10;
    }

    public String getH11() {
        return H11;
    }

    public void setH11(String h11) {
        H11 = h11;
    }

    public String getH12() {
        return H12;
    }

    public void setH12(String h12) {
        H12 = h12;
    }

    /**
     * The A accessors mirror the H accessors index for index, from 1 to 12, but the two groups
     * share nothing. Setting A3 leaves H3 untouched, so keeping them consistent is the caller's
     * job.
     */
    public String getA1() {
        return A1;
    }

    public void setA1(String a1) {
        A1 = a1;
    }

    public String getA2() {
        return A2;
    }

    public void setA2(String a2) {
        A2 = a2;
    }

    public String getA3() {
        return A3;
    }

    public void setA3(String a3) {
        A3 = a3;
    }

    public String getA4() {
        return A4;
    }

    public void setA4(String a4) {
        A4 = a4;
    }

    public String getA5() {
        return A5;
    }

    public void setA5(String a5) {
        A5 = a5;
    }

    public String getA6() {
        return A6;
    }

    public void setA6(String a6) {
        A6 = a6;
    }

    public String getA7() {
        return A7;
    }

    public void setA7(String a7) {
        A7 = a7;
    }

    public String getA8() {
        return A8;
    }

    public void setA8(String a8) {
        A8 = a8;
    }

    public String getA9() {
        return A9;
    }

    public void setA9(String a9) {
        A9 = a9;
    }

    public String getA10() {
        return A10;
    }

    public void setA10(String a10) {
        A10 = a10;
    }

    public String getA11() {
        return A11;
    }

    public void setA11(String a11) {
        A11 = a11;
    }

    public String getA12() {
        return A12;
    }

    public void setA12(String a12) {
        A12 = a12;
    }

    /**
     * Maglia_17 to Maglia_32 come before Maglia_1 to Maglia_16 in this file, but each index still
     * has its own independent pair of accessors. The accessor names keep the field spelling,
     * underscores included, so renaming a field's accessors changes the method names that callers
     * compile against.
     */
    public String getMaglia_17() {
        return Maglia_17;
    }

    public void setMaglia_17(String maglia_17) {
        Maglia_17 = maglia_17;
    }

    public String getMaglia_18() {
        return Maglia_18;
    }

    public void setMaglia_18(String maglia_18) {
        Maglia_18 = maglia_18;
    }

    public String getMaglia_19() {
        return Maglia_19;
    }

    public void setMaglia_19(String maglia_19) {
        Maglia_19 = maglia_19;
    }

    public String getMaglia_20() {
        return Maglia_20;
    }

    public void setMaglia_20(String maglia_20) {
        Maglia_20 = maglia_20;
    }

    public String getMaglia_21() {
        return Maglia_21;
    }

    public void setMaglia_21(String maglia_21) {
        Maglia_21 = maglia_21;
    }

    public String getMaglia_22() {
        return Maglia_22;
    }

    public void setMaglia_22(String maglia_22) {
        Maglia_22 = maglia_22;
    }

    public String getMaglia_23() {
        return Maglia_23;
    }

    public void setMaglia_23(String maglia_23) {
        Maglia_23 = maglia_23;
    }

    public String getMaglia_24() {
        return Maglia_24;
    }

    public void setMaglia_24(String maglia_24) {
        Maglia_24 = maglia_24;
    }

    public String getMaglia_25() {
        return Maglia_25;
    }

    public void setMaglia_25(String maglia_25) {
        Maglia_25 = maglia_25;
    }

    public String getMaglia_26() {
        return Maglia_26;
    }

    public void setMaglia_26(String maglia_26) {
        Maglia_26 = maglia_26;
    }

    public String getMaglia_27() {
        return Maglia_27;
    }

    public void setMaglia_27(String maglia_27) {
        Maglia_27 = maglia_27;
    }

    public String getMaglia_28() {
        return Maglia_28;
    }

    public void setMaglia_28(String maglia_28) {
        Maglia_28 = maglia_28;
    }

    public String getMaglia_29() {
        return Maglia_29;
    }

    public void setMaglia_29(String maglia_29) {
        Maglia_29 = maglia_29;
    }

    public String getMaglia_30() {
        return Maglia_30;
    }

    public void setMaglia_30(String maglia_30) {
        Maglia_30 = maglia_30;
    }

    public String getMaglia_31() {
        return Maglia_31;
    }

    public void setMaglia_31(String maglia_31) {
        Maglia_31 = maglia_31;
    }

    public String getMaglia_32() {
        return Maglia_32;
    }

    public void setMaglia_32(String maglia_32) {
        Maglia_32 = maglia_32;
    }

    /**
     * Each Maglia_N_text is a separate field from Maglia_N with the same number, not a view
     * derived from it. For example, setMaglia_20("x") leaves getMaglia_20_text() returning null
     * until setMaglia_20_text is called, so code that reads both must set both.
     */
    public String getMaglia_17_text() {
        return Maglia_17_text;
    }

    public void setMaglia_17_text(String maglia_17_text) {
        Maglia_17_text = maglia_17_text;
    }

    public String getMaglia_18_text() {
        return Maglia_18_text;
    }

    public void setMaglia_18_text(String maglia_18_text) {
        Maglia_18_text = maglia_18_text;
    }

    public String getMaglia_19_text() {
        return Maglia_19_text;
    }

    public void setMaglia_19_text(String maglia_19_text) {
        Maglia_19_text = maglia_19_text;
    }

    public String getMaglia_20_text() {
        return Maglia_20_text;
    }

    public void setMaglia_20_text(String maglia_20_text) {
        Maglia_20_text = maglia_20_text;
    }

    public String getMaglia_21_text() {
        return Maglia_21_text;
    }

    public void setMaglia_21_text(String maglia_21_text) {
        Maglia_21_text = maglia_21_text;
    }

    public String getMaglia_22_text() {
        return Maglia_22_text;
    }

    public void setMaglia_22_text(String maglia_22_text) {
        Maglia_22_text = maglia_22_text;
    }

    public String getMaglia_23_text() {
        return Maglia_23_text;
    }

    public void setMaglia_23_text(String maglia_23_text) {
        Maglia_23_text = maglia_23_text;
    }

    public String getMaglia_24_text() {
        return Maglia_24_text;
    }

    public void setMaglia_24_text(String maglia_24_text) {
        Maglia_24_text = maglia_24_text;
    }

    public String getMaglia_25_text() {
        return Maglia_25_text;
    }

    public void setMaglia_25_text(String maglia_25_text) {
        Maglia_25_text = maglia_25_text;
    }

    public String getMaglia_26_text() {
        return Maglia_26_text;
    }

    public void setMaglia_26_text(String maglia_26_text) {
        Maglia_26_text = maglia_26_text;
    }

    public String getMaglia_27_text() {
        return Maglia_27_text;
    }

    public void setMaglia_27_text(String maglia_27_text) {
        Maglia_27_text = maglia_27_text;
    }

    public String getMaglia_28_text() {
        return Maglia_28_text;
    }

    public void setMaglia_28_text(String maglia_28_text) {
        Maglia_28_text = maglia_28_text;
    }

    public String getMaglia_29_text() {
        return Maglia_29_text;
    }

    public void setMaglia_29_text(String maglia_29_text) {
        Maglia_29_text = maglia_29_text;
    }

    public String getMaglia_30_text() {
        return Maglia_30_text;
    }

    public void setMaglia_30_text(String maglia_30_text) {
        Maglia_30_text = maglia_30_text;
    }

    public String getMaglia_31_text() {
        return Maglia_31_text;
    }

    public void setMaglia_31_text(String maglia_31_text) {
        Maglia_31_text = maglia_31_text;
    }

    public String getMaglia_32_text() {
        return Maglia_32_text;
    }

    public void setMaglia_32_text(String maglia_32_text) {
        Maglia_32_text = maglia_32_text;
    }

    /**
     * The lower range, Maglia_1 to Maglia_16, works exactly like the upper range above. Together
     * the two ranges give 32 plain value fields, one per index with no gaps, and no accessor here
     * checks that an index was filled before it is read.
     */
    public String getMaglia_1() {
        return Maglia_1;
    }

    public void setMaglia_1(String maglia_1) {
        Maglia_1 = maglia_1;
    }

    public String getMaglia_2() {
        return Maglia_2;
    }

    public void setMaglia_2(String maglia_2) {
        Maglia_2 = maglia_2;
    }

    public String getMaglia_3() {
        return Maglia_3;
    }

    public void setMaglia_3(String maglia_3) {
        Maglia_3 = maglia_3;
    }

    public String getMaglia_4() {
        return Maglia_4;
    }

    public void setMaglia_4(String maglia_4) {
        Maglia_4 = maglia_4;
    }

    public String getMaglia_5() {
        return Maglia_5;
    }

    public void setMaglia_5(String maglia_5) {
        Maglia_5 = maglia_5;
    }

    public String getMaglia_6() {
        return Maglia_6;
    }

    public void setMaglia_6(String maglia_6) {
        Maglia_6 = maglia_6;
    }

    public String getMaglia_7() {
        return Maglia_7;
    }

    public void setMaglia_7(String maglia_7) {
        Maglia_7 = maglia_7;
    }

    public String getMaglia_8() {
        return Maglia_8;
    }

    public void setMaglia_8(String maglia_8) {
        Maglia_8 = maglia_8;
    }

    public String getMaglia_9() {
        return Maglia_9;
    }

    public void setMaglia_9(String maglia_9) {
        Maglia_9 = maglia_9;
    }

    public String getMaglia_10() {
        return Maglia_10;
    }

    public void setMaglia_10(String maglia_10) {
        Maglia_10 = maglia_10;
    }

    public String getMaglia_11() {
        return Maglia_11;
    }

    public void setMaglia_11(String maglia_11) {
        Maglia_11 = maglia_11;
    }

    public String getMaglia_12() {
        return Maglia_12;
    }

    public void setMaglia_12(String maglia_12) {
        Maglia_12 = maglia_12;
    }

    public String getMaglia_13() {
        return Maglia_13;
    }

    public void setMaglia_13(String maglia_13) {
        Maglia_13 = maglia_13;
    }

    public String getMaglia_14() {
        return Maglia_14;
    }

    public void setMaglia_14(String maglia_14) {
        Maglia_14 = maglia_14;
    }

    public String getMaglia_15() {
        return Maglia_15;
    }

    public void setMaglia_15(String maglia_15) {
        Maglia_15 = maglia_15;
    }

    public String getMaglia_16() {
        return Maglia_16;
    }

    public void setMaglia_16(String maglia_16) {
        Maglia_16 = maglia_16;
    }

    /**
     * The text companions for indexes 1 to 16 close out the fields, so every number from 1 to 32
     * has both a Maglia_N and a Maglia_N_text accessor pair. A caller iterating over indexes
     * therefore finds a getter for every number in that range, although any of them may return
     * null.
     */
    public String getMaglia_1_text() {
        return Maglia_1_text;
    }

    public void setMaglia_1_text(String maglia_1_text) {
        Maglia_1_text = maglia_1_text;
    }

    public String getMaglia_2_text() {
        return Maglia_2_text;
    }

    public void setMaglia_2_text(String maglia_2_text) {
        Maglia_2_text = maglia_2_text;
    }

    public String getMaglia_3_text() {
        return Maglia_3_text;
    }

    public void setMaglia_3_text(String maglia_3_text) {
        Maglia_3_text = maglia_3_text;
    }

    public String getMaglia_4_text() {
        return Maglia_4_text;
    }

    public void setMaglia_4_text(String maglia_4_text) {
        Maglia_4_text = maglia_4_text;
    }

    public String getMaglia_5_text() {
        return Maglia_5_text;
    }

    public void setMaglia_5_text(String maglia_5_text) {
        Maglia_5_text = maglia_5_text;
    }

    public String getMaglia_6_text() {
        return Maglia_6_text;
    }

    public void setMaglia_6_text(String maglia_6_text) {
        Maglia_6_text = maglia_6_text;
    }

    public String getMaglia_7_text() {
        return Maglia_7_text;
    }

    public void setMaglia_7_text(String maglia_7_text) {
        Maglia_7_text = maglia_7_text;
    }

    public String getMaglia_8_text() {
        return Maglia_8_text;
    }

    public void setMaglia_8_text(String maglia_8_text) {
        Maglia_8_text = maglia_8_text;
    }

    public String getMaglia_9_text() {
        return Maglia_9_text;
    }

    public void setMaglia_9_text(String maglia_9_text) {
        Maglia_9_text = maglia_9_text;
    }

    public String getMaglia_10_text() {
        return Maglia_10_text;
    }

    public void setMaglia_10_text(String maglia_10_text) {
        Maglia_10_text = maglia_10_text;
    }

    public String getMaglia_11_text() {
        return Maglia_11_text;
    }

    public void setMaglia_11_text(String maglia_11_text) {
        Maglia_11_text = maglia_11_text;
    }

    public String getMaglia_12_text() {
        return Maglia_12_text;
    }

    public void setMaglia_12_text(String maglia_12_text) {
        Maglia_12_text = maglia_12_text;
    }

    public String getMaglia_13_text() {
        return Maglia_13_text;
    }

    public void setMaglia_13_text(String maglia_13_text) {
        Maglia_13_text = maglia_13_text;
    }

    public String getMaglia_14_text() {
        return Maglia_14_text;
    }

    public void setMaglia_14_text(String maglia_14_text) {
        Maglia_14_text = maglia_14_text;
    }

    public String getMaglia_15_text() {
        return Maglia_15_text;
    }

    public void setMaglia_15_text(String maglia_15_text) {
        Maglia_15_text = maglia_15_text;
    }

    public String getMaglia_16_text() {
        return Maglia_16_text;
    }

    /**
     * Like every setter in the class, this one returns nothing and doesn't report whether the
     * value changed. A caller that needs the previous value has to read it with the getter before
     * overwriting.
     */
    public void setMaglia_16_text(String maglia_16_text) {
        Maglia_16_text = maglia_16_text;
    }
}
