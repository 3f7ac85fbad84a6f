// Stand-in for the host library's tagged Runnable; tag 16 hands a connection result on.
package androidx.appcompat.widget;

import billing.client.ConnectionListener;
import connection.ConnectionResult;

public final class j_2 implements Runnable {
    public final Object target;
    public final int tag;
    public final Object value;

    public j_2(Object target, int tag, Object value) {
        this.target = target;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.tag == 16) {
            ((ConnectionListener) this.target).notifySession((ConnectionResult) this.value);
        }
    }
}
