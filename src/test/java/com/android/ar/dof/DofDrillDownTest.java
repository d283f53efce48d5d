/*
 * Seeds dof_status from JSON built here, then checks DOF_Activity's summary and each detail screen
 * it opens: header text, rows, HEAD subtotal, search and back navigation. fill() turns short
 * strings into JSON objects holding every key in k, and rows() renders list rows back into that
 * same spaced form, so the expected lists are just the constants. Eight fixed rows spread over
 * Red, Yellow, Green and No Status cover every screen. The last tests vary case, padding and
 * unknown statuses, and call getAllDOF_StatBaseOnSearch directly.
 */
package com.android.ar.dof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ar.dof.database.DOF_stat;
import com.android.ar.dof.database.DatabaseHandler;
import com.android.ar.dof.fragment.DOF_Activity;
import com.android.ar.dof.fragment.Detail_DOF_Activity;
import com.android.ar.dof.fragment.Detail_DOF_ActivityCell;
import com.android.ar.dof.fragment.Detail_DOF_ActivityCell1;
import com.android.ar.dof.fragment.Detail_DOF_ActivityCellAll;
import com.android.ar.dof.fragment.Detail_DOF_ActivityCellTot;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** DOF_Activity and the five detail screens its taps open, on dof_status rows made here. */
@RunWith(RobolectricTestRunner.class)
public class DofDrillDownTest {

    /** Points the downloads these screens start on open at 127.0.0.1, where nothing is served. */
    @Rule
    public TestServer server = new TestServer();

    /**
     * This is the DATE_UPDATE of every row, and each screen's dateupdate must match it.
     */
    static final String DATE = "05 Jan 2026 07:00";
    /**
     * Each constant reads PLNAREA LOTID PENROW DOF WOF HEAD. Subtotals add up HEAD: Red's A, B and
     * C give 10+5+7=22, and all eight rows give 56.
     */
    static final String A = "G01 LOT-A P01 120 17 10", B = "G01 LOT-B P02 90 13 5", C = "N01 LOT-C P03 100 14 7",
            D = "G01 LOT-D P04 80 11 20", E = "N01 LOT-E P05 60 9 4", H = "N01 LOT-H P08 70 10 6", F = "G01 LOT-F P06 30 4 3", G = "G01 LOT-G P07 10 1 1";

    // id, STAT, ID_STATUS, then the row as the detail lists show it: PLNAREA LOTID PENROW DOF WOF HEAD
    static DatabaseHandler fill(String... rows) throws Exception {
        JSONArray a = new JSONArray();
        for (String r : rows) {
            // A row splits on semicolons and its fourth field splits on spaces into the six shown
            // columns, so none of those values may contain a space or a semicolon.
            String[] s = r.split(";"), c = s[3].split(" ");
            // k and v are paired by index, so they must stay the same length; TKNUM through DTEIN
            // get fixed values.
            String[] k = {"id_dof", "STAT", "ID_STATUS", "PLNAREA", "LOTID", "PENROW", "DOF", "WOF", "HEAD",
                    "TKNUM", "ARRVDAT", "TRAFDAT", "PENLOC", "DTEIN", "DATE_UPDATE"};
            String[] v = {s[0], s[1], s[2], c[0], c[1], c[2], c[3], c[4], c[5], "T", "2025-09-01", "2025-09-02", "L", "2025-09-03", DATE};
            JSONObject o = new JSONObject();
            for (int i = 0; i < k.length; i++) o.put(k[i], v[i]);
            a.put(o);
        }
        // A fresh handler on the same database, so a second fill adds to the earlier rows, which
        // the search test relies on.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addDOF_status(a);
        return db;
    }

    static void fillAll() throws Exception {
        // Red gets A, B and C; Yellow gets D, E and H; Green gets F; No Status gets G. ID_STATUS
        // runs from 1 to 4 in that order.
        fill("1;Red;1;" + A, "2;Red;1;" + B, "3;Red;1;" + C, "4;Yellow;2;" + D, "5;Yellow;2;" + E,
                "6;Green;3;" + F, "7;No Status;4;" + G, "8;Yellow;2;" + H);
    }

