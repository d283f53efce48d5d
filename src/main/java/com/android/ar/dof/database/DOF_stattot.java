/*
 * Mutable holder for the same six String values as DOF_stat plus color1, each with a getter and a
 * setter. It does not extend DOF_stat, so an instance of one cannot be used where the other is
 * expected.
 */
package com.android.ar.dof.database;

public class DOF_stattot {

    String plnarea;
    String lotid;
    String penrow;
    String dof;
    String wof;
    String head;
    /**
     * Stored as a plain String; no color format is checked here.
     */
    String color1;

    /**
     * Leaves all seven fields null until the setters run.
     */
    public DOF_stattot(){
    }

    /**
     * Seven positional String parameters in field order, with color1 last; a swapped pair still
     * compiles.
     */
    public DOF_stattot(String plnarea, String lotid, String penrow, String dof, String wof, String head, String color1) {
        this.plnarea = plnarea;
        this.lotid = lotid;
        this.penrow = penrow;
        this.dof = dof;
        this.wof = wof;
        this.head = head;
        this.color1 = color1;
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

    public String getColor1() {
        return color1;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }
}
