/*
 * Declares the app's HTTP client contract as a Retrofit service interface. Each abstract method
 * binds one relative server path and HTTP verb. Its parameters become query-string entries, form
 * fields, multipart parts or a raw body, according to their annotations. Retrofit builds the
 * implementation at runtime, and with an RxJava 2 call adapter each method returns a cold
 * Observable. That Observable sends the request only when subscribed, sends it again on each new
 * subscription, and emits the decoded body or an error. Most endpoints decode into BaseResponse,
 * either raw or parameterized with an entity type, while getReplyComment, like and
 * deleteCollection decode directly into a list or a LikeEntity.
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiServer {
    //验证码
    @FormUrlEncoded
    @POST("api/Login/send_sms")
    Observable<BaseResponse> code(@Field("mobile") String mobile);
    //首页
    @GET("api/Index/index")
    Observable<BaseResponse<HomeEntity>> loadHomeData();
    //发现
    @GET("api/Index/country")
    Observable<BaseResponse<HomeEntity>> loadGuideData(@Query("country_type")String country_type,@Query("lags_id")String lags_id);
    //发现其他页面
    @GET("api/Index/recommend")
    Observable<BaseResponse<List<HomeEntity.ComplexListBean>>> loadOtherPager(@Query("type")String type,
                                                                     @Query("page")int page,
                                                                     @Query("num")int num,
                                                                     @Query("timestamp")long timestamp);



    //登录
    @FormUrlEncoded
    @POST("api/Login/login")
    Observable<BaseResponse<TokenEntity>> login(@Field("type") String type,
                                       @Field("mobile") String mobile,
                                       @Field("password") String password,
                                       @Field("wx_openid") String wx_openid,
                                       @Field("code") String code);
    //绑定手机号
    @FormUrlEncoded
    @POST("api/Login/bind")
    Observable<BaseResponse<TokenEntity>> bind(@FieldMap Map<String ,String> param);
    //注册
    @FormUrlEncoded
    @POST("api/Login/register")
    Observable<BaseResponse<TokenEntity>> register(@Field("mobile") String mobile,
                                          @Field("password") String password,
                                          @Field("code") String code,
                                          @Field("invite_code") String invite_code);
    //忘记密码
    @FormUrlEncoded
    @POST("api/Login/forget")
    Observable<BaseResponse> forgetPwd(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("code") String code);


    //进行中列表
    @GET("api/Trip/being")
    Observable<BaseResponse<InProgressEntity>> loadInProgressData(@Query("page") String page,@Query("num") String num);

    //进行中 精选活动 -> 更多
    @GET("api/Trip/being_about")
    Observable<BaseResponse<InProgressEntity>> loadInProgressMoreData(@Query("page") String page,
                                                       @Query("num") String num,
                                                       @Query("lags_id") String lags_id);
    //进行中 精选活动 -> 更多日期 线路风景 都可以用
    @GET("api/Trip/info_about")
    Observable<BaseResponse<List<ItemEntity>>> landscapeMoreDate(@Query("type") String type,
                                                        @Query("trip_longitude") String trip_longitude,
                                                        @Query("trip_latitude") String trip_latitude,
                                                        @Query("page") String page,
                                                        @Query("num") String num);
    /**
     * Hits the same path with the same five query parameters as landscapeMoreDate, but declares
     * List<TripEntity.ComplexListBean> as its payload instead of List<ItemEntity>. Retrofit lets
     * two methods share a path, and the declared return type alone decides which shape the
     * converter builds from the identical JSON. The caller therefore picks one of the two methods
     * according to the list model its screen consumes. Any field present in the response but
     * absent from the chosen class is simply not mapped.
     */
    @GET("api/Trip/info_about")
    Observable<BaseResponse<List<TripEntity.ComplexListBean>>> landscapeMoreDateTrend(@Query("type") String type,
                                                        @Query("trip_longitude") String trip_longitude,
                                                        @Query("trip_latitude") String trip_latitude,
                                                        @Query("page") String page,
                                                        @Query("num") String num);


    //搜索全部
    @GET("api/Search/search")
    Observable<BaseResponse<SearchEntity>> search(@Query("keyword") String keyword,
                                       @Query("type") String type,
                                       @Query("page") String page,
                                        @Query("num") String num);
    //热门搜索
    @GET("api/Search/index")
    Observable<BaseResponse<List<SearchHotEntity>>> searchHot();

    //修改密码
    @FormUrlEncoded
    @POST("api/User_setting/edit_pass")
    Observable<BaseResponse> changePwd(@FieldMap Map<String, Object> params);

    //意见反馈
    @FormUrlEncoded
    @POST("api/User_setting/feedback")
    Observable<BaseResponse> feedback(@Field("content") String content,
                             @Field("img") String img);

    //获取个人资料
    @GET("api/User_setting/info")
    Observable<BaseResponse<PersonalInfoEntity>> personalInfo();

    //编辑个人信息
    @FormUrlEncoded
    @POST("api/User_setting/edit")
    Observable<BaseResponse> editPersonal(@FieldMap Map<String, String> params);


    //更多 ---------------------------------------------------

    //线路
    @GET("api/Travel/index")
    Observable<BaseResponse<TripEntity>> trip(@QueryMap Map<String,String> params);
    //美食
    @GET("api/Food/info")
    Observable<BaseResponse<FoodDetailEntity>>foodDetail(@Query("complex_id")String complex_id);
    //风景
    @GET("api/Trip/info")
    Observable<BaseResponse<LandscapeDetailEntity>> landscapeDetail(@Query("complex_id")String complex_id,
                                                           @Query("page")String page,
                                                           @Query("num")String num);
    //风景 -- > 推荐
    @GET("api/Welcome/about")
    Observable<BaseResponse<List<TripEntity.ComplexListBean>>> recommend(@QueryMap Map<String,Object> params);
    // 优质民宿
    @GET("api/Homestay/info")
    Observable<BaseResponse<HomeStayEntity>>homeStayDetail(@Query("complex_id")String complex_id);
    //活动
    @GET("api/Activity/info")
    Observable<BaseResponse<RegistrationEntity>> activityDetail(@Query("complex_id")String complex_id,
                                                       @Query("page")String page,
                                                       @Query("num")String num);
    //活动更多
    @GET("api/Activity/info_about")
    Observable<BaseResponse<List<TripEntity.ComplexListBean>>> activityDetailMore(@Query("complex_id")String complex_id,
                                                                          @Query("page")String page,
                                                                          @Query("num")String num);

    //动态详情
    @GET("api/Dynamic/info")
    Observable<BaseResponse<TrendsEntity>> trendsDetail(@Query("complex_id")String complex_id,
                                               @Query("page")String page,
                                               @Query("num")String num);
    //动态详情 评论
    @GET("api/Dynamic/info_comment")
    Observable<BaseResponse<List<TrendsEntity.CommentBean>>> trendsDetailComment(@Query("complex_id")String complex_id,
                                                                        @Query("page")String page,
                                                                        @Query("num")String num);
    //活动报名信息
    @GET("api/Activity/signup_list")
    Observable<BaseResponse<SignUpEntity>> signUpData(@Query("complex_id")String complex_id);

    //添加常用旅客
    @FormUrlEncoded
    @POST("api/Activity/add_travel")
    Observable<BaseResponse<String>> addPeople(@Field("name")String name,
                                      @Field("code")String code,
                                      @Field("type")String type);
    //编辑常用旅客
    @FormUrlEncoded
    @POST("api/Activity/edit_travel")
    Observable<BaseResponse> editTravel(@Field("travel_id")String travel_id,
                               @Field("name")String name,
                               @Field("code")String code,
                               @Field("type")String type);

    //观看历史
    @GET("api/User/view")
    Observable<BaseResponse<List<TripEntity.ComplexListBean>>> myViewList(@Query("page")int page,
                                                                 @Query("num")int num);
    //文章详情
    @GET("api/Welcome/article")
    Observable<BaseResponse<ArticleEntity>>article(@Query("article_id")String article_id);
    //评论
    @FormUrlEncoded
    @POST("api/Welcome/comment")
    Observable<BaseResponse<Integer>>addComment(@Field("complex_id")String complex_id,
                                       @Field("type")String type,
                                       @Field("content")String content,
                                       @Field("img")String img);
    //回复评论
    @FormUrlEncoded
    @POST("api/Welcome/reply_comment")
    Observable<BaseResponse>replyComment(@Field("comment_id")String comment_id,
                                @Field("content")String content,
                                @Field("img")String img);
    //评论的回复列表
    @GET("api/Good/reply_comment")
    Observable<List<GoodDetailEntity.ReplyComment>>getReplyComment(@Query("comment_id")String comment_id,
                                                          @Query("page")int page,
                                                          @Query("num")int num);
    //点赞
    @GET("api/Welcome/like")
    Observable<LikeEntity>like(@Query("to_id")String to_id,
                      @Query("type")String type);
    //删除评论
    @GET("api/Welcome/comment_del")
    Observable<BaseResponse<Integer>>deleteComment(@Query("comment_id")String comment_id);
    //收藏
    @GET("api/Welcome/collect")
    Observable<BaseResponse> collect(@Query("complex_id")String complex_id);
    //上下架
    @GET("api/Welcome/shelf")
    Observable<BaseResponse> shelf(@Query("complex_id")String complex_id);
    //取消收藏
    @GET("api/User/del_collect")
    Observable<LikeEntity> deleteCollection(@Query("collect_id")String collect_id);
    //我的收藏
    @GET("api/User/collect")
    Observable<BaseResponse<List<MyCollectionEntity>>> myCollect(@Query("type")int type,
                                                        @Query("page")int page,
                                                        @Query("num")int num);
    //我的视频
    @GET("api/User/video")
    Observable<BaseResponse<List<VideoListEntity>>> myVideoList(@Query("complex_id")String complex_id,
                                                       @Query("page")int page);
    //导游 他的视频
    @GET("api/Guide/video")
    Observable<BaseResponse<List<VideoListEntity>>> videoList(@Query("complex_id")String complex_id,
                                                     @Query("user_id")String user_id,
                                                     @Query("page")int page);
    //我的点赞
    @GET("api/User/like")
    Observable<BaseResponse<List<TripEntity.ComplexListBean>>> myLikeList(@Query("page")int page,
                                                                 @Query("num")int num);
    //我的钱包
    @GET("api/User/wallet")
    Observable<BaseResponse<WalletEntity>> wallet();
    //我的钱包 兑换
    @GET("api/User/exchange")
    Observable<BaseResponse>exchange();
    //获取提现详情
    @GET("api/User/withdrwalt_record")
    Observable<BaseResponse<List<BalanceDetailEntity>>>withdrawDetail(@Query("page")int page,
                                                             @Query("num")int num);
    //提现申请
    @FormUrlEncoded
    @POST("api/User/withdrwalt")
    Observable<BaseResponse> withdraw(@FieldMap Map<String,Object> params);
    //获取房型
    @GET("api/Welcome/room_type")
    Observable<BaseResponse<List<RoomTypeEntity>>> getRoomType();
    //删除旅客
    @GET("api/User_setting/del_travel")
    Observable<BaseResponse>deleteTravel(@Query("travel_id")String travel_id);
    //获取常用旅客
    @GET("api/User_setting/travel")
    Observable<BaseResponse<List<SignUpEntity.TravelListBean>>>travelList(@Query("page")int page,
                                                                 @Query("num")int num);
    //绑定微信
    @FormUrlEncoded
    @POST("api/User_setting/bind")
    Observable<BaseResponse> bindWeChat(@Field("wx_openid") String wx_openid);
    //解绑
    @GET("api/User_setting/untied")
    Observable<BaseResponse> unBindWeChat();
    //活动报名
    @FormUrlEncoded
    @POST("api/Activity/signup")
    Observable<BaseResponse<PayEntity>> signUp(@FieldMap Map<String,String> params);
    //优质餐点 购买页数据获取
    @GET("api/Food/fix")
    Observable<BaseResponse<FoodBuyEntity>> foodBuy(@Query("complex_id")String complex_id);
    //优质餐点 购买
    @FormUrlEncoded
    @POST("api/Food/buy")
    Observable<BaseResponse<PayEntity>> foodPay(@FieldMap Map<String, Object> params);
    //优质民宿 购买页数据获取
    @GET("api/Homestay/fix")
    Observable<BaseResponse<HomeStayBuyEntity>> homeStayBuy(@Query("complex_id")String complex_id);
    //优质民宿 购买
    @FormUrlEncoded
    @POST("api/Homestay/buy")
    Observable<BaseResponse<PayEntity>> homeStayPay(@FieldMap Map<String, Object> params);
    //添加地址
    @FormUrlEncoded
    @POST("api/Shoping_address/add")
    Observable<BaseResponse> addAddress(@FieldMap Map<String, Object> params);
    //地址列表
    @GET("api/Shoping_address/index")
    Observable<BaseResponse<List<AddressListEntity>>> getAddressList();
    //删除地址
    @GET("api/Shoping_address/del")
    Observable<BaseResponse> deleteAddress(@Query("shoping_address_id")String shoping_address_id);
    //设置默认地址
    @FormUrlEncoded
    @POST("api/Shoping_address/set_default")
    Observable<BaseResponse>setDefaultAddress(@Field("shoping_address_id")String shoping_address_id);
    //修改地址
    @FormUrlEncoded
    @POST("api/Shoping_address/edit")
    Observable<BaseResponse> editAddress(@FieldMap Map<String, Object> params);
    //获取地址详情
    @GET("api/Shoping_address/info")
    Observable<BaseResponse<AddressDetailEntity>>addressDetail(@Query("shoping_address_id")String shoping_address_id);
    //特色美食 购买页数据获取
    @GET("api/Good/fix")
    Observable<BaseResponse<GoodBuyEntity>> goodBuy(@Query("complex_id")String complex_id);
    //特色美食 购买
    @FormUrlEncoded
    @POST("api/Good/buy")
    Observable<BaseResponse<PayEntity>> goodPay(@FieldMap Map<String, Object> params);
    //特色美食 详情
    @GET("api/Good/info")
    Observable<BaseResponse<GoodDetailEntity>> goodDetail(@Query("complex_id")String complex_id,
                                                 @Query("page")String page,
                                                 @Query("num")String num);
    //活动首页
    @GET("api/Activity/index")
    Observable<BaseResponse<ActivityIndexEntity>> activityIndex(@Query("page")String page,
                                                       @Query("num")String num);
    // 活动 流程首页
    @GET("api/Activity/lag")
    Observable<BaseResponse<ActivitylabelEntity>> activityLabel(@Query("lag_id")String lag_id,
                                                         @Query("type")String type,
                                                         @Query("page")String page,
                                                         @Query("num")String num);
    //活动- 线路风景首页 特色美食...
    @GET("api/Activity/index_about")
    Observable<BaseResponse<List<ItemEntity>>> activityIndexType(@Query("type")String type,
                                                        @Query("page")String page,
                                                        @Query("num")String num);
    //特色美食首页
    @GET("api/Good/index")
    Observable<BaseResponse<FoodIndexEntity>> foodIndex(@Query("page")String page,
                                               @Query("num")String num);
    //特色美食 -- > 热门首页
    @GET("api/Good/index_about")
    Observable<BaseResponse<List<ItemEntity>>> foodIndexType(@Query("type")String type,
                                                    @Query("page")String page,
                                                    @Query("num")String num);
    //刷新登录时间
    @GET("api/Welcome/update_time")
    Observable<BaseResponse> refreshLoginTime();
    //获取版本
    @GET("api/Welcome/update")
    Observable<BaseResponse<UpdateEntity>>update(@Query("type")String type);

    //旅客评论
    @GET("api/Good/comment")
    Observable<BaseResponse<List<GoodDetailEntity.CommentBean>>>foodComment(@Query("complex_id")String complex_id,
                                                           @Query("page")String page,
                                                           @Query("num")String num);
    //我的关注
    @GET("api/User/attent")
    Observable<BaseResponse<List<FansListEntity>>>attentionList(@Query("page")String page,
                                                          @Query("num")String num);
    //我的粉丝
    @GET("api/User/fans")
    Observable<BaseResponse<List<FansListEntity>>>fansList(@Query("page")String page,
                                            @Query("num")String num);
    //关注 取消
    @GET("api/Welcome/attent")
    Observable<BaseResponse>attention(@Query("to_id")String to_id,@Query("type")String type);
    //个人首页
    @GET("api/Dynamic/user_info")
    Observable<BaseResponse<PersonalHomeEntity>>personalHome(@Query("user_id")String user_id,
                                                    @Query("page")String page,
                                                    @Query("num")String num,
                                                    @Query("type")String type);

    //旧手机绑定
    @FormUrlEncoded
    @POST("api/User_setting/old_mobile")
    Observable<BaseResponse>verifyOldMobile(@Field("mobile")String mobile,@Field("code")String code);

    //新手机绑定
    @FormUrlEncoded
    @POST("api/User_setting/new_mobile")
    Observable<BaseResponse>bindNewMobile(@Field("mobile")String mobile,@Field("code")String code);
    //我的页面
    @GET("api/User/index")
    Observable<BaseResponse<MineEntity>> mineIndex(@QueryMap Map<String,Object> params);
    /**
     * Takes no parameters at all, unlike mineIndex above, which forwards a caller-built query map
     * to a sibling path. No method in this interface passes a token as an argument, even though
     * login, register and bind return a TokenEntity. Any authentication the server expects for
     * this call therefore has to be attached outside this interface, for example by the HTTP
     * client.
     */
    @GET("api/User/base")
    Observable<BaseResponse<MineTopEntity>> mineTop();
    //合作伙伴首页
    @GET("api/User_community/index")
    Observable<BaseResponse<PartnerBuyEntity>>getPartnerIntroduct();
    //合作伙伴购买
    @FormUrlEncoded
    @POST("api/User_community/pay")
    Observable<BaseResponse<PayEntity>> partnerPay(@FieldMap Map<String, Object> params);
    //动态发布
    @FormUrlEncoded
    @POST("api/Release/dynamic")
    Observable<BaseResponse<ReleaseEntity>>applyTrends(@FieldMap Map<String,Object>params);
    //发布 旅游集散地列表
    @GET("api/Release/farmer")
    Observable<BaseResponse<List<FarmerEntity>>>getFarmer();
    //发布 获取标签
    @GET("api/Welcome/nature")
    Observable<BaseResponse<List<TagListEntity>>> getTag(@Query("type")String type);
    //获取快递公司
    @GET("api/Welcome/express")
    Observable<BaseResponse<List<CourierCompanyEntity>>>getCompany();
    //发布 添加 旅游集散地
    @FormUrlEncoded
    @POST("api/Release/farmer_add")
    Observable<BaseResponse> addFarmer(@FieldMap Map<String,Object>params);
    //发布 编辑 旅游集散地
    @FormUrlEncoded
    @POST("api/Release/farmer_edit")
    Observable<BaseResponse> editFarmer(@FieldMap Map<String,Object>params);
    //发布 删除 旅游集散地
    @GET("api/Release/farmer_del")
    Observable<BaseResponse>deleteFarmer(@Query("farmer_id")String farmer_id);
    //消息模块
    //收到关注
    @GET("api/Message/attent")
    Observable<BaseResponse<List<MsgReceivedEntity>>>receivedAttent(@Query("page")int page,
                                                           @Query("num")int num);
    //收到点赞
    @GET("api/Message/like")
    Observable<BaseResponse<List<MsgReceivedEntity>>>receivedLike(@Query("page")int page,
                                                         @Query("num")int num);
    //收到点评论
    @GET("api/Message/comment")
    Observable<BaseResponse<List<MsgReceivedEntity>>>receivedComment(@Query("page")int page,
                                                            @Query("num")int num);

    //发布 活动
    @FormUrlEncoded
    @POST("api/Release/activity")
    Observable<BaseResponse> releaseActivity(@FieldMap Map<String,Object>params);
    //消息首页
    @GET("api/Message/index")
    Observable<BaseResponse<MessageHomeEntity>>messageHome();
    //消息活动消息列表
    @GET("api/Message/activity")
    Observable<BaseResponse<List<NoticeListEntity>>>noticeActivity(@Query("page")int page,
                                                          @Query("num")int num);
    //消息订单消息列表
    @GET("api/Message/order")
    Observable<BaseResponse<List<NoticeListEntity>>>noticeOrder(@Query("page")int page,
                                                       @Query("num")int num);
    //消息系统消息列表
    @GET("api/Message/message")
    Observable<BaseResponse<List<NoticeListEntity>>>noticeMsg(@Query("page")int page,
                                                     @Query("num")int num);
    //我的订单
    @GET("api/User_order/lists")
    Observable<BaseResponse<List<OrderListEntity>>>order(@Query("type")int type, @Query("page")int page, @Query("num")int num);
    //订单取消
    @GET("api/User_order/deal")
    Observable<BaseResponse>orderCancel(@Query("order_id")String order_id,@Query("type")int type);
    //订单详情
    @GET("api/User_order/order_info")
    Observable<BaseResponse<OrderDetailEntity>>orderDetail(@Query("order_id")String order_id);
    //确认收货
    @GET("api/User_order/to_sure")
    Observable<BaseResponse>receipt(@Query("order_id")String order_id);
    //活动报名订单
    @GET("api/User_activity/join")
    Observable<BaseResponse<List<MyActivityListEntity>>>myActivity(@Query("type")String type, @Query("page")String page, @Query("num")String num);
    //活动报名订单处理
    @GET("api/User_activity/deal")
    Observable<BaseResponse>cancelMyActivity(@Query("order_id")String order_id,@Query("type")String type);
    //活动报名订单退款
    @GET("api/User_activity/refund")
    Observable<BaseResponse>refundActivity(@Query("order_id")String order_id,@Query("reason")String reason);
    //活动报名订单详情
    @GET("api/User_activity/order_info")
    Observable<BaseResponse<MyActivityDetailEntity>>myActivityDetail(@Query("order_id")String order_id);
    //我的订单 退款
    @GET("api/User_order/refund")
    Observable<BaseResponse>refund(@Query("order_id")String order_id);
    //优质民宿 更多
    @GET("api/Guide/homestay")
    Observable<BaseResponse<GuideListEntity>>guideHomeStay(@QueryMap Map<String,String>params);
    //特色美食 更多
    @GET("api/Guide/food")
    Observable<BaseResponse<GuideListEntity>>guideFood(@QueryMap Map<String,String>params);
    //当地特产 更多
    @GET("api/Guide/good")
    Observable<BaseResponse<GuideListEntity>>guideGood(@QueryMap Map<String,String>params);
    //热门风景线路 更多
    @GET("api/Guide/trip")
    Observable<BaseResponse<GuideListEntity>>guideLandscape(@QueryMap Map<String,String>params);
    //群聊获取
    @GET("api/Group/index")
    Observable<BaseResponse<List<GroupEntity>>>getGroup();
    //获取群人数
    @GET("api/Group/get_group_num")
    Observable<BaseResponse<Integer>>getGroupNumber(@Query("rongy_id")String rongy_id);
    //获取用户信息
    @GET("api/Group/get_user")
    Observable<BaseResponse<UserInfoEntity>>getUserInfo(@Query("user_id")String user_id);
    //获取绑定信息
    @GET("api/User_setting/setting")
    Observable<BaseResponse<BindEntity>>bindInfo();
    //活动编辑 详情
    @GET("api/Release/activity_info")
    Observable<BaseResponse<EditReleaseEntity>> releaseActivityInfo(@Query("complex_id")String complex_id);
    //活动编辑
    @FormUrlEncoded
    @POST("api/Release/activity_edit")
    Observable<BaseResponse>releaseActivityEdit(@FieldMap Map<String,Object>params);
    //当地特产发布
    @FormUrlEncoded
    @POST("api/Release/good")
    Observable<BaseResponse> releaseGood(@FieldMap Map<String,Object>params);
    //当地特产编辑
    @FormUrlEncoded
    @POST("api/Release/good_edit")
    Observable<BaseResponse>releaseGoodEdit(@FieldMap Map<String,Object>params);
    //当地特产页面信息
    @GET("api/Release/good_info")
    Observable<BaseResponse<EditReleaseEntity>> releaseGoodInfo(@Query("complex_id")String complex_id);

    //余额明细
    @GET("api/User/award")
    Observable<BaseResponse<List<BalanceDetailEntity>>>balanceDetail(@Query("page")int page,
                                                            @Query("num")int num);
    //积分明细
    @GET("api/User/integral")
    Observable<BaseResponse<List<BalanceDetailEntity>>>integralDetail(@Query("page")int page,
                                                            @Query("num")int num);

    //风景线路发布
    @FormUrlEncoded
    @POST("api/Release/trip")
    Observable<BaseResponse> releaseTrip(@FieldMap Map<String,Object>params);
    //风景线路编辑
    @FormUrlEncoded
    @POST("api/Release/trip_edit")
    Observable<BaseResponse> releaseTripEdit(@FieldMap Map<String,Object>params);
    //风景线路编辑 详情
    @GET("api/Release/trip_info")
    Observable<BaseResponse<EditReleaseEntity>> releaseTripInfo(@Query("complex_id")String complex_id);

    //优质民宿发布
    @FormUrlEncoded
    @POST("api/Release/homestay")
    Observable<BaseResponse> releaseHomeStay(@FieldMap Map<String,Object>params);
    //优质民宿编辑
    @FormUrlEncoded
    @POST("api/Release/homestay_edit")
    Observable<BaseResponse> releaseHomeStayEdit(@FieldMap Map<String,Object>params);
    //优质民宿编辑 详情
    @GET("api/Release/homestay_info")
    Observable<BaseResponse<EditReleaseEntity>> releaseHomeStayInfo(@Query("complex_id")String complex_id);

    //美食发布
    @FormUrlEncoded
    @POST("api/Release/food")
    Observable<BaseResponse> releaseFood(@FieldMap Map<String,Object>params);
    //美食编辑
    @FormUrlEncoded
    @POST("api/Release/food_edit")
    Observable<BaseResponse> releaseFoodEdit(@FieldMap Map<String,Object>params);
    //美食编辑 详情
    @GET("api/Release/food_info")
    Observable<BaseResponse<EditReleaseEntity>> releaseFoodInfo(@Query("complex_id")String complex_id);

    //商家 美食订单
    @GET("api/User_merchant/my_food")
    Observable<BaseResponse<List<OrderListEntity>>>orderPartnerFood(@Query("type")int type,
                                                           @Query("page")int page,
                                                           @Query("num")int num);
    //商家 特产订单
    @GET("api/User_merchant/my_good")
    Observable<BaseResponse<List<OrderListEntity>>>orderPartnerGood(@Query("type")int type,
                                                           @Query("page")int page,
                                                           @Query("num")int num);
    //商家 民宿订单
    @GET("api/User_merchant/my_homestay")
    Observable<BaseResponse<List<OrderListEntity>>>orderPartnerHomeStay(@Query("type")int type,
                                                               @Query("page")int page,
                                                               @Query("num")int num);
    //商家订单详情
    @GET("api/User_merchant/order_info")
    Observable<BaseResponse<OrderDetailEntity>>orderDetailPartner(@Query("order_id")String order_id);
    //商家发货
    @GET("api/User_merchant/to_release")
    Observable<BaseResponse>shipPartner(@Query("order_id")String order_id,
                               @Query("shipping_type")String shipping_type,
                               @Query("shipping_other")String shipping_other);
    //核销码校验
    @GET("api/User_merchant/check")
    Observable<BaseResponse>checkCodePartner(@Query("order_id")String order_id,
                                    @Query("check_code")String check_code);
    //商家订单取消
    @GET("api/User_merchant/deal")
    Observable<BaseResponse>orderCancelPartner(@Query("order_id")String order_id,@Query("type")int type);
    //商家订单退款 审核
    @GET("api/Refund/deal")
    Observable<BaseResponse>refundPartner(@Query("order_id")String order_id,
                                 @Query("order_status")int order_status,
                                 @Query("content")String content);
    //审核页面
    @GET("api/User_setting/apply_info")
    Observable<BaseResponse<ApplyPartnerEntity>>applyPartnerInfo();
    //提交 认证信息
    @FormUrlEncoded
    @POST("api/User_setting/apply_edit")
    Observable<BaseResponse>applyPartner(@FieldMap Map<String,String>params);
    //消息系统活动消息 列表
    @GET("api/User_activity/signup")
    Observable<BaseResponse<List<PartnerActivityMsgEntity>>>partnerActivityMsg(@Query("complex_id")String complex_id,
                                                                      @Query("page")int page,
                                                                      @Query("num")int num);
    //消息系统活动消息 信息
    @GET("api/User_activity/signup_info")
    Observable<BaseResponse<PartnerActivityMsgInfoEntity>>partnerActivityMsgInfo(@Query("signup_id")String signup_id);
    //我发布的活动
    @GET("api/User_activity/release")
    Observable<BaseResponse<List<PartnerMyActivityEntity>>>partnerMyActivity(@Query("type")int type,
                                                                    @Query("page")int page,
                                                                    @Query("num")int num);
    //消息系统活动消息 详情
    @GET("api/Message/activity_info")
    Observable<BaseResponse<PartnerActivityMsgInfoEntity>>activityMsgInfo(@Query("message_id")String message_id);

    //支付接口
    @FormUrlEncoded
    @POST("api/User_activity/pay")
    Observable<BaseResponse<PayEntity>> payMyActivity(@Field("order_id") String order_id,
                                                    @Field("pay_type") String pay_type);
    //我的订单 支付
    @FormUrlEncoded
    @POST("api/User_order/pay")
    Observable<BaseResponse<PayEntity>> payMyOrder(@Field("order_id") String order_id,
                                          @Field("pay_type") int pay_type);
//---------------------------上传接口---------------------------------
    //单图上传
    @Multipart
    @POST("api/Upload/index")
    Observable<BaseResponse<String>> upload(@Part List<MultipartBody.Part> filePart);
    //多文件上传
    @POST("api/Upload/many")
    Observable<BaseResponse<String>> uploadBody(@Body MultipartBody body);
//---------------------------上传接口---------------------------------
    //获取设施列表
    @GET("api/Welcome/facility")
    Observable<BaseResponse<List<DeviceListEntity>>>getDevice(@Query("type")int type);
    //团队
    @GET("api/User_community/team")
    Observable<BaseResponse<TeamEntity>>team(@Query("is_effect")int is_effect,
                                          @Query("page")int page,
                                          @Query("num")int num);
}
