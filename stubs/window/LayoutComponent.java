// Stand-in for the device's window extension layout component; push plays a layout change.
package window;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class LayoutComponent {
    public final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Ignores activity, unlike the extension, which reports that activity's window only.
     */
    public final void addWindowLayoutInfoListener(Activity activity, Consumer<Object> consumer) {
        this.listeners.add(consumer);
    }

    public final void removeWindowLayoutInfoListener(Consumer<Object> consumer) {
        this.listeners.remove(consumer);
    }

    public final void push(Object value) {
        for (Consumer<Object> consumer : this.listeners) {
            consumer.accept(value);
        }
    }
}
