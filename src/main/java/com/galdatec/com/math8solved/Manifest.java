/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.galdatec.com.math8solved;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galdatec.com.math8solved.permission.C2D_MESSAGE";
    }
}
