/*
 * Runs the home screen: a grid of seven crops that opens DetailActivity with the crop's id as
 * CropTypeKey, contact labels with dial actions, an English/Telugu toggle and a banner ad.
 * onCreate binds views, sets labels from the stored language and builds the grid. When online, it
 * also uploads pending users read through the ORMLite helper by AsyncService, behind a wait dialog
 * that onSuccess, the IListener callback, closes. Until a stored flag says asset copying is done,
 * onStart starts CopyAssetsService with an UpdateReceiver that drives a horizontal progress
 * dialog. The language buttons save the choice and redraw the labels and grid without recreating
 * the activity.
 */
package com.selmetia.agri;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmetia.agri.adapter.CustomGridAdapter;
import com.selmetia.agri.asyncrequests.AsyncService;
import com.selmetia.agri.asyncrequests.CopyAssetsService;
import com.selmetia.agri.constants.Constants;
import com.selmetia.agri.customviews.CustomTextView;
import com.selmetia.agri.dbhelper.DatabaseHelper;
import com.selmetia.agri.entity.CropEntity;
import com.selmetia.agri.listeners.IListener;
import com.selmetia.agri.utils.Utils;
import com.firebase.client.Firebase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.io.IOException;
import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements IListener{

    @BindView(R.id.engButton)
    Button engButton;
    @BindView(R.id.telButton)
    Button telButton;
    @BindView(R.id.crops_grid)
    public GridView cropsGridView;
    @BindView(R.id.contactLabel)
    TextView contactLabel;
    @BindView(R.id.numberValue)
    TextView numberValue;
    @BindView(R.id.akpsLabel3)
    TextView akpsLabel;
    @BindView(R.id.akpsNumberValue)
    TextView akpsNumberValue;
    @BindView(R.id.weatherLabel)
    TextView weatherLabel;
    @BindView(R.id.weatherNumberValue)
    TextView weatherNumberValue;
    @BindView(R.id.fontLabel)
    TextView fontLabel;
    @BindView(R.id.adLayout)
    public LinearLayout adLayout;
    @BindView(R.id.adView)
    public AdView mAdView;

    /**
     * Created once in prepareCropList; later calls only notify it.
     */
    CustomGridAdapter adapter;
    /**
     * Filled once with seven entries; grid position i indexes this list in the click handler.
     */
    ArrayList<CropEntity> list = new ArrayList<>();
    /**
     * Holds the info dialog so onPause can dismiss it.
     */
    AlertDialog alertDialog;

    CustomTextView headerLabel;
    Tracker mTracker;

    /**
     * Created anew on each onStart while copying is still incomplete.
     */
    private UpdateReceiver updateReceiver;
    /**
     * Total asset entries counted by showProgressBar; UpdateReceiver compares each reported count
     * against it.
     */
    int totalFilesToBeCopied;
    /**
     * Reused across onStart calls; showProgressBar resets its max and progress each time.
     */
    private ProgressDialog progressBarDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);
        headerLabel = (CustomTextView) findViewById(R.id.headerLabel);
        mTracker = ((BaseApp) getApplication()).getDefaultTracker();

        // Sets the Firebase client's context once, before postPendingUsers runs.
        Firebase.setAndroidContext(this);

        // Must run before prepareOptions and prepareCropList, which use the bound buttons, labels
        // and grid.
        ButterKnife.bind(this);

        prepareOptions();
        prepareCropList();

        postPendingUsers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad is requested only when online; offline, the layout is hidden for good.
        if (Utils.isInternetConnected(this)) {
            mAdView.loadAd(Utils.getAdRequest());
            mAdView.setAdListener(adListener);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            // Logs the ad error code, then hides the ad space.
            Log.e("Ad View","Error code :"+i);
            adLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.e("Ad View","Ad load success");
            adLayout.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    @OnClick(R.id.infoLayout)
    public void onInfoLayoutClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Source of Information");
        builder.setMessage("Package of Practices developed by Principal Scientists of different field crops and information from Electronic wing of SELMETIA.");
        // Not cancelable, so only the OK button closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // Stored so onPause can dismiss the dialog if it is still showing.
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showProgressBar() {
        // Empty defaults keep the count valid if listing fails: if "pdfs/english" throws, the
        // videos count stands and both PDF counts stay 0.
        String[] videoList = new String[0];
        String[] pdfEngList = new String[0];
        String[] pdfTelList = new String[0];
        try {
            videoList = getAssets().list("videos");
            pdfEngList = getAssets().list("pdfs/english");
            pdfTelList = getAssets().list("pdfs/telugu");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // E.g. 10 videos, 7 English and 7 Telugu PDFs give a max of 24.
        totalFilesToBeCopied = videoList.length + pdfEngList.length + pdfTelList.length;
        if (progressBarDialog == null) {
            progressBarDialog = new ProgressDialog(this);
        }
        progressBarDialog.setTitle("Preparing Videos");
        progressBarDialog.setIndeterminate(false);
        progressBarDialog.setMax(totalFilesToBeCopied);
        progressBarDialog.setProgress(0);
        progressBarDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBarDialog.setCancelable(false);
        // Avoids calling show on a dialog already on screen when onStart runs again.
        if (!progressBarDialog.isShowing()) {
            progressBarDialog.show();
        }
    }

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
        // Utils stores this flag; UpdateReceiver sets it only after the full count arrives.
        boolean fileCopyComplete = Utils.getFileCopyStatus(this);
        if (!fileCopyComplete) {
            showProgressBar();
            Intent intent = new Intent(this, CopyAssetsService.class);
            // Built with a Handler created here on the main thread, so onReceiveResult runs on
            // that thread and can update the dialog.
            updateReceiver = new UpdateReceiver(new Handler());
            // Passed as a Parcelable extra so the service can send progress back.
            intent.putExtra("EXTRA_RECEIVER", updateReceiver);
            startService(intent);
        }

    }

    private void prepareOptions() {
        setOnScreenLabels(Utils.isTeluguSelected(this));
        numberValue.setText("1800-425-4440");
        weatherNumberValue.setText("1800-180-1717");
        akpsNumberValue.setText("1800-425-3141");

        enableDisableFontOptions(Utils.isTeluguSelected(this));
    }

    private void setOnScreenLabels(boolean isTeluguSelected) {
        // ORing keeps the existing paint flags and adds the underline.
        akpsLabel.setPaintFlags(akpsLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Joins localized string 25, the registered user name and "!!".
        headerLabel.setText(Constants.getString(isTeluguSelected, 25) + " " + Utils.getRegUserName(this) + "!!");

        contactLabel.setText(Constants.getString(isTeluguSelected, 8));
        akpsLabel.setText(Constants.getString(isTeluguSelected, 9));
        weatherLabel.setText(Constants.getString(isTeluguSelected, 26));
        fontLabel.setText(Constants.getString(isTeluguSelected, 22));

        // Loaded from assets on every call, so each language switch loads it again; the Telugu
        // button always uses this font.
        Typeface teluguTypeface = Typeface.createFromAsset(getAssets(), "gautami.ttf");
        telButton.setTypeface(teluguTypeface);
        telButton.setText("తెలుగు");
        // Replaced on each call; tapping the label opens the website with a plain ACTION_VIEW
        // intent.
        akpsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://akps.in"));
                startActivity(i);
            }
        });
    }

    private void enableDisableFontOptions(boolean isTelugu) {
        // The selected side gets the "selected" drawable and white text; the other gets black
        // text.
        if (isTelugu) {
            engButton.setBackgroundResource(R.drawable.left_unselected);
            engButton.setTextColor(Color.BLACK);
            telButton.setBackgroundResource(R.drawable.right_selected);
            telButton.setTextColor(Color.WHITE);
        } else {
            engButton.setBackgroundResource(R.drawable.left_selected);
            engButton.setTextColor(Color.WHITE);
            telButton.setBackgroundResource(R.drawable.right_unselected);
            telButton.setTextColor(Color.BLACK);
        }
    }

    @OnClick(R.id.contactNumberLayout)
    public void onContactNumberLayoutClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Uri number = Uri.parse("tel:1800-425-4440");
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }

    @OnClick(R.id.akpsNumberLayout)
    public void onAkpsNumberLayoutClicked() {
        Uri number = Uri.parse("tel:1800-425-3141");
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }

    @OnClick(R.id.weatherNumberLayout)
    public void onWeatherNumberLayoutClicked() {
        Uri number = Uri.parse("tel:1800-180-1717");
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }


    @OnClick(R.id.telButton)
    public void onTeluguButtonClicked() {
        // Saves the choice first, then redraws the buttons and labels; prepareCropList only
        // notifies the adapter, because the list is already filled.
        Utils.setLangAsTelugu(this, true);
        enableDisableFontOptions(true);
        setOnScreenLabels(true);
        prepareCropList();
    }

    @OnClick(R.id.engButton)
    public void onEnglishButtonClicked() {
        Utils.setLangAsTelugu(this, false);
        enableDisableFontOptions(false);
        setOnScreenLabels(false);
        prepareCropList();
    }


    private void postPendingUsers() {
        // A raw list; if the helper call or the cast throws, the catch leaves it null and nothing
        // is posted.
        ArrayList pendingList = null;
        try {
            pendingList = (ArrayList) getHelper().getAllPendingUsersData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("pending size = " + (pendingList != null ? pendingList.size() : 0));
        // Posts only when at least one user is pending and the device is online.
        if (pendingList != null && pendingList.size() > 0) {
            if (Utils.isInternetConnected(this)) {
                // The dialog is shown before work starts and closed by onSuccess, or in the catch
                // below if preparePendingUsers throws.
                showProgressDialog();
                AsyncService asyncService = new AsyncService(this);
                try {
                    asyncService.preparePendingUsers(pendingList);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("HOME SELMETIA", "Exc = " + e.toString());
                    dismissProgressDialog();
                }
            }
        }
    }

    /**
     * Replaced by each showProgressDialog call.
     */
    ProgressDialog pDialog;

    public void showProgressDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("Completing Pending Action");
        pDialog.setMessage("Please wait.");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public void dismissProgressDialog() {
        // The null check covers a dismiss before any dialog was created.
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    DatabaseHelper databaseHelper;

    /**
     * Obtained lazily on first use; onDestroy releases it only if it was obtained.
     */
    public DatabaseHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A progress dialog still showing is closed, so its window does not outlive the screen.
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }
        dismissProgressDialog();
        // Releasing only an obtained helper keeps OpenHelperManager's use count balanced.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    private void prepareCropList() {
        // Filled only on the first call; language switches reuse the same entities.
        if (list.size() == 0) {
            list.add(new CropEntity(1, R.drawable.crop_1_paddy, "Paddy", "వరి"));
            list.add(new CropEntity(2, R.drawable.crop_2_sugarcane, "Sugarcane", "చెరకుగడ"));
            list.add(new CropEntity(3, R.drawable.crop_3_maize, "Maize", "మొక్కజొన్న"));
            list.add(new CropEntity(4, R.drawable.crop_4_cotton, "Cotton", "ప్రత్తి"));
            list.add(new CropEntity(5, R.drawable.crop_5_oilseeds, "Oil Seeds", "నూనెగింజలు"));
            list.add(new CropEntity(6, R.drawable.crop_6_pulses, "Pulses", "పప్పులు"));
            list.add(new CropEntity(7, R.drawable.crop_7_millets, "Millets", "చిరుధాన్యాలు"));
        }
        // The adapter is created and attached once; later calls only notify it so its cells
        // redraw.
        if (adapter == null) {
            adapter = new CustomGridAdapter(this, list);
            cropsGridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The listener is attached once, even though this method runs on every language switch.
        if (cropsGridView.getOnItemClickListener() == null) {
            cropsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The event category uses the English title whatever language is shown.
                    mTracker.setScreenName("Home Activity");
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Category - Crop " + list.get(i).cropTitleEng)
                            .setAction("Crop Clicked")
                            .build());

                    Intent intent = new Intent(HomeActivity.this, DetailActivity.class);
                    // DetailActivity reads this id under the same key, with a default of 0.
                    intent.putExtra("CropTypeKey", list.get(i).id);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Receives copy progress from CopyAssetsService on the Handler passed to it.
     */
    private class UpdateReceiver extends ResultReceiver {
        public UpdateReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            // Only code 200 is handled; any other code is ignored.
            if (resultCode == 200) {
                int count = resultData.getInt(CopyAssetsService.EXTRA_KEY_COUNT);
                String type = resultData.getString(CopyAssetsService.EXTRA_KEY_TYPE);
                progressBarDialog.setTitle(type);
                progressBarDialog.setProgress(count);
                // With a total of 24, a count of 24 dismisses the dialog and sets the flag. A
                // count of exactly 100 dismisses it but never sets the flag, so the next onStart
                // shows the dialog and starts copying again.
                if (count >= totalFilesToBeCopied || count == 100) {
                    progressBarDialog.dismiss();
                    if (count != 100) {
                        Utils.setFileCopyStatus(getApplicationContext(), true);
                    }
                }
            }
        }
    }


    /**
     * Closes the wait dialog whether isSuccess is true or false.
     */
    @Override
    public void onSuccess(boolean isSuccess) {
        dismissProgressDialog();
    }

    @Override
    public void latestVersion(String latestVersion) {

    }
}
