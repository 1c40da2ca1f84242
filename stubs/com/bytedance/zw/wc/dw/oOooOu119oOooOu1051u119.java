// Stand-in for the ByteDance SDK's network type (the SDK can't be had here).
package com.bytedance.zw.wc.dw;

public enum oOooOu119oOooOu1051u119 {
    NONE,
    WIFI,
    MOBILE,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G
}
