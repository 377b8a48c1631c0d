/*
 * Drives the registration form through its four fields and submit button, then checks where each
 * submission lands. Online, each submission becomes one record under "users". Offline, it becomes
 * an unsynced row in the screen's local database helper. Both set the stored registration status
 * and open the home screen. A blank or short field instead gives a toast, starts nothing and
 * stores nothing.
 */
package com.selmetia.agri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selmetia.agri.entity.RegisteredUserEntity;
import com.selmetia.agri.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegistrationActivityTest extends AppTest {

    /**
     * Each call starts a fresh screen, fills all four fields and clicks submit. It calls idle()
     * before returning, so the caller's checks come after the click rather than during it.
     */
    private RegistrationActivity submit(String name, String mobile, String district, String village) {
        RegistrationActivity screen = start(RegistrationActivity.class);
        screen.nameEditText.setText(name);
        screen.mobileEditText.setText(mobile);
        screen.districtEditText.setText(district);
        screen.villageEditText.setText(village);
        screen.submitButton.performClick();
        idle();
        return screen;
    }

    @Test
    public void onlineRegistrationsArePostedInOrderAndOpenHome() {
        // The padded name tests trimming: record 0 below must hold "Ravi" without the spaces.
        RegistrationActivity first = submit(" Ravi ", "9876543210", "Guntur", "Tenali");
        // The ad stub answers every load as a failed load, so the ad area is expected to be hidden
        // once the screen has idled.
        assertEquals(View.GONE, first.adLayout.getVisibility());
        submit("Lakshmi", "9123456780", "Krishna", "Gudivada");

        // Copying the values into a list relies on the map iterating in submission order, so index
        // 0 must be the first registration and index 1 the second.
        Map<?, ?> users = (Map<?, ?>) read("users");
        List<Map<?, ?>> records = new ArrayList<>();
        for (Object record : users.values()) {
            records.add((Map<?, ?>) record);
        }
        assertEquals(2, records.size());
        assertEquals("Ravi", records.get(0).get("name"));
        assertEquals("9876543210", records.get(0).get("mobileNumber"));
        assertEquals("Guntur", records.get(0).get("district"));
        assertEquals("Tenali", records.get(0).get("village"));
        assertNotNull(records.get(0).get("createdDate"));
        assertEquals("Lakshmi", records.get(1).get("name"));

        // Status and name hold the last submission's values: the second registration replaces the
        // stored "Ravi" with "Lakshmi".
        assertTrue(Utils.getRegStatus(app));
        assertEquals("Lakshmi", Utils.getRegUserName(app));
        // Only the first screen is checked for finishing and for the activity it started; the
        // second submission's screen is discarded.
        assertTrue(first.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineRegistrationIsKeptUnsyncedAndOpensHome() throws Exception {
        // With the device offline, nothing may reach "users". The submission must appear exactly
        // once among the helper's pending rows, still marked unsynced, while registration status
        // and navigation to home behave as they do online.
        goOffline();
        RegistrationActivity screen = submit("Ravi", "9876543210", "Guntur", "Tenali");

        assertEquals(View.GONE, screen.adLayout.getVisibility());
        assertNull(read("users"));
        List<RegisteredUserEntity> pending = screen.databaseHelper.getAllPendingUsersData();
        assertEquals(1, pending.size());
        assertEquals("Ravi", pending.get(0).getFullName());
        assertEquals("Tenali", pending.get(0).getVillage());
        assertFalse(pending.get(0).isSynced);
        assertTrue(Utils.getRegStatus(app));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incompleteFormIsRefusedWithItsToast() {
        // Each row holds name, mobile, district, village and the toast text expected. Each row
        // breaks one rule, and the nine-digit number tests the ten-digit minimum.
        String[][] forms = {
                {"", "9876543210", "Guntur", "Tenali", "Name should not be blank"},
                {"Ravi", "", "Guntur", "Tenali", "Mobile Number should not be blank"},
                {"Ravi", "987654321", "Guntur", "Tenali", "Mobile Number should not be less than 10 digits"},
                {"Ravi", "9876543210", "", "Tenali", "District should not be blank"},
                {"Ravi", "9876543210", "Guntur", "", "Village should not be blank"}};
        // Every refused form must leave its screen open and start no activity.
        for (String[] form : forms) {
            RegistrationActivity screen = submit(form[0], form[1], form[2], form[3]);
            assertEquals(form[4], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertFalse(screen.isFinishing());
        }
        // After all five refusals nothing has been written remotely and the registration status is
        // still false.
        assertNull(read("users"));
        assertFalse(Utils.getRegStatus(app));
    }
}
