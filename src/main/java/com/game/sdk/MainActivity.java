/*
 * Launch activity that shows the main layout and then starts the native SDK, passing this
 * activity, the value 2 and a listener whose callbacks are empty.
 */
package com.game.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.game.sdk.so.NativeListener;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		//初始化
		SdkNativeApi.init(MainActivity.this, 2, new NativeListener() {
            public void onSuccess() {
			}

			public void onFail(int code, String msg) {
			}
            });
    }


}
