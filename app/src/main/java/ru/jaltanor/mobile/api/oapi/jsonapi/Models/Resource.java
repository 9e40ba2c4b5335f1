package ru.jaltanor.mobile.api.oapi.jsonapi.Models;

import java.io.Serializable;

/**
 * Base of every JSON:API resource class: holds the resource object's "id". The subclasses name
 * their resource type with @Type and hold the attributes and relationships as fields.
 */
public class Resource implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
