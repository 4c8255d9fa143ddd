// Stand-in for Google sign-in (a sign-in service): whoever plays the user answers the sign-in
// screen; an answer with a "server_auth_code" extra is a signed-in account, any other a failure.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String code = data == null ? null : data.getStringExtra("server_auth_code");
        if (code == null) {
            return new Task<>(null, new ApiException("sign-in failed or was cancelled"));
        }
        return new Task<>(new GoogleSignInAccount(code), null);
    }
}
