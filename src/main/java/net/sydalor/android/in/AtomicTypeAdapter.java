/*
 * Serializes atomic long types through a delegate number adapter: kind 0 treats an AtomicLong as
 * one JSON number, and any other kind treats an AtomicLongArray as a JSON array of numbers. The
 * delegate does the actual reading and writing of each number, and this class only unwraps and
 * rewraps values.
 */
package net.sydalor.android.in;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicTypeAdapter extends TypeAdapter {
    public final int kind;
    /**
     * Must return a Number from `read` and accept a Long in `write`. A null from `read` makes the
     * `longValue` call throw NullPointerException.
     */
    public final TypeAdapter delegate;

    public AtomicTypeAdapter(TypeAdapter typeAdapter, int kind) {
        this.kind = kind;
        this.delegate = typeAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 0:
                return new AtomicLong(((Number) delegate.read(jsonReader)).longValue());
            default:
                // Values are collected into a list first, because the array length is only known
                // once `endArray` is reached. For example, [1,2,3] gives an AtomicLongArray of
                // length 3, and [] gives length 0.
                ArrayList arrayList = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    arrayList.add(Long.valueOf(((Number) delegate.read(jsonReader)).longValue()));
                }
                jsonReader.endArray();
                int size = arrayList.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(size);
                for (int i = 0; i < size; i++) {
                    atomicLongArray.set(i, ((Long) arrayList.get(i)).longValue());
                }
                return atomicLongArray;
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        switch (kind) {
            case 0:
                // Writes the value as it stands at the moment of the `get`.
                delegate.write(jsonWriter, Long.valueOf(((AtomicLong) value).get()));
                return;
            default:
                AtomicLongArray atomicLongArray = (AtomicLongArray) value;
                jsonWriter.beginArray();
                int length = atomicLongArray.length();
                for (int i = 0; i < length; i++) {
                    // Reads each slot separately, so concurrent updates may appear in some
                    // elements and not others.
                    delegate.write(jsonWriter, Long.valueOf(atomicLongArray.get(i)));
                }
                jsonWriter.endArray();
                return;
        }
    }
}
