package com.normero.normero.module.enterprise.enterprise_details;

import java.util.ArrayList;

import rx.functions.Func1;

/**
 * Stateless singleton Func1. It passes its input to
 * EnterpriseEnumListModel.createEnumListObservable, and input that is not an ArrayList throws
 * ClassCastException.
 */
final class EnumListMapper implements Func1 {

    private static final EnumListMapper INSTANCE;

    static {
        INSTANCE = new EnumListMapper();
    }

    private EnumListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        return EnterpriseEnumListModel.createEnumListObservable((ArrayList) list);
    }
}
