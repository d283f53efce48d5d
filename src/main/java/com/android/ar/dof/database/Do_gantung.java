/*
 * A record of one item row that can only be read once built: the constructor takes all nineteen
 * values in field order, and there are getters but no setters. Invoice_pending extends it
 * unchanged. DoGantungDrillDownTest builds these in add() and passes them to
 * DatabaseHandler.addDo, and rows that share vbeln are treated as items of one DO.
 */
package com.android.ar.dof.database;

public class Do_gantung {

    int id;
    String vbeln;
    String posnr;
    String lfdat;
    String wadat_ist;
    /**
     * In DoGantungDrillDownTest the shown umur follows bldat, which is set age days back;
     * wadat_ist is fixed at 30 days back there.
     */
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
     * lfimg is the only numeric field besides id, and as a double it prints 7 as 7.0, which is the
     * text the DO list is expected to show.
     */
    double lfimg;
    String meins;
    String stats;
    /**
     * date_time is the same on every test row, and each screen's dateupdate must show it.
     */
    String date_time;
    String sname;

    /**
     * The parameters are positional and most are Strings, so swapping neighbours such as kunnr and
     * name, or kunag and name1, still compiles; keep the order in step with the fields.
     */
    public Do_gantung(int id, String vbeln, String posnr, String lfdat, String wadat_ist, String bldat, String vstel, String vtext, String kunnr, String name, String kunag, String name1, String matnr, String arktx, double lfimg, String meins, String stats, String date_time, String sname) {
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
        this.stats = stats;
        this.date_time = date_time;
        this.sname = sname;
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

    public String getStats() {
        return stats;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getSname() {
        return sname;
    }
}
