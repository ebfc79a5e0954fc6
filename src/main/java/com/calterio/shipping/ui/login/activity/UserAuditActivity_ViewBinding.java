/*
 * Connects UserAuditActivity's annotated fields to its layout views. Clicks on the toolbar right
 * button, the front and back upload areas and the next button all go to onUploadClick, which
 * switches on the clicked view's id. The constructor throws, naming the field or method, if any id
 * is absent from the layout. unbind clears every field and listener and throws if it is called a
 * second time.
 */
package com.calterio.shipping.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class UserAuditActivity_ViewBinding implements Unbinder {
	private UserAuditActivity target;

	private View toolBarRightBtnView;
	private View rlIdCardFrontUploadInfoView;
	private View rlIdCardBackUploadInfoView;
	private View btnNextView;

	@UiThread
	public UserAuditActivity_ViewBinding(UserAuditActivity target) {
		// Uses the window's decor view, so the layout must be set before this constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserAuditActivity_ViewBinding(final UserAuditActivity target, View source) {
		this.target = target;

		target.ivIdCardFrontContent = Utils.findRequiredViewAsType(source, R.id.ivIdCardFrontContent, "field 'ivIdCardFrontContent'", ImageView.class);
		target.ivIdCardBackContent = Utils.findRequiredViewAsType(source, R.id.ivIdCardBackContent, "field 'ivIdCardBackContent'", ImageView.class);
		target.etIdCardName = Utils.findRequiredViewAsType(source, R.id.etIdCardName, "field 'etIdCardName'", EditText.class);
		target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.etIdCardNo, "field 'etIdCardNo'", EditText.class);
		target.tvIdCardValidDate = Utils.findRequiredViewAsType(source, R.id.tvIdCardValidDate, "field 'tvIdCardValidDate'", TextView.class);
		// tv_right is both a field and a click target. It is looked up once, cast to TextView for
		// the field, and kept as a View so unbind can remove its listener.
		View view = Utils.findRequiredView(source, R.id.tv_right, "field 'toolBarRightBtn' and method 'onUploadClick'");
		target.toolBarRightBtn = Utils.castView(view, R.id.tv_right, "field 'toolBarRightBtn'", TextView.class);
		this.toolBarRightBtnView = view;
		// Each of the four listeners debounces, so a fast double tap, for example on Next,
		// triggers the handler only once until the next main-thread pass.
		toolBarRightBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUploadClick(p0);
			}
		});

		// The upload areas and the next button have no fields in the activity. Only these View
		// references are kept, so their listeners can be detached later.
		this.rlIdCardFrontUploadInfoView = Utils.findRequiredView(source, R.id.rlIdCardFrontUploadInfo, "method 'onUploadClick'");
		rlIdCardFrontUploadInfoView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUploadClick(p0);
			}
		});

		this.rlIdCardBackUploadInfoView = Utils.findRequiredView(source, R.id.rlIdCardBackUploadInfo, "method 'onUploadClick'");
		rlIdCardBackUploadInfoView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUploadClick(p0);
			}
		});

		this.btnNextView = Utils.findRequiredView(source, R.id.btnNext, "method 'onUploadClick'");
		btnNextView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUploadClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		UserAuditActivity target = this.target;
		// target is nulled before the fields are cleared, which makes the binding usable for only
		// one unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIdCardFrontContent = null;
		target.ivIdCardBackContent = null;
		target.etIdCardName = null;
		target.etIdCardNo = null;
		target.tvIdCardValidDate = null;
		target.toolBarRightBtn = null;

		// Removing the listeners stops the views from calling onUploadClick on an activity whose
		// fields are now null.
		toolBarRightBtnView.setOnClickListener(null);
		toolBarRightBtnView = null;
		rlIdCardFrontUploadInfoView.setOnClickListener(null);
		rlIdCardFrontUploadInfoView = null;
		rlIdCardBackUploadInfoView.setOnClickListener(null);
		rlIdCardBackUploadInfoView = null;
		btnNextView.setOnClickListener(null);
		btnNextView = null;
	}
}
