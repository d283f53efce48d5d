/*
 * Builds fixed rows of the five tables for the tests, filling every column a test does not pass
 * with constants and turning ages in days into date strings through day. doRow, inv and tf put the
 * age into their date columns, ar keeps its own dates at 40 and 35 days back and takes dudat as
 * given, and str renders a mapped list for one-line assertions.
 */
package com.android.ar.dof.database;

import com.android.ar.dof.TestServer;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Rows for the tests. Dates are n days before today in UTC, as SQLite's julianday('now') counts,
 * so a date made with day(n) is aged n days.
 */
public class Rows {

    public static String day(int daysAgo) {
        return TestServer.daysAgo(daysAgo);
    }

    public static Do_gantung doRow(int id, String vbeln, int age) {
        // The one age fills lfdat, wadat_ist and bldat alike, so the row reads age days old by any
        // of them.
        return new Do_gantung(id, vbeln, "10", day(age), day(age), day(age), "S1", "Plant S1", "K1", "Ship",
                "K1", "Toko Maju", "M1", "Sapi", 10, "EA", "X", "D1", "Sales");
    }

    public static Invoice_pending inv(int id, String vbeln, String vstel, String kunag, String name1,
                                      String arktx, int age, String dateTime) {
        return new Invoice_pending(id, vbeln, "10", day(age), day(age), day(age), vstel, "Plant " + vstel,
                kunag, "Ship", kunag, name1, "M1", arktx, 10, "EA", "X", dateTime, "Sales");
    }

    /** bldat is 30 days old: only edat makes the tukar faktur age. */
    public static Tukar_faktur_pending tf(int id, String vbeln, String vbelnInv, String kunag, String name1,
                                          String arktx, int edatAge, String dateTime) {
        return new Tukar_faktur_pending(id, vbeln, "10", day(30), day(30), day(30), "S1", "Plant S1",
                kunag, "Ship", kunag, name1, "M1", arktx, 10, "EA", vbelnInv, day(31), "X", dateTime,
                day(edatAge));
    }

    public static Ar_performance ar(int id, String kunnr, String name1, String zounr, String kwino,
                                    String wrbtr, String dudat, String dateTime) {
        // Derived columns carry the id, e.g. id 2 gives belnr B2, xblnr X2, fktkr F2, notrm N2 and
        // ref R2, so each row stays distinct.
        return new Ar_performance(id, kunnr, name1, zounr, "B" + id, "2024", day(40), "X" + id, "RV", wrbtr,
                "Z030", "30", kwino, "F" + id, "N" + id, day(35), dudat, "R" + id, dateTime, "0");
    }

    public static <T> String str(List<T> list, Function<T, String> f) {
        return list.stream().map(f).collect(Collectors.toList()).toString();
    }
}
