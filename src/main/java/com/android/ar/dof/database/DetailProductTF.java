package com.android.ar.dof.database;

/**
 * The same fields as DetailProduct.
 */
public class DetailProductTF extends DetailProduct {
}
