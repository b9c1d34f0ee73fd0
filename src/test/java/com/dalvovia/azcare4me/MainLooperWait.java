package com.dalvovia.azcare4me;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits on the test (= main) thread for work done on other threads. In Robolectric's paused
 * looper mode nothing posted to the main looper runs unless the test idles it, and both Ion (it
 * starts every request and delivers every result through a Handler on the main looper) and
 * EventBus (ThreadMode.MAIN) post there.
 *
 * <p>The main looper's clock (SystemClock) is also frozen unless advanced. Ion's setTimeout is
 * measured on it, so this loop advances it by the real time that passed (idleFor): timeouts
 * then fire as on a device. With plain idle() a 500 ms Ion timeout never fired (checked).
 */
public final class MainLooperWait {

    private MainLooperWait() {
    }

    /** Returns the milliseconds waited; fails the test after timeoutMs. */
    public static long until(String what, long timeoutMs, BooleanSupplier condition) {
        long start = System.nanoTime();
        long deadline = start + timeoutMs * 1_000_000L;
        long last = start;
        while (true) {
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
            if (condition.getAsBoolean()) {
                return (System.nanoTime() - start) / 1_000_000L;
            }
            if (now > deadline) {
                fail("timed out after " + timeoutMs + " ms waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
