/*
 * Handles Firebase instance-ID token refreshes by writing the new token under the key "token" in
 * the private preferences file "gglc". act is set inside onTokenRefresh and must be set before
 * saveToken runs, since the preferences are opened through it.
 */
package com.android.ar.dof;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class GettingDeviceTokenService extends FirebaseInstanceIdService {

    private Context act;


    @Override
    public void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // The token itself is not logged, only whether one was received
        Log.d("Device Token :", refreshedToken != null ? "received" : "null");

        // Needed before saveToken, because getSharedPrefereces dereferences act; if this is
        // skipped, that call throws a NullPointerException.
        act=this;
        saveToken(refreshedToken);
    }

    private SharedPreferences getSharedPrefereces()
    {
        return act.getSharedPreferences("gglc",Context.MODE_PRIVATE);
    }

    public void saveToken(String refreshedToken)
    {
        SharedPreferences.Editor localEditor = getSharedPrefereces().edit();
        localEditor.putString("token", refreshedToken);
        // commit performs the write synchronously, so the token is persisted before onTokenRefresh
        // finishes.
        localEditor.commit();

    }

}
