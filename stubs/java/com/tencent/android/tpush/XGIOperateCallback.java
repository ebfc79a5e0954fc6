// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry here serves.
package com.tencent.android.tpush;

/**
 * Answers a push operation such as registration.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
