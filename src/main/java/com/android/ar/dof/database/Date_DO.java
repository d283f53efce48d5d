package com.android.ar.dof.database;

public class Date_DO {

    String date_time;

    public Date_DO(){
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }
}
