/*
 * The constructor only forwards its arguments, and exportAllTablesTF passes tf_pending to
 * exportTable, which reports through the listener.
 */
package com.android.ar.dof.navigation;

import android.content.Context;

/**
 * Exports the table tf_pending, as SQLiteToExcel does.
 */
public class SQLiteToExcel2 extends SQLiteToExcel {

    public SQLiteToExcel2(Context context, String dataBaseName, String exportPath) {
        super(context, dataBaseName, exportPath);
    }

    public void exportAllTablesTF(String fileName, ExportListener listener) {
        exportTable("tf_pending", fileName, listener);
    }
}
