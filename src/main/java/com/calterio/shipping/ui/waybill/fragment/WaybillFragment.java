package com.calterio.shipping.ui.waybill.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.enums.WaybillStatusEnum;
import com.calterio.shipping.ui.base.BaseFragment;
import com.calterio.shipping.ui.waybill.presenter.WaybillPresenter;
import com.calterio.shipping.util.StatusBarUtils;
import com.calterio.shipping.widget.CustomTabLayout;

/**
 * 主页  - 运单
 * One WaybillListFragment page per WaybillStatusEnum value, in declaration order, each titled with
 * its status name. Every page loads its own list.
 */
public class WaybillFragment extends BaseFragment<WaybillPresenter> {

    @BindView(R.id.view_pager)
    ViewPager pager;
    @BindView(R.id.tab_layout)
    CustomTabLayout tabLayout;
    @BindView(R.id.v_fill)
    View vFill;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_index;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();

        // The filler view takes the status bar height so the page content starts below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = vFill.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vFill.setLayoutParams(layoutParams);

        // The pages are child fragments, so they live and die with this fragment.
        pager.setAdapter(new PageAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    protected void initEventAndData() {
        // Nothing to load here: each status page queries its own waybills.
    }

    private class PageAdapter extends FragmentPagerAdapter {

        private final WaybillStatusEnum[] statuses = WaybillStatusEnum.values();

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return WaybillListFragment.newInstance(statuses[position].getCode());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return WaybillStatusEnum.getNameByCode(statuses[position].getCode());
        }

        @Override
        public int getCount() {
            return statuses.length;
        }
    }
}
