/*
 * Collects free-text feedback and hands it to the injected presenter together with the device
 * brand, OS release and app version. When the presenter reports success, the screen shows a toast,
 * returns RESULT_OK and closes.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calterio.shipping.R;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.contract.FeedBackContract;
import com.calterio.shipping.ui.mine.presenter.FeedBackPresenter;
import com.calterio.shipping.util.SystemUtil;
import com.calterio.shipping.util.ToastUtil;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(R.id.etFeedBackContent)
    EditText etFeedBackContent;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initEventAndData() {
        setTitle("意见反馈");
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String feedbackContent = etFeedBackContent.getText().toString();
                // Empty input is rejected with a toast before any request; whitespace-only text is
                // not empty and passes this check.
                if (TextUtils.isEmpty(feedbackContent)) {
                    ToastUtil.showMsg("请填写反馈内容");
                    return;
                }
                // Device brand, Android release string and the app's version name are sent along
                // with the text.
                mPresenter.sendFeedBackData(feedbackContent, Build.BRAND, Build.VERSION.RELEASE,
                        SystemUtil.getVersionName(this));
                break;
        }
    }

    @Override
    public void successSendFeedBack() {
        ToastUtil.showMsg("提交成功");
        // RESULT_OK tells a caller that started this screen for a result that the feedback was
        // sent.
        setResult(RESULT_OK);
        finish();
    }
}
