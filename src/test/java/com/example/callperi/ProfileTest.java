/*
 * Robolectric tests for MineActivity and the screens it opens, run against a MockWebServer whose
 * dispatcher answers as the backend and download host. setUp points the callperi.backend and
 * callperi.downloads system properties at the server, so the profile's requests for /user/ plus
 * the openid, /version and /app-release.apk land there. Each test stores an openid through open,
 * which builds the activity and drains the main looper so the fetched user is bound before
 * assertions. The version field lets a test change what /version returns between clicks, and
 * update drives the new-version dialog and the download for the two signature tests.
 */
package com.example.callperi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The profile and what it opens, against a local server standing for the backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Same pattern as the fixed purchase dates in the responses, so the generated end date is read
     * back the same way.
     */
    private final SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private final MockWebServer server = new MockWebServer();
    /**
     * Read by the dispatcher on every /version request, so reassigning it between clicks changes
     * the next answer.
     */
    private String version = "1";

    @Before
    public void setUp() throws Exception {
        // The host's part: background tasks run in turn, and the app's content providers exist.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers Picasso's content provider, which Robolectric doesn't create by itself; the
        // avatar request for /a.png goes through the image loader.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Ten days plus one hour ahead: the extra hour keeps the days shown at 10 although
                // some time passes before the activity computes them.
                String end = iso.format(new Date(System.currentTimeMillis() + 10 * 86400000L + 3600000L));
                switch (request.getPath()) {
                    case "/user/vip":
                        // The member has an avatar URL on this server and two purchases, level 0
                        // then level 1, the second ending at end.
                        return new MockResponse().setBody("{\"weiXinName\":\"张三\",\"headImgUrl\":\"" + server.url("/a.png")
                                + "\",\"endBoughtDate\":\"" + end + "\",\"boughtHistories\":["
                                + "{\"BeginBoughtDate\":\"2026-01-02T08:05:00\",\"EndBoughtDate\":\"2026-04-02T08:05:00\",\"BoughtLevel\":0},"
                                + "{\"BeginBoughtDate\":\"2026-04-02T08:05:00\",\"EndBoughtDate\":\"" + end + "\",\"BoughtLevel\":1}]}");
                    case "/user/plain":
                        // An empty endBoughtDate parses to null (RulesTest checks this), which the
                        // profile treats as never having bought a membership.
                        return new MockResponse().setBody("{\"weiXinName\":\"李四\",\"endBoughtDate\":\"\",\"boughtHistories\":[]}");
                    case "/version":
                        return new MockResponse().setBody(version);
                    case "/app-release.apk":
                        return new MockResponse().setBody("an apk");
                    default:
                        // Any other openid, such as nobody, gets 404, which the profile must
                        // handle like an unreachable backend.
                        return new MockResponse().setResponseCode(404).setBody("not found");
                }
            }
        });
        server.start();
        String url = server.url("").toString().replaceAll("/$", "");
        System.setProperty("callperi.backend", url);
        System.setProperty("callperi.downloads", url);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper so far, such as the UI updates after a fetch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MineActivity open(String openId) {
        // commit writes synchronously, so the openid is stored before the activity is built and
        // reads it.
        prefs().edit().putString("WeiXinOpenId", openId).commit();
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        idle();
        return activity;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    private static TableLayout purchaseHistory(MineActivity activity) {
        // The click starts BuyHistory; building BuyHistory with that same intent hands it whatever
        // MineActivity packed for the table.
        activity.findViewById(R.id.purchase_history).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(BuyHistory.class, intent).setup().get().findViewById(R.id.tableLayout);
    }

    @Test
    public void memberSeesNameDaysLeftAndPurchases() throws Exception {
        MineActivity activity = open("vip");
        assertEquals("张三", text(activity, R.id.account_name));
        // Ten whole days remain because of the end date the dispatcher serves.
        assertEquals("剩余天数：10", text(activity, R.id.membership_days));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bubVIP).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loadingOverlay).getVisibility());
        assertEquals("/user/vip", server.takeRequest().getPath());
        // The avatar is fetched on another thread, so its request is awaited up to five seconds;
        // it comes second because its URL is in the user response.
        assertEquals("/a.png", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        TableLayout table = purchaseHistory(activity);
        // One header row plus one row per purchase: 1 + 2 = 3.
        assertEquals(3, table.getChildCount());
        assertEquals("开始时间", cell(table, 0, 0));
        // Dates appear as yyyy-MM-dd HH:mm, level 0 as 季度 and level 1 as 年度.
        assertEquals("2026-01-02 08:05", cell(table, 1, 0));
        assertEquals("季度", cell(table, 1, 1));
        assertEquals("2026-04-02 08:05", cell(table, 1, 2));
        assertEquals("年度", cell(table, 2, 1));
    }

    @Test
    public void userWithoutMembershipSeesVipButtonAndAnEmptyHistory() {
        MineActivity activity = open("plain");
        assertEquals("李四", text(activity, R.id.account_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bubVIP).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.membership_days).getVisibility());
        // An empty history still has its header row, so the count is 1.
        assertEquals(1, purchaseHistory(activity).getChildCount());

        activity.findViewById(R.id.bubVIP).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the subscription screen finishes the profile, which is why a successful payment
        // starts a new MineActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownUserOrDeadBackendLeavesFieldsUnbound() throws Exception {
        MineActivity activity = open("nobody");
        // With a 404 for the user nothing is bound, the history button starts nothing, and the
        // loading overlay is still hidden again.
        assertEquals("", text(activity, R.id.account_name));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loadingOverlay).getVisibility());
        activity.findViewById(R.id.purchase_history).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A stopped server fails at connection rather than with a status code; the profile must
        // end in the same state.
        server.shutdown();
        activity = open("vip");
        assertEquals("", text(activity, R.id.account_name));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loadingOverlay).getVisibility());
    }

    @Test
    public void logoutClearsPrefsAndOpensLogin() {
        MineActivity activity = open("vip");
        activity.findViewById(R.id.feedback_and_report).performClick();
        assertEquals(ContactActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.logout).performClick();
        // Logout removes the openid key rather than blanking it.
        assertFalse(prefs().contains("WeiXinOpenId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oldVersionOrABodyThatIsNoNumberIsUpToDate() {
        MineActivity activity = open("vip");
        // The served 1 isn't newer than the installed version, so this click gives the up-to-date
        // toast.
        activity.findViewById(R.id.about_app).performClick();
        // A body that isn't a number, such as a network sign-in page, must also count as up to
        // date: two toasts and no dialog.
        version = "<html>sign in to the network</html>";
        activity.findViewById(R.id.about_app).performClick();
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Clicks 更新 on the update dialog after the host is told the installed and the archive's signatures. */
    private File update(MineActivity activity, byte[] archiveSignature) {
        // The installed signature is fixed at 1, 2, 3 and the archive's is the argument, so 1, 2,
        // 3 matches and 9, 9, 9 doesn't.
        File apk = StartExample.tellSignatures(new Signature(new byte[] {1, 2, 3}), new Signature(archiveSignature));

        // The trailing newline checks that whitespace around the number doesn't stop it being read
        // as version 2.
        version = "2\n";
        activity.findViewById(R.id.about_app).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The download dialog counts to 100 and is already dismissed, since the inline executor
        // finishes the download before this line.
        assertEquals(100, progress.getMax());
        assertFalse(progress.isShowing());
        return apk;
    }

    @Test
    public void newerVersionSignedLikeThisAppIsInstalled() throws Exception {
        MineActivity activity = open("vip");
        File apk = update(activity, new byte[] {1, 2, 3});
        assertEquals("an apk", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The APK is handed to the installer as a FileProvider content URI under the downloads
        // path, with read permission granted.
        assertEquals("content://com.example.callperi.fileprovider/downloads/app-release.apk", install.getData().toString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void newerVersionSignedByAnotherKeyIsDeleted() {
        MineActivity activity = open("vip");
        File apk = update(activity, new byte[] {9, 9, 9});
        // A signature mismatch deletes the downloaded archive and starts no installer.
        assertFalse(apk.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
