/*
 * Runtime-retained annotation for fields that carries one string in its value element, which
 * reflection can read.
 */
package ru.jaltanor.mobile.api.oapi.jsonapi.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerialName {
    String value();
}
