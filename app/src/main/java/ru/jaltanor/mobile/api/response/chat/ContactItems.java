/*
 * One page of contacts: paging offsets and sizes, plus contacts keyed by string in a map that
 * keeps insertion order.
 */
package ru.jaltanor.mobile.api.response.chat;

import com.google.gson.internal.LinkedTreeMap;

public class ContactItems {

    public int full_size;
    public int next_offset;
    public int offset;
    public int size;
    public LinkedTreeMap<String, ContactItem> list = new LinkedTreeMap<>();

}
