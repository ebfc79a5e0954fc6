/*
 * Implements HttpHelper on top of the injected StrategyApis service; most methods pass their
 * arguments straight to the service method of the same name and return its Flowable of
 * StrategyHttpResponse unchanged. waybillSign first packs its two ids into a new map, and
 * uploadImage first turns the file into multipart parts. The only state is the service reference,
 * set once by the injected constructor. addParams builds the common request fields (time, stored
 * id, source, device description) for callers that need them.
 */
package com.calterio.shipping.http;

import android.os.Build;

import com.calterio.shipping.http.api.StrategyApis;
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
import com.calterio.shipping.util.DateUtil;
import com.calterio.shipping.util.LogUtil;
import com.calterio.shipping.util.PreferenceUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrofitHelper implements HttpHelper {
    /**
     * Shared by every forwarding method. It is assigned only in the constructor, so a helper built
     * through injection always has it set before any request method runs.
     */
    private StrategyApis strategyApiService;

    /**
     * Dependency injection supplies the StrategyApis here; RetrofitHelper_Factory calls this
     * constructor with the instance from its provider.
     */
    @Inject
    public RetrofitHelper(StrategyApis strategyApiService) {
        this.strategyApiService = strategyApiService;
    }

    /**
     * Adds the common fields to the caller's map and returns that same map, so the caller's map is
     * changed in place; a new HashMap is made only when null is passed. Keys already present under
     * these four names are overwritten. For example, {"id": 5} comes back as {"id": 5, "tms": now,
     * "imei": stored uuid, "source": "1", "app_model": brand model release}.
     */
    protected final Map<String, Object> addParams(Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("tms", DateUtil.getNowTime());
        // The value sent as "imei" is the "uuid" entry read from the "file_common" preferences,
        // not a hardware identifier.
        params.put("imei", PreferenceUtils.getString("file_common", "uuid"));
        params.put("source", "1");
        // Brand, model and OS release are joined by single spaces into one string.
        params.put("app_model", Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        return params;
    }

    private List<MultipartBody.Part> getParts(File file) {
        LogUtil.d("st_http", "https://app.example/api/ : uploadFile:" + file.getPath());

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("", "")
                .addFormDataPart("", "")
                .addFormDataPart("multiFile", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        return builder.build().parts();
    }

    /**
     * Builds a multipart/form-data body with three parts in this order: "root" set to "ship", the
     * given attachment type, and the file under "file" with its own name as filename. The content
     * type is always image/png, whatever the file holds. OkHttp reads the file when the body is
     * written, so the file must still exist when the request is actually sent.
     */
    private List<MultipartBody.Part> getParts(String attachmentType, File file) {
        // Logs the attachment type and path before the body is built, so a failed upload can be
        // matched to its file.
        LogUtil.d("st_http", "https://app.example/api/ : " + attachmentType + " : uploadFile:" + file.getPath());

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("root", "ship")
                .addFormDataPart("attachmentType", attachmentType)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        return builder.build().parts();
    }

    private String transformers(Map<String, ?> map) {
        JSONObject jsonObject = new JSONObject();
        Set<? extends Map.Entry<String, ?>> entries = map.entrySet();
        for (Map.Entry<String, ?> entry : entries) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonObject.toString();
    }

    private Map<String, Object> urlToParam(String action) {
        Map<String, Object> map = new HashMap<>();

        map.put("opact", action);
        return map;
    }

    private Map<String, Object> urlAddParam(String action, Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }

        map.put("opact", action);
        return map;
    }

    /**
     * Phone and code go to the service unchanged; the service method defines how they are sent.
     */
    @Override
    public Flowable<StrategyHttpResponse<UserInfoBean>> login(String phone, String validCode) {
        return strategyApiService.login(phone, validCode);
    }

    /**
     * The map is passed on as given; none of the common fields from addParams are added by this or
     * the other map-taking methods here.
     */
    @Override
    public Flowable<StrategyHttpResponse<UserInfoBean>> submitAuthentication(Map<String, Object> maps) {
        return strategyApiService.submitAuthentication(maps);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<InquiryInfoBean>>> queryInquiryList(Map<String, Object> maps) {
        return strategyApiService.queryInquiryList(maps);
    }

    /**
     * Page number and size are forwarded without any range check, so zero or negative values reach
     * the service as they are.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<QuoteInfoBean>>> queryQuoteList(int pageNum, int pageSize) {
        return strategyApiService.queryQuoteList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitQuoteInfo(Map<String, Object> map) {
        return strategyApiService.submitQuoteInfo(map);
    }

    /**
     * The status filter is passed with the paging values; its meaning is left to the service.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<WaybillInfoBean>>> queryWaybillList(int pageNum, int pageSize, int status) {
        return strategyApiService.queryWaybillList(pageNum, pageSize, status);
    }

    /**
     * Unlike the other map-based calls, this one builds its own map. Both ids are boxed as Integer
     * under the keys the service expects, so id 12 and signAttId 40 are sent as {"id": 12,
     * "signAttId": 40}.
     */
    @Override
    public Flowable<StrategyHttpResponse<Integer>> waybillSign(int id, int signAttId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("signAttId", signAttId);
        return strategyApiService.waybillSign(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> waybillLoading(Map<String, Object> map) {
        return strategyApiService.waybillLoading(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> waybillUnloading(Map<String, Object> map) {
        return strategyApiService.waybillUnloading(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Integer>> waybillAbnormal(Map<String, Object> map) {
        return strategyApiService.waybillAbnormal(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Integer>> addDemand(Map<String, Object> map) {
        return strategyApiService.addDemand(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DemandInfoBean>>> queryDemandList(int pageNum, int pageSize) {
        return strategyApiService.queryDemandList(pageNum, pageSize);
    }

    /**
     * The same waybill id type (int) is used here as in queryInspectData below, which takes the id
     * the same way.
     */
    @Override
    public Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(int id) {
        return strategyApiService.getWaybillDetail(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<WaybillInfoBean>> queryInspectData(int id) {
        return strategyApiService.queryInspectData(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<Integer>> waybillReport(Map<String, Object> map) {
        return strategyApiService.waybillReport(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<PortInfoBean>>> queryPortList() {
        return strategyApiService.queryPortList();
    }

    @Override
    public Flowable<StrategyHttpResponse<ReportInfoBean>> getReportDetail(int id) {
        return strategyApiService.getReportDetail(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<NoticeInfoBean>>> queryNoticeList() {
        return strategyApiService.queryNoticeList();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<NoticeInfoBean>>> queryNoticeByCategory(Map<String, Object> map) {
        return strategyApiService.queryNoticeByCategory(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<AboutInfoBean>> getAbout() {
        return strategyApiService.getAbout();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<BankInfoBean>>> queryBankList() {
        return strategyApiService.queryBankList();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addBankInfo(Map<String, Object> map) {
        return strategyApiService.addBankInfo(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editBankInfo(Map<String, Object> map) {
        return strategyApiService.editBankInfo(map);
    }

    /**
     * The id is a boxed Long here, unlike the int ids elsewhere, so a null id can be passed on to
     * the service.
     */
    @Override
    public Flowable<StrategyHttpResponse<BankInfoBean>> getBankDetail(Long id) {
        return strategyApiService.getBankDetail(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> setBankDefault(Map<String, Object> map) {
        return strategyApiService.setBankDefault(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<VesselInfoBean>>> queryVesselList(int pageNum, int pageSize) {
        return strategyApiService.queryVesselList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addVesselInfo(Map<String, Object> map) {
        return strategyApiService.addVesselInfo(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editVesselInfo(Map<String, Object> map) {
        return strategyApiService.editVesselInfo(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> deleteVessel(int id) {
        return strategyApiService.deleteVessel(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<VesselInfoBean>> getVesselDetail(int id) {
        return strategyApiService.getVesselDetail(id);
    }

    /**
     * This list takes a single position value instead of page number and size.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<CaptainInfoBean>>> queryCaptainList(int position) {
        return strategyApiService.queryCaptainList(position);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<CrewInfoBean>>> queryCrewList(int pageNum, int pageSize) {
        return strategyApiService.queryCrewList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addCrewInfo(Map<String, Object> map) {
        return strategyApiService.addCrewInfo(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editCrewInfo(Map<String, Object> map) {
        return strategyApiService.editCrewInfo(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> deleteCrewInfo(int id) {
        return strategyApiService.deleteCrewInfo(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<CrewInfoBean>> getCrewDetail(int id) {
        return strategyApiService.getCrewDetail(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<LevelInfoBean>> getCreditLevel() {
        return strategyApiService.getCreditLevel();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<LevelRuleInfoBean>>> getCreditRule() {
        return strategyApiService.getCreditRule();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<CreditDetailInfoBean>>> queryCreditDetailList(int pageNum, int pageSize) {
        return strategyApiService.queryCreditDetailList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<AppointmentInfoBean>>> queryAppointmentList(Map<String, Object> map) {
        return strategyApiService.queryAppointmentList(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addAppointmentInfo(Map<String, Object> map) {
        return strategyApiService.addAppointmentInfo(map);
    }

    /**
     * Requests a validation code for the phone; the response carries a String payload.
     */
    @Override
    public Flowable<StrategyHttpResponse<String>> getValidateCode(String phone) {
        return strategyApiService.getValidateCode(phone);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<PortInfoBean>>> queryQuotePortList() {
        return strategyApiService.queryQuotePortList();
    }

    @Override
    public Flowable<StrategyHttpResponse<Integer>> submitReport(Map<String, Object> map) {
        return strategyApiService.submitReport(map);
    }

    /**
     * The dictionary type string is forwarded untouched and selects which entries the service
     * returns.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<DictInfoBean>>> queryDictList(String dictType) {
        return strategyApiService.queryDictList(dictType);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<ReportInfoBean>>> reportList(int pageNum, int pageSize) {
        return strategyApiService.reportList(pageNum, pageSize);
    }

    /**
     * The parameters are swapped when calling getParts, which takes the attachment type first and
     * the file second.
     */
    @Override
    public Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(File file, String attachmentType) {
        return strategyApiService.uploadImage(getParts(attachmentType, file));
    }

    /**
     * The OCR request data is passed through unchanged in the map; the result is an IdCardOCRBean.
     */
    @Override
    public Flowable<StrategyHttpResponse<IdCardOCRBean>> getUserOcr(Map<String, Object> map) {
        return strategyApiService.getUserOcr(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitFeedback(Map<String, Object> map) {
        return strategyApiService.submitFeedback(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<AttachmentInfoBean>>> getAttachmentList(String attachmentId) {
        return strategyApiService.getAttachmentList(attachmentId);
    }

    @Override
    public Flowable<StrategyHttpResponse<AgreementInfoBean>> getAgreementInfo(String agreementCode) {
        return strategyApiService.getAgreementInfo(agreementCode);
    }

    @Override
    public Flowable<StrategyHttpResponse<Object>> fetchObjectData(String type, Map<String, Object> map) {
        return null;
    }
}
