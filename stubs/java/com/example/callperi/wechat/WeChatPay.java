/*
 * Stand-in for WeChat Pay, which can't be had here: every payment answers unpaid. Nothing in the
 * app sets it to paid; only a test may.
 */
package com.example.callperi.wechat;

public final class WeChatPay {

    private static boolean paid;

    private WeChatPay() {}

    /** Pays for a membership of the given level (0 quarterly, 1 yearly); true when it was paid. */
    public static boolean pay(int level) {
        return paid;
    }
}
