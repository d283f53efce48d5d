/*
 * Mutable holder for eleven String values, each with a getter and a setter. These are the same
 * field names that Ar_performance carries, but in a different order and without id. Values come
 * from the eleven-argument constructor or from the setters after the no-argument one.
 */
package com.android.ar.dof.database;

public class DetailAR {
    /**
     * The fields have package access, so classes in this package can assign them directly.
     */
    String zounr;
    String budat;
    String kwino;
    String fktkr;
    String notrm;
    String datbr;
    String ref;
    String wrbtr;
    String zbd1t;
    String dudat;
    String flag;

    /**
     * Leaves all eleven fields null.
     */
    public DetailAR(){
    }

    /**
     * The parameter order differs from the constructor order in Ar_performance; for example, wrbtr
     * comes after ref here but after blart there. Copying values between the two by position would
     * misplace them.
     */
    public DetailAR(String zounr, String budat, String kwino, String fktkr, String notrm, String datbr, String ref, String wrbtr, String zbd1t, String dudat, String flag) {
        this.zounr = zounr;
        this.budat = budat;
        this.kwino = kwino;
        this.fktkr = fktkr;
        this.notrm = notrm;
        this.datbr = datbr;
        this.ref = ref;
        this.wrbtr = wrbtr;
        this.zbd1t = zbd1t;
        this.dudat = dudat;
        this.flag = flag;
    }

    public String getZounr() {
        return zounr;
    }

    public void setZounr(String zounr) {
        this.zounr = zounr;
    }

    public String getBudat() {
        return budat;
    }

    public void setBudat(String budat) {
        this.budat = budat;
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

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getWrbtr() {
        return wrbtr;
    }

    public void setWrbtr(String wrbtr) {
        this.wrbtr = wrbtr;
    }

    public String getZbd1t() {
        return zbd1t;
    }

    public void setZbd1t(String zbd1t) {
        this.zbd1t = zbd1t;
    }

    public String getDudat() {
        return dudat;
    }

    public void setDudat(String dudat) {
        this.dudat = dudat;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Any String is stored as given, null included.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }
}
