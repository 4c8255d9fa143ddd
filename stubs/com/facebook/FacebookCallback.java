// Stand-in for the Facebook SDK (a sign-in and share service, its libraries not served here): the
// outcome of a login or share screen.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
