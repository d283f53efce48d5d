package com.android.ar.dof.home_menu;

import android.support.v7.app.AppCompatActivity;

/**
 * Started by DO_Gantung_Activity.gotoSend1.
 */
public class Send1 extends AppCompatActivity {
}
