// Stand-in for the ByteDance SDK's payload compression choice (the SDK can't be had here).
package com.bytedance.zw.wc.dw;

public enum oOooou11aoOooou44eu11a {
    GZIP,
    DEFLATER
}
