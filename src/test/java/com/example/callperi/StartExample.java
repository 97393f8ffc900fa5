/*
 * Runs the app headless as a scripted walk: start opens the launch intent, then for each tap name
 * finds a shown view by id entry name or text in a showing dialog or the top screen, clicks it,
 * settles the looper, pops finishing screens and pushes any started activity. Intents without a
 * component, such as the installer's, are only printed. After each step show prints the visible
 * non-empty texts and the latest toast, and at the end the current root is laid out at 480 by 800
 * and written as a PNG. hostSetUp runs first so background tasks run inline and the host knows the
 * release signature.
 */
package com.example.callperi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: launches the manifest's launcher activity under Robolectric, taps the views
 * named in the system property taps (comma-separated view ids or texts, in the dialog on top or
 * else the screen), prints the texts shown after each tap and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /**
     * Stack of open activities, most recent on top; peek gives the screen that taps and prints
     * address.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        hostSetUp();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        open(pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        show("start");
        // An unset or empty taps property splits to a single empty string, skipped below, so start
        // then only prints and saves the first screen.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            find(tap).performClick();
            settle();
            // Read from the tapped screen before finished screens are popped, since that screen
            // started it.
            Intent next = shadowOf(screens.peek()).getNextStartedActivity();
            // Pops every finished screen, e.g. login after it opens home.
            while (!screens.isEmpty() && screens.peek().isFinishing()) {
                screens.pop();
            }
            // An intent naming a component is an app activity to build; one without, such as
            // ACTION_INSTALL_PACKAGE, is only logged.
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (next != null) {
                System.out.println("started: " + next.getAction() + " " + next.getData());
            }
            show(tap);
        }
        // Measuring and laying out at exactly 480 by 800 gives the drawing the bitmap's size.
        View root = root();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an existing file is overwritten.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    /** What a device does for the app and Robolectric leaves to the caller. */
    private void hostSetUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The installed app and the archive the app downloads carry the release certificate that
        // signs the served APK.
        Signature release;
        // The archive is read only for its signing certificate.
        try (JarFile apk = new JarFile("stubs/backend/data/app-release.apk")) {
            JarEntry entry = apk.getJarEntry("AndroidManifest.xml");
            try (InputStream in = apk.getInputStream(entry)) {
                // JarFile verifies an entry only once it has been read to the end; before that
                // getCertificates returns null.
                in.readAllBytes();
            }
            // Takes the first certificate of the manifest entry; an unsigned entry gives null and
            // this line throws.
            release = new Signature(entry.getCertificates()[0].getEncoded());
        }
        // The same certificate on both sides lets the update flow see a match and go on to
        // install.
        tellSignatures(release, release);
    }

    /**
     * Sets up external storage and tells the host the signatures of the installed app and of the
     * archive the app downloads, as it can't read an APK's; returns where that archive goes.
     */
    static File tellSignatures(Signature installed, Signature archived) {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // The external storage root becomes the parent of Downloads, so paths the app derives from
        // it agree with this file.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // Changes the package info the package manager returns for this app, so the app's
        // signature query sees installed.
        shadowOf(pm).getInternalMutablePackageInfo(name).signatures = new Signature[] {installed};
        PackageInfo archive = new PackageInfo();
        archive.packageName = name;
        archive.signatures = new Signature[] {archived};
        File apk = new File(downloads, "app-release.apk");
        // Registers archive info for this exact path, so a lookup on the downloaded file returns
        // archived.
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
        return apk;
    }

    private void open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component isn't an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(screen, intent).setup().get());
        settle();
    }

    private static void settle() throws InterruptedException {
        // Picasso loads on threads of its own and batches its results: let a second pass.
        for (int i = 0; i < 20; i++) {
            // Each pass advances the main looper by 50 ms and sleeps 50 ms of real time for loader
            // threads; 20 passes give about one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes precedence, so taps and prints address it while it is up.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screens.peek().getWindow().getDecorView();
    }

    /** The views shown under view, in tree order. */
    private static List<View> shown(View view, List<View> out) {
        // A hidden view's children are skipped, since isShown is false for them too.
        if (view.isShown()) {
            out.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    shown(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    private View find(String tap) {
        for (View view : shown(root(), new ArrayList<>())) {
            // && binds tighter than ||: views without an id (NO_ID is -1) match by text only, and
            // the first match in tree order wins.
            if (view.getId() > 0 && tap.equals(view.getResources().getResourceEntryName(view.getId()))
                    || view instanceof TextView && tap.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("nothing to tap named " + tap);
    }

    private void show(String step) {
        List<String> shown = new ArrayList<>();
        for (View view : shown(root(), new ArrayList<>())) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                shown.add(((TextView) view).getText().toString());
            }
        }
        System.out.println("[" + step + "] " + screens.peek().getClass().getSimpleName() + ": " + String.join(" | ", shown));
        // Reset after printing so the same toast isn't printed again after later taps.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }
}
