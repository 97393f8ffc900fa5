/*
 * Stand-in for the WeChat sign-in SDK, which can't be had here. It signs in the WeChat user whose
 * openid the system property callperi.wechat.openid names; with none set, sign-in fails.
 */
package com.example.callperi.wechat;

public final class WeChatSignIn {

    private WeChatSignIn() {}

    /** Returns the signed-in user's openid, or null when sign-in fails. */
    public static String signIn() {
        String openId = System.getProperty("callperi.wechat.openid", "");
        return openId.isEmpty() ? null : openId;
    }
}
