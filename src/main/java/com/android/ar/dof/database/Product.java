/*
 * A mutable pair of an int id_product and a String nama_product, set through setters after the
 * no-arg constructor; if never set they stay 0 and null.
 */
package com.android.ar.dof.database;

public class Product {

    int id_product;
    String nama_product;

    public Product(){
    }

    public int getId_product() {
        return id_product;
    }

    public void setId_product(int id_product) {
        this.id_product = id_product;
    }

    public String getNama_product() {
        return nama_product;
    }

    public void setNama_product(String nama_product) {
        this.nama_product = nama_product;
    }
}
