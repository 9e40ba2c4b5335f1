package ru.telvolin.analytics.sdk;

import java.util.ArrayList;

/**
 * Checks membership by string and returns all entries. contains returns a boxed Boolean.
 */
public interface EventStore<T> {

    Boolean contains(String str);

    ArrayList<T> getAll();
}
