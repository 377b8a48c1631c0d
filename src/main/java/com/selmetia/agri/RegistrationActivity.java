/*
 * Collects a name, mobile number, district and village, validates them, and registers the user.
 * When online, AsyncService posts the entity under a blocking progress dialog, and the outcome
 * arrives in onSuccess. When offline, the entity is stored through the local ORMLite DAO and
 * handled as registered at once. Both successful paths record the registration status and user
 * name, then replace this screen with HomeActivity. The banner container is hidden when there is
 * no connection or the ad fails to load. The database helper is acquired lazily and released in
 * onDestroy.
 */
package com.selmetia.agri;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmetia.agri.asyncrequests.AsyncService;
import com.selmetia.agri.dbhelper.DatabaseHelper;
import com.selmetia.agri.entity.RegisteredUserEntity;
import com.selmetia.agri.listeners.IListener;
import com.selmetia.agri.utils.Utils;
import com.firebase.client.Firebase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.j256.ormlite.android.apptools.OpenHelperManager;

public class RegistrationActivity extends AppCompatActivity implements IListener {

    @BindView(R.id.nameEditText) public EditText nameEditText;
    @BindView(R.id.mobileEditText) public EditText mobileEditText;
    @BindView(R.id.districtEditText) public EditText districtEditText;
    @BindView(R.id.villageEditText) public EditText villageEditText;
    @BindView(R.id.submitButton) public Button submitButton;
    @BindView(R.id.adView) public AdView mAdView;
    @BindView(R.id.adLayout) LinearLayout adLayout;
    ImageView xintheLogo;

    Tracker mTracker;

    public ProgressDialog pDialog;

    public DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        mTracker = ((BaseApp) this.getApplication()).getDefaultTracker();
        setTitle("Register Here");
        ButterKnife.bind(this);
        // Gives the Firebase client its Android context before any Firebase use in this screen.
        Firebase.setAndroidContext(this);
        xintheLogo = (ImageView) findViewById(R.id.poweredImage);
        xintheLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.poweredby.example"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads are requested only when connected. Otherwise the container is hidden so it leaves no
        // empty space.
        if(Utils.isInternetConnected(this)) {
            mAdView.loadAd(Utils.getAdRequest());
            mAdView.setAdListener(adListener);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mTracker != null) {
            mTracker.enableAutoActivityTracking(true);
            mTracker.enableExceptionReporting(true);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            mTracker.send(new HitBuilders.EventBuilder().build());
        }
    }

    /**
     * Created with the activity, before onCreate, but it touches adLayout only inside ad
     * callbacks, which run after binding.
     */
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

    public void showProgressDialog() {
        // Each call creates a new dialog and keeps only the latest in pDialog.
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("Posting");
        pDialog.setMessage("Please wait.");
        // Not cancelable, so the user cannot dismiss the dialog while a post is pending; only
        // dismissProgressDialog closes it.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public void dismissProgressDialog() {
        if(pDialog != null) {
            pDialog.dismiss();
        }
    }

    @OnClick(R.id.submitButton) public void submitDetails() {
        if (validateFields()) {
            // Values are trimmed, so the stored data matches what validateFields checked.
            RegisteredUserEntity entity = new RegisteredUserEntity();
            entity.setDistrict(districtEditText.getText().toString().trim());
            entity.setVillage(villageEditText.getText().toString().trim());
            entity.setFullName(nameEditText.getText().toString().trim());
            entity.setMobileNumber(mobileEditText.getText().toString().trim());
            if(Utils.isInternetConnected(this)) {
                AsyncService service = new AsyncService(this);
                showProgressDialog();
                // This activity was passed to the service, and onSuccess is what dismisses the
                // dialog shown above.
                service.registerUser(entity);
            } else {
                // With no connection, the entity is saved locally and the user counts as
                // registered without any server reply.
                getHelper().getUserRuntimeDao().create(entity);
                Utils.setRegStatus(this, true);
                Utils.setRegUserName(this, nameEditText.getText().toString().trim());
                navigateToNextPage();
            }
            mTracker.setScreenName("Registration Activity");
            mTracker.send(new HitBuilders.AppViewBuilder().build());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A post still in flight must not leave its dialog's window behind.
        dismissProgressDialog();
        // The helper is released only if getHelper acquired it, which keeps OpenHelperManager's
        // acquire and release calls paired.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    private DatabaseHelper getHelper() {
        // The helper is acquired on first use, so a screen that never saves offline never opens
        // the database.
        if (databaseHelper == null) {
            databaseHelper =
                    OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    private boolean validateFields() {
        // Checks use the trimmed length, as the saved values are trimmed, so whitespace-only input
        // is refused.
        if(nameEditText.getText().toString().trim().length() == 0) {
            Utils.showLongToast(this, "Name should not be blank");
            return false;
        }
        if(mobileEditText.getText().toString().trim().length() == 0) {
            Utils.showLongToast(this, "Mobile Number should not be blank");
            return false;
        }
        // Compares the trimmed character count, so 9 characters are rejected and 10 or more pass.
        // The blank check above comes first, so empty input gets its own message.
        if(mobileEditText.getText().toString().trim().length() < 10) {
            Utils.showLongToast(this, "Mobile Number should not be less than 10 digits");
            return false;
        }
        if(districtEditText.getText().toString().trim().length() == 0) {
            Utils.showLongToast(this, "District should not be blank");
            return false;
        }
        if(villageEditText.getText().toString().trim().length() == 0) {
            Utils.showLongToast(this, "Village should not be blank");
            return false;
        }
        return true;
    }

    @Override
    public void latestVersion(String latestVersion) {

    }

    @Override
    public void onSuccess(boolean success) {
        // Closes the dialog first so it does not stay on screen on either outcome.
        dismissProgressDialog();
        if(success) {
            Utils.setRegStatus(this, true);
            Utils.setRegUserName(this, nameEditText.getText().toString().trim());
            navigateToNextPage();
        } else {
            // On failure the user stays on this screen, with the fields intact, to submit again.
            Utils.showLongToast(getApplicationContext(), "Please try again after some time.");
        }
    }

    private void navigateToNextPage() {
        startActivity(new Intent(RegistrationActivity.this, HomeActivity.class));
        // Finishing removes registration from the back stack, so Back from HomeActivity does not
        // return here.
        finish();
    }
}
