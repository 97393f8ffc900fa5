package com.example.callperi;

/**
 * Activities set this as the default for all threads. A thread that throws still ends after
 * reaching it.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // Uncaught exceptions are silently ignored
    }
}
