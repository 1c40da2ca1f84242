package lang;

import cn.hutool.core.util.ReflectUtil;

public final class Reflection2 {
    private Reflection2() {
    }

    /**
     * Calls obj's no-argument method of that name, even one that is not public.
     */
    public static Object invokeMethod(Object obj, String methodName) {
        return ReflectUtil.invoke(obj, methodName);
    }
}
