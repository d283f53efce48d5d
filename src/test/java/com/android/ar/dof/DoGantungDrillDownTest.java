/*
 * Seeds do_gantung through DatabaseHandler.addDo and then walks the screens under Robolectric,
 * from shipping point to customer to DO to its product dialog, and back out. Each add() call
 * writes one item row and derives lfdat, kunnr, name, matnr and sname from its arguments, so the
 * expected strings can be written by hand. Each screen is built from the intent the previous one
 * started, so extras pass along as they would on a device. The second test checks the age bucket
 * bounds on DatabaseHandler queries directly, with no screen involved.
 */
package com.android.ar.dof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ar.dof.database.DatabaseHandler;
import com.android.ar.dof.database.Do_gantung;
import com.android.ar.dof.database.Do_shp;
import com.android.ar.dof.database.Kunag;
import com.android.ar.dof.fragment.DO_Gantung_Activity;
import com.android.ar.dof.fragment.DetailDoActivity;
import com.android.ar.dof.fragment.Detail_DO_Gantung_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** DO_Gantung_Activity, the customers, DOs and product dialog its taps open, on do_gantung rows made here. */
@RunWith(RobolectricTestRunner.class)
public class DoGantungDrillDownTest {

    /** Points the downloads these screens start on open at 127.0.0.1, where nothing is served. */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Every row carries this date_time, and each screen's dateupdate must show it verbatim.
     */
    static final String DATE = "05 January 2026 07:00 AM";

