/*
 * Wraps SQLite access to the customers table. open creates the DBHelper and a writable database,
 * insertUser adds one row, readUsers loads every row into Users objects, and close releases the
 * helper. open must run before the other three, because they all use dbHelper or database, which
 * open sets.
 */
package com.android.ar.dof.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.ar.dof.model.Users;

import java.util.ArrayList;

public class DBQueries {
    private Context context;
    private SQLiteDatabase database;
    private DBHelper dbHelper;
    public DBQueries(Context context) {
        this.context=context;
    }

    //open connection
    public DBQueries open()throws SQLException {
        dbHelper=new DBHelper(context);
        database=dbHelper.getWritableDatabase();
        return this;
    }
    //close connection
    public void close() {
        dbHelper.close();
    }

    //adding an user to database
    public boolean insertUser(Users users) {
        ContentValues values = new ContentValues();
        values.put(DBConstants.CONTACT_PERSON_NAME,users.getContactPersonName());
        values.put(DBConstants.CONTACT_NO, users.getContactNumber());
        values.put(DBConstants.CONTACT_PHOTO,users.getContactPhoto());
        // insert returns the new row id, or -1 on failure, so any value above -1 counts as
        // success. contact_id is not put, so SQLite assigns it.
        long insert= database.insert(DBConstants.USER_TABLE, null,values);
        if(insert>-1) {
            return true;
        }
        else {
            return false;
        }
    }

    //reading users from database
    public ArrayList<Users> readUsers() {
        ArrayList<Users> arrayList=new ArrayList<>();
        try {
            database=dbHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(DBConstants.SELECT_QUERY, null);
            arrayList.clear();
            // An empty table skips the loop, so the method returns an empty list.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // contact_id is read as a String even though the column is INTEGER; SQLite
                        // converts it, so a stored 7 comes back as "7".
                        String contactId = cursor.getString(cursor.getColumnIndex(DBConstants.CONTACT_ID));
                        String contactPersonName = cursor.getString(cursor.getColumnIndex(DBConstants.CONTACT_PERSON_NAME));
                        String contactNo = cursor.getString(cursor.getColumnIndex(DBConstants.CONTACT_NO));
                        byte[] contactPhoto =cursor.getBlob(cursor.getColumnIndex(DBConstants.CONTACT_PHOTO));
                        Users localUsers = new Users(contactId,contactPersonName ,contactNo,contactPhoto);
                        arrayList.add(localUsers);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch(Exception e) {
            Log.v("Exception",e.getMessage());
        }
        return arrayList;
    }
}
