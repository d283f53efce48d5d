/*
 * Callers build one exporter with a context, a database file name and a target folder, then call a
 * per-table method that passes a fixed table name to exportTable. exportTable opens the file
 * read-only, fills an HSSF workbook from a SELECT * cursor and writes it out. It reports through
 * ExportListener: onStart first, then onError if an Exception escapes, otherwise onCompleted.
 * Everything runs on the calling thread.
 */
package com.android.ar.dof.navigation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes one table of the app's database to an .xls file in the given folder: a sheet named after
 * the table, a header row of its column names and a row per record. SQLiteToExcel1, 2 and 3 only
 * name their own table.
 */
public class SQLiteToExcel {

    public interface ExportListener {
        void onStart();

        void onCompleted(String filePath);

        void onError(Exception e);
    }

    private Context context;
    /**
     * This is a name, not a path; exportTable resolves it with context.getDatabasePath.
     */
    private String dataBaseName;
    private String exportPath;

    public SQLiteToExcel(Context context, String dataBaseName, String exportPath) {
        this.context = context;
        this.dataBaseName = dataBaseName;
        this.exportPath = exportPath;
    }

    public void exportAllTablesDO(String fileName, ExportListener listener) {
        exportTable("do_gantung", fileName, listener);
    }

    /**
     * The table name is concatenated into the SQL and also used as the sheet name, so callers pass
     * fixed table names.
     */
    protected void exportTable(String table, String fileName, ExportListener listener) {
        listener.onStart();
        File file = new File(exportPath, fileName);
        try {
            // Without a create flag, a missing database file makes this throw, which ends in
            // onError.
            SQLiteDatabase database = SQLiteDatabase.openDatabase(
                    context.getDatabasePath(dataBaseName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            HSSFWorkbook workbook = new HSSFWorkbook();
            try {
                Sheet sheet = workbook.createSheet(table);
                Cursor cursor = database.rawQuery("SELECT * FROM " + table, null);
                Row header = sheet.createRow(0);
                for (int c = 0; c < cursor.getColumnCount(); c++) {
                    header.createCell(c).setCellValue(cursor.getColumnName(c));
                }
                while (cursor.moveToNext()) {
                    // Cursor positions start at 0 and row 0 holds the header, so the first record
                    // goes to sheet row 1. The .xls format caps a sheet at 65536 rows.
                    Row row = sheet.createRow(cursor.getPosition() + 1);
                    for (int c = 0; c < cursor.getColumnCount(); c++) {
                        // getString returns every column as text, so numeric columns are written
                        // as text cells.
                        row.createCell(c).setCellValue(cursor.getString(c));
                    }
                }
                cursor.close();
                // An existing file of the same name is overwritten, and a missing folder makes
                // this throw.
                FileOutputStream out = new FileOutputStream(file);
                workbook.write(out);
                out.close();
            } finally {
                workbook.close();
                database.close();
            }
        } catch (Exception e) {
            // The return stops onCompleted from also being called after a failure.
            listener.onError(e);
            return;
        }
        listener.onCompleted(file.getPath());
    }
}
