/*
 * Shows a waybill's shipper company name, contact person and phone in three text views. The
 * waybill goes in through newInstance as a Serializable fragment argument, and initEventAndData
 * reads it back and copies the values into the views. The fragment must be created through
 * newInstance, because otherwise getArguments returns null and initEventAndData fails.
 */
package com.calterio.shipping.ui.waybill.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.BaseFragment;
import com.calterio.shipping.ui.waybill.presenter.OrderContractSignPresenter;

/**
 * 货运订单详情发货单位信息
 */
public class OrderShipperInfoFragment extends BaseFragment<OrderContractSignPresenter> {


    @BindView(R.id.tvFromCompany)
    TextView tvFromCompany;    @BindView(R.id.tvConsignerName)
    TextView tvConsignerName;    @BindView(R.id.tvConsignerPhone)
    TextView tvConsignerPhone;

    /**
     * newInstance and initEventAndData must use this same key, or the bean read back is null.
     */
    private static String INTENT_DETAIL_KEY = "intent_detail_key";
    private WaybillInfoBean currentInfoBean;


    public static OrderShipperInfoFragment newInstance(WaybillInfoBean bean) {
        OrderShipperInfoFragment fragment = new OrderShipperInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(INTENT_DETAIL_KEY, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The cast relies on newInstance having stored a WaybillInfoBean; if a null bean was
        // passed, the setText calls below throw NullPointerException.
        currentInfoBean = (WaybillInfoBean) getArguments().getSerializable(INTENT_DETAIL_KEY);

        // The consigner-name view gets the shipper contact person, while the company view gets the
        // shipper name.
        tvConsignerName.setText(currentInfoBean.getShipperContacts());
        tvFromCompany.setText(currentInfoBean.getShipperName());
        tvConsignerPhone.setText(currentInfoBean.getShipperTel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_shipper_detail;
    }
}
