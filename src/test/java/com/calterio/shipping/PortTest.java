/*
 * Drives the port tab through Robolectric, starting from sign-in: each test signs in a different
 * phone number through Backend, opens the PortFragment tab with Screens.openTab, and then works
 * the position form or the record list by clicking views and using the Screens helpers. Results
 * are checked on screen (toasts, dialogs, the next started activity, adapter items) and on the
 * server through Backend.record and Backend.call. Outcomes that wait on the network are polled
 * with Backend.await, while purely local steps are flushed with ShadowLooper.idleMainLooper.
 * Voyage numbers carry System.currentTimeMillis(), so reports from earlier runs never match.
 */
package com.calterio.shipping;

import static com.calterio.shipping.Screens.addPhoto;
import static com.calterio.shipping.Screens.assertSubmitSays;
import static com.calterio.shipping.Screens.layout;
import static com.calterio.shipping.Screens.openTab;
import static com.calterio.shipping.Screens.pick;
import static com.calterio.shipping.Screens.pickToday;
import static com.calterio.shipping.Screens.pullToRefresh;
import static com.calterio.shipping.Screens.scrollToEnd;
import static com.calterio.shipping.Screens.takePhoto;
import static com.calterio.shipping.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calterio.shipping.model.bean.ReportInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.ui.login.activity.UserAuditActivity;
import com.calterio.shipping.ui.port.activity.PortRecordListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Port tab: reporting the ship's position from PortFragment, and the list of position
 * reports, driven from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PortTest {

    /** Job 1, unverified: submitting asks for real-name verification first and validates nothing. */
    @Test
    public void unverifiedUserIsAskedToVerifyBeforeReporting() {
        // With verification set to false, signIn returns the screen it lands on before the main
        // one, so the test leaves it through tv_right and opens whatever activity that click
        // started.
        Activity audit = Backend.signIn("13800000001", false);
        audit.findViewById(R.id.tv_right).performClick(); // 跳过
        // Backend.open brings up the activity named in the intent the audit screen recorded as
        // started, so the main screen goes through its normal start.
        FragmentActivity main = (FragmentActivity) Backend.open(shadowOf(audit).getNextStartedActivity());
        // The main screen asks on its own first; the user answers 暂不认证.
        Dialog mainPrompt = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.btn_alert_cancel) != null).findFirst().get();
        // The startup prompt is picked out of all shown dialogs by its cancel button; once
        // dismissed it stays in ShadowDialog's history, which is why the submit prompt is later
        // compared by identity.
        mainPrompt.findViewById(R.id.btn_alert_cancel).performClick();
        View port = openTab(main, R.id.r_btn_port, "PortFragment").getView();

        port.findViewById(R.id.btnSubmit).performClick();
        // The prompt raised by submit is shown through the main looper, so it is flushed before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without this, a stale reference to the dismissed startup prompt could pass the text
        // check below.
        assertNotSame(mainPrompt, dialog);
        assertTrue(dialog.isShowing());
        assertEquals("您需要先通过实名认证，是否立即认证？",
                ((TextView) dialog.findViewById(R.id.tv_alert_message)).getText().toString());
        // On an empty form the vessel check fires first (see submitNamesTheFirstEmptyField), so
        // the absence of its toast shows that validation never ran.
        assertNotEquals("请选择船舶", ShadowToast.getTextOfLatestToast());

        // Confirming must both close the prompt and start UserAuditActivity from the main screen,
        // not from the audit screen the test left.
        dialog.findViewById(R.id.btn_alert_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(UserAuditActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 1, verified: pick vessel, ports, time and a photo, submit; the server holds the report. */
    @Test
    public void verifiedUserReportsShipPosition() throws Exception {
        // With verification set to true, signIn returns the main screen directly, so no prompt
        // needs dismissing.
        FragmentActivity main = (FragmentActivity) Backend.signIn("13800000002", true);
        View port = openTab(main, R.id.r_btn_port, "PortFragment").getView();
        // The timestamp makes this voyage unique on the server, so Backend.record can only find
        // the report this run submits.
        String voyage = "P8-" + System.currentTimeMillis();

        // The server check below expects this vessel to be stored as vesselId 1 and the port
        // picked next as customerId 102, so the pickers must send ids and not display names.
        pick(port, R.id.rlVesselNameInfoView, "苏宁货8866");
        type(port, R.id.voyageNumberValue, voyage);
        pick(port, R.id.rlCustomerInfoView, "镇江港");
        type(port, R.id.cargoNameValue, "黄砂");
        type(port, R.id.weightValue, "2980.5");
        pick(port, R.id.rlDeparturePortInfoView, "南京港");
        pick(port, R.id.rlPortInfoView, "上海港");
        pickToday(port, R.id.rlEstimatedTimeInfoView);
        type(port, R.id.remarkValue, "预计傍晚到港");
        // The returned bean is the uploaded photo, and its attachment id is what the report must
        // carry in reportPic.
        UploadImageBean photo = addPhoto(main, port.findViewById(R.id.rcvAttachmentUrl));

        port.findViewById(R.id.btnSubmit).performClick();
        // Submission is asynchronous, so the test polls until the success toast appears before
        // reading the server.
        Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // The report is looked up on the list endpoint by voyageNumber, and null means no stored
        // report carries this run's voyage.
        JsonObject report = Backend.record("ship/waybill/report/list", "voyageNumber", voyage);
        assertNotNull("no report with voyage " + voyage, report);
        assertEquals(1, report.get("vesselId").getAsInt());
        assertEquals(102, report.get("customerId").getAsInt());
        assertEquals("黄砂", report.get("cargoName").getAsString());
        // A delta of 0 is exact because 2980.5 is representable in binary, so the value must
        // arrive unrounded.
        assertEquals(2980.5, report.get("weight").getAsDouble(), 0);
        assertEquals("南京港", report.get("departurePort").getAsString());
        assertEquals("上海港", report.get("destinationPort").getAsString());
        // pickToday chooses the current date, and the server must hold it in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), report.get("estimatedTime").getAsString());
        // The photo is referenced by its attachment id as a string, not by its URL.
        assertEquals(String.valueOf(photo.getAttachmentId()), report.get("reportPic").getAsString());
        assertEquals("预计傍晚到港", report.get("remark").getAsString());

        // The form is cleared and the record list opens.
        assertEquals("", text(port, R.id.voyageNumberValue));
        assertEquals("", text(port, R.id.vesselNameTxt));
        // A size of 1 means only the add cell is left, so the uploaded photo was cleared with the
        // rest of the form.
        assertEquals(1, photos(port).size());
        assertEquals(PortRecordListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The form reports the first empty field, in form order, and sends nothing until all are set. */
    @Test
    public void submitNamesTheFirstEmptyField() {
        FragmentActivity main = (FragmentActivity) Backend.signIn("13800000003", true);
        View port = openTab(main, R.id.r_btn_port, "PortFragment").getView();
        String voyage = "E8-" + System.currentTimeMillis();

        // Each call submits and expects the given toast, so the order below fixes the validation
        // order: vessel, voyage, declared port, cargo, weight, departure, destination, arrival
        // time.
        assertSubmitSays(port, "请选择船舶");
        pick(port, R.id.rlVesselNameInfoView, "苏宁货6518");
        assertSubmitSays(port, "请输入航次");
        type(port, R.id.voyageNumberValue, voyage);
        assertSubmitSays(port, "请选择申报港口");
        pick(port, R.id.rlCustomerInfoView, "南通港");
        assertSubmitSays(port, "请输入货物名称");
        type(port, R.id.cargoNameValue, "动力煤");
        assertSubmitSays(port, "请输入重量");
        // A lone "." is rejected like an empty weight, not parsed as a number.
        type(port, R.id.weightValue, ".");
        assertSubmitSays(port, "请输入重量");
        type(port, R.id.weightValue, "4480");
        assertSubmitSays(port, "请选择始发港");
        pick(port, R.id.rlDeparturePortInfoView, "镇江港");
        assertSubmitSays(port, "请选择目的港");
        pick(port, R.id.rlPortInfoView, "南通港");
        assertSubmitSays(port, "请选择预计到港时间");
        // The list is fetched with pageSize 1000 and searched for this run's unique voyage; any
        // hit would mean one of the refused submits still reached the server.
        assertFalse(Backend.call("GET", "ship/waybill/report/list?pageNum=1&pageSize=1000").contains(voyage));
    }

    /** The mend: deleting a photo removes that photo only, and the add cell stays. */
    @Test
    public void deletingAPhotoRemovesOnlyThatPhoto() throws Exception {
        FragmentActivity main = (FragmentActivity) Backend.signIn("13800000004", true);
        View port = openTab(main, R.id.r_btn_port, "PortFragment").getView();
        RecyclerView grid = port.findViewById(R.id.rcvAttachmentUrl);
        addPhoto(main, grid);
        UploadImageBean second = addPhoto(main, grid);
        // Three cells: the two photos followed by the add cell.
        assertEquals(3, photos(port).size());

        // Lays out the grid so its child views exist before child 0, the first photo, is clicked.
        layout(grid);
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowLooper.idleMainLooper();

        List<UploadImageBean> left = photos(port);
        // Deleting the first photo must leave exactly the second photo and the add cell, not drop
        // the add cell or the wrong photo.
        assertEquals(2, left.size());
        assertEquals(second.getAttachmentId(), left.get(0).getAttachmentId());
        // The add cell is recognised by its empty URL.
        assertTrue("the add cell stays last", TextUtils.isEmpty(left.get(1).getUrl()));
    }

    /** A photo that can't be read is refused, and the screen is not left behind its loading dialog. */
    @Test
    public void anUnreadablePhotoIsRefused() throws Exception {
        FragmentActivity main = (FragmentActivity) Backend.signIn("13800000006", true);
        View port = openTab(main, R.id.r_btn_port, "PortFragment").getView();
        RecyclerView grid = port.findViewById(R.id.rcvAttachmentUrl);
        layout(grid);
        // With invalid data disallowed, Robolectric's BitmapFactory returns null for bytes that
        // are not an image, so compression has nothing to work on.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as a phone: bytes that are no image don't decode
        // The photo is fed through child 0, the add cell of an empty grid.
        takePhoto(main, grid.getChildAt(0), "no image".getBytes(StandardCharsets.UTF_8));
        assertEquals("压缩图片失败", ShadowToast.getTextOfLatestToast());
        // The refused photo is not added, and the grid keeps just its add cell.
        assertEquals("the add cell alone", 1, photos(port).size());
    }

    /** Job 2: the record list shows 20 reports a page, newest first; load more appends, refresh reloads. */
    @Test
    public void recordListPagesAndRefreshes() {
        FragmentActivity main = (FragmentActivity) Backend.signIn("13800000005", true);
        // Reports the carrier filed earlier (from another device), straight on the server.
        String prefix = "L8-" + System.currentTimeMillis() + "-";
        // The loop runs 0 to 20 inclusive, filing 21 reports: one more than a page of 20, so the
        // oldest, suffix 0, can only appear on page 2.
        for (int i = 0; i <= 20; i++) {
            fileReport(prefix + i);
        }
        View port = openTab(main, R.id.r_btn_port, "PortFragment").getView();
        port.findViewById(R.id.btnPortRecord).performClick();
        Activity list = Backend.open(shadowOf(main).getNextStartedActivity());
        RecyclerView rcv = list.findViewById(R.id.rcv_content);
        // The list loads asynchronously, so the test waits for the first rows before checking the
        // page size.
        Backend.await(() -> rcv.getAdapter().getItemCount() > 0);

        assertEquals(20, rcv.getAdapter().getItemCount());
        layout(rcv);
        // Newest first means the last filed, suffix 20, is the top row.
        assertEquals(prefix + 20, ((TextView) rcv.getChildAt(0).findViewById(R.id.tvVoyageNumber)).getText().toString());
        // The row joins cargoName and weight from fileReport as name/weight followed by 吨.
        assertEquals("黄砂/2980.5吨", ((TextView) rcv.getChildAt(0).findViewById(R.id.tvCargoName)).getText().toString());
        assertFalse(voyages(rcv).contains(prefix + 0));

        // Scrolling to the end triggers load more, and the wait ends once page 2's suffix 0 has
        // been appended.
        scrollToEnd(rcv);
        Backend.await(() -> voyages(rcv).contains(prefix + 0));
        assertTrue(rcv.getAdapter().getItemCount() > 20);

        // A 22nd report is filed straight on the server, so only a reload of page 1 can show it at
        // the top.
        fileReport(prefix + 21); // filed meanwhile; a pull at the top reloads page 1
        rcv.scrollToPosition(0);
        layout(rcv);
        pullToRefresh(list.findViewById(R.id.srl_content));
        Backend.await(() -> voyages(rcv).get(0).equals(prefix + 21));
        // After the refresh the list holds one page of 20 again, so page 1 replaced the items and
        // did not append to them.
        assertEquals(20, rcv.getAdapter().getItemCount());
    }

    // ---- helpers ----

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** The cells of the photo grid: its photos, then the add cell. */
    private static List<UploadImageBean> photos(View root) {
        // Copies the adapter's items into a new list, so the assertions work on a snapshot that
        // later adapter changes cannot alter.
        return new ArrayList<>(Screens.<UploadImageBean>items(root.findViewById(R.id.rcvAttachmentUrl)));
    }

    /**
     * Maps the list's items, in adapter order, to their voyage numbers for the contains and
     * first-item checks.
     */
    private static List<String> voyages(RecyclerView rcv) {
        List<String> out = new ArrayList<>();
        for (ReportInfoBean bean : Screens.<ReportInfoBean>items(rcv)) {
            out.add(bean.getVoyageNumber());
        }
        return out;
    }

    /**
     * Posts a report directly with fixed ids and cargo, varying only the voyage; the voyage is
     * spliced into the JSON unescaped, so it must hold no quote or backslash.
     */
    private static void fileReport(String voyage) {
        Backend.call("POST", "ship/waybill/vessel/report", "{\"vesselId\":1,\"voyageNumber\":\"" + voyage
                + "\",\"customerId\":101,\"cargoName\":\"黄砂\",\"weight\":2980.5,\"departurePortId\":1,\"portId\":6,"
                + "\"estimatedTime\":\"2024-06-08\",\"reportPic\":\"\",\"remark\":\"\"}");
    }
}
