/*
 * Fields are set once in the constructor and have no setters, and the getters return them as
 * stored.
 */
package com.android.ar.dof.model;

/**
 * A customer contact as stored by DBQueries: id, person name, number and photo bytes.
 */
public class Users {
    private String contactId;
    private String contactPersonName;
    private String contactNumber;
    private byte[] contactPhoto;

    /**
     * No argument is checked, so any of them may be null.
     */
    public Users(String contactId, String contactPersonName, String contactNumber, byte[] contactPhoto) {
        this.contactId = contactId;
        this.contactPersonName = contactPersonName;
        this.contactNumber = contactNumber;
        this.contactPhoto = contactPhoto;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    /**
     * Returns the stored array itself, so changing its bytes changes this object.
     */
    public byte[] getContactPhoto() {
        return contactPhoto;
    }
}
