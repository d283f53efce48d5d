/*
 * Mutable holder for ten String values, each with a getter and a setter. Values are supplied by
 * the ten-argument constructor or by the setters after the no-argument one. Nothing is parsed or
 * validated, so every value is stored exactly as given.
 */
package com.android.ar.dof.database;

public class DetailTF {
    /**
     * The fields have package access, so classes in this package can assign them without the
     * setters.
     */
    String vbeln;
    String lfdat;
    String arktx;
    String lfimg;
    String meins;
    String umur;
    String vbeln_inv;
    String fkdat_inv;
    String name;
    String edat;

    /**
     * Leaves all ten fields null until the setters run.
     */
    public DetailTF(){
    }

    /**
     * Ten positional String parameters in field order; because all share one type, a swapped pair
     * compiles silently.
     */
    public DetailTF(String vbeln, String lfdat, String arktx, String lfimg, String meins, String umur, String vbeln_inv, String fkdat_inv, String name, String edat) {
        this.vbeln = vbeln;
        this.lfdat = lfdat;
        this.arktx = arktx;
        this.lfimg = lfimg;
        this.meins = meins;
        this.umur = umur;
        this.vbeln_inv = vbeln_inv;
        this.fkdat_inv = fkdat_inv;
        this.name = name;
        this.edat = edat;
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

    public String getVbeln_inv() {
        return vbeln_inv;
    }

    /**
     * vbeln_inv is a separate field from vbeln; setting one leaves the other unchanged.
     */
    public void setVbeln_inv(String vbeln_inv) {
        this.vbeln_inv = vbeln_inv;
    }

    public String getFkdat_inv() {
        return fkdat_inv;
    }

    public void setFkdat_inv(String fkdat_inv) {
        this.fkdat_inv = fkdat_inv;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEdat() {
        return edat;
    }

    public void setEdat(String edat) {
        this.edat = edat;
    }
}
