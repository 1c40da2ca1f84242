/*
 * Abstract local Binder for AidlInterfaceD; concrete subclasses must implement asBinder
 * themselves.
 */
package aidl;

import android.os.Binder;

public abstract class AidlStubD extends Binder implements AidlInterfaceD {
    public static final int code = 0;

}
