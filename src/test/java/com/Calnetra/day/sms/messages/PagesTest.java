/*
 * Checks the behaviour that every message page shares, over Page1 to Page34 loaded by name. It
 * covers launch, the Next and Previous moves with their animations, the share chooser, banner
 * sizing with a single load, and the one start-up log line. open builds a page through setup(),
 * which takes it to resume and through layout, so the banner has already been requested when a
 * test reads it.
 */
package com.Calnetra.day.sms.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The jobs every message page does: start, browse, share, banner and the ads start-up log. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Pages run from 1 to PAGES; a class missing from that range makes page() throw
     * ClassNotFoundException.
     */
    private static final int PAGES = 34;

    static Class<? extends Activity> page(int n) throws ClassNotFoundException {
        return Class.forName("com.Calnetra.day.sms.messages.Page" + n).asSubclass(Activity.class);
    }

    static Activity open(int n) throws ClassNotFoundException {
        return Robolectric.buildActivity(page(n)).setup().get();
    }

    @Test
    public void launcherOpensPage1WithItsMessage() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertEquals(Page1.class.getName(), launch.getComponent().getClassName());

        Page1 page = Robolectric.buildActivity(Page1.class, launch).setup().get();
        assertEquals(page.bodyText + "\n", ((TextView) page.findViewById(R.id.body)).getText().toString());
    }

    @Test
    public void nextAndPreviousFinishThePageAndSlideToItsNeighbour() throws Exception {
        // The ends clamp: Next on Page34 expects Page34 again, and Previous on Page1 expects
        // Page1.
        for (int n = 1; n <= PAGES; n++) {
            assertMove(n, R.id.next, Math.min(n + 1, PAGES), R.anim.slide_in_right, R.anim.slide_out_left);
            assertMove(n, R.id.previous, Math.max(n - 1, 1), R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    private static void assertMove(int n, int button, int target, int enter, int exit) throws Exception {
        Activity activity = open(n);
        activity.findViewById(button).performClick();
        // Idling lets an interstitial's dismissal callback run, so the move is checked whichever
        // path the page takes.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivity();
        assertEquals("from Page" + n, page(target).getName(), started.getComponent().getClassName());
        assertTrue("Page" + n + " finishes", activity.isFinishing());
        assertEquals("Page" + n, enter, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals("Page" + n, exit, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void shareSendsTheShownMessageThroughTheChooser() throws Exception {
        for (int n = 1; n <= PAGES; n++) {
            Activity activity = open(n);
            String shown = ((TextView) activity.findViewById(R.id.body)).getText().toString();
            activity.findViewById(R.id.sharebtn).performClick();

            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share to your Friend via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("", send.getStringExtra(Intent.EXTRA_SUBJECT));
            // The body shows the message with a trailing newline, so the shared text plus "\n"
            // must equal it.
            assertEquals("Page" + n, shown, send.getStringExtra(Intent.EXTRA_TEXT) + "\n");
        }
    }

    /**
     * The xhdpi qualifier fixes density at 2.0, so a container 720 px wide must give a 360 dp
     * banner.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerIsSizedToItsContainerInDpAndLoadsOnce() throws Exception {
        for (int n = 1; n <= PAGES; n++) {
            Activity activity = open(n);
            FrameLayout container = activity.findViewById(R.id.adView);
            AdView banner = (AdView) container.getChildAt(0);
            float density = activity.getResources().getDisplayMetrics().density;

            assertEquals(activity.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());
            assertEquals("Page" + n, (int) (container.getWidth() / density), banner.getAdSize().getWidth());
            AdRequest request = banner.getRequest();
            assertNotNull(request);
            // A second layout pass must leave the same request in place, which the page's
            // adRequested flag ensures.
            container.getViewTreeObserver().dispatchOnGlobalLayout();
            assertSame("Page" + n + " loads once", request, banner.getRequest());
        }
    }

    @Test
    public void bannerBelowApi30UsesTheDisplayWidthWhileTheContainerHasNone() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        for (int n = 1; n <= PAGES; n++) {
            // create() alone skips layout, so the container is still 0 px wide and the
            // display-width fallback is taken.
            Activity activity = Robolectric.buildActivity(page(n)).create().get();
            FrameLayout container = activity.findViewById(R.id.adView);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The API level is forced below 30 only while the listener runs, and finally restores
            // it so later pages and tests see the real level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
            try {
                container.getViewTreeObserver().dispatchOnGlobalLayout();
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            }
            AdView banner = (AdView) container.getChildAt(0);
            assertEquals("Page" + n, (int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
        }
    }

    @Test
    public void startUpLogsOneDebugLinePerAdapter() throws Exception {
        for (int n = 1; n <= PAGES; n++) {
            // ShadowLog keeps lines across pages, so it is cleared before each open to count only
            // that page's lines.
            ShadowLog.clear();
            open(n);
            List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("MyApp");
            assertEquals("Page" + n, 1, lines.size());
            assertEquals(Log.DEBUG, lines.get(0).type);
            assertTrue(lines.get(0).msg, lines.get(0).msg.matches(
                    "Adapter name: com\\.google\\.android\\.gms\\.ads\\.MobileAds, Description: .+, Latency: \\d+"));
        }
    }
}
