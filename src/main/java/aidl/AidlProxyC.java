/*
 * Proxy holding a remote IBinder; asBinder returns null until remote is assigned.
 */
package aidl;

import android.os.IBinder;

public final class AidlProxyC implements AidlInterfaceC {
    public android.os.IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

}
