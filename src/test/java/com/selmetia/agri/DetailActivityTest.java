/*
 * Opens the crop detail screen with a crop key extra and checks its labels, video rows and PDF
 * button. The PDF checks copy the bundled files by running the copy service synchronously and
 * register a viewer. They then inspect the started view intent: a URI from the app's provider, the
 * PDF MIME type, a read grant, and content equal to the bundled asset.
 */
package com.selmetia.agri;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ResultReceiver;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetia.agri.asyncrequests.CopyAssetsService;
import com.selmetia.agri.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DetailActivityTest extends AppTest {

    private DetailActivity detail(int crop) {
        // The extra is the 1-7 crop key of the shared tables, for example 4 for cotton.
        return start(DetailActivity.class, new Intent(app, DetailActivity.class).putExtra("CropTypeKey", crop));
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    /** Copies the bundled PDFs as the first home start does, and installs a PDF viewer. */
    private void copyPdfsAndInstallViewer() throws Exception {
        // A receiver with no handler gets any progress results on the calling thread and ignores
        // them.
        Intent copy = new Intent(app, CopyAssetsService.class).putExtra("EXTRA_RECEIVER", new ResultReceiver(null));
        Robolectric.buildIntentService(CopyAssetsService.class, copy).create().handleIntent();
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addDataType("application/pdf");
        installViewer(pdf);
    }

    private void assertOffers(DetailActivity screen, String asset) throws Exception {
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.selmetia.agri.provider/", view.getDataString().substring(0, 37));
        assertEquals(MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"), view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the granted URI back through the resolver proves the intent points at the copied
        // file itself.
        assertArrayEquals(app.getAssets().open(asset).readAllBytes(),
                app.getContentResolver().openInputStream(view.getData()).readAllBytes());
    }

    @Test
    public void showsTheCropInTheStoredLanguage() {
        Utils.setLangAsTelugu(app, true);
        DetailActivity screen = detail(4);

        assertEquals("ప్రత్తి", ((TextView) screen.findViewById(R.id.headerLabel)).getText().toString());
        assertEquals("వీడియోలు", screen.vidLabel.getText().toString());
        assertEquals("పీడీఎఫ్ చూడండి", screen.pdfButton.getText().toString());
        // The picture is set as the background, so its source resource is read from that drawable.
        assertEquals(R.drawable.crop_4_cotton, shadowOf(screen.imageView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void videoRowsOpenTheirWatchLinkAndCrops5And7HaveNone() {
        DetailActivity screen = detail(1);
        ListView list = screen.listView;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Paddy pest management", rowText(list, 1));

        // With no app able to open the watch link, only a toast appears and nothing starts.
        shadowOf(list).performItemClick(1);
        assertEquals("No supporting apps found to open the Youtube video url. Please install one.",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        installViewer(web);
        shadowOf(list).performItemClick(1);
        assertEquals("http://www.youtube.com/watch?v=paddyvideo2",
                shadowOf(screen).getNextStartedActivity().getDataString());

        // Crops 5 and 7 have 0 in the video table; the screen is expected to hide both the list
        // and its label.
        for (int crop : new int[] {5, 7}) {
            DetailActivity none = detail(crop);
            assertEquals(View.GONE, none.findViewById(R.id.list_card_view).getVisibility());
            assertEquals(View.GONE, none.vidLabelLayout.getVisibility());
        }
    }

    /** One test: FileProvider keeps its roots for the process, and each test has its own storage. */
    @Test
    public void pdfButtonOffersTheCopiedPdfOfTheCropOrOfTheChosenSubCrop() throws Exception {
        // Millets has no sub-crops, so its button opens the PDF directly; no viewer is installed
        // yet.
        DetailActivity millets = detail(7);
        millets.pdfButton.performClick();
        idle();
        assertEquals("No supporting apps found to open the PDF file. Please install one.",
                ShadowToast.getTextOfLatestToast());

        copyPdfsAndInstallViewer();
        // The same screen is clicked again after switching to Telugu, so the file follows the
        // language stored at click time.
        Utils.setLangAsTelugu(app, true);
        millets.pdfButton.performClick();
        idle();
        assertOffers(millets, "pdfs/telugu/Millets.pdf");

        // Each case holds the crop key, first row text, dialog title and asset. Telugu is stored
        // exactly when the asset path contains telugu, so the second case shows Telugu texts.
        String[][] cases = {{"5", "Groundnut", "Select Crop", "pdfs/english/Groundnut.pdf"},
                {"6", "కంది", "పంటను ఎంచుకోండి", "pdfs/telugu/Redgram.pdf"}};
        for (String[] crop : cases) {
            Utils.setLangAsTelugu(app, crop[3].contains("telugu"));
            DetailActivity screen = detail(Integer.parseInt(crop[0]));
            screen.pdfButton.performClick();
            idle();
            Dialog dialog = screen.dialog;
            assertEquals(crop[2], ((TextView) dialog.findViewById(R.id.titleTextView)).getText().toString());
            ListView list = dialog.findViewById(R.id.listView);
            assertEquals(4, list.getAdapter().getCount());
            assertEquals(crop[1], rowText(list, 0));

            shadowOf(list).performItemClick(0);
            idle();
            // Choosing a row closes the dialog and then offers that sub-crop's PDF.
            assertFalse(dialog.isShowing());
            assertOffers(screen, crop[3]);
        }
    }
}
