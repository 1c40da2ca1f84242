/*
 * Kotlin one-argument function whose classId picks the action. Value 0 passes the String argument
 * to SafeDownload.download; any other value passes it to SafeUpload.upload. The call's result is
 * returned.
 */
package com.dream.baselib.network.upload;

import kotlin.jvm.functions.Function1;

public final class SafeTransferFunction implements Function1 {
  public final int classId;

  public SafeTransferFunction(int i) {
    classId = i;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (classId) {
      case 0:
        return SafeDownload.download((String) obj);
      default:
        return SafeUpload.upload((String) obj);
    }
  }
}
