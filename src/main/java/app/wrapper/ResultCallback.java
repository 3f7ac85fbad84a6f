/*
 * A single-method callback that receives a result as a plain Object.
 */
package app.wrapper;

public interface ResultCallback {
    void onResult(Object result);
}
