/*
 * Provides a JUnit rule that runs a local DataServer from a temporary folder for one test and
 * stores its base URL in the app's preferences, plus helpers the screen tests share. Tests call
 * serve to write one JSON answer file per PHP script name and build the payloads with dof, item
 * and body. They open screens with open, then use waitUntil, awaitMessage, messages and rows to
 * idle the main looper and read back dialogs and list rows. Payload dates are counted back from
 * today in UTC, so age-based results stay the same on whatever day the tests run.
 */
package com.android.ar.dof;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ar.dof.navigation.AppVar;

import dataserver.DataServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** Runs the stand-in data server on 127.0.0.1 for one test and points the app's setting at it. */
public class TestServer extends ExternalResource {

    /**
     * The server's answer files live here; serve writes into it.
     */
    public File folder;
    public DataServer server;

    @Override
    protected void before() throws Throwable {
        folder = Files.createTempDirectory("dataserver").toFile();
        server = new DataServer(folder, 0);
        // The URL is stored before any screen starts, so every download in the test goes to this
        // server.
        pointAppAt(server.getBaseUrl());
    }

    @Override
    protected void after() {
        // ExternalResource calls this even when the test failed, so the server is stopped after
        // every test.
        server.stop();
    }

    public static void pointAppAt(String baseUrl) {
        // commit() writes synchronously, so the setting can be read as soon as this returns.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppVar.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(AppVar.SHARED_PREFERENCES_URL_SERVER, baseUrl).commit();
    }

    /** Serves body as the answer of script (get_do.php or get_dof_fattenings.php); null serves 404. */
    public void serve(String script, String body) throws Exception {
        // The script name maps to a file by swapping the extension, e.g. get_do.php becomes
        // get_do.json in the folder.
        File file = new File(folder, script.replace(".php", ".json"));
        if (body == null) {
            file.delete();
        } else {
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Opens screen with its download held back until setup is done: the screen's reads on the main
     * thread and the download's writes share one database handle, which each closes after use.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        CountDownLatch setUp = new CountDownLatch(1);
        // This task holds the serial executor until the latch opens; AsyncTasks started with
        // execute() during setup queue behind it and run only after setup returns.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                setUp.await();
            } catch (InterruptedException ignored) {
            }
        });
        try {
            return Robolectric.buildActivity(screen, intent).setup().get();
        } finally {
            // Counting down in finally releases the executor even when setup throws, so later work
            // on the serial executor is not left blocked.
            setUp.countDown();
        }
    }

    public static String daysAgo(int days) {
        // Returns an ISO-8601 date string; a negative argument gives a date in the future.
        return LocalDate.now(ZoneOffset.UTC).minusDays(days).toString();
    }

    /** A dof_status row as get_dof_fattenings.php sends it. */
    public static JSONObject dof(int id, String stat, String plnarea, String lot, String penrow, int dof, int head,
                                 String date, String idStatus) throws Exception {
        // All three dates are set to dof days back, and WOF is dof divided by 7 rounded down, e.g.
        // dof 120 gives WOF 17 and dof 30 gives 4; every value is sent as a string.
        return new JSONObject().put("id_dof", String.valueOf(id)).put("STAT", stat).put("PLNAREA", plnarea)
                .put("TKNUM", "T" + id).put("LOTID", lot).put("ARRVDAT", daysAgo(dof)).put("TRAFDAT", daysAgo(dof))
                .put("PENLOC", "P").put("PENROW", penrow).put("DTEIN", daysAgo(dof)).put("DOF", String.valueOf(dof))
                .put("WOF", String.valueOf(dof / 7)).put("HEAD", String.valueOf(head)).put("DATE_UPDATE", date)
                .put("ID_STATUS", idStatus);
    }

    /** A do_gantung item as get_do.php sends it. */
    public static JSONObject item(int id, String vbeln, int age, String vstel, String vtext, String kunag, String name1,
                                  String arktx, String lfimg) throws Exception {
        // The three dates are age days back; KUNNR and NAME are derived from kunag and name1, e.g.
        // kunag C1 gives KUNNR SC1.
        return new JSONObject().put("id", String.valueOf(id)).put("VBELN", vbeln).put("POSNR", "10")
                .put("LFDAT", daysAgo(age)).put("WADAT_IST", daysAgo(age)).put("BLDAT", daysAgo(age))
                .put("VSTEL", vstel).put("VTEXT", vtext).put("KUNNR", "S" + kunag).put("NAME", "Ship " + name1)
                .put("KUNAG", kunag).put("NAME1", name1).put("MATNR", "M1").put("ARKTX", arktx).put("LFIMG", lfimg)
                .put("MEINS", "KG").put("SNAME", "Sales").put("STATS", "A").put("date_update", "17 Dec 2026 08:00");
    }

    public static String body(String key, JSONObject... rows) throws Exception {
        // Wraps the rows in an array under key, e.g. body("do", row) gives {"do":[row]}.
        return new JSONObject().put(key, new JSONArray(rows)).toString();
    }

    /** Idles the main looper until the condition holds: downloads answer on other threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with a 20 ms sleep, about ten seconds in all. When the condition
        // never holds, the loop just ends without failing, and the caller's assertion reports it.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs even when the condition already held, so the main looper also
        // processes whatever the finished work posted to it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages of every alert dialog shown so far, oldest first. */
    public static List<String> messages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only support-library AlertDialogs are read; any other shown dialog is skipped.
            if (dialog instanceof AlertDialog) {
                messages.add(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            }
        }
        return messages;
    }

    public static void awaitMessage(String message) throws InterruptedException {
        waitUntil(() -> messages().contains(message));
    }

    /** Each row of the list as the texts of the given views joined by "|". */
    public static List<String> rows(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A list without an adapter yields an empty result.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for every position, so rows
            // that would be off screen are read as well.
            View row = adapter.getView(i, null, list);
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                // The separator goes only between texts, e.g. two ids give "A|B".
                text.append(text.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }
}
