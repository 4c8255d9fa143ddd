// Stand-in for Flutter's BinaryMessenger (the Flutter engine is the host): the engine's side
// keeps each channel's handler and delivers calls to it.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
