/*
 * Drives the Mine tab's record screens under Robolectric and checks both what the screens show and
 * what Backend holds on the server side. Each test signs in through Backend with its own phone
 * number, reaches the Mine tab through mineTab, and works the screens with the Screens helpers.
 * Answers that arrive later are waited for with Backend.await or with settle, which idles the main
 * looper so queued callbacks run. The helpers at the end read screens as text: shown walks visible
 * TextViews depth-first, rows lays out a window and collects the children of its rcv_content list,
 * and row picks the first of those rows that contains a given text. One test points the
 * shipping.api property at a local HTTP server and calls Backend.start when it ends.
 */
package com.calterio.shipping;

import static com.calterio.shipping.Screens.assertSubmitSays;
import static com.calterio.shipping.Screens.click;
import static com.calterio.shipping.Screens.drag;
import static com.calterio.shipping.Screens.layout;
import static com.calterio.shipping.Screens.open;
import static com.calterio.shipping.Screens.openTab;
import static com.calterio.shipping.Screens.pick;
import static com.calterio.shipping.Screens.pickToday;
import static com.calterio.shipping.Screens.pullToRefresh;
import static com.calterio.shipping.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calterio.shipping.ui.login.activity.LoginActivity;
import com.calterio.shipping.ui.mine.activity.AddAppointmentActivity;
import com.calterio.shipping.ui.mine.activity.BankCardEditActivity;
import com.calterio.shipping.ui.mine.activity.BankListActivity;
import com.calterio.shipping.ui.mine.activity.NoticeCategoryListActivity;
import com.calterio.shipping.ui.web.activity.WebViewActivity;
import com.calterio.shipping.util.PreferenceUtils;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * The Mine tab's records — bank cards, cargo demands, service appointments, credit,
 * notices, settings and log out — driven from the Mine tab against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineRecordsTest {

    /**
     * Card numbers are 6222 followed by nanoTime modulo 10^8, which is up to eight more digits.
     * Each run therefore uses a number unlikely to match an earlier card, so row lookups by that
     * number find only this one.
     */
    @Test
    public void bankCardsAreListedAddedEditedAndMadeDefault() {
        Activity main = mineTab("15000000001");
        BankListActivity list = (BankListActivity) open(main, R.id.llBankCardList);
        String no = "6222" + System.nanoTime() % 100000000L;

        // add: the edit screen posts the card, sends event 19, and the list reloads by itself
        BankCardEditActivity add = (BankCardEditActivity) open(list, R.id.btnAddNew);
        assertEquals("新增银行卡", text(add, R.id.toolbar_title));
        fill(add, R.id.etAccountName, "张三", R.id.etAccountNo, no, R.id.etBankName, "中国银行",
                R.id.etSubBranch, "南京分行");
        click(add.findViewById(R.id.btnSubmit));
        // The list screen is never reopened, so the awaited row can only come from the list's own
        // reload after the edit screen finishes.
        Backend.await(add::isFinishing);
        Backend.await(() -> row(list, no) != null);
        // The card is checked on the server too, through a direct GET of the bank list, and not
        // only in the list row.
        assertTrue(Backend.call("GET", "ship/user/bank/list").contains(no));

        // edit: the form loads the card, the change reaches the server and the list (event 18)
        click(row(list, no).findViewById(R.id.btnEdit));
        // The edit screen starts from an intent rather than from open, so the list's next started
        // intent is built into an activity by Backend.open.
        BankCardEditActivity edit = (BankCardEditActivity) Backend.open(shadowOf(list).getNextStartedActivity());
        assertEquals("编辑银行卡", text(edit, R.id.toolbar_title));
        // The edit form fills its fields after creation, so the account number is awaited before
        // any other field is read.
        Backend.await(() -> no.equals(text(edit, R.id.etAccountNo)));
        assertEquals("南京分行", text(edit, R.id.etSubBranch));
        ((EditText) edit.findViewById(R.id.etBankName)).setText("工商银行");
        click(edit.findViewById(R.id.btnSubmit));
        Backend.await(edit::isFinishing);
        Backend.await(() -> "工商银行".equals(text(row(list, no), R.id.tvBankName)));

        // default: a tap asks first; confirming marks this card and no other
        click(row(list, no));
        // The confirm prompt is a plain Dialog, so the latest shown dialog is taken and its
        // message is read from its window's decor view.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("设置为默认银行卡？", text(ask.getWindow().getDecorView(), R.id.tv_alert_message));
        click(ask.findViewById(R.id.btn_alert_sure));
        Backend.await(() -> row(list, no).findViewById(R.id.ivDefault).getVisibility() == View.VISIBLE);
        // row(list, no) is worked out again for each comparison, because rows lays the list out
        // anew and returns its current child views.
        for (View other : rows(list)) {
            if (other != row(list, no)) {
                assertEquals(View.GONE, other.findViewById(R.id.ivDefault).getVisibility());
            }
        }

        // a second user on the same phone sees none of the first user's cards
        BankListActivity none = (BankListActivity) open(mineTab("15000000010"), R.id.llBankCardList);
        // The empty-state layout being shown for another phone in the same process proves that the
        // card list belongs to the account.
        Backend.await(() -> none.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
    }

    /**
     * Port ids here are one more than the picked position: departure index 0 gives departurePortId
     * 1 and destination index 5 gives 6. Index 1 for both vessel type and vessel model gives 2.
     */
    @Test
    public void cargoDemandIsPostedWithEveryPickerAndListed() {
        Activity main = mineTab("15000000002");
        Activity form = open(main, R.id.tvFindGoods);
        assertEquals("找货记录", text(form, R.id.tv_right));
        String vessel = pick(form, R.id.rlVesselNameInfoView, 0);
        assertEquals("南京港", pick(form, R.id.rlDeparturePortInfoView, 0));
        assertEquals("上海港", pick(form, R.id.rlDestinationPortInfoView, 5));
        assertEquals("集装箱船", pick(form, R.id.rlVesselTypeInfoView, 1));
        // the 船级 picker is filled from the category dictionary
        assertEquals("沿海船舶", pick(form, R.id.rlVesselModelInfoView, 1));
        assertEquals("沿海船舶", text(form, R.id.tvVesselModel));
        String today = pickToday(form, R.id.rlEmptyShippingTimeInfo);
        pickToday(form, R.id.rlValidDateInfo);
        // Tonnage is 1000 plus nanoTime modulo 9000, always four digits from 1000 to 9999; for
        // example, 1000 + 4321 gives 5321. The records row is later found by this value with 吨
        // appended.
        String tons = String.valueOf(1000 + System.nanoTime() % 9000);
        String remark = "求货" + System.nanoTime();
        fill(form, R.id.etWeightTonnagge, tons, R.id.etRemark, remark);
        click(form.findViewById(R.id.btnSubmit));
        Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit the form stays open but clears the vessel model text, so a new
        // demand starts empty.
        assertEquals("", text(form, R.id.tvVesselModel));

        // The held record is looked up by this run's unique remark, which also serves as the
        // failure message if nothing is found.
        JsonObject held = Backend.record("ship/demand/list", "remark", remark);
        assertNotNull(remark, held);
        assertEquals(1, held.get("departurePortId").getAsInt());
        assertEquals(6, held.get("destinationPortId").getAsInt());
        assertEquals(2, held.get("vesselType").getAsInt());
        assertEquals(2, held.get("vesselModel").getAsInt());
        // Tonnage is compared as a double with zero tolerance, because the field held text and the
        // server holds a number.
        assertEquals(Double.parseDouble(tons), held.get("weightTonnagge").getAsDouble(), 0);
        assertEquals(today, held.get("emptyShippingTime").getAsString());
        assertEquals(today, held.get("validDate").getAsString());

        // The records screen opens from the form's right-hand toolbar text, not from the Mine tab.
        Activity records = open(form, R.id.tv_right);
        assertEquals("找货记录", text(records, R.id.toolbar_title));
        Backend.await(() -> row(records, tons + "吨") != null);
        String row = shown(row(records, tons + "吨"));
        // The row must show the labelled empty-shipping date, both ports, the picked vessel and
        // the vessel type.
        for (String part : new String[]{"找货时间：" + today, "南京港", "上海港", vessel, "集装箱船"}) {
            assertTrue(row, row.contains(part));
        }
    }

    @Test
    public void serviceIsBookedWithItsServicesAndListed() {
        Activity main = mineTab("15000000003");
        AddAppointmentActivity form = (AddAppointmentActivity) open(main, R.id.tvReservationService);
        BGABanner banner = form.findViewById(R.id.banner);
        assertEquals(3, banner.getItemCount());
        String vessel = pick(form, R.id.rlVesselInfoView, 0);
        click(form.findViewById(R.id.rlServiceInfoView));
        // The services dialog is found by its fragment tag. Its content root is reached through
        // the oil checkbox's root view, so the other boxes and the confirm button are searched in
        // that same tree.
        View services = ((DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("ServiceProjectsDialog")).getDialog().findViewById(R.id.cbxOil).getRootView();
        ((CheckBox) services.findViewById(R.id.cbxRepair)).setChecked(true);
        ((CheckBox) services.findViewById(R.id.cbxCertificate)).setChecked(true);
        click(services.findViewById(R.id.btnServiceConfirm));
        // Ticked services are joined with a comma in checkbox order, repair before certificate.
        assertEquals("维修预约,证书培训", text(form, R.id.serviceTxt));
        String day = pickToday(form, R.id.rlAppointmentTimeInfo);
        String note = "预约" + System.nanoTime();
        fill(form, R.id.descriptionValue, note);
        click(form.findViewById(R.id.btnSubmit));
        Backend.await(form::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        // the records, as the app opens them: 预约服务 again, then 预约记录
        Activity records = open(open(main, R.id.tvReservationService), R.id.tv_right);
        assertEquals("预约记录", text(records, R.id.toolbar_title));
        Backend.await(() -> row(records, note) != null);
        View row = row(records, note);
        assertTrue(shown(row).contains(vessel));
        assertEquals(day, text(row, R.id.appointmentTimeTxt));
        // Only the repair and certificate tags show, matching the two ticked boxes; the oil and
        // sewage tags stay GONE.
        assertEquals(View.VISIBLE, row.findViewById(R.id.isRepairOrderTxt).getVisibility());
        // the certificate tag follows the certificate flag, not the oil one
        assertEquals(View.VISIBLE, row.findViewById(R.id.isCertificateOrderTxt).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.isOilOrderTxt).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.isSewageOrderTxt).getVisibility());
    }

    /**
     * Checks the score, the level, the rules dialog and the paged records that Backend serves for
     * this account. Positive totals are drawn red and negative totals green.
     */
    @Test
    public void creditShowsLevelRulesAndPagedRecords() {
        Activity main = mineTab("15000000004");
        FragmentActivity credit = (FragmentActivity) open(main, R.id.tvCreditRating);
        assertEquals("信用等级", text(credit, R.id.toolbar_title));
        // The header text and the oldest record are awaited in one condition, so the check passes
        // only once both have loaded.
        Backend.await(() -> screen(credit).contains("距离下一等级还差9分") && row(credit, "YD202404020004") != null);
        String shown = screen(credit);
        for (String part : new String[]{"信用良好，可参与全部询价报价", "南京港-武汉港", "YD202405200002", "YD202405050006", "YD202404220001"}) {
            assertTrue(shown, shown.contains(part));
        }
        assertEquals("86", text(credit, R.id.userScoreTxt));
        assertEquals("A", text(credit, R.id.userLevelTxt));
        TextView gained = row(credit, "YD202405200002").findViewById(R.id.totalScoreTxt);
        TextView lost = row(credit, "YD202405050006").findViewById(R.id.totalScoreTxt);
        assertEquals("2", gained.getText().toString());
        assertEquals("-3", lost.getText().toString());
        assertEquals(credit.getColor(R.color.stock_red_color), gained.getCurrentTextColor());
        assertEquals(credit.getColor(R.color.stock_green_color), lost.getCurrentTextColor());

        // the rules, in the dialog behind 更多等级
        click(credit.findViewById(R.id.rlMoreLevel));
        DialogFragment rules = (DialogFragment) credit.getSupportFragmentManager().findFragmentByTag("CreditLevelDialog");
        View dialog = rules.getDialog().getWindow().getDecorView();
        // The dialog window is laid out before its texts are read, as screen and rows do for
        // activity windows.
        layout(dialog);
        String levels = shown(dialog);
        assertTrue(levels, levels.contains("AAA") && levels.contains("信用分低于60分，暂停报价资格"));
        click(dialog.findViewById(R.id.btnLevelClose));

        // the next page is empty: the records stay as they are, each once
        drag(credit.findViewById(R.id.srl_content), -400);
        settle();
        // Exactly four YD2024 numbers means the empty next page neither added records nor repeated
        // the loaded ones.
        assertEquals(4, count(screen(credit), "YD2024"));
    }

    @Test
    public void noticeCategoriesOpenTheNoticesOfOneCategory() {
        Activity main = mineTab("15000000005");
        // The notice entry becomes visible only after the Mine tab has loaded, so it is awaited
        // before it is tapped.
        Backend.await(() -> main.findViewById(R.id.llNotifyInfo).getVisibility() == View.VISIBLE);
        Activity categories = open(main, R.id.llNotifyInfo);
        assertEquals("公告中心", text(categories, R.id.toolbar_title));
        Backend.await(() -> rows(categories).size() == 3);
        String policy = shown(row(categories, "政策法规"));
        // The policy row must carry the title of a notice as well as a 1.
        assertTrue(policy, policy.contains("长江干线汛期安全航行通告") && policy.contains("1"));

        click(row(categories, "运单消息"));
        Activity notices = Backend.open(shadowOf(categories).getNextStartedActivity());
        assertEquals("公告列表", text(notices, R.id.toolbar_title));
        Backend.await(() -> rows(notices).size() == 2);
        String shown = screen(notices);
        assertTrue(shown, shown.contains("运单YD202406030001已派单") && shown.contains("运单YD202405200002已完成")
                && shown.contains("请及时完成合同签约") && shown.contains("2024-06-03 10:21:05"));
        // A notice from another category must not appear in this category's list.
        assertFalse(shown, shown.contains("系统升级"));
    }

    @Test
    public void settingsShowVersionPagesFeedbackAndAbout() {
        Activity main = mineTab("15000000006");
        Activity settings = open(main, R.id.tvSetting);
        assertEquals("更多设置", text(settings, R.id.toolbar_title));
        assertEquals("当前版本：1.0.0", text(settings, R.id.tvVersionName));
        click(settings.findViewById(R.id.rlUpdateVersion));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.rlSafeService));
        // Web pages open by intent, so assertPage checks the intent's target class and its URL
        // extra without starting the page.
        assertPage(shadowOf(settings).getNextStartedActivity(), "https://portal.example/agreement.html");
        click(settings.findViewById(R.id.rlPrivacyPolicy));
        assertPage(shadowOf(settings).getNextStartedActivity(), "https://portal.example/privacy.html");

        Activity feedback = open(settings, R.id.rlFeedBack);
        assertEquals("意见反馈", text(feedback, R.id.toolbar_title));
        fill(feedback, R.id.etFeedBackContent, "报价页面希望增加筛选");
        click(feedback.findViewById(R.id.btnSubmit));
        Backend.await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        Activity about = open(settings, R.id.rlAbout);
        assertEquals("关于我们", text(about, R.id.toolbar_title));
        Backend.await(() -> text(about, R.id.tvContent).contains("客服电话：400-820-6677"));
        // The about content arrives as HTML and must be shown as rendered text, with no tag left
        // in it.
        assertFalse(text(about, R.id.tvContent).contains("<p>"));
    }

    @Test
    public void logOutClearsTheSessionAndShowsTheLoginScreen() {
        Activity main = mineTab("15000000007");
        click(main.findViewById(R.id.btnLoginOut));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退出？", text(ask.getWindow().getDecorView(), R.id.tv_alert_message));
        click(ask.findViewById(R.id.btn_alert_sure));
        assertTrue(main.isFinishing());
        assertFalse(ask.isShowing());
        assertEquals("", PreferenceUtils.getString("file_user_info", "user_info_access_token", ""));

        // The login screen is started from the application rather than from main, so its intent is
        // taken from the application's shadow.
        Activity login = Backend.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(login instanceof LoginActivity);
        // Idling runs the login screen's start-up. With the token empty it must stay open, and its
        // phone field still holds the last signed-in number.
        ShadowLooper.idleMainLooper();
        assertFalse("no session is left to skip the login", login.isFinishing());
        assertEquals("15000000007", text(login, R.id.etMobileNumber));
    }

    /**
     * Each form is submitted empty and then filled one field at a time. Each message shows that
     * fields are checked in a fixed order and that the first missing field is reported; a lone "."
     * tonnage is refused like an empty one.
     */
    @Test
    public void formsRefuseEmptyFieldsInOrderAndSendNothing() {
        Activity main = mineTab("15000000008");
        // Splitting the answer on "accountNo" gives one more piece than there are cards. An equal
        // count after the refused submits shows that no card was posted.
        int cards = Backend.call("GET", "ship/user/bank/list").split("\"accountNo\"").length;
        Activity card = open(open(main, R.id.llBankCardList), R.id.btnAddNew);
        assertSubmitSays(card, "请输入持卡人姓名");
        fill(card, R.id.etAccountName, "李四");
        assertSubmitSays(card, "请输入银行卡号");
        fill(card, R.id.etAccountNo, "6222000011112222");
        assertSubmitSays(card, "请输入开户银行");
        fill(card, R.id.etBankName, "建设银行");
        assertSubmitSays(card, "请输入开户支行");
        // settle gives any request that was sent time to reach the server before the second count
        // is taken.
        settle();
        assertEquals(cards, Backend.call("GET", "ship/user/bank/list").split("\"accountNo\"").length);

        Activity demand = open(main, R.id.tvFindGoods);
        assertSubmitSays(demand, "请选择船舶");
        pick(demand, R.id.rlVesselNameInfoView, 0);
        assertSubmitSays(demand, "请选择始发港");
        pick(demand, R.id.rlDeparturePortInfoView, 0);
        assertSubmitSays(demand, "请选择目的港");
        pick(demand, R.id.rlDestinationPortInfoView, 1);
        assertSubmitSays(demand, "请选择空船时间");
        pickToday(demand, R.id.rlEmptyShippingTimeInfo);
        assertSubmitSays(demand, "请输入载货定额");
        fill(demand, R.id.etWeightTonnagge, ".");
        assertSubmitSays(demand, "请输入载货定额");
        fill(demand, R.id.etWeightTonnagge, "2000");
        assertSubmitSays(demand, "请选择有限期止");

        Activity booking = open(main, R.id.tvReservationService);
        assertSubmitSays(booking, "请选择船舶");
        pick(booking, R.id.rlVesselInfoView, 0);
        assertSubmitSays(booking, "请选择预约时间");

        Activity feedback = open(open(main, R.id.tvSetting), R.id.rlFeedBack);
        assertSubmitSays(feedback, "请填写反馈内容");
        settle();
        // A refused submit must leave all three screens open.
        assertFalse(demand.isFinishing() || booking.isFinishing() || feedback.isFinishing());
    }

    /**
     * After signIn with false, the screen it returns leads back to the main screen. From there the
     * three record rows each ask for real-name verification and start nothing, while the bank card
     * row opens its list.
     */
    @Test
    public void recordRowsWaitForTheRealNameCheckButBankCardsDoNot() {
        Activity audit = Backend.signIn("15000000009", false);
        click(audit.findViewById(R.id.toolbar_back));
        Activity main = Backend.open(shadowOf(audit).getNextStartedActivity());
        click(main.findViewById(R.id.r_btn_mine));
        for (int row : new int[]{R.id.tvFindGoods, R.id.tvReservationService, R.id.tvCreditRating}) {
            click(main.findViewById(row));
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            assertEquals("您需要先通过实名认证，是否立即认证？", text(ask.getWindow().getDecorView(), R.id.tv_alert_message));
            // Tapping the row must start no activity before the prompt is answered.
            assertNull(shadowOf(main).getNextStartedActivity());
            // Cancelling closes the prompt, so the next row's tap shows a new latest dialog.
            click(ask.findViewById(R.id.btn_alert_cancel));
        }
        assertTrue(open(main, R.id.llBankCardList) instanceof BankListActivity);
    }

    @Test
    public void noticeCategoryRefreshEndsAndAnEmptyAnswerShowsTheEmptyPage() throws Exception {
        // The stand-in always has categories: this screen gets its answers from a server of its own
        // that has none, and counts the requests.
        AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system choose a free port, which getAddress reads back for the base URL.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/api/ship/notice/category/list", exchange -> {
            byte[] answer = "{\"code\":200,\"msg\":\"查询成功\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            // The counter goes up only after the answer is sent and closed, so a count the test
            // sees means that answer is already out.
            asked.incrementAndGet();
        });
        empty.start();
        // With shipping.api pointing at the local server, the screen built below asks only that
        // server, as the counts 1, 2 and 3 show.
        System.setProperty("shipping.api", "http://127.0.0.1:" + empty.getAddress().getPort() + "/api/");
        try {
            Activity categories = Robolectric.buildActivity(NoticeCategoryListActivity.class).setup().get();
            Backend.await(() -> categories.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, categories.findViewById(R.id.rcv_content).getVisibility());
            assertEquals(1, asked.get());
            // each pull runs once the one before has ended
            layout(categories.getWindow().getDecorView());
            pullToRefresh(categories.findViewById(R.id.srl_content));
            Backend.await(() -> asked.get() == 2);
            // settle lets the first refresh end before the second pull, so that pull sends a new
            // request and the count reaches 3.
            settle();
            pullToRefresh(categories.findViewById(R.id.srl_content));
            Backend.await(() -> asked.get() == 3);
            assertEquals(View.VISIBLE, categories.findViewById(R.id.layout_no_data).getVisibility());
        } finally {
            // Backend.start runs in finally, so later tests have Backend again even when an
            // assertion here fails.
            empty.stop(0);
            Backend.start();
        }
    }

    // ---- helpers ----

    /** Signs in as a verified user and shows the Mine tab. */
    private static Activity mineTab(String phone) {
        // Signs in with true for a verified user, then taps r_btn_mine and names the MineFragment
        // tag for openTab.
        Activity main = Backend.signIn(phone, true);
        openTab(main, R.id.r_btn_mine, "MineFragment");
        return main;
    }

    /**
     * Takes pairs of view id and text, such as R.id.etRemark then a string. An odd number of
     * arguments leaves the last id without a text and ends in an index error.
     */
    private static void fill(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /**
     * getComponent must not be null, so only an explicit intent passes.
     */
    private static void assertPage(Intent intent, String url) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("intent_url_key"));
    }

    /** Lets answers to requests already sent arrive (the stand-in answers within milliseconds). */
    private static void settle() {
        // Always runs for a full second, idling the main looper about every 20 ms (roughly 50
        // rounds), and never stops early when answers arrive.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
    }

    private static int count(String text, String part) {
        // part is used as a regular expression, and limit -1 keeps trailing empty pieces. For
        // example, "aXbX" split on X gives three pieces, so the count is 2.
        return text.split(part, -1).length - 1;
    }

    /** What the screen shows after a layout pass. */
    private static String screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view is laid out first so list children exist before the texts are read.
        layout(root);
        return shown(root);
    }

    /** The rows the list of this screen shows (after a layout pass). */
    private static List<View> rows(Activity activity) {
        RecyclerView rcv = activity.findViewById(R.id.rcv_content);
        layout(activity.getWindow().getDecorView());
        List<View> rows = new ArrayList<>();
        // A hidden list yields no rows, so rows(...).size() and the empty-state checks agree. Only
        // attached children count, so rows outside the laid-out area are missed.
        if (rcv.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < rcv.getChildCount(); i++) {
                rows.add(rcv.getChildAt(i));
            }
        }
        return rows;
    }

    /** The row that shows this text, or null. */
    private static View row(Activity activity, String shown) {
        for (View row : rows(activity)) {
            // Matches by substring and returns the first row in child order, so a short text can
            // match a row that shows a longer one.
            if (shown(row).contains(shown)) {
                return row;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under view, one a line. */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        shown(view, out);
        return out.toString();
    }

    private static void shown(View view, StringBuilder out) {
        // Any view that is not VISIBLE is skipped together with all its children, even children
        // that are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line. Buttons and EditTexts are TextViews, so their texts are
        // included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
