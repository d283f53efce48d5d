/*
 * Tests the DOF and DO downloads: each test makes TestServer serve a JSON body per script, opens
 * DOF_Activity, DOF_Activity_notif or DO_Gantung_Activity, and waits on the messages the screens
 * show before reading list rows, total views and table counts. DONE is counted rather than just
 * awaited, because it repeats once per successful download. The cases cover the download on open
 * and on the sync button, bodies that fail in different ways, skipping a body identical to the
 * previous one, and a DO and a DOF sync running at once.
 */
package com.android.ar.dof.fragment;

import static com.android.ar.dof.TestServer.awaitMessage;
import static com.android.ar.dof.TestServer.body;
import static com.android.ar.dof.TestServer.dof;
import static com.android.ar.dof.TestServer.item;
import static com.android.ar.dof.TestServer.messages;
import static com.android.ar.dof.TestServer.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ar.dof.R;
import com.android.ar.dof.TestServer;
import com.android.ar.dof.database.DatabaseHandler;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The three downloads, served by the stand-in data server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Shown once per successful download; waiting on its count picks out the n-th finished sync.
     */
    private static final String DONE = "Data berhasil diperbarui..";

    @Rule
    public TestServer server = new TestServer();

    /**
     * Reads the same database the screens fill, to check how many rows each download left.
     */
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    private static String fourStatuses() throws Exception {
        // Six rows over four statuses; the seventh argument is what the summary sums, G01 rows
        // into umur1 and N01 rows into umur2, and 1200 checks the thousands separator.
        return body("dof",
                dof(1, "Red", "G01", "L1", "R1", 150, 10, "2026-12-17 07:00", "1"),
                dof(2, "Red", "N01", "L2", "R2", 140, 5, "2026-12-17 07:00", "1"),
                dof(3, "Yellow", "G01", "L3", "R3", 100, 1200, "2026-12-17 07:00", "2"),
                dof(4, "Green", "G01", "L4", "R4", 60, 7, "2026-12-17 07:00", "3"),
                dof(5, "No Status", "G01", "L5", "R5", 10, 3, "2026-12-17 07:00", "4"),
                dof(6, "No Status", "N01", "L6", "R6", 12, 2, "2026-12-17 07:00", "4"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> summary(Activity activity) {
        // Each list row as vtext, umur1, umur2 and total joined by |.
        return rows((ListView) activity.findViewById(R.id.list), R.id.vtext, R.id.umur1, R.id.umur2, R.id.total);
    }

    private static String last() {
        // The most recent message, for failures whose text is checked only by its start.
        return messages().get(messages().size() - 1);
    }

    private static List<String> totals(Activity activity) {
        return Arrays.asList(text(activity, R.id.umur1), text(activity, R.id.umur2), text(activity, R.id.umur3),
                text(activity, R.id.dateupdate));
    }

    @Test
    public void dofSummaryDownloadsOnOpenAndOnSync() throws Exception {
        server.serve("get_dof_fattenings.php", fourStatuses());
        Activity activity = Robolectric.buildActivity(DOF_Activity.class).setup().get();
        awaitMessage(DONE);

        // Red sums G01 10 and N01 5 into 10|5|15, Yellow's 1200 shows as 1,200, and No Status
        // gives 3|2|5.
        assertEquals(Arrays.asList("Red|10|5|15", "Yellow|1,200|0|1,200", "Green|7|0|7",
                "No Status|3|2|5"), summary(activity));
        // Across statuses G01 is 10+1200+7+3 = 1,220, N01 is 5+2 = 7, and all 1,227; dateupdate
        // shows the served date_time text.
        assertEquals(Arrays.asList("1,220", "7", "1,227", "2026-12-17 07:00"), totals(activity));

        // a field the server leaves null does not stop its row
        server.serve("get_dof_fattenings.php", body("dof", dof(9, "Green", "G01", "L9", "R9", 20, 4, "2026-12-18 07:00", "3")
                .put("TKNUM", JSONObject.NULL)));
        activity.findViewById(R.id.syn).performClick();
        // The first DONE is already there, so waiting for two marks the end of this sync.
        TestServer.waitUntil(() -> Collections.frequency(messages(), DONE) == 2);

        // A sync replaces rather than adds: only the new row is left, in the list and in the
        // table.
        assertEquals(Arrays.asList("Green|4|0|4"), summary(activity));
        assertEquals(Arrays.asList("4", "0", "4", "2026-12-18 07:00"), totals(activity));
        assertEquals(1, db.getCountDof());
    }

    @Test
    public void dofSummaryReportsEachFailedDownloadAndKeepsItsRows() throws Exception {
        server.serve("get_dof_fattenings.php", fourStatuses());
        Activity activity = Robolectric.buildActivity(DOF_Activity.class).setup().get();
        awaitMessage(DONE);

        // Each of the next three failures leaves its own message: no answer, a body without the
        // dof key, and a refused connection.
        server.serve("get_dof_fattenings.php", null);
        activity.findViewById(R.id.syn).performClick();
        awaitMessage("Server tidak merespond");

        server.serve("get_dof_fattenings.php", "{\"do\":[]}");
        activity.findViewById(R.id.syn).performClick();
        awaitMessage("Tidak dapat mengurai paket, info : org.json.JSONException: No value for dof");

        // A port that was bound and then closed has no listener, so the request fails with
        // ConnectException.
        ServerSocket closed = new ServerSocket(0);
        TestServer.pointAppAt("http://127.0.0.1:" + closed.getLocalPort() + "/");
        closed.close();
        activity.findViewById(R.id.syn).performClick();
        // Matched by prefix only, since just the exception's class name is asserted.
        TestServer.waitUntil(() -> last().startsWith("Galat saat download, "));
        assertTrue(last(), last().startsWith("Galat saat download, java.net.ConnectException"));

        // After the three failures the first download's six rows are still stored and its four
        // status rows still listed.
        assertEquals(6, db.getCountDof());
        assertEquals(4, summary(activity).size());

        TestServer.pointAppAt(server.server.getBaseUrl());
        // A non-number id_dof fails while parsing and is reported with the parse-failure prefix
        // and the NumberFormatException.
        server.serve("get_dof_fattenings.php", body("dof", dof(9, "Green", "G01", "L9", "R9", 20, 4, "2026-12-18 07:00", "3")
                .put("id_dof", "x")));
        activity.findViewById(R.id.syn).performClick();
        awaitMessage("Tidak dapat mengurai paket, info : java.lang.NumberFormatException: For input string: \"x\"");
    }

    @Test
    public void dofFromNotificationDownloadsOnOpenAndSkipsAnIdenticalBody() throws Exception {
        server.serve("get_dof_fattenings.php", fourStatuses());
        Activity first = TestServer.open(DOF_Activity_notif.class, null);
        awaitMessage(DONE);
        assertEquals(Arrays.asList("Red|10|5|15", "Yellow|1,200|0|1,200", "Green|7|0|7",
                "No Status|3|2|5"), summary(first));
        assertEquals(Arrays.asList("1,220", "7", "1,227", "2026-12-17 07:00"), totals(first));

        // the same body again is not inserted again: rows removed since then stay away
        db.deleteTableDof();
        // The same body again still ends in DONE but inserts nothing, so the emptied table stays
        // empty.
        TestServer.open(DOF_Activity_notif.class, null);
        TestServer.waitUntil(() -> Collections.frequency(messages(), DONE) == 2);
        assertEquals(0, db.getCountDof());

        server.serve("get_dof_fattenings.php", body("dof", dof(9, "Green", "G01", "L9", "R9", 20, 4, "2026-12-18 07:00", "3")));
        Activity changed = TestServer.open(DOF_Activity_notif.class, null);
        TestServer.waitUntil(() -> Collections.frequency(messages(), DONE) == 3);
        assertEquals(Arrays.asList("Green|4|0|4"), summary(changed));

        // a failed sync after a good one reports failure and keeps the rows
        server.serve("get_dof_fattenings.php", null);
        changed.findViewById(R.id.syn).performClick();
        // The notification screen reports a failed download and a URL not found, adds no DONE, and
        // keeps its list and its one row.
        awaitMessage(changed.getString(R.string.MSG_DLG_LABEL_DOWNLOAD_FAILED));
        assertTrue(messages().contains(changed.getString(R.string.MSG_DLG_LABEL_URL_NOT_FOUND)));
        assertEquals(3, Collections.frequency(messages(), DONE));
        assertEquals(Arrays.asList("Green|4|0|4"), summary(changed));
        assertEquals(1, db.getCountDof());

        server.serve("get_dof_fattenings.php", body("dof", dof(9, "Green", "G01", "L9", "R9", 20, 4, "2026-12-18 07:00", "3")
                .put("id_dof", "x")));
        changed.findViewById(R.id.syn).performClick();
        // Unlike DOF_Activity, this screen shows the bare exception text, without the
        // parse-failure prefix.
        awaitMessage("java.lang.NumberFormatException: For input string: \"x\"");
    }

    @Test
    public void doGantungDownloadsOnOpenAndOnSyncAndSkipsAnIdenticalBody() throws Exception {
        // Five items over four DO numbers; 800001 has two items, and the third argument decides
        // which age column each DO lands in.
        String items = body("do",
                item(1, "800001", 1, "V001", "Plant A", "C1", "Toko Satu", "Sapi", "2"),
                item(2, "800001", 1, "V001", "Plant A", "C1", "Toko Satu", "Pakan", "5"),
                item(3, "800002", 5, "V001", "Plant A", "C2", "Toko Dua", "Sapi", "1"),
                item(4, "800003", 10, "V001", "Plant A", "C1", "Toko Satu", "Sapi", "3"),
                item(5, "800004", 3, "V002", "Plant B", "C3", "Toko Tiga", "Sapi", "4"));
        server.serve("get_do.php", items);
        Activity activity = TestServer.open(DO_Gantung_Activity.class, null);
        awaitMessage(DONE);

        ListView list = (ListView) activity.findViewById(R.id.list);
        // Columns count DOs, not items: Plant A's two 800001 items count once in umur1, 800002
        // goes to umur2 and 800003 to umur3, while Plant B's 800004 is in umur2.
        assertEquals(Arrays.asList("Plant A|1|1|1", "Plant B|0|1|0"), rows(list, R.id.vtext, R.id.umur1, R.id.umur2, R.id.umur3));
        // Totals are 1, 2 and 1 DOs per column, with dateupdate in its own display format.
        assertEquals(Arrays.asList("1", "2", "1", "17 Dec 2026 08:00"), totals(activity));
        // The table keeps one row per item, so five rows for four DOs.
        assertEquals(5, db.getCountDo());

        // the same body again is not inserted again
        db.deleteTableDo();
        activity.findViewById(R.id.syn).performClick();
        TestServer.waitUntil(() -> Collections.frequency(messages(), DONE) == 2);
        assertEquals(0, db.getCountDo());

        server.serve("get_do.php", body("do", item(7, "800009", 8, "V002", "Plant B", "C3", "Toko Tiga", "Sapi", "1")));
        activity.findViewById(R.id.syn).performClick();
        TestServer.waitUntil(() -> Collections.frequency(messages(), DONE) == 3);
        // Third argument 8 puts 800009 in umur3, and the earlier rows are gone.
        assertEquals(Arrays.asList("Plant B|0|0|1"), rows(list, R.id.vtext, R.id.umur1, R.id.umur2, R.id.umur3));
        assertEquals(Arrays.asList("0", "0", "1", "17 Dec 2026 08:00"), totals(activity));

        server.serve("get_do.php", null);
        activity.findViewById(R.id.syn).performClick();
        awaitMessage(activity.getString(R.string.MSG_DLG_LABEL_DOWNLOAD_FAILED));
        assertTrue(messages().contains(activity.getString(R.string.MSG_DLG_LABEL_URL_NOT_FOUND)));
        assertEquals(3, Collections.frequency(messages(), DONE));
        assertEquals(Arrays.asList("Plant B|0|0|1"), rows(list, R.id.vtext, R.id.umur1, R.id.umur2, R.id.umur3));
        assertEquals(1, db.getCountDo());

        server.serve("get_do.php", body("do", item(8, "800010", 1, "V001", "Plant A", "C1", "Toko Satu", "Sapi", "2"),
                item(9, "800011", 1, "V001", "Plant A", "C1", "Toko Satu", "Sapi", "x")));
        activity.findViewById(R.id.syn).performClick();
        awaitMessage("java.lang.NumberFormatException: For input string: \"x\"");
        // The list ends with Plant A and one DO in umur1: the earlier Plant B row is gone, and
        // only one of the two new DOs counts.
        assertEquals(Arrays.asList("Plant A|1|0|0"), rows(list, R.id.vtext, R.id.umur1, R.id.umur2, R.id.umur3));
    }

    @Test
    public void dofAndDoSyncingTogetherKeepTheirOwnSameDataFlag() throws Exception {
        server.serve("get_dof_fattenings.php", fourStatuses());
        server.serve("get_do.php", body("do", item(1, "800001", 1, "V001", "Plant A", "C1", "Toko Satu", "Sapi", "2")));
        Activity dofScreen = TestServer.open(DOF_Activity_notif.class, null);
        awaitMessage(DONE);
        Activity doScreen = TestServer.open(DO_Gantung_Activity.class, null);
        TestServer.waitUntil(() -> Collections.frequency(messages(), DONE) == 2);

        // the DO body changes and the DOF body stays; the DOF download runs before the DO screen
        // reads what its own download found
        server.serve("get_do.php", body("do", item(2, "800002", 5, "V002", "Plant B", "C2", "Toko Dua", "Sapi", "1")));
        doScreen.findViewById(R.id.syn).performClick();
        dofScreen.findViewById(R.id.syn).performClick();
        // SERIAL_EXECUTOR runs one task at a time in the order given, so this countDown runs only
        // after everything queued on it before has finished.
        CountDownLatch both = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(both::countDown);
        both.await();
        // The two syncs each add one DONE, taking the count from two to four.
        TestServer.waitUntil(() -> Collections.frequency(messages(), DONE) == 4);

        // The DO screen still inserts its changed body while the DOF screen skips its unchanged
        // one, leaving one DO row and the six DOF rows.
        assertEquals(Arrays.asList("Plant B|0|1|0"), rows((ListView) doScreen.findViewById(R.id.list), R.id.vtext, R.id.umur1, R.id.umur2, R.id.umur3));
        assertEquals(1, db.getCountDo());
        assertEquals(6, db.getCountDof());
    }
}
