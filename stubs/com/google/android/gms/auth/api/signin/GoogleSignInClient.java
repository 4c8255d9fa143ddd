// Stand-in for Google sign-in (a sign-in service): gives the Intent of the sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.SIGN_IN").putExtra("server_client_id", options.serverClientId);
    }
}
