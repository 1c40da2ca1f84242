// Stand-in for the PermissionX request-chain task under the name this code uses (PermissionX 1.8.1
// has no such class, and its own BaseTask is internal to the library): a task linked to the next one.
package com.permissionx.guolindev.request

open class oOooOu119oOooOu1051u119 {
    /** The task that runs after this one. */
    var oOoooĚoOoooюĚ: oOooOu119oOooOu1051u119? = null
}
