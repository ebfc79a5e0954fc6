/*
 * Lets the user book a service appointment for a vessel. Tapping a row opens one of three
 * choosers: a vessel picker fed by the presenter's vessel list, a day picker, or a service dialog.
 * Each choice is written into one shared AppointmentInfoBean created in initUI, and submit checks
 * the vessel and date before handing that bean to the presenter. A successful submit sets
 * RESULT_OK and closes the screen. A decorative banner shows the same image three times.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AppointmentInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.ServiceProjectsDialog;
import com.calterio.shipping.ui.mine.contract.AddAppointmentContract;
import com.calterio.shipping.ui.mine.presenter.AddAppointmentPresenter;
import com.calterio.shipping.util.DateUtil;
import com.calterio.shipping.util.ScreenUtil;
import com.calterio.shipping.util.SystemUtil;
import com.calterio.shipping.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：新增预约
 */

public class AddAppointmentActivity extends BaseActivity<AddAppointmentPresenter> implements AddAppointmentContract.View{

    /**
     * Plain launcher with no extras; the screen starts empty and fills its choices from user
     * input.
     */
    public static final void start(Context context){
        context.startActivity(new Intent(context,AddAppointmentActivity.class));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @BindView(R.id.tv_right)
    TextView toolbarRightTxt;
    @BindView(R.id.vesselIdTxt)
    TextView vesselIdTxt;
    @BindView(R.id.serviceTxt)
    TextView serviceTxt;
    @BindView(R.id.appointmentTimeTxt)
    TextView appointmentTimeTxt;
    @BindView(R.id.descriptionValue)
    EditText descriptionValue;

    @Override
    public void initUI() {
        super.initUI();
        setTitle("预约服务");
        toolbarRightTxt.setText("预约记录");
        // The bean must exist before any click handler runs, since every picker and the submit
        // button write into it.
        appointmentInfoBean = new AppointmentInfoBean();
        // Banner height keeps a 454:750 ratio to the value ScreenUtil returns; multiplying first
        // avoids losing precision, e.g. 1080 * 454 / 750 = 490320 / 750 = 653 after integer
        // division.
        banner.getLayoutParams().height = ScreenUtil.getScreen(this, 1)*454 / 750;

    }

    @OnClick(R.id.tv_right)
    public void onClickView(View view){
        // Only the toolbar's right text is bound here; it opens the appointment history list.
        switch (view.getId()){
            case R.id.tv_right :
                AppointmentListActivity.start(this);
                break;
        }
    }

    /**
     * vesselListData holds the beans and vesselListArray their names in the same order, so one
     * picker index selects from both.
     */
    private List<VesselInfoBean> vesselListData;
    private List<String> vesselListArray = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        // Requested as soon as the screen starts; the answer arrives in setVesselListData.
        mPresenter.queryVesselList();

        // Three copies of the same image with empty captions make up the banner pages.
        List<String> imgs = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        imgs.add(bannerImg);
        imgs.add(bannerImg);
        imgs.add(bannerImg);
        titles.add("");
        titles.add("");
        titles.add("");
        banner.setData(imgs, titles);
        banner.setAdapter(new BannerAdapter());

    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg("预约成功");
        // RESULT_OK tells the caller an appointment was created.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_appointment;
    }

    @Override
    public void setVesselListData(List<VesselInfoBean> data) {
        vesselListData = data;
        // Clearing before refilling keeps the name list the same size and order as data; data must
        // be non-null or the loop throws.
        vesselListArray.clear();
        for (VesselInfoBean vesselInfoBean : data){
            vesselListArray.add(vesselInfoBean.getVesselName());
        }
    }


