package com.android.ar.dof.database;

/**
 * The same fields as Kunag.
 */
public class KunagInv extends Kunag {
}
