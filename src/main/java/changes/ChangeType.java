/*
 * The three kinds of child change that a Change can report.
 */
package changes;

public enum ChangeType {
    CHILD_ADDED,
    CHILD_REMOVED,
    CHILD_CHANGED
}
