// Stand-in for the clearcut library's map of this name.
package com.google.android.gms.internal.clearcut;

import java.util.HashMap;

public class q_2<K, V> extends HashMap<K, V> {
}
