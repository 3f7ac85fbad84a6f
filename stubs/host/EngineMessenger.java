// Stands in for the Flutter engine's messenger: keeps what is sent to Dart and delivers calls from
// Dart.
package host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import messaging.ChannelMessenger;

public final class EngineMessenger implements ChannelMessenger {
    public final List<List<Object>> sent = new ArrayList<>();
    public final Map<String, BiFunction<String, Object, Object>> handlers = new HashMap<>();

    @Override
    public final void send(String channel, String method, Object arguments) {
        this.sent.add(Arrays.asList(channel, method, arguments));
    }

    @Override
    public final void setHandler(String channel, BiFunction<String, Object, Object> handler) {
        this.handlers.put(channel, handler);
    }

    /** A call from Dart on a channel; answers with the handler's result. */
    public final Object call(String channel, String method, Object arguments) {
        return this.handlers.get(channel).apply(method, arguments);
    }
}
