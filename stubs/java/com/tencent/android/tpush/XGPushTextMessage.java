// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry here serves.
package com.tencent.android.tpush;

/**
 * A pass-through message.
 */
public class XGPushTextMessage {
}
