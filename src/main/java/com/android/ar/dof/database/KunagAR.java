/*
 * A mutable bean of five strings, kunnr, name1, jml, due and overdue, with a getter and setter
 * each. jml, due and overdue are text, so no arithmetic happens here.
 */
package com.android.ar.dof.database;

public class KunagAR {

    String kunnr;
    String name1;
    String jml;
    String due;
    String overdue;

    public KunagAR(){
    }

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

    public String getJml() {
        return jml;
    }

    public void setJml(String jml) {
        this.jml = jml;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String due) {
        this.due = due;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }
}
