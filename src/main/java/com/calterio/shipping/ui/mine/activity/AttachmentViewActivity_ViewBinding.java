/*
 * Finds the photo pager and the two caption text views of an AttachmentViewActivity by id, assigns
 * them to its fields, and nulls them again on unbind.
 */
package com.calterio.shipping.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calterio.shipping.R;
import com.previewlibrary.wight.PhotoViewPager;

public class AttachmentViewActivity_ViewBinding implements Unbinder {
  private AttachmentViewActivity target;

  @UiThread
  public AttachmentViewActivity_ViewBinding(AttachmentViewActivity target) {
    // Searches from the window's decor view, which requires the activity's content to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttachmentViewActivity_ViewBinding(AttachmentViewActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has a different type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mPhotoViewPager, "field 'mViewPager'", PhotoViewPager.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tvImageCount, "field 'tvImageCount'", TextView.class);
    target.tvAttachmentName = Utils.findRequiredViewAsType(source, R.id.tvAttachmentName, "field 'tvAttachmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentViewActivity target = this.target;
    // Unbinding twice reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvImageCount = null;
    target.tvAttachmentName = null;
  }
}
