/*
 * Checks the export of DO_Gantung_Activity end to end under Robolectric: openWithRows seeds the
 * database and opens the screen, the export button is clicked, and the main looper is drained. The
 * first test reads each written .xls back with Apache POI through sheet and checks the chooser
 * intent that mails the four files. The second puts a plain file where the Backup folder goes and
 * checks that the failure's message reaches a snackbar and that no activity starts. Both tests
 * work on the same backup folder under external storage.
 */
package com.android.ar.dof.fragment;

import static com.android.ar.dof.database.Rows.ar;
import static com.android.ar.dof.database.Rows.day;
import static com.android.ar.dof.database.Rows.doRow;
import static com.android.ar.dof.database.Rows.inv;
import static com.android.ar.dof.database.Rows.tf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ar.dof.R;
import com.android.ar.dof.TestServer;
import com.android.ar.dof.database.DatabaseHandler;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DO_Gantung_ActivityExportTest {

    /** Points the downloads these screens start on open at 127.0.0.1, where nothing is served. */
    @Rule
    public TestServer server = new TestServer();

    /**
     * The header shared by the do_gantung and invoice_pending sheets; the assertions append its
     * last column, sname, after the trailing comma.
     */
    private static final String PENDING = "id,vbeln,posnr,lfdat,wadat_ist,bldat,vstel,vtext,kunnr,name,kunag,name1,matnr,arktx,lfimg,meins,stats,date_time,";

    private final File backup = new File(Environment.getExternalStorageDirectory(), "Backup");

    @Test
    public void exportWritesTheFourTablesAndOpensTheEmailChooser() throws Exception {
        DO_Gantung_Activity activity = openWithRows();

        activity.findViewById(R.id.btn_export).performClick();
        // Runs what is queued on the main looper, so whatever the click posted there has finished
        // before the files and intents are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Each string is the header, then id, vbeln and posnr per record, so DO1 before DO2 also
        // checks the sheet's row order.
        assertEquals(PENDING + "sname|1,DO1,10|2,DO2,10", sheet("DO.xls", "do_gantung"));
        assertEquals(PENDING + "sname|1,INV1,10|2,INV2,10", sheet("INV.xls", "invoice_pending"));
        // tf_pending holds the single DO1 row; its header has no sname but adds vbeln_inv,
        // fkdat_inv and edat.
        assertEquals("id,vbeln,posnr,lfdat,wadat_ist,bldat,vstel,vtext,kunnr,name,kunag,name1,matnr,arktx,lfimg,meins,"
                + "vbeln_inv,fkdat_inv,stats,date_time,edat|1,DO1,10", sheet("TF.xls", "tf_pending"));
        assertEquals("id,kunnr,name1,zounr,belnr,gjahr,budat,xblnr,blart,wrbtr,zterm,zbd1t,kwino,fktkr,notrm,datbr,"
                + "dudat,ref,date_time,flag|1,C1,PT Satu|2,C2,CV Dua", sheet("AR.xls", "ar_perf"));

        // The export starts a chooser whose EXTRA_INTENT is the actual send, which carries the
        // attachments.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("Export Data G-Easy Mobile", send.getStringExtra(Intent.EXTRA_SUBJECT));
        List<String> names = new ArrayList<>();
        for (Uri u : send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            names.add(u.getPath());
        }
        // Attachments are compared by path and by order: DO, INV, TF, then AR, each inside backup.
        assertEquals(Arrays.asList(new File(backup, "DO.xls").getPath(), new File(backup, "INV.xls").getPath(),
                new File(backup, "TF.xls").getPath(), new File(backup, "AR.xls").getPath()), names);
    }

    @Test
    public void anExportErrorShowsItsMessageInASnackbarAndSendsNothing() throws Exception {
        // A plain file where the Backup folder belongs: onCreate sees that it exists, and DO.xls
        // cannot be written into it.
        backup.getParentFile().mkdirs();
        backup.createNewFile();
        DO_Gantung_Activity activity = openWithRows();

        activity.findViewById(R.id.btn_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = new ArrayList<>();
        snackbarTexts(activity.getWindow().getDecorView(), shown);
        // Exactly one snackbar text is expected, the failed write's message: the DO.xls path
        // followed by (Not a directory).
        assertEquals("[" + new File(backup, "DO.xls").getPath() + " (Not a directory)]", shown.toString());
        // No chooser follows a failed export.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private DO_Gantung_Activity openWithRows() {
        // Rows go in before the activity is built, so the onCreate that setup runs already sees
        // them; ages differ per row, but the sheets compare only id, vbeln and posnr.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addDo(doRow(1, "DO1", 1));
        db.addDo(doRow(2, "DO2", 4));
        db.addInvoice(inv(1, "INV1", "S1", "K1", "Toko Maju", "Sapi", 2, "D1"));
        db.addInvoice(inv(2, "INV2", "S1", "K1", "Toko Maju", "Sapi", 6, "D1"));
        db.addTukarFaktur(tf(1, "DO1", "INV1", "K1", "Toko Maju", "Sapi", 2, "D1"));
        db.addAr_performance(ar(1, "C1", "PT Satu", "Z1", "KW1", "2600000", day(0), "D1"));
        db.addAr_performance(ar(2, "C2", "CV Dua", "Z2", "KW2", "900000", day(1), "D1"));
        return Robolectric.buildActivity(DO_Gantung_Activity.class).setup().get();
    }

    /** The sheet's header row, then the first three cells of each record; rows split by '|'. */
    private String sheet(String file, String table) throws Exception {
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(new File(backup, file)))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals(table, sheet.getSheetName());
            List<String> rows = new ArrayList<>();
            for (Row row : sheet) {
                List<String> cells = new ArrayList<>();
                // The header row, row 0, is read to its last cell and each record only to column
                // 3; getStringCellValue requires every cell read here to be a text cell.
                for (int c = 0; c < (row.getRowNum() == 0 ? row.getLastCellNum() : 3); c++) {
                    cells.add(row.getCell(c).getStringCellValue());
                }
                rows.add(String.join(",", cells));
            }
            return String.join("|", rows);
        }
    }

    private static void snackbarTexts(View view, List<String> out) {
        // Walks the whole view tree depth first and collects, in tree order, the text of every
        // view whose id is snackbar_text.
        if (view.getId() == R.id.snackbar_text) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                snackbarTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
