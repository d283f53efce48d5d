/*
 * Inflates main_menu and wires two of its views to start DOF_Activity and DO_Gantung_Activity. The
 * class keeps no state and puts no extras on either intent, so each screen opens on its own data.
 */
package com.android.ar.dof.home_menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.ar.dof.R;
import com.android.ar.dof.fragment.DOF_Activity;
import com.android.ar.dof.fragment.DO_Gantung_Activity;

/**
 * The app's start: the dashboard with the DOF and DO gantung entries.
 */
public class MainMenu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; without it they return null
        // and setting the listeners throws.
        setContentView(R.layout.main_menu);

        findViewById(R.id.menu_dof).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainMenu doesn't call finish() here, so it stays beneath the screen it starts.
                startActivity(new Intent(MainMenu.this, DOF_Activity.class));
            }
        });

        findViewById(R.id.menu_do_gantung).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainMenu.this, DO_Gantung_Activity.class));
            }
        });
    }
}
