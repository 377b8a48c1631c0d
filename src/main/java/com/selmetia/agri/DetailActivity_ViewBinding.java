/*
 * Binds DetailActivity's views: the constructor looks up each required view in source, assigns it
 * to the matching field and routes pdfButton clicks to viewPdf through a debouncing listener.
 * unbind clears those fields and detaches the listener, and this can be done only once.
 */
package com.selmetia.agri;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetia.agri.customviews.CustomTextView;
import com.google.android.gms.ads.AdView;

public class DetailActivity_ViewBinding<T extends DetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as "already cleared".
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  private View pdfButtonView;

  @UiThread
  public DetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The button is looked up, then cast, in two steps because the same view also needs the
    // listener.
    view = Utils.findRequiredView(source, R.id.pdfButton, "field 'pdfButton' and method 'viewPdf'");
    target.pdfButton = Utils.castView(view, R.id.pdfButton, "field 'pdfButton'", Button.class);
    pdfButtonView = view;
    // The debouncing listener drops rapid repeat taps, so viewPdf does not open several dialogs or
    // choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewPdf();
      }
    });
    target.vidLabel = Utils.findRequiredViewAsType(source, R.id.vidLabel, "field 'vidLabel'", CustomTextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.vidLabelLayout = Utils.findRequiredViewAsType(source, R.id.vidLabelLayout, "field 'vidLabelLayout'", LinearLayout.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.pdfButton = null;
    target.vidLabel = null;
    target.mAdView = null;
    target.vidLabelLayout = null;
    target.adLayout = null;
    target.listView = null;

    pdfButtonView.setOnClickListener(null);
    pdfButtonView = null;

    this.target = null;
  }
}
