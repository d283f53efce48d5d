package com.android.ar.dof.home_menu;

import android.support.v7.app.AppCompatActivity;

/**
 * Only its simple name is used, as the log tag of the database and detail screens.
 */
public class IconTextTabsActivity extends AppCompatActivity {
}
