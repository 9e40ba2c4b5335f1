/*
 * Named HTTP status codes, each equal to its standard numeric value.
 */
package ru.jaltanor.mobile.models.constants;

public class HttpCode {

    public static final int OK = 200;
    public static final int FORBIDDEN = 403;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;
    public static final int SERVER_ERROR = 500;
}
