/*
 * Shows the About Us page. Once the activity is set up it asks its presenter for the content, and
 * the reply arrives in setAboutusData, which renders it as HTML in a single text view.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.contract.AboutUsContract;
import com.calterio.shipping.ui.mine.presenter.AboutusPresenter;

/**
 * 描述：关于
 */

public class AboutUsActivity extends BaseActivity<AboutusPresenter> implements AboutUsContract.View {

    /**
     * Static launcher; the caller's context starts the activity with no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("关于我们");
        
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getAboutusContent();
    }

    @Override
    public void setAboutusData(String content) {
        // The content string is parsed as HTML, so tags in it become styled text rather than
        // showing literally.
        tvContent.setText(Html.fromHtml(content));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }
}
