/*
 * Holds one profile info block as read-only fields: a string id, an integer type, a list of option
 * entries and a list of string values.
 */
package ru.jaltanor.mobile.api.response.pojo.profile;

import java.util.List;

public class ProfileInfoBlock {

    private String id;
    private int type;
    private List<ProfileInfoOption> options;
    private List<String> values;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public List<ProfileInfoOption> getOptions() {
        return options;
    }

    public List<String> getValues() {
        return values;
    }
}
