/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric's crash reporter, which no registry
 * serves any more): it keeps the user identifier and the exceptions it is given.
 */
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Crashlytics {

    private static volatile String userIdentifier;
    private static final List<Throwable> loggedExceptions = Collections.synchronizedList(new ArrayList<>());

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void logException(Throwable throwable) {
        loggedExceptions.add(throwable);
    }
}
