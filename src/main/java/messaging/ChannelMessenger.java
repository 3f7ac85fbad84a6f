/*
 * Handlers are BiFunctions of method name and arguments, the shape that ScannerCallHandler
 * implements.
 */
package messaging;

import java.util.function.BiFunction;

/**
 * What a method channel talks through: calls to Dart go out by channel name, and calls from Dart
 * reach the handler registered for that name, which answers each with its result.
 */
public interface ChannelMessenger {
    void send(String channel, String method, Object arguments);

    void setHandler(String channel, BiFunction<String, Object, Object> handler);
}
