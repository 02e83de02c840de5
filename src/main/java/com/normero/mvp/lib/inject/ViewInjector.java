package com.normero.mvp.lib.inject;

import android.view.View;

import java.lang.reflect.Field;

import butterknife.ButterKnife;

/**
 * Fills a holder's view fields from its item view: first through a generated ButterKnife binder
 * (the @BindView fields), then every view field still empty whose name is the id of a view in the
 * item.
 */
public class ViewInjector {

    public static void inject(Object target, View root) {
        ButterKnife.bind(target, root);
        String packageName = root.getContext().getPackageName();
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (!View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                int id = root.getResources().getIdentifier(field.getName(), "id", packageName);
                View view = id == 0 ? null : root.findViewById(id);
                try {
                    field.setAccessible(true);
                    if (view != null && field.get(target) == null && field.getType().isInstance(view)) {
                        field.set(target, view);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
