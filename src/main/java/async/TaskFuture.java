package async;

import concurrent.BaseFuture;

public class TaskFuture extends BaseFuture {
    public static final int DEFAULT_STATE = 0;
}
