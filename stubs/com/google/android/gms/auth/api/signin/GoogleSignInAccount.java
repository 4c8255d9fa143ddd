// Stand-in for Google sign-in (a sign-in service): the signed-in account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String serverAuthCode;

    GoogleSignInAccount(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
