/*
 * Holds a permission name as a constant for reference elsewhere.
 */
package com.mivevo.img2pdf;

public final class Manifest {
    public static final class permission
    {
        public static final String C2D_MESSAGE = "example.sample.apps.imgtopdf.permission.C2D_MESSAGE";
    }
}
