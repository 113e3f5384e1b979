/*
 * Package-private holder of 88 TextView references and nothing else: twelve A fields, twelve H
 * fields, and 32 Maglia fields each paired with a Maglia_text field. It has no logic, so any setup
 * or reading of these views happens in other code of this package.
 */
package com.example.cornerscore.adapter;

import android.widget.TextView;

class ViewDettaglioLineup {
    /**
     * Fields are declared in string order, so A10 to A12 sit between A1 and A2; field order has no
     * effect at run time.
     */
    TextView A1;
    TextView A10;
    TextView A11;
    TextView A12;
    TextView A2;
    TextView A3;
    TextView A4;
    TextView A5;
    TextView A6;
    TextView A7;
    TextView A8;
    TextView A9;
    TextView H1;
    TextView H10;
    TextView H11;
    TextView H12;
    TextView H2;
    TextView H3;
    TextView H4;
    TextView H5;
    TextView H6;
    TextView H7;
    TextView H8;
    TextView H9;
    /**
     * Every number from 1 to 32 appears once as MagliaN and once as MagliaN_text, also in string
     * order.
     */
    TextView Maglia1;
    TextView Maglia10;
    TextView Maglia10_text;
    TextView Maglia11;
    TextView Maglia11_text;
    TextView Maglia12;
    TextView Maglia12_text;
    TextView Maglia13;
    TextView Maglia13_text;
    TextView Maglia14;
    TextView Maglia14_text;
    TextView Maglia15;
    TextView Maglia15_text;
    TextView Maglia16;
    TextView Maglia16_text;
    TextView Maglia17;
    TextView Maglia17_text;
    TextView Maglia18;
    TextView Maglia18_text;
    TextView Maglia19;
    TextView Maglia19_text;
    TextView Maglia1_text;
    TextView Maglia2;
    TextView Maglia20;
    TextView Maglia20_text;
    TextView Maglia21;
    TextView Maglia21_text;
    TextView Maglia22;
    TextView Maglia22_text;
    TextView Maglia23;
    TextView Maglia23_text;
    TextView Maglia24;
    TextView Maglia24_text;
    TextView Maglia25;
    TextView Maglia25_text;
    TextView Maglia26;
    TextView Maglia26_text;
    TextView Maglia27;
    TextView Maglia27_text;
    TextView Maglia28;
    TextView Maglia28_text;
    TextView Maglia29;
    TextView Maglia29_text;
    TextView Maglia2_text;
    TextView Maglia3;
    TextView Maglia30;
    TextView Maglia30_text;
    TextView Maglia31;
    TextView Maglia31_text;
    TextView Maglia32;
    TextView Maglia32_text;
    TextView Maglia3_text;
    TextView Maglia4;
    TextView Maglia4_text;
    TextView Maglia5;
    TextView Maglia5_text;
    TextView Maglia6;
    TextView Maglia6_text;
    TextView Maglia7;
    TextView Maglia7_text;
    TextView Maglia8;
    TextView Maglia8_text;
    TextView Maglia9;
    TextView Maglia9_text;

    /**
     * The constructor assigns nothing, so every field is null until code in this package sets it.
     */
    ViewDettaglioLineup() {
    }
}
