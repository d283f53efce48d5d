package com.android.ar.dof.database;

public class Tukar_faktur_shp {

    String vstel;
    String vtext;
    String umur1;
    String umur2;
    String umur3;

    public Tukar_faktur_shp(){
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
