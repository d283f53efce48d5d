/*
 * A mutable bean of nine strings, built with the no-arg constructor and then filled one field at a
 * time through its setters. DetailINVOICE extends it without adding any fields. The fields are
 * package-private, so code in this package can also read or write them without the accessors.
 */
package com.android.ar.dof.database;

public class DetailDO {

    String vbeln;
    String lfdat;
    String arktx;
    /**
     * lfimg is text here, unlike the double in Do_gantung, so it keeps whatever format the setter
     * was given.
     */
    String lfimg;
    String meins;
    /**
     * umur is text as well, and nothing in this class computes it.
     */
    String umur;
    String name;
    String sname;
    String vstel;

    public DetailDO(){
    }

    public String getVbeln() {
        return vbeln;
    }

    public void setVbeln(String vbeln) {
        this.vbeln = vbeln;
    }

    public String getLfdat() {
        return lfdat;
    }

    public void setLfdat(String lfdat) {
        this.lfdat = lfdat;
    }

    public String getArktx() {
        return arktx;
    }

    public void setArktx(String arktx) {
        this.arktx = arktx;
    }

    public String getLfimg() {
        return lfimg;
    }

    public void setLfimg(String lfimg) {
        this.lfimg = lfimg;
    }

    public String getMeins() {
        return meins;
    }

    public void setMeins(String meins) {
        this.meins = meins;
    }

    public String getUmur() {
        return umur;
    }

    public void setUmur(String umur) {
        this.umur = umur;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getVstel() {
        return vstel;
    }

    public void setVstel(String vstel) {
        this.vstel = vstel;
    }
}
