// Stand-in for XXPermissions (com.hjq.permissions, not served): the permission type the app passes
// around. The requests themselves go to the platform (see common.PermissionRequestBuilder).
package com.hjq.permissions.permission.base;

import android.content.Context;

public interface IPermission {
    String getPermissionName();

    boolean isGrantedPermission(Context context);
}
