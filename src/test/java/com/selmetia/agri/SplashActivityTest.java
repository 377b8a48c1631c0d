/*
 * Checks the splash screen's routing. With no stored registration status it starts the
 * registration screen, and once the status is set to true a newly built splash starts the home
 * screen instead.
 */
package com.selmetia.agri;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.selmetia.agri.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds and sets up a fresh splash on each call, so the second call sees the status stored in
     * between.
     */
    private String nextActivity() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensRegistrationFirstAndHomeOnceRegistered() {
        assertEquals(RegistrationActivity.class.getName(), nextActivity());
        Utils.setRegStatus(RuntimeEnvironment.getApplication(), true);
        assertEquals(HomeActivity.class.getName(), nextActivity());
    }
}
