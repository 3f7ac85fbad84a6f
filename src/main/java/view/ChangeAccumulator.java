/*
 * Callback that receives each child Change as it is tracked.
 */
package view;

import changes.Change;

public interface ChangeAccumulator {
    void trackChildChange(Change change);
}
