package ru.telvolin.analytics.sdk;

import java.util.ArrayList;

/**
 * Deletes an entry by name and returns all entries. delete returns a boxed Boolean.
 */
public interface EventStore<T> {

    Boolean delete(String fileName);

    ArrayList<T> getAll();
}
