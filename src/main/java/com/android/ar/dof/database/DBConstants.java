/*
 * Package-private table name, column names and SQL text for the customers table, shared by the
 * database classes.
 */
package com.android.ar.dof.database;

class DBConstants {
        static final String USER_TABLE="customers";
        static final String CONTACT_ID="contact_id";
        static final String CONTACT_PERSON_NAME="contact_person_name";
        static final String CONTACT_NO="contact_no";
        static final String CONTACT_PHOTO="contact_photo";
        /**
         * IF NOT EXISTS lets this run safely on an existing table, and contact_id as INTEGER
         * PRIMARY KEY is filled by SQLite when an insert leaves it out.
         */
        static final String CREATE_USER_TABLE="CREATE TABLE IF NOT EXISTS "+USER_TABLE+" (" +
        CONTACT_ID+" INTEGER PRIMARY KEY," +
        CONTACT_PERSON_NAME+" TEXT," +
        CONTACT_NO+" TEXT," +
        CONTACT_PHOTO+" BLOB DEFAULT NULL)";
        static final String SELECT_QUERY="SELECT * FROM "+USER_TABLE;
}
