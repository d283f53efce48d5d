/*
 * The constructor only forwards its arguments, and exportAllTablesINV passes invoice_pending to
 * exportTable, which reports through the listener.
 */
package com.android.ar.dof.navigation;

import android.content.Context;

/**
 * Exports the table invoice_pending, as SQLiteToExcel does.
 */
public class SQLiteToExcel1 extends SQLiteToExcel {

    public SQLiteToExcel1(Context context, String dataBaseName, String exportPath) {
        super(context, dataBaseName, exportPath);
    }

    public void exportAllTablesINV(String fileName, ExportListener listener) {
        exportTable("invoice_pending", fileName, listener);
    }
}
