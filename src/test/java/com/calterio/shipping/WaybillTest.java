package com.calterio.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.mine.activity.AgreementActivity;
import com.calterio.shipping.ui.waybill.activity.AbnormalReportActivity;
import com.calterio.shipping.ui.waybill.activity.OrderContractSignActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillDetailActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillInspectActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillReportActivity;
import com.calterio.shipping.ui.waybill.fragment.WaybillFragment;
import com.calterio.shipping.util.StorageUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * The waybill tab (issue 7), driven from the app's start against the backend stand-in. Each test
 * that changes a waybill works on a seeded waybill of its own (stubs/backend/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillTest {

    @Test
    public void listsWaybillsByStatusAndPages() {
        MainActivity main = waybillTab("13700000001");
        RecyclerView inTransit = list(main, 0);
        View row = row(inTransit, "YD202406020003");
        assertEquals("运单号：YD202406020003", text(row, R.id.waybillNoTxt));
        assertEquals("动力煤/4480吨", text(row, R.id.cargoNameTxt));
        assertEquals(View.VISIBLE, row.findViewById(R.id.bottomButtonView).getVisibility());

        // 已完成: 21 seeded waybills, 20 a page, newest first, without the action bar.
        RecyclerView done = list(main, 1);
        assertEquals(20, done.getAdapter().getItemCount());
        assertEquals(View.GONE, row(done, "YD202405200002").findViewById(R.id.bottomButtonView).getVisibility());
        done.scrollBy(0, 100000);
        Backend.await(() -> done.getAdapter().getItemCount() == 21);
        assertEquals("YD202404010001", waybills(done).get(20).getWaybillNo());
        // A pull from the top reloads the first page in place of the rows shown.
        done.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        drag((View) done.getParent(), 200);
        Backend.await(() -> done.getAdapter().getItemCount() == 20);
        assertEquals("YD202405200002", waybills(done).get(0).getWaybillNo());
    }

    @Test
    public void showsWaybillDetail() {
        MainActivity main = waybillTab("13700000002");
        WaybillDetailActivity detail = (WaybillDetailActivity) open(main, row(list(main, 0), "YD202406020003"));
        assertEquals("运单号：YD202406020003", text(detail, R.id.waybillNoTxt));
        assertEquals("运输中", text(detail, R.id.tvStatus));
        assertEquals("查看签约", text(detail, R.id.btnContractSign));
        assertEquals("苏宁货6518", text(detail, R.id.vesselNameTxt));
        assertEquals("¥38.0/吨", text(detail, R.id.priceTxt));
        assertEquals("6小时", text(detail, R.id.waitingTimeTxt));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llYiWanCheng).getVisibility());
        // The loading tabs switch between the before and after panels.
        click(((ViewGroup) detail.findViewById(R.id.tab_layout_loading)).getChildAt(1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llZhuangChuanHou).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llZhuangChuanQian).getVisibility());

        WaybillDetailActivity done = (WaybillDetailActivity) open(main, row(list(main, 1), "YD202405200002"));
        assertEquals("已完成", text(done, R.id.tvStatus));
        assertEquals(View.GONE, done.findViewById(R.id.llYiWanCheng).getVisibility());
    }

    @Test
    public void signsTheCarriageContract() throws Exception {
        MainActivity main = waybillTab("13700000003");
        RecyclerView inTransit = list(main, 0);
        assertEquals("合同签约", text(row(inTransit, "YD202406040001"), R.id.btnSign));
        OrderContractSignActivity sign = (OrderContractSignActivity) open(main, row(inTransit, "YD202406040001").findViewById(R.id.btnSign));
        assertEquals("YD202406040001", text(sign, R.id.tvWaybillNo));
        assertEquals("集装箱（40尺）", text(sign, R.id.cargoNameTxt));
        assertEquals("安徽皖通国际货运有限公司", text(page(sign, 0).getView(), R.id.tvFromCompany));
        assertEquals("南京长航物流有限公司", text(page(sign, 1).getView(), R.id.tvDriverInfo));

        AgreementActivity agreement = (AgreementActivity) open(sign, sign.findViewById(R.id.tvAgreement));
        assertEquals("运输服务协议", text(agreement, R.id.toolbar_title));

        ((CheckBox) sign.findViewById(R.id.cbxAgreement)).setChecked(true);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(sign.findViewById(R.id.btnSubmit));
        Dialog pad = ShadowDialog.getLatestDialog();
        assertTrue(pad.isShowing());
        View writtenView = pad.findViewById(R.id.written_view);
        touch(writtenView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(writtenView, MotionEvent.ACTION_MOVE, 60, 40);
        touch(writtenView, MotionEvent.ACTION_UP, 90, 30);
        click(pad.findViewById(R.id.btn_written_confirm));
        Backend.await(sign::isFinishing);
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
        JsonObject waybill = waybill(4);
        assertEquals(1, waybill.get("isSign").getAsInt());
        assertTrue(waybill.get("signAttId").getAsInt() > 0);
        // The list heard event 22 and marks the row signed; the signed waybill shows its contract.
        assertEquals("查看签约", text(row(inTransit, "YD202406040001"), R.id.btnSign));
        OrderContractSignActivity signed = (OrderContractSignActivity) open(main, row(inTransit, "YD202406040001").findViewById(R.id.btnSign));
        assertEquals(View.VISIBLE, signed.findViewById(R.id.llSignatureInfo).getVisibility());
        assertEquals(View.GONE, signed.findViewById(R.id.llBottomButtonsView).getVisibility());
        assertEquals(View.GONE, signed.findViewById(R.id.llAgreementCheckView).getVisibility());
    }

    @Test
    public void savesLoadingInspection() throws Exception {
        MainActivity main = waybillTab("13700000004");
        Fragment loading = inspectPage(main, "YD202406050001", 0);
        click(loading.getView().findViewById(R.id.rlWaitingTimeInfoView));
        confirmPicker();
        String waitingTime = text(loading.getView(), R.id.waitingTimeTxt);
        RecyclerView before = loading.getView().findViewById(R.id.rcvLoadingBeforeInspect);
        addPhoto(loading.getActivity(), before);
        addPhoto(loading.getActivity(), before);
        int kept = deleteFirstPhoto(before);
        addPhoto(loading.getActivity(), loading.getView().findViewById(R.id.rcvLoadingAfterInspect));
        int after = photos(loading.getView().findViewById(R.id.rcvLoadingAfterInspect)).get(0).getAttachmentId();
        ((EditText) loading.getView().findViewById(R.id.etLoadingWeight)).setText("1480.5");
        click(loading.getView().findViewById(R.id.btnSave));
        Backend.await(() -> loading.getActivity().isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject waybill = waybill(5);
        assertEquals(waitingTime, waybill.get("waitingTime").getAsString());
        assertEquals(String.valueOf(kept), waybill.get("loadingBeforeInspect").getAsString());
        assertEquals(String.valueOf(after), waybill.get("loadingAfterInspect").getAsString());
        assertEquals(1480.5, waybill.get("loadingWeight").getAsDouble(), 0.001);
        // Opened again, the screen shows what was saved (inspect/data).
        Fragment again = inspectPage(main, "YD202406050001", 0);
        assertEquals(waitingTime, text(again.getView(), R.id.waitingTimeTxt));
        RecyclerView shown = again.getView().findViewById(R.id.rcvLoadingBeforeInspect);
        Backend.await(() -> photos(shown).size() == 1);
        assertEquals(kept, photos(shown).get(0).getAttachmentId());
        // The waybill's detail shows the inspection photos too.
        WaybillDetailActivity detail = (WaybillDetailActivity) open(main, row(list(main, 0), "YD202406050001"));
        RecyclerView detailPhotos = detail.findViewById(R.id.loadingBeforeInspectTxt);
        Backend.await(() -> detailPhotos.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llZhuangChuanQian).getVisibility());
    }

    @Test
    public void savesUnloadingInspection() throws Exception {
        MainActivity main = waybillTab("13700000005");
        Fragment unloading = inspectPage(main, "YD202406050002", 1);
        click(unloading.getView().findViewById(R.id.rlDischargeBeforeTimeInfoView));
        confirmPicker();
        String dischargeBeforeTime = text(unloading.getView(), R.id.dischargeBeforeTimeTxt);
        RecyclerView before = unloading.getView().findViewById(R.id.rcvDischargeBeforeInspect);
        addPhoto(unloading.getActivity(), before);
        addPhoto(unloading.getActivity(), before);
        int kept = deleteFirstPhoto(before);
        ((EditText) unloading.getView().findViewById(R.id.etDischargeWeight)).setText("1492");
        click(unloading.getView().findViewById(R.id.btnSave));
        Backend.await(() -> unloading.getActivity().isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject waybill = waybill(6);
        assertEquals(dischargeBeforeTime, waybill.get("dischargeBeforeTime").getAsString());
        assertEquals(String.valueOf(kept), waybill.get("dischargeBeforeInspect").getAsString());
        assertFalse(waybill.has("dischargeAfterInspect"));
        assertEquals(1492, waybill.get("dischargeWeight").getAsDouble(), 0.001);
        Fragment again = inspectPage(main, "YD202406050002", 1);
        assertEquals(dischargeBeforeTime, text(again.getView(), R.id.dischargeBeforeTimeTxt));
    }

    @Test
    public void filesThenShowsThePortReport() throws Exception {
        MainActivity main = waybillTab("13700000006");
        RecyclerView inTransit = list(main, 0);
        assertEquals("电子报港", text(row(inTransit, "YD202406060001"), R.id.btnPortReport));
        WaybillReportActivity report = (WaybillReportActivity) open(main, row(inTransit, "YD202406060001").findViewById(R.id.btnPortReport));
        click(report.findViewById(R.id.rlEstimatedTimeView));
        confirmPicker();
        String estimatedTime = text(report, R.id.estimatedTimeTxt);
        RecyclerView grid = report.findViewById(R.id.rcvAttachmentUrl);
        addPhoto(report, grid);
        addPhoto(report, grid);
        int kept = deleteFirstPhoto(grid);
        ((EditText) report.findViewById(R.id.etRemark)).setText("预计傍晚靠泊");
        click(report.findViewById(R.id.btnSubmit));
        Backend.await(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        int reportId = waybill(7).get("portReportId").getAsInt();
        JsonObject filed = data(Backend.call("GET", "ship/waybill/report/detail?id=" + reportId));
        assertEquals(estimatedTime, filed.get("estimatedTime").getAsString());
        assertEquals(String.valueOf(kept), filed.get("reportPic").getAsString());
        // Opened again, the filed report shows read-only, with its photo and no add cell.
        WaybillReportActivity shown = (WaybillReportActivity) open(main, row(inTransit, "YD202406060001").findViewById(R.id.btnPortReport));
        RecyclerView photos = shown.findViewById(R.id.rcvAttachmentUrl);
        Backend.await(() -> photos.getAdapter().getItemCount() == 1 && photos(photos).size() == 1);
        assertEquals(View.GONE, shown.findViewById(R.id.llSubmitInfoView).getVisibility());
        assertEquals(estimatedTime, text(shown, R.id.estimatedTimeTxt));
        assertEquals("预计傍晚靠泊", text(shown, R.id.etRemark));
        assertFalse(shown.findViewById(R.id.etRemark).isEnabled());
        // The list, pulled to refresh, offers to view the report.
        inTransit.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        drag((View) inTransit.getParent(), 200);
        Backend.await(() -> text(row(inTransit, "YD202406060001"), R.id.btnPortReport).equals("查看报港"));
    }

    @Test
    public void reportsAnAbnormality() throws Exception {
        MainActivity main = waybillTab("13700000007");
        AbnormalReportActivity report = (AbnormalReportActivity) open(main, row(list(main, 0), "YD202406060002").findViewById(R.id.btnAbnormalReport));
        click(report.findViewById(R.id.rlExceptionTypeInfo));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(5, types.getListView().getCount());
        shadowOf(types).clickOnItem(1);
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
        assertEquals("2", abnormal.get("exceptionType").getAsString());
        assertEquals(String.valueOf(kept), abnormal.get("attachmentUrl").getAsString());
        assertEquals("江面大雾，停航待命", abnormal.get("remark").getAsString());
    }

    /** Each form stops at its required field, on a waybill (1) that none of them may change. */
    @Test
    public void formsStopAtEmptyRequiredFields() {
        MainActivity main = waybillTab("13700000008");
        RecyclerView inTransit = list(main, 0);
        OrderContractSignActivity sign = (OrderContractSignActivity) open(main, row(inTransit, "YD202406030001").findViewById(R.id.btnSign));
        assertEquals("YD202406030001", text(sign, R.id.tvWaybillNo));
        click(sign.findViewById(R.id.btnSubmit));
        assertEquals("请阅读并同意《运输服务协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sign.findViewById(R.id.cbxAgreement)).setChecked(true);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(sign.findViewById(R.id.btnSubmit));
        Dialog pad = ShadowDialog.getLatestDialog();
        click(pad.findViewById(R.id.btn_written_confirm));
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertTrue(pad.isShowing());

        Fragment loading = inspectPage(main, "YD202406030001", 0);
        click(loading.getView().findViewById(R.id.btnSave));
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
        Backend.await(() -> "请选择异常类型".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(abnormal.isFinishing());

        JsonObject waybill = waybill(1);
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
        click(main.findViewById(R.id.r_btn_waybill));
        return main;
    }

    /** Selects the status tab and returns its list once loaded. */
    private static RecyclerView list(MainActivity main, int tab) {
        WaybillFragment waybills = (WaybillFragment) main.getSupportFragmentManager().findFragmentByTag("WaybillFragment");
        click(((ViewGroup) waybills.getView().findViewById(R.id.tab_layout)).getChildAt(tab));
        RecyclerView rcv = pagerPage(waybills.getChildFragmentManager(), tab).getView().findViewById(R.id.rcv_content);
        Backend.await(() -> rcv.getAdapter().getItemCount() > 0);
        return rcv;
    }

    private static Fragment pagerPage(FragmentManager fragments, int position) {
        Backend.await(() -> fragments.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position) != null);
        return fragments.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    private static Fragment page(FragmentActivity activity, int position) {
        Fragment page = pagerPage(activity.getSupportFragmentManager(), position);
        Backend.await(() -> page.getView() != null);
        return page;
    }

    @SuppressWarnings("unchecked")
    private static List<WaybillInfoBean> waybills(RecyclerView rcv) {
        return ((BaseRecyclerViewAdapter<WaybillInfoBean>) rcv.getAdapter()).getData();
    }

    /** The row of this waybill, scrolled into view. */
    private static View row(RecyclerView rcv, String waybillNo) {
        List<WaybillInfoBean> rows = waybills(rcv);
        int position = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getWaybillNo().equals(waybillNo)) {
                position = i;
            }
        }
        assertTrue(waybillNo + " is listed", position >= 0);
        return cell(rcv, position);
    }

    private static View cell(RecyclerView rcv, int position) {
        rcv.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = rcv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    /** Opens the waybill's inspection screen from its row and returns the loading (0) or unloading (1) page. */
    private static Fragment inspectPage(MainActivity main, String waybillNo, int tab) {
        WaybillInspectActivity inspect = (WaybillInspectActivity) open(main, row(list(main, 0), waybillNo).findViewById(R.id.btnOperation));
        Backend.await(() -> ((ViewGroup) inspect.findViewById(R.id.tab_layout)).getChildCount() == 2);
        click(((ViewGroup) inspect.findViewById(R.id.tab_layout)).getChildAt(tab));
        return page(inspect, tab);
    }

    /** Clicks the view and returns the activity it started, once that has loaded its data. */
    private static Activity open(Activity from, View view) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drop what was started before
        }
        click(view);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", started);
        Activity opened = Backend.open(started);
        // Each screen loads its data first, behind its loading dialog.
        Backend.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return opened;
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /** Confirms the time picker just shown at the time it offers (now). */
    private static void confirmPicker() {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger drag on the view: down, moves, up over dy pixels. */
    private static void drag(View view, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, 50, 20);
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, 50, 20 + dy * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, 50, 20 + dy);
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static List<UploadImageBean> grid(RecyclerView grid) {
        return ((BaseRecyclerViewAdapter<UploadImageBean>) grid.getAdapter()).getData();
    }

    /** The photos of an upload grid, without its add cell. */
    private static List<UploadImageBean> photos(RecyclerView grid) {
        List<UploadImageBean> photos = new ArrayList<>();
        for (UploadImageBean bean : grid(grid)) {
            if (bean.getUrl() != null && !bean.getUrl().isEmpty()) {
                photos.add(bean);
            }
        }
        return photos;
    }

    /** Taps the grid's add cell, takes a photo with the camera and waits for its upload. */
    private static void addPhoto(Activity host, RecyclerView grid) throws Exception {
        forgetFileProviderRoots();
        int count = photos(grid).size();
        click(cell(grid, grid.getAdapter().getItemCount() - 1));
        grant(Manifest.permission.CAMERA);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_picture));
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        writePng(new File(StorageUtil.getImageDir(), "camera.jpg"));
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);
        Backend.await(() -> photos(grid).size() == count + 1);
    }

    /**
     * FileProvider keeps the roots it read in a static cache for the JVM, but each Robolectric test
     * has its own files directory: forget the roots so they are read again for this test.
     */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }

    /** Deletes the first photo and returns the attachment id of the one that follows it. */
    private static int deleteFirstPhoto(RecyclerView grid) {
        int count = grid.getAdapter().getItemCount();
        int next = grid(grid).get(1).getAttachmentId();
        click(cell(grid, 0).findViewById(R.id.iv_delete));
        assertEquals(count - 1, grid.getAdapter().getItemCount());
        assertEquals(next, grid(grid).get(0).getAttachmentId());
        return next;
    }

    private static JsonObject waybill(int id) {
        return data(Backend.call("GET", "ship/waybill/detail?waybillId=" + id));
    }

    private static JsonObject data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    /** A 4x4 grey PNG. */
    private static void writePng(File file) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(header);
        out.writeInt(4);
        out.writeInt(4);
        out.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit greyscale
        chunk(png, "IHDR", header.toByteArray());
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels, new Deflater())) {
            for (int y = 0; y < 4; y++) {
                z.write(new byte[]{0, (byte) 0x80, (byte) 0x80, (byte) 0x80, (byte) 0x80});
            }
        }
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        try (FileOutputStream file1 = new FileOutputStream(file)) {
            png.writeTo(file1);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
