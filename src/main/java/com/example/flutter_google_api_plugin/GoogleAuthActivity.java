/*
 * Runs the Google sign-in screen for FlutterGoogleApiPlugin. onCreate launches the sign-in intent
 * with request code 1001, and onActivityResult picks up that code. handleSignInResult then
 * extracts the server auth code, reports it through authCallback and finishes the activity. The
 * "appKey" extra is used as the client id for which the server auth code is requested.
 */
package com.example.flutter_google_api_plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleAuthActivity extends Activity {
    private static final String TAG = "GoogleAuthActivity";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            String appKey = getIntent().getStringExtra("appKey");
            // 1001 is the sign-in request code checked in onActivityResult
            initGoogle(this, appKey, 1001);
        } else {

            // Without an intent the activity just closes, and nothing is reported to Flutter.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: line 29");
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    public void initGoogle(Activity activity, String clientId, int requestId) {
        // requestServerAuthCode makes the signed-in account carry a one-time server auth code for
        // the given client id, and that code is what goes back to Flutter.
        activity.startActivityForResult(GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(clientId)
                .build()).getSignInIntent(), requestId);
    }

    private void handleSignInResult(@NonNull Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in did not succeed, and the catch then
            // reports failure with an empty code.
            GoogleSignInAccount googleSignInAccount = completedTask.getResult(ApiException.class);
            String authCode = googleSignInAccount.getServerAuthCode();
            FlutterGoogleApiPlugin.authCallback(true, authCode);
        } catch (ApiException e) {
            FlutterGoogleApiPlugin.authCallback(false, "");
            e.printStackTrace();
        } finally {
            // Closes the activity whichever branch ran, after Flutter has already been answered.
            finish();
        }
    }
}
