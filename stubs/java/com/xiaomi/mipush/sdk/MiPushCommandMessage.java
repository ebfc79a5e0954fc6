// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry here serves.
package com.xiaomi.mipush.sdk;

/**
 * The result of a push command such as registration.
 */
public class MiPushCommandMessage {
}
