/*
 * Wires each screen's activity to its presenter within one activity scope. A Builder collects an
 * ActivityModule and an AppComponent, and the constructor builds a fixed chain of providers and
 * member injectors once. Each inject method hands its activity to the matching injector. Every
 * presenter provider takes its DataManager from one shared provider that asks the AppComponent on
 * each request, and each activity injector only delegates to a BaseActivity injector typed on that
 * presenter. The Activity from the module is cached per component, and initialize must run before
 * initialize1 because the second reads fields the first sets.
 */
package com.calterio.shipping.di.component;

import android.app.Activity;

import com.calterio.shipping.MainActivity;
import com.calterio.shipping.di.module.ActivityModule;
import com.calterio.shipping.di.module.ActivityModule_ProvideActivityFactory;
import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.base.BaseActivity_MembersInjector;
import com.calterio.shipping.ui.login.activity.LoginActivity;
import com.calterio.shipping.ui.login.activity.UserAuditActivity;
import com.calterio.shipping.ui.login.presenter.LoginPresenter;
import com.calterio.shipping.ui.login.presenter.LoginPresenter_Factory;
import com.calterio.shipping.ui.login.presenter.UserAuditPresenter;
import com.calterio.shipping.ui.login.presenter.UserAuditPresenter_Factory;
import com.calterio.shipping.ui.main.presenter.MainPresenter;
import com.calterio.shipping.ui.main.presenter.MainPresenter_Factory;
import com.calterio.shipping.ui.mine.activity.AboutUsActivity;
import com.calterio.shipping.ui.mine.activity.AddAppointmentActivity;
import com.calterio.shipping.ui.mine.activity.AddDemandActivity;
import com.calterio.shipping.ui.mine.activity.AgreementActivity;
import com.calterio.shipping.ui.mine.activity.AppointmentListActivity;
import com.calterio.shipping.ui.mine.activity.AttachmentViewActivity;
import com.calterio.shipping.ui.mine.activity.BankCardEditActivity;
import com.calterio.shipping.ui.mine.activity.BankListActivity;
import com.calterio.shipping.ui.mine.activity.CreditLevelActivity;
import com.calterio.shipping.ui.mine.activity.CrewDetailActivity;
import com.calterio.shipping.ui.mine.activity.CrewEditActivity;
import com.calterio.shipping.ui.mine.activity.CrewListActivity;
import com.calterio.shipping.ui.mine.activity.DemandListActivity;
import com.calterio.shipping.ui.mine.activity.FeedBackActivity;
import com.calterio.shipping.ui.mine.activity.NoticeCategoryListActivity;
import com.calterio.shipping.ui.mine.activity.NoticeListActivity;
import com.calterio.shipping.ui.mine.activity.SettingActivity;
import com.calterio.shipping.ui.mine.activity.VesselDetailActivity;
import com.calterio.shipping.ui.mine.activity.VesselEditActivity;
import com.calterio.shipping.ui.mine.activity.VesselListActivity;
import com.calterio.shipping.ui.mine.presenter.AboutusPresenter;
import com.calterio.shipping.ui.mine.presenter.AboutusPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.AddAppointmentPresenter;
import com.calterio.shipping.ui.mine.presenter.AddAppointmentPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.AddDemandPresenter;
import com.calterio.shipping.ui.mine.presenter.AddDemandPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.AgreementPresenter;
import com.calterio.shipping.ui.mine.presenter.AgreementPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.AppointmentListPresenter;
import com.calterio.shipping.ui.mine.presenter.AppointmentListPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.AttachmentViewPresenter;
import com.calterio.shipping.ui.mine.presenter.AttachmentViewPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.BankCardPresenter;
import com.calterio.shipping.ui.mine.presenter.BankCardPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.BankListPresenter;
import com.calterio.shipping.ui.mine.presenter.BankListPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.CreditLevelPresenter;
import com.calterio.shipping.ui.mine.presenter.CreditLevelPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.CrewDetailPresenter;
import com.calterio.shipping.ui.mine.presenter.CrewDetailPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.CrewListPresenter;
import com.calterio.shipping.ui.mine.presenter.CrewListPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.CrewPresenter;
import com.calterio.shipping.ui.mine.presenter.CrewPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.DemandListPresenter;
import com.calterio.shipping.ui.mine.presenter.DemandListPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.FeedBackPresenter;
import com.calterio.shipping.ui.mine.presenter.FeedBackPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.NoticePresenter;
import com.calterio.shipping.ui.mine.presenter.NoticePresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.SettingPresenter;
import com.calterio.shipping.ui.mine.presenter.SettingPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.VesselDetailPresenter;
import com.calterio.shipping.ui.mine.presenter.VesselDetailPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.VesselListPresenter;
import com.calterio.shipping.ui.mine.presenter.VesselListPresenter_Factory;
import com.calterio.shipping.ui.mine.presenter.VesselPresenter;
import com.calterio.shipping.ui.mine.presenter.VesselPresenter_Factory;
import com.calterio.shipping.ui.port.activity.PortRecordListActivity;
import com.calterio.shipping.ui.port.presenter.PortRecordListPresenter;
import com.calterio.shipping.ui.port.presenter.PortRecordListPresenter_Factory;
import com.calterio.shipping.ui.quotation.activity.QuoteRecordListActivity;
import com.calterio.shipping.ui.quotation.presenter.QuoteRecordPresenter;
import com.calterio.shipping.ui.quotation.presenter.QuoteRecordPresenter_Factory;
import com.calterio.shipping.ui.waybill.activity.AbnormalReportActivity;
import com.calterio.shipping.ui.waybill.activity.OrderContractSignActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillDetailActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillInspectActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillReportActivity;
import com.calterio.shipping.ui.waybill.presenter.AbnormalReportPresenter;
import com.calterio.shipping.ui.waybill.presenter.AbnormalReportPresenter_Factory;
import com.calterio.shipping.ui.waybill.presenter.OrderContractSignPresenter;
import com.calterio.shipping.ui.waybill.presenter.OrderContractSignPresenter_Factory;
import com.calterio.shipping.ui.waybill.presenter.WaybillInspectPresenter;
import com.calterio.shipping.ui.waybill.presenter.WaybillInspectPresenter_Factory;
import com.calterio.shipping.ui.waybill.presenter.WaybillPresenter;
import com.calterio.shipping.ui.waybill.presenter.WaybillPresenter_Factory;
import com.calterio.shipping.ui.waybill.presenter.WaybillReportPresenter;
import com.calterio.shipping.ui.waybill.presenter.WaybillReportPresenter_Factory;
import com.calterio.shipping.ui.web.activity.WebViewActivity;
import com.calterio.shipping.ui.web.presenter.WebviewPresenter;
import com.calterio.shipping.ui.web.presenter.WebviewPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by holding one provider or injector per link of each chain. All
 * fields are assigned only in initialize and initialize1, which the constructor calls once, so the
 * wiring behind the 31 inject methods never changes after construction.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in ScopedProvider, so the module's factory is asked for the Activity on the first get,
   * and that same object comes back on every later call. Within this class only getActivity reads
   * it.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Shared by all thirty presenter providers. It caches nothing, so each presenter creation asks
   * the AppComponent again, and a null answer ends in NullPointerException.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Every screen below follows the same pattern: a presenter provider, a BaseActivity injector
   * typed on that presenter, and an activity injector that delegates to it. The numeric suffixes
   * on the baseActivityMembersInjector fields only tell them apart, and the first one has none.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Built from a no-op supertype injector and mainPresenterProvider, so the presenter is the only
   * thing this step supplies to a BaseActivity<MainPresenter>.
   */
  private MembersInjector<BaseActivity<MainPresenter>> baseActivityMembersInjector;

  /**
   * MainActivity adds no injected members of its own here. delegatingTo forwards it unchanged to
   * the BaseActivity injector above.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<WebviewPresenter> webviewPresenterProvider;

  private MembersInjector<BaseActivity<WebviewPresenter>> baseActivityMembersInjector1;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<BaseActivity<LoginPresenter>> baseActivityMembersInjector2;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<QuoteRecordPresenter> quoteRecordPresenterProvider;

  private MembersInjector<BaseActivity<QuoteRecordPresenter>> baseActivityMembersInjector3;

  private MembersInjector<QuoteRecordListActivity> quoteRecordListActivityMembersInjector;

  private Provider<PortRecordListPresenter> portRecordListPresenterProvider;

  private MembersInjector<BaseActivity<PortRecordListPresenter>> baseActivityMembersInjector4;

  private MembersInjector<PortRecordListActivity> portRecordListActivityMembersInjector;

  private Provider<VesselListPresenter> vesselListPresenterProvider;

  private MembersInjector<BaseActivity<VesselListPresenter>> baseActivityMembersInjector5;

  private MembersInjector<VesselListActivity> vesselListActivityMembersInjector;

  private Provider<CrewListPresenter> crewListPresenterProvider;

  private MembersInjector<BaseActivity<CrewListPresenter>> baseActivityMembersInjector6;

  private MembersInjector<CrewListActivity> crewListActivityMembersInjector;

  private Provider<VesselPresenter> vesselPresenterProvider;

  private MembersInjector<BaseActivity<VesselPresenter>> baseActivityMembersInjector7;

  /**
   * VesselEditActivity is paired with VesselPresenter, not a presenter named after the activity.
   * The same holds for CrewEditActivity with CrewPresenter, WaybillDetailActivity with
   * WaybillPresenter, BankCardEditActivity with BankCardPresenter and QuoteRecordListActivity with
   * QuoteRecordPresenter.
   */
  private MembersInjector<VesselEditActivity> vesselEditActivityMembersInjector;

  private Provider<VesselDetailPresenter> vesselDetailPresenterProvider;

  private MembersInjector<BaseActivity<VesselDetailPresenter>> baseActivityMembersInjector8;

  private MembersInjector<VesselDetailActivity> vesselDetailActivityMembersInjector;

  private Provider<CrewPresenter> crewPresenterProvider;

  private MembersInjector<BaseActivity<CrewPresenter>> baseActivityMembersInjector9;

  private MembersInjector<CrewEditActivity> crewEditActivityMembersInjector;

  private Provider<CrewDetailPresenter> crewDetailPresenterProvider;

  private MembersInjector<BaseActivity<CrewDetailPresenter>> baseActivityMembersInjector10;

  private MembersInjector<CrewDetailActivity> crewDetailActivityMembersInjector;

  private Provider<DemandListPresenter> demandListPresenterProvider;

  private MembersInjector<BaseActivity<DemandListPresenter>> baseActivityMembersInjector11;

  private MembersInjector<DemandListActivity> demandListActivityMembersInjector;

  private Provider<AddDemandPresenter> addDemandPresenterProvider;

  private MembersInjector<BaseActivity<AddDemandPresenter>> baseActivityMembersInjector12;

  private MembersInjector<AddDemandActivity> addDemandActivityMembersInjector;

  private Provider<AppointmentListPresenter> appointmentListPresenterProvider;

  private MembersInjector<BaseActivity<AppointmentListPresenter>> baseActivityMembersInjector13;

  private MembersInjector<AppointmentListActivity> appointmentListActivityMembersInjector;

  private Provider<AddAppointmentPresenter> addAppointmentPresenterProvider;

  private MembersInjector<BaseActivity<AddAppointmentPresenter>> baseActivityMembersInjector14;

  private MembersInjector<AddAppointmentActivity> addAppointmentActivityMembersInjector;

  private Provider<CreditLevelPresenter> creditLevelPresenterProvider;

  private MembersInjector<BaseActivity<CreditLevelPresenter>> baseActivityMembersInjector15;

  private MembersInjector<CreditLevelActivity> creditLevelActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<BaseActivity<SettingPresenter>> baseActivityMembersInjector16;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<AbnormalReportPresenter> abnormalReportPresenterProvider;

  private MembersInjector<BaseActivity<AbnormalReportPresenter>> baseActivityMembersInjector17;

  private MembersInjector<AbnormalReportActivity> abnormalReportActivityMembersInjector;

  private Provider<WaybillReportPresenter> waybillReportPresenterProvider;

  private MembersInjector<BaseActivity<WaybillReportPresenter>> baseActivityMembersInjector18;

  private MembersInjector<WaybillReportActivity> waybillReportActivityMembersInjector;

  private Provider<OrderContractSignPresenter> orderContractSignPresenterProvider;

  private MembersInjector<BaseActivity<OrderContractSignPresenter>> baseActivityMembersInjector19;

  private MembersInjector<OrderContractSignActivity> orderContractSignActivityMembersInjector;

  private Provider<WaybillInspectPresenter> waybillInspectPresenterProvider;

  private MembersInjector<BaseActivity<WaybillInspectPresenter>> baseActivityMembersInjector20;

  private MembersInjector<WaybillInspectActivity> waybillInspectActivityMembersInjector;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private MembersInjector<BaseActivity<FeedBackPresenter>> baseActivityMembersInjector21;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private Provider<UserAuditPresenter> userAuditPresenterProvider;

  private MembersInjector<BaseActivity<UserAuditPresenter>> baseActivityMembersInjector22;

  private MembersInjector<UserAuditActivity> userAuditActivityMembersInjector;

  private Provider<WaybillPresenter> waybillPresenterProvider;

  private MembersInjector<BaseActivity<WaybillPresenter>> baseActivityMembersInjector23;

  private MembersInjector<WaybillDetailActivity> waybillDetailActivityMembersInjector;

  private Provider<AboutusPresenter> aboutusPresenterProvider;

  private MembersInjector<BaseActivity<AboutusPresenter>> baseActivityMembersInjector24;

  private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

  private Provider<NoticePresenter> noticePresenterProvider;

  private MembersInjector<BaseActivity<NoticePresenter>> baseActivityMembersInjector25;

  /**
   * Delegates to baseActivityMembersInjector25, the same base injector as
   * noticeListActivityMembersInjector. It is the only base injector in this class with two
   * activity injectors pointing at it.
   */
  private MembersInjector<NoticeCategoryListActivity> noticeCategoryListActivityMembersInjector;

  private MembersInjector<NoticeListActivity> noticeListActivityMembersInjector;

  private Provider<AgreementPresenter> agreementPresenterProvider;

  private MembersInjector<BaseActivity<AgreementPresenter>> baseActivityMembersInjector26;

  private MembersInjector<AgreementActivity> agreementActivityMembersInjector;

  private Provider<BankListPresenter> bankListPresenterProvider;

  private MembersInjector<BaseActivity<BankListPresenter>> baseActivityMembersInjector27;

  private MembersInjector<BankListActivity> bankListActivityMembersInjector;

  private Provider<BankCardPresenter> bankCardPresenterProvider;

  private MembersInjector<BaseActivity<BankCardPresenter>> baseActivityMembersInjector28;

  private MembersInjector<BankCardEditActivity> bankCardEditActivityMembersInjector;

  private Provider<AttachmentViewPresenter> attachmentViewPresenterProvider;

  private MembersInjector<BaseActivity<AttachmentViewPresenter>> baseActivityMembersInjector29;

  private MembersInjector<AttachmentViewActivity> attachmentViewActivityMembersInjector;

  /**
   * Order matters here. initialize sets getDataManagerProvider and baseActivityMembersInjector17,
   * which initialize1 reads, so swapping the two calls would pass null into the presenter
   * factories and into delegatingTo.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
    initialize1(builder);
  }

  /**
   * The returned Builder needs both activityModule and appComponent set before build, or build
   * throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the Activity provider, the DataManager bridge and the chains for the first eighteen
   * presenters. It stops after the AbnormalReport BaseActivity injector, whose activity injector
   * is set at the start of initialize1.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first Activity the module factory returns. builder.activityModule
    // is read here, so the module held by the builder at build time is the one this component
    // uses.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Anonymous Factory that bridges to the parent AppComponent. It copies builder.appComponent
    // into its own final field when created, so changing the builder after build does not affect
    // this component.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Called on every get with no caching, so each presenter receives whatever DataManager
            // the AppComponent returns at that moment.
            DataManager result = appComponent.getDataManager();
            // A null DataManager is rejected here instead of being passed into a presenter. The
            // failure surfaces as NullPointerException at the point a presenter is requested.
            if (result == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return result;
          }
        };

    // The presenter factory gets a noOp members injector and the shared DataManager provider as
    // its only dependency. It is not wrapped in ScopedProvider, so this class adds no caching of
    // presenters.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getDataManagerProvider);

    // BaseActivity injector typed on MainPresenter. It is given mainPresenterProvider as the
    // source of its presenter.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<MainPresenter>>noOp(), mainPresenterProvider);

    // Worked path for inject(MainActivity): this injector forwards to baseActivityMembersInjector,
    // which uses mainPresenterProvider, which uses getDataManagerProvider, which calls
    // appComponent.getDataManager().
    this.mainActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.webviewPresenterProvider =
        WebviewPresenter_Factory.create(
            MembersInjectors.<WebviewPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector1 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<WebviewPresenter>>noOp(), webviewPresenterProvider);

    this.webViewActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector1);

    // Same three steps for LoginActivity with LoginPresenter. Each step reads the field assigned
    // just before it, so the three assignments must stay in this order or a later one would
    // capture null.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector2 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<LoginPresenter>>noOp(), loginPresenterProvider);

    this.loginActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector2);

    // QuoteRecordListActivity is served by QuoteRecordPresenter. The provider and base injector
    // names follow the presenter, while the activity injector name follows the activity.
    this.quoteRecordPresenterProvider =
        QuoteRecordPresenter_Factory.create(
            MembersInjectors.<QuoteRecordPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector3 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<QuoteRecordPresenter>>noOp(), quoteRecordPresenterProvider);

    this.quoteRecordListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector3);

    this.portRecordListPresenterProvider =
        PortRecordListPresenter_Factory.create(
            MembersInjectors.<PortRecordListPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector4 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<PortRecordListPresenter>>noOp(),
            portRecordListPresenterProvider);

    this.portRecordListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector4);

    this.vesselListPresenterProvider =
        VesselListPresenter_Factory.create(
            MembersInjectors.<VesselListPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector5 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<VesselListPresenter>>noOp(), vesselListPresenterProvider);

    this.vesselListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector5);

    this.crewListPresenterProvider =
        CrewListPresenter_Factory.create(
            MembersInjectors.<CrewListPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector6 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<CrewListPresenter>>noOp(), crewListPresenterProvider);

    this.crewListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector6);

    // VesselEditActivity uses VesselPresenter, while VesselDetailActivity below uses
    // VesselDetailPresenter. The edit and detail screens get separate presenter providers even
    // though both draw from the same DataManager provider.
    this.vesselPresenterProvider =
        VesselPresenter_Factory.create(MembersInjectors.<VesselPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector7 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<VesselPresenter>>noOp(), vesselPresenterProvider);

    this.vesselEditActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector7);

    this.vesselDetailPresenterProvider =
        VesselDetailPresenter_Factory.create(
            MembersInjectors.<VesselDetailPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector8 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<VesselDetailPresenter>>noOp(), vesselDetailPresenterProvider);

    this.vesselDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector8);

    // CrewPresenter serves CrewEditActivity, parallel to VesselPresenter for VesselEditActivity.
    // CrewDetailActivity gets its own CrewDetailPresenter just below.
    this.crewPresenterProvider =
        CrewPresenter_Factory.create(MembersInjectors.<CrewPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector9 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<CrewPresenter>>noOp(), crewPresenterProvider);

    this.crewEditActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector9);

    this.crewDetailPresenterProvider =
        CrewDetailPresenter_Factory.create(
            MembersInjectors.<CrewDetailPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector10 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<CrewDetailPresenter>>noOp(), crewDetailPresenterProvider);

    this.crewDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector10);

    this.demandListPresenterProvider =
        DemandListPresenter_Factory.create(
            MembersInjectors.<DemandListPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector11 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<DemandListPresenter>>noOp(), demandListPresenterProvider);

    this.demandListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector11);

    this.addDemandPresenterProvider =
        AddDemandPresenter_Factory.create(
            MembersInjectors.<AddDemandPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector12 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<AddDemandPresenter>>noOp(), addDemandPresenterProvider);

    this.addDemandActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector12);

    this.appointmentListPresenterProvider =
        AppointmentListPresenter_Factory.create(
            MembersInjectors.<AppointmentListPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector13 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<AppointmentListPresenter>>noOp(),
            appointmentListPresenterProvider);

    this.appointmentListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector13);

    this.addAppointmentPresenterProvider =
        AddAppointmentPresenter_Factory.create(
            MembersInjectors.<AddAppointmentPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector14 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<AddAppointmentPresenter>>noOp(), addAppointmentPresenterProvider);

    this.addAppointmentActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector14);

    this.creditLevelPresenterProvider =
        CreditLevelPresenter_Factory.create(
            MembersInjectors.<CreditLevelPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector15 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<CreditLevelPresenter>>noOp(), creditLevelPresenterProvider);

    this.creditLevelActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector15);

    this.settingPresenterProvider =
        SettingPresenter_Factory.create(MembersInjectors.<SettingPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector16 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<SettingPresenter>>noOp(), settingPresenterProvider);

    this.settingActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector16);

    this.abnormalReportPresenterProvider =
        AbnormalReportPresenter_Factory.create(
            MembersInjectors.<AbnormalReportPresenter>noOp(), getDataManagerProvider);

    // Last assignment in initialize. abnormalReportActivityMembersInjector, which delegates to
    // this field, is set only at the start of initialize1, so the constructor's call order is what
    // keeps it from capturing null.
    this.baseActivityMembersInjector17 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<AbnormalReportPresenter>>noOp(),
            abnormalReportPresenterProvider);
  }

  /**
   * Completes the wiring for the remaining twelve presenters, bringing the total to thirty. It
   * relies on getDataManagerProvider and baseActivityMembersInjector17 already being assigned by
   * initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {

    // Reads baseActivityMembersInjector17 as left at the end of initialize.
    this.abnormalReportActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector17);

    this.waybillReportPresenterProvider =
        WaybillReportPresenter_Factory.create(
            MembersInjectors.<WaybillReportPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector18 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<WaybillReportPresenter>>noOp(),
            waybillReportPresenterProvider);

    this.waybillReportActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector18);

    this.orderContractSignPresenterProvider =
        OrderContractSignPresenter_Factory.create(
            MembersInjectors.<OrderContractSignPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector19 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<OrderContractSignPresenter>>noOp(),
            orderContractSignPresenterProvider);

    this.orderContractSignActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector19);

    this.waybillInspectPresenterProvider =
        WaybillInspectPresenter_Factory.create(
            MembersInjectors.<WaybillInspectPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector20 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<WaybillInspectPresenter>>noOp(),
            waybillInspectPresenterProvider);

    this.waybillInspectActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector20);

    this.feedBackPresenterProvider =
        FeedBackPresenter_Factory.create(
            MembersInjectors.<FeedBackPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector21 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<FeedBackPresenter>>noOp(), feedBackPresenterProvider);

    this.feedBackActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector21);

    this.userAuditPresenterProvider =
        UserAuditPresenter_Factory.create(
            MembersInjectors.<UserAuditPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector22 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<UserAuditPresenter>>noOp(), userAuditPresenterProvider);

    this.userAuditActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector22);

    // WaybillDetailActivity is served by WaybillPresenter. WaybillReportActivity and
    // WaybillInspectActivity each have their own presenter provider above.
    this.waybillPresenterProvider =
        WaybillPresenter_Factory.create(
            MembersInjectors.<WaybillPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector23 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<WaybillPresenter>>noOp(), waybillPresenterProvider);

    this.waybillDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector23);

    this.aboutusPresenterProvider =
        AboutusPresenter_Factory.create(
            MembersInjectors.<AboutusPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector24 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<AboutusPresenter>>noOp(), aboutusPresenterProvider);

    this.aboutUsActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector24);

    // A single NoticePresenter provider and a single BaseActivity injector serve both notice
    // activities below.
    this.noticePresenterProvider =
        NoticePresenter_Factory.create(MembersInjectors.<NoticePresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector25 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<NoticePresenter>>noOp(), noticePresenterProvider);

    // Both notice activity injectors delegate to the same baseActivityMembersInjector25, so any
    // change to that injector or to noticePresenterProvider affects NoticeCategoryListActivity and
    // NoticeListActivity alike.
    this.noticeCategoryListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector25);
    this.noticeListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector25);

    // AgreementActivity is wired to AgreementPresenter, and AboutUsActivity to AboutusPresenter.
    // These presenter names differ in spelling from their activities and must be used as they
    // stand.
    this.agreementPresenterProvider =
        AgreementPresenter_Factory.create(
            MembersInjectors.<AgreementPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector26 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<AgreementPresenter>>noOp(), agreementPresenterProvider);

    this.agreementActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector26);

    this.bankListPresenterProvider =
        BankListPresenter_Factory.create(
            MembersInjectors.<BankListPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector27 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<BankListPresenter>>noOp(), bankListPresenterProvider);

    this.bankListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector27);

    // BankCardEditActivity uses BankCardPresenter, while BankListActivity above has its own
    // BankListPresenter, so the two bank screens share no presenter provider.
    this.bankCardPresenterProvider =
        BankCardPresenter_Factory.create(
            MembersInjectors.<BankCardPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector28 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<BankCardPresenter>>noOp(), bankCardPresenterProvider);

    this.bankCardEditActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector28);

    this.attachmentViewPresenterProvider =
        AttachmentViewPresenter_Factory.create(
            MembersInjectors.<AttachmentViewPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector29 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<AttachmentViewPresenter>>noOp(),
            attachmentViewPresenterProvider);

    // Final assignment. Once this returns, every field read by getActivity and the inject methods
    // is set, so the component is usable only after its constructor completes.
    this.attachmentViewActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector29);
  }

  /**
   * Returns the ScopedProvider's cached Activity, so repeated calls give the same object for this
   * component. A second component built from the same builder creates its own ScopedProvider and
   * cache.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Forwards the activity unchanged to its injector with no null check at this level. The
   * presenter comes from the chain assembled in initialize.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    webViewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(QuoteRecordListActivity activity) {
    quoteRecordListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PortRecordListActivity activity) {
    portRecordListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VesselListActivity activity) {
    vesselListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CrewListActivity activity) {
    crewListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Routes VesselEditActivity through baseActivityMembersInjector7, which takes a VesselPresenter
   * from vesselPresenterProvider, whose DataManager comes from getDataManagerProvider.
   */
  @Override
  public void inject(VesselEditActivity activity) {
    vesselEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VesselDetailActivity activity) {
    vesselDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CrewEditActivity activity) {
    crewEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CrewDetailActivity activity) {
    crewDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DemandListActivity activity) {
    demandListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddDemandActivity activity) {
    addDemandActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppointmentListActivity activity) {
    appointmentListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddAppointmentActivity activity) {
    addAppointmentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreditLevelActivity activity) {
    creditLevelActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AbnormalReportActivity activity) {
    // Its injector field is the one assigned at the start of initialize1, delegating to
    // baseActivityMembersInjector17 from initialize.
    abnormalReportActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WaybillReportActivity activity) {
    waybillReportActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderContractSignActivity activity) {
    orderContractSignActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WaybillInspectActivity activity) {
    waybillInspectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    feedBackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserAuditActivity activity) {
    userAuditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WaybillDetailActivity activity) {
    // Injects WaybillDetailActivity with a WaybillPresenter, through
    // baseActivityMembersInjector23.
    waybillDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    aboutUsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoticeCategoryListActivity activity) {
    // Shares the NoticePresenter chain with inject(NoticeListActivity), since both injector fields
    // point at baseActivityMembersInjector25.
    noticeCategoryListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoticeListActivity activity) {
    noticeListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AgreementActivity activity) {
    agreementActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankListActivity activity) {
    bankListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankCardEditActivity activity) {
    bankCardEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AttachmentViewActivity activity) {
    // Last of the 31 inject methods. Each has its own activity injector field, even where two of
    // those fields delegate to the same base injector.
    attachmentViewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs and can be obtained only through builder(), since its
   * constructor is private. Its fields are read only in initialize, during the
   * DaggerActivityComponent constructor.
   */
  public static final class Builder {
    /**
     * Parent component that supplies the DataManager. It is copied into the anonymous Factory in
     * initialize.
     */
    private AppComponent appComponent;

    /**
     * Source of the Activity. It is wrapped in ActivityModule_ProvideActivityFactory and then in
     * ScopedProvider.
     */
    private ActivityModule activityModule;

    private Builder() {}

    /**
     * Checks activityModule first, so when both inputs are missing the error names activityModule.
     * Calling build again on the same builder produces a separate component with its own cached
     * Activity.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so the IllegalStateException in build only
     * covers a setter that was never called. A second call replaces the earlier module, and the
     * method returns this for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same null rule as activityModule. The last value set before build is the one the DataManager
     * bridge captures.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
