/*
 * Holds the latest connection result; each handleConnectionResult call overwrites the previous
 * one.
 */
package api;

import connection.ConnectionResult;

public final class ApiClient {
    public ConnectionResult connectionResult;

    public final void handleConnectionResult(ConnectionResult result) {
        this.connectionResult = result;
    }
}
