/*
 * Builds the user profile screen. It sizes a spacer to the status bar height and fills name,
 * phone, level and audit status from the file_user_info preference file. It asks the presenter for
 * notices, which come back through showNoticeListData into a scrolling marquee and a single notify
 * row. Every clickable row goes to onItemClick, which opens the matching activity; five rows first
 * consult the presenter's checkAuditStatus and, when it returns false, show one reused prompt that
 * leads to the audit screen. The view fields are set by the binding class, so they hold views only
 * between binding and unbind.
 */
package com.calterio.shipping.ui.mine.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.NoticeInfoBean;
import com.calterio.shipping.ui.base.BaseFragment;
import com.calterio.shipping.ui.dialog.AlertDialog;
import com.calterio.shipping.ui.login.activity.UserAuditActivity;
import com.calterio.shipping.ui.mine.activity.AddAppointmentActivity;
import com.calterio.shipping.ui.mine.activity.AddDemandActivity;
import com.calterio.shipping.ui.mine.activity.BankListActivity;
import com.calterio.shipping.ui.mine.activity.CreditLevelActivity;
import com.calterio.shipping.ui.mine.activity.CrewListActivity;
import com.calterio.shipping.ui.mine.activity.NoticeCategoryListActivity;
import com.calterio.shipping.ui.mine.activity.SettingActivity;
import com.calterio.shipping.ui.mine.activity.VesselListActivity;
import com.calterio.shipping.ui.mine.contract.MineContract;
import com.calterio.shipping.ui.mine.presenter.MinePresenter;
import com.calterio.shipping.util.PreferenceUtils;
import com.calterio.shipping.util.StatusBarUtils;
import com.calterio.shipping.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的Fragment页面
 **/
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.v_fill)
    View vFill;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvMobileNo)
    TextView tvMobileNo;
    @BindView(R.id.userLevelTxt)
    TextView userLevelTxt;
    @BindView(R.id.userStatusTxt)
    TextView userStatusTxt;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.btnLoginOut)
    Button btnLogout;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView marqueeView;
    @BindView(R.id.llNotifyInfo)
    LinearLayout llNotifyInfo;
    @BindView(R.id.tvNotify)
    TextView tvNotify;

    /**
     * Backing list handed to the marquee factory; it is cleared and refilled on each
     * showNoticeListData call, so it holds only the latest response's non-empty titles.
     */
    private List<String> noticeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        // The spacer takes the status bar's height so the header content below it starts under the
        // system bar.
        ViewGroup.LayoutParams layoutParams = vFill.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vFill.setLayoutParams(layoutParams);
    }

    @Override
    protected void initEventAndData() {
        // The notice request is only started here and its result arrives later through
        // showNoticeListData, while updateUser fills the profile fields at once.
        mPresenter.queryNoticeList();
        updateUser();
    }

    /**
     * Reads each profile value from the file_user_info preference file, so the screen shows
     * whatever was last stored there.
     */
    private void updateUser() {
        tvUserName.setText(PreferenceUtils.getString("file_user_info", "user_info_nickname"));
        tvMobileNo.setText(PreferenceUtils.getString("file_user_info", "user_info_phone_number"));
        userLevelTxt.setText(PreferenceUtils.getString("file_user_info", "user_info_user_level"));
        int auditStatus = PreferenceUtils.getInt("file_user_info", "user_info_audit_status");
        // Only an audit status of exactly 0 shows the first label; every other stored value shows
        // the second.
        userStatusTxt.setText(auditStatus == 0 ? "已认证" : "未认证");
    }

    /**
     * One handler for all ten clickable ids, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tvShipManager, R.id.tvCrewManager, R.id.tvFindGoods, R.id.tvReservationService, R.id.tvCreditRating, R.id.tvContactService, R.id.tvSetting, R.id.btnLoginOut, R.id.llNotifyInfo, R.id.llBankCardList})
    public void onItemClick(View view) {
        switch (view.getId()) {
            // The first five cases share one gate: if checkAuditStatus returns false, the prompt
            // is shown and the method returns before any activity starts.
            case R.id.tvShipManager:
                if (!mPresenter.checkAuditStatus()) {
                    showDialog();
                    return;
                }
                VesselListActivity.start(getActivity());
                break;
            case R.id.tvCrewManager:
                if (!mPresenter.checkAuditStatus()) {
                    showDialog();
                    return;
                }
                CrewListActivity.start(getActivity());
                break;
            case R.id.tvFindGoods:
                if (!mPresenter.checkAuditStatus()) {
                    showDialog();
                    return;
                }
                //需求发布
                AddDemandActivity.start(getActivity());
                break;
            case R.id.tvReservationService:
                if (!mPresenter.checkAuditStatus()) {
                    showDialog();
                    return;
                }
                //预约服务
                AddAppointmentActivity.start(getActivity());
                break;
            case R.id.tvCreditRating:
                if (!mPresenter.checkAuditStatus()) {
                    showDialog();
                    return;
                }
                CreditLevelActivity.start(getActivity());
                break;
            case R.id.tvContactService:
                break;
            // Bank cards, settings and notices open without the audit check.
            case R.id.llBankCardList:
                BankListActivity.start(getActivity());
                break;
            case R.id.tvSetting:
                SettingActivity.start(getActivity());
                break;
            case R.id.llNotifyInfo:
                NoticeCategoryListActivity.start(getActivity());
                break;
            case R.id.btnLoginOut:
                // Unlike the audit prompt, this dialog is built anew on every tap; confirming
                // calls UserInfoUtil.doLogIn and then finishes the host activity, which takes this
                // fragment with it.
                AlertDialog dialog = new AlertDialog(getActivity());
                dialog.setTextView("确定退出？");
                // Touching outside does not close it, so the user must choose one of the two
                // buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setSureButton("退出", (d, which) -> {
                    UserInfoUtil.doLogIn();
                    this.getActivity().finish();
                    d.dismiss();
                });
                dialog.setCancelButton("取消", (d, which) -> {
                    d.dismiss();
                });
                dialog.dismiss();
                dialog.show();
                break;
        }

    }

    /**
     * Created on the first failed audit check and reused afterwards, so its text and button
     * handlers are set once.
     */
    private AlertDialog auditDialog;

    private void showDialog() {
        if (auditDialog == null) {
            auditDialog = new AlertDialog(getActivity());
            auditDialog.setTextView("您需要先通过实名认证，是否立即认证？");
            auditDialog.setCanceledOnTouchOutside(false);
            auditDialog.setSureButton("立即认证", (d, which) -> {
                // Opens the audit screen from the host activity and closes the prompt; the
                // fragment itself stays on screen.
                UserAuditActivity.start(getActivity());
                d.dismiss();
            });
            auditDialog.setCancelButton("暂不认证", (d, which) -> {
                d.dismiss();
            });
        }
        auditDialog.dismiss();
        auditDialog.show();
    }

    @Override
    public void showNoticeListData(List<NoticeInfoBean> noticeList) {
        // A new factory is built for each response and replaces the marquee's previous data.
        SimpleMF<String> marqueeFactory = new SimpleMF<>(getActivity());
        this.noticeList.clear();
        // Keeps the first non-empty title. For example, titles null, "", "A", "B" give "A". If no
        // title is non-empty, firstTitle stays "" and the notify row keeps its current visibility and
        // text.
        String firstTitle = "";
        for (NoticeInfoBean notice : noticeList) {
            if (!TextUtils.isEmpty(firstTitle)) {
                break;
            }
            firstTitle = notice.getTitle();
        }
        // Every non-empty title scrolls in the marquee.
        for (NoticeInfoBean notice : noticeList) {
            if (!TextUtils.isEmpty(notice.getTitle())) {
                this.noticeList.add(notice.getTitle());
            }
        }
        if (!TextUtils.isEmpty(firstTitle)) {
            llNotifyInfo.setVisibility(View.VISIBLE);
            tvNotify.setText(firstTitle);
        }
        // An empty title list is still handed over and flipping still starts.
        marqueeFactory.setData(this.noticeList);
        marqueeView.setMarqueeFactory(marqueeFactory);
        marqueeView.startFlipping();
    }

    /**
     * Adds nothing beyond the base class's onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
