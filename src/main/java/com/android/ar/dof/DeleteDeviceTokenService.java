/*
 * Receives Firebase instance-ID token refreshes and saves the current token under the key "token"
 * in the private preferences file "gglc". onTokenRefresh must assign act before calling saveToken,
 * because the preferences lookup goes through that field.
 */
package com.android.ar.dof;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class DeleteDeviceTokenService extends FirebaseInstanceIdService {

    private Context act;


    @Override
    public void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // The token itself is not logged, only whether one was received
        Log.d("Device Token :", refreshedToken != null ? "received" : "null");

        // Must come before saveToken; getSharedPrefereces reads act, so a call made before this
        // assignment would throw a NullPointerException.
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
        // commit writes synchronously, so the token is stored before onTokenRefresh returns.
        localEditor.commit();

    }

}
