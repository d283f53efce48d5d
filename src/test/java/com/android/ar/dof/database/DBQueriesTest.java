/*
 * Checks that DatabaseHandler and DBQueries work on one database whichever of them creates it
 * first. Each test writes through both helpers and reads back a customer with its photo bytes and
 * a DO row.
 */
package com.android.ar.dof.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.ar.dof.model.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBQueriesTest {

    /**
     * Robolectric gives each test a fresh application, so the handler built here starts from empty
     * tables.
     */
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    @Test
    public void customersGoIntoTheFileDatabaseHandlerMadeFirst() {
        // DatabaseHandler writes first here; the next test reverses the order.
        db.addDo(Rows.doRow(1, "DO1", 1));

        assertEquals("[1 Budi 0812]", customers());
        assertEquals(1, db.getCountDo());
    }

    @Test
    public void databaseHandlerTablesExistWhenDBQueriesMadeTheFileFirst() {
        assertEquals("[1 Budi 0812]", customers());

        db.addDo(Rows.doRow(1, "DO1", 1));
        assertEquals(1, db.getCountDo());
        // The single DO row shows up as one entry in the first age bucket for shipping point S1.
        assertEquals("[S1 1/0/0]", Rows.str(db.getAllDO_shp(), s -> s.getVstel() + " " + s.getUmur1() + "/" + s.getUmur2() + "/" + s.getUmur3()));
    }

    /** Adds one customer with a photo through DBQueries and reads the table back. */
    private String customers() {
        DBQueries q = new DBQueries(RuntimeEnvironment.getApplication()).open();
        // The null id is filled in by the database; the readback shows it as 1.
        assertTrue(q.insertUser(new Users(null, "Budi", "0812", new byte[]{1, 2, 3})));
        List<Users> users = q.readUsers();
        q.close();
        assertArrayEquals(new byte[]{1, 2, 3}, users.get(0).getContactPhoto());
        return Rows.str(users, u -> u.getContactId() + " " + u.getContactPersonName() + " " + u.getContactNumber());
    }
}
