/*
 * Stand-in for Realm (io.realm), which can't run here: its native database core needs an Android
 * device, and this build runs on a plain JVM. It keeps only the members the app calls, backed by
 * an in-memory store.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
