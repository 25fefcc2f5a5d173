package com.welredor.android.common;

/**
 * A single stored value under one name: get returns what store last put, or null. Java, since its
 * raw value is read both as getRaw() and as the property raw.
 */
public interface NamedRepositoryAdapter<T> {
    T get();

    void store(T value);

    /** The value as it is stored (its JSON), or null when there is none. */
    String getRaw();
}
