/*
 * Runs each subclass under Robolectric. Before each test the users and latestVersion nodes are
 * emptied, and after it every screen opened through start is destroyed. Helpers run the main
 * looper, drop the mobile network, register a fake viewer app, render grid cells and read database
 * values synchronously.
 */
package com.selmetia.agri;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the app's tests: start screens as the app does, go offline, read the Realtime
 * Database stand-in, and destroy every screen afterwards so the ORMLite helper is released.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void clearDatabase() {
        // Setting null deletes the node, so no records or version from an earlier test remain.
        FirebaseDatabase.getInstance().getReference().child("users").setValue(null);
        FirebaseDatabase.getInstance().getReference().child("latestVersion").setValue(null);
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the screen is laid out
        // and clickable when it returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Only screens opened here are recorded, so only they are destroyed after the test.
        started.add(controller);
        return controller.get();
    }

    <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** Lets an app on this phone open what the filter matches. */
    void installViewer(IntentFilter filter) {
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.Viewer");
        // startActivity resolves implicit intents only to filters with the default category, so
        // without it the viewer would never match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    static String cellTitle(GridView grid, int position) {
        // Passing no recycled view renders the cell afresh from the adapter's current data and
        // stored settings.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.cellTitle))
                .getText().toString();
    }

    static Object read(String path) {
        // A one-slot array lets the anonymous listener hand back the value, since captured locals
        // must be final.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        value[0] = dataSnapshot.getValue(Object.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        // Queued main-looper work runs first so the listener can deliver; if it never does, or the
        // read is cancelled, null is returned.
        idle();
        return value[0];
    }
}