    /**
     * Writes one item row and returns the handler. lfdat is 2026-02- followed by vbeln from its
     * third character on, so 8003 gives 2026-02-03. bldat is age days back while wadat_ist stays
     * at 30, so age alone decides the bucket.
     */
    static DatabaseHandler add(int id, String vbeln, int age, String vstel, String vtext, String kunag, String name1,
                               String arktx, double lfimg, String meins) {
        // A new handler on each call; the second test shows the rows still build up in one
        // database.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addDo(new Do_gantung(id, vbeln, "10", "2026-02-" + vbeln.substring(2), TestServer.daysAgo(30), TestServer.daysAgo(age), vstel, vtext, "S" + kunag,
                "Ship " + name1, kunag, name1, "M" + id, arktx, lfimg, meins, "X", DATE, "Sales " + kunag));
        return db;
    }

    /**
     * Reads the listed views of each row, joined with |, as the expected strings show.
     */
    static List<String> rows(Activity a, int list, int... ids) {
        return TestServer.rows((ListView) a.findViewById(list), ids);
    }

    static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /**
     * Asserts which screen was started and builds it from that same intent, so its extras arrive;
     * setup() takes it through resume.
     */
    static Activity open(Activity from, Class<? extends Activity> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    /**
     * Clicks the view the adapter returns, so only a listener the adapter set on that row fires,
     * not the ListView's item-click listener.
     */
    static void tapRow(Activity a, int list, int i) {
        ListView l = a.findViewById(list);
        l.getAdapter().getView(i, null, l).performClick();
    }

    /**
     * The on-screen back button and the back key must both start up; onKeyDown must report the key
     * as handled and leave the screen finishing.
     */
    static void assertBack(Activity a, Class<? extends Activity> up) {
        a.findViewById(R.id.menuBackButton).performClick();
        assertEquals(up.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(up.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void shippingPointTapListsItsCustomersAgedInBuckets() {
        // Plant A holds DOs 8001 (age 1, two items), 8002 and 8004 (age 5) and 8003 (age 10).
        // Buckets count DOs, not items, so Plant A reads 1|2|1. Plant B's only DO, 8005, is age 0.
        add(1, "8001", 1, "V001", "Plant A", "K1", "Alpha Farm", "Feed A", 10, "KG");
        add(2, "8001", 1, "V001", "Plant A", "K1", "Alpha Farm", "Feed B", 5, "SAK");
        add(3, "8002", 5, "V001", "Plant A", "K1", "Alpha Farm", "Feed C", 7, "KG");
        add(4, "8003", 10, "V001", "Plant A", "K1", "Alpha Farm", "Feed D", 2, "KG");
        add(5, "8004", 5, "V001", "Plant A", "K2", "Beta Ranch", "Feed E", 4, "KG");
        add(6, "8005", 0, "V002", "Plant B", "K1", "Alpha Farm", "Feed F", 1, "KG");
        Activity main = Robolectric.buildActivity(DO_Gantung_Activity.class).setup().get();
        assertEquals(DATE, text(main, R.id.dateupdate));
        // The header sums both plants: new 1+1, middle 2+0, old 1+0.
        assertEquals("2|2|1", text(main, R.id.umur1) + "|" + text(main, R.id.umur2) + "|" + text(main, R.id.umur3));
        assertEquals(Arrays.asList("Plant A|1|2|1", "Plant B|1|0|0"),
                rows(main, R.id.list, R.id.vtext, R.id.umur1, R.id.umur2, R.id.umur3));

        tapRow(main, R.id.list, 0);
        // The summary screen finishes itself when it starts the customer screen.
        assertTrue(main.isFinishing());
        Activity customers = open(main, Detail_DO_Gantung_Activity.class);
        int[] cols = {R.id.jmldo, R.id.name12, R.id.vbelnmx, R.id.maxumur, R.id.umur1, R.id.umur2, R.id.umur3};
        // Alpha Farm at Plant A has DOs 8001 to 8003, giving 3 DOs, highest number 8003, oldest
        // age 10 and one DO per bucket. Its 8005 is at Plant B and is left out.
        List<String> all = Arrays.asList("3|Alpha Farm|8003|10|1|1|1", "1|Beta Ranch|8004|5|0|1|0");
        assertEquals("Plant A", text(customers, R.id.vtext));
        assertEquals(DATE, text(customers, R.id.dateupdate));
        assertEquals(all, rows(customers, R.id.list_customer, cols));
        EditText search = customers.findViewById(R.id.search);
        // Lower-case text still finds Beta Ranch, so the filter ignores case.
        search.setText("beta");
        assertEquals(Arrays.asList("1|Beta Ranch|8004|5|0|1|0"), rows(customers, R.id.list_customer, cols));
        DofDrillDownTest.assertNoMatchHidesTheList(customers, search);
        // Clearing the box brings the full list back in its first order.
        search.setText("");
        assertEquals(all, rows(customers, R.id.list_customer, cols));

        tapRow(customers, R.id.list_customer, 0);
        Activity dos = open(customers, DetailDoActivity.class);
        assertEquals("Alpha Farm", text(dos, R.id.name12));
        assertEquals(DATE, text(dos, R.id.dateupdate));
        // One line per DO, not per item: 8001's two items become one line, umur equals the age
        // given to add(), and 8005 from Plant B is absent.
        assertEquals(Arrays.asList("8001|2026-02-01|1|Ship Alpha Farm|Sales K1", "8002|2026-02-02|5|Ship Alpha Farm|Sales K1",
                "8003|2026-02-03|10|Ship Alpha Farm|Sales K1"),
                rows(dos, R.id.list_do, R.id.vbeln, R.id.lfdat, R.id.umur, R.id.name_ship, R.id.sname));
        // These are the item columns of 8002's line; lfimg 7 shows as 7.0 because it is stored as
        // a double.
        assertEquals("Feed C|7.0|KG", rows(dos, R.id.list_do, R.id.arktx, R.id.lfimg, R.id.meins).get(1));

        tapRow(dos, R.id.list_do, 0);
        // Runs queued main-thread work before looking for the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog products = ShadowDialog.getLatestDialog();
        assertTrue(products.isShowing());
        ListView list = products.findViewById(R.id.list);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View r = list.getAdapter().getView(i, null, list);
            items.add(((TextView) r.findViewById(R.id.arktx)).getText() + "|" + ((TextView) r.findViewById(R.id.lfimg)).getText()
                    + "|" + ((TextView) r.findViewById(R.id.meins)).getText());
        }
        // Only the items of 8001 appear, in the order they were added, each with its own unit.
        assertEquals(Arrays.asList("Feed A|10.0|KG", "Feed B|5.0|SAK"), items);
        products.findViewById(R.id.close).performClick();
        assertFalse(products.isShowing());
        // Back goes from the DO list to customers, and from customers to the shipping-point
        // summary.
        assertBack(dos, Detail_DO_Gantung_Activity.class);
        assertBack(customers, DO_Gantung_Activity.class);
    }

    @Test
    public void agesBelow3AreNew3To7Middle8AndAboveOld() {
        // Ages 2, 3, 7 and 8 sit on each side of the bounds: below 3 is new, 3 to 7 is middle, 8
        // and above is old.
        String[] name = {"Two", "Three", "Seven", "Eight"};
        int[] age = {2, 3, 7, 8};
        DatabaseHandler db = null;
        // Each customer C2, C3, C7 and C8 gets one DO at V9, and db ends up as the last handler,
        // which sees all four rows.
        for (int i = 0; i < 4; i++) db = add(i + 1, "90" + i, age[i], "V9", "Plant Z", "C" + age[i], name[i], "F", 1, "KG");
        Do_shp shp = db.getAllDO_shp().get(0);
        // With V9 the only shipping point, its one summary row holds every count: 2 is new, 3 and
        // 7 are middle, 8 is old.
        assertEquals("1|2|1", shp.getUmur1() + "|" + shp.getUmur2() + "|" + shp.getUmur3());
        assertEquals("1|2|1", db.getSum1() + "|" + db.getSum2() + "|" + db.getSum3());
        List<String> buckets = new ArrayList<>();
        // maxumur is each customer's single DO age, and sorting makes the check independent of the
        // query's order.
        for (Kunag k : db.getAllKunag("V9")) buckets.add(k.getName12() + " " + k.getMaxumur() + " " + k.getUmur1() + k.getUmur2() + k.getUmur3());
        buckets.sort(null);
        assertEquals(Arrays.asList("Eight 8 001", "Seven 7 010", "Three 3 010", "Two 2 100"), buckets);
        buckets.clear();
        // "e" finds Seven and Three, and Eight only by ignoring case; Two has no e and is left
        // out.
        for (Kunag k : db.getAllKunagBaseOnSearch("e", "V9")) buckets.add(k.getName12() + " " + k.getUmur1() + k.getUmur2() + k.getUmur3());
        buckets.sort(null);
        assertEquals(Arrays.asList("Eight 001", "Seven 010", "Three 010"), buckets);
    }
}
