// Stand-in for AdvancedLuban (me.shaohui.advancedluban), which no registry here serves.
package me.shaohui.advancedluban;

import java.io.File;

/**
 * Follows one compression: onStart, then onSuccess with the result or onError.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
