// Stand-in for Gson's JSON I/O exception (Gson's own is final).
package com.google.gson;

public final class o_2 extends JsonParseException {
    public o_2(String message) {
        super(message);
    }
}
