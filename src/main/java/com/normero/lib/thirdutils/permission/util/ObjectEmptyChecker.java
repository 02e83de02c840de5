/*
 * Treats null, a whitespace-only string, and an empty Map, List or Object array as empty. Any
 * other object counts as non-empty, including an empty Set or a primitive array such as an empty
 * int[].
 */
package com.normero.lib.thirdutils.permission.util;

import java.util.List;
import java.util.Map;

public class ObjectEmptyChecker {
    public static boolean isEmpty(Object obj) {
        if (obj == null
                || (obj instanceof String && ((String) obj).trim().length() == 0))
            return true;

        if (obj instanceof Map)
            return ((Map<?, ?>) obj).isEmpty();
        if (obj instanceof List)
            return ((List<?>) obj).isEmpty();
        if (obj instanceof Object[])
            return (((Object[]) obj).length == 0);
        return false;
    }
}
