/*
 * Looks up the home screen's views in a source view, stores them in the target activity's fields,
 * and wires six click listeners that forward taps to the activity's handler methods. The
 * constructor does all lookups and wiring at once. Each clickable view is also kept in a private
 * field so that unbind can detach its listener later. unbind clears every target field, removes
 * the listeners and then drops the target, so a binding can be cleared only once.
 */
package com.selmetia.agri;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Holds the same view as target.telButton so unbind can still detach its listener after the
   * target's field has been nulled.
   */
  private View telButtonView;

  private View engButtonView;

  /**
   * The info and number layouts are bound only for clicks; no target field holds them, so these
   * private fields are their only references here.
   */
  private View infoLayoutView;

  private View contactNumberLayoutView;

  private View akpsNumberLayoutView;

  private View weatherNumberLayoutView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source view or the view has a
    // different type. The quoted text names the field in that error.
    target.cropsGridView = Utils.findRequiredViewAsType(source, R.id.crops_grid, "field 'cropsGridView'", GridView.class);
    target.numberValue = Utils.findRequiredViewAsType(source, R.id.numberValue, "field 'numberValue'", TextView.class);
    target.weatherNumberValue = Utils.findRequiredViewAsType(source, R.id.weatherNumberValue, "field 'weatherNumberValue'", TextView.class);
    target.akpsNumberValue = Utils.findRequiredViewAsType(source, R.id.akpsNumberValue, "field 'akpsNumberValue'", TextView.class);
    // The view is found once as a plain View and then cast, so one lookup serves both the field
    // and the click handler.
    view = Utils.findRequiredView(source, R.id.telButton, "field 'telButton' and method 'onTeluguButtonClicked'");
    target.telButton = Utils.castView(view, R.id.telButton, "field 'telButton'", Button.class);
    telButtonView = view;
    // The debouncing listener ignores taps that repeat within the same main-thread cycle, so a
    // fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeluguButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.engButton, "field 'engButton' and method 'onEnglishButtonClicked'");
    target.engButton = Utils.castView(view, R.id.engButton, "field 'engButton'", Button.class);
    engButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnglishButtonClicked();
      }
    });
    target.fontLabel = Utils.findRequiredViewAsType(source, R.id.fontLabel, "field 'fontLabel'", TextView.class);
    target.contactLabel = Utils.findRequiredViewAsType(source, R.id.contactLabel, "field 'contactLabel'", TextView.class);
    target.weatherLabel = Utils.findRequiredViewAsType(source, R.id.weatherLabel, "field 'weatherLabel'", TextView.class);
    // The lookup goes by the id akpsLabel3, not by the field name akpsLabel.
    target.akpsLabel = Utils.findRequiredViewAsType(source, R.id.akpsLabel3, "field 'akpsLabel'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.infoLayout, "method 'onInfoLayoutClicked'");
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactNumberLayout, "method 'onContactNumberLayoutClicked'");
    contactNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactNumberLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.akpsNumberLayout, "method 'onAkpsNumberLayoutClicked'");
    akpsNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAkpsNumberLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.weatherNumberLayout, "method 'onWeatherNumberLayoutClicked'");
    weatherNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeatherNumberLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cropsGridView = null;
    target.numberValue = null;
    target.weatherNumberValue = null;
    target.akpsNumberValue = null;
    target.telButton = null;
    target.engButton = null;
    target.fontLabel = null;
    target.contactLabel = null;
    target.weatherLabel = null;
    target.akpsLabel = null;
    target.mAdView = null;
    target.adLayout = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    // Otherwise the views would keep the activity reachable.
    telButtonView.setOnClickListener(null);
    telButtonView = null;
    engButtonView.setOnClickListener(null);
    engButtonView = null;
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    contactNumberLayoutView.setOnClickListener(null);
    contactNumberLayoutView = null;
    akpsNumberLayoutView.setOnClickListener(null);
    akpsNumberLayoutView = null;
    weatherNumberLayoutView.setOnClickListener(null);
    weatherNumberLayoutView = null;

    // Cleared last so that the guard above rejects any later unbind.
    this.target = null;
  }
}
