/*
 * Collects a view hierarchy into a list in pre-order and signals a latch when done.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ViewTraversal {

    public static void visit(View root, ViewTraversal traversal, CountDownLatch latch, List views) {
        traversal.collect(root, views);
        // Counted down only after collection, so a thread awaiting the latch sees the full list;
        // an exception during collection skips the count.
        latch.countDown();
    }

    /** Adds the view and then its descendants, depth first. */
    public final void collect(View view, List views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }
}
