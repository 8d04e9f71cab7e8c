package com.dorbeza.nongbabi;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app from a command: runs {@link LaunchApp} under Robolectric and exits with its outcome. */
public class AppMain {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader());
            System.err.println(failure.getTrace());
        }
        boolean ok = result.wasSuccessful() && result.getRunCount() > 0;
        System.out.println(ok ? "app started" : "app failed to start");
        // Robolectric leaves a non-daemon looper thread behind.
        System.exit(ok ? 0 : 1);
    }
}
