/*
 * A record of one row that can only be read once built: the constructor takes twenty-one values in
 * field order, and only getters follow. Its fields are those of Do_gantung without sname, plus
 * vbeln_inv, fkdat_inv and edat. It does not extend Do_gantung, so code written for one type can't
 * take the other.
 */
package com.android.ar.dof.database;

public class Tukar_faktur_pending {

    int id;
    String vbeln;
    String posnr;
    String lfdat;
    String wadat_ist;
    String bldat;
    String vstel;
    String vtext;
    String kunnr;
    String name;
    String kunag;
    String name1;
    String matnr;
    String arktx;
    /**
     * lfimg is the only numeric field besides id; as a double, 7 reads back as 7.0.
     */
    double lfimg;
    String meins;
    String vbeln_inv;
    String fkdat_inv;
    String stats;
    String date_time;
    String edat;

    /**
     * vbeln_inv and fkdat_inv come between meins and stats, and edat comes last, so this order
     * differs from Do_gantung's. Since nearly all the parameters are Strings, a misplaced argument
     * still compiles.
     */
    public Tukar_faktur_pending(int id, String vbeln, String posnr, String lfdat, String wadat_ist, String bldat, String vstel, String vtext, String kunnr, String name, String kunag, String name1, String matnr, String arktx, double lfimg, String meins, String vbeln_inv, String fkdat_inv, String stats, String date_time, String edat) {
        this.id = id;
        this.vbeln = vbeln;
        this.posnr = posnr;
        this.lfdat = lfdat;
        this.wadat_ist = wadat_ist;
        this.bldat = bldat;
        this.vstel = vstel;
        this.vtext = vtext;
        this.kunnr = kunnr;
        this.name = name;
        this.kunag = kunag;
        this.name1 = name1;
        this.matnr = matnr;
        this.arktx = arktx;
        this.lfimg = lfimg;
        this.meins = meins;
        this.vbeln_inv = vbeln_inv;
        this.fkdat_inv = fkdat_inv;
        this.stats = stats;
        this.date_time = date_time;
        this.edat = edat;
    }

    public int getId() {
        return id;
    }

    public String getVbeln() {
        return vbeln;
    }

    public String getPosnr() {
        return posnr;
    }

    public String getLfdat() {
        return lfdat;
    }

    public String getWadat_ist() {
        return wadat_ist;
    }

    public String getBldat() {
        return bldat;
    }

    public String getVstel() {
        return vstel;
    }

    public String getVtext() {
        return vtext;
    }

    public String getKunnr() {
        return kunnr;
    }

    public String getName() {
        return name;
    }

    public String getKunag() {
        return kunag;
    }

    public String getName1() {
        return name1;
    }

    public String getMatnr() {
        return matnr;
    }

    public String getArktx() {
        return arktx;
    }

    public double getLfimg() {
        return lfimg;
    }

    public String getMeins() {
        return meins;
    }

    public String getVbeln_inv() {
        return vbeln_inv;
    }

    public String getFkdat_inv() {
        return fkdat_inv;
    }

    public String getStats() {
        return stats;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getEdat() {
        return edat;
    }
}
