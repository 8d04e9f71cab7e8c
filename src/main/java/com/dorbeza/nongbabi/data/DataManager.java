/*
 * Gives the app one object for both network calls and locally stored settings by implementing
 * ApiServer and PreferenceHelper together. Each interface method passes its arguments to one of
 * two injected delegates and returns that delegate's result unchanged. Extra methods that are not
 * overrides take an int or boolean selector and choose one of several ApiServer calls, so a screen
 * with tabs or with add and edit modes can keep a single request path. Network methods hand back
 * the Observable they receive without subscribing to it or adding schedulers. The class holds no
 * state apart from the two delegates, which are set once in the constructor.
 */
package com.dorbeza.nongbabi.data;

import com.dorbeza.nongbabi.data.entity.ActivityIndexEntity;
import com.dorbeza.nongbabi.data.entity.ActivitylabelEntity;
import com.dorbeza.nongbabi.data.entity.AddressDetailEntity;
import com.dorbeza.nongbabi.data.entity.AddressListEntity;
import com.dorbeza.nongbabi.data.entity.ApplyPartnerEntity;
import com.dorbeza.nongbabi.data.entity.ArticleEntity;
import com.dorbeza.nongbabi.data.entity.BalanceDetailEntity;
import com.dorbeza.nongbabi.data.entity.BindEntity;
import com.dorbeza.nongbabi.data.entity.CourierCompanyEntity;
import com.dorbeza.nongbabi.data.entity.DeviceListEntity;
import com.dorbeza.nongbabi.data.entity.EditReleaseEntity;
import com.dorbeza.nongbabi.data.entity.FansListEntity;
import com.dorbeza.nongbabi.data.entity.FarmerEntity;
import com.dorbeza.nongbabi.data.entity.FoodBuyEntity;
import com.dorbeza.nongbabi.data.entity.FoodDetailEntity;
import com.dorbeza.nongbabi.data.entity.FoodIndexEntity;
import com.dorbeza.nongbabi.data.entity.GoodBuyEntity;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.data.entity.GroupEntity;
import com.dorbeza.nongbabi.data.entity.GuideListEntity;
import com.dorbeza.nongbabi.data.entity.HomeEntity;
import com.dorbeza.nongbabi.data.entity.HomeStayBuyEntity;
import com.dorbeza.nongbabi.data.entity.HomeStayEntity;
import com.dorbeza.nongbabi.data.entity.InProgressEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.entity.LandscapeDetailEntity;
import com.dorbeza.nongbabi.data.entity.LikeEntity;
import com.dorbeza.nongbabi.data.entity.MessageHomeEntity;
import com.dorbeza.nongbabi.data.entity.MineEntity;
import com.dorbeza.nongbabi.data.entity.MineTopEntity;
import com.dorbeza.nongbabi.data.entity.MsgReceivedEntity;
import com.dorbeza.nongbabi.data.entity.MyActivityDetailEntity;
import com.dorbeza.nongbabi.data.entity.MyActivityListEntity;
import com.dorbeza.nongbabi.data.entity.MyCollectionEntity;
import com.dorbeza.nongbabi.data.entity.OrderDetailEntity;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgEntity;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgInfoEntity;
import com.dorbeza.nongbabi.data.entity.PartnerBuyEntity;
import com.dorbeza.nongbabi.data.entity.PartnerMyActivityEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.PersonalHomeEntity;
import com.dorbeza.nongbabi.data.entity.PersonalInfoEntity;
import com.dorbeza.nongbabi.data.entity.RegistrationEntity;
import com.dorbeza.nongbabi.data.entity.ReleaseEntity;
import com.dorbeza.nongbabi.data.entity.RoomTypeEntity;
import com.dorbeza.nongbabi.data.entity.SearchEntity;
import com.dorbeza.nongbabi.data.entity.SearchHotEntity;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.data.entity.TeamEntity;
import com.dorbeza.nongbabi.data.entity.TokenEntity;
import com.dorbeza.nongbabi.data.entity.TrendsEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.data.entity.UpdateEntity;
import com.dorbeza.nongbabi.data.entity.UserInfoEntity;
import com.dorbeza.nongbabi.data.entity.VideoListEntity;
import com.dorbeza.nongbabi.data.entity.WalletEntity;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Because it implements both interfaces, one injected instance can serve callers that expect
 * either type. Every override is a one-line pass-through, so a change in behaviour belongs in the
 * delegates or in the selector methods, not in these overrides.
 */
public class DataManager implements ApiServer, PreferenceHelper {
    /**
     * Builds every network Observable returned below. It is assigned only in the constructor and
     * never reassigned, although the field is not final.
     */
    private ApiServer mApiServer;
    /**
     * Backs every get and set of stored values here: tokens, name, icon, login details, search
     * history, notice and guide flags and the invite code. Like mApiServer, it is assigned only in
     * the constructor.
     */
    private PreferenceHelper mPreferenceHelper;

    /**
     * Constructor injection through javax.inject, so the container supplies both delegates.
     * Neither argument is checked, and a null one shows up only later as a NullPointerException on
     * the first forwarded call.
     */
    @Inject
    public DataManager(ApiServer apiServer, PreferenceHelper preferenceHelper) {
        mApiServer = apiServer;
        mPreferenceHelper = preferenceHelper;
    }

    /**
     * Writes the token straight to the preference delegate. DataManager keeps no copy, so getToken
     * always reads back from the delegate rather than from a field here.
     */
    @Override
    public void setToken(String t) {
        this.mPreferenceHelper.setToken(t);
    }

    @Override
    public String getToken() {
        return mPreferenceHelper.getToken();
    }

    /**
     * Kept apart from the token handled by setToken and getToken; each pair reaches its own
     * delegate methods and never touches the other.
     */
    @Override
    public void setRongToken(String rongToken) {
        this.mPreferenceHelper.setRongToken(rongToken);
    }

    @Override
    public String getRongToken() {
        return this.mPreferenceHelper.getRongToken();
    }

