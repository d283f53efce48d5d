/*
 * A mutable bean of eight strings with a getter and setter each, extended unchanged by KunagInv
 * and KunagTF.
 */
package com.android.ar.dof.database;

public class Kunag {

    /**
     * Worked case from DoGantungDrillDownTest: a customer with DOs 8001, 8002 and 8003, aged 1, 5
     * and 10, is expected to read jmldo 3, vbelnmx 8003 and maxumur 10, with umur1, umur2 and
     * umur3 at 1, 1 and 1.
     */
    String jmldo;
    String kunag;
    String name12;
    String vbelnmx;
    String maxumur;
    String umur1;
    String umur2;
    String umur3;

    public Kunag(){
    }

    public String getJmldo() {
        return jmldo;
    }

    public void setJmldo(String jmldo) {
        this.jmldo = jmldo;
    }

    public String getKunag() {
        return kunag;
    }

    public void setKunag(String kunag) {
        this.kunag = kunag;
    }

    public String getName12() {
        return name12;
    }

    public void setName12(String name12) {
        this.name12 = name12;
    }

    public String getVbelnmx() {
        return vbelnmx;
    }

    public void setVbelnmx(String vbelnmx) {
        this.vbelnmx = vbelnmx;
    }

    public String getMaxumur() {
        return maxumur;
    }

    public void setMaxumur(String maxumur) {
        this.maxumur = maxumur;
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
