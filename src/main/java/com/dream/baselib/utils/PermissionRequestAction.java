/*
 * Deferred permission request. It stores an activity, one permission, a tag and a result callback.
 * When invoked, it starts the permission activity for that single permission and wraps the tag and
 * callback in a PermissionResultCallback.
 */
package com.dream.baselib.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionRequestAction implements Function0 {
  public final Function1 callback;
  public final Context context;
  public final IPermission permission;
  public final String tag;

  public PermissionRequestAction(FragmentActivity fragmentActivity,
      IPermission iPermission, String str, androidx.room.SettingsReturnCallback resultCallback) {
    this.context = fragmentActivity;
    this.permission = iPermission;
    this.tag = str;
    this.callback = resultCallback;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    Context context = this.context;
    // The context is always the FragmentActivity passed to the constructor, so only a null context
    // skips the request. Even then the debug log is written and Unit is returned.
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      PermissionResultCallback resultCallback = new PermissionResultCallback(this.tag, this.callback);
      permissionkit.PermissionRequestBuilder.startPermissionActivity(activity,
          permissionkit.PermissionGroup.of(new IPermission[]{this.permission}),
          resultCallback);
    }

    kotlinx.coroutines.CommonUtilsKt.logDebugWithTag("PermissionUtils", "requestPermission: startPermissionActivity ");

    return Unit.INSTANCE;
  }
}
