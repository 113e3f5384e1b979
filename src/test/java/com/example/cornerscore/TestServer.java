package com.example.cornerscore;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.robolectric.Shadows;
import server.ScoresServer;

/**
 * Test helper: starts the stand-in server (stubs/server) on the port surefire passes as
 * http.proxyPort, and waits for background requests to land on the main looper.
 */
public final class TestServer {
    private static final long TIMEOUT_MS = 10_000;

    private TestServer() {
    }

    /** Starts the stand-in server once per JVM; later calls do nothing. */
    public static void start() {
        Integer port = Integer.getInteger("http.proxyPort");
        // Fails at once if the property is missing rather than starting on some other port.
        if (port == null) throw new IllegalStateException("system property http.proxyPort is not set (surefire sets it)");
        ScoresServer.start(port);
    }

    /** Runs the main looper until cond holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Runs pending main-thread work, such as results posted by background requests, before
            // cond is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // Checked after cond, so a condition that holds at the deadline still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition still false after " + TIMEOUT_MS / 1000 + " s");
            try {
                // The short pause lets background threads progress between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing.
                Thread.currentThread().interrupt();
                throw new AssertionError("interrupted while waiting", e);
            }
        }
    }
}