    @Override
    public void setName(String name) {
        this.mPreferenceHelper.setName(name);
    }

    @Override
    public String getName() {
        return this.mPreferenceHelper.getName();
    }

    @Override
    public void setIcon(String icon) {
        this.mPreferenceHelper.setIcon(icon);
    }

    @Override
    public String getIcon() {
        return this.mPreferenceHelper.getIcon();
    }

    /**
     * Account and password are saved by separate calls, and nothing here keeps them in step. A
     * caller that changes one must update the other itself.
     */
    @Override
    public void setLoginAccount(String loginAccount) {
        this.mPreferenceHelper.setLoginAccount(loginAccount);
    }

    @Override
    public void setLoginPassword(String loginPassword) {
        this.mPreferenceHelper.setLoginPassword(loginPassword);
    }

    @Override
    public String getLoginAccount() {
        return mPreferenceHelper.getLoginAccount();
    }

    @Override
    public String getLoginPassword() {
        return mPreferenceHelper.getLoginPassword();
    }

    /**
     * Takes one search string, but getHistory returns a single String. How the entries are joined
     * into that string is decided by the preference delegate, not in this class.
     */
    @Override
    public void addHistory(String search) {
        this.mPreferenceHelper.addHistory(search);
    }

    @Override
    public String getHistory() {
        return mPreferenceHelper.getHistory();
    }

    /**
     * setNotice1 and setNotice2 store independent boolean flags, and each getter reads only its
     * own flag back.
     */
    @Override
    public void setNotice1(boolean notice) {
        this.mPreferenceHelper.setNotice1(notice);
    }

    @Override
    public boolean getNotice1() {
        return this.mPreferenceHelper.getNotice1();
    }

    @Override
    public void setNotice2(boolean notice) {
        this.mPreferenceHelper.setNotice2(notice);
    }

    @Override
    public boolean getNotice2() {
        return this.mPreferenceHelper.getNotice2();
    }

    /**
     * The guide flag follows the same pattern as the notice flags: a plain boolean kept by the
     * delegate.
     */
    @Override
    public void setGuide(boolean guide) {
        this.mPreferenceHelper.setGuide(guide);
    }

    @Override
    public boolean getGuide() {
        return this.mPreferenceHelper.getGuide();
    }

    /**
     * The setter is named setInviteCode but its matching reader is getInvite; both go to the
     * preference delegate. register takes its invite code as an argument and does not read this
     * stored value.
     */
    @Override
    public void setInviteCode(String inviteCode) {
        this.mPreferenceHelper.setInviteCode(inviteCode);
    }

    @Override
    public String getInvite() {
        return this.mPreferenceHelper.getInvite();
    }

    /**
     * From here on, methods forward to ApiServer. The Observable comes back as the delegate built
     * it, with no thread scheduling, retry or error mapping added, so callers choose threads and
     * check the BaseResponse themselves.
     */
    @Override
    public Observable<BaseResponse> code(String mobile) {
        return mApiServer.code(mobile);
    }

    /**
     * All five arguments are passed on in order. This class does not check which of password,
     * wxOpenId or code the given type actually needs, so callers may pass unused ones as they
     * like.
     */
    @Override
    public Observable<BaseResponse<TokenEntity>> login(String type, String mobile, String password, String wxOpenId, String code) {
        return mApiServer.login(type, mobile, password, wxOpenId, code);
    }

    /**
     * Takes a String-to-String map that is forwarded as is, and yields a TokenEntity like login
     * and register do. Any token it returns is not stored automatically; callers must call
     * setToken themselves.
     */
    @Override
    public Observable<BaseResponse<TokenEntity>> bind(Map<String, String> params) {
        return mApiServer.bind(params);
    }

    @Override
    public Observable<BaseResponse> forgetPwd(String mobile, String password, String code) {
        return mApiServer.forgetPwd(mobile, password, code);
    }

    /**
     * inviteCode goes to the server exactly as passed, with no fallback to the stored value from
     * setInviteCode.
     */
    @Override
    public Observable<BaseResponse<TokenEntity>> register(String mobile, String password, String code, String inviteCode) {
        return mApiServer.register(mobile, password, code, inviteCode);
    }

    @Override
    public Observable<BaseResponse> refreshLoginTime() {
        return mApiServer.refreshLoginTime();
    }

    /**
     * loadHomeData and loadGuideData both yield a HomeEntity, so one parser type serves both
     * screens. Only the guide call takes countryType and lagsId filters.
     */
    @Override
    public Observable<BaseResponse<HomeEntity>> loadHomeData() {
        return mApiServer.loadHomeData();
    }

    @Override
    public Observable<BaseResponse<List<GroupEntity>>> getGroup() {
        return mApiServer.getGroup();
    }

    @Override
    public Observable<BaseResponse<UserInfoEntity>> getUserInfo(String userId) {
        return mApiServer.getUserInfo(userId);
    }

    @Override
    public Observable<BaseResponse<List<CourierCompanyEntity>>> getCompany() {
        return mApiServer.getCompany();
    }

    @Override
    public Observable<BaseResponse<List<FarmerEntity>>> getFarmer() {
        return mApiServer.getFarmer();
    }

    /**
     * Interface override that always adds. The overload below also reaches this endpoint, but only
     * when state is 0.
     */
    @Override
    public Observable<BaseResponse> addFarmer(Map<String, Object> params) {
        return mApiServer.addFarmer(params);
    }

    /**
     * Chooses between add and edit: state 0 sends params to addFarmer, and any other value,
     * negatives included, sends the same map to editFarmer. Example: state 1 gives
     * editFarmer(params). The caller must fill the map with whatever the edit endpoint expects
     * before passing a non-zero state.
     */
    public Observable<BaseResponse> addFarmer(int state, Map<String, Object> params) {
        if (state == 0) {
            return mApiServer.addFarmer(params);
        } else {
            return mApiServer.editFarmer(params);
        }
    }

