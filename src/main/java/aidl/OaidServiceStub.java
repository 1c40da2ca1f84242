/*
 * Abstract local Binder for OaidService; concrete subclasses must implement asBinder themselves.
 */
package aidl;

import android.os.Binder;

public abstract class OaidServiceStub extends Binder implements OaidService {
    public static final int code = 0;
}
