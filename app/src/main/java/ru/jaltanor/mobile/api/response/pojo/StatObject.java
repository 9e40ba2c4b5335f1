/*
 * Packs a named event, its parameters and a count into one object.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.util.HashMap;

public class StatObject {

    private String f;
    private HashMap<String, Object> d;
    private long c;

    public StatObject(String eventName, HashMap<String, Object> params) {
        this.f = eventName;
        this.d = params;
        // The two-argument form sets the count to 1; the params map is stored by reference, so
        // later changes to it show through getD.
        this.c = 1L;
    }

    public StatObject(String eventName, HashMap<String, Object> params, long count) {
        this.f = eventName;
        this.d = params;
        this.c = count;
    }

    public String getF() {
        return f;
    }

    public HashMap<String, Object> getD() {
        return d;
    }

    public long getC() {
        return c;
    }

}
