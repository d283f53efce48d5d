/*
 * Exercises DatabaseHandler's per-table adders, aggregate queries and table deletes against a
 * fresh Robolectric database for each test. Rows come from the Rows helpers with ages given in
 * days. The assertions pin how each report buckets documents by age and counts distinct documents
 * rather than product lines. They also pin the filters by plant and by case-insensitive name
 * search, and what each delete leaves behind. Results are flattened to strings with str, so each
 * check compares one line.
 */
package com.android.ar.dof.database;

import static com.android.ar.dof.database.Rows.ar;
import static com.android.ar.dof.database.Rows.day;
import static com.android.ar.dof.database.Rows.doRow;
import static com.android.ar.dof.database.Rows.inv;
import static com.android.ar.dof.database.Rows.str;
import static com.android.ar.dof.database.Rows.tf;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerStoresTest {

    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    @Test
    public void invoicesAgeFromBldatBelow5_5to7_above7PerPlantCustomerAndDocument() {
        db.addInvoice(inv(1, "INV1", "S1", "K1", "Toko Maju", "Sapi A", 4, "D1"));
        // A second product line of INV1: the per-plant and per-customer figures below count INV1
        // only once.
        db.addInvoice(inv(2, "INV1", "S1", "K1", "Toko Maju", "Sapi B", 4, "D1"));
        db.addInvoice(inv(3, "INV2", "S1", "K1", "Toko Maju", "Sapi A", 5, "D1"));
        db.addInvoice(inv(4, "INV3", "S1", "K1", "Toko Maju", "Sapi A", 8, "D1"));
        db.addInvoice(inv(5, "INV4", "S1", "K2", "Budi Jaya", "Sapi A", 7, "D2"));
        db.addInvoice(inv(6, "INV5", "S2", "K1", "Toko Maju", "Sapi A", 0, "D2"));

        // For S1, INV1 at 4 days is below 5; INV2 at 5 and INV4 at 7 fall in 5 to 7 with both ends
        // included; INV3 at 8 is above 7, giving 1/2/1. S2 holds only INV5 at 0 days.
        assertEquals("[S1 Plant S1 1/2/1, S2 Plant S2 1/0/0]", str(db.getAllINV_shp(),
                s -> s.getVstel() + " " + s.getVtext() + " " + s.getUmur1() + "/" + s.getUmur2() + "/" + s.getUmur3()));
        // Each sum adds one bucket over both plants (1+1, 2+0, 1+0), while the count is the six
        // stored rows, so INV1's two lines count twice there.
        assertEquals("2 2 1 6", db.getSum1Inv() + " " + db.getSum2Inv() + " " + db.getSum3Inv() + " " + db.getCountInv());
        // K1 has three invoices and its oldest is INV3 at 8 days; K2 has INV4 alone at 7.
        assertEquals("[K1 Toko Maju 3 INV3 8 1/1/1, K2 Budi Jaya 1 INV4 7 0/1/0]", str(db.getAllKunagINV("S1"), DatabaseHandlerStoresTest::kunag));
        // The lower-case term matches "Budi Jaya", so the name search ignores case.
        assertEquals("[K2 Budi Jaya 1 INV4 7 0/1/0]", str(db.getAllKunagInvBaseOnSearch("budi", "S1"), DatabaseHandlerStoresTest::kunag));
        // The search is limited to the given plant: "maju" in S2 finds only INV5, not K1's
        // invoices in S1.
        assertEquals("[K1 Toko Maju 1 INV5 0 1/0/0]", str(db.getAllKunagInvBaseOnSearch("maju", "S2"), DatabaseHandlerStoresTest::kunag));
        // INV1 appears once although it has two product lines.
        assertEquals("[INV1:4, INV2:5, INV3:8]", str(db.getAllDetailInvoice("K1", "S1"), d -> d.getVbeln() + ":" + d.getUmur()));
        assertEquals("[Sapi A 10.0 EA, Sapi B 10.0 EA]", str(db.getAllDetailProductInv("INV1"),
                p -> p.getArktx() + " " + p.getLfimg() + " " + p.getMeins()));
        // One entry for each distinct update time.
        assertEquals("[D1, D2]", str(db.getAllDateINV(), Date_INV::getDate_time));

        db.deleteTableInv();
        assertEquals(0, db.getCountInv());
    }

    @Test
    public void tukarFakturAgesFromEdatBelow3_3to7_above7AndCountsInvoicesPerCustomer() {
        db.addTukarFaktur(tf(1, "DO1", "INV1", "K1", "Toko Maju", "Sapi A", 2, "D1"));
        db.addTukarFaktur(tf(2, "DO1", "INV1", "K1", "Toko Maju", "Sapi B", 2, "D1"));
        // Age 3 is the lower end of the middle bucket here, whereas for invoices the first bucket
        // runs up to 4.
        db.addTukarFaktur(tf(3, "DO2", "INV2", "K1", "Toko Maju", "Sapi A", 3, "D1"));
        db.addTukarFaktur(tf(4, "DO3", "INV3", "K1", "Toko Maju", "Sapi A", 8, "D1"));
        db.addTukarFaktur(tf(5, "DO4", "INV4", "K2", "Budi Jaya", "Sapi A", 7, "D2"));

        // DO1 at 2 days is below 3; DO2 at 3 and DO4 at 7 fall in 3 to 7; DO3 at 8 is above 7,
        // giving 1/2/1.
        assertEquals("[S1 Plant S1 1/2/1]", str(db.getAllTF_shp(),
                s -> s.getVstel() + " " + s.getVtext() + " " + s.getUmur1() + "/" + s.getUmur2() + "/" + s.getUmur3()));
        // Only S1 exists, so the sums equal that plant's buckets; the count is five rows,
        // including both of DO1's lines.
        assertEquals("1 2 1 5", db.getSum1TF() + " " + db.getSum2TF() + " " + db.getSum3TF() + " " + db.getCountTF());
        // K1's oldest document is DO3 at 8 days, and the column shows its invoice number, INV3.
        assertEquals("[K1 Toko Maju 3 INV3 8 1/1/1, K2 Budi Jaya 1 INV4 7 0/1/0]", str(db.getAllKunagTF("S1"),
                k -> k.getKunag() + " " + k.getName12() + " " + k.getJmldo() + " " + k.getVbelnmx() + " " + k.getMaxumur()
                        + " " + k.getUmur1() + "/" + k.getUmur2() + "/" + k.getUmur3()));
        assertEquals("[K2 1 7]", str(db.getAllKunagTFBaseOnSearch("budi", "S1"), k -> k.getKunag() + " " + k.getJmldo() + " " + k.getMaxumur()));
        // Each detail carries its DO, age, invoice and EDAT, and the EDAT equals day() of the same
        // age.
        assertEquals("[DO1:2:INV1:" + day(2) + ", DO2:3:INV2:" + day(3) + ", DO3:8:INV3:" + day(8) + "]", str(db.getAllDetailTF("K1", "S1"),
                d -> d.getVbeln() + ":" + d.getUmur() + ":" + d.getVbeln_inv() + ":" + d.getEdat()));
        assertEquals("[Sapi A 10.0 EA, Sapi B 10.0 EA]", str(db.getAllDetailProductTF("DO1"),
                p -> p.getArktx() + " " + p.getLfimg() + " " + p.getMeins()));
        assertEquals("[D1, D2]", str(db.getAllDateTF(), Date_TF::getDate_time));

        db.deleteTableTF();
        assertEquals(0, db.getCountTF());
    }

    @Test
    public void arIsDueFromTodayOnAndOverdueBeforeInMillionsPerCustomer() {
        // Amounts are stored as strings; the per-customer due and overdue totals come back in
        // millions, e.g. C2's single 2100000 gives 2.
        db.addAr_performance(ar(1, "C1", "PT Satu", "Z1", "KW1", "2600000", day(0), "D1"));
        db.addAr_performance(ar(2, "C1", "PT Satu", "Z2", "KW1", "1300000", day(-1), "D1"));
        db.addAr_performance(ar(3, "C1", "PT Satu", "Z3", "KW2", "1400000", day(1), "D1"));
        db.addAr_performance(ar(4, "C2", "CV Dua", "Z4", "KW3", "2100000", day(1), "D2"));

        // C1 has three rows and C2 one; C2 has no due rows, so its due total comes back null
        // rather than 0.
        assertEquals("[C1 PT Satu 3 4 1, C2 CV Dua 1 null 2]", str(db.getAllKunagAR(),
                k -> k.getKunnr() + " " + k.getName1() + " " + k.getJml() + " " + k.getDue() + " " + k.getOverdue()));
        assertEquals("[C1 3 2 1]", str(db.getAllKunagARBaseOnSearch("satu"),
                k -> k.getKunnr() + " " + k.getJml() + " " + k.getDue() + " " + k.getOverdue()));
        List<DetailAR> detail = db.getAllDetailAR("C1");
        assertEquals("[Z1, Z3, Z2]", str(detail, DetailAR::getZounr));
        DetailAR d = detail.get(0);
        // Every field of the first detail row comes back as Rows.ar stored it.
        assertEquals("Z1 " + day(40) + " KW1 F1 N1 " + day(35) + " R1 2600000 30 " + day(0) + " 0",
                String.join(" ", d.getZounr(), d.getBudat(), d.getKwino(), d.getFktkr(), d.getNotrm(), d.getDatbr(),
                        d.getRef(), d.getWrbtr(), d.getZbd1t(), d.getDudat(), d.getFlag()));
        // Only C1's rows with KW1 are returned, Z1 and Z2, which leaves out Z3 under KW2.
        assertEquals("[Z1 2600000, Z2 1300000]", str(db.getAllDetailInvoiceAR("KW1", "C1"), a -> a.getZounr() + " " + a.getWrbtr()));
        assertEquals(4, db.getCountAR());
        assertEquals("[D1, D2]", str(db.getAllDateAr(), Date_AR::getDate_time));

        db.deleteTableAR();
        assertEquals(0, db.getCountAR());
    }

    @Test
    public void usersAndProductsAreStoredOncePerIdAndFoundByName() {
        db.addMst_user(user(1, "Andi"));
        db.addMst_user(user(2, "Budi"));
        // Id 2 again: the first row stays and this one is dropped, as the count of 2 and the name
        // Budi show.
        db.addMst_user(user(2, "Dupe"));
        db.addProduct(product(1, "Sapi Brahman"));
        db.addProduct(product(2, "Pakan Konsentrat"));
        // The same holds for products: id 1 keeps "Sapi Brahman".
        db.addProduct(product(1, "Dupe"));

        assertEquals(2, db.getCountUser());
        assertEquals("[1 Andi andi pw 3 4 5 0812 6, 2 Budi budi pw 3 4 5 0812 6]", str(db.getAllUser(),
                u -> u.getId_user() + " " + u.getNama() + " " + u.getUsername() + " " + u.getPassword() + " " + u.getId_departemen()
                        + " " + u.getId_wilayah() + " " + u.getId_karyawan() + " " + u.getNo_hp() + " " + u.getId_role()));
        assertEquals("[1 Sapi Brahman, 2 Pakan Konsentrat]", str(db.getAllProduct(), p -> p.getId_product() + " " + p.getNama_product()));
        // "sapi" matches "Sapi Brahman" regardless of case and does not match the other product.
        assertEquals("[1 Sapi Brahman]", str(db.getAllProductBaseOnSearch("sapi"), p -> p.getId_product() + " " + p.getNama_product()));

        db.deleteTableMSTUser();
        db.deleteTableProduct();
        assertEquals(0, db.getCountUser());
        // After the delete the product list is empty rather than null.
        assertEquals("[]", db.getAllProduct().toString());
    }

    @Test
    public void shippingPointAndKunagAddersStoreTheirRowsAndDeletesEmptyEveryTable() throws Exception {
        db.addDo_shp(new Do_shp("S1", "Plant S1", "1", "2", "3"));
        Invoice_shp i = new Invoice_shp();
        i.setVstel("S2");
        i.setUmur3("9");
        // Invoice and TF shipping points land in the do_shp table too, as the raw query below
        // shows.
        db.addInv_shp(i);
        Tukar_faktur_shp t = new Tukar_faktur_shp();
        t.setVstel("S3");
        t.setUmur1("4");
        db.addTf_shp(t);
        Kunag k = new Kunag();
        k.setKunag("K1");
        db.addKunag(k);
        db.addDo(doRow(1, "DO1", 1));
        // The row carries every field of a DOF status record, each set to x; only the row count is
        // checked.
        JSONObject dof = new JSONObject().put("id_dof", "1");
        for (String key : new String[]{"STAT", "PLNAREA", "TKNUM", "LOTID", "ARRVDAT", "TRAFDAT", "PENLOC", "PENROW",
                "DTEIN", "DOF", "WOF", "HEAD", "DATE_UPDATE", "ID_STATUS"}) {
            dof.put(key, "x");
        }
        db.addDOF_status(new JSONArray().put(dof));

        // Fields left unset on the Invoice_shp and Tukar_faktur_shp objects read back as null,
        // e.g. S2 has only umur3 9.
        assertEquals("[S1 Plant S1 1/2/3, S2 null null/null/9, S3 null 4/null/null]", doShp());
        assertEquals("1 1 1", db.getCountKunag() + " " + db.getCountDo() + " " + db.getCountDof());

        db.deleteTableDoShp();
        db.deleteTableKunag();
        db.deleteTableDo();
        db.deleteTableDof();
        assertEquals("[]", doShp());
        assertEquals("0 0 0", db.getCountKunag() + " " + db.getCountDo() + " " + db.getCountDof());
    }

    private String doShp() {
        List<String> rows = new ArrayList<>();
        // Reads do_shp directly with SQL, ordered by vstel so the rows compare in a fixed order;
        // null columns print as "null".
        Cursor c = db.getReadableDatabase().rawQuery("SELECT vstel,vtext,umur1,umur2,umur3 FROM do_shp ORDER BY vstel", null);
        while (c.moveToNext()) {
            rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + "/" + c.getString(3) + "/" + c.getString(4));
        }
        c.close();
        return rows.toString();
    }

    /**
     * Flattens a KunagInv into customer, name, document count, oldest document, its age and the
     * three bucket counts.
     */
    private static String kunag(KunagInv k) {
        return k.getKunag() + " " + k.getName12() + " " + k.getJmldo() + " " + k.getVbelnmx() + " " + k.getMaxumur()
                + " " + k.getUmur1() + "/" + k.getUmur2() + "/" + k.getUmur3();
    }

    /**
     * The username is the lower-cased name, and the other ids and the phone are fixed, so rows
     * differ only by id and name.
     */
    private static MstUser user(int id, String nama) {
        MstUser u = new MstUser();
        u.setId_user(id);
        u.setNama(nama);
        u.setUsername(nama.toLowerCase());
        u.setPassword("pw");
        u.setId_departemen(3);
        u.setId_wilayah(4);
        u.setId_karyawan(5);
        u.setNo_hp("0812");
        u.setId_role(6);
        return u;
    }

    private static Product product(int id, String nama) {
        Product p = new Product();
        p.setId_product(id);
        p.setNama_product(nama);
        return p;
    }
}
