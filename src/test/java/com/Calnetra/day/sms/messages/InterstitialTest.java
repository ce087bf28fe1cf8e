/*
 * Exercises the interstitial on Page4, Page27 and Page33 under Robolectric. A held ad delays Next
 * and Back until the main looper runs the ad's callbacks, while a failed load leaves no ad, so the
 * buttons act at once. noNetwork makes the load fail before a page is built, and idle drains the
 * looper to deliver the dismissal. heldAd reads the field by reflection, so one loop covers page
 * classes of different types.
 */
package com.Calnetra.day.sms.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The interstitial that each page loads at create, and what Next and Back do with it. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    /**
     * Runs every task queued on the main looper; the ad's callbacks arrive only then, so
     * assertions made before it see the page still open.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drops the active network; it must run before the page is built, since the interstitial load
     * starts in onCreate.
     */
    private static void noNetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /**
     * Reads the interstitialAd field by name with getField, so it needs the field to be public on
     * the page class.
     */
    private static Object heldAd(Activity page) throws Exception {
        return page.getClass().getField("interstitialAd").get(page);
    }

    @Test
    public void nextWaitsUntilTheHeldAdIsDismissed() {
        Page4 page = Robolectric.buildActivity(Page4.class).setup().get();
        assertNotNull(page.interstitialAd);

        page.findViewById(R.id.next).performClick();
        // Right after the click nothing has started yet, because the move waits for the dismissal
        // callback.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());

        idle();
        assertEquals(Page5.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedLoadLogsItsMessageClearsTheAdAndNextMovesAtOnce() {
        noNetwork();
        Page4 page = Robolectric.buildActivity(Page4.class).setup().get();
        assertNull(page.interstitialAd);
        // The load failure's message is logged under the ContentValues tag.
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(item -> item.msg.contains("No active network")));

        page.findViewById(R.id.next).performClick();
        assertEquals(Page5.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backShowsTheHeldAdAndClosesThePageWhenItIsDismissed() throws Exception {
        for (Class<? extends Activity> type : List.of(Page33.class, Page4.class)) {
            Activity page = Robolectric.buildActivity(type).setup().get();
            assertNotNull(heldAd(page));

            page.onBackPressed();
            assertFalse(type.getSimpleName(), page.isFinishing());

            idle();
            assertNull(type.getSimpleName(), heldAd(page));
            assertTrue(type.getSimpleName(), page.isFinishing());
        }
    }

    @Test
    public void nextMovesOnWhenTheHeldAdFailsToShow() {
        Page27 page = Robolectric.buildActivity(Page27.class).setup().get();
        // On Page27 the ad is still held after Back and idle, so Next takes the show path, and the
        // move to Page28 appears only after idle.
        page.onBackPressed();
        idle();
        assertNotNull(page.interstitialAd);

        page.findViewById(R.id.next).performClick();
        idle();
        assertEquals(Page28.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backWithoutAnAdClosesThePage() {
        noNetwork();
        Page4 page = Robolectric.buildActivity(Page4.class).setup().get();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
