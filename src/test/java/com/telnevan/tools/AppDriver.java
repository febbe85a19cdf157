package com.telnevan.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric "by hand" (README): starts the stand-ins (the back-end server and the MQTT
 * broker), then runs {@link AppRun} through JUnitCore, which launches the launcher activity and plays the commands
 * given as arguments. Not a test itself: surefire's default includes do not match these names.
 */
public final class AppDriver {
    public static void main(String[] args) throws Exception {
        String script = String.join(" ", args).trim();
        System.setProperty("app.script", script.isEmpty() ? "grant; wait:1500; dump" : script);
        StandIns.start();
        String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
        boolean nativeGraphics = AppDriver.class.getClassLoader().getResource("native/linux/" + arch + "/librobolectric-nativeruntime.so") != null
                || !System.getProperty("os.name").toLowerCase().contains("linux");
        if (!nativeGraphics) System.out.println("Robolectric's native graphics library does not load on linux/" + arch + ": screenshots are skipped, the screen is printed");
        Result r = new JUnitCore().run(nativeGraphics ? AppRun.class : AppRun.Legacy.class);
        for (Failure f : r.getFailures()) {
            System.err.println("APP RUN FAILED: " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
