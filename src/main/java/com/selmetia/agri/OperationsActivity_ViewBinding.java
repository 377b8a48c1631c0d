/*
 * Fills the operations screen's grid and ad fields from a view tree and later clears them. The
 * binding must be built after the layout exists; unbind() nulls both fields and the target, so a
 * second call throws.
 */
package com.selmetia.agri;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Binds OperationsActivity's month grid and ad view; unbind() clears them, and can be called once.
 */
public class OperationsActivity_ViewBinding<T extends OperationsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OperationsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.monthsGridView = Utils.findRequiredViewAsType(source, R.id.months_grid, "field 'monthsGridView'", GridView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.monthsGridView = null;
    target.mAdView = null;

    this.target = null;
  }
}
