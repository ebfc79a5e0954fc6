/*
 * Dependency graph for a single activity: it combines the DataManager exposed by AppComponent with
 * the Activity from ActivityModule, and injects the @Inject fields of the listed screens. An
 * activity builds this component with its own ActivityModule and the app-wide AppComponent, then
 * calls the inject overload for its own class. Only the provision methods of AppComponent are
 * visible here, so anything the activities need from the application graph must be exposed there
 * first.
 */
package com.calterio.shipping.di.component;

import android.app.Activity;

import com.calterio.shipping.MainActivity;
import com.calterio.shipping.di.module.ActivityModule;
import com.calterio.shipping.di.scope.ActivityScope;
import com.calterio.shipping.ui.login.activity.LoginActivity;
import com.calterio.shipping.ui.login.activity.UserAuditActivity;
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
import com.calterio.shipping.ui.port.activity.PortRecordListActivity;
import com.calterio.shipping.ui.quotation.activity.QuoteRecordListActivity;
import com.calterio.shipping.ui.waybill.activity.AbnormalReportActivity;
import com.calterio.shipping.ui.waybill.activity.OrderContractSignActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillDetailActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillInspectActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillReportActivity;
import com.calterio.shipping.ui.web.activity.WebViewActivity;

import dagger.Component;

/**
 * ActivityScope keeps the Activity binding once per component instance; each activity builds its
 * own component.
 */
@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class
)
public interface ActivityComponent {

    /**
     * Returns the Activity bound by ActivityModule; with ActivityScope the same instance comes
     * back on each call to one component.
     */
    Activity getActivity();

    void inject(MainActivity activity);

    void inject(WebViewActivity activity);

    void inject(LoginActivity activity);

    void inject(QuoteRecordListActivity activity);

    void inject(PortRecordListActivity activity);

    void inject(VesselListActivity activity);

    void inject(CrewListActivity activity);

    void inject(VesselEditActivity activity);

    void inject(VesselDetailActivity activity);

    void inject(CrewEditActivity activity);

    void inject(CrewDetailActivity activity);

    void inject(DemandListActivity activity);

    void inject(AddDemandActivity activity);

    void inject(AppointmentListActivity activity);

    void inject(AddAppointmentActivity activity);

    void inject(CreditLevelActivity activity);

    void inject(SettingActivity activity);

    void inject(AbnormalReportActivity activity);

    void inject(WaybillReportActivity activity);

    void inject(OrderContractSignActivity activity);

    void inject(WaybillInspectActivity activity);

    void inject(FeedBackActivity activity);

    void inject(UserAuditActivity activity);

    void inject(WaybillDetailActivity activity);

    void inject(AboutUsActivity activity);

    void inject(NoticeCategoryListActivity activity);

    void inject(NoticeListActivity activity);

    void inject(AgreementActivity activity);

    void inject(BankListActivity activity);

    void inject(BankCardEditActivity activity);

    /**
     * Adding a screen that uses injected fields means adding an overload for its exact class here;
     * without one, a call to inject with that class has no matching method and does not compile.
     */
    void inject(AttachmentViewActivity activity);
}
