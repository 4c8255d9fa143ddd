// Stand-in for Flutter's PluginRegistry (the Flutter engine is the host): the v1 Registrar that the
// engine hands to each plugin's registerWith.
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;

public interface PluginRegistry {
    interface Registrar {
        BinaryMessenger messenger();

        Context context();

        Activity activity();
    }
}
