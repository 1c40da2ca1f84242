/*
 * Contract for one pluggable oaid provider, probed with a Context and identified by name.
 */
package oaid;

import android.content.Context;

public interface OaidSource {
    /**
     * 当前设备是否有匹配的oaid数据源
     */
    boolean isSupported(Context context);

    /**
     * 获取oaid和是否tracking enabled的结果
     */
    OaidResult getOaid(Context context);

    /**
     * 来源名称
     */
    String getName();
}
