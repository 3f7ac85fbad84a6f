/*
 * Holds a type code and a text value. As a Gson ObjectConstructor it never builds an object:
 * construct always throws JsonIOException with the stored text as its message.
 */
package billing.client;

public final class JsonValueHolder implements com.google.gson.internal.ObjectConstructor {
    public final int type;
    public String value;

    public JsonValueHolder(int type) {
        this.type = type;
    }

    @Override
    public final Object construct() {
        throw new com.google.gson.JsonIOException(this.value);
    }

    @Override
    public final String toString() {
        // Only type 4 prints the value in angle brackets, so "x" gives "<x>". Every other type
        // falls back to Object.toString.
        int i = this.type;
        if (i != 4) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("<");
        sb.append(this.value);
        sb.append(">");
        return sb.toString();
    }

    public JsonValueHolder(String text, int type) {
        this.type = type;
        this.value = text;
    }

    /**
     * Copies the text out of a TextSource and fixes the type at 2.
     */
    public JsonValueHolder(TextSource json) {
        this.type = 2;
        this.value = json.text;
    }
}
