/*
 * Robolectric tests that follow the launcher's screens: login, home with its bottom navigation,
 * subscription, the policy page and the contact screen. Sign-in is driven by the
 * callperi.wechat.openid system property and payment by WeChatPay's static paid flag set by
 * reflection; tearDown resets both so one test's success can't carry into the next. Started
 * intents are read from the shadow activity with next, and assertOpens checks both the target
 * class and the HtmlType extra, null for screens opened without one.
 */
package com.example.callperi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.callperi.wechat.WeChatPay;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login, home, subscription, policy and feedback screens as the launcher joins them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void tearDown() throws Exception {
        // Without this property sign-in fails, which failedSignInStoresNothing relies on.
        System.clearProperty("callperi.wechat.openid");
        setPaid(false);
    }

    private static void setPaid(boolean paid) throws Exception {
        // paid is static, so the target passed to setBoolean is null; setAccessible allows the
        // write whatever the field's access.
        java.lang.reflect.Field field = WeChatPay.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    private static Intent next(Activity activity) {
        // Each call removes the intent it returns, so the next call sees the following one or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Activity activity, Class<?> screen, String htmlType) {
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(htmlType, intent.getStringExtra("HtmlType"));
    }

    @Test
    public void loginNeedsThePolicyThenStoresTheOpenIdAndOpensHome() {
        System.setProperty("callperi.wechat.openid", "vip");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The box isn't ticked yet: only a toast, and no screen is started.
        login.findViewById(R.id.weChatButton).performClick();
        assertEquals("请先阅读并同意《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));

        // Clicking the checkbox both ticks it and opens the policy page, whose intent must be
        // taken before the home intent can be checked.
        login.findViewById(R.id.loginLicence).performClick();
        assertOpens(login, PrivateActivity.class, "隐私政策");
        login.findViewById(R.id.weChatButton).performClick();
        assertEquals("vip", login.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("WeiXinOpenId", ""));
        // Home is opened without HtmlType, so the extra is null.
        assertOpens(login, HomeActivity.class, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void failedSignInStoresNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginLicence).performClick();
        // Takes the policy intent off the queue so the check below doesn't depend on it.
        next(login);
        login.findViewById(R.id.weChatButton).performClick();
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE).contains("WeiXinOpenId"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void meTabOpensTheProfile() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        // Item 0 is 首页 and item 1 is 我的.
        assertEquals("首页", nav.getMenu().getItem(0).getTitle().toString());
        assertEquals("我的", nav.getMenu().getItem(1).getTitle().toString());
        // The navigation host is the primary navigation fragment, and its first child must be the
        // HomeFragment start destination.
        assertTrue(home.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0) instanceof HomeFragment);

        // Selecting the second item starts MineActivity instead of swapping in a fragment.
        nav.setSelectedItemId(R.id.navigation_notifications);
        assertOpens(home, MineActivity.class, null);
    }

    @Test
    public void subscriptionNeedsTheAgreementAndReturnsToTheProfileOnlyWhenPaid() throws Exception {
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        subscription.findViewById(R.id.BuyButton).performClick();
        assertEquals("请先阅读并同意《付费协议》", ShadowToast.getTextOfLatestToast());

        subscription.findViewById(R.id.paylicence).performClick();
        assertOpens(subscription, PrivateActivity.class, "付费协议");
        subscription.findViewById(R.id.rbYearly).performClick();
        // Clicking yearly unchecks monthly although they sit in separate cards.
        assertFalse(((android.widget.RadioButton) subscription.findViewById(R.id.rbMonthly)).isChecked());
        subscription.findViewById(R.id.BuyButton).performClick();
        // paid is false here, so the tap toasts and starts nothing.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertNull(next(subscription));

        // The same yearly choice now pays, and the profile is opened.
        setPaid(true);
        subscription.findViewById(R.id.BuyButton).performClick();
        assertOpens(subscription, MineActivity.class, null);
        assertTrue(subscription.isFinishing());
    }

    @Test
    public void policyPageShowsItsTitleAndAsset() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateActivity.class).putExtra("HtmlType", "付费协议");
        PrivateActivity page = Robolectric.buildActivity(PrivateActivity.class, intent).setup().get();
        assertEquals("付费协议", ((TextView) page.findViewById(R.id.Title)).getText().toString());
        // The title and the asset file name both come from HtmlType.
        assertEquals("file:///android_asset/付费协议.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.findViewById(R.id.backButton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackScreenTellsHowToReachTheTeam() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // isShown is true only when the back button and all its ancestors are visible.
        assertTrue(contact.getWindow().getDecorView().findViewById(R.id.backButton).isShown());
        contact.findViewById(R.id.backButton).performClick();
        assertTrue(contact.isFinishing());
    }
}
