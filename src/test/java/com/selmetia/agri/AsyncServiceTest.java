/*
 * Checks that getLatestVersion passes the stored version string to latestVersion and then reports
 * onSuccess(true), and that an absent node gives null, again followed by true. Both callbacks
 * append to one list, so the single equality also checks the order of the two callbacks on each
 * call.
 */
package com.selmetia.agri;

import static org.junit.Assert.assertEquals;

import com.selmetia.agri.asyncrequests.AsyncService;
import com.selmetia.agri.listeners.IListener;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AsyncServiceTest extends AppTest {

    @Test
    public void latestVersionReachesTheListenerAndIsNullWhenAbsent() {
        final List<Object> answers = new ArrayList<>();
        IListener listener = new IListener() {
            @Override
            public void onSuccess(boolean status) {
                answers.add(status);
            }

            @Override
            public void latestVersion(String message) {
                answers.add(message);
            }
        };
        FirebaseDatabase.getInstance().getReference().child("latestVersion").setValue("2.1");
        new AsyncService(listener).getLatestVersion();
        idle();
        // Deleting the node before the second request tests the missing-value case.
        FirebaseDatabase.getInstance().getReference().child("latestVersion").setValue(null);
        new AsyncService(listener).getLatestVersion();
        idle();

        assertEquals(Arrays.asList("2.1", true, null, true), answers);
    }
}
