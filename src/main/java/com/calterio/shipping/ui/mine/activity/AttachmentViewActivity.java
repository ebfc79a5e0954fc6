/*
 * Shows attachments as swipeable images with a name caption and a position counter.
 * initEventAndData reads the attachment list passed through start, joins the ids into one string
 * and asks the presenter for the attachment data. showAttachmentData then builds the URL list for
 * the pager and keeps the caption and counter in step with the selected page. Captions come from
 * the list received through the intent, matched by attachment id against the returned entries.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.adapter.MyImageAdapter;
import com.calterio.shipping.ui.mine.contract.AttachmentViewContract;
import com.calterio.shipping.ui.mine.presenter.AttachmentViewPresenter;
import com.previewlibrary.wight.PhotoViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 附件查看
 */
public class AttachmentViewActivity extends BaseActivity<AttachmentViewPresenter> implements AttachmentViewContract.View {
    /**
     * Extra key shared by start and initEventAndData.
     */
    public static String INTENT_DETAIL_KEY = "intent_detail_key";
    @BindView(R.id.mPhotoViewPager)
    PhotoViewPager mViewPager;
    @BindView(R.id.tvImageCount)
    TextView tvImageCount;
    @BindView(R.id.tvAttachmentName)
    TextView tvAttachmentName;

    private MyImageAdapter adapter;
    private List<String> Urls;
    private String attachmentIds = "";
    /**
     * Zero-based index of the page on screen; the counter shows this value plus one.
     */
    private int currentPosition = 0;
    private List<AttachmentInfoBean> attachmentInfoBeanList;

    public static void start(Context context, List<AttachmentInfoBean> attachmentInfoBeanList) {
        Intent intent = new Intent(context, AttachmentViewActivity.class);
        // The list must itself be Serializable, for example an ArrayList, for this cast to
        // succeed.
        intent.putExtra(INTENT_DETAIL_KEY, (Serializable) attachmentInfoBeanList);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("附件查看");
    }

    @Override
    protected void initEventAndData() {
        attachmentInfoBeanList = (List<AttachmentInfoBean>) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        if (!attachmentInfoBeanList.isEmpty()) {
            //拼接附件id列表，请求附件数据
            for (AttachmentInfoBean bean : attachmentInfoBeanList) {
                // Each id is followed by a comma, so ids 3 and 7 give "3,7,".
                attachmentIds += bean.getAttachmentId() + ",";
            }
            mPresenter.getAttachmentData(attachmentIds);
        }
    }

    @Override
    public void showAttachmentData(List<AttachmentInfoBean> infoBeanList) {
        //附件名称
        tvAttachmentName.setText(getAttachmentNameById(infoBeanList.get(currentPosition).getAttachmentId()));
        // Java adds currentPosition + 1 as numbers before joining the strings, so position 0 of 4
        // displays "1/4".
        tvImageCount.setText(currentPosition + 1 + "/" + infoBeanList.size());

        Urls = new ArrayList<>();
        for (AttachmentInfoBean bean : infoBeanList) {
            Urls.add(bean.getUrl());
        }

        adapter = new MyImageAdapter(Urls, this);
        mViewPager.setAdapter(adapter);

        //更新当前显示的页签
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;

                tvAttachmentName.setText(getAttachmentNameById(infoBeanList.get(position).getAttachmentId()));
                tvImageCount.setText(currentPosition + 1 + "/" + Urls.size());
            }
        });
    }

    /**
     * Searches the intent's list for the first matching id and returns an empty string when none
     * matches, which leaves the caption blank.
     */
    private String getAttachmentNameById(int attachmentId) {
        for (AttachmentInfoBean bean : attachmentInfoBeanList) {
            if (bean.getAttachmentId() == attachmentId) {
                return bean.getAttachmentName();
            }
        }
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_attachment_view;
    }
}
