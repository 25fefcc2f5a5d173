/*
 * Reads and writes JSON numbers, with the `kind` code choosing the Java type: 0 for Double, 1 for
 * Float, and anything else discards values on read and writes null. Kinds 0 and 1 map JSON null to
 * Java null in both directions.
 */
package net.sydalor.android.in;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {
    public final int kind;

    public NumberTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 0:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                // JsonReader's `nextDouble` also accepts a number written as a string and throws
                // on non-numeric input.
                return Double.valueOf(jsonReader.nextDouble());
            case 1:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                // Narrowing to float may drop precision; for example, 1.23456789 becomes
                // 1.2345679.
                return Float.valueOf((float) jsonReader.nextDouble());
            default:
                jsonReader.skipValue();
                return null;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Only kind 2 has its own name; kinds 0, 1 and any others use the default
                // toString.
                return "AnonymousOrNonStaticLocalClassAdapter";
            default:
                return super.toString();
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        switch (this.kind) {
            case 0: {
                Number number = (Number) value;
                if (number == null) {
                    jsonWriter.nullValue();
                    return;
                }
                double doubleValue = number.doubleValue();
                // With default settings, Gson throws IllegalArgumentException here for NaN or
                // infinite values before anything is written. The returned string is not kept.
                new Gson().toJson(doubleValue);
                jsonWriter.value(doubleValue);
                return;
            }
            case 1: {
                Number number = (Number) value;
                if (number == null) {
                    jsonWriter.nullValue();
                    return;
                }
                float floatValue = number.floatValue();
                new Gson().toJson(floatValue);
                // Converts any non-Float Number to Float, so the written text is the float's
                // value. For example, a Double of 1.23456789 is written as 1.2345679.
                if (!(number instanceof Float)) {
                    number = Float.valueOf(floatValue);
                }
                jsonWriter.value(number);
                return;
            }
            default:
                // Any other kind writes null, whatever value is passed.
                jsonWriter.nullValue();
                return;
        }
    }
}
