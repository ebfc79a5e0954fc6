/*
 * Shows a two-page inspection screen for one waybill. start() packs the waybill into the intent,
 * and initUI reads it back and asks the presenter for the full detail by id. The pager is built
 * only when the presenter answers through setDetailData, so both pages receive the fetched waybill
 * rather than the one passed in. The tab layout mirrors the pager and takes its labels from the
 * adapter's titles.
 */
package com.calterio.shipping.ui.waybill.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.waybill.contract.WaybillInspectContract;
import com.calterio.shipping.ui.waybill.fragment.LoadingInspectFragment;
import com.calterio.shipping.ui.waybill.fragment.UnloadingInspectFragment;
import com.calterio.shipping.ui.waybill.presenter.WaybillInspectPresenter;
import com.calterio.shipping.widget.CustomTabLayout;

import java.util.List;

/**
 * @Description : 装卸检查页
 */
public class WaybillInspectActivity extends BaseActivity<WaybillInspectPresenter> implements WaybillInspectContract.View, ViewPager.OnPageChangeListener {

    /**
     * Holds the waybill from the intent until setDetailData replaces it with the fetched detail.
     * The page fragments are built from whatever value it holds when the adapter creates them.
     */
    private WaybillInfoBean waybillInfoBean;

    @BindView(R.id.view_pager)
    ViewPager pager;
    @BindView(R.id.tab_layout)
    CustomTabLayout tabLayout;


    /**
     * Shared by start() and initUI: the extra is written and read under this one key.
     */
    private static String INTENT_KEY_DETAIL = "intent_key_detail";

    public static void start(Context context, WaybillInfoBean waybillInfoBean) {
        Intent intent = new Intent(context, WaybillInspectActivity.class);
        intent.putExtra(INTENT_KEY_DETAIL, waybillInfoBean);
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("运单操作");
        waybillInfoBean = (WaybillInfoBean) getIntent().getSerializableExtra(INTENT_KEY_DETAIL);
        // Only the id of the passed waybill is used here. The screen shows no tabs until the
        // detail request answers.
        mPresenter.getWaybillDetail(waybillInfoBean.getId());
    }

    @Override
    protected void initEventAndData() {


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_waybill_inspect;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setDetailData(WaybillInfoBean bean) {
        this.waybillInfoBean = bean;
        // The pager and tabs are set up here, after the detail has arrived, and not in initUI.
        initTabLayout();
    }

    private void initTabLayout() {
        pager.setHorizontalScrollBarEnabled(true);
        // With only two pages, a limit of 3 keeps both fragments alive while the user switches
        // tabs.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(0);
        //然后我们关联TabLayout和ViewPager
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void selectPhoto() {

    }

    @Override
    public void takePhoto() {

    }

    @Override
    public void setUploadImageData(UploadImageBean bean) {

    }

    @Override
    public void showAttachmentData(List<AttachmentInfoBean> data, int flag) {

    }

    @Override
    public void successSubmit() {

    }

    /**
     * Both the page count and the tab labels come from titles. Adding a page therefore means
     * adding a title and a matching branch in getItem.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        String[] titles = {"装船检查", "卸船检查"};

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the first title's fragment. Every other position falls through to
            // the second fragment.
            if (position == 0) {
                return LoadingInspectFragment.newInstance(waybillInfoBean);
            } else {
                return UnloadingInspectFragment.newInstance(waybillInfoBean);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
