/*
 * Binder listener receiving integer-tagged Bundle results, then a separate completion signal.
 */
package aidl;

import android.os.Bundle;
import android.os.IInterface;

public interface AidlListener extends IInterface {
    void onResult(int i, Bundle bundle);

    void onComplete();
}
