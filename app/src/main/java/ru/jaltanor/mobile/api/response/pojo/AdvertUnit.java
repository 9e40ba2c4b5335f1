/*
 * Ad unit data tagged "advert-unit" through the Type annotation and built on Resource. It has only
 * getters, so its string fields are filled from outside the class, and it implements Serializable
 * so whole instances can be serialized.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;

@Type( "advert-unit" )
public class AdvertUnit extends Resource implements Serializable {

    /**
     * Starts as an empty list, so getExtra_params returns an empty list rather than null unless
     * the field is replaced; the getter hands out this same list, so callers' changes show here.
     */
    private List<NameValue> extra_params = new ArrayList<>();

    private String placement_id;
    private String provider_id;
    private String block_id;
    private String stat_id;
    private String native_template_id;

    public String getPlacement_id() {
        return placement_id;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public String getBlock_id() {
        return block_id;
    }

    public String getStat_id() {
        return stat_id;
    }

    public List<NameValue> getExtra_params() {
        return extra_params;
    }

    public String getNative_template_id() {
        return native_template_id;
    }
}
