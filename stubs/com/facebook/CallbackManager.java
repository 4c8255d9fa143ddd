// Stand-in for the Facebook SDK (a sign-in and share service, its libraries not served here): routes
// a screen's result to the callback registered for its request code. A result that carries an
// "error" extra is an error, RESULT_OK with data a success, anything else a cancel.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class CallbackManager {
    private final Map<Integer, BiConsumer<Integer, Intent>> callbacks = new HashMap<>();

    public <R> void registerCallback(int requestCode, FacebookCallback<R> callback, Function<Intent, R> toResult) {
        callbacks.put(requestCode, (resultCode, data) -> {
            String error = data == null ? null : data.getStringExtra("error");
            if (error != null) {
                callback.onError(new FacebookException(error));
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                callback.onSuccess(toResult.apply(data));
            } else {
                callback.onCancel();
            }
        });
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.accept(resultCode, data);
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
