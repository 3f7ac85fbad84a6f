/*
 * Carries a ConnectionResult to the ApiClient that an ApiManager has registered under this
 * listener's ApiKey. onConnectionResult does not act at once: it posts a runnable to the manager's
 * handler, and notifySession looks the client up in the manager's clients map and forwards the
 * result. Both methods cast serviceOwner to ApiManager, so they depend on the three-argument
 * constructor, which also stores the key.
 */
package billing.client;

import api.ApiClient;
import api.ApiKey;
import api.ApiManager;
import common.ClientHandle;
import common.ConnectionCallback;
import connection.ConnectionResult;

import java.util.Set;

public final class ConnectionListener implements ConnectionCallback {
    public Object serviceOwner;
    public Object requestFuture;
    public Set pendingRequests;
    public boolean finished;
    public Object listener;
    public Object sessionKey;

    /**
     * Stores a LimitedChildFilter with reverse set as the owner; the other fields keep their Java
     * defaults.
     */
    public ConnectionListener() {
        LimitedChildFilter state = new LimitedChildFilter();
        state.reverse = true;
        this.serviceOwner = state;
    }

    @Override
    public final void onConnectionResult(ConnectionResult result) {
        // The result is handled later on the manager's handler.
        ((ApiManager) this.serviceOwner).handler.post(new androidx.appcompat.widget.j_2(this, 16, result));
    }

    public final void notifySession(ConnectionResult result) {
        ApiClient client = (ApiClient) ((ApiManager) this.serviceOwner).clients.get((ApiKey) this.sessionKey);
        // A key with no registered client drops the result without any call.
        if (client != null) {
            client.handleConnectionResult(result);
        }
    }

    public ConnectionListener(ApiManager owner, ClientHandle listener, ApiKey key) {
        this.serviceOwner = owner;
        this.requestFuture = null;
        this.pendingRequests = null;
        this.finished = false;
        this.listener = listener;
        this.sessionKey = key;
    }
}
