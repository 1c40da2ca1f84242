/*
 * Abstract local Binder for AidlInterfaceH; concrete subclasses must implement asBinder
 * themselves.
 */
package aidl;

import android.os.Binder;

public abstract class AidlStubH extends Binder implements AidlInterfaceH {
    public static final int code = 0;

}
