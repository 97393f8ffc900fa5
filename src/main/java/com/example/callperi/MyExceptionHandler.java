package com.example.callperi;

/**
 * Activities set this as the default for all threads. A thread that throws still ends after
 * reaching it.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
    // The default that was set before the first of these: the platform's, which logs the
    // exception and ends the process.
    private final Thread.UncaughtExceptionHandler next;

    public MyExceptionHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        next = current instanceof MyExceptionHandler ? ((MyExceptionHandler) current).next : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // Uncaught exceptions go on to that default, so a dead main thread doesn't leave the app hanging.
        if (next != null) {
            next.uncaughtException(thread, exception);
        }
    }
}
