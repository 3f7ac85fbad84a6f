/*
 * Callback that receives a connection result.
 */
package common;

import connection.ConnectionResult;

public interface ConnectionCallback {
    void onConnectionResult(ConnectionResult result);
}
