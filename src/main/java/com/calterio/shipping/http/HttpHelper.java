/*
 * Declares the network operations as an interface with no bodies. Each method returns an RxJava
 * Flowable that emits a StrategyHttpResponse envelope typed by its payload: a bean, a list of
 * beans, an Integer, a String, or Void when no payload is declared. Requests are described either
 * by fixed arguments, some tagged with Retrofit @Query keys, or by a Map of field names to values,
 * some tagged @QueryMap. The signatures do not fix which keys those maps must hold.
 */
package com.calterio.shipping.http;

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

import java.io.File;
import java.util.List;
import java.util.Map;

import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HttpHelper {

    /**
     * 登录
     *
     * @param phone    用户名 (mobile)
     * @param password 密码
     */
    Flowable<StrategyHttpResponse<UserInfoBean>> login(String phone, String password);

    /**
     * Takes only the phone number and yields a String payload rather than a bean.
     */
    Flowable<StrategyHttpResponse<String>> getValidateCode(String phone);

    /**
     * @param url    url
     * @param fields 表单
     */
    Flowable<StrategyHttpResponse<Object>> fetchObjectData(String url, Map<String, Object> fields);


    Flowable<StrategyHttpResponse<Void>> addVesselInfo(@QueryMap Map<String, Object> map);

    /**
     * Paging comes as two int arguments under the query keys pageNum and pageSize. The payload is
     * a plain List, with no total count in the signature.
     */
    Flowable<StrategyHttpResponse<List<VesselInfoBean>>> queryVesselList(@Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize);

    Flowable<StrategyHttpResponse<Void>> editVesselInfo(@QueryMap Map<String, Object> map);

    /**
     * This map-based write, like waybillReport, yields an Integer payload instead of Void.
     */
    Flowable<StrategyHttpResponse<Integer>> waybillAbnormal(@QueryMap Map<String, Object> map);

    /**
     * Filters by a single dictType string and takes no paging arguments.
     */
    Flowable<StrategyHttpResponse<List<DictInfoBean>>> queryDictList(String dictType);

    Flowable<StrategyHttpResponse<Integer>> waybillReport(@QueryMap Map<String, Object> map);

    Flowable<StrategyHttpResponse<List<PortInfoBean>>> queryPortList();

    Flowable<StrategyHttpResponse<Void>> waybillLoading(@QueryMap Map<String, Object> map);

    Flowable<StrategyHttpResponse<Void>> waybillUnloading(@QueryMap Map<String, Object> map);

    Flowable<StrategyHttpResponse<List<ReportInfoBean>>> reportList(int pageNum, int pageSize);

    /**
     * The int argument is sent under the query key id.
     */
    Flowable<StrategyHttpResponse<ReportInfoBean>> getReportDetail(@Query("id") int reportId);

    Flowable<StrategyHttpResponse<Integer>> submitReport(Map<String, Object> map);

    /**
     * The only method that takes a File; attachmentType is a plain String beside it, and the
     * payload is a single UploadImageBean.
     */
    Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(File file, String attachmentType);

    /**
     * Adds a third int filter under the query key status to the pageNum and pageSize pair.
     */
    Flowable<StrategyHttpResponse<List<WaybillInfoBean>>> queryWaybillList(@Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("status") int status);

    /**
     * attachmentId is a String here, while the other ids in this interface are int or Long.
     */
    Flowable<StrategyHttpResponse<List<AttachmentInfoBean>>> getAttachmentList(String attachmentId);

    /**
     * The int argument goes under the query key shippingId.
     */
    Flowable<StrategyHttpResponse<Void>> deleteVessel(@Query("shippingId") int shippingId);

    Flowable<StrategyHttpResponse<List<NoticeInfoBean>>> queryNoticeList();

    Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(@Query("id") int waybillId);

    /**
     * The int argument goes under the query key vesselId.
     */
    Flowable<StrategyHttpResponse<VesselInfoBean>> getVesselDetail(@Query("vesselId") int vesselId);

    Flowable<StrategyHttpResponse<IdCardOCRBean>> getUserOcr(Map<String, Object> map);

    Flowable<StrategyHttpResponse<UserInfoBean>> submitAuthentication(Map<String, Object> map);

    Flowable<StrategyHttpResponse<Void>> addBankInfo(Map<String, Object> map);

    Flowable<StrategyHttpResponse<Void>> submitFeedback(Map<String, Object> map);

    Flowable<StrategyHttpResponse<List<BankInfoBean>>> queryBankList();

    /**
     * The only id passed as a boxed Long, so the signature also accepts null.
     */
    Flowable<StrategyHttpResponse<BankInfoBean>> getBankDetail(Long id);

    Flowable<StrategyHttpResponse<Void>> setBankDefault(Map<String, Object> map);

    Flowable<StrategyHttpResponse<Void>> addCrewInfo(@QueryMap Map<String, Object> map);

    Flowable<StrategyHttpResponse<List<CrewInfoBean>>> queryCrewList(@Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize);

    /**
     * Uses the query key id with an int argument, the same as deleteCrewInfo.
     */
    Flowable<StrategyHttpResponse<CrewInfoBean>> getCrewDetail(@Query("id") int id);

    Flowable<StrategyHttpResponse<Void>> deleteCrewInfo(@Query("id") int id);

    Flowable<StrategyHttpResponse<Void>> editCrewInfo(@QueryMap Map<String, Object> map);

    Flowable<StrategyHttpResponse<Void>> editBankInfo(Map<String, Object> map);

    Flowable<StrategyHttpResponse<AboutInfoBean>> getAbout();

    Flowable<StrategyHttpResponse<LevelInfoBean>> getCreditLevel();

    Flowable<StrategyHttpResponse<List<LevelRuleInfoBean>>> getCreditRule();

    Flowable<StrategyHttpResponse<List<CreditDetailInfoBean>>> queryCreditDetailList(int pageNum, int pageSize);

    /**
     * Keyed by waybillId, but yields a WaybillInfoBean, the same payload type as getWaybillDetail.
     */
    Flowable<StrategyHttpResponse<WaybillInfoBean>> queryInspectData(@Query("waybillId") int waybillId);

    Flowable<StrategyHttpResponse<Integer>> waybillSign(int waybillId, int signAttId);

    /**
     * Has the same List<PortInfoBean> payload as queryPortList and takes no arguments.
     */
    Flowable<StrategyHttpResponse<List<PortInfoBean>>> queryQuotePortList();

    Flowable<StrategyHttpResponse<Void>> submitQuoteInfo(Map<String, Object> map);

    Flowable<StrategyHttpResponse<List<QuoteInfoBean>>> queryQuoteList(@Query("pageNum") int pageNum,
                                                                       @Query("pageSize") int pageSize);

    Flowable<StrategyHttpResponse<List<DemandInfoBean>>> queryDemandList(@Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize);

    Flowable<StrategyHttpResponse<Integer>> addDemand(@QueryMap Map<String, Object> map);

    /**
     * Takes an unannotated map and returns a list without separate paging arguments.
     */
    Flowable<StrategyHttpResponse<List<InquiryInfoBean>>>
    queryInquiryList(Map<String, Object> map);

    /**
     * A single int filter under the query key position.
     */
    Flowable<StrategyHttpResponse<List<CaptainInfoBean>>> queryCaptainList(@Query("position") int position);

    Flowable<StrategyHttpResponse<List<AppointmentInfoBean>>> queryAppointmentList(@QueryMap Map<String, Object> map);

    Flowable<StrategyHttpResponse<Void>> addAppointmentInfo(@QueryMap Map<String, Object> map);

    /**
     * Looks up by a String agreementCode rather than a numeric id.
     */
    Flowable<StrategyHttpResponse<AgreementInfoBean>> getAgreementInfo(String agreementCode);

    /**
     * Yields the same List<NoticeInfoBean> payload as queryNoticeList, with the map entries as
     * query parameters.
     */
    Flowable<StrategyHttpResponse<List<NoticeInfoBean>>> queryNoticeByCategory(@QueryMap Map<String, Object> map);
}
