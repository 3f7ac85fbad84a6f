package androidx.datastore.preferences.protobuf;

import java.util.ArrayList;

/** Stand-in for the protobuf runtime's list of this name. */
public class j_2<E> extends ArrayList<E> {
}
