package com.normero.mvp.lib.util;

/**
 * Class lookup by name that also takes the canonical name of a nested class (Outer.Inner).
 */
public class ClassUtils {

    public static Class forName(String name) {
        String binary = name;
        while (true) {
            try {
                return Class.forName(binary);
            } catch (ClassNotFoundException e) {
                int dot = binary.lastIndexOf('.');
                if (dot < 0) {
                    throw new IllegalArgumentException(name, e);
                }
                binary = binary.substring(0, dot) + '$' + binary.substring(dot + 1);
            }
        }
    }
}
