/*
 * Starts the home screen with a stored user name and checks it end to end: greeting and labels in
 * both languages, the seven-crop grid, dial and web intents, upload of pending registrations, an
 * analytics hit in the log, and the first-start asset copy. Started services are only queued under
 * Robolectric, so the copy test takes the queued intent and runs it itself.
 */
package com.selmetia.agri;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetia.agri.asyncrequests.CopyAssetsService;
import com.selmetia.agri.dbhelper.DatabaseHelper;
import com.selmetia.agri.entity.RegisteredUserEntity;
import com.selmetia.agri.utils.Utils;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeActivityTest extends AppTest {

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private HomeActivity startHome() {
        // The greeting is built from this stored name, so it is stored before every start.
        Utils.setRegUserName(app, "Ravi");
        return start(HomeActivity.class);
    }

    @Test
    public void showsGreetingLabelsNumbersAndSevenCrops() {
        HomeActivity home = startHome();

        assertEquals("Welcome Ravi!!", text(home, R.id.headerLabel));
        assertEquals("Contact Us", text(home, R.id.contactLabel));
        assertEquals("AKPS Helpline", text(home, R.id.akpsLabel3));
        assertEquals("Weather Helpline", text(home, R.id.weatherLabel));
        assertEquals("1800-425-4440", text(home, R.id.numberValue));
        assertEquals("1800-425-3141", text(home, R.id.akpsNumberValue));
        assertEquals("1800-180-1717", text(home, R.id.weatherNumberValue));
        // Seven matches crop keys 1 to 7; positions start at 0, so position 6 is Millets.
        assertEquals(7, home.cropsGridView.getAdapter().getCount());
        assertEquals("Paddy", cellTitle(home.cropsGridView, 0));
        assertEquals("Millets", cellTitle(home.cropsGridView, 6));
        assertNotNull(((ImageView) home.cropsGridView.getAdapter().getView(6, null, home.cropsGridView)
                .findViewById(R.id.cellImage)).getDrawable());
    }

    @Test
    public void languageButtonsStoreTheChoiceAndRedraw() {
        HomeActivity home = startHome();

        // idle lets the click's queued work finish before the stored choice and the texts are
        // read.
        home.telButton.performClick();
        idle();
        assertTrue(Utils.isTeluguSelected(app));
        assertEquals("స్వాగతం Ravi!!", text(home, R.id.headerLabel));
        assertEquals("మమ్మల్ని సంప్రదించండి", text(home, R.id.contactLabel));
        assertEquals("వరి", cellTitle(home.cropsGridView, 0));
        // The chosen language's button is expected white and the other black.
        assertEquals(Color.WHITE, home.telButton.getCurrentTextColor());
        assertEquals(Color.BLACK, home.engButton.getCurrentTextColor());

        home.engButton.performClick();
        idle();
        assertFalse(Utils.isTeluguSelected(app));
        assertEquals("Welcome Ravi!!", text(home, R.id.headerLabel));
        assertEquals("Paddy", cellTitle(home.cropsGridView, 0));
        assertEquals(Color.WHITE, home.engButton.getCurrentTextColor());
        assertEquals(Color.BLACK, home.telButton.getCurrentTextColor());
    }

    @Test
    public void pendingRegistrationsAreUploadedInOrderAndMarkedSynced() throws Exception {
        // The rows are written through a helper taken and released here, before the screen takes
        // its own, so both exist as pending records when it starts.
        DatabaseHelper helper = OpenHelperManager.getHelper(app, DatabaseHelper.class);
        for (String name : new String[] {"Ravi", "Lakshmi"}) {
            RegisteredUserEntity user = new RegisteredUserEntity();
            user.setFullName(name);
            user.setMobileNumber("9876543210");
            helper.getUserRuntimeDao().create(user);
        }
        OpenHelperManager.releaseHelper();

        HomeActivity home = startHome();

        Dialog wait = home.pDialog;
        assertEquals("Completing Pending Action", shadowOf(wait).getTitle().toString());
        assertFalse(wait.isShowing());
        List<String> names = new ArrayList<>();
        for (Object record : ((Map<?, ?>) read("users")).values()) {
            names.add((String) ((Map<?, ?>) record).get("name"));
        }
        // The names are expected under users in the order the rows were created.
        assertEquals("[Ravi, Lakshmi]", names.toString());
        assertTrue(home.getHelper().getAllPendingUsersData().isEmpty());
        // Both rows stay in the table with the synced column set to true, instead of being
        // removed.
        assertEquals(2, home.getHelper().getUserRuntimeDao().queryForEq("isSynced", true).size());
    }

    @Test
    public void rowsDialTheirNumbersAndOpenTheWebsiteAndInfo() {
        HomeActivity home = startHome();
        int[] rows = {R.id.contactNumberLayout, R.id.akpsNumberLayout, R.id.weatherNumberLayout};
        String[] numbers = {"tel:1800-425-4440", "tel:1800-425-3141", "tel:1800-180-1717"};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            idle();
            // Each row is expected to open the dialer with its number as a tel URI, not to place
            // the call.
            Intent dial = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(numbers[i], dial.getDataString());
        }

        // Tapping the helpline label opens a web page instead of dialing.
        home.findViewById(R.id.akpsLabel3).performClick();
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://akps.in", site.getDataString());

        home.findViewById(R.id.infoLayout).performClick();
        idle();
        assertTrue(home.alertDialog.isShowing());
        // The title is found through the support library's alert title id, as the dialog is a
        // support one.
        assertEquals("Source of Information", ((TextView) home.alertDialog
                .findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void cropTapOpensItsDetailAndSendsAnEventHit() {
        HomeActivity home = startHome();

        // Position 2 is the third crop, so the detail screen gets key 3, one above the position.
        shadowOf(home.cropsGridView).performItemClick(2);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("CropTypeKey", 0));
        boolean sent = false;
        // The analytics hit shows only under the Tracker log tag; the loop looks for a line naming
        // both the Home Activity screen and the Maize crop event.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            sent |= item.msg.contains("screen=Home Activity") && item.msg.contains("Category - Crop Maize");
        }
        assertTrue(sent);
    }

    @Test
    public void firstStartCopiesEveryAssetOnceBehindAProgressDialog() throws Exception {
        startHome();
        // The latest dialog right after start is the copy's progress dialog, which must be
        // showing.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        String[][] folders = {
                {"videos", "Videos"}, {"pdfs/english", "PDFs/English"}, {"pdfs/telugu", "PDFs/Telugu"}};
        int total = 0;
        for (String[] folder : folders) {
            total += app.getAssets().list(folder[0]).length;
        }
        // The three asset folders together hold 28 files, and the dialog's maximum must equal that
        // count.
        assertEquals(28, total);
        assertEquals(total, progress.getMax());

        Intent copy = shadowOf(app).getNextStartedService();
        // handleIntent runs the copy on the test thread, so the files exist when it returns.
        Robolectric.buildIntentService(CopyAssetsService.class, copy).create().handleIntent();
        idle();

        assertEquals(total, progress.getProgress());
        assertFalse(progress.isShowing());
        // The copied flag is stored once the copy completes.
        assertTrue(Utils.getFileCopyStatus(app));
        // Each asset folder lands in a differently cased folder under AgriApp on external storage,
        // as the folders table pairs them.
        File root = new File(Environment.getExternalStorageDirectory(), "AgriApp");
        for (String[] folder : folders) {
            for (String name : app.getAssets().list(folder[0])) {
                assertArrayEquals(app.getAssets().open(folder[0] + "/" + name).readAllBytes(),
                        new FileInputStream(new File(root, folder[1] + "/" + name)).readAllBytes());
            }
        }

        // With the flag set, a second home start must queue no copy service.
        start(HomeActivity.class);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
