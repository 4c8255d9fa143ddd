// Stand-in for the Facebook SDK (a sign-in and share service, its libraries not served here): an
// error a login or share screen answered with.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
