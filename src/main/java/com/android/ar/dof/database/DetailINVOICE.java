package com.android.ar.dof.database;

/**
 * The same fields as DetailDO.
 */
public class DetailINVOICE extends DetailDO {
}
