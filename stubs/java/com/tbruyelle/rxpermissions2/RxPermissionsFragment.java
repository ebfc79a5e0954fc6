// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry here serves.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

/**
 * The headless fragment RxPermissions asks through; it hands each answer to the waiting emitter.
 */
public class RxPermissionsFragment extends Fragment {
    private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
    private int lastRequestCode;

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        // Fragment request codes must fit in 16 bits.
        lastRequestCode = lastRequestCode % 0xffff + 1;
        pending.put(lastRequestCode, emitter);
        requestPermissions(permissions, lastRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ObservableEmitter<Boolean> emitter = pending.get(requestCode);
        if (emitter == null) return;
        pending.remove(requestCode);
        // An empty result means the request was cancelled.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
