/*
 * The constructor only forwards its arguments, and exportAllTablesAR passes ar_perf to
 * exportTable, which reports through the listener.
 */
package com.android.ar.dof.navigation;

import android.content.Context;

/**
 * Exports the table ar_perf, as SQLiteToExcel does.
 */
public class SQLiteToExcel3 extends SQLiteToExcel {

    public SQLiteToExcel3(Context context, String dataBaseName, String exportPath) {
        super(context, dataBaseName, exportPath);
    }

    public void exportAllTablesAR(String fileName, ExportListener listener) {
        exportTable("ar_perf", fileName, listener);
    }
}
