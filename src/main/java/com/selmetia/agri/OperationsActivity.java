/*
 * Shows a grid of twelve month entries with labels in the selected language, loads a banner ad and
 * sends analytics hits. onCreate binds the views first, because both the ad load and
 * prepareMonthsList use bound fields. It then fetches the application's tracker, which onStart
 * uses to enable tracking and send screen and app view hits. The month labels come from
 * Constants.getString, with Utils.isTeluguSelected choosing the language.
 */
package com.selmetia.agri;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetia.agri.adapter.MonthGridAdapter;
import com.selmetia.agri.constants.Constants;
import com.selmetia.agri.entity.MonthEntity;
import com.selmetia.agri.utils.Utils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class OperationsActivity extends AppCompatActivity {

    @BindView(R.id.months_grid) public GridView monthsGridView;
    @BindView(R.id.adView) public AdView mAdView;
    Tracker mTracker;
    ArrayList<MonthEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operations);
        // Must run before mAdView or monthsGridView are used; until then both fields are null.
        ButterKnife.bind(this);
        mAdView.loadAd(Utils.getAdRequest());
        // The cast requires the application class to be BaseApp; any other application class
        // throws ClassCastException here.
        mTracker = ((BaseApp) this.getApplication()).getDefaultTracker();
        setTitle("Hello " + Utils.getRegUserName(this) + " !!");
        prepareMonthsList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The tracker may be null, so hits are sent only when one was obtained.
        if(mTracker != null) {
            mTracker.enableAutoActivityTracking(true);
            mTracker.enableExceptionReporting(true);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            mTracker.send(new HitBuilders.AppViewBuilder().build());
        }
    }

    private void prepareMonthsList() {
        // Clearing first keeps the list at twelve entries even if this method runs again.
        list.clear();
        boolean isTelugu = Utils.isTeluguSelected(this);
        // Month number n, from 1 to 12, uses string key n + 9. For example, month 1 reads key 10
        // and month 12 reads key 21, in the language chosen by isTelugu.
        list.add(new MonthEntity(1, R.drawable.ic_launcher, Constants.getString(isTelugu, 10)));
        list.add(new MonthEntity(2, R.drawable.ic_launcher, Constants.getString(isTelugu, 11)));
        list.add(new MonthEntity(3, R.drawable.ic_launcher, Constants.getString(isTelugu, 12)));
        list.add(new MonthEntity(4, R.drawable.ic_launcher, Constants.getString(isTelugu, 13)));
        list.add(new MonthEntity(5, R.drawable.ic_launcher, Constants.getString(isTelugu, 14)));
        list.add(new MonthEntity(6, R.drawable.ic_launcher, Constants.getString(isTelugu, 15)));
        list.add(new MonthEntity(7, R.drawable.ic_launcher, Constants.getString(isTelugu, 16)));
        list.add(new MonthEntity(8, R.drawable.ic_launcher, Constants.getString(isTelugu, 17)));
        list.add(new MonthEntity(9, R.drawable.ic_launcher, Constants.getString(isTelugu, 18)));
        list.add(new MonthEntity(10, R.drawable.ic_launcher, Constants.getString(isTelugu, 19)));
        list.add(new MonthEntity(11, R.drawable.ic_launcher, Constants.getString(isTelugu, 20)));
        list.add(new MonthEntity(12, R.drawable.ic_launcher, Constants.getString(isTelugu, 21)));
        MonthGridAdapter adapter = new MonthGridAdapter(this, list);
        monthsGridView.setAdapter(adapter);
        monthsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
