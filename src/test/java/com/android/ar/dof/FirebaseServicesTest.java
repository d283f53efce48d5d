/*
 * Drives the app's Firebase services under Robolectric and checks what they leave behind: the
 * notification posted for a push message, and the instance token written to the "gglc"
 * preferences. Each service is created and sent one start command. The test then reads the result
 * from the notification manager or from the preferences.
 */
package com.android.ar.dof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.ar.dof.fragment.DOF_Activity_notif;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessagePostsTheAlertNotificationThatOpensTheDofScreen() {
        Intent push = new Intent().putExtra("message", "Lot 12 masuk status Red");
        Robolectric.buildService(FirebaseMessagingService.class, push).create().startCommand(0, 1);

        // The notification is looked up by id 0, so this check holds only while the service posts
        // the alert under that id.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Status DOF Sapi Fattening", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Lot 12 masuk status Red", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The sound is the raw alert resource addressed through the app package, so renaming
        // either one changes this URI.
        assertEquals("android.resource://com.android.ar.dof/" + R.raw.alert, n.sound.toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DOF_Activity_notif.class.getName(), tap.getComponent().getClassName());
        // Masking with the flag checks only that CLEAR_TOP is set; any other flags on the tap
        // intent do not affect the result.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void bothTokenServicesKeepTheInstanceTokenInGglcPreferences() {
        SharedPreferences gglc = app.getSharedPreferences("gglc", Context.MODE_PRIVATE);

        Robolectric.buildService(GettingDeviceTokenService.class).create().startCommand(0, 1);
        String token = gglc.getString("token", null);
        assertNotNull(token);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), token);

        // commit() clears synchronously, so the delete service starts from empty preferences and
        // any token found afterwards was written by it.
        gglc.edit().clear().commit();
        Robolectric.buildService(DeleteDeviceTokenService.class).create().startCommand(0, 1);
        assertEquals(token, gglc.getString("token", null));
    }
}
