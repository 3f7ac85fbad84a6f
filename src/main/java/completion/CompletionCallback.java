/*
 * A Runnable subtype that adds no methods of its own.
 */
package completion;

public interface CompletionCallback extends Runnable {
}
