/*
 * Holds the app's JPush message permission name as one string constant.
 */
package com.fenberex.app.weme;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.fenberex.app.weme.permission.JPUSH_MESSAGE";
    }
}
