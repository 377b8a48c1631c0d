/*
 * Resolves the package's launch intent to an activity class, builds it, and follows at most one
 * activity it starts. It then prints the resulting title and walks the window's view tree,
 * printing each visible text.
 */
package com.selmetia.agri;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: opens the manifest's launcher as a phone does, follows the activity it opens
 * and prints that activity's class and the texts it shows. Its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs the activity's creation lifecycle, which is where a launcher that forwards
        // at once records the activity it starts.
        Activity activity = Robolectric.buildActivity(launchedClass(launch), launch).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one forward step is taken; an activity started by the second activity is not built.
        if (next != null) {
            activity = Robolectric.buildActivity(launchedClass(next), next).setup().get();
        }
        System.out.println("Showing " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Looks the intent up through the package manager to get the declared activity's class name,
     * then loads that class. Class.forName throws if the class is absent, and asSubclass throws
     * ClassCastException if it is not an Activity.
     */
    private static Class<? extends Activity> launchedClass(Intent intent) throws Exception {
        ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        return Class.forName(info.name).asSubclass(Activity.class);
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE is skipped together with all its
     * children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as EditText and Button are printed under their own simple name
        // and are not descended into.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints the hint in brackets instead. For example, an empty field whose
            // hint is Name prints as "EditText: [Name]", and a null hint prints as "[null]".
            System.out.println("  " + text.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
