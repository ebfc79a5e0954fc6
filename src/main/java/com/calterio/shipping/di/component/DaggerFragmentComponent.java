/*
 * Builds the injectors that give each listed fragment its presenter. A Builder collects a
 * FragmentModule and an AppComponent, and the private constructor runs initialize once to chain
 * providers and members injectors. A DataManager from AppComponent feeds a presenter factory, that
 * presenter provider feeds a BaseFragment injector for the presenter type, and a per-fragment
 * injector delegates to it. The Activity comes from FragmentModule through a scoped provider, so
 * one component hands out one Activity. Every field is assigned only in initialize and only read
 * afterwards.
 */
package com.calterio.shipping.di.component;

import android.app.Activity;
import android.app.Fragment;

import com.calterio.shipping.di.module.FragmentModule;
import com.calterio.shipping.di.module.FragmentModule_ProvideActivityFactory;
import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.ui.base.BaseFragment;
import com.calterio.shipping.ui.base.BaseFragment_MembersInjector;
import com.calterio.shipping.ui.mine.fragment.MineFragment;
import com.calterio.shipping.ui.mine.presenter.MinePresenter;
import com.calterio.shipping.ui.mine.presenter.MinePresenter_Factory;
import com.calterio.shipping.ui.port.fragment.PortFragment;
import com.calterio.shipping.ui.port.presenter.PortPresenter;
import com.calterio.shipping.ui.port.presenter.PortPresenter_Factory;
import com.calterio.shipping.ui.quotation.fragment.QuotationFragment;
import com.calterio.shipping.ui.quotation.presenter.QuotationPresenter;
import com.calterio.shipping.ui.quotation.presenter.QuotationPresenter_Factory;
import com.calterio.shipping.ui.waybill.fragment.LoadingInspectFragment;
import com.calterio.shipping.ui.waybill.fragment.OrderCarrierInfoFragment;
import com.calterio.shipping.ui.waybill.fragment.OrderShipperInfoFragment;
import com.calterio.shipping.ui.waybill.fragment.UnloadingInspectFragment;
import com.calterio.shipping.ui.waybill.fragment.WaybillFragment;
import com.calterio.shipping.ui.waybill.fragment.WaybillListFragment;
import com.calterio.shipping.ui.waybill.presenter.OrderContractSignPresenter;
import com.calterio.shipping.ui.waybill.presenter.OrderContractSignPresenter_Factory;
import com.calterio.shipping.ui.waybill.presenter.WaybillInspectPresenter;
import com.calterio.shipping.ui.waybill.presenter.WaybillInspectPresenter_Factory;
import com.calterio.shipping.ui.waybill.presenter.WaybillListPresenter;
import com.calterio.shipping.ui.waybill.presenter.WaybillListPresenter_Factory;
import com.calterio.shipping.ui.waybill.presenter.WaybillPresenter;
import com.calterio.shipping.ui.waybill.presenter.WaybillPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Asks AppComponent on every get instead of caching, and is shared by all seven presenter
   * factories.
   */
  private Provider<DataManager> getDataManagerProvider;

  private Provider<Activity> provideActivityProvider;

  /**
   * Built from minePresenterProvider; the siblings numbered 1 to 6 play the same role for the
   * other six presenter types.
   */
  private MembersInjector<BaseFragment<MinePresenter>> baseFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<BaseFragment<QuotationPresenter>> baseFragmentMembersInjector1;

  private Provider<QuotationPresenter> quotationPresenterProvider;

  private MembersInjector<QuotationFragment> quotationFragmentMembersInjector;

  private MembersInjector<BaseFragment<WaybillPresenter>> baseFragmentMembersInjector2;

  private Provider<WaybillPresenter> waybillPresenterProvider;

  private MembersInjector<WaybillFragment> waybillFragmentMembersInjector;

  private MembersInjector<BaseFragment<PortPresenter>> baseFragmentMembersInjector3;

  private Provider<PortPresenter> portPresenterProvider;

  private MembersInjector<PortFragment> portFragmentMembersInjector;

  private MembersInjector<BaseFragment<WaybillListPresenter>> baseFragmentMembersInjector4;

  private Provider<WaybillListPresenter> waybillListPresenterProvider;

  private MembersInjector<WaybillListFragment> waybillListFragmentMembersInjector;

  private MembersInjector<BaseFragment<WaybillInspectPresenter>> baseFragmentMembersInjector5;

  private Provider<WaybillInspectPresenter> waybillInspectPresenterProvider;

  /**
   * Unloading and loading inspect fragments both delegate to baseFragmentMembersInjector5, so they
   * share one WaybillInspectPresenter provider chain.
   */
  private MembersInjector<UnloadingInspectFragment> unloadingInspectFragmentMembersInjector;

  private MembersInjector<LoadingInspectFragment> loadingInspectFragmentMembersInjector;

  private MembersInjector<BaseFragment<OrderContractSignPresenter>>
      baseFragmentMembersInjector6;

  private Provider<OrderContractSignPresenter> orderContractSignPresenterProvider;

  /**
   * Carrier and shipper info fragments both delegate to baseFragmentMembersInjector6 and the
   * OrderContractSignPresenter provider.
   */
  private MembersInjector<OrderCarrierInfoFragment> orderCarrierInfoFragmentMembersInjector;

  private MembersInjector<OrderShipperInfoFragment> orderShipperInfoFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory or injector receives a field's current value, so a provider must
   * be assigned before anything that takes it, or the consumer would hold null.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider keeps the first Activity it gets, so later getActivity calls return that same
    // instance.
    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.getDataManagerProvider = new Factory<DataManager>() {
      // Captured once here; the builder's appComponent is not read again after initialize.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataManager get() {
        DataManager provided = appComponent.getDataManager();
        // Turns a null DataManager into an immediate NullPointerException at the point it is
        // requested rather than later inside a presenter.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Each presenter factory gets a no-op members injector plus the shared DataManager provider;
    // unlike the Activity, presenter providers here are not wrapped in ScopedProvider.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(), getDataManagerProvider);
    // Takes the presenter provider assigned just above, which is why every presenter provider is
    // built before its BaseFragment injector.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<MinePresenter>>noOp(), minePresenterProvider);
    // Injecting a MineFragment adds nothing beyond the BaseFragment<MinePresenter> members; the
    // same delegation repeats for each fragment type below.
    this.mineFragmentMembersInjector =
        MembersInjectors.<MineFragment>delegatingTo(baseFragmentMembersInjector);
    this.quotationPresenterProvider =
        QuotationPresenter_Factory.create(
            MembersInjectors.<QuotationPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<QuotationPresenter>>noOp(), quotationPresenterProvider);
    this.quotationFragmentMembersInjector =
        MembersInjectors.<QuotationFragment>delegatingTo(baseFragmentMembersInjector1);
    this.waybillPresenterProvider =
        WaybillPresenter_Factory.create(
            MembersInjectors.<WaybillPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector2 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<WaybillPresenter>>noOp(), waybillPresenterProvider);
    this.waybillFragmentMembersInjector =
        MembersInjectors.<WaybillFragment>delegatingTo(baseFragmentMembersInjector2);
    this.portPresenterProvider =
        PortPresenter_Factory.create(
            MembersInjectors.<PortPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector3 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<PortPresenter>>noOp(), portPresenterProvider);
    this.portFragmentMembersInjector =
        MembersInjectors.<PortFragment>delegatingTo(baseFragmentMembersInjector3);
    this.waybillListPresenterProvider =
        WaybillListPresenter_Factory.create(
            MembersInjectors.<WaybillListPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector4 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<WaybillListPresenter>>noOp(),
            waybillListPresenterProvider);
    this.waybillListFragmentMembersInjector =
        MembersInjectors.<WaybillListFragment>delegatingTo(baseFragmentMembersInjector4);
    this.waybillInspectPresenterProvider =
        WaybillInspectPresenter_Factory.create(
            MembersInjectors.<WaybillInspectPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector5 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<WaybillInspectPresenter>>noOp(),
            waybillInspectPresenterProvider);
    this.unloadingInspectFragmentMembersInjector =
        MembersInjectors.<UnloadingInspectFragment>delegatingTo(baseFragmentMembersInjector5);
    this.loadingInspectFragmentMembersInjector =
        MembersInjectors.<LoadingInspectFragment>delegatingTo(baseFragmentMembersInjector5);
    this.orderContractSignPresenterProvider =
        OrderContractSignPresenter_Factory.create(
            MembersInjectors.<OrderContractSignPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector6 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<OrderContractSignPresenter>>noOp(),
            orderContractSignPresenterProvider);
    this.orderCarrierInfoFragmentMembersInjector =
        MembersInjectors.<OrderCarrierInfoFragment>delegatingTo(baseFragmentMembersInjector6);
    this.orderShipperInfoFragmentMembersInjector =
        MembersInjectors.<OrderShipperInfoFragment>delegatingTo(baseFragmentMembersInjector6);
  }

  @Override
  public Activity getActivity() {
    // Returns the cached Activity from the scoped provider, not a fresh lookup.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(Fragment fragment) {
    // Does nothing; overloads are chosen by static type, so a MineFragment passed as a plain
    // Fragment lands here and gets no presenter.
    MembersInjectors.<Fragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    // Runs the chain built in initialize: BaseFragment injector, then MinePresenter provider, then
    // DataManager from AppComponent.
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(QuotationFragment quotationFragment) {
    quotationFragmentMembersInjector.injectMembers(quotationFragment);
  }

  @Override
  public void inject(WaybillFragment waybillFragment) {
    waybillFragmentMembersInjector.injectMembers(waybillFragment);
  }

  @Override
  public void inject(PortFragment portFragment) {
    portFragmentMembersInjector.injectMembers(portFragment);
  }

  @Override
  public void inject(WaybillListFragment waybillListFragment) {
    waybillListFragmentMembersInjector.injectMembers(waybillListFragment);
  }

  @Override
  public void inject(UnloadingInspectFragment unloadingInspectFragment) {
    // Shares its injector with inject(LoadingInspectFragment), so both follow the same
    // WaybillInspectPresenter path.
    unloadingInspectFragmentMembersInjector.injectMembers(unloadingInspectFragment);
  }

  @Override
  public void inject(LoadingInspectFragment loadingInspectFragment) {
    loadingInspectFragmentMembersInjector.injectMembers(loadingInspectFragment);
  }

  @Override
  public void inject(OrderCarrierInfoFragment orderCarrierInfoFragment) {
    // Shares its injector with inject(OrderShipperInfoFragment), both fed by the
    // OrderContractSignPresenter provider.
    orderCarrierInfoFragmentMembersInjector.injectMembers(orderCarrierInfoFragment);
  }

  @Override
  public void inject(OrderShipperInfoFragment orderShipperInfoFragment) {
    orderShipperInfoFragmentMembersInjector.injectMembers(orderShipperInfoFragment);
  }

  /**
   * Both fragmentModule and appComponent must be set before build; setters return the builder for
   * chaining.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      // Missing inputs fail here with IllegalStateException, before any provider is created.
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument fails at once with NullPointerException, so build can only see a missing
      // value, never a null one passed in.
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
