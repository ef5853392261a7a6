/*
 * Holds two static Field slots for reflective access, plus one shared instance.
 */
package app.keyboard;

import java.lang.reflect.Field;

public final class ReflectFields {
    public static Field attachInfoField;

    public static Field stableInsetsField;
    public static final ReflectFields instance = new ReflectFields();
}
