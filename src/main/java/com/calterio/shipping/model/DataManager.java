/*
 * Combines network, Realm database and preference access behind one object by forwarding each
 * call, unchanged, to one of three helpers supplied at construction. HTTP methods go to the
 * HttpHelper, db-prefixed methods go to the DBHelper, and the IMEI, open-id and user-info methods
 * go to the PreferencesHelper. The class holds no state besides those three references and adds no
 * caching, threading, retry or error mapping. It never reorders or alters arguments, so results,
 * nullness and exceptions are exactly those of the helper called. Callers can depend on this
 * single type while the helpers are chosen at construction.
 */
package com.calterio.shipping.model;

import android.support.annotation.NonNull;

import com.calterio.shipping.http.HttpHelper;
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
import com.calterio.shipping.model.db.DBHelper;
import com.calterio.shipping.prefs.PreferencesHelper;

import io.reactivex.Flowable;
import io.realm.RealmObject;
import io.realm.Sort;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Because it implements all three helper interfaces, any abstract method added to HttpHelper,
 * DBHelper or PreferencesHelper needs a forwarding override here, or this class no longer
 * compiles. One object can also be passed wherever any of the three is expected.
 */
public class DataManager implements HttpHelper, DBHelper, PreferencesHelper {

    /**
     * Receives every HttpHelper call; it is assigned only in the constructor and never replaced,
     * since no setter exists.
     */
    private HttpHelper mHttpHelper;
    /**
     * Target of the six db-prefixed Realm methods at the end of the class.
     */
    private DBHelper mDbHelper;
    /**
     * Target of the four preference methods; nothing read from it is cached here.
     */
    private PreferencesHelper mPreferencesHelper;

