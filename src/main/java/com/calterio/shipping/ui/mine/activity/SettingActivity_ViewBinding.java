/*
 * Binds a SettingActivity to its layout with ButterKnife. The constructor stores the version
 * TextView on the activity. It then finds each of five rows, keeps it in a private field and
 * attaches a debounced listener that passes the clicked view to onClickListener. unbind clears the
 * TextView, then for each kept row removes its listener and drops the reference.
 */
package com.calterio.shipping.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each row is kept in its own field so unbind can later detach the listener that was set on it.
   */
  private View rlUpdateVersion;

  private View rlFeedBack;

  private View rlAbout;

  private View rlSafeService;

  private View rlPrivacyPolicy;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // view is reused for each row in turn, and the per-row fields keep every row after view moves
    // on.
    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    // findRequiredView throws if any of the five row ids is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rlUpdateVersion, "method 'onClickListener'");
    rlUpdateVersion = view;
    // Every row gets the same forwarding listener, and the activity's switch on getId tells the
    // rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeedBack, "method 'onClickListener'");
    rlFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAbout, "method 'onClickListener'");
    rlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSafeService, "method 'onClickListener'");
    rlSafeService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacyPolicy, "method 'onClickListener'");
    rlPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;

    // Removing each listener drops the anonymous class that holds the activity through the
    // captured target.
    rlUpdateVersion.setOnClickListener(null);
    rlUpdateVersion = null;
    rlFeedBack.setOnClickListener(null);
    rlFeedBack = null;
    rlAbout.setOnClickListener(null);
    rlAbout = null;
    rlSafeService.setOnClickListener(null);
    rlSafeService = null;
    rlPrivacyPolicy.setOnClickListener(null);
    rlPrivacyPolicy = null;
  }
}
