package com.normero.mvp.lib.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter or model a screen names in its generic superclass.
 */
public class TypeUtil {

    /**
     * Returns a new instance of the i-th type argument of the nearest parameterized superclass of
     * o's class, or null for a raw subclass, an interface or a type without a public no-arg
     * constructor.
     */
    public static Object newInstance(Object o, int i) {
        for (Class<?> clazz = o.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[i];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                try {
                    return ((Class<?>) argument).newInstance();
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
