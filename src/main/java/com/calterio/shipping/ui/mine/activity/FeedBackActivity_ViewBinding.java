/*
 * Binds a FeedBackActivity to its layout with ButterKnife. The constructor stores the feedback
 * text field on the activity and sends submit-button clicks to onSubmitClick, and unbind undoes
 * both.
 */
package com.calterio.shipping.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View btnSubmit;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Views are looked up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedBackContent = Utils.findRequiredViewAsType(source, R.id.etFeedBackContent, "field 'etFeedBackContent'", EditText.class);
    // findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    btnSubmit = view;
    // The debouncing listener filters repeat taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind fails here rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedBackContent = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
