// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry here serves.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * The result of a push command such as registration ("register").
 */
public class MiPushCommandMessage implements Serializable {
    private String command;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
