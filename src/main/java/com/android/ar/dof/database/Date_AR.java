package com.android.ar.dof.database;

/**
 * The same fields as Date_DOF.
 */
public class Date_AR extends Date_DOF {
}
