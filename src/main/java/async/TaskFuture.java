/*
 * A subclass of BaseFuture that adds nothing of its own.
 */
package async;

import concurrent.BaseFuture;

public class TaskFuture extends BaseFuture {
}
