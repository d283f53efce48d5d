/*
 * A mutable bean of five strings, stat, g01, n01, subtot and color1, filled through setters after
 * the no-arg constructor. Numbers and the colour stay as text, so any arithmetic or colour parsing
 * happens outside this class.
 */
package com.android.ar.dof.database;

public class Dof_summary {

    String stat;
    String g01;
    String n01;
    String subtot;
    String color1;

    public Dof_summary(){
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getG01() {
        return g01;
    }

    public void setG01(String g01) {
        this.g01 = g01;
    }

    public String getN01() {
        return n01;
    }

    public void setN01(String n01) {
        this.n01 = n01;
    }

    public String getSubtot() {
        return subtot;
    }

    public void setSubtot(String subtot) {
        this.subtot = subtot;
    }

    public String getColor1() {
        return color1;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }
}
