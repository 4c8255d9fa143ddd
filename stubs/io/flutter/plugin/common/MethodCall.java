// Stand-in for Flutter's MethodCall (the Flutter engine is the host): a method name and the
// arguments the Dart side sent, a HashMap for a map as Flutter's codec decodes it.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    private final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }
}
