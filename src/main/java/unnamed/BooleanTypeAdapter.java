/*
 * Gson adapter for Boolean that reads JSON true or false, null, or a quoted string, and writes
 * true, false or null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public final Boolean read(JsonReader in) throws IOException {
        // A JSON null is consumed and mapped to a null Boolean rather than to false.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (in.peek() == JsonToken.STRING) {
            // a boolean may also be written as a string
            return Boolean.parseBoolean(in.nextString());
        }
        return in.nextBoolean();
    }

    @Override
    public final void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.booleanValue());
        }
    }

}
