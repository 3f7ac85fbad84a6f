/*
 * Settles a CompletableFuture from outside with either a result or an exception; only the first
 * settling call takes effect.
 */
package async;

import java.util.concurrent.CompletableFuture;

public final class CompletionSource {
    public final CompletableFuture<Object> task = new CompletableFuture<>();

    public final void complete(Object result) {
        this.task.complete(result);
    }

    public final void fail(Exception error) {
        this.task.completeExceptionally(error);
    }
}
