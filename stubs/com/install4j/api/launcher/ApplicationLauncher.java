/*
 * Stand-in for install4j's launcher API, which no package registry here serves. It cannot start
 * an installer's updater: it only says on standard output which application it was asked to
 * launch, and returns.
 */
package com.install4j.api.launcher;

import java.io.IOException;

public class ApplicationLauncher {

    /**
     * Told of the launched application's end; the stand-in never calls it.
     */
    public interface Callback {
    }

    /**
     * Arguments, blocking and callback are ignored here.
     */
    public static void launchApplication(String applicationId, String[] arguments, boolean blocking,
            Callback callback) throws IOException {
        System.out.println("Asked to launch the installer application with id " + applicationId);
    }
}
