package com.google.android.gms.internal.clearcut;

import java.util.HashMap;

/** Stand-in for the clearcut library's map of this name. */
public class q_2<K, V> extends HashMap<K, V> {
}
