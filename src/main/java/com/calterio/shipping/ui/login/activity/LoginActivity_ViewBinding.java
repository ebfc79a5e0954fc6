/*
 * Connects LoginActivity's annotated fields and its click handler to the views in its layout. The
 * constructor looks up each view by id, fills the four fields, and sends clicks on the code, login
 * and agreement views to onClickListener, which switches on the view id. unbind undoes this and
 * works once; a second call throws.
 */
package com.calterio.shipping.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;

	private View tvGetVCodeView;
	private View btnLoginView;
	private View tvAgreementView;

	@UiThread
	public LoginActivity_ViewBinding(LoginActivity target) {
		// Binds against the window's decor view, so the activity's layout must already be set when
		// this constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		// findRequiredView throws, naming the field and method in its message, if the id is
		// absent, instead of leaving a null field behind.
		View view = Utils.findRequiredView(source, R.id.tvGetVCode, "field 'tvGetVCode' and method 'onClickListener'");
		target.tvGetVCode = Utils.castView(view, R.id.tvGetVCode, "field 'tvGetVCode'", TextView.class);
		this.tvGetVCodeView = view;
		// DebouncingOnClickListener ignores further clicks until it re-enables on the next
		// main-thread pass, so a fast double tap does not request two codes.
		tvGetVCodeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickListener(p0);
			}
		});

		target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
		target.etVCode = Utils.findRequiredViewAsType(source, R.id.etVCode, "field 'etVCode'", EditText.class);
		target.cbxAgreement = Utils.findRequiredViewAsType(source, R.id.cbxAgreement, "field 'cbxAgreement'", CheckBox.class);

		// The activity has no field for the login button, so only this View reference is kept, and
		// unbind uses it to detach the listener.
		this.btnLoginView = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClickListener'");
		btnLoginView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickListener(p0);
			}
		});

		this.tvAgreementView = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onClickListener'");
		tvAgreementView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickListener(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginActivity target = this.target;
		// target is cleared before anything else is released, so a repeated unbind fails at once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvGetVCode = null;
		target.etMobileNumber = null;
		target.etVCode = null;
		target.cbxAgreement = null;

		tvGetVCodeView.setOnClickListener(null);
		tvGetVCodeView = null;
		btnLoginView.setOnClickListener(null);
		btnLoginView = null;
		tvAgreementView.setOnClickListener(null);
		tvAgreementView = null;
	}
}
