/*
 * Settings screen that shows the app version and sends each of five rows to its own action: a
 * fixed toast, the feedback and about screens, or one of two web pages in WebViewActivity. The
 * ButterKnife binding hands every click on those rows to onClickListener, which picks the action
 * by view id.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calterio.shipping.R;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.contract.SettingContract;
import com.calterio.shipping.ui.mine.presenter.SettingPresenter;
import com.calterio.shipping.ui.web.activity.WebViewActivity;
import com.calterio.shipping.util.SystemUtil;
import com.calterio.shipping.util.ToastUtil;

public class SettingActivity extends BaseActivity<SettingPresenter> implements
    SettingContract.View {

  public static void start(Context context) {
    context.startActivity(new Intent(context, SettingActivity.class));
  }

  @BindView(R.id.tvVersionName) TextView tvVersionName;

  @Override
  protected int getLayout() {
    return R.layout.activity_setting;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  public void initUI() {
    super.initUI();

    this.setTitle("更多设置");
  }

  @Override
  protected void initEventAndData() {
    // version_label is formatted with the version name that SystemUtil returns.
    this.tvVersionName.setText(getString(R.string.version_label, SystemUtil.getVersionName(this)));
  }

  @OnClick({R.id.rlUpdateVersion, R.id.rlFeedBack, R.id.rlAbout, R.id.rlSafeService, R.id.rlPrivacyPolicy})
  public void onClickListener(View clickView) {
    // Dispatches by view id; any id not listed in @OnClick falls to the empty default and nothing
    // happens.
    switch (clickView.getId()) {
      case R.id.rlUpdateVersion:
        ToastUtil.showMsg("当前已是最新版本");
        break;
      case R.id.rlFeedBack:
        FeedBackActivity.start(this);
        break;
      case R.id.rlAbout:
        AboutUsActivity.start(this);
        break;
      // Both web rows open a fixed address in WebViewActivity and differ only in that address.
      case R.id.rlSafeService:
        WebViewActivity.start(this, "https://portal.example/agreement.html");
        break;
      case R.id.rlPrivacyPolicy:
        WebViewActivity.start(this, "https://portal.example/privacy.html");
        break;
      default:
    }
  }
}
