/*
 * Describes an SDK error without being a Throwable. Each instance keeps a numeric code, a cause
 * text, a message, a map of extra details and the calling thread's stack, captured when it is
 * built. getDescription maps the code to a fixed text from Description, and printStackTrace writes
 * that text, the captured frames, the cause and the message to standard error. Code holds the
 * known codes and Description holds their texts.
 */
package me.garrera.ads.common;

import java.util.HashMap;

public class AdException {
    private final HashMap<String, String> externalInfo;
    private final int code;
    private final String caused;
    private final String message;
    private final StackTraceElement[] stackTrace;

    public AdException(int code, String caused) {
        this.code = code;
        // Constructors without a message store an empty string, not null, so printStackTrace still
        // prints a "Message: " line with nothing after it.
        this.message = "";
        this.caused = caused;
        this.externalInfo = new HashMap<>();
        // The stack is taken from the current thread at construction, so it shows where the error
        // object was created, not where it is printed.
        this.stackTrace = Thread.currentThread().getStackTrace();
    }

    public AdException(int code, String caused, String message) {
        this.code = code;
        this.message = message;
        this.caused = caused;
        this.externalInfo = new HashMap<>();
        this.stackTrace = Thread.currentThread().getStackTrace();
    }

    public AdException(int code, String caused, HashMap<String, String> externalInfo) {
        this.code = code;
        this.message = "";
        this.caused = caused;
        // The caller's map is stored by reference, so later changes the caller makes to it show
        // through getExternalInfo; a null map stays null.
        this.externalInfo = externalInfo;
        this.stackTrace = Thread.currentThread().getStackTrace();
    }

    public AdException(int code, String caused, String message, HashMap<String, String> externalInfo) {
        this.code = code;
        this.message = message;
        this.caused = caused;
        this.externalInfo = externalInfo;
        this.stackTrace = Thread.currentThread().getStackTrace();
        Exception exception = new Exception();
        exception.printStackTrace();
    }

    /**
     * Output order is the description chosen by the code, then one "\tat" line per captured frame,
     * then the cause and message lines when they are non-null.
     */
    public void printStackTrace() {
        System.err.println(getDescription());

        for (StackTraceElement line : stackTrace)
            System.err.println("\tat " + line.toString());

        if (caused != null)
            System.err.println("Caused by: " + caused);

        if (message != null)
            System.err.println("Message: " + message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCaused() {
        return caused;
    }

    public HashMap<String, String> getExternalInfo() {
        return externalInfo;
    }

    /**
     * Returns the stored array itself, so changing its elements changes what printStackTrace
     * prints.
     */
    public StackTraceElement[] getStackTrace() {
        return stackTrace;
    }

    public String getDescription() {
        switch (code) {
            case Code.DEPRECATED_ERROR:
                return Description.DEPRECATED_ERROR;

            case Code.INTERNAL_ERROR:
                return Description.INTERNAL_ERROR;

            case Code.SERVER_ERROR:
                return Description.SERVER_ERROR;

            case Code.TIMEOUT_ERROR:
                return Description.TIMEOUT_ERROR;

            case Code.NO_CONTENT_ERROR:
                return Description.NO_CONTENT_ERROR;

            case Code.INCORRECT_AD_UNIT_ERROR:
                return Description.INCORRECT_AD_UNIT_ERROR;

            case Code.AUTH_ERROR:
                return Description.AUTH_ERROR;

            // Codes without a case here fall back to the unknown-error text; for example, 0 lands
            // here, and so does 5, which has no constant in Code at all.
            default:
                return Description.UNKNOWN_ERROR;
        }
    }


    public static final class Code {
        public static final int UNKNOWN_ERROR = 0;
        public static final int INTERNAL_ERROR = 1;
        public static final int SERVER_ERROR = 2;
        public static final int TIMEOUT_ERROR = 3;
        public static final int NO_CONTENT_ERROR = 4;
        public static final int INCORRECT_AD_UNIT_ERROR = 6;
        public static final int AUTH_ERROR = 7;
        public static final int DEPRECATED_ERROR = 8;
    }

    public static final class Description {
        public static final String UNKNOWN_ERROR = "Unknown error occurred. Please contact support.";
        public static final String INTERNAL_ERROR = "An error has occurred in the operation of the SDK.";
        public static final String SERVER_ERROR = "An error occurred while connecting to the server.";
        public static final String TIMEOUT_ERROR = "A timeout error has occurred. Check internet connection.";
        public static final String NO_CONTENT_ERROR = "No content. Ad was not filled.";
        public static final String INCORRECT_AD_UNIT_ERROR = "Incorrect ad unit error has occurred.";
        public static final String AUTH_ERROR = "An error while auth has occurred.";
        public static final String DEPRECATED_ERROR = "Deprecated module error has occurred. Please update dependencies in build.gradle.";
    }
}