    @OnClick({R.id.btnSubmit, R.id.rlAppointmentTimeInfo, R.id.rlVesselInfoView, R.id.rlServiceInfoView})
    public void onClick(View view) {
        // Hides the soft keyboard before any picker, dialog or submit step runs.
        SystemUtil.hideKeyboard(this);
        switch (view.getId()){
            case R.id.btnSubmit:
                String description = descriptionValue.getText().toString();
                // The description is copied in before validation, so it is kept even when the
                // submit is rejected.
                appointmentInfoBean.setDescription(description);
                // A vessel id of zero or less means no vessel has been picked yet.
                if(appointmentInfoBean.getVesselId()<=0){
                    ToastUtil.showMsg("请选择船舶");
                    return;
                }
                if(TextUtils.isEmpty(appointmentInfoBean.getAppointmentTime())){
                    ToastUtil.showMsg("请选择预约时间");
                    return;
                }
                mPresenter.submit(appointmentInfoBean);
                break;
            case R.id.rlAppointmentTimeInfo:
                // Built once and reused; the chosen date is stored as a day-only yyyy-MM-dd string
                // both on screen and in the bean.
                if (timePickerView == null) {
                    timePickerView = new TimePickerBuilder(this, (date, v) -> {
                        String time = DateUtil.formatDate(date,"yyyy-MM-dd");
                        appointmentTimeTxt.setText(time);
                        appointmentInfoBean.setAppointmentTime(time);
                    })
                            .setLabel("年", "月", "日", null, null, null)
                            .build();
                }
                timePickerView.show();
                break;
            case R.id.rlVesselInfoView:
                initVesselPickerView();
                break;
            case R.id.rlServiceInfoView:
                // The dialog and its listener are created on the first tap and reused afterwards.
                if (serviceDialog == null) {
                    serviceDialog = ServiceProjectsDialog.newInstance();
                    serviceDialog.setOnButtonClickListener(new ServiceProjectsDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick(boolean isOil, boolean isRepair, boolean isSewage, boolean isInsurance, boolean isCertificate) {
                            // Each selected service appends its label plus a comma. For example,
                            // with fuel and sewage selected the string becomes "加油申请,污水回收," and
                            // the trim below turns it into "加油申请,污水回收". With nothing selected the
                            // string stays empty and the trim is skipped.
                            String service = "";
                            if(isOil){
                                service = service+"加油申请,";
                            }
                            if(isRepair){
                                service = service+"维修预约,";
                            }
                            if(isSewage){
                                service = service+"污水回收,";
                            }
                            if(isInsurance){
                                service = service+"保险预约,";
                            }
                            if(isCertificate){
                                service = service+"证书培训,";
                            }
                            // 去掉末尾的逗号
                            if(!TextUtils.isEmpty(service)){
                                service = service.substring(0,service.length()-1);
                            }
                            serviceTxt.setText(service);
                            // Each service flag is sent as the string "1" when chosen and "0"
                            // otherwise, so every confirm overwrites all five.
                            appointmentInfoBean.setIsOilOrder(isOil?"1":"0");
                            appointmentInfoBean.setIsRepairOrder(isRepair?"1":"0");
                            appointmentInfoBean.setIsSewageOrder(isSewage?"1":"0");
                            appointmentInfoBean.setIsInsuranceOrder(isInsurance?"1":"0");
                            appointmentInfoBean.setIsCertificateOrder(isCertificate?"1":"0");
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                }
                serviceDialog.show(getSupportFragmentManager());
                break;
        }
    }

    private void initVesselPickerView(){
        // The picker is built and given its item list only on the first tap; later taps just show
        // it again.
        if(vesselNamePickerView==null){
            vesselNamePickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // Nothing to choose until the vessel list has arrived with at least one vessel.
                if (vesselListArray.isEmpty()) {
                    return;
                }
                // options1 is the chosen row, used as the index into both the name list and the
                // bean list.
                String vesselName =  vesselListArray.get(options1);
                vesselIdTxt.setText(vesselName);
                VesselInfoBean vesselInfoBean = vesselListData.get(options1);
                // The vessel id set here is what the submit check tests against zero.
                appointmentInfoBean.setVesselId(vesselInfoBean.getId());
            }).build();
            vesselNamePickerView.setPicker(vesselListArray);
        }
        vesselNamePickerView.show();
    }

    /**
     * These two pickers and serviceDialog start null and are created lazily by the click handlers.
     */
    private TimePickerView timePickerView;
    private OptionsPickerView vesselNamePickerView;
    ServiceProjectsDialog serviceDialog;
    AppointmentInfoBean appointmentInfoBean;


    @BindView(R.id.banner)
    BGABanner banner;
    /**
     * The same image address feeds all three banner pages.
     */
    String bannerImg = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.langyongship.com%2Fuploads%2Fimages%2F20210327%2F43afb3af4b2a89736953d3f88feaa942.jpg&refer=http%3A%2F%2Fwww.langyongship.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1639926227&t=806bbbe729fd368f7c8564b4f966ab47";
    /**
     * Binds each banner page by loading its string model into the page's ImageView with Glide.
     */
    private class BannerAdapter implements BGABanner.Adapter<ImageView, String> {

        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
            Glide.with(AddAppointmentActivity.this).load(model).into(itemView);
        }
    }
}
