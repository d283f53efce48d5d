package com.android.ar.dof.model;

import android.support.design.widget.Snackbar;
import android.view.View;

public class Utils {
    public static void showSnackBar(View view, String message) {
        // -1 is Snackbar.LENGTH_SHORT, so the message shows only briefly.
        Snackbar.make(view, message, -1).show();
    }
}
