/*
 * Wraps another Gson adapter so that JSON null maps to Java null in both directions, without the
 * wrapped adapter ever seeing a null.
 */
package net.sydalor.android.in;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeTypeAdapter<T> extends TypeAdapter<T> {
    public final TypeAdapter<T> delegate;

    public NullSafeTypeAdapter(TypeAdapter<T> typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final T read(JsonReader jsonReader) throws IOException {
        // `peek` does not consume the token, so the delegate still reads the whole value.
        if (jsonReader.peek() != JsonToken.NULL) {
            return this.delegate.read(jsonReader);
        }
        // Consumes the null token so the reader moves past it; returning without this would leave
        // the stream positioned on the null.
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, T value) throws IOException {
        // Null never reaches the delegate; it is written directly as JSON null.
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.write(jsonWriter, value);
        }
    }
}
