/*
 * Permission result listener. A denial is only logged. A grant is logged, recorded through
 * PermissionRecorder with code 0 and the stored tag, and then reported by invoking the callback
 * with true.
 */
package com.dream.baselib.utils;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import permissioncallback.PermissionCallback;

public final class PermissionResultCallback implements PermissionCallback {
  public final String tag;
  public final Function1 callback;

  public PermissionResultCallback(String str, Function1 function1) {
    this.tag = str;
    this.callback = function1;
  }

  @Override // permissioncallback.PermissionCallback
  public final void onDenied() {
    Log.d("PermissionUtils", "onDenied: startPermissionActivity onDenied");
  }

  @Override // permissioncallback.PermissionCallback
  public final void onGranted() {
    Log.d("PermissionUtils", "onGranted: startPermissionActivity onGranted");
    PermissionRecorder.record(0, this.tag);
    this.callback.invoke(Boolean.TRUE);
  }
}
