/*
 * Robolectric tests cover the Mine tab: the profile header and notice ticker, the vessel list,
 * form and detail screens, the crew list, form and detail screens, and the attachment viewer. Each
 * test signs in through mineTab and reaches screens by clicking a view and opening the started
 * intent with Backend.open. Asynchronous loads are waited for with Backend.await. What the app
 * sent is checked on the server side through Backend.record, Backend.total and raw Backend.call
 * requests. The helpers find list rows by their shown text, load further pages while looking, and
 * answer pickers whose options come from the server. Each test uses its own phone number.
 */
package com.calterio.shipping;

import static com.calterio.shipping.Screens.click;
import static com.calterio.shipping.Screens.frame;
import static com.calterio.shipping.Screens.grant;
import static com.calterio.shipping.Screens.openTab;
import static com.calterio.shipping.Screens.pick;
import static com.calterio.shipping.Screens.pullToRefresh;
import static com.calterio.shipping.Screens.row;
import static com.calterio.shipping.Screens.scrollToEnd;
import static com.calterio.shipping.Screens.takePhoto;
import static com.calterio.shipping.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calterio.shipping.ui.login.activity.UserAuditActivity;
import com.calterio.shipping.ui.mine.activity.AttachmentViewActivity;
import com.calterio.shipping.ui.mine.activity.CrewDetailActivity;
import com.calterio.shipping.ui.mine.activity.CrewEditActivity;
import com.calterio.shipping.ui.mine.activity.CrewListActivity;
import com.calterio.shipping.ui.mine.activity.VesselDetailActivity;
import com.calterio.shipping.ui.mine.activity.VesselEditActivity;
import com.calterio.shipping.ui.mine.activity.VesselListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The Mine tab's profile, vessels, crew and attachment views, driven from the Mine tab
 * against the backend stand-in. Phones 1390000xxxx.
 */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    // ---- job 1: profile and notice ticker ----

    @Test
    public void mineTabShowsStoredProfileAndNoticeTicker() {
        // A verified sign-in fills the header from the stored profile: name, phone, level and
        // status.
        Activity main = mineTab("13900000001", true);
        assertEquals("张三", text(main, R.id.tvUserName));
        assertEquals("13900000001", text(main, R.id.tvMobileNo));
        assertEquals("A", text(main, R.id.userLevelTxt));
        assertEquals("已认证", text(main, R.id.userStatusTxt));

        ViewGroup ticker = main.findViewById(R.id.simpleMarqueeView);
        // The ticker is filled asynchronously, so its children are awaited before being counted.
        Backend.await(() -> ticker.getChildCount() > 0);
        // one line per notice category, each its newest title
        assertEquals(3, ticker.getChildCount());
        // The first and third ticker entries are checked by title, and the first one is also the
        // text shown in the notify bar.
        assertEquals("平台将于6月8日凌晨进行系统升级", ((TextView) ticker.getChildAt(0)).getText().toString());
        assertEquals("长江干线汛期安全航行通告", ((TextView) ticker.getChildAt(2)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llNotifyInfo).getVisibility());
        assertEquals("平台将于6月8日凌晨进行系统升级", text(main, R.id.tvNotify));
    }

    @Test
    public void unverifiedUserIsAskedToVerifyBeforeVesselsAndCrew() {
        Activity main = mineTab("13900000002", false);
        assertEquals("未认证", text(main, R.id.userStatusTxt));
        // Both the vessel and crew rows must stop an unverified user with the same prompt;
        // cancelling closes it and starts no list screen.
        for (int row : new int[]{R.id.tvShipManager, R.id.tvCrewManager}) {
            click(main.findViewById(row));
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertEquals("您需要先通过实名认证，是否立即认证？", text(prompt, R.id.tv_alert_message));
            assertNull("no list opens", shadowOf(main).getNextStartedActivity());
            click(prompt.findViewById(R.id.btn_alert_cancel));
            assertFalse(prompt.isShowing());
        }
        click(main.findViewById(R.id.tvShipManager));
        // Confirming instead of cancelling starts the real-name screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_sure));
        assertEquals(UserAuditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- job 2: vessels ----

    @Test
    public void vesselListPagesAndRefreshes() {
        Activity list = open(mineTab("13900000003", true), R.id.tvShipManager, VesselListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv_content);
        // The first page holds 20 rows.
        Backend.await(() -> rcv.getAdapter().getItemCount() == 20);
        View first = row(rcv, 0);
        assertEquals("苏宁货8866", text(first, R.id.tvVesselName));
        assertEquals("认证通过", text(first, R.id.tvStatus));
        assertEquals("3200吨", text(first, R.id.tvWeightTonnagge));
        // The vessel type is awaited apart from the other row fields because it is filled in after
        // the row itself.
        Backend.await(() -> "散货船".equals(text(row(rcv, 0), R.id.tvVesselType)));

        // One scroll to the end loads at most page 2, so the expected count is capped at 40. If
        // the server holds only 27 vessels, for example, 27 rows are expected.
        int all = Math.min(40, Backend.total("ship/vessel/list"));
        scrollToEnd(rcv);
        Backend.await(() -> rcv.getAdapter().getItemCount() == all);
        // Rows 19 and 20 straddle the page boundary, proving page 2 was appended after page 1 in
        // order.
        assertEquals("苏航运2020", text(row(rcv, 19), R.id.tvVesselName));
        assertEquals("苏航运2021", text(row(rcv, 20), R.id.tvVesselName));

        // The list is brought back to the top before the pull-to-refresh gesture, with a frame()
        // in between.
        rcv.scrollToPosition(0);
        frame();
        pullToRefresh(list.findViewById(R.id.srl_content));
        // After the refresh the list is back to the 20 rows of page 1.
        Backend.await(() -> rcv.getAdapter().getItemCount() == 20);
        // the refresh started over at page 1, so the next page is page 2 again
        scrollToEnd(rcv);
        Backend.await(() -> rcv.getAdapter().getItemCount() == all);
    }

    @Test
    public void addVesselSendsFormPickersDefaultAndCertificate() throws IOException {
        Activity list = open(mineTab("13900000004", true), R.id.tvShipManager, VesselListActivity.class);
        click(list.findViewById(R.id.btnAddNew));
        Activity edit = Backend.open(shadowOf(list).getNextStartedActivity());
        assertEquals("添加船舶", text(edit, R.id.toolbar_title));
        // The helper fills the name, the first vessel type and the eight measurements; the 3000
        // weight it enters is checked in the record below.
        fillRequiredVessel(edit, "苏宁货9001");
        ((CheckBox) edit.findViewById(R.id.cbxIsDefault)).setChecked(true);
        // Option 0 of each server picker must show its first person, and the record must carry
        // that person's id (1 for captain, 3 for crew).
        pickFromServer(edit, R.id.captainNameTxt, 0);
        assertEquals("张海军", text(edit, R.id.captainNameTxt));
        pickFromServer(edit, R.id.crewNameTxt, 0);
        assertEquals("周小波", text(edit, R.id.crewNameTxt));
        // takePhoto with no fields uploads a certificate image; its attachment id is verified on
        // the server through assertUploaded.
        takePhoto(edit, edit.findViewById(R.id.ivRegistryCertificate));

        click(edit.findViewById(R.id.btnSubmit));
        Backend.await(edit::isFinishing);
        assertEquals("提交成功，请等待认证", ShadowToast.getTextOfLatestToast());
        // The record is found on the server by vessel name, so the fields checked are those the
        // form actually sent.
        JsonObject sent = Backend.record("ship/vessel/list", "vesselName", "苏宁货9001");
        assertEquals("1", sent.get("vesselType").getAsString());
        assertEquals(3000, sent.get("weightTonnagge").getAsInt());
        assertEquals(1, sent.get("captainId").getAsInt());
        assertEquals(3, sent.get("crewId").getAsInt());
        assertEquals("0", sent.get("isDefault").getAsString());
        assertEquals(1, sent.get("status").getAsInt());
        assertUploaded(sent.get("registryCertificate").getAsString());
    }

    @Test
    public void editRejectedVesselKeepsItsCertificatesAndSendsChanges() throws IOException {
        Activity list = open(mineTab("13900000005", true), R.id.tvShipManager, VesselListActivity.class);
        // openRow opens this vessel's row in the edit screen, the one the test's name calls
        // rejected.
        Activity edit = openRow(list, "皖江运1209", VesselEditActivity.class);
        EditText port = edit.findViewById(R.id.registryPortValue);
        // The form fills asynchronously, and the registry port is the value awaited before
        // anything is read.
        Backend.await(() -> "芜湖".equals(port.getText().toString()));
        assertEquals("编辑船舶", text(edit, R.id.toolbar_title));
        assertEquals("皖江运1209", text(edit, R.id.vesselNameValue));
        assertEquals("无", text(edit, R.id.battenDownTxt));
        assertFalse(((CheckBox) edit.findViewById(R.id.cbxIsDefault)).isChecked());
        // the photo already held under "other attachments", then the add cell
        RecyclerView others = edit.findViewById(R.id.rcvOtherAtt);
        Backend.await(() -> others.getAdapter().getItemCount() == 2);
        // A held photo shows its delete icon, while the trailing add cell hides it.
        assertEquals(View.VISIBLE, row(others, 0).findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, row(others, 1).findViewById(R.id.iv_delete).getVisibility());

        port.setText("安庆");
        pickFromServer(edit, R.id.chiefEngineerNameTxt, 0);
        assertEquals("刘长江", text(edit, R.id.chiefEngineerNameTxt));
        takePhoto(edit, edit.findViewById(R.id.ivInspectionCertificate));
        click(edit.findViewById(R.id.btnSubmit));
        Backend.await(edit::isFinishing);

        JsonObject sent = Backend.record("ship/vessel/list", "vesselName", "皖江运1209");
        assertEquals("安庆", sent.get("registryPort").getAsString());
        // The certificate and other-attachment ids already held (3 and 4) are sent again
        // unchanged, the chief engineer from the picker goes as id 2, and only the newly shot
        // inspection certificate is a fresh upload.
        assertEquals("3", sent.get("registryCertificate").getAsString());
        assertEquals("4", sent.get("otherAtt").getAsString());
        assertEquals(2, sent.get("chiefEngineerId").getAsInt());
        assertEquals("1", sent.get("isDefault").getAsString());
        assertEquals(1, sent.get("status").getAsInt());
        assertUploaded(sent.get("inspectionCertificate").getAsString());
    }

    @Test
    public void deleteVesselOnlyAfterConfirming() {
        Activity main = mineTab("13900000006", true);
        // The vessel is created through the raw API, so it is on the server before the list is
        // opened.
        Backend.call("POST", "ship/vessel/add", "{\"vesselName\":\"待删船9002\",\"weightTonnagge\":900,\"vesselType\":\"1\"}");
        Activity list = open(main, R.id.tvShipManager, VesselListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv_content);
        Backend.await(() -> rcv.getAdapter().getItemCount() == 20);
        scrollToEnd(rcv);
        // It lies past the first 20 rows, so page 2 must load before its position can be found.
        Backend.await(() -> position(rcv, R.id.tvVesselName, "待删船9002") >= 0);

        click(row(rcv, position(rcv, R.id.tvVesselName, "待删船9002")).findViewById(R.id.llDeleteInfo));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除后无法恢复，确定删除？", text(confirm, R.id.tv_alert_message));
        // Cancelling the confirmation must leave the record on the server.
        click(confirm.findViewById(R.id.btn_alert_cancel));
        assertNotNull(Backend.record("ship/vessel/list", "vesselName", "待删船9002"));

        click(row(rcv, position(rcv, R.id.tvVesselName, "待删船9002")).findViewById(R.id.llDeleteInfo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_sure));
        // the list reloads from page 1 once the server has deleted it
        Backend.await(() -> rcv.getAdapter().getItemCount() == 20);
        // After confirming, the server record is gone.
        assertNull(Backend.record("ship/vessel/list", "vesselName", "待删船9002"));
    }

    @Test
    public void editScreenReportsADeleteAsADeleteNotASavedEdit() throws Exception {
        Activity main = mineTab("13900000007", true);
        // A vessel is created through the raw API, and its server id is read back so the delete
        // call below can name it.
        Backend.call("POST", "ship/vessel/add", "{\"vesselName\":\"待删船9003\",\"weightTonnagge\":900,\"vesselType\":\"1\",\"isDefault\":\"1\"}");
        int id = Backend.record("ship/vessel/list", "vesselName", "待删船9003").get("id").getAsInt();
        Activity list = open(main, R.id.tvShipManager, VesselListActivity.class);
        Activity edit = openRow(list, "待删船9003", VesselEditActivity.class);
        Backend.await(() -> "待删船9003".equals(text(edit, R.id.vesselNameValue)));
        // a vessel awaiting audit is shown read-only
        assertEquals("船舶详情", text(edit, R.id.toolbar_title));
        assertFalse(edit.findViewById(R.id.btnSubmit).isEnabled());
        // Toasts are reset so that the null check below sees only what the delete produced.
        ShadowToast.reset();

        // The presenter is reached by reflection through the superclass's mPresenter field, and
        // deleteVessel is called on it directly.
        Field presenter = edit.getClass().getSuperclass().getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        ((com.calterio.shipping.ui.mine.presenter.VesselPresenter) presenter.get(edit)).deleteVessel(id);
        Backend.await(() -> Backend.record("ship/vessel/list", "vesselName", "待删船9003") == null);
        frame();
        // Once the record is gone and a frame has passed, no toast at all may have appeared and
        // the screen must stay open, so the delete reply is not handled as a saved edit.
        assertNull("no 'saved' toast", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void approvedVesselShowsDetailWithItsCrew() {
        Activity list = open(mineTab("13900000008", true), R.id.tvShipManager, VesselListActivity.class);
        Activity detail = openRow(list, "苏宁货8866", VesselDetailActivity.class);
        // The detail screen loads asynchronously, and the crew line, three names joined by
        // slashes, is awaited first.
        Backend.await(() -> "张海军/刘长江/周小波".equals(text(detail, R.id.captainNameTxt)));
        assertEquals("船舶详情", text(detail, R.id.toolbar_title));
        assertEquals("苏宁货8866", text(detail, R.id.vesselNameValue));
        assertEquals("认证通过", text(detail, R.id.tvStatus));
        // Gross tonnage and its second figure share one slash-joined field, and the three hatch
        // sizes share another with their units.
        assertEquals("1580吨/885", text(detail, R.id.grossTonnageValue));
        assertEquals("24米/11米/5.5米", text(detail, R.id.hatchLengthValue));
        assertEquals("有", text(detail, R.id.battenDownTxt));
        // The bridge location fills later than the other fields, so it is awaited on its own.
        Backend.await(() -> "艉部".equals(text(detail, R.id.bridgeLocationTxt)));
    }

    @Test
    public void vesselFormNamesTheFirstEmptyRequiredField() {
        Activity list = open(mineTab("13900000009", true), R.id.tvShipManager, VesselListActivity.class);
        click(list.findViewById(R.id.btnAddNew));
        Activity edit = Backend.open(shadowOf(list).getNextStartedActivity());
        // The server total is taken before any submit so the end of the test can prove nothing was
        // added.
        int before = Backend.total("ship/vessel/list");
        click(edit.findViewById(R.id.btnSubmit));
        assertEquals("请填写船舶名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.vesselNameValue)).setText("苏宁货9004");
        click(edit.findViewById(R.id.btnSubmit));
        assertEquals("请选择船舶类型", ShadowToast.getTextOfLatestToast());
        // After the name and type, the eight measurements are checked in the order of the table
        // below.
        pick(edit, R.id.vesselTypeTxt, 0);
        Object[][] required = {
                {R.id.weightTonnaggeValue, "请填写载重吨"}, {R.id.vesselLengthValue, "请填写船长"},
                {R.id.vesselWidthValue, "请填写船宽"}, {R.id.mouldedDepthValue, "请填写型深"},
                {R.id.fullDraughtValue, "请填写满载吃水"}, {R.id.hatchLengthValue, "请填写舱口长"},
                {R.id.hatchWidthValue, "请填写舱口宽"}, {R.id.hatchDepthValue, "请填写舱口高"}};
        // Each pass submits, expects the toast for the current field, then fills that field with
        // "5", so the next pass reports the field after it.
        for (Object[] field : required) {
            click(edit.findViewById(R.id.btnSubmit));
            assertEquals(field[1], ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById((Integer) field[0])).setText("5");
        }
        // a lone "." is no number either
        ((EditText) edit.findViewById(R.id.hatchDepthValue)).setText(".");
        click(edit.findViewById(R.id.btnSubmit));
        assertEquals("请填写舱口高", ShadowToast.getTextOfLatestToast());
        frame();
        assertFalse(edit.isFinishing());
        assertEquals("nothing was sent", before, Backend.total("ship/vessel/list"));
    }

    // ---- job 3: crew ----

    @Test
    public void crewListShowsNamesPositionsAndStatus() {
        Activity list = open(mineTab("13900000010", true), R.id.tvCrewManager, CrewListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv_content);
        // The test waits for at least six rows before reading the first three.
        Backend.await(() -> rcv.getAdapter().getItemCount() >= 6);
        assertEquals("船员管理", text(list, R.id.toolbar_title));
        assertEquals("张海军", text(row(rcv, 0), R.id.tvName));
        // The position label differs by row: the first three rows show three different positions.
        assertEquals("船长", text(row(rcv, 0), R.id.tvPositionLabel));
        assertEquals("认证通过", text(row(rcv, 0), R.id.tvStatus));
        assertEquals("轮机长", text(row(rcv, 1), R.id.tvPositionLabel));
        assertEquals("水手", text(row(rcv, 2), R.id.tvPositionLabel));
    }

    @Test
    public void addCrewFillsNameAndIdFromTheIdCardPhoto() throws IOException {
        Activity list = open(mineTab("13900000011", true), R.id.tvCrewManager, CrewListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv_content);
        Backend.await(() -> rcv.getAdapter().getItemCount() > 0);
        click(list.findViewById(R.id.btnAddNew));
        // The add form is started for a result; the intent is kept so that result can be delivered
        // back to the list below.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        Activity edit = Backend.open(started.intent);
        assertEquals("新增船员", text(edit, R.id.toolbar_title));

        // The ID-card photo's recognised name and number must fill the form's name and ID fields.
        takePhoto(edit, edit.findViewById(R.id.idCardUrl1Image), "name", "李卫国", "idNum", "340104199203154512");
        Backend.await(() -> "李卫国".equals(text(edit, R.id.nameValue)));
        assertEquals("340104199203154512", text(edit, R.id.idCardValue));
        ((EditText) edit.findViewById(R.id.phoneValue)).setText("13900000111");
        pick(edit, R.id.positionNameTxt, 0);
        assertEquals("船长", text(edit, R.id.positionNameTxt));
        // Option 1 of the crew-type picker is the second type, and it is sent as crewType 2.
        pick(edit, R.id.crewTypeTxt, 1);
        assertEquals("临时船员", text(edit, R.id.crewTypeTxt));
        pick(edit, R.id.vesselIdTxt, 0);
        assertEquals("苏宁货8866", text(edit, R.id.vesselIdTxt));

        click(edit.findViewById(R.id.btnSubmit));
        Backend.await(edit::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = Backend.record("ship/crew/list", "name", "李卫国");
        assertEquals("340104199203154512", sent.get("idCard").getAsString());
        assertEquals("13900000111", sent.get("phone").getAsString());
        // The first position option is sent as "1", the first vessel as vesselId 1, and the ID
        // photo as a fresh upload.
        assertEquals("1", sent.get("position").getAsString());
        assertEquals(2, sent.get("crewType").getAsInt());
        assertEquals(1, sent.get("vesselId").getAsInt());
        assertUploaded(sent.get("idCardUrl1").getAsString());

        // the list reloads when the form reports its result
        shadowOf(list).receiveResult(started.intent, shadowOf(edit).getResultCode(), null);
        // The new crew member appears in the reloaded list with the pending status.
        Backend.await(() -> position(rcv, R.id.tvName, "李卫国") >= 0);
        assertEquals("待认证", text(row(rcv, position(rcv, R.id.tvName, "李卫国")), R.id.tvStatus));
    }

    /** Deleting a photo removes that one only; with every photo deleted, none is sent. */
    @Test
    public void editRejectedCrewRemovesOnlyTheDeletedPhoto() {
        Activity list = open(mineTab("13900000012", true), R.id.tvCrewManager, CrewListActivity.class);
        Activity edit = openRow(list, "陈立新", CrewEditActivity.class);
        Backend.await(() -> "13955301846".equals(text(edit, R.id.phoneValue)));
        assertEquals("轮机长", text(edit, R.id.positionNameTxt));
        assertEquals("临时船员", text(edit, R.id.crewTypeTxt));
        RecyclerView others = edit.findViewById(R.id.rcvOtherAtt);
        // Three items are expected: two held photos and the add cell.
        Backend.await(() -> others.getAdapter().getItemCount() == 3);

        click(row(others, 0).findViewById(R.id.iv_delete));
        frame();
        assertEquals("one photo and the add cell", 2, others.getAdapter().getItemCount());
        // After deleting row 0, the remaining photo is the other one, with attachment id 6, so
        // only the tapped photo was removed.
        assertEquals(6, Screens.photos(others).get(0).getAttachmentId());
        click(row(others, 0).findViewById(R.id.iv_delete));
        frame();
        assertEquals("the add cell alone", 1, others.getAdapter().getItemCount());
        ((EditText) edit.findViewById(R.id.phoneValue)).setText("13955301999");
        click(edit.findViewById(R.id.btnSubmit));
        Backend.await(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        JsonObject sent = Backend.record("ship/crew/list", "name", "陈立新");
        assertEquals("13955301999", sent.get("phone").getAsString());
        // With both photos deleted, otherAtt is sent as an empty string, and status is sent as 1.
        assertEquals("", sent.get("otherAtt").getAsString());
        assertEquals(1, sent.get("status").getAsInt());
    }

    @Test
    public void deleteCrewAfterConfirming() {
        Activity main = mineTab("13900000013", true);
        // The crew member is created through the raw API before the list is opened, so the first
        // load already holds it.
        Backend.call("POST", "ship/crew/add", "{\"name\":\"待删船员\",\"position\":\"3\",\"crewType\":1}");
        Activity list = open(main, R.id.tvCrewManager, CrewListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv_content);
        Backend.await(() -> position(rcv, R.id.tvName, "待删船员") >= 0);
        click(row(rcv, position(rcv, R.id.tvName, "待删船员")).findViewById(R.id.llDeleteInfo));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除后无法恢复，确定删除？", text(confirm, R.id.tv_alert_message));
        click(confirm.findViewById(R.id.btn_alert_sure));
        // The wait also requires a non-empty list, so a list that is briefly empty during the
        // reload is not taken as the deletion.
        Backend.await(() -> position(rcv, R.id.tvName, "待删船员") < 0 && rcv.getAdapter().getItemCount() > 0);
        assertNull(Backend.record("ship/crew/list", "name", "待删船员"));
    }

    @Test
    public void approvedCrewShowsDetailAndCallsThem() {
        Activity list = open(mineTab("13900000014", true), R.id.tvCrewManager, CrewListActivity.class);
        Activity detail = openRow(list, "张海军", CrewDetailActivity.class);
        Backend.await(() -> "张海军".equals(text(detail, R.id.tvName)));
        assertEquals("船员详情", text(detail, R.id.toolbar_title));
        assertEquals("认证通过", text(detail, R.id.tvStatus));
        assertEquals("船长", text(detail, R.id.positionNameTxt));
        assertEquals("正式船员", text(detail, R.id.crewTypeTxt));
        assertEquals("苏宁货8866", text(detail, R.id.vesselIdTxt));
        assertEquals("320106197805124017", text(detail, R.id.idCardValue));
        assertEquals("13813901122", text(detail, R.id.phoneValue));
        assertEquals("NJ2019C0012345", text(detail, R.id.competencyCertificateNoValue));
        assertEquals("2027-05-31", text(detail, R.id.certificateValidityTxt));

        // CALL_PHONE is granted first, so confirming the dialog starts the call directly.
        grant(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.phoneValue));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("拨打张海军电话？", text(ask, R.id.tv_alert_message));
        click(ask.findViewById(R.id.btn_alert_sure));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent is ACTION_CALL with the shown phone number as a tel: URI.
        assertEquals("tel:13813901122", call.getDataString());
    }

    @Test
    public void crewFormShowsTheServersRefusals() throws IOException {
        Activity list = open(mineTab("13900000015", true), R.id.tvCrewManager, CrewListActivity.class);
        click(list.findViewById(R.id.btnAddNew));
        Activity edit = Backend.open(shadowOf(list).getNextStartedActivityForResult().intent);
        // an ID photo the server reads no card from
        takePhoto(edit, edit.findViewById(R.id.idCardUrl1Image));
        Backend.await(() -> "未识别到身份证信息，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(edit, R.id.nameValue));

        int before = Backend.total("ship/crew/list");
        // Submitting the empty form must only show the toast for the missing name; the screen
        // stays open and the server's crew total is unchanged.
        click(edit.findViewById(R.id.btnSubmit));
        Backend.await(() -> "请输入船员姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals(before, Backend.total("ship/crew/list"));
    }

    // ---- job 4: attachments ----

    @Test
    public void attachmentsOfVesselAndCrewPageAndOpenThePreview() {
        Activity main = mineTab("13900000016", true);
        Activity detail = openRow(open(main, R.id.tvShipManager, VesselListActivity.class), "苏宁货8866", VesselDetailActivity.class);
        Backend.await(() -> !text(detail, R.id.vesselNameValue).isEmpty());
        Activity view = Backend.open(clickStarting(detail, R.id.tvAttachments, AttachmentViewActivity.class));
        // The viewer fills asynchronously; the counter reads 1/2 on page one, with the first
        // attachment's name shown.
        Backend.await(() -> "1/2".equals(text(view, R.id.tvImageCount)));
        assertEquals("附件查看", text(view, R.id.toolbar_title));
        assertEquals("船舶国籍证", text(view, R.id.tvAttachmentName));
        ViewPager pager = view.findViewById(R.id.mPhotoViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Turning the pager to page 1, then a frame, must update both the counter and the
        // attachment name.
        pager.setCurrentItem(1);
        frame();
        assertEquals("2/2", text(view, R.id.tvImageCount));
        assertEquals("船检证书", text(view, R.id.tvAttachmentName));
        Dialog before = ShadowDialog.getLatestDialog();
        // Tapping the page image must open a new dialog, which assertNotSame checks against the
        // last dialog before the tap.
        click(pageImage(pager, 1));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertNotSame(before, preview);
        assertTrue(preview.isShowing());

        // The crew detail reaches the same viewer, which opens on its first attachment.
        Activity crew = openRow(open(main, R.id.tvCrewManager, CrewListActivity.class), "张海军", CrewDetailActivity.class);
        Backend.await(() -> !text(crew, R.id.tvName).isEmpty());
        Activity crewView = Backend.open(clickStarting(crew, R.id.tvAttachments, AttachmentViewActivity.class));
        Backend.await(() -> "1/2".equals(text(crewView, R.id.tvImageCount)));
        assertEquals("身份证人像面", text(crewView, R.id.tvAttachmentName));
    }

    // ---- helpers ----

    /** Signs in and shows the Mine tab; an unverified user skips the real-name screen first. */
    private static Activity mineTab(String phone, boolean verified) {
        // An unverified sign-in lands on the real-name screen, whose skip action leads to
        // MainActivity before the tab is opened.
        Activity main = Backend.signIn(phone, verified);
        if (!verified) {
            click(main.findViewById(R.id.tv_right));
            main = Backend.open(shadowOf(main).getNextStartedActivity());
        }
        openTab(main, R.id.r_btn_mine, "MineFragment");
        return main;
    }

    /** Clicks a view that starts an activity of the given type, and returns that intent. */
    private static Intent clickStarting(Activity from, int viewId, Class<? extends Activity> type) {
        // The class check fails early when the click started some other screen.
        click(from.findViewById(viewId));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Activity open(Activity from, int viewId, Class<? extends Activity> type) {
        // Clicking the view and opening the started screen are done in one step, as most
        // navigation in these tests needs.
        return Backend.open(clickStarting(from, viewId, type));
    }

    /** Taps the list row showing this name (loading pages as needed) and opens what it starts. */
    private static Activity openRow(Activity list, String name, Class<? extends Activity> type) {
        RecyclerView rcv = list.findViewById(R.id.rcv_content);
        // Vessel screens show the name in tvVesselName and crew screens in tvName; the target
        // class's simple name picks which one to match.
        int nameId = type.getSimpleName().startsWith("Vessel") ? R.id.tvVesselName : R.id.tvName;
        Backend.await(() -> {
            if (position(rcv, nameId, name) >= 0) {
                return true;
            }
            // When the name is not yet in the list, the list is scrolled to the top and then to
            // the end to load the next page. Returning false makes await call this again.
            rcv.scrollToPosition(0);
            frame();
            scrollToEnd(rcv);
            return false;
        });
        // The row is looked up again by position after loading, and its click must start the
        // expected class.
        click(row(rcv, position(rcv, nameId, name)));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Backend.open(intent);
    }

    /** The adapter position of the row whose text view shows this text, or -1. */
    private static int position(RecyclerView rcv, int textId, String value) {
        // Linear scan of the adapter items, reading each row's text through Screens.row; the first
        // match wins.
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
            if (value.equals(text(row(rcv, i), textId))) {
                return i;
            }
        }
        return -1;
    }

    private static View pageImage(ViewPager pager, int page) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // ViewPager children are not held in page order, so the page is found by where it is
            // laid out: with a width of 480, page 1 starts at left 480.
            if (child.getLeft() == page * pager.getWidth()) {
                return child.findViewById(R.id.ivImage);
            }
        }
        // Fails when the page has no laid-out child yet.
        throw new AssertionError("page " + page + " not laid out");
    }

    /** The required fields of a new vessel: name, type and the eight measurements. */
    private static void fillRequiredVessel(Activity edit, String name) {
        ((EditText) edit.findViewById(R.id.vesselNameValue)).setText(name);
        // The first type option must read as bulk carrier before the measurements are filled.
        pick(edit, R.id.vesselTypeTxt, 0);
        assertEquals("散货船", text(edit, R.id.vesselTypeTxt));
        int[] ids = {R.id.weightTonnaggeValue, R.id.vesselLengthValue, R.id.vesselWidthValue, R.id.mouldedDepthValue,
                R.id.fullDraughtValue, R.id.hatchLengthValue, R.id.hatchWidthValue, R.id.hatchDepthValue};
        // The values pair up with ids in order: weight 3000, length 70, and so on to hatch depth
        // 4.5, which keeps a decimal value among them.
        String[] values = {"3000", "70", "12", "5", "4", "18", "9", "4.5"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) edit.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Opens a picker that loads its options from the server on each tap, and chooses one. */
    private static void pickFromServer(Activity screen, int viewId, int option) {
        // The latest alert dialog is remembered so the wait can detect the new one, whose options
        // load from the server after the click.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(screen.findViewById(viewId));
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // The option is chosen by index in the dialog's list, and frame() follows so the choice
        // reaches the field.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        frame();
    }

    /** The server holds an upload (app root "ship") under this attachment id. */
    private static void assertUploaded(String id) {
        // The server is queried by attachment id; the first entry in its data array must carry the
        // same id and a URL beginning with ship/.
        JsonObject a = JsonParser.parseString(Backend.call("GET", "client/user/attachment/list?attachmentId=" + id))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(id, a.get("attachmentId").getAsString());
        assertTrue(a.get("url").getAsString().startsWith("ship/"));
    }
}
