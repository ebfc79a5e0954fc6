package com.calterio.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calterio.shipping.model.bean.ReportInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.login.activity.UserAuditActivity;
import com.calterio.shipping.ui.port.activity.PortRecordListActivity;
import com.calterio.shipping.util.StorageUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Port tab (issue 8): reporting the ship's position from PortFragment, and the list of position
 * reports, driven from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PortTest {

    /** Job 1, unverified: submitting asks for real-name verification first and validates nothing. */
    @Test
    public void unverifiedUserIsAskedToVerifyBeforeReporting() {
        Activity audit = Backend.signIn("13800000001", false);
        audit.findViewById(R.id.tv_right).performClick(); // 跳过
        FragmentActivity main = (FragmentActivity) Backend.open(shadowOf(audit).getNextStartedActivity());
        // The main screen asks on its own first; the user answers 暂不认证.
        Dialog mainPrompt = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.btn_alert_cancel) != null).findFirst().get();
        mainPrompt.findViewById(R.id.btn_alert_cancel).performClick();
        View port = openPortTab(main);

        port.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(mainPrompt, dialog);
        assertTrue(dialog.isShowing());
        assertEquals("您需要先通过实名认证，是否立即认证？",
                ((TextView) dialog.findViewById(R.id.tv_alert_message)).getText().toString());
        assertNotEquals("请选择船舶", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.btn_alert_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(UserAuditActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 1, verified: pick vessel, ports, time and a photo, submit; the server holds the report. */
    @Test
    public void verifiedUserReportsShipPosition() throws Exception {
        FragmentActivity main = (FragmentActivity) Backend.signIn("13800000002", true);
        View port = openPortTab(main);
        String voyage = "P8-" + System.currentTimeMillis();

        pick(port, R.id.rlVesselNameInfoView, "苏宁货8866");
        type(port, R.id.voyageNumberValue, voyage);
        pick(port, R.id.rlCustomerInfoView, "镇江港");
        type(port, R.id.cargoNameValue, "黄砂");
        type(port, R.id.weightValue, "2980.5");
        pick(port, R.id.rlDeparturePortInfoView, "南京港");
        pick(port, R.id.rlPortInfoView, "上海港");
        pickToday(port);
        type(port, R.id.remarkValue, "预计傍晚到港");
        UploadImageBean photo = addPhoto(main, port, 1);

        port.findViewById(R.id.btnSubmit).performClick();
        Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject report = serverReport(voyage);
        assertEquals(1, report.get("vesselId").getAsInt());
        assertEquals(102, report.get("customerId").getAsInt());
        assertEquals("黄砂", report.get("cargoName").getAsString());
        assertEquals(2980.5, report.get("weight").getAsDouble(), 0);
        assertEquals("南京港", report.get("departurePort").getAsString());
        assertEquals("上海港", report.get("destinationPort").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), report.get("estimatedTime").getAsString());
        assertEquals(String.valueOf(photo.getAttachmentId()), report.get("reportPic").getAsString());
        assertEquals("预计傍晚到港", report.get("remark").getAsString());

        // The form is cleared and the record list opens.
        assertEquals("", text(port, R.id.voyageNumberValue));
        assertEquals("", text(port, R.id.vesselNameTxt));
        assertEquals(1, photos(port).size());
        assertEquals(PortRecordListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The form reports the first empty field, in form order, and sends nothing until all are set. */
    @Test
    public void submitNamesTheFirstEmptyField() {
        FragmentActivity main = (FragmentActivity) Backend.signIn("13800000003", true);
        View port = openPortTab(main);
        String voyage = "E8-" + System.currentTimeMillis();

        assertSubmitSays(port, "请选择船舶");
        pick(port, R.id.rlVesselNameInfoView, "苏宁货6518");
        assertSubmitSays(port, "请输入航次");
        type(port, R.id.voyageNumberValue, voyage);
        assertSubmitSays(port, "请选择申报港口");
        pick(port, R.id.rlCustomerInfoView, "南通港");
        assertSubmitSays(port, "请输入货物名称");
        type(port, R.id.cargoNameValue, "动力煤");
        assertSubmitSays(port, "请输入重量");
        type(port, R.id.weightValue, "4480");
        assertSubmitSays(port, "请选择始发港");
        pick(port, R.id.rlDeparturePortInfoView, "镇江港");
        assertSubmitSays(port, "请选择目的港");
        pick(port, R.id.rlPortInfoView, "南通港");
        assertSubmitSays(port, "请选择预计到港时间");
        assertFalse(Backend.call("GET", "ship/waybill/report/list?pageNum=1&pageSize=1000").contains(voyage));
    }

    /** The mend: deleting a photo removes that photo only, and the add cell stays. */
    @Test
    public void deletingAPhotoRemovesOnlyThatPhoto() throws Exception {
        FragmentActivity main = (FragmentActivity) Backend.signIn("13800000004", true);
        View port = openPortTab(main);
        addPhoto(main, port, 1);
        UploadImageBean second = addPhoto(main, port, 2);
        assertEquals(3, photos(port).size());

        RecyclerView grid = port.findViewById(R.id.rcvAttachmentUrl);
        layout(grid);
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowLooper.idleMainLooper();

        List<UploadImageBean> left = photos(port);
        assertEquals(2, left.size());
        assertEquals(second.getAttachmentId(), left.get(0).getAttachmentId());
        assertTrue("the add cell stays last", TextUtils.isEmpty(left.get(1).getUrl()));
    }

    /** Job 2: the record list shows 20 reports a page, newest first; load more appends, refresh reloads. */
    @Test
    public void recordListPagesAndRefreshes() {
        // Reports the carrier filed earlier (from another device), straight on the server.
        String prefix = "L8-" + System.currentTimeMillis() + "-";
        for (int i = 0; i <= 20; i++) {
            fileReport(prefix + i);
        }
        FragmentActivity main = (FragmentActivity) Backend.signIn("13800000005", true);
        View port = openPortTab(main);
        port.findViewById(R.id.btnPortRecord).performClick();
        Activity list = Backend.open(shadowOf(main).getNextStartedActivity());
        RecyclerView rcv = list.findViewById(R.id.rcv_content);
        Backend.await(() -> rcv.getAdapter().getItemCount() > 0);

        assertEquals(20, rcv.getAdapter().getItemCount());
        layout(rcv);
        assertEquals(prefix + 20, ((TextView) rcv.getChildAt(0).findViewById(R.id.tvVoyageNumber)).getText().toString());
        assertEquals("黄砂/2980.5吨", ((TextView) rcv.getChildAt(0).findViewById(R.id.tvCargoName)).getText().toString());
        assertFalse(voyages(rcv).contains(prefix + 0));

        rcv.scrollBy(0, 100000);
        Backend.await(() -> voyages(rcv).contains(prefix + 0));
        assertTrue(rcv.getAdapter().getItemCount() > 20);

        fileReport(prefix + 21); // filed meanwhile; a pull at the top reloads page 1
        rcv.scrollToPosition(0);
        layout(rcv);
        pullDown(list.findViewById(R.id.srl_content));
        Backend.await(() -> voyages(rcv).get(0).equals(prefix + 21));
        assertEquals(20, rcv.getAdapter().getItemCount());
    }

    // ---- helpers ----

    private static View openPortTab(FragmentActivity main) {
        main.findViewById(R.id.r_btn_port).performClick();
        ShadowLooper.idleMainLooper();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("PortFragment");
        return fragment.getView();
    }

    /** Opens a picker row until its list holds the label (the lists load after the tab opens), then picks it. */
    private static void pick(View root, int rowId, String label) {
        Backend.await(() -> {
            root.findViewById(rowId).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog == null || !dialog.isShowing()) {
                return false;
            }
            int index = Arrays.asList(shadowOf(dialog).getItems()).indexOf(label);
            if (index < 0) {
                dialog.dismiss();
                return false;
            }
            shadowOf(dialog).clickOnItem(index);
            return true;
        });
        ShadowLooper.idleMainLooper();
    }

    /** The time picker opens on today; confirming it keeps that date. */
    private static void pickToday(View root) {
        root.findViewById(R.id.rlEstimatedTimeInfoView).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertSubmitSays(View root, String toast) {
        root.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private static List<UploadImageBean> photos(View root) {
        RecyclerView grid = root.findViewById(R.id.rcvAttachmentUrl);
        return new ArrayList<>(((BaseRecyclerViewAdapter<UploadImageBean>) grid.getAdapter()).getData());
    }

    /** Taps the add cell, takes a photo with the camera and waits for its upload; returns the uploaded photo. */
    private static UploadImageBean addPhoto(FragmentActivity main, View root, int count) throws Exception {
        forgetFileProviderRoots();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView grid = root.findViewById(R.id.rcvAttachmentUrl);
        layout(grid);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_picture).performClick();
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (FileOutputStream out = new FileOutputStream(new File(StorageUtil.getImageDir(), "camera.jpg"))) {
            out.write(png());
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Backend.await(() -> photos(root).size() == count + 1);
        return photos(root).get(count - 1);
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

    private static void layout(View view) {
        View top = view.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
    }

    /** A downward drag of 300 px on the refresh layout. */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 40; y <= 310; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 50, 310, 0));
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static List<String> voyages(RecyclerView rcv) {
        List<String> out = new ArrayList<>();
        for (ReportInfoBean bean : ((BaseRecyclerViewAdapter<ReportInfoBean>) rcv.getAdapter()).getData()) {
            out.add(bean.getVoyageNumber());
        }
        return out;
    }

    private static void fileReport(String voyage) {
        Backend.call("POST", "ship/waybill/vessel/report", "{\"vesselId\":1,\"voyageNumber\":\"" + voyage
                + "\",\"customerId\":101,\"cargoName\":\"黄砂\",\"weight\":2980.5,\"departurePortId\":1,\"portId\":6,"
                + "\"estimatedTime\":\"2024-06-08\",\"reportPic\":\"\",\"remark\":\"\"}");
    }

    private static JsonObject serverReport(String voyage) {
        JsonArray rows = JsonParser.parseString(Backend.call("GET", "ship/waybill/report/list?pageNum=1&pageSize=1000"))
                .getAsJsonObject().getAsJsonArray("rows");
        for (JsonElement row : rows) {
            if (voyage.equals(row.getAsJsonObject().get("voyageNumber").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no report with voyage " + voyage);
    }

    /** A 1x1 grey PNG. */
    private static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            z.write(new byte[]{0, (byte) 0x80});
        }
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] head = type.getBytes("ISO-8859-1");
        d.write(head);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
