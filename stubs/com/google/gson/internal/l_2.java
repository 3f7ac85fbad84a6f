// Stand-in for Gson's internal object constructor interface.
package com.google.gson.internal;

public interface l_2 {
    Object m();
}
