/*
 * Adds no fields and no behaviour: the one constructor forwards all nineteen values unchanged to
 * Do_gantung, so arguments must follow that constructor's order.
 */
package com.android.ar.dof.database;

/**
 * The same fields as Do_gantung, for invoice_pending.
 */
public class Invoice_pending extends Do_gantung {

    public Invoice_pending(int id, String vbeln, String posnr, String lfdat, String wadat_ist, String bldat, String vstel, String vtext, String kunnr, String name, String kunag, String name1, String matnr, String arktx, double lfimg, String meins, String stats, String date_time, String sname) {
        super(id, vbeln, posnr, lfdat, wadat_ist, bldat, vstel, vtext, kunnr, name, kunag, name1, matnr, arktx, lfimg, meins, stats, date_time, sname);
    }
}
