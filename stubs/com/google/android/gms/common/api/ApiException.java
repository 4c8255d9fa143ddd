// Stand-in for Google sign-in (a sign-in service): a sign-in that failed or was cancelled.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
