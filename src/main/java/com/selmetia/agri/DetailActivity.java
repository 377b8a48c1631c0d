/*
 * Shows the detail screen for one crop, chosen by the integer CropTypeKey extra, and fills its
 * header, image, video list and PDF button from Constants in the stored language. onCreate must
 * read the key before it sets any text or the image, because every lookup uses it. Tapping a video
 * row splits that row's pipe-separated entry and passes the second field to videoItemWithUrl,
 * which opens it as a YouTube watch link. The PDF button either shows a CropSelectionDialog for
 * keys 5 and 6 or opens a file from external storage through a FileProvider; preparePdfPathForCrop
 * is the public entry that opens a PDF for a named crop.
 */
package com.selmetia.agri;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmetia.agri.adapter.VideosAdapter;
import com.selmetia.agri.constants.Constants;
import com.selmetia.agri.customviews.CropSelectionDialog;
import com.selmetia.agri.customviews.CustomTextView;
import com.selmetia.agri.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class DetailActivity extends AppCompatActivity {

    @BindView(R.id.pdfButton)
    public Button pdfButton;
    @BindView(R.id.vidLabel)
    public CustomTextView vidLabel;
    @BindView(R.id.adLayout)
    LinearLayout adLayout;
    @BindView(R.id.vidLabelLayout)
    LinearLayout vidLabelLayout;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.adView)
    public AdView mAdView;
    /**
     * Not bound by ButterKnife; onCreate looks it up by id.
     */
    CustomTextView headerLabel;
    @BindView(R.id.listView)
    ListView listView;
    Dialog dialog;
    /**
     * Set in getExtras; becomes 0 when the intent has no CropTypeKey entry.
     */
    public int cropNumberKey;
    boolean isTelugu;
    /**
     * Empty until preparePdfPathForCrop stores a crop name.
     */
    String selectedCrop = "";
    CardView listCardView;

    Tracker mTracker;
    /**
     * The click listener indexes this list, not the adapter's copy, to get a row's raw entry.
     */
    ArrayList<String> videosList;
    VideosAdapter videoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_detail);
        headerLabel = (CustomTextView) findViewById(R.id.headerLabel);
        listCardView = (CardView) findViewById(R.id.list_card_view);

        mTracker = ((BaseApp) getApplication()).getDefaultTracker();

        // Must run before setDetails, which uses the bound vidLabel, pdfButton and listView;
        // headerLabel and listCardView are found by hand above.
        ButterKnife.bind(this);

        // Runs before the header, image and details are set, since every Constants lookup below
        // takes cropNumberKey.
        getExtras();

        isTelugu = Utils.isTeluguSelected(this);
        headerLabel.setText(Constants.getString(isTelugu, cropNumberKey));
        imageView.setBackgroundResource(Constants.getImage(cropNumberKey));
        setDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad is requested only when online; offline, the ad layout is hidden so it leaves no
        // empty space.
        if (Utils.isInternetConnected(this)) {
            mAdView.loadAd(Utils.getAdRequest());
            // Both callbacks only toggle adLayout, so the layout's visibility follows the last
            // load result.
            mAdView.setAdListener(adListener);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            adLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            adLayout.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        if (mTracker != null) {
            mTracker.enableAutoActivityTracking(true);
            mTracker.enableExceptionReporting(true);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            mTracker.send(new HitBuilders.EventBuilder()
                    .build());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a crop-selection dialog left open, so it does not stay attached while the
        // activity is in the background.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void setDetails() {
        vidLabel.setText(Constants.getString(isTelugu, 23));
        pdfButton.setText(Constants.getString(isTelugu, 24));

        // Keys 5 and 7 have no video section, so the card and its label are hidden; every other
        // key loads its list from Constants.getVideoList.
        if ((cropNumberKey == 5) || (cropNumberKey == 7)) {
            listCardView.setVisibility(View.GONE);
            vidLabelLayout.setVisibility(View.GONE);
        } else {
            videosList = Constants.getVideoList(cropNumberKey, this);
            // The adapter gets its own list, so changes to its items never touch videosList, which
            // the click handler reads.
            ArrayList<String> videoStrings = new ArrayList<>();
            videoStrings.addAll(videosList);
            // The adapter is built on the first call; later calls replace its items through
            // setItems.
            if (videoAdapter == null) {
                videoAdapter = new VideosAdapter(this, R.layout.video_row, videoStrings, this);
            } else {
                videoAdapter.setItems(videoStrings);
            }
            listCardView.setVisibility(View.VISIBLE);
            vidLabelLayout.setVisibility(View.VISIBLE);
            listView.setAdapter(videoAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Pattern.quote is needed because a bare "|" is regex alternation and would
                    // split between every character; an entry "x|y" gives strRow[1] = "y".
                    String strRow[] = videosList.get(i).split(Pattern.quote("|"));
                    videoItemWithUrl(strRow[1]);
                }
            });
        }
    }

    private void getExtras() {
        cropNumberKey = getIntent().getExtras().getInt("CropTypeKey", 0);
    }

    public void videoItemWithUrl(String id) {

        // The id is appended to the watch URL as it is, with no encoding or check.
        String url = "http://www.youtube.com/watch?v=" + id;

        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url));

        // resolveActivity guards startActivity, which would throw if no app could handle the link;
        // without a handler the user gets a toast.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "No supporting apps found to open the Youtube video url. Please install one.", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.pdfButton)
    public void viewPdf() {
        // Keys 5 and 6 first ask for a crop from Constants.getCropDetailArray; the dialog is kept
        // in the field so onPause can dismiss it.
        if ((cropNumberKey == 5) || (cropNumberKey == 6)) {
            String[] cropInfoArray = Constants.getCropDetailArray(cropNumberKey);
            dialog = onCreateDialogSingleChoice(cropInfoArray);
            dialog.show();
        } else {
            // Reads the language again from Utils instead of the isTelugu field set in onCreate.
            String pdfFileName = Constants.getFileName(Utils.isTeluguSelected(this), cropNumberKey);
            openChooserForPdfFile(pdfFileName);
        }
    }

    private void openChooserForPdfFile(String pdfFileName) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Builds a path under the external storage root in AgriApp/PDFs; this method does not
        // check that the file exists.
        String storagePath = Environment.getExternalStorageDirectory().toString() + "/AgriApp/PDFs/" + pdfFileName;
        File file = new File(storagePath);
        try {
            // The extension is the text after the last dot, e.g. "a.pdf" gives "pdf"; a name with
            // no dot gives index -1 + 1 = 0, so the whole name is looked up.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths, and the
            // catch below turns that into a toast.
            intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file), mimeType);
            // The viewer app can read the content URI only because of this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "No supporting apps found to open the PDF file. Please install one.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Toast.makeText(this, "Unable to open the pdf file now. Please try later.", Toast.LENGTH_LONG).show();

        }
    }

    public void preparePdfPathForCrop(String cropName) {
        // The name is stored even when it is empty, but an empty name opens nothing.
        selectedCrop = cropName;
        if (!selectedCrop.equalsIgnoreCase("")) {
            boolean isTeluguLanguage = Utils.isTeluguSelected(this);
            // Maps the crop name to a PDF file name in the current language.
            String name = Constants.getDetailCropName(isTeluguLanguage, selectedCrop);
            openChooserForPdfFile(name);
        }
    }

    /**
     * Builds the dialog with this activity and the language chosen in onCreate; the caller must
     * show it.
     */
    public Dialog onCreateDialogSingleChoice(String[] cropArray) {
        return new CropSelectionDialog(this, cropArray, isTelugu);
    }
}
