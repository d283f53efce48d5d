/*
 * Mutable holder with the same five String fields and constructor order as Do_gantung1, each with
 * a getter and a setter. The two classes are unrelated types, so one cannot be passed where the
 * other is expected even though their contents match.
 */
package com.android.ar.dof.database;

public class Do_shp {
    String vstel;
    String vtext;
    String umur1;
    String umur2;
    String umur3;

    /**
     * Leaves all five fields null until the setters run.
     */
    public Do_shp(){
    }

    /**
     * Five positional Strings in field order; a swapped pair compiles silently.
     */
    public Do_shp(String vstel, String vtext, String umur1, String umur2, String umur3) {
        this.vstel = vstel;
        this.vtext = vtext;
        this.umur1 = umur1;
        this.umur2 = umur2;
        this.umur3 = umur3;
    }

    public String getVstel() {
        return vstel;
    }

    public void setVstel(String vstel) {
        this.vstel = vstel;
    }

    public String getVtext() {
        return vtext;
    }

    public void setVtext(String vtext) {
        this.vtext = vtext;
    }

    public String getUmur1() {
        return umur1;
    }

    public void setUmur1(String umur1) {
        this.umur1 = umur1;
    }

    public String getUmur2() {
        return umur2;
    }

    public void setUmur2(String umur2) {
        this.umur2 = umur2;
    }

    public String getUmur3() {
        return umur3;
    }

    public void setUmur3(String umur3) {
        this.umur3 = umur3;
    }
}
