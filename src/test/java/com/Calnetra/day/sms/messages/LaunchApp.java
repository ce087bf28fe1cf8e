/*
 * Runs the app under Robolectric from its manifest launcher entries. For each entry it prints the
 * activity name, its title and the text of every visible text view, marking buttons. launch finds
 * the MAIN/LAUNCHER activities in this package, builds each with the intent a launcher would send,
 * and hands the decor view to print for a depth-first walk.
 */
package com.Calnetra.day.sms.messages;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: Robolectric is its host here. Launches every MAIN/LAUNCHER entry of the manifest
 * the way a launcher does and prints what each screen shows. It asserts nothing. Run it with
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Limiting the query to this package keeps other apps' launcher activities out.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // Throws ClassNotFoundException or ClassCastException if a manifest entry names a
            // missing or non-Activity class.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Started " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
            print(activity.getWindow().getDecorView());
            System.out.println();
        }
    }

    private static void print(View view) {
        // Button extends TextView, so buttons pass this check and are told apart only by the
        // prefix. isShown also fails for a view under a hidden ancestor, so whole hidden subtrees
        // print nothing.
        if (view instanceof TextView && view.isShown()) {
            String kind = view instanceof Button ? "[button] " : "";
            System.out.println(kind + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