    static View row(Activity a, int list, int i) {
        ListView l = a.findViewById(list);
        // Measures and lays out the list at a fixed size so getChildAt returns real, attached
        // rows; before layout a ListView has no children.
        l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 1080, 1920);
        return l.getChildAt(i);
    }

    static String text(View v, int id) {
        return String.valueOf(((TextView) v.findViewById(id)).getText());
    }

    static List<String> rows(Activity a) {
        ListView l = a.findViewById(R.id.list_customer);
        List<String> out = new ArrayList<>();
        int[] ids = {R.id.plnarea_, R.id.lotid_, R.id.penrow_, R.id.dof_, R.id.wof_, R.id.head_};
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Each row comes straight from the adapter, so no layout is needed here.
            View r = l.getAdapter().getView(i, null, l);
            StringBuilder b = new StringBuilder();
            // Puts a space between columns only, giving the same form as A to H.
            for (int id : ids) b.append(b.length() > 0 ? " " : "").append(text(r, id));
            out.add(b.toString());
        }
        return out;
    }

    /** Taps v on DOF_Activity, lets the 350 ms delay pass and opens the screen it starts. */
    static Activity tap(Activity from, View v, Class<?> expected) {
        v.performClick();
        // Waiting 400 ms clears the 350 ms delay; before the delay ends no intent has been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        // DOF_Activity finishes on each tap, so a test that needs it again must build a new one.
        assertTrue(from.isFinishing());
        return Robolectric.buildActivity(expected.asSubclass(Activity.class), i).setup().get();
    }

    static void assertBack(Activity a) {
        // Every detail screen goes back to DOF_Activity, both by the button and by the back key.
        a.findViewById(R.id.menuBackButton).performClick();
        assertEquals(DOF_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(DOF_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** Search text that matches nothing hides the list; a touch after keying lays it out again. */
    static void assertNoMatchHidesTheList(Activity a, EditText box) {
        ListView l = a.findViewById(R.id.list_customer);
        // Lays the list out before the search text changes.
        row(a, R.id.list_customer, 0);
        box.setText("zz");
        // Simulates the switch into touch mode; the INVISIBLE check comes after it.
        l.onTouchModeChanged(true);
        assertEquals(View.INVISIBLE, l.getVisibility());
    }

    /** Header, rows, subtotal, the search icon, a search, one that finds nothing, clearing it, and back. */
    static void assertScreen(Activity a, String stat, String subtot, List<String> all, String search, String found, String foundSub) {
        TextView vtext = a.findViewById(R.id.vtext);
        // A null stat expects no vtext view at all, as on the total screens that cover every
        // status.
        assertEquals(stat, vtext == null ? null : String.valueOf(vtext.getText()));
        assertEquals(DATE, text(a.getWindow().getDecorView(), R.id.dateupdate));
        assertEquals(all, rows(a));
        assertEquals(subtot, text(a.getWindow().getDecorView(), R.id.subtot));

        // searchlay starts hidden, and the search button shows it and hides itself.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.searchlay).getVisibility());
        a.findViewById(R.id.searchbt).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.searchlay).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.searchbt).getVisibility());
        EditText box = a.findViewById(R.id.search);
        box.setText(search);
        assertEquals(Arrays.asList(found), rows(a));
        assertEquals(foundSub, text(a.getWindow().getDecorView(), R.id.subtot));
        // After the list is hidden with zz, clearing the box must bring back every row and the
        // full subtotal.
        assertNoMatchHidesTheList(a, box);
        box.setText("");
        assertEquals(all, rows(a));
        assertEquals(subtot, text(a.getWindow().getDecorView(), R.id.subtot));
        assertBack(a);
    }

    static DOF_Activity summary() {
        // A new DOF_Activity taken through resume, showing whatever rows the fill calls left.
        return Robolectric.buildActivity(DOF_Activity.class).setup().get();
    }

    @Test
    public void rowTapOpensThatStatusGroupedByDofDescending() throws Exception {
        fillAll();
        DOF_Activity dof = summary();
        Activity a = tap(dof, row(dof, R.id.list, 0), Detail_DOF_Activity.class);
        // Row 0 is Red, listed by DOF descending as A 120, C 100, B 90; 22 is their HEAD sum.
        assertScreen(a, "Red", "22", Arrays.asList(A, C, B), "LOT-B", B, "5");
    }

    @Test
    public void g01CellOpensThatStatusInG01() throws Exception {
        fillAll();
        DOF_Activity dof = summary();
        // Red's umur1 cell keeps only G01 rows, A and B, giving 10+5=15; C is N01 and is left out.
        Activity a = tap(dof, row(dof, R.id.list, 0).findViewById(R.id.umur1), Detail_DOF_ActivityCell.class);
        assertScreen(a, "Red", "15", Arrays.asList(A, B), "P02", B, "5");
    }

    @Test
    public void n01CellOpensThatStatusInN01() throws Exception {
        fillAll();
        DOF_Activity dof = summary();
        // Row 1 is Yellow, and its umur2 cell keeps the N01 rows H (DOF 70) and E (60), giving
        // HEAD 6+4=10; D is G01 and is left out.
        Activity a = tap(dof, row(dof, R.id.list, 1).findViewById(R.id.umur2), Detail_DOF_ActivityCell1.class);
        assertScreen(a, "Yellow", "10", Arrays.asList(H, E), "LOT-E", E, "4");
    }

    @Test
    public void headerTotalsOpenG01AndN01OverEveryStatus() throws Exception {
        fillAll();
        DOF_Activity dof = summary();
        // The header umur1 takes the G01 rows of every status by DOF descending: A 120, B 90, D
        // 80, F 30, G 10, giving HEAD 10+5+20+3+1=39.
        Activity a = tap(dof, dof.findViewById(R.id.umur1), Detail_DOF_ActivityCellTot.class);
        assertScreen(a, null, "39", Arrays.asList(A, B, D, F, G), "LOT-D", D, "20");
        // The first summary finished on the tap, so a new one is built.
        dof = summary();
        a = tap(dof, dof.findViewById(R.id.umur2), Detail_DOF_ActivityCellTot.class);
        // N01 across all statuses is C 100, H 70 and E 60, giving HEAD 7+6+4=17.
        assertScreen(a, null, "17", Arrays.asList(C, H, E), "P03", C, "7");
    }

    @Test
    public void grandTotalOpensEveryRow() throws Exception {
        fillAll();
        DOF_Activity dof = summary();
        Activity a = tap(dof, dof.findViewById(R.id.umur3), Detail_DOF_ActivityCellAll.class);
        // Every row, grouped by status in ID_STATUS order and by DOF descending within each group:
        // Red A C B, Yellow D H E, Green F, No Status G.
        assertScreen(a, null, "56", Arrays.asList(A, C, B, D, H, E, F, G), "P05", E, "4");
    }

    @Test
    public void summaryRowsAreColouredByStatusWhateverItsCaseOrPadding() throws Exception {
        // The statuses differ in case and padding, and Blue is not a known status; its two rows
        // split into G01 (G) and N01 (C).
        fill("1;RED;1;" + A, "2; Yellow ;2;" + B, "3;green;3;" + D, "4;No Status;4;" + F, "5;Blue;5;" + G, "6;Blue;5;" + C);
        DOF_Activity dof = summary();
        // The shown text drops the padding around Yellow but keeps each status's case.
        String[] stat = {"RED", "Yellow", "green", "No Status", "Blue"};
        // The colour ignores case, and both No Status and the unknown Blue get #e5e5e5.
        String[] colour = {"#ff8a8a", "#ffff85", "#7aff7a", "#e5e5e5", "#e5e5e5"};
        // The cells hold HEAD sums, not row counts, for G01, N01 and both; Blue's G gives 1 and C
        // gives 7, for a total of 8.
        String[] cells = {"10 0 10", "5 0 5", "20 0 20", "3 0 3", "1 7 8"};
        for (int i = 0; i < stat.length; i++) {
            View r = row(dof, R.id.list, i);
            assertEquals(stat[i], text(r, R.id.vtext));
            assertEquals(cells[i], text(r, R.id.umur1) + " " + text(r, R.id.umur2) + " " + text(r, R.id.total));
            // The colour is read from the laid-out row's background, which must be a plain
            // ColorDrawable.
            assertEquals(Color.parseColor(colour[i]), ((ColorDrawable) r.findViewById(R.id.list_layout).getBackground()).getColor());
        }
        // The header sums are G01 10+5+20+3+1=39, N01 7 and all rows 46.
        assertEquals("39 7 46", text(dof.getWindow().getDecorView(), R.id.umur1) + " "
                + text(dof.getWindow().getDecorView(), R.id.umur2) + " " + text(dof.getWindow().getDecorView(), R.id.umur3));
    }

    static List<String> lots(List<DOF_stat> l) {
        List<String> out = new ArrayList<>();
        // Keeps the result order, so the assertions below check the order as well.
        for (DOF_stat s : l) out.add(s.getLotid());
        return out;
    }

    @Test
    public void searchMatchesPlantAreaFirstThenLotOrPenRowWithinTheStatus() throws Exception {
        fillAll();
        // Adds LN01 (Red, G01, DOF 50) and LOT-B2 (Yellow, pen row P03); the expected lots show
        // the first fill's rows are still there.
        DatabaseHandler db = fill("9;Red;1;G01 LN01 P09 50 7 2", "10;Yellow;2;G01 LOT-B2 P03 40 6 2");
        // N01 matches C's plant area, yet LN01, whose lot id contains N01, is not returned: a
        // plant-area hit stops the lot and pen-row search.
        assertEquals(Arrays.asList("LOT-C"), lots(db.getAllDOF_StatBaseOnSearch("N01", "Red")));
        // Lower-case g0 still matches G01, and results come by DOF: A 120, B 90, LN01 50.
        assertEquals(Arrays.asList("LOT-A", "LOT-B", "LN01"), lots(db.getAllDOF_StatBaseOnSearch("g0", "Red")));
        // LOT-B2 also contains LOT-B but is Yellow, so the status filter leaves it out.
        assertEquals(Arrays.asList("LOT-B"), lots(db.getAllDOF_StatBaseOnSearch("LOT-B", "Red")));
        // P03 is a pen row in both statuses, and only Red's C comes back.
        assertEquals(Arrays.asList("LOT-C"), lots(db.getAllDOF_StatBaseOnSearch("P03", "Red")));
        assertEquals(Arrays.asList(), lots(db.getAllDOF_StatBaseOnSearch("zz", "Red")));
    }
}