    @Override
    public Observable<BaseResponse> editFarmer(Map<String, Object> params) {
        return mApiServer.editFarmer(params);
    }

    @Override
    public Observable<BaseResponse> deleteFarmer(String farmerId) {
        return mApiServer.deleteFarmer(farmerId);
    }

    @Override
    public Observable<BaseResponse<PartnerBuyEntity>> getPartnerIntroduct() {
        return mApiServer.getPartnerIntroduct();
    }

    @Override
    public Observable<BaseResponse<PayEntity>> partnerPay(Map<String, Object> params) {
        return mApiServer.partnerPay(params);
    }

    @Override
    public Observable<BaseResponse<List<AddressListEntity>>> getAddressList() {
        return mApiServer.getAddressList();
    }

    @Override
    public Observable<BaseResponse> addAddress(Map<String, Object> params) {
        return mApiServer.addAddress(params);
    }

    /**
     * Same add-or-edit switch as addFarmer: type 0 gives addAddress(params), and any other value
     * gives editAddress(params). Example: type 2 still edits, because only 0 is treated as add.
     */
    public Observable<BaseResponse> addAddress(int type, Map<String, Object> params) {
        if (type == 0) {
            return mApiServer.addAddress(params);
        } else {
            return mApiServer.editAddress(params);
        }
    }

    @Override
    public Observable<BaseResponse> editAddress(Map<String, Object> params) {
        return mApiServer.editAddress(params);
    }

    /**
     * Takes the id of the address to mark as default. This class keeps no local record of which
     * address is the default, so a list loaded earlier through getAddressList may be out of date
     * until it is fetched again.
     */
    @Override
    public Observable<BaseResponse> setDefaultAddress(String addressId) {
        return mApiServer.setDefaultAddress(addressId);
    }

    @Override
    public Observable<BaseResponse<AddressDetailEntity>> addressDetail(String addressId) {
        return mApiServer.addressDetail(addressId);
    }

    @Override
    public Observable<BaseResponse> deleteAddress(String addressId) {
        return mApiServer.deleteAddress(addressId);
    }

    @Override
    public Observable<BaseResponse<Integer>> getGroupNumber(String groupId) {
        return mApiServer.getGroupNumber(groupId);
    }

    @Override
    public Observable<BaseResponse<HomeEntity>> loadGuideData(String countryType, String lagsId) {
        return mApiServer.loadGuideData(countryType, lagsId);
    }

    @Override
    public Observable<BaseResponse> attention(String id, String type) {
        return mApiServer.attention(id, type);
    }

    @Override
    public Observable<BaseResponse> collect(String id) {
        return mApiServer.collect(id);
    }

    /**
     * Paging here uses ints, while calls such as loadInProgressData take Strings. The three values
     * go to the server unchanged, with no check on range.
     */
    @Override
    public Observable<BaseResponse<List<MyCollectionEntity>>> myCollect(int type, int pageNo, int pageSize) {
        return mApiServer.myCollect(type, pageNo, pageSize);
    }

    /**
     * Unlike most calls here, deleteCollection and like emit a LikeEntity directly instead of a
     * BaseResponse wrapper, so callers read their result straight from that type.
     */
    @Override
    public Observable<LikeEntity> deleteCollection(String id) {
        return mApiServer.deleteCollection(id);
    }

    @Override
    public Observable<LikeEntity> like(String toId, String type) {
        return mApiServer.like(toId, type);
    }

    @Override
    public Observable<BaseResponse<UpdateEntity>> update(String type) {
        return mApiServer.update(type);
    }

    /**
     * Overload that is not an interface method and fixes the page size. It calls the four-argument
     * ApiServer method directly, not the override below, so changing that override would not
     * change this one.
     */
    public Observable<BaseResponse<List<HomeEntity.ComplexListBean>>> loadOtherPager(String type, int pageNo, long lastTime) {
        // default page size of 10
        return mApiServer.loadOtherPager(type, pageNo, 10, lastTime);
    }

    @Override
    public Observable<BaseResponse<List<HomeEntity.ComplexListBean>>> loadOtherPager(String type, int pageNo, int pageSize, long lastTime) {
        return mApiServer.loadOtherPager(type, pageNo, pageSize, lastTime);
    }

