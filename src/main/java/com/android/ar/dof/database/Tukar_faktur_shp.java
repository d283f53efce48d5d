package com.android.ar.dof.database;

/**
 * The same fields as Do_shp.
 */
public class Tukar_faktur_shp extends Do_shp {
}
