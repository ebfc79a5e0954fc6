/*
 * Hosts a bottom bar of four buttons that swap fragments inside the main_content container, and
 * registers for push messages before asking the presenter about the user's audit status. viewClick
 * routes each button id through setSelectedView, which moves the selected highlight, and then
 * switchFragment, which shows one cached fragment and hides the rest. mSelectedId and
 * mLastSelectedId are shared between those calls. The presenter answers the audit check by calling
 * showAuditDialog, which builds one lazily created dialog and reuses it.
 */
package com.calterio.shipping;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.base.SimpleFragment;
import com.calterio.shipping.ui.dialog.AlertDialog;
import com.calterio.shipping.ui.login.activity.UserAuditActivity;
import com.calterio.shipping.ui.main.contract.MainContract;
import com.calterio.shipping.ui.main.presenter.MainPresenter;
import com.calterio.shipping.ui.mine.fragment.MineFragment;
import com.calterio.shipping.ui.port.fragment.PortFragment;
import com.calterio.shipping.ui.quotation.fragment.QuotationFragment;
import com.calterio.shipping.ui.waybill.fragment.WaybillFragment;
import com.calterio.shipping.util.status.AndroidSystemViewUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Starts on the quotation button, the same button initUI marks selected, so both ids agree
     * before any click.
     */
    private int mSelectedId = R.id.r_btn_quotation;
    private int mLastSelectedId = R.id.r_btn_quotation;
    /**
     * Created on the first showAuditDialog(true) call and kept for later calls.
     */
    private AlertDialog auditDialog;

    /**
     * NEW_TASK lets this be called with a context that is not an Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() { 
        //  注册其它推送
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        // Both callbacks only log the returned data under the XGPUSH tag, and neither outcome
        // changes the screen.
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("XGPUSH", data.toString());
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("XGPUSH", data.toString());
            }
        });
        // The result comes back through showAuditDialog.
        mPresenter.checkAuditStatus();
    }

    @Override
    public void initUI() {
        super.initUI();
        AndroidSystemViewUtil.setFullScreen(this, true);
        // Highlights the quotation button by hand, because setSelectedView returns early while the
        // selected and last ids are still equal.
        ButterKnife.findById(this, R.id.r_btn_quotation).setSelected(true);
        switchFragment(QuotationFragment.class);
    }

    @OnClick({R.id.r_btn_quotation, R.id.r_btn_waybill, R.id.r_btn_port, R.id.r_btn_mine})
    public void viewClick(View view) {
        // Only these four ids are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.r_btn_mine: {
                setSelectedView(R.id.r_btn_mine);
                switchFragment(MineFragment.class);
                break;
            }
            case R.id.r_btn_port: {
                setSelectedView(R.id.r_btn_port);
                switchFragment(PortFragment.class);
                break;
            }
            case R.id.r_btn_quotation: {
                setSelectedView(R.id.r_btn_quotation);
                switchFragment(QuotationFragment.class);
                break;
            }
            case R.id.r_btn_waybill: {
                setSelectedView(R.id.r_btn_waybill);
                switchFragment(WaybillFragment.class);
                break;
            }
        }
    }

    /**
     * 设置选中
     */
    private void setSelectedView(int selectedId) {
        this.mSelectedId = selectedId;
        // Tapping the button that is already selected leaves the highlights untouched.
        if (mSelectedId == mLastSelectedId) {
            return;
        }
        // For example, with the last id on quotation, tapping waybill clears quotation, highlights
        // waybill, and then records waybill as the last id.
        ButterKnife.findById(this, mLastSelectedId).setSelected(false);
        ButterKnife.findById(this, mSelectedId).setSelected(true);
        this.mLastSelectedId = this.mSelectedId;
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Class<? extends SimpleFragment> clazz) {
        // The simple class name, such as "PortFragment", is the tag, so each fragment class has at
        // most one instance in the manager.
        String key = clazz.getSimpleName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Looked up before the loop so the loop can tell the target apart from the fragments to
        // hide.
        SimpleFragment fragment = (SimpleFragment) fragmentManager.findFragmentByTag(key);
        List<Fragment> fragments = fragmentManager.getFragments();
        // Every non-null fragment the manager holds is hidden except the target, which is shown,
        // so a fragment keeps its state between switches.
        if (fragments != null && fragments.size() > 0) {
            for (Fragment item : fragments) {
                if (item == null) {
                    continue;
                }
                if (item == fragment) {
                    fragmentTransaction.show(item);
                } else {
                    fragmentTransaction.hide(item);
                }
            }
        }
        // On the first visit the fragment is built by reflection, which needs an accessible
        // no-argument constructor; if that fails, the stack trace is printed and nothing is added.
        if (fragment == null) {
            try {
                fragment = clazz.newInstance();
                fragmentTransaction.add(R.id.main_content, fragment, key);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // This commits even after the activity's state was saved, but then the switch can be lost
        // on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showAuditDialog(boolean needShow) {
        // A false value returns at once and does not close a dialog that is already open.
        if (!needShow){
            return;
        }
        // The sure button opens UserAuditActivity and dismisses the dialog, the cancel button only
        // dismisses it, and touches outside do not close it.
        if (auditDialog == null) {
            auditDialog = new AlertDialog(this);
            auditDialog.setTextView("您需要先通过实名认证，是否立即认证？");
            auditDialog.setCanceledOnTouchOutside(false);
            auditDialog.setSureButton("立即认证", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UserAuditActivity.start(MainActivity.this);
                    dialog.dismiss();
                }
            });
            auditDialog.setCancelButton("暂不认证", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // The cached dialog is dismissed and shown again on every call with true.
        auditDialog.dismiss();
        auditDialog.show();
    }
}
