/*
 * Member-less marker annotation kept at runtime so reflection can detect it; no target restriction
 * is declared.
 */
package ru.jaltanor.mobile.api.oapi.jsonapi.Annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Excluded {
}
