/*
 * Declares the client's REST endpoints as a Retrofit service interface: Retrofit generates the
 * implementation at runtime, and each method maps to one relative path under a common base. Every
 * method returns an RxJava Flowable of StrategyHttpResponse wrapping the payload type: Void,
 * Integer, String, a bean or a list of beans. Reads use GET with @Query or @QueryMap parameters,
 * and most writes POST a Map that the Retrofit instance's converter serializes as the body. A few
 * break that pattern: login POSTs its fields as query parameters, the two deletes use GET, and
 * uploadImage sends multipart parts.
 */
package com.calterio.shipping.http.api;

import com.calterio.shipping.http.response.StrategyHttpResponse;
import com.calterio.shipping.model.bean.AboutInfoBean;
import com.calterio.shipping.model.bean.AgreementInfoBean;
import com.calterio.shipping.model.bean.AppointmentInfoBean;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.BankInfoBean;
import com.calterio.shipping.model.bean.CaptainInfoBean;
import com.calterio.shipping.model.bean.CreditDetailInfoBean;
import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.model.bean.DemandInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.IdCardOCRBean;
import com.calterio.shipping.model.bean.InquiryInfoBean;
import com.calterio.shipping.model.bean.LevelInfoBean;
import com.calterio.shipping.model.bean.LevelRuleInfoBean;
import com.calterio.shipping.model.bean.NoticeInfoBean;
import com.calterio.shipping.model.bean.PortInfoBean;
import com.calterio.shipping.model.bean.QuoteInfoBean;
import com.calterio.shipping.model.bean.ReportInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.UserInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface StrategyApis {

    /**
     * Ends with a slash, which Retrofit requires of a base URL. When this is the base, relative
     * paths resolve under its api segment, so ship/quote/list becomes api/ship/quote/list on this
     * host. A path starting with a slash would drop the api segment, and both the ship/ and
     * client/ groups depend on sharing this one prefix.
     */
    String HOST = "https://api.shipping-service.example/api/";

    /**
     * 登录
     *
     * @param phone    手机号
     * @param validCode 验证码
     */
    @POST("ship/user/app/login")
    Flowable<StrategyHttpResponse<UserInfoBean>> login(@Query("phone") String phone, @Query("validCode") String validCode);

    /**
     * 提交认证信息
     */
    @POST("ship/user/authentication")
    Flowable<StrategyHttpResponse<UserInfoBean>> submitAuthentication(@Body Map<String, Object> body);

    /**
     * 询价列表
     *
     * @param queryParams
     */
    @GET("ship/inquiry/list")
    Flowable<StrategyHttpResponse<List<InquiryInfoBean>>> queryInquiryList(@QueryMap Map<String, Object> queryParams);

    /**
     * 抢单任务 -- 列表
     *
     * @param pageNum    当前页
     * @param pageSize 每页显示的记录数
     */
    @GET("ship/quote/list")
    Flowable<StrategyHttpResponse<List<QuoteInfoBean>>> queryQuoteList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 抢单任务 -- 提交报价
     *
     * @param body 抢单参数
     */
    @POST("ship/quote/reply")
    Flowable<StrategyHttpResponse<Void>> submitQuoteInfo(@Body Map<String, Object> body);

    /**
     * 运单任务列表
     *
     * @param pageNum    当前页
     * @param pageSize 每页显示的记录数
     * @param status     运单状态
     */
    @GET("ship/waybill/list")
    Flowable<StrategyHttpResponse<List<WaybillInfoBean>>> queryWaybillList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("status") int status);

    /**
     * 运单签收
     *
     * @param body 签收参数
     */
    @POST("ship/waybill/sign")
    Flowable<StrategyHttpResponse<Integer>> waybillSign(@Body Map<String, Object> body);

    /**
     * 提交装货检验数据
     * @param body
     */
    @POST("ship/waybill/loading/inspect")
    Flowable<StrategyHttpResponse<Void>> waybillLoading(@Body Map<String, Object> body);

    /**
     * 提交卸货检验数据
     * @param body
     */
    @POST("ship/waybill/unloading/inspect")
    Flowable<StrategyHttpResponse<Void>> waybillUnloading(@Body Map<String, Object> body);
    /**
     * 提交报警
     * @param body
     */
    @POST("ship/waybill/abnormal")
    Flowable<StrategyHttpResponse<Integer>> waybillAbnormal(@Body Map<String, Object> body);

    /**
     * 业务咨询 -- 提交
     * @param body
     */
    @POST("ship/demand/add")
    Flowable<StrategyHttpResponse<Integer>> addDemand(@Body Map<String, Object> body);

    /**
     * 业务咨询 -- 列表
     */
    @GET("ship/demand/list")
    Flowable<StrategyHttpResponse<List<DemandInfoBean>>> queryDemandList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    /**
     * 运单任务 -- 详情
     * @param waybillId
     */
    @GET("ship/waybill/detail")
    Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(@Query("waybillId")int waybillId);
    /**
     * 运单任务 -- 装卸货检验单
     * @param waybillId
     */
    @GET("ship/waybill/inspect/data")
    Flowable<StrategyHttpResponse<WaybillInfoBean>> queryInspectData(@Query("waybillId")int waybillId);

    /**
     * 上报船位 -- 提交报位
     * @param body
     */
    @POST("ship/waybill/report")
    Flowable<StrategyHttpResponse<Integer>> waybillReport(@Body Map<String, Object> body);

    /**
     * 上报船位 -- 上报港口
     */
    @GET("ship/vessel/port/list")
    Flowable<StrategyHttpResponse<List<PortInfoBean>>> queryPortList();

    /**
     * 船位上报列表
     */
    @GET("ship/waybill/report/list")
    Flowable<StrategyHttpResponse<List<ReportInfoBean>>> reportList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 上报船位  --  详情
     * @param id
     */
    @GET("ship/waybill/report/detail")
    Flowable<StrategyHttpResponse<ReportInfoBean>> getReportDetail(@Query("id") int id);

    /**
     * 消息 -- 获取消息列表
     */
    @GET("ship/notice/category/list")
    Flowable<StrategyHttpResponse<List<NoticeInfoBean>>> queryNoticeList();
    /**
     * 消息 -- 根据消息分类获取消息列表
     */
    @GET("ship/notice/list")
    Flowable<StrategyHttpResponse<List<NoticeInfoBean>>> queryNoticeByCategory(@QueryMap Map<String, Object> queryParams);

    /**
     * 关于我们
     */
    @GET("ship/user/get/about")
    Flowable<StrategyHttpResponse<AboutInfoBean>> getAbout();

    /**
     * 获取银行卡列表
     */
    @GET("ship/user/bank/list")
    Flowable<StrategyHttpResponse<List<BankInfoBean>>> queryBankList();

    /**
     * 新增银行卡
     */
    @POST("ship/user/bank/add")
    Flowable<StrategyHttpResponse<Void>> addBankInfo(@Body Map<String, Object> body);

    /**
     * 编辑银行卡
     * @param body
     */
    @POST("ship/user/bank/edit")
    Flowable<StrategyHttpResponse<Void>> editBankInfo(@Body Map<String, Object> body);
    /**
     * 获取银行卡详情
     * @param id
     */
    @GET("ship/user/bank/detail")
    Flowable<StrategyHttpResponse<BankInfoBean>> getBankDetail(@Query("id") Long id);
    /**
     * 设置默认银行卡
     */
    @POST("ship/user/bank/default")
    Flowable<StrategyHttpResponse<Void>> setBankDefault(@Body Map<String, Object> body);

    /**
     * 船只 -- 船只列表
     */
    @GET("ship/vessel/list")
    Flowable<StrategyHttpResponse<List<VesselInfoBean>>> queryVesselList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    /**
     * 船只 -- 添加船只
     */
    @POST("ship/vessel/add")
    Flowable<StrategyHttpResponse<Void>> addVesselInfo(@Body Map<String, Object> body);

    /**
     * 船只 -- 编辑船只
     */
    @POST("ship/vessel/edit")
    Flowable<StrategyHttpResponse<Void>> editVesselInfo(@Body Map<String, Object> body);

    /**
     * 船只 -- 删除船只
     */
    @GET("ship/vessel/del")
    Flowable<StrategyHttpResponse<Void>> deleteVessel(@Query("shippingId")int shippingId);
    /**
     * 船只 -- 船只详情
     */
    @GET("ship/vessel/detail")
    Flowable<StrategyHttpResponse<VesselInfoBean>> getVesselDetail(@Query("vesselId") int vesselId);

    /**
     * 获取船长/船员数据
     * @param position 船员职务
     */
    @GET("ship/vessel/captain/list")
    Flowable<StrategyHttpResponse<List<CaptainInfoBean>>> queryCaptainList(@Query("position") int position);

    /**
     * 船只 -- 船员列表
     */
    @GET("ship/crew/list")
    Flowable<StrategyHttpResponse<List<CrewInfoBean>>> queryCrewList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    /**
     * 船员 -- 添加船员
     *
     * @param body
     */
    @POST("ship/crew/add")
    Flowable<StrategyHttpResponse<Void>> addCrewInfo(@Body Map<String, Object> body);
    /**
     * 船员 -- 编辑船员
     *
     * @param body
     */
    @POST("ship/crew/edit")
    Flowable<StrategyHttpResponse<Void>> editCrewInfo(@Body Map<String, Object> body);
    /**
     * 船员 -- 删除船员
     *
     * @param id
     */
    @GET("ship/crew/del")
    Flowable<StrategyHttpResponse<Void>> deleteCrewInfo(@Query("id") int id);

    /**
     * 船员 -- 船员详情
     * @param id
     */
    @GET("ship/crew/detail")
    Flowable<StrategyHttpResponse<CrewInfoBean>> getCrewDetail(@Query("id") int id);
    /**
     * 航运信用 -- 获取等级
     */
    @GET("ship/credit/level")
    Flowable<StrategyHttpResponse<LevelInfoBean>> getCreditLevel();
    /**
     * 航运信用 -- 等级规则
     */
    @GET("ship/credit/rule/list")
    Flowable<StrategyHttpResponse<List<LevelRuleInfoBean>>> getCreditRule();
    /**
     * 航运信用记录
     * @param pageNum
     * @param pageSize
     */
    @GET("ship/credit/detail/list")
    Flowable<StrategyHttpResponse<List<CreditDetailInfoBean>>> queryCreditDetailList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 约车服务 -- 约车列表
     */
    @GET("ship/appointment/list")
    Flowable<StrategyHttpResponse<List<AppointmentInfoBean>>> queryAppointmentList(@QueryMap Map<String, Object> queryParams);
    /**
     * 约车服务 -- 添加约车
     * @param body
     */
    @POST("ship/appointment/add")
    Flowable<StrategyHttpResponse<Void>> addAppointmentInfo(@Body Map<String, Object> body);

    /**
     * 验证码登录 -- 获取验证码
     *
     * @param mobileNo
     */
    @GET("client/user/get/verification/code")
    Flowable<StrategyHttpResponse<String>> getValidateCode(@Query("mobileNo") String mobileNo);

    /**
     * 抢单  --  装货港口列表
     */
    @GET("ship/quote/port/list")
    Flowable<StrategyHttpResponse<List<PortInfoBean>>> queryQuotePortList();
    /**
     * 运单  --  提交上报
     */
    @POST("ship/waybill/vessel/report")
    Flowable<StrategyHttpResponse<Integer>> submitReport(@Body Map<String, Object> body);
    /**
     * 字典列表
     *
     * @param dictType
     */
    @GET("client/user/dict/type")
    Flowable<StrategyHttpResponse<List<DictInfoBean>>> queryDictList(@Query("dictType") String dictType);
    /**
     * 上传图片
     * @param partList
     */
    @Multipart
    @POST("client/user/common/upload")
    Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(@Part List<MultipartBody.Part> partList );

    /**
     * 身份证 -- 获取结果
     * @param body
     */
    @POST("client/user/ocr")
    Flowable<StrategyHttpResponse<IdCardOCRBean>> getUserOcr(@Body Map<String, Object> body);

    /**
     * 意见反馈 -- 提交
     * @param body
     */
    @POST("ship/user/feedback/add")
    Flowable<StrategyHttpResponse<Void>> submitFeedback(@Body Map<String, Object> body);
    /**
     * 附件列表
     */
    @GET("client/user/attachment/list")
    Flowable<StrategyHttpResponse<List<AttachmentInfoBean>>> getAttachmentList(@Query("attachmentId") String attachmentId);

    /**
     * 协议 -- 获取
     * @param agreementCode
     */
    @GET("client/user/get/agreement")
    Flowable<StrategyHttpResponse<AgreementInfoBean>> getAgreementInfo(@Query("agreementCode")String agreementCode);

}
