/*
 * Runtime-retained class-level annotation whose value element holds an array of strings, readable
 * through reflection.
 */
package ru.jaltanor.mobile.api.oapi.jsonapi.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Types {

    String[] value();
}
