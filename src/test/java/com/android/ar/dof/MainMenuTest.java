/*
 * Starts the app from its launcher entry, taps both menu items, and checks that each opens its
 * screen and lists the rows the local data server returns. The server answers are written before
 * launch. Each screen then downloads them off the main thread, and the test idles the main looper
 * until the result shows.
 */
package com.android.ar.dof;

import static com.android.ar.dof.TestServer.body;
import static com.android.ar.dof.TestServer.dof;
import static com.android.ar.dof.TestServer.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.android.ar.dof.fragment.DOF_Activity;
import com.android.ar.dof.fragment.DO_Gantung_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The app's start: the launcher, its two entries and the screens they open, fed by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void launcherOpensTheDofAndDoGantungScreens() throws Exception {
        server.serve("get_dof_fattenings.php", body("dof",
                dof(1, "Red", "G01", "L1", "R1", 120, 10, "2026-12-17 07:00", "1"),
                dof(2, "Green", "G01", "L2", "R2", 30, 4, "2026-12-17 07:00", "3")));
        server.serve("get_do.php", body("do", item(1, "800001", 1, "V001", "Plant A", "C1", "Toko Satu", "Sapi", "2")));

        // The launcher activity is found through the package manager rather than named, so the
        // test follows whatever the manifest declares as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.android.ar.dof");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

        menu.findViewById(R.id.menu_dof).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call after the DO
        // gantung tap sees only that newer intent.
        Intent dofIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(DOF_Activity.class.getName(), dofIntent.getComponent().getClassName());
        Activity dofScreen = Robolectric.buildActivity(DOF_Activity.class, dofIntent).setup().get();
        // The list is read only after this message has been shown, which the test takes as the
        // sign that the downloaded rows are in place.
        TestServer.awaitMessage("Data berhasil diperbarui..");
        // Rows keep the served order: the "Red" row was served before the "Green" one.
        assertEquals(Arrays.asList("Red", "Green"), TestServer.rows((ListView) dofScreen.findViewById(R.id.list), R.id.vtext));

        menu.findViewById(R.id.menu_do_gantung).performClick();
        Intent doIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(DO_Gantung_Activity.class.getName(), doIntent.getComponent().getClassName());
        // Opened through TestServer.open so that this screen's download cannot run until its setup
        // has finished.
        Activity doScreen = TestServer.open(DO_Gantung_Activity.class, doIntent);
        TestServer.waitUntil(() -> ((ListView) doScreen.findViewById(R.id.list)).getAdapter() != null);
        assertEquals(Arrays.asList("Plant A"), TestServer.rows((ListView) doScreen.findViewById(R.id.list), R.id.vtext));
    }
}
