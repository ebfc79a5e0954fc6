/*
 * Base for presenter-driven screens. Subclasses supply the layout, inject in initInject, where
 * getActivityComponent is available, and then set up views and data. They also get a toast for
 * errors and a loading dialog that is built once and reused. onDestroy releases what onCreate set
 * up: the presenter attachment, the bus subscription, the dialog and the view bindings.
 */
package com.calterio.shipping.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calterio.shipping.R;
import com.calterio.shipping.app.App;
import com.calterio.shipping.component.RxBus;
import com.calterio.shipping.di.component.ActivityComponent;
import com.calterio.shipping.di.component.DaggerActivityComponent;
import com.calterio.shipping.di.module.ActivityModule;
import com.calterio.shipping.util.ToastUtil;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base screen. onCreate sets the layout, binds views, injects and attaches the presenter (when
 * there is one), then runs initUI and initEventAndData. A layout that includes include_toolbar gets
 * its back button wired to toolbarBack() and shows setTitle in toolbar_title.
 */
public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements BaseView {

    /**
     * Filled by initInject and null when a subclass injects no presenter, so each use here checks
     * for null first.
     */
    @Inject
    protected T mPresenter;

    private Unbinder mUnBinder;
    private Disposable mEventDisposable;
    private TextView mToolbarTitle;
    private Dialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding right after setContentView lets initUI and initEventAndData use the bound view
        // fields.
        mUnBinder = ButterKnife.bind(this);
        // Must follow setContentView; if the layout lacks the toolbar views, both lookups return
        // null and the title and back handling are skipped.
        initToolbar();
        initInject();
        // Attaching must come after initInject, because mPresenter is null until injection has
        // run.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // The subscription exists before the subclass setup methods run and lasts until onDestroy
        // disposes it.
        mEventDisposable = RxBus.get().toFlowable().subscribe(new Consumer<RxBus.Event>() {
            @Override
            public void accept(RxBus.Event event) {
                // Events are forwarded without filtering, so subclasses must check the code
                // themselves.
                onEventAccept(event.getCode(), event.getData());
            }
        });
        initUI();
        initEventAndData();
    }

    private void initToolbar() {
        mToolbarTitle = findViewById(R.id.toolbar_title);
        View back = findViewById(R.id.toolbar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toolbarBack();
                }
            });
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // mToolbarTitle is null when the layout has no toolbar_title or before initToolbar has
        // run, and then only the window title changes.
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    protected ActivityComponent getActivityComponent() {
        // Each call builds a new component tied to this activity and the application-wide
        // component, so objects scoped to the activity component are not shared between two calls.
        return DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    /**
     * Optional hook that runs after injection and before initEventAndData, and is empty by
     * default.
     */
    public void initUI() {
    }

    protected abstract void initEventAndData();

    /**
     * Toolbar back button: closes the screen.
     */
    protected void toolbarBack() {
        // Overridable; by default it only finishes the activity.
        finish();
    }

    /**
     * Receives every RxBus event while the screen exists.
     */
    public void onEventAccept(int type, Object data) {
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors are shown as a toast with the message passed on unchanged.
        ToastUtil.showMsg(msg);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards. Touching outside does not
        // dismiss it, but the back key can still cancel it because setCancelable is left
        // unchanged.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.dialog_base_loading);
            mLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls do not show it twice, and nothing is shown once the activity is
        // finishing.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden, so every result
        // path can call it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Disposing stops onEventAccept from being called on a destroyed screen.
        mEventDisposable.dispose();
        // Dismissing here keeps the dialog from staying attached to a window that is being
        // destroyed.
        hideLoading();
        // View bindings are released only after the presenter has been detached.
        mUnBinder.unbind();
        super.onDestroy();
    }
}
