package com.android.ar.dof.database;

/**
 * The same fields as Do_shp.
 */
public class Invoice_shp extends Do_shp {
}
