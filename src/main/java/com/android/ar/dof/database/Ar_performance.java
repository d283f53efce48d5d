/*
 * Mutable value object for one record of twenty fields: an int id and nineteen Strings, each with
 * a getter and a setter. There are two full constructors. One takes id first; the other leaves id
 * out, so it stays 0 until setId is called. Every value except id is held as a String, so a caller
 * that needs arithmetic or comparison on a value must parse it first.
 */
package com.android.ar.dof.database;

public class Ar_performance {
    /**
     * The fields have package access, so any class in com.android.ar.dof.database can read or
     * write them directly, without the setters.
     */
    int id;
    String kunnr;
    String name1;
    String zounr;
    String belnr;
    String gjahr;
    String budat;
    String xblnr;
    String blart;
    String wrbtr;
    String zterm;
    String zbd1t;
    String kwino;
    String fktkr;
    String notrm;
    String datbr;
    String dudat;
    String ref;
    String date_time;
    String flag;

    /**
     * Leaves id at 0 and every String null; fill it through the setters afterwards.
     */
    public Ar_performance(){
    }

    /**
     * All arguments after id are Strings taken by position, so passing two of them in swapped
     * order still compiles; the order here follows the field declarations.
     */
    public Ar_performance(int id, String kunnr, String name1, String zounr, String belnr, String gjahr, String budat, String xblnr, String blart, String wrbtr, String zterm, String zbd1t, String kwino, String fktkr, String notrm, String datbr, String dudat, String ref, String date_time, String flag) {
        this.id = id;
        this.kunnr = kunnr;
        this.name1 = name1;
        this.zounr = zounr;
        this.belnr = belnr;
        this.gjahr = gjahr;
        this.budat = budat;
        this.xblnr = xblnr;
        this.blart = blart;
        this.wrbtr = wrbtr;
        this.zterm = zterm;
        this.zbd1t = zbd1t;
        this.kwino = kwino;
        this.fktkr = fktkr;
        this.notrm = notrm;
        this.datbr = datbr;
        this.dudat = dudat;
        this.ref = ref;
        this.date_time = date_time;
        this.flag = flag;
    }

    /**
     * Takes the same arguments without id, which keeps its default 0; call setId afterwards if a
     * key is needed.
     */
    public Ar_performance(String kunnr, String name1, String zounr, String belnr, String gjahr, String budat, String xblnr, String blart, String wrbtr, String zterm, String zbd1t, String kwino, String fktkr, String notrm, String datbr, String dudat, String ref, String date_time, String flag) {
        this.kunnr = kunnr;
        this.name1 = name1;
        this.zounr = zounr;
        this.belnr = belnr;
        this.gjahr = gjahr;
        this.budat = budat;
        this.xblnr = xblnr;
        this.blart = blart;
        this.wrbtr = wrbtr;
        this.zterm = zterm;
        this.zbd1t = zbd1t;
        this.kwino = kwino;
        this.fktkr = fktkr;
        this.notrm = notrm;
        this.datbr = datbr;
        this.dudat = dudat;
        this.ref = ref;
        this.date_time = date_time;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    /**
     * Outside this package, this is the only way to give an id to an object built by the id-less
     * constructor.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Getters return the stored reference as it is, so on an object built by the no-argument
     * constructor they return null until the matching setter runs.
     */
    public String getKunnr() {
        return kunnr;
    }

    public void setKunnr(String kunnr) {
        this.kunnr = kunnr;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getZounr() {
        return zounr;
    }

    public void setZounr(String zounr) {
        this.zounr = zounr;
    }

    public String getBelnr() {
        return belnr;
    }

    public void setBelnr(String belnr) {
        this.belnr = belnr;
    }

    public String getGjahr() {
        return gjahr;
    }

    public void setGjahr(String gjahr) {
        this.gjahr = gjahr;
    }

    public String getBudat() {
        return budat;
    }

    public void setBudat(String budat) {
        this.budat = budat;
    }

    public String getXblnr() {
        return xblnr;
    }

    public void setXblnr(String xblnr) {
        this.xblnr = xblnr;
    }

    public String getBlart() {
        return blart;
    }

    public void setBlart(String blart) {
        this.blart = blart;
    }

    public String getWrbtr() {
        return wrbtr;
    }

    public void setWrbtr(String wrbtr) {
        this.wrbtr = wrbtr;
    }

    public String getZterm() {
        return zterm;
    }

    public void setZterm(String zterm) {
        this.zterm = zterm;
    }

    public String getZbd1t() {
        return zbd1t;
    }

    public void setZbd1t(String zbd1t) {
        this.zbd1t = zbd1t;
    }

    public String getKwino() {
        return kwino;
    }

    public void setKwino(String kwino) {
        this.kwino = kwino;
    }

    public String getFktkr() {
        return fktkr;
    }

    public void setFktkr(String fktkr) {
        this.fktkr = fktkr;
    }

    public String getNotrm() {
        return notrm;
    }

    public void setNotrm(String notrm) {
        this.notrm = notrm;
    }

    public String getDatbr() {
        return datbr;
    }

    public void setDatbr(String datbr) {
        this.datbr = datbr;
    }

    public String getDudat() {
        return dudat;
    }

    public void setDudat(String dudat) {
        this.dudat = dudat;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getDate_time() {
        return date_time;
    }

    /**
     * Stored exactly as given; no format is checked or parsed here.
     */
    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Any String is accepted, null included; nothing here limits flag to particular values.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }
}
