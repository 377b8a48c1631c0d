/*
 * Binds RegistrationActivity's four input fields, submit button, ad view and ad container, and
 * routes submit taps to submitDetails through a debouncing listener. Only the submit button is
 * also kept in a private field, because it is the one view whose listener unbind must remove.
 * unbind clears the target's fields, detaches that listener and then nulls target, so a second
 * unbind throws IllegalStateException.
 */
package com.selmetia.agri;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class RegistrationActivity_ViewBinding<T extends RegistrationActivity> implements Unbinder {
  protected T target;

  private View submitButtonView;

  @UiThread
  public RegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view or the view's type
    // differs.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobileEditText, "field 'mobileEditText'", EditText.class);
    target.districtEditText = Utils.findRequiredViewAsType(source, R.id.districtEditText, "field 'districtEditText'", EditText.class);
    target.villageEditText = Utils.findRequiredViewAsType(source, R.id.villageEditText, "field 'villageEditText'", EditText.class);
    // One lookup serves both the submitButton field and the submitDetails click handler.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitDetails'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitDetails();
      }
    });
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEditText = null;
    target.mobileEditText = null;
    target.districtEditText = null;
    target.villageEditText = null;
    target.submitButton = null;
    target.mAdView = null;
    target.adLayout = null;

    // The listener captures target, so it is removed before the reference is dropped.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}
