/*
 * Exercises the quotation tab through Robolectric, starting from sign-in: each test signs in a
 * different number through Backend, takes QuotationFragment by its tag from MainActivity, waits
 * with Backend.await for the inquiry list to load, and then drives rows, filters and dialogs.
 * Server state is read back with Backend.call and Backend.total, and where a test needs data it
 * does not enter through the screen, it is written directly with Backend.call. The share test puts
 * a recording proxy into the fragment's private api field; the proxy keeps each sendReq request
 * and forwards every call to the original IWXAPI, so the SDK still checks and receives it.
 */
package com.calterio.shipping;

import static com.calterio.shipping.Screens.items;
import static com.calterio.shipping.Screens.pick;
import static com.calterio.shipping.Screens.pullToRefresh;
import static com.calterio.shipping.Screens.row;
import static com.calterio.shipping.Screens.scrollToEnd;
import static com.calterio.shipping.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calterio.shipping.model.bean.InquiryInfoBean;
import com.calterio.shipping.ui.dialog.QuoteDialog;
import com.calterio.shipping.ui.dialog.ShareDialog;
import com.calterio.shipping.ui.login.activity.UserAuditActivity;
import com.calterio.shipping.ui.quotation.activity.QuoteRecordListActivity;
import com.calterio.shipping.ui.quotation.fragment.QuotationFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