    /**
     * No null checks: a null helper is accepted here and fails with NullPointerException only when
     * the first method delegating to it is called.
     */
    public DataManager(HttpHelper httpHelper, DBHelper dbHelper, PreferencesHelper preferencesHelper) {
        // References are stored as given, so these helper instances stay shared with any other
        // code holding them.
        mHttpHelper = httpHelper;
        mDbHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * Not cached here: every call asks the preferences helper afresh, so a later setImei through
     * this class is not masked by a stale copy.
     */
    @Override
    public String getImei() {
        return mPreferencesHelper.getImei();
    }

    @Override
    public void setImei(String imei) {
        mPreferencesHelper.setImei(imei);
    }

    /**
     * Only a getter is forwarded for the open id; this class offers no way to set it.
     */
    @Override
    public String getOpenId() {
        return mPreferencesHelper.getOpenId();
    }

    /**
     * Writes user info through to preferences; this class forwards no matching getter to read it
     * back.
     */
    @Override
    public void setUserInfo(UserInfoBean loginInfo) {
        mPreferencesHelper.setUserInfo(loginInfo);
    }

    /**
     * Takes any url and parameter map and yields an untyped Object payload, with no counterpart in
     * StrategyApis, so callers must cast the result's contents themselves.
     */
    @Override
    public Flowable<StrategyHttpResponse<Object>> fetchObjectData(String url, Map<String, Object> params) {
        return mHttpHelper.fetchObjectData(url, params);
    }

    /**
     * Returns the helper's Flowable as built; no scheduler is applied here, so the caller chooses
     * subscribeOn and observeOn threads before subscribing.
     */
    @Override
    public Flowable<StrategyHttpResponse<UserInfoBean>> login(String phone, String validCode) {
        return mHttpHelper.login(phone, validCode);
    }

    @Override
    public Flowable<StrategyHttpResponse<UserInfoBean>> submitAuthentication(Map<String, Object> body) {
        return mHttpHelper.submitAuthentication(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<InquiryInfoBean>>> queryInquiryList(Map<String, Object> queryParams) {
        return mHttpHelper.queryInquiryList(queryParams);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<QuoteInfoBean>>> queryQuoteList(int pageNum, int pageSize) {
        return mHttpHelper.queryQuoteList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitQuoteInfo(Map<String, Object> body) {
        return mHttpHelper.submitQuoteInfo(body);
    }

    /**
     * status is a plain int forwarded without any range check here.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<WaybillInfoBean>>> queryWaybillList(int pageNum, int pageSize, int status) {
        return mHttpHelper.queryWaybillList(pageNum, pageSize, status);
    }

    /**
     * Takes the waybill id and signAttId as two ints, while StrategyApis.waybillSign takes a body
     * map. No conversion between the two happens in this class.
     */
    @Override
    public Flowable<StrategyHttpResponse<Integer>> waybillSign(int waybillId, int signAttId) {
        return mHttpHelper.waybillSign(waybillId, signAttId);
    }

    /**
     * Loading and unloading inspection data go through separate methods with the same Map body
     * type, so passing a body to the wrong one still compiles.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> waybillLoading(Map<String, Object> body) {
        return mHttpHelper.waybillLoading(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> waybillUnloading(Map<String, Object> body) {
        return mHttpHelper.waybillUnloading(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<Integer>> waybillAbnormal(Map<String, Object> body) {
        return mHttpHelper.waybillAbnormal(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<Integer>> addDemand(Map<String, Object> body) {
        return mHttpHelper.addDemand(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DemandInfoBean>>> queryDemandList(int pageNum, int pageSize) {
        return mHttpHelper.queryDemandList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(int waybillId) {
        return mHttpHelper.getWaybillDetail(waybillId);
    }

    @Override
    public Flowable<StrategyHttpResponse<WaybillInfoBean>> queryInspectData(int waybillId) {
        return mHttpHelper.queryInspectData(waybillId);
    }

    /**
     * Distinct from submitReport further down, which also takes a Map and returns Integer; the
     * compiler cannot tell the two apart by type.
     */
    @Override
    public Flowable<StrategyHttpResponse<Integer>> waybillReport(Map<String, Object> body) {
        return mHttpHelper.waybillReport(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<PortInfoBean>>> queryPortList() {
        return mHttpHelper.queryPortList();
    }

    @Override
    public Flowable<StrategyHttpResponse<ReportInfoBean>> getReportDetail(int id) {
        return mHttpHelper.getReportDetail(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<NoticeInfoBean>>> queryNoticeList() {
        return mHttpHelper.queryNoticeList();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<NoticeInfoBean>>> queryNoticeByCategory(Map<String, Object> queryParams) {
        return mHttpHelper.queryNoticeByCategory(queryParams);
    }

    @Override
    public Flowable<StrategyHttpResponse<AboutInfoBean>> getAbout() {
        return mHttpHelper.getAbout();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<BankInfoBean>>> queryBankList() {
        return mHttpHelper.queryBankList();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addBankInfo(Map<String, Object> body) {
        return mHttpHelper.addBankInfo(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editBankInfo(Map<String, Object> body) {
        return mHttpHelper.editBankInfo(body);
    }

    /**
     * The id is a boxed Long and is forwarded even when null, since no check happens here; the int
     * ids of the other calls cannot be null.
     */
    @Override
    public Flowable<StrategyHttpResponse<BankInfoBean>> getBankDetail(Long id) {
        return mHttpHelper.getBankDetail(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> setBankDefault(Map<String, Object> body) {
        return mHttpHelper.setBankDefault(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<VesselInfoBean>>> queryVesselList(int pageNum, int pageSize) {
        return mHttpHelper.queryVesselList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addVesselInfo(Map<String, Object> body) {
        return mHttpHelper.addVesselInfo(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editVesselInfo(Map<String, Object> body) {
        return mHttpHelper.editVesselInfo(body);
    }

    /**
     * The argument keeps the name shippingId, matching the query name in
     * StrategyApis.deleteVessel, while getVesselDetail below names its id vesselId.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> deleteVessel(int shippingId) {
        return mHttpHelper.deleteVessel(shippingId);
    }

    @Override
    public Flowable<StrategyHttpResponse<VesselInfoBean>> getVesselDetail(int vesselId) {
        return mHttpHelper.getVesselDetail(vesselId);
    }

    /**
     * position is a raw int code forwarded unchanged; no enum or range check guards it here.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<CaptainInfoBean>>> queryCaptainList(int position) {
        return mHttpHelper.queryCaptainList(position);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<CrewInfoBean>>> queryCrewList(int pageNum, int pageSize) {
        return mHttpHelper.queryCrewList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addCrewInfo(Map<String, Object> body) {
        return mHttpHelper.addCrewInfo(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editCrewInfo(Map<String, Object> body) {
        return mHttpHelper.editCrewInfo(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> deleteCrewInfo(int id) {
        return mHttpHelper.deleteCrewInfo(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<CrewInfoBean>> getCrewDetail(int id) {
        return mHttpHelper.getCrewDetail(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<LevelInfoBean>> getCreditLevel() {
        return mHttpHelper.getCreditLevel();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<LevelRuleInfoBean>>> getCreditRule() {
        return mHttpHelper.getCreditRule();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<CreditDetailInfoBean>>> queryCreditDetailList(int pageNum, int pageSize) {
        return mHttpHelper.queryCreditDetailList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<AppointmentInfoBean>>> queryAppointmentList(Map<String, Object> queryParams) {
        return mHttpHelper.queryAppointmentList(queryParams);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addAppointmentInfo(Map<String, Object> body) {
        return mHttpHelper.addAppointmentInfo(body);
    }

    /**
     * The StrategyApis comments describe this as fetching the verification code that login then
     * takes as validCode, so in that flow this call comes first; nothing here enforces the order.
     */
    @Override
    public Flowable<StrategyHttpResponse<String>> getValidateCode(String mobileNo) {
        return mHttpHelper.getValidateCode(mobileNo);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<PortInfoBean>>> queryQuotePortList() {
        return mHttpHelper.queryQuotePortList();
    }

    @Override
    public Flowable<StrategyHttpResponse<Integer>> submitReport(Map<String, Object> body) {
        return mHttpHelper.submitReport(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DictInfoBean>>> queryDictList(String dictType) {
        return mHttpHelper.queryDictList(dictType);
    }

    /**
     * Paged like the other list calls: pageNum and pageSize go through unchanged, with no check
     * that either is positive.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<ReportInfoBean>>> reportList(int pageNum, int pageSize) {
        return mHttpHelper.reportList(pageNum, pageSize);
    }

    /**
     * Takes a File and an attachment type, while StrategyApis.uploadImage needs prepared multipart
     * parts. No part is built in this class.
     */
    @Override
    public Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(File file, String attachmentType) {
        return mHttpHelper.uploadImage(file, attachmentType);
    }

    @Override
    public Flowable<StrategyHttpResponse<IdCardOCRBean>> getUserOcr(Map<String, Object> body) {
        return mHttpHelper.getUserOcr(body);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitFeedback(Map<String, Object> body) {
        return mHttpHelper.submitFeedback(body);
    }

    /**
     * attachmentId is a String here, unlike the int ids of the other detail calls, and is
     * forwarded unchanged, null included.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<AttachmentInfoBean>>> getAttachmentList(String attachmentId) {
        return mHttpHelper.getAttachmentList(attachmentId);
    }

    @Override
    public Flowable<StrategyHttpResponse<AgreementInfoBean>> getAgreementInfo(String agreementCode) {
        return mHttpHelper.getAgreementInfo(agreementCode);
    }

    @Override
    public List<? extends RealmObject> dbQueryList(@NonNull Class<? extends RealmObject> clazz, String orderField, Sort sort) {
        return mDbHelper.dbQueryList(clazz, orderField, sort);
    }

    @Override
    public List<? extends RealmObject> dbQueryEqualList(@NonNull Class<? extends RealmObject> clazz, @NonNull String condition, @NonNull String conditionValue, Sort sort) {
        return mDbHelper.dbQueryEqualList(clazz, condition, conditionValue, sort);
    }

    /**
     * Returns nothing, so this call gives back no count or success flag.
     */
    @Override
    public void dbDeleteTable(Class<? extends RealmObject> clazz) {
        mDbHelper.dbDeleteTable(clazz);
    }

    /**
     * Takes an Object as the match value, so a value of any field type can be passed; how it is
     * handled is entirely up to the helper.
     */
    @Override
    public void dbDeleteData(Class<? extends RealmObject> clazz, String condition, Object conditionValue) {
        mDbHelper.dbDeleteData(clazz, condition, conditionValue);
    }

    /**
     * Takes a single object, so inserting several means one call each through this class.
     */
    @Override
    public void dbInsertData(RealmObject realmObject) {
        mDbHelper.dbInsertData(realmObject);
    }

    /**
     * Returns the base RealmObject type, so the caller casts the result to clazz; unlike the list
     * queries, this method has no Sort parameter.
     */
    @Override
    public RealmObject dbQueryDataByField(Class<? extends RealmObject> clazz, @NonNull String fieldName, @NonNull String fieldValue) {
        return mDbHelper.dbQueryDataByField(clazz, fieldName, fieldValue);
    }
}
