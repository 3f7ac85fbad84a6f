// Stand-in for Gson's class of this name (its gson is package-private): a JSON tree adapter over
// gson.
package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Gson's own wraps a JsonSerializer and JsonDeserializer; this handles JsonElement.
 */
public final class TreeTypeAdapter extends TypeAdapter<JsonElement> {
    public final Gson gson;

    public TreeTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final void write(JsonWriter out, JsonElement value) {
        this.gson.toJson(value, out);
    }

    @Override
    public final JsonElement read(JsonReader in) {
        return JsonParser.parseReader(in);
    }
}
