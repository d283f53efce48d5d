/*
 * Mutable holder for six String values, each with a getter and a setter. There is no id field.
 * Values come either from the six-argument constructor or from the setters after the no-argument
 * one.
 */
package com.android.ar.dof.database;

public class DOF_stat {

    String plnarea;
    String lotid;
    String penrow;
    String dof;
    String wof;
    String head;

    /**
     * Leaves all six fields null until the setters run.
     */
    public DOF_stat(){
    }

    /**
     * All six parameters are Strings taken by position, so swapping two still compiles; the order
     * matches the field declarations.
     */
    public DOF_stat( String plnarea, String lotid ,String penrow, String dof, String wof, String head) {
        this.plnarea = plnarea;
        this.lotid = lotid;
        this.penrow = penrow;
        this.dof = dof;
        this.wof = wof;
        this.head = head;
    }

    public String getPlnarea() {
        return plnarea;
    }

    public void setPlnarea(String plnarea) {
        this.plnarea = plnarea;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public String getPenrow() {
        return penrow;
    }

    public void setPenrow(String penrow) {
        this.penrow = penrow;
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
}
