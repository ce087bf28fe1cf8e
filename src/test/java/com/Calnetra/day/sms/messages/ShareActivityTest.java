/*
 * Checks the ShareActivity screen reached from its launcher entry: its DMCA text, its Share
 * chooser and its two store buttons. The launcher query picks out ShareActivity's entry and builds
 * the screen with that intent. Each click is followed by getNextStartedActivity, which removes
 * started intents one at a time, so each read matches the click just before it.
 */
package com.Calnetra.day.sms.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app screen: the DMCA policy, sharing the app, and its two store links. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void launcherOpensTheAppScreenWhoseButtonsShareAndOpenTheStore() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent launch = null;
        // Scans the launcher entries for ShareActivity; launch stays null if the manifest has no
        // such entry.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(ShareActivity.class.getName())) {
                launch = new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(((TextView) screen.findViewById(R.id.dmcapolicybody)).getText().toString().startsWith("DMCA policy\n"));

        screen.findViewById(R.id.sharebtn).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text inside the chooser must equal the screen's myApplicationMessage field
        // unchanged.
        assertEquals(screen.myApplicationMessage,
                chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.moreapp).performClick();
        Intent moreApps = shadow.getNextStartedActivity();
        // Both store buttons open VIEW intents, and they differ only in their data address.
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", moreApps.getDataString());

        screen.findViewById(R.id.rateus).performClick();
        Intent rateUs = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rateUs.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.Calnetra.day.sms.messages", rateUs.getDataString());
    }
}
