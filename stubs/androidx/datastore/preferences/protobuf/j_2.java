// Stand-in for the protobuf runtime's list of this name.
package androidx.datastore.preferences.protobuf;

import java.util.ArrayList;

public class j_2<E> extends ArrayList<E> {
}
