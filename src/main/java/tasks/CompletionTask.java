/*
 * Runnable marker type with no members of its own.
 */
package tasks;

public interface CompletionTask extends Runnable {
}
