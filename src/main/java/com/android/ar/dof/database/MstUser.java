/*
 * A mutable user record with a no-arg constructor and a getter and setter for each field. Five
 * fields are ints and the other four are Strings.
 */
package com.android.ar.dof.database;

public class MstUser {

    /**
     * The int fields default to 0 until set, which can't be told apart from an id that really is
     * 0.
     */
    int id_user;
    String nama;
    String username;
    String password;
    int id_departemen;
    int id_wilayah;
    int id_karyawan;
    String no_hp;
    int id_role;

    /**
     * Nothing requires any setter to run: unset Strings stay null and unset ints stay 0.
     */
    public MstUser(){
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getId_departemen() {
        return id_departemen;
    }

    public void setId_departemen(int id_departemen) {
        this.id_departemen = id_departemen;
    }

    public int getId_wilayah() {
        return id_wilayah;
    }

    public void setId_wilayah(int id_wilayah) {
        this.id_wilayah = id_wilayah;
    }

    public int getId_karyawan() {
        return id_karyawan;
    }

    public void setId_karyawan(int id_karyawan) {
        this.id_karyawan = id_karyawan;
    }

    public String getNo_hp() {
        return no_hp;
    }

    public void setNo_hp(String no_hp) {
        this.no_hp = no_hp;
    }

    public int getId_role() {
        return id_role;
    }

    public void setId_role(int id_role) {
        this.id_role = id_role;
    }
}
