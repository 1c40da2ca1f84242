/*
 * Marker binder interface declaring nothing beyond IInterface's asBinder.
 */
package aidl;

import android.os.IInterface;

public interface AidlInterfaceH extends IInterface{ }
