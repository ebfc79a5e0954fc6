/*
 * Tests the waybill tab end to end in Robolectric, from sign-in through the app's own screens to
 * the backend's stored data. Each test signs in with its own phone number through waybillTab,
 * picks a status list with list(), finds a waybill's row by number and opens screens from it with
 * Screens.open. Forms are filled with the Screens helpers: date pickers, photos taken through the
 * camera flow and typed text. After submitting, a test reads the waybill back with waybill(id),
 * which asks the backend for the waybill's detail and unwraps its data object. The helpers keep no
 * state of their own, and each test that saves something writes to a different waybill id (4 to
 * 8).
 */
package com.calterio.shipping;

import static com.calterio.shipping.Screens.addPhoto;
import static com.calterio.shipping.Screens.click;
import static com.calterio.shipping.Screens.grant;
import static com.calterio.shipping.Screens.items;
import static com.calterio.shipping.Screens.open;
import static com.calterio.shipping.Screens.openTab;
import static com.calterio.shipping.Screens.photos;
import static com.calterio.shipping.Screens.pickToday;
import static com.calterio.shipping.Screens.pullToRefresh;
import static com.calterio.shipping.Screens.scrollToEnd;
import static com.calterio.shipping.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.mine.activity.AgreementActivity;
import com.calterio.shipping.ui.waybill.activity.AbnormalReportActivity;
import com.calterio.shipping.ui.waybill.activity.OrderContractSignActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillDetailActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillInspectActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillReportActivity;
import com.calterio.shipping.ui.waybill.fragment.WaybillFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The waybill tab, driven from the app's start against the backend stand-in. Each test
 * that changes a waybill works on a seeded waybill of its own (stubs/backend/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillTest {

    /**
     * Covers both status lists: the in-transit list with its action bar, and paging on the
     * completed list.
     */
    @Test
    public void listsWaybillsByStatusAndPages() {
        MainActivity main = waybillTab("13700000001");
        // Tab 0 is the in-transit list; list() returns only after it holds at least one row.
        RecyclerView inTransit = list(main, 0);
        View row = row(inTransit, "YD202406020003");
        assertEquals("运单号：YD202406020003", text(row, R.id.waybillNoTxt));
        assertEquals("动力煤/4480吨", text(row, R.id.cargoNameTxt));
        // In-transit rows show their action buttons; the completed row below has them gone.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bottomButtonView).getVisibility());

        // 已完成: 21 seeded waybills, 20 a page, newest first, without the action bar.
        RecyclerView done = list(main, 1);
        // Exactly 20 rows is one full first page of the 21 completed waybills.
        assertEquals(20, done.getAdapter().getItemCount());
        assertEquals(View.GONE, row(done, "YD202405200002").findViewById(R.id.bottomButtonView).getVisibility());
        scrollToEnd(done);
        // After scrolling to the end, 21 rows means the second page's single row was appended
        // after the first 20.
        Backend.await(() -> done.getAdapter().getItemCount() == 21);
        // Index 20 is that 21st row, the oldest waybill, since the list runs newest first.
        assertEquals("YD202404010001", Screens.<WaybillInfoBean>items(done).get(20).getWaybillNo());
        // A pull from the top reloads the first page in place of the rows shown.
        pullToRefresh((View) done.getParent());
        // Back to 20 rather than 41 shows the refresh replaced the rows instead of adding a first
        // page to them.
        Backend.await(() -> done.getAdapter().getItemCount() == 20);
        assertEquals("YD202405200002", Screens.<WaybillInfoBean>items(done).get(0).getWaybillNo());
    }

    @Test
    public void showsWaybillDetail() {
        MainActivity main = waybillTab("13700000002");
        // The returned activity is the one the row click started; open() returns only once its
        // loading dialog is gone.
        WaybillDetailActivity detail = (WaybillDetailActivity) open(main, row(list(main, 0), "YD202406020003"));
        assertEquals("运单号：YD202406020003", text(detail, R.id.waybillNoTxt));
        assertEquals("运输中", text(detail, R.id.tvStatus));
        assertEquals("查看签约", text(detail, R.id.btnContractSign));
        assertEquals("苏宁货6518", text(detail, R.id.vesselNameTxt));
        assertEquals("¥38.0/吨", text(detail, R.id.priceTxt));
        assertEquals("6小时", text(detail, R.id.waitingTimeTxt));
        // The in-transit detail shows this panel; the completed waybill's detail below hides it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llYiWanCheng).getVisibility());
        // The loading tabs switch between the before and after panels.
        click(((ViewGroup) detail.findViewById(R.id.tab_layout_loading)).getChildAt(1));
        // Tab 1 shows the after-loading panel and hides the before-loading one.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llZhuangChuanHou).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llZhuangChuanQian).getVisibility());

        // The row is taken from the completed list (tab 1) of the same main activity.
        WaybillDetailActivity done = (WaybillDetailActivity) open(main, row(list(main, 1), "YD202405200002"));
        assertEquals("已完成", text(done, R.id.tvStatus));
        assertEquals(View.GONE, done.findViewById(R.id.llYiWanCheng).getVisibility());
    }

    @Test
    public void signsTheCarriageContract() throws Exception {
        MainActivity main = waybillTab("13700000003");
        RecyclerView inTransit = list(main, 0);
        // An unsigned waybill's button reads 合同签约; once signed it reads 查看签约, as asserted after
        // the signing.
        assertEquals("合同签约", text(row(inTransit, "YD202406040001"), R.id.btnSign));
        OrderContractSignActivity sign = (OrderContractSignActivity) open(main, row(inTransit, "YD202406040001").findViewById(R.id.btnSign));
        assertEquals("YD202406040001", text(sign, R.id.tvWaybillNo));
        assertEquals("集装箱（40尺）", text(sign, R.id.cargoNameTxt));
        // page() waits for the pager fragment and its view, so the party texts can be read from
        // each page.
        assertEquals("安徽皖通国际货运有限公司", text(page(sign, 0).getView(), R.id.tvFromCompany));
        assertEquals("南京长航物流有限公司", text(page(sign, 1).getView(), R.id.tvDriverInfo));

        // Opening the agreement leaves sign as the screen the checkbox and submit are then used
        // on.
        AgreementActivity agreement = (AgreementActivity) open(sign, sign.findViewById(R.id.tvAgreement));
        assertEquals("运输服务协议", text(agreement, R.id.toolbar_title));

        ((CheckBox) sign.findViewById(R.id.cbxAgreement)).setChecked(true);
        // The storage permission is granted before submit, which then shows the signing pad
        // dialog.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(sign.findViewById(R.id.btnSubmit));
        Dialog pad = ShadowDialog.getLatestDialog();
        assertTrue(pad.isShowing());
        View writtenView = pad.findViewById(R.id.written_view);
        // Down, move and up draw one stroke on the pad; formsStopAtEmptyRequiredFields shows that
        // confirming with no stroke is refused with 请先签名.
        touch(writtenView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(writtenView, MotionEvent.ACTION_MOVE, 60, 40);
        touch(writtenView, MotionEvent.ACTION_UP, 90, 30);
        click(pad.findViewById(R.id.btn_written_confirm));
        // The sign screen finishing marks the end of the submit.
        Backend.await(sign::isFinishing);
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
        JsonObject waybill = waybill(4);
        assertEquals(1, waybill.get("isSign").getAsInt());
        // A positive signAttId shows the signature was stored as an attachment and linked to the
        // waybill.
        assertTrue(waybill.get("signAttId").getAsInt() > 0);
        // The list heard event 22 and marks the row signed; the signed waybill shows its contract.
        assertEquals("查看签约", text(row(inTransit, "YD202406040001"), R.id.btnSign));
        OrderContractSignActivity signed = (OrderContractSignActivity) open(main, row(inTransit, "YD202406040001").findViewById(R.id.btnSign));
        // A signed contract shows its signature and hides both the submit buttons and the
        // agreement check.
        assertEquals(View.VISIBLE, signed.findViewById(R.id.llSignatureInfo).getVisibility());
        assertEquals(View.GONE, signed.findViewById(R.id.llBottomButtonsView).getVisibility());
        assertEquals(View.GONE, signed.findViewById(R.id.llAgreementCheckView).getVisibility());
    }

    @Test
    public void savesLoadingInspection() throws Exception {
        MainActivity main = waybillTab("13700000004");
        // Page 0 of the inspection screen is the loading inspection.
        Fragment loading = inspectPage(main, "YD202406050001", 0);
        pickToday(loading.getView(), R.id.rlWaitingTimeInfoView);
        // The time is read from the field, not taken from pickToday's date, so the comparison with
        // the stored value uses exactly the text the screen shows.
        String waitingTime = text(loading.getView(), R.id.waitingTimeTxt);
        RecyclerView before = loading.getView().findViewById(R.id.rcvLoadingBeforeInspect);
        addPhoto(loading.getActivity(), before);
        addPhoto(loading.getActivity(), before);
        // Two photos are added and the first deleted, so only the second photo's id should reach
        // the server.
        int kept = deleteFirstPhoto(before);
        addPhoto(loading.getActivity(), loading.getView().findViewById(R.id.rcvLoadingAfterInspect));
        // The after-loading grid holds the single photo just added.
        int after = photos(loading.getView().findViewById(R.id.rcvLoadingAfterInspect)).get(0).getAttachmentId();
        ((EditText) loading.getView().findViewById(R.id.etLoadingWeight)).setText("1480.5");
        click(loading.getView().findViewById(R.id.btnSave));
        Backend.await(() -> loading.getActivity().isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject waybill = waybill(5);
        assertEquals(waitingTime, waybill.get("waitingTime").getAsString());
        // The photo field is stored as the kept attachment id as text; the deleted photo's id must
        // not appear.
        assertEquals(String.valueOf(kept), waybill.get("loadingBeforeInspect").getAsString());
        assertEquals(String.valueOf(after), waybill.get("loadingAfterInspect").getAsString());
        // The 0.001 tolerance absorbs the decimal-to-double conversion of 1480.5.
        assertEquals(1480.5, waybill.get("loadingWeight").getAsDouble(), 0.001);
        // Opened again, the screen shows what was saved (inspect/data).
        Fragment again = inspectPage(main, "YD202406050001", 0);
        assertEquals(waitingTime, text(again.getView(), R.id.waitingTimeTxt));
        RecyclerView shown = again.getView().findViewById(R.id.rcvLoadingBeforeInspect);
        // The saved photos load after the page is shown, so their count is awaited.
        Backend.await(() -> photos(shown).size() == 1);
        assertEquals(kept, photos(shown).get(0).getAttachmentId());
        // The waybill's detail shows the inspection photos too.
        WaybillDetailActivity detail = (WaybillDetailActivity) open(main, row(list(main, 0), "YD202406050001"));
        // This list on the detail screen holds the before-loading inspection photos; one item
        // matches the one kept photo.
        RecyclerView detailPhotos = detail.findViewById(R.id.loadingBeforeInspectTxt);
        Backend.await(() -> detailPhotos.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llZhuangChuanQian).getVisibility());
    }

    @Test
    public void savesUnloadingInspection() throws Exception {
        MainActivity main = waybillTab("13700000005");
        // Page 1 of the inspection screen is the unloading inspection.
        Fragment unloading = inspectPage(main, "YD202406050002", 1);
        pickToday(unloading.getView(), R.id.rlDischargeBeforeTimeInfoView);
        String dischargeBeforeTime = text(unloading.getView(), R.id.dischargeBeforeTimeTxt);
        RecyclerView before = unloading.getView().findViewById(R.id.rcvDischargeBeforeInspect);
        addPhoto(unloading.getActivity(), before);
        addPhoto(unloading.getActivity(), before);
        // As for loading, only the second photo's id should be saved.
        int kept = deleteFirstPhoto(before);
        ((EditText) unloading.getView().findViewById(R.id.etDischargeWeight)).setText("1492");
        click(unloading.getView().findViewById(R.id.btnSave));
        Backend.await(() -> unloading.getActivity().isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject waybill = waybill(6);
        assertEquals(dischargeBeforeTime, waybill.get("dischargeBeforeTime").getAsString());
        assertEquals(String.valueOf(kept), waybill.get("dischargeBeforeInspect").getAsString());
        // No after-unloading photo was added, so the saved waybill has no such field at all.
        assertFalse(waybill.has("dischargeAfterInspect"));
        assertEquals(1492, waybill.get("dischargeWeight").getAsDouble(), 0.001);
        // Opened again, the screen shows what was saved; saved with a lone "." as weight, it keeps the weight.
        Fragment again = inspectPage(main, "YD202406050002", 1);
        assertEquals(dischargeBeforeTime, text(again.getView(), R.id.dischargeBeforeTimeTxt));
        ((EditText) again.getView().findViewById(R.id.etDischargeWeight)).setText(".");
        click(again.getView().findViewById(R.id.btnSave));
        Backend.await(() -> again.getActivity().isFinishing());
        // Reading waybill 6 again after the second save proves the weight stayed 1492.
        assertEquals(1492, waybill(6).get("dischargeWeight").getAsDouble(), 0.001);
    }

    @Test
    public void filesThenShowsThePortReport() throws Exception {
        MainActivity main = waybillTab("13700000006");
        RecyclerView inTransit = list(main, 0);
        // Before filing, the row offers 电子报港; after filing and a refresh it offers 查看报港.
        assertEquals("电子报港", text(row(inTransit, "YD202406060001"), R.id.btnPortReport));
        WaybillReportActivity report = (WaybillReportActivity) open(main, row(inTransit, "YD202406060001").findViewById(R.id.btnPortReport));
        pickToday(report, R.id.rlEstimatedTimeView);
        String estimatedTime = text(report, R.id.estimatedTimeTxt);
        RecyclerView grid = report.findViewById(R.id.rcvAttachmentUrl);
        addPhoto(report, grid);
        addPhoto(report, grid);
        int kept = deleteFirstPhoto(grid);
        ((EditText) report.findViewById(R.id.etRemark)).setText("预计傍晚靠泊");
        click(report.findViewById(R.id.btnSubmit));
        Backend.await(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The filed report is looked up by the id stored on waybill 7, then fetched by that id.
        int reportId = waybill(7).get("portReportId").getAsInt();
        JsonObject filed = data(Backend.call("GET", "ship/waybill/report/detail?id=" + reportId));
        assertEquals(estimatedTime, filed.get("estimatedTime").getAsString());
        assertEquals(String.valueOf(kept), filed.get("reportPic").getAsString());
        // Opened again, the filed report shows read-only, with its photo and no add cell.
        WaybillReportActivity shown = (WaybillReportActivity) open(main, row(inTransit, "YD202406060001").findViewById(R.id.btnPortReport));
        RecyclerView photos = shown.findViewById(R.id.rcvAttachmentUrl);
        // One item that is also one photo means the grid's only cell is the photo, with no add
        // cell.
        Backend.await(() -> photos.getAdapter().getItemCount() == 1 && photos(photos).size() == 1);
        assertEquals(View.GONE, shown.findViewById(R.id.llSubmitInfoView).getVisibility());
        assertEquals(estimatedTime, text(shown, R.id.estimatedTimeTxt));
        assertEquals("预计傍晚靠泊", text(shown, R.id.etRemark));
        // The remark shows the filed text but is disabled, so the report cannot be edited.
        assertFalse(shown.findViewById(R.id.etRemark).isEnabled());
        // The list, pulled to refresh, offers to view the report.
        pullToRefresh((View) inTransit.getParent());
        // The row is looked up again on each check, so the new button text is seen once the
        // refreshed rows are bound.
        Backend.await(() -> text(row(inTransit, "YD202406060001"), R.id.btnPortReport).equals("查看报港"));
    }

    @Test
    public void reportsAnAbnormality() throws Exception {
        MainActivity main = waybillTab("13700000007");
        AbnormalReportActivity report = (AbnormalReportActivity) open(main, row(list(main, 0), "YD202406060002").findViewById(R.id.btnAbnormalReport));
        // The type row opens a list dialog of 5 exception types.
        click(report.findViewById(R.id.rlExceptionTypeInfo));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(5, types.getListView().getCount());
        shadowOf(types).clickOnItem(1);
        // Clicking item 1 shows 恶劣天气 as the chosen type.
        assertEquals("恶劣天气", text(report, R.id.exceptionTypeTxt));
        RecyclerView grid = report.findViewById(R.id.rcvAttachmentUrl);
        addPhoto(report, grid);
        addPhoto(report, grid);
        int kept = deleteFirstPhoto(grid);
        ((EditText) report.findViewById(R.id.remarkValue)).setText("江面大雾，停航待命");
        click(report.findViewById(R.id.btnSubmit));
        Backend.await(report::isFinishing);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());

        JsonObject abnormal = waybill(8).getAsJsonArray("abnormalList").get(0).getAsJsonObject();
        // Item 1 of the list is stored as exception type "2".
        assertEquals("2", abnormal.get("exceptionType").getAsString());
        assertEquals(String.valueOf(kept), abnormal.get("attachmentUrl").getAsString());
        assertEquals("江面大雾，停航待命", abnormal.get("remark").getAsString());
    }

    /** Each form stops at its required field, on a waybill (1) that none of them may change. */
    @Test
    public void formsStopAtEmptyRequiredFields() {
        // All forms here use waybill 1, and the checks at the end show that none of them changed
        // it.
        MainActivity main = waybillTab("13700000008");
        RecyclerView inTransit = list(main, 0);
        OrderContractSignActivity sign = (OrderContractSignActivity) open(main, row(inTransit, "YD202406030001").findViewById(R.id.btnSign));
        assertEquals("YD202406030001", text(sign, R.id.tvWaybillNo));
        click(sign.findViewById(R.id.btnSubmit));
        // With the agreement unchecked, submit is refused with a toast before any signing pad
        // opens.
        assertEquals("请阅读并同意《运输服务协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sign.findViewById(R.id.cbxAgreement)).setChecked(true);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(sign.findViewById(R.id.btnSubmit));
        Dialog pad = ShadowDialog.getLatestDialog();
        // Confirming the pad with nothing drawn is refused, and the pad stays open.
        click(pad.findViewById(R.id.btn_written_confirm));
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertTrue(pad.isShowing());

        Fragment loading = inspectPage(main, "YD202406030001", 0);
        click(loading.getView().findViewById(R.id.btnSave));
        // The loading page refuses a save without the waiting time; the unloading page below
        // refuses one without the check time.
        assertEquals("请选择待装时间", ShadowToast.getTextOfLatestToast());
        Fragment unloading = inspectPage(main, "YD202406030001", 1);
        click(unloading.getView().findViewById(R.id.btnSave));
        assertEquals("请选择检查时间", ShadowToast.getTextOfLatestToast());

        WaybillReportActivity report = (WaybillReportActivity) open(main, row(inTransit, "YD202406030001").findViewById(R.id.btnPortReport));
        click(report.findViewById(R.id.btnSubmit));
        assertEquals("请选择到港时间", ShadowToast.getTextOfLatestToast());

        // The abnormality form checks nothing itself: the server refuses a report without a type.
        AbnormalReportActivity abnormal = (AbnormalReportActivity) open(main, row(inTransit, "YD202406030001").findViewById(R.id.btnAbnormalReport));
        click(abnormal.findViewById(R.id.btnSubmit));
        // This refusal comes back from the server, so its toast is awaited rather than checked at
        // once.
        Backend.await(() -> "请选择异常类型".equals(ShadowToast.getTextOfLatestToast()));
        // A refused report leaves the form open.
        assertFalse(abnormal.isFinishing());

        // Without its detail (here that of an unknown waybill) the report form takes no tap.
        WaybillReportActivity.start(main, 9999);
        // The intent that start() queued on main is launched directly, with no row click, for
        // waybill id 9999.
        WaybillReportActivity orphan = (WaybillReportActivity) Backend.open(shadowOf(main).getNextStartedActivity());
        Backend.await(() -> "运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(orphan.findViewById(R.id.btnSubmit));
        // With no detail loaded, the submit tap neither submits nor closes the screen.
        assertFalse(orphan.isFinishing());

        JsonObject waybill = waybill(1);
        // isSign 0 and the missing fields show that none of the refused submits reached the
        // waybill.
        assertEquals(0, waybill.get("isSign").getAsInt());
        assertFalse(waybill.has("waitingTime"));
        assertFalse(waybill.has("dischargeBeforeTime"));
        assertFalse(waybill.has("portReportId"));
        assertFalse(waybill.has("abnormalList"));
    }

    // ---- helpers ----

    /** Signs in (a verified user) and opens the waybill tab. */
    private static MainActivity waybillTab(String phone) {
        MainActivity main = (MainActivity) Backend.signIn(phone, true);
        openTab(main, R.id.r_btn_waybill, "WaybillFragment");
        return main;
    }

    /** Selects the status tab and returns its list once loaded. */
    private static RecyclerView list(MainActivity main, int tab) {
        // The tag matches the one openTab looked the fragment up by.
        WaybillFragment waybills = (WaybillFragment) main.getSupportFragmentManager().findFragmentByTag("WaybillFragment");
        // Clicking a tab of the status tab layout selects the pager page with the same position.
        click(((ViewGroup) waybills.getView().findViewById(R.id.tab_layout)).getChildAt(tab));
        RecyclerView rcv = pagerPage(waybills.getChildFragmentManager(), tab).getView().findViewById(R.id.rcv_content);
        // A status list with no rows never satisfies this condition.
        Backend.await(() -> rcv.getAdapter().getItemCount() > 0);
        return rcv;
    }

    private static Fragment pagerPage(FragmentManager fragments, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // position 1 is found as "android:switcher:" + R.id.view_pager + ":1"; the tag is looked
        // up again because the awaited condition cannot hand the fragment back.
        Backend.await(() -> fragments.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position) != null);
        return fragments.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    private static Fragment page(FragmentActivity activity, int position) {
        Fragment page = pagerPage(activity.getSupportFragmentManager(), position);
        // A page fragment can be found before its view has been created, so the view is awaited
        // too.
        Backend.await(() -> page.getView() != null);
        return page;
    }

    /** The row of this waybill, scrolled into view. */
    private static View row(RecyclerView rcv, String waybillNo) {
        List<WaybillInfoBean> rows = items(rcv);
        int position = -1;
        // The loop does not stop at the first match, so a waybill number listed twice resolves to
        // its last row; -1 means no row matched.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getWaybillNo().equals(waybillNo)) {
                position = i;
            }
        }
        assertTrue(waybillNo + " is listed", position >= 0);
        // Screens.row scrolls the list when that row is not laid out yet.
        return Screens.row(rcv, position);
    }

    /** Opens the waybill's inspection screen from its row and returns the loading (0) or unloading (1) page. */
    private static Fragment inspectPage(MainActivity main, String waybillNo, int tab) {
        // The inspection screen is always reached from the in-transit list, through the row's
        // operation button.
        WaybillInspectActivity inspect = (WaybillInspectActivity) open(main, row(list(main, 0), waybillNo).findViewById(R.id.btnOperation));
        // Both tabs must exist before the chosen one can be clicked.
        Backend.await(() -> ((ViewGroup) inspect.findViewById(R.id.tab_layout)).getChildCount() == 2);
        click(((ViewGroup) inspect.findViewById(R.id.tab_layout)).getChildAt(tab));
        return page(inspect, tab);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One event whose down time equals its event time; it is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Deletes the first photo and returns the attachment id of the one that follows it. */
    private static int deleteFirstPhoto(RecyclerView grid) {
        // The grid must hold at least two photos first, since item 1 is taken as the photo that
        // moves to the front.
        int count = grid.getAdapter().getItemCount();
        int next = Screens.<UploadImageBean>items(grid).get(1).getAttachmentId();
        click(Screens.row(grid, 0).findViewById(R.id.iv_delete));
        // Deleting removes exactly one cell, and the former second photo becomes item 0.
        assertEquals(count - 1, grid.getAdapter().getItemCount());
        assertEquals(next, Screens.<UploadImageBean>items(grid).get(0).getAttachmentId());
        return next;
    }

    private static JsonObject waybill(int id) {
        // Reads a waybill's current stored state by its numeric id, the same id the tests use for
        // the seeded waybills.
        return data(Backend.call("GET", "ship/waybill/detail?waybillId=" + id));
    }

    private static JsonObject data(String answer) {
        // Only the answer's data object is returned; it is null when the answer has no data
        // member.
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }
}
