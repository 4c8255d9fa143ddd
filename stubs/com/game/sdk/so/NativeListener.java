// Stand-in for the game SDK's native layer (a native library not served anywhere): the listener
// that SdkNativeApi.init answers.
package com.game.sdk.so;

public interface NativeListener {
    void onSuccess();

    void onFail(int code, String msg);
}
