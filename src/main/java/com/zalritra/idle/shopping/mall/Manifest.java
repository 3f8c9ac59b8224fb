/*
 * Declares the app's C2D_MESSAGE permission name as a constant for use in code.
 */
package com.zalritra.idle.shopping.mall;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.zalritra.idle.shopping.mall.permission.C2D_MESSAGE";
    }
}
