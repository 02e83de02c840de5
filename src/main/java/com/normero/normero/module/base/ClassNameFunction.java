/*
 * Singleton Guava function mapping each Class to its canonical name; newInstance uses it to store
 * holder classes as strings.
 */
package com.normero.normero.module.base;

import com.google.common.base.Function;

final class ClassNameFunction implements Function {

    private static final ClassNameFunction INSTANCE = new ClassNameFunction();

    private ClassNameFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return ((Class) input).getCanonicalName();
    }
}
