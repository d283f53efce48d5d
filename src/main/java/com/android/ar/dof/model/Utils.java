/*
 * Shows a short Snackbar, anchored to the given view, that displays the given message.
 */
package com.android.ar.dof.model;

import android.support.design.widget.Snackbar;
import android.view.View;

public class Utils {
    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