/**
 * The quotation tab: browsing inquiries (paging, filters, sort), quoting on one, the quote
 * records and sharing to a WeChat mini program, driven from sign-in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotationTest {

    // ---- jobs ----

    /** Job 1: the tab lists the newest inquiries, load-more appends page 2, pull-to-refresh starts over. */
    @Test
    public void browsesInquiriesWithRefreshAndLoadMore() {
        QuotationFragment tab = quotationTab(Backend.signIn("13600000001", true));
        RecyclerView rcv = tab.getView().findViewById(R.id.rcv_content);
        // The tab starts loading by itself, and a full first page is 20 rows.
        Backend.await(() -> count(rcv) == 20);
        View first = row(rcv, 0);
        // Row 0 is the newest inquiry, XJ202406030002.
        assertEquals("询价单号：XJ202406030002", text(first, R.id.inquiryOrderNoTxt));
        assertEquals("南京港 → 武汉港", text(first, R.id.tvDeparturePortName) + " → " + text(first, R.id.tvDestinationPortName));
        assertEquals("碎石/5200吨", text(first, R.id.tvCargoName));
        assertEquals("散货船", text(first, R.id.tvVesselTypeName));

        scrollToEnd(rcv);
        // Reaching 22 means page 2 added two rows after the first 20.
        Backend.await(() -> count(rcv) == 22);
        pullToRefresh(tab.getView().findViewById(R.id.srl_content));
        // Dropping back to 20 shows the pull reloaded page 1 in place of the 22 rows.
        Backend.await(() -> count(rcv) == 20);
    }

    /** Job 2: a verified carrier fills the quote dialog and the server holds the quote. */
    @Test
    public void verifiedUserQuotesOnAnInquiry() {
        QuotationFragment tab = quotationTab(Backend.signIn("13600000002", true));
        RecyclerView rcv = tab.getView().findViewById(R.id.rcv_content);
        Backend.await(() -> count(rcv) > 0);
        // Item 0 is read from the adapter because openQuoteDialog opens the dialog on row 0, the
        // same inquiry.
        InquiryInfoBean inquiry = Screens.<InquiryInfoBean>items(rcv).get(0);
        View form = openQuoteDialog(tab, rcv).getView();
        assertEquals("询价单号：" + inquiry.getInquiryOrderNo(), text(form, R.id.tv_quote_inquiry_no));
        ((EditText) form.findViewById(R.id.et_quote_price)).setText("88.8");
        ((EditText) form.findViewById(R.id.et_quote_amount)).setText("5000");
        form.findViewById(R.id.btn_quote_confirm).performClick();
        Backend.await(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()));
        // pageSize=1 returns only the newest quote; the check matches a JSON fragment, so it
        // depends on the server writing inquiryId, price and quantity in that order and form.
        String newest = Backend.call("GET", "ship/quote/list?pageNum=1&pageSize=1");
        assertTrue(newest, newest.contains("\"inquiryId\":" + inquiry.getId() + ",\"price\":88.8,\"quantity\":5000"));
    }

    /** Job 2, unverified: quoting shows the real-name prompt instead of the form, and it leads to the audit screen. */
    @Test
    public void unverifiedUserIsSentToTheAuditPrompt() {
        Activity audit = Backend.signIn("13600000003", false);
        audit.findViewById(R.id.tv_right).performClick(); // skip verification for now
        Activity main = Backend.open(shadowOf(audit).getNextStartedActivity());
        // The main screen raises its own real-name prompt on start, and it has to be dismissed
        // before the tab can be used.
        Dialog mainPrompt = latestPrompt();
        mainPrompt.findViewById(R.id.btn_alert_cancel).performClick();
        QuotationFragment tab = quotationTab(main);
        RecyclerView rcv = tab.getView().findViewById(R.id.rcv_content);
        Backend.await(() -> count(rcv) > 0);

        row(rcv, 0).findViewById(R.id.btnQuoteReply).performClick();
        ShadowLooper.idleMainLooper();
        // latestPrompt scans back to the newest app AlertDialog, so other dialogs shown meanwhile
        // are skipped.
        Dialog prompt = latestPrompt();
        assertNotSame(mainPrompt, prompt);
        assertTrue(prompt.isShowing());
        assertEquals("您需要先通过实名认证，是否立即认证？", text(prompt.getWindow().getDecorView(), R.id.tv_alert_message));
        // No QuoteDialog fragment was added, so the form is withheld entirely rather than shown
        // behind the prompt.
        assertNull(tab.getChildFragmentManager().findFragmentByTag("QuoteDialog"));
        prompt.findViewById(R.id.btn_alert_sure).performClick();
        assertEquals(UserAuditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prompt.isShowing());
    }

    /** Job 3: the quote records screen, opened from the tab, shows the carrier's quotes newest first. */
    @Test
    public void listsQuoteRecords() {
        Activity main = Backend.signIn("13600000004", true);
        // the quote itself is set up directly: quoting through the form is verifiedUserQuotesOnAnInquiry
        Backend.call("POST", "ship/quote/reply", "{\"inquiryId\":3,\"price\":66.6,\"quantity\":1200}");
        // This user's quote on inquiry 3 is already on the server before the records screen is
        // opened.
        quotationTab(main).getView().findViewById(R.id.tvQuoteRecord).performClick();
        Activity records = Backend.open(shadowOf(main).getNextStartedActivity());
        assertTrue(records instanceof QuoteRecordListActivity);
        assertEquals("报价记录", text(records.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView rcv = records.findViewById(R.id.rcv_content);
        Backend.await(() -> count(rcv) > 0);
        View first = row(rcv, 0);
        // The row shows inquiry 3's order number, so records resolve inquiryId to its inquiry.
        assertEquals("询价单号：XJ202406020001", text(first, R.id.inquiryOrderNoTxt));
        // Price 66.6 is shown as ¥66.6/吨.
        assertEquals("¥66.6/吨", text(first, R.id.tvPrice));
        assertEquals("等待确认", text(first, R.id.tvStatus));
        assertEquals("武汉港", text(first, R.id.tvDeparturePortName));

        // a second user on the same phone sees none of the first user's quotes
        Activity other = Backend.signIn("13600000008", true);
        // A second sign-in in the same run must start from empty records, so the records list is
        // tied to the signed-in user.
        quotationTab(other).getView().findViewById(R.id.tvQuoteRecord).performClick();
        Activity none = Backend.open(shadowOf(other).getNextStartedActivity());
        // Success is only the no-data layout becoming visible.
        Backend.await(() -> none.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
    }

    /** Job 4: sharing builds a valid mini-program request and hands it to the WeChat SDK's IWXAPI. */
    @Test
    public void sharesAnInquiryToTheWeChatMiniProgram() throws Exception {
        QuotationFragment tab = quotationTab(Backend.signIn("13600000005", true));
        RecyclerView rcv = tab.getView().findViewById(R.id.rcv_content);
        Backend.await(() -> count(rcv) > 0);
        // The recorder must be in place before the share tap, or the request would go straight to
        // the SDK unrecorded.
        List<BaseReq> sent = recordWeChatRequests(tab);

        row(rcv, 0).findViewById(R.id.ibtnShare).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        sheet.findViewById(R.id.tv_share_wechat).performClick();
        // Choosing WeChat closes the share sheet.
        assertFalse(sheet.isShowing());

        // A single tap must send exactly one request.
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // checkArgs applies the SDK's own field checks, such as lengths and required parts, to the
        // request.
        assertTrue("the SDK accepts the request", req.checkArgs());
        assertEquals("运单报价", req.message.title);
        WXMiniProgramObject mini = (WXMiniProgramObject) req.message.mediaObject;
        assertEquals("pages/inquiry/list/index", mini.path);
        // A mini-program message needs a thumbnail, so the bytes must be non-empty.
        assertTrue(req.message.thumbData.length > 0);
    }

    // ---- rules ----

    /** Sort and filters reach the inquiry query and build on each other; no match shows the empty page. */
    @Test
    public void filtersAndSortReachTheQuery() {
        QuotationFragment tab = quotationTab(Backend.signIn("13600000006", true));
        View root = tab.getView();
        RecyclerView rcv = root.findViewById(R.id.rcv_content);
        Backend.await(() -> count(rcv) == 20);
        ImageView sortIcon = root.findViewById(R.id.ivColumnSort);

        // The first tap on the column sorts descending; the wait checks the order of every loaded
        // row, not just the top one.
        root.findViewById(R.id.rlOrderByColumnView).performClick(); // first tap: descending
        Backend.await(() -> sorted(items(rcv), InquiryInfoBean::getPlanVolume, -1));
        // 5200 heads the descending list.
        assertEquals(5200, Screens.<InquiryInfoBean>items(rcv).get(0).getPlanVolume(), 0);
        // The sort icon is matched by the resource it was created from.
        assertEquals(R.mipmap.icon_sort_desc, shadowOf(sortIcon.getDrawable()).getCreatedFromResId());
        // Flushes pending main-thread work from the first sort before the second tap.
        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.rlOrderByColumnView).performClick();
        // A second tap flips the order to ascending.
        Backend.await(() -> sorted(items(rcv), InquiryInfoBean::getPlanVolume, 1));
        assertEquals(R.mipmap.icon_sort_asc, shadowOf(sortIcon.getDrawable()).getCreatedFromResId());

        pick(root, R.id.rlVesselTypeFilter, "散货船");
        Backend.await(() -> all(rcv, b -> b.getVesselType().equals("散货船")));
        assertEquals("散货船", text(root, R.id.tvVesselType));
        // The filter keeps the ascending sort, so sort and filters combine in one query.
        assertTrue(sorted(items(rcv), InquiryInfoBean::getPlanVolume, 1));
        pick(root, R.id.rlDeparturePortFilter, "南京港");
        // Each filter narrows the previous one, so both conditions must hold on every row.
        Backend.await(() -> all(rcv, b -> b.getDeparturePort().equals("南京港") && b.getVesselType().equals("散货船")));
        assertEquals("南京港", text(root, R.id.tvDeparturePort));

        // The three filters together match nothing, which must produce the empty page.
        pick(root, R.id.rlDestinationPortFilter, "岳阳港"); // nothing from 南京港 to 岳阳港 by 散货船
        Backend.await(() -> root.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        // The empty page hides the list instead of showing it with no rows.
        assertEquals(View.GONE, rcv.getVisibility());
        // Picking "" clears a filter, and its label goes back to its placeholder text.
        pick(root, R.id.rlDestinationPortFilter, "");
        Backend.await(() -> rcv.getVisibility() == View.VISIBLE && count(rcv) > 0);
        assertEquals("目的港", text(root, R.id.tvDestinationPort));
        pick(root, R.id.rlVesselTypeFilter, "");
        // Clearing the vessel type must bring other types back, so not every row is 散货船.
        Backend.await(() -> !all(rcv, b -> b.getVesselType().equals("散货船")));
        assertEquals("船型", text(root, R.id.tvVesselType));
        // The departure filter survives clearing the other two.
        assertTrue(all(rcv, b -> b.getDeparturePort().equals("南京港")));
    }

    /** The quote form refuses empty fields and a lone ".", and a price the server refuses is reported, with no quote stored. */
    @Test
    public void incompleteOrRefusedQuoteIsNotStored() {
        QuotationFragment tab = quotationTab(Backend.signIn("13600000007", true));
        RecyclerView rcv = tab.getView().findViewById(R.id.rcv_content);
        Backend.await(() -> count(rcv) > 0);
        // Counts the stored quotes up front, so the final check can show nothing was added.
        int before = Backend.total("ship/quote/list");
        QuoteDialog dialog = openQuoteDialog(tab, rcv);
        View form = dialog.getView();

        // With both fields empty, the price is checked first.
        form.findViewById(R.id.btn_quote_confirm).performClick();
        assertEquals("请输入报价单价", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_quote_price)).setText("0");
        form.findViewById(R.id.btn_quote_confirm).performClick();
        assertEquals("请输入承运数量", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_quote_amount)).setText("100");
        ((EditText) form.findViewById(R.id.et_quote_price)).setText(".");
        form.findViewById(R.id.btn_quote_confirm).performClick();
        assertEquals("请输入报价单价", ShadowToast.getTextOfLatestToast());
        // A refused form keeps the dialog open.
        assertTrue(dialog.getDialog().isShowing());

        ((EditText) form.findViewById(R.id.et_quote_price)).setText("0");
        // With price 0 both local checks pass, so the request goes out and the server's refusal
        // text comes back as the toast.
        form.findViewById(R.id.btn_quote_confirm).performClick();
        Backend.await(() -> "请输入报价".equals(ShadowToast.getTextOfLatestToast()));
        // The unchanged total shows the refused quote was not stored.
        assertEquals(before, Backend.total("ship/quote/list"));
    }

    // ---- helpers ----

    private static QuotationFragment quotationTab(Activity main) {
        // The lookup only succeeds once the tab is added under its tag, which must already be true
        // right after sign-in.
        Fragment tab = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("QuotationFragment");
        assertNotNull("the quotation tab shows first", tab);
        return (QuotationFragment) tab;
    }

    private static int count(RecyclerView rcv) {
        return rcv.getAdapter().getItemCount();
    }

    private static boolean all(RecyclerView rcv, Predicate<InquiryInfoBean> test) {
        List<InquiryInfoBean> rows = items(rcv);
        // An empty list returns false, so a wait using it cannot pass before any rows have loaded.
        return !rows.isEmpty() && rows.stream().allMatch(test);
    }

    private static <T> boolean sorted(List<T> rows, ToDoubleFunction<T> key, int direction) {
        for (int i = 1; i < rows.size(); i++) {
            // direction is 1 for ascending and -1 for descending; a pair counts as out of order
            // when the compare result times direction is positive, e.g. 4480 then 5200 descending
            // gives -1 × -1 = 1.
            if (Double.compare(key.applyAsDouble(rows.get(i - 1)), key.applyAsDouble(rows.get(i))) * direction > 0) {
                return false;
            }
        }
        // Zero or one row returns false, since a list that short cannot show that any ordering was
        // applied.
        return rows.size() > 1;
    }

    /** The app's AlertDialog (the real-name prompt) shown last. */
    private static Dialog latestPrompt() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog back to the oldest and stops at the first app
        // AlertDialog.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof com.calterio.shipping.ui.dialog.AlertDialog) {
                return shown.get(i);
            }
        }
        // Fails the test when no app AlertDialog has been shown.
        throw new AssertionError("no prompt shown");
    }

    private static QuoteDialog openQuoteDialog(QuotationFragment tab, RecyclerView rcv) {
        // The dialog opens for row 0, and the idle lets the fragment transaction add it before it
        // is looked up by tag.
        row(rcv, 0).findViewById(R.id.btnQuoteReply).performClick();
        ShadowLooper.idleMainLooper();
        QuoteDialog dialog = (QuoteDialog) tab.getChildFragmentManager().findFragmentByTag("QuoteDialog");
        assertNotNull("the quote dialog shows", dialog);
        return dialog;
    }

    /** Puts a recorder in front of the tab's IWXAPI: each request is kept, then handed on to the SDK. */
    private static List<BaseReq> recordWeChatRequests(QuotationFragment tab) throws Exception {
        // The SDK handle is the fragment's private field api, reached through reflection.
        Field field = QuotationFragment.class.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(tab);
        assertNotNull(sdk);
        List<BaseReq> sent = new ArrayList<>();
        // The proxy implements only IWXAPI; sendReq's request is kept in sent before every call,
        // sendReq included, is passed on to the original object.
        field.set(tab, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
            }
            return method.invoke(sdk, args);
        }));
        return sent;
    }
}
