// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry here serves.
package com.tencent.android.tpush;

/**
 * The result of a registration.
 */
public class XGPushRegisterResult {
}