    /**
     * pageNo and pageSize travel as Strings here, so callers must format numbers themselves. The
     * More variant adds only a lagsId filter.
     */
    @Override
    public Observable<BaseResponse<InProgressEntity>> loadInProgressData(String pageNo, String pageSize) {
        return mApiServer.loadInProgressData(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<InProgressEntity>> loadInProgressMoreData(String pageNo, String pageSize, String lagsId) {
        return mApiServer.loadInProgressMoreData(pageNo, pageSize, lagsId);
    }

    /**
     * Takes both a complex id and a user id, while myVideoList takes no user id. The selector
     * overload further down picks between the two.
     */
    @Override
    public Observable<BaseResponse<List<VideoListEntity>>> videoList(String complexId, String userId, int pageNo) {
        return mApiServer.videoList(complexId, userId, pageNo);
    }

    @Override
    public Observable<BaseResponse<List<VideoListEntity>>> myVideoList(String complexId, int pageNo) {
        return mApiServer.myVideoList(complexId, pageNo);
    }

    @Override
    public Observable<BaseResponse<List<TripEntity.ComplexListBean>>> myLikeList(int pageNo, int pageSize) {
        return mApiServer.myLikeList(pageNo, pageSize);
    }

    /**
     * id 0 chooses the view list and every other value the like list, which is the reverse of the
     * order in the name. Example: id 1, pageNo 2, pageSize 20 gives myLikeList(2, 20); id 0 with
     * the same paging gives myViewList(2, 20).
     */
    public Observable<BaseResponse<List<TripEntity.ComplexListBean>>> myLikeAndViewList(int id, int pageNo, int pageSize) {
        if (id == 0) {
            return mApiServer.myViewList(pageNo, pageSize);
        }else {
            return mApiServer.myLikeList(pageNo,  pageSize);
        }
    }

    @Override
    public Observable<BaseResponse<List<TripEntity.ComplexListBean>>> myViewList(int pageNo, int pageSize) {
        return mApiServer.myViewList(pageNo, pageSize);
    }

    /**
     * VideoListEntity.MY uses myVideoList, which takes no user id, so the userId argument is
     * dropped for that case. ALL and any unrecognised listType end in the same videoList request, which
     * makes the explicit ALL branch and the final return equivalent.
     */
    public Observable<BaseResponse<List<VideoListEntity>>> videoList(int listType, String complexId, String userId, int pageNo) {
        if (listType == VideoListEntity.MY)
            return mApiServer.myVideoList(complexId, pageNo);
        else if (listType == VideoListEntity.ALL)
            return mApiServer.videoList(complexId, userId, pageNo);

        return mApiServer.videoList(complexId, userId, pageNo);
    }

    @Override
    public Observable<BaseResponse<LandscapeDetailEntity>> landscapeDetail(String id, String pageNo, String pageSize) {
        return mApiServer.landscapeDetail(id, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<ItemEntity>>> landscapeMoreDate(String type, String longitude, String latitude, String page, String num) {
        return mApiServer.landscapeMoreDate(type, longitude, latitude, page, num);
    }

    /**
     * The incoming type argument is not forwarded; the call always sends the literal "3" in its
     * place. longitude, latitude, page and num pass through unchanged, so callers get the same
     * request whatever type they supply.
     */
    @Override
    public Observable<BaseResponse<List<TripEntity.ComplexListBean>>> landscapeMoreDateTrend(String type, String longitude, String latitude, String page, String num) {
        return mApiServer.landscapeMoreDateTrend("3", longitude, latitude, page, num);
    }

    /**
     * Returns a RegistrationEntity with paging arguments, and activityDetailMore uses the same
     * three arguments to fetch further list pages for the same id.
     */
    @Override
    public Observable<BaseResponse<RegistrationEntity>> activityDetail(String id, String pageNo, String pageSize) {
        return mApiServer.activityDetail(id, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<TripEntity.ComplexListBean>>> activityDetailMore(String id, String pageNo, String pageSize) {
        return mApiServer.activityDetailMore(id, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<SignUpEntity>> signUpData(String activityId) {
        return mApiServer.signUpData(activityId);
    }

    /**
     * Emits a String payload inside BaseResponse rather than an entity, and type is forwarded as
     * given.
     */
    @Override
    public Observable<BaseResponse<String>> addPeople(String name, String idCard, String type) {
        return mApiServer.addPeople(name, idCard, type);
    }

    /**
     * Builds the sign-up request from a String-to-String map and yields a PayEntity, which is the
     * same result type as the other pay calls here.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> signUp(Map<String, String> params) {
        return mApiServer.signUp(params);
    }

    @Override
    public Observable<BaseResponse<ActivityIndexEntity>> activityIndex(String pageNo, String pageSize) {
        return mApiServer.activityIndex(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<ItemEntity>>> activityIndexType(String type, String pageNo, String pageSize) {
        return mApiServer.activityIndexType(type, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<ActivitylabelEntity>> activityLabel(String lagId, String type, String pageNo, String pageSize) {
        return mApiServer.activityLabel(lagId, type, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<FoodIndexEntity>> foodIndex(String pageNo, String pageSize) {
        return mApiServer.foodIndex(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<ItemEntity>>> foodIndexType(String type, String pageNo, String pageSize) {
        return mApiServer.foodIndexType(type, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<GoodDetailEntity>> goodDetail(String id, String pageNo, String pageSize) {
        return mApiServer.goodDetail(id, pageNo, pageSize);
    }

    /**
     * goodBuy fetches purchase data for one item and goodPay submits a payment map. This class
     * does not link the two; the caller carries values from the first into the second.
     */
    @Override
    public Observable<BaseResponse<GoodBuyEntity>> goodBuy(String goodId) {
        return mApiServer.goodBuy(goodId);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> goodPay(Map<String, Object> params) {
        return mApiServer.goodPay(params);
    }

    /**
     * Comments for a food item come back typed as GoodDetailEntity.CommentBean, so food and good
     * comments share one bean class.
     */
    @Override
    public Observable<BaseResponse<List<GoodDetailEntity.CommentBean>>> foodComment(String id, String pageNo, String pageSize) {
        return mApiServer.foodComment(id, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<TripEntity>> trip(Map<String, String> params) {
        return mApiServer.trip(params);
    }

    @Override
    public Observable<BaseResponse<TrendsEntity>> trendsDetail(String id, String pageNo, String pageSize) {
        return mApiServer.trendsDetail(id, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<TrendsEntity.CommentBean>>> trendsDetailComment(String id, String pageNo, String pageSize) {
        return mApiServer.trendsDetailComment(id, pageNo, pageSize);
    }

    /**
     * Yields an Integer in the response, and deleteComment also yields an Integer. Callers read
     * the number from BaseResponse; this class does not interpret it.
     */
    @Override
    public Observable<BaseResponse<Integer>> addComment(String complexId, String type, String content, String img) {
        return mApiServer.addComment(complexId, type, content, img);
    }

    @Override
    public Observable<BaseResponse> replyComment(String commentId, String content, String img) {
        return mApiServer.replyComment(commentId, content, img);
    }

    /**
     * Emits a bare List with no BaseResponse envelope, so unlike its neighbours it offers no
     * response wrapper for the caller to inspect.
     */
    @Override
    public Observable<List<GoodDetailEntity.ReplyComment>> getReplyComment(String id, int pageNo, int pageSize) {
        return mApiServer.getReplyComment(id, pageNo, pageSize);
    }

    /**
     * isEffect is an int forwarded as given alongside paging; no value is checked or given a
     * default here.
     */
    @Override
    public Observable<BaseResponse<TeamEntity>> team(int isEffect, int pageNo, int pageSize) {
        return mApiServer.team(isEffect, pageNo, pageSize);
    }

    /**
     * The only mine call that takes a parameter map; mineTop takes no arguments.
     */
    @Override
    public Observable<BaseResponse<MineEntity>> mineIndex(Map<String, Object> params) {
        return mApiServer.mineIndex(params);
    }

    @Override
    public Observable<BaseResponse<MineTopEntity>> mineTop() {
        return mApiServer.mineTop();
    }

    @Override
    public Observable<BaseResponse<List<BalanceDetailEntity>>> balanceDetail(int pageNo, int pageSize) {
        return mApiServer.balanceDetail(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<BalanceDetailEntity>>> withdrawDetail(int pageNo, int pageSize) {
        return mApiServer.withdrawDetail(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<BalanceDetailEntity>>> integralDetail(int pageNo, int pageSize) {
        return mApiServer.integralDetail(pageNo, pageSize);
    }

    /**
     * id 0 gives balanceDetail, 1 gives integralDetail, and any other value gives withdrawDetail.
     * This order differs from the order the three overrides are declared above. Example: id 2 and
     * id -1 both give withdrawDetail(pageNo, pageSize).
     */
    public Observable<BaseResponse<List<BalanceDetailEntity>>> integralOrBalanceDetail(int id, int pageNo, int pageSize) {
        if (id == 0) {
            return mApiServer.balanceDetail(pageNo, pageSize);
        } else if (id == 1) {
            return mApiServer.integralDetail(pageNo, pageSize);
        } else {
            return mApiServer.withdrawDetail(pageNo, pageSize);
        }
    }

    @Override
    public Observable<BaseResponse<WalletEntity>> wallet() {
        return mApiServer.wallet();
    }

    @Override
    public Observable<BaseResponse> withdraw(Map<String, Object> params) {
        return mApiServer.withdraw(params);
    }

    @Override
    public Observable<BaseResponse> exchange() {
        return mApiServer.exchange();
    }

    @Override
    public Observable<BaseResponse<List<SignUpEntity.TravelListBean>>> travelList(int pageNo, int pageSize) {
        return mApiServer.travelList(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse> deleteTravel(String id) {
        return mApiServer.deleteTravel(id);
    }

    /**
     * The same name, idCard and type fields as addPeople, plus the travelId of the entry being
     * changed. Unlike addPeople, the result carries no payload.
     */
    @Override
    public Observable<BaseResponse> editTravel(String travelId, String name, String idCard, String type) {
        return mApiServer.editTravel(travelId, name, idCard, type);
    }

    /**
     * Every argument, type included, is a String and is forwarded untouched, and the paging values
     * must already be formatted.
     */
    @Override
    public Observable<BaseResponse<PersonalHomeEntity>> personalHome(String userId, String pageNo, String pageSize, String type) {
        return mApiServer.personalHome(userId, pageNo, pageSize, type);
    }

    @Override
    public Observable<BaseResponse<List<FansListEntity>>> attentionList(String pageNo, String pageSize) {
        return mApiServer.attentionList(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<FansListEntity>>> fansList(String pageNo, String pageSize) {
        return mApiServer.fansList(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<SearchEntity>> search(String keyword, String type, String pageNo, String pageSize) {
        return mApiServer.search(keyword, type, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<SearchHotEntity>>> searchHot() {
        return mApiServer.searchHot();
    }

    @Override
    public Observable<BaseResponse<List<TagListEntity>>> getTag(String type) {
        return mApiServer.getTag(type);
    }

    @Override
    public Observable<BaseResponse<BindEntity>> bindInfo() {
        return mApiServer.bindInfo();
    }

    @Override
    public Observable<BaseResponse> bindWeChat(String code) {
        return mApiServer.bindWeChat(code);
    }

    @Override
    public Observable<BaseResponse> unBindWeChat() {
        return mApiServer.unBindWeChat();
    }

    /**
     * guideLandscape, guideGood, guideHomeStay and guideFood share one signature and one result
     * type, GuideListEntity, which lets guideList further down switch between them freely.
     */
    @Override
    public Observable<BaseResponse<GuideListEntity>> guideLandscape(Map<String, String> params) {
        return mApiServer.guideLandscape(params);
    }

    @Override
    public Observable<BaseResponse<GuideListEntity>> guideGood(Map<String, String> params) {
        return mApiServer.guideGood(params);
    }

    @Override
    public Observable<BaseResponse<GuideListEntity>> guideHomeStay(Map<String, String> params) {
        return mApiServer.guideHomeStay(params);
    }

    @Override
    public Observable<BaseResponse<GuideListEntity>> guideFood(Map<String, String> params) {
        return mApiServer.guideFood(params);
    }

    @Override
    public Observable<BaseResponse<HomeStayEntity>> homeStayDetail(String id) {
        return mApiServer.homeStayDetail(id);
    }

    @Override
    public Observable<BaseResponse<HomeStayBuyEntity>> homeStayBuy(String id) {
        return mApiServer.homeStayBuy(id);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> homeStayPay(Map<String, Object> params) {
        return mApiServer.homeStayPay(params);
    }

    @Override
    public Observable<BaseResponse<FoodBuyEntity>> foodBuy(String id) {
        return mApiServer.foodBuy(id);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> foodPay(Map<String, Object> params) {
        return mApiServer.foodPay(params);
    }

    @Override
    public Observable<BaseResponse<FoodDetailEntity>> foodDetail(String id) {
        return mApiServer.foodDetail(id);
    }

    @Override
    public Observable<BaseResponse<List<TripEntity.ComplexListBean>>> recommend(Map<String, Object> params) {
        return mApiServer.recommend(params);
    }

    /**
     * NoticeListEntity is referenced without an import, so it comes from this class's own package.
     * All three notice calls share that element type.
     */
    @Override
    public Observable<BaseResponse<List<NoticeListEntity>>> noticeMsg(int pageNo, int pageSize) {
        return mApiServer.noticeMsg(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<NoticeListEntity>>> noticeActivity(int pageNo, int pageSize) {
        return mApiServer.noticeActivity(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<NoticeListEntity>>> noticeOrder(int pageNo, int pageSize) {
        return mApiServer.noticeOrder(pageNo, pageSize);
    }

    /**
     * position 0 gives message notices, 1 gives activity notices, and any other value gives order
     * notices. Example: position 5 returns noticeOrder(pageNo, pageSize) rather than failing.
     */
    public Observable<BaseResponse<List<NoticeListEntity>>> notice(int position, int pageNo, int pageSize) {
        if (position == 0) {
            return mApiServer.noticeMsg(pageNo, pageSize);
        } else if (position == 1) {
            return mApiServer.noticeActivity(pageNo, pageSize);
        } else {
            return mApiServer.noticeOrder(pageNo, pageSize);
        }
    }

    /**
     * The type codes are not contiguous: 5 is landscape, 2 is good, 4 is home stay, and every
     * other value, including 0, 1 and 3, falls to guideFood. The 2 and 4 match the codes in
     * release, but 5 means landscape here and trip there.
     */
    public Observable<BaseResponse<GuideListEntity>> guideList(int type, Map<String, String> params) {

        if (type == 5) {
            return mApiServer.guideLandscape(params);
        } else if (type == 2) {
            return mApiServer.guideGood(params);
        } else if (type == 4) {
            return mApiServer.guideHomeStay(params);
        } else {
            return mApiServer.guideFood(params);
        }
    }

    /**
     * true binds using the given code; false unbinds and never reads code, so code may be null in
     * that case.
     */
    public Observable<BaseResponse> settingBindWeChat(boolean tag, String code) {
        if (tag) {
            return mApiServer.bindWeChat(code);
        } else {
            return mApiServer.unBindWeChat();
        }
    }

    /**
     * type is an int here, while myActivity takes its type and paging as Strings; the two activity
     * lists cannot share argument handling.
     */
    @Override
    public Observable<BaseResponse<List<PartnerMyActivityEntity>>> partnerMyActivity(int type, int pageNo, int pageSize) {
        return mApiServer.partnerMyActivity(type, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<PartnerActivityMsgEntity>>> partnerActivityMsg(String complexId, int pageNo, int pageSize) {
        return mApiServer.partnerActivityMsg(complexId, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<PartnerActivityMsgInfoEntity>> activityMsgInfo(String messageId) {
        return mApiServer.activityMsgInfo(messageId);
    }

    @Override
    public Observable<BaseResponse<PartnerActivityMsgInfoEntity>> partnerActivityMsgInfo(String signupId) {
        return mApiServer.partnerActivityMsgInfo(signupId);
    }

    /**
     * type 0 sends purchaseId as the signupId of partnerActivityMsgInfo, and any other value sends
     * it as the messageId of activityMsgInfo. The same string fills two differently named
     * parameters, so the caller must pass an id that fits the chosen call.
     */
    public Observable<BaseResponse<PartnerActivityMsgInfoEntity>> activitySignUpInfo(String purchaseId, int type) {
        if (type == 0) {
            return mApiServer.partnerActivityMsgInfo(purchaseId);
        } else {
            return mApiServer.activityMsgInfo(purchaseId);
        }
    }

    @Override
    public Observable<BaseResponse<List<MyActivityListEntity>>> myActivity(String type, String pageNo, String pageSize) {
        return mApiServer.myActivity(type, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<ArticleEntity>> article(String id) {
        return mApiServer.article(id);
    }

    @Override
    public Observable<BaseResponse<MyActivityDetailEntity>> myActivityDetail(String orderId) {
        return mApiServer.myActivityDetail(orderId);
    }

    /**
     * Takes purchaseId, while cancelMyActivity takes orderId plus a String type. The two ids are
     * separate arguments, and this class never converts one into the other.
     */
    @Override
    public Observable<BaseResponse> refundActivity(String purchaseId, String reason) {
        return mApiServer.refundActivity(purchaseId, reason);
    }

    @Override
    public Observable<BaseResponse> shelf(String complexId) {
        return mApiServer.shelf(complexId);
    }

    @Override
    public Observable<BaseResponse<Integer>> deleteComment(String commentId) {
        return mApiServer.deleteComment(commentId);
    }

    @Override
    public Observable<BaseResponse> cancelMyActivity(String orderId, String type) {
        return mApiServer.cancelMyActivity(orderId, type);
    }

    /**
     * verifyOldMobile and bindNewMobile are separate forwards with no shared state, and this class
     * does not enforce an order between them.
     */
    @Override
    public Observable<BaseResponse> verifyOldMobile(String mobile, String code) {
        return mApiServer.verifyOldMobile(mobile, code);
    }

    @Override
    public Observable<BaseResponse> bindNewMobile(String mobile, String code) {
        return mApiServer.bindNewMobile(mobile, code);
    }

    @Override
    public Observable<BaseResponse> changePwd(Map<String, Object> params) {
        return mApiServer.changePwd(params);
    }

    @Override
    public Observable<BaseResponse> feedback(String content, String img) {
        return mApiServer.feedback(content, img);
    }

    @Override
    public Observable<BaseResponse<PayEntity>> payMyActivity(String purchaseId, String payType) {
        return mApiServer.payMyActivity(purchaseId, payType);
    }

    /**
     * payMyOrder takes payType as an int, while payMyActivity takes it as a String. Callers must
     * use the type each method expects.
     */
    @Override
    public Observable<BaseResponse<PayEntity>> payMyOrder(String orderId, int payType) {
        return mApiServer.payMyOrder(orderId, payType);
    }

    @Override
    public Observable<BaseResponse<List<OrderListEntity>>> orderPartnerGood(int type, int pageNo, int pageSize) {
        return mApiServer.orderPartnerGood(type, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<OrderListEntity>>> orderPartnerFood(int type, int pageNo, int pageSize) {
        return mApiServer.orderPartnerFood(type, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<OrderListEntity>>> orderPartnerHomeStay(int type, int pageNo, int pageSize) {
        return mApiServer.orderPartnerHomeStay(type, pageNo, pageSize);
    }

    /**
     * id picks the order category: 0 gives good, 1 gives food and anything else gives home stay.
     * type is passed untouched as the first argument of the chosen call. Example: orderPartner(1,
     * 3, 1, 10) gives orderPartnerFood(3, 1, 10).
     */
    public Observable<BaseResponse<List<OrderListEntity>>> orderPartner(int id, int type, int pageNo, int pageSize) {
        if (id == 0) {
            return mApiServer.orderPartnerGood(type, pageNo, pageSize);
        } else if (id == 1) {
            return mApiServer.orderPartnerFood(type, pageNo, pageSize);
        } else {
            return mApiServer.orderPartnerHomeStay(type, pageNo, pageSize);
        }
    }

    @Override
    public Observable<BaseResponse<List<OrderListEntity>>> order(int type, int pageNo, int pageSize) {
        return mApiServer.order(type, pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<OrderDetailEntity>> orderDetailPartner(String orderId) {
        return mApiServer.orderDetailPartner(orderId);
    }

    @Override
    public Observable<BaseResponse<OrderDetailEntity>> orderDetail(String orderId) {
        return mApiServer.orderDetail(orderId);
    }

    /**
     * Type 1 reads the order detail through orderDetail, and every other value, 0 included, reads
     * it through orderDetailPartner. The partner call is the default here, the reverse of
     * activitySignUpInfo, so one flag cannot drive both methods.
     */
    public Observable<BaseResponse<OrderDetailEntity>> orderDetail(String orderId, int type) {
        if (type == 1) {
            return mApiServer.orderDetail(orderId);
        } else {
            return mApiServer.orderDetailPartner(orderId);
        }
    }

    @Override
    public Observable<BaseResponse> refund(String orderId) {
        return mApiServer.refund(orderId);
    }

    @Override
    public Observable<BaseResponse> receipt(String orderId) {
        return mApiServer.receipt(orderId);
    }

    /**
     * orderCancelPartner and orderCancel both take an int type next to the order id and forward it
     * unchanged; the partner and non-partner forms differ only in the endpoint they reach.
     */
    @Override
    public Observable<BaseResponse> orderCancelPartner(String orderId, int type) {
        return mApiServer.orderCancelPartner(orderId, type);
    }

    @Override
    public Observable<BaseResponse> checkCodePartner(String orderId, String code) {
        return mApiServer.checkCodePartner(orderId, code);
    }

    /**
     * Courier company id and tracking number go as Strings; getCompany supplies the list of
     * companies a caller can pick from.
     */
    @Override
    public Observable<BaseResponse> shipPartner(String orderId, String expCompanyId, String expNumber) {
        return mApiServer.shipPartner(orderId, expCompanyId, expNumber);
    }

    /**
     * refundPartner adds a type and a reason, while refund takes only the order id.
     */
    @Override
    public Observable<BaseResponse> refundPartner(String orderId, int type, String refundReason) {
        return mApiServer.refundPartner(orderId, type, refundReason);
    }

    @Override
    public Observable<BaseResponse> orderCancel(String orderId, int type) {
        return mApiServer.orderCancel(orderId, type);
    }

    @Override
    public Observable<BaseResponse<List<DeviceListEntity>>> getDevice(int type) {
        return mApiServer.getDevice(type);
    }

    @Override
    public Observable<BaseResponse<List<RoomTypeEntity>>> getRoomType() {
        return mApiServer.getRoomType();
    }

    /**
     * applyTrends yields a ReleaseEntity, while the other release calls below yield a bare
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse<ReleaseEntity>> applyTrends(Map<String, Object> params) {
        return mApiServer.applyTrends(params);
    }

    /**
     * Each content kind below has three endpoints: create, load for editing (returning
     * EditReleaseEntity) and save edit. The selector methods at the end choose among them by type.
     */
    @Override
    public Observable<BaseResponse> releaseActivity(Map<String, Object> params) {
        return mApiServer.releaseActivity(params);
    }

    @Override
    public Observable<BaseResponse<EditReleaseEntity>> releaseActivityInfo(String id) {
        return mApiServer.releaseActivityInfo(id);
    }

    @Override
    public Observable<BaseResponse> releaseActivityEdit(Map<String, Object> params) {
        return mApiServer.releaseActivityEdit(params);
    }

    @Override
    public Observable<BaseResponse> releaseFood(Map<String, Object> params) {
        return mApiServer.releaseFood(params);
    }

    @Override
    public Observable<BaseResponse<EditReleaseEntity>> releaseFoodInfo(String id) {
        return mApiServer.releaseFoodInfo(id);
    }

    @Override
    public Observable<BaseResponse> releaseFoodEdit(Map<String, Object> params) {
        return mApiServer.releaseFoodEdit(params);
    }

    @Override
    public Observable<BaseResponse> releaseGood(Map<String, Object> params) {
        return mApiServer.releaseGood(params);
    }

    @Override
    public Observable<BaseResponse<EditReleaseEntity>> releaseGoodInfo(String id) {
        return mApiServer.releaseGoodInfo(id);
    }

    @Override
    public Observable<BaseResponse> releaseGoodEdit(Map<String, Object> params) {
        return mApiServer.releaseGoodEdit(params);
    }

    @Override
    public Observable<BaseResponse> releaseTrip(Map<String, Object> params) {
        return mApiServer.releaseTrip(params);
    }

    @Override
    public Observable<BaseResponse<EditReleaseEntity>> releaseTripInfo(String id) {
        return mApiServer.releaseTripInfo(id);
    }

    @Override
    public Observable<BaseResponse> releaseTripEdit(Map<String, Object> params) {
        return mApiServer.releaseTripEdit(params);
    }

    @Override
    public Observable<BaseResponse> releaseHomeStay(Map<String, Object> params) {
        return mApiServer.releaseHomeStay(params);
    }

    @Override
    public Observable<BaseResponse<EditReleaseEntity>> releaseHomeStayInfo(String id) {
        return mApiServer.releaseHomeStayInfo(id);
    }

    @Override
    public Observable<BaseResponse> releaseHomeStayEdit(Map<String, Object> params) {
        return mApiServer.releaseHomeStayEdit(params);
    }

    /**
     * type 1 gives activity, 3 food, 5 trip, 2 good and 4 home stay. Any other value falls through
     * the chain to releaseTrip, the same call as type 5, so an unknown type is sent as a trip
     * rather than rejected. Example: type 0 gives releaseTrip(params).
     */
    public Observable<BaseResponse> release(int type, Map<String, Object> params) {
        if (type == 1) {
            return mApiServer.releaseActivity(params);
        } else if (type == 3) {
            return mApiServer.releaseFood(params);
        } else if (type == 5) {
            return mApiServer.releaseTrip(params);
        } else if (type == 2) {
            return mApiServer.releaseGood(params);
        } else if (type == 4) {
            return mApiServer.releaseHomeStay(params);
        }
        // Shared fallback for unmatched types. Without it the method would not compile, because
        // every path must return a value.
        return mApiServer.releaseTrip(params);
    }

    /**
     * Mirrors release with the same type codes and the same trip fallback, but calls the edit
     * endpoints. Keep release, releaseEdit and releaseInfo in step when adding a type; otherwise
     * creating, loading and editing one item would reach different endpoints.
     */
    public Observable<BaseResponse> releaseEdit(int type, Map<String, Object> params) {
        if (type == 1) {
            return mApiServer.releaseActivityEdit(params);
        } else if (type == 3) {
            return mApiServer.releaseFoodEdit(params);
        } else if (type == 5) {
            return mApiServer.releaseTripEdit(params);
        } else if (type == 2) {
            return mApiServer.releaseGoodEdit(params);
        } else if (type == 4) {
            return mApiServer.releaseHomeStayEdit(params);
        }
        return mApiServer.releaseTripEdit(params);
    }

    /**
     * The same mapping used for loading an item before editing. Example: type 4 gives
     * releaseHomeStayInfo(id), and type 7 falls back to releaseTripInfo(id).
     */
    public Observable<BaseResponse<EditReleaseEntity>> releaseInfo(int type, String id) {
        if (type == 1) {
            return mApiServer.releaseActivityInfo(id);
        } else if (type == 3) {
            return mApiServer.releaseFoodInfo(id);
        } else if (type == 5) {
            return mApiServer.releaseTripInfo(id);
        } else if (type == 2) {
            return mApiServer.releaseGoodInfo(id);
        } else if (type == 4) {
            return mApiServer.releaseHomeStayInfo(id);
        }
        return mApiServer.releaseTripInfo(id);
    }

    /**
     * Takes a String-to-String map, while most write calls take String-to-Object. applyPartnerInfo
     * reads back a submitted application as an ApplyPartnerEntity.
     */
    @Override
    public Observable<BaseResponse> applyPartner(Map<String, String> params) {
        return mApiServer.applyPartner(params);
    }

    @Override
    public Observable<BaseResponse<ApplyPartnerEntity>> applyPartnerInfo() {
        return mApiServer.applyPartnerInfo();
    }

    /**
     * editPersonal writes with a String map and personalInfo reads back a PersonalInfoEntity. This
     * class does not update the name or icon stored in preferences after an edit.
     */
    @Override
    public Observable<BaseResponse> editPersonal(Map<String, String> params) {
        return mApiServer.editPersonal(params);
    }

    @Override
    public Observable<BaseResponse<PersonalInfoEntity>> personalInfo() {
        return mApiServer.personalInfo();
    }

    @Override
    public Observable<BaseResponse<MessageHomeEntity>> messageHome() {
        return mApiServer.messageHome();
    }

    @Override
    public Observable<BaseResponse<List<MsgReceivedEntity>>> receivedLike(int pageNo, int pageSize) {
        return mApiServer.receivedLike(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<MsgReceivedEntity>>> receivedComment(int pageNo, int pageSize) {
        return mApiServer.receivedComment(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<MsgReceivedEntity>>> receivedAttent(int pageNo, int pageSize) {
        return mApiServer.receivedAttent(pageNo, pageSize);
    }

    /**
     * Unlike the other selectors, this one calls this class's own overrides instead of mApiServer
     * directly. Each of those forwards straight to ApiServer, so the result is the same, but a
     * subclass overriding receivedLike and the others would change it. The mapping is 0 for likes,
     * 1 for comments and anything else for attentions.
     */
    public Observable<BaseResponse<List<MsgReceivedEntity>>> receivedMsg(int id, int pageNo, int pageSize) {
        if (id == 0) {
            return receivedLike(pageNo, pageSize);
        } else if (id == 1) {
            return receivedComment(pageNo, pageSize);
        } else {
            return receivedAttent(pageNo, pageSize);
        }
    }

    /**
     * upload takes a list of multipart parts, while uploadBody takes one whole MultipartBody. Both
     * yield a BaseResponse carrying a String, and the caller picks whichever form it has already
     * built.
     */
    @Override
    public Observable<BaseResponse<String>> upload(List<MultipartBody.Part> params) {
        return mApiServer.upload(params);
    }

    @Override
    public Observable<BaseResponse<String>> uploadBody(MultipartBody multipartBody) {
        return mApiServer.uploadBody(multipartBody);
    }

    /**
     * The name lists fans first, but 0 returns the attention list and any other value returns the
     * fans list. pageNo and pageSize are forwarded unchanged to either call.
     */
    public Observable<BaseResponse<List<FansListEntity>>> fansAndAttentionList(int listType, String pageNo, String pageSize) {
        if (listType == 0) {
            return mApiServer.attentionList(pageNo, pageSize);
        } else {
            return mApiServer.fansList(pageNo, pageSize);
        }
    }
}
