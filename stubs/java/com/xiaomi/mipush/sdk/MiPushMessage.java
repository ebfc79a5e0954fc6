// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry here serves.
package com.xiaomi.mipush.sdk;

/**
 * A push message.
 */
public class MiPushMessage {
}
