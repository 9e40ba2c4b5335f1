/*
 * One page of contacts keyed by string, with offsets for paging; LinkedTreeMap iterates in
 * insertion order.
 */
package ru.jaltanor.mobile.models.chat;

import com.google.gson.internal.LinkedTreeMap;

public class Contacts {
    public int offset;
    public int nextOffset;
    public int size;
    public int fullSize;
    public LinkedTreeMap<String, Contact> list = new LinkedTreeMap<>();
}
