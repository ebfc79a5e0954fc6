/*
 * Declares the fragment-scoped injection contract that depends on AppComponent and FragmentModule,
 * exposes the Activity and offers one inject overload per fragment type.
 */
package com.calterio.shipping.di.component;

import android.app.Activity;
import android.app.Fragment;

import com.calterio.shipping.di.module.FragmentModule;
import com.calterio.shipping.di.scope.FragmentScope;
import com.calterio.shipping.ui.mine.fragment.MineFragment;
import com.calterio.shipping.ui.port.fragment.PortFragment;
import com.calterio.shipping.ui.quotation.fragment.QuotationFragment;
import com.calterio.shipping.ui.waybill.fragment.LoadingInspectFragment;
import com.calterio.shipping.ui.waybill.fragment.OrderCarrierInfoFragment;
import com.calterio.shipping.ui.waybill.fragment.OrderShipperInfoFragment;
import com.calterio.shipping.ui.waybill.fragment.UnloadingInspectFragment;
import com.calterio.shipping.ui.waybill.fragment.WaybillFragment;
import com.calterio.shipping.ui.waybill.fragment.WaybillListFragment;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = AppComponent.class,
    modules = FragmentModule.class
)
public interface FragmentComponent {
    Activity getActivity();
    /**
     * Overloads resolve by the argument's static type, so callers must pass a fragment as its
     * concrete class to reach its specific overload instead of this one.
     */
    void inject(android.app.Fragment fragment);

    /**
     * Each overload here needs a matching injector wired in the implementing component, or that
     * fragment's presenter is never supplied.
     */
    void inject(MineFragment mineFragment);

    void inject(QuotationFragment quotationFragment);

    void inject(WaybillFragment waybillFragment);

    void inject(PortFragment portFragment);

    void inject(WaybillListFragment waybillListFragment);

    void inject(UnloadingInspectFragment unloadingInspectFragment);

    void inject(LoadingInspectFragment loadingInspectFragment);

    void inject(OrderCarrierInfoFragment orderCarrierInfoFragment);

    void inject(OrderShipperInfoFragment orderShipperInfoFragment);


}
