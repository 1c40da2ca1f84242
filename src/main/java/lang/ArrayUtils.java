package lang;

import cn.hutool.core.util.ArrayUtil;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean isEmpty(Object[] array) {
        return ArrayUtil.isEmpty(array);
    }

    public static boolean isNotEmpty(String[] array) {
        return ArrayUtil.isNotEmpty(array);
    }

    public static boolean isArray(Object obj) {
        return ArrayUtil.isArray(obj);
    }

    /**
     * A new array with items placed before position index of array.
     */
    public static Object[] insert(Object[] array, int index, Object[] items) {
        return ArrayUtil.insert(array, index, items);
    }
}
