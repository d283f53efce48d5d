/*
 * Mutable value object for one status record: an int id_dof and fourteen Strings, each with a
 * getter and a setter. One constructor takes id_dof first; the other omits it, so it stays 0 until
 * setId_dof is called. The no-argument constructor leaves every field at its default, 0 for id_dof
 * and null for the Strings.
 */
package com.android.ar.dof.database;

public class DOF_satus {

    /**
     * The fields have package access, so classes in this package can set them directly without
     * going through the setters.
     */
    int id_dof;
    String stat;
    String plnarea;
    String tknum;
    String lotid;
    String arrvdat;
    String trafdat;
    String penloc;
    String penrow;
    String dtein;
    String dof;
    String wof;
    String head;
    String date_update;
    String id_status;

    /**
     * Produces an empty object; fill every field through the setters.
     */
    public DOF_satus(){
    }

    /**
     * Every argument after id_dof is a String bound by position, so a swapped pair still compiles;
     * the order follows the field declarations.
     */
    public DOF_satus(int id_dof, String stat, String plnarea, String tknum, String lotid, String arrvdat, String trafdat, String penloc, String penrow, String dtein, String dof, String wof, String head, String date_update, String id_status) {
        this.id_dof = id_dof;
        this.stat = stat;
        this.plnarea = plnarea;
        this.tknum = tknum;
        this.lotid = lotid;
        this.arrvdat = arrvdat;
        this.trafdat = trafdat;
        this.penloc = penloc;
        this.penrow = penrow;
        this.dtein = dtein;
        this.dof = dof;
        this.wof = wof;
        this.head = head;
        this.date_update = date_update;
        this.id_status = id_status;
    }

    /**
     * Same positional order without id_dof, which keeps the default 0.
     */
    public DOF_satus( String stat, String plnarea, String tknum, String lotid, String arrvdat, String trafdat, String penloc, String penrow, String dtein, String dof, String wof, String head, String date_update, String id_status) {
        this.stat = stat;
        this.plnarea = plnarea;
        this.tknum = tknum;
        this.lotid = lotid;
        this.arrvdat = arrvdat;
        this.trafdat = trafdat;
        this.penloc = penloc;
        this.penrow = penrow;
        this.dtein = dtein;
        this.dof = dof;
        this.wof = wof;
        this.head = head;
        this.date_update = date_update;
        this.id_status = id_status;
    }

    public int getId_dof() {
        return id_dof;
    }

    /**
     * Outside this package, this is the only way to give a key to an object built by the id-less
     * constructor.
     */
    public void setId_dof(int id_dof) {
        this.id_dof = id_dof;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getPlnarea() {
        return plnarea;
    }

    public void setPlnarea(String plnarea) {
        this.plnarea = plnarea;
    }

    public String getTknum() {
        return tknum;
    }

    public void setTknum(String tknum) {
        this.tknum = tknum;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public String getArrvdat() {
        return arrvdat;
    }

    public void setArrvdat(String arrvdat) {
        this.arrvdat = arrvdat;
    }

    public String getTrafdat() {
        return trafdat;
    }

    public void setTrafdat(String trafdat) {
        this.trafdat = trafdat;
    }

    public String getPenloc() {
        return penloc;
    }

    public void setPenloc(String penloc) {
        this.penloc = penloc;
    }

    public String getPenrow() {
        return penrow;
    }

    public void setPenrow(String penrow) {
        this.penrow = penrow;
    }

    public String getDtein() {
        return dtein;
    }

    public void setDtein(String dtein) {
        this.dtein = dtein;
    }

    public String getDof() {
        return dof;
    }

    public void setDof(String dof) {
        this.dof = dof;
    }

    public String getWof() {
        return wof;
    }

    public void setWof(String wof) {
        this.wof = wof;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getDate_update() {
        return date_update;
    }

    public void setDate_update(String date_update) {
        this.date_update = date_update;
    }

    /**
     * id_status is a String, unlike the int id_dof, so comparing it with a number needs parsing
     * first.
     */
    public String getId_status() {
        return id_status;
    }

    /**
     * No check is made on the value; any String, null included, is stored.
     */
    public void setId_status(String id_status) {
        this.id_status = id_status;
    }
}
