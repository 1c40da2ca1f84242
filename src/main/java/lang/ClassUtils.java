package lang;

import cn.hutool.core.util.ClassUtil;

public final class ClassUtils {
    private ClassUtils() {
    }

    /**
     * True for a plain class: not an interface, abstract class, enum, array, annotation,
     * primitive or synthetic class.
     */
    public static boolean isInstantiable(Class<?> cls) {
        return ClassUtil.isNormalClass(cls);
    }
}
