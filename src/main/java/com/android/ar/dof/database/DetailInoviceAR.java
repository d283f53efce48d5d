/*
 * Mutable pair of Strings, zounr and wrbtr, with a getter and a setter for each; the no-argument
 * constructor leaves both null.
 */
package com.android.ar.dof.database;

public class DetailInoviceAR {
    String zounr;
    String wrbtr;

    public DetailInoviceAR(){
    }

    /**
     * zounr comes first and wrbtr second; both are Strings, so swapping them still compiles.
     */
    public DetailInoviceAR(String zounr, String wrbtr) {
        this.zounr = zounr;
        this.wrbtr = wrbtr;
    }

    public String getZounr() {
        return zounr;
    }

    public void setZounr(String zounr) {
        this.zounr = zounr;
    }

    public String getWrbtr() {
        return wrbtr;
    }

    public void setWrbtr(String wrbtr) {
        this.wrbtr = wrbtr;
    }
}
