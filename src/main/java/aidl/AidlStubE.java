/*
 * Abstract local Binder for AidlInterfaceE; concrete subclasses must implement asBinder
 * themselves.
 */
package aidl;

import android.os.Binder;

public abstract class AidlStubE extends Binder implements AidlInterfaceE {
    public static final int code = 0;

}
