/*
 * Declares the app's HTTP API as a Retrofit interface: each abstract method maps one server
 * endpoint and its arguments onto a request, and Retrofit builds the implementation at runtime.
 * Every call except fetchData returns an RxJava Observable of ApiResponse around the payload type,
 * so nothing is sent until a subscriber arrives, and each new subscription sends the request
 * again. GET and DELETE calls carry their arguments in the query string, form-encoded POST and PUT
 * calls carry them as form fields, and three calls send a whole request body. Several endpoints
 * are shared by more than one method, which differ only in the keys they send or in their
 * defaults. The nested DefaultImpls fills chosen arguments with defaults through a bit mask and
 * then forwards to the matching method on the service it is given.
 */
package app.json;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.Call;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.renvelix.tm.entity.AdvertHuaweiParams;
import com.renvelix.tm.entity.AdvertTencentParams;
import com.renvelix.tm.entity.AudioUser;
import com.renvelix.tm.entity.AutoGreetConfig;
import com.renvelix.tm.entity.AutoHelloText;
import com.renvelix.tm.entity.BalanceChange;
import com.renvelix.tm.entity.BankInfo;
import com.renvelix.tm.entity.CashOutAccountInfo;
import com.renvelix.tm.entity.CashResult;
import com.renvelix.tm.entity.CoinProduct;
import com.renvelix.tm.entity.CustomHello;
import com.renvelix.tm.entity.EditHeadResponse;
import com.renvelix.tm.entity.FaceVerification;
import com.renvelix.tm.entity.FriendUser;
import com.renvelix.tm.entity.Feed;
import com.renvelix.tm.entity.Gift;
import com.renvelix.tm.entity.GiftCategory;
import com.renvelix.tm.entity.Intimacy;
import com.renvelix.tm.entity.InviteReward;
import com.renvelix.tm.entity.InviterBenefitsPage;
import com.renvelix.tm.entity.InviterPage;
import com.renvelix.tm.entity.LuckGiftRecord;
import com.renvelix.tm.entity.MatchPattern;
import com.renvelix.tm.entity.MediaItem;
import com.renvelix.tm.entity.Moment;
import com.renvelix.tm.entity.MyInvitation;
import com.renvelix.tm.entity.NameCerFace;
import com.renvelix.tm.entity.OfficialMessage;
import com.renvelix.tm.entity.PartyFamilyRank;
import com.renvelix.tm.entity.PriceConfig;
import com.renvelix.tm.entity.PriceOption;
import com.renvelix.tm.entity.ProportionConfig;
import com.renvelix.tm.entity.ValueRecord;
import com.renvelix.tm.entity.Reward;
import com.renvelix.tm.entity.SyncTimeBean;
import com.renvelix.tm.entity.TaskGroups;
import com.renvelix.tm.entity.TeenModeFeed;
import com.renvelix.tm.entity.Thumb;
import com.renvelix.tm.entity.Tag;
import com.renvelix.tm.entity.Topic;
import com.renvelix.tm.entity.UpdateInfo;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.entity.UserAngel;
import com.renvelix.tm.entity.UserAudioRecord;
import com.renvelix.tm.entity.UserLevelStats;
import com.renvelix.tm.entity.UserPrivacy;
import com.renvelix.tm.entity.UserSession;
import com.renvelix.tm.entity.WxPayParams;
import com.renvelix.tm.entity.ZegoLogData;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * Paths without a leading slash are resolved against the base URL of the Retrofit instance that
 * creates this service. Changing that base URL therefore moves every endpoint here except two:
 * getOfficialTags, which is anchored at the host root, and fetchData, which is handed its own URL.
 */
public interface ApiService {
    @GET("api/wealth/v1/convert/list")
    Observable<ApiResponse<List<Reward>>> getConvertList();

    @GET("api/news/v1/integration")
    Observable<ApiResponse<List<String>>> getNewsIntegration();

    /**
     * Paging uses page and size. getBlindBoxRecordList$default fills size with 20 when bit 2 of
     * its mask is set.
     */
    @GET("api/wares/v1/blind-box")
    Observable<ApiResponse<LuckGiftRecord>> getBlindBoxRecordList(@Query("page") int page, @Query("size") int size);

    @GET("api/message/v1/greet")
    Observable<ApiResponse<List<User>>> getGreetList();

    /**
     * The payload is typed as Object, so nothing here fixes its shape; the caller inspects
     * whatever the converter produced.
     */
    @GET("api/message/v2/get_hello")
    Observable<ApiResponse<Object>> getGreetMessages();

    @GET("api/topic/official/recent")
    Observable<ApiResponse<List<Topic>>> getOfficialRecentTopics();

    @GET("random/nick")
    Observable<ApiResponse<String>> getRandomNick();

    /**
     * The phone number becomes a path segment, and Retrofit throws IllegalArgumentException if it
     * is null. The three device ids go into the query string, where a null id is simply left out.
     */
    @GET("api/auth/v1/sms/{phone}")
    Observable<ApiResponse<Object>> sendSmsCode(
        @Path("phone") String phone,
        @Query("smeng_device_id") String smengDeviceId,
        @Query("device_android_id") String deviceAndroidId,
        @Query("device_oaid_id") String deviceOaidId
    );

    @GET("api/check/time")
    Observable<ApiResponse<SyncTimeBean>> getServerTime();

    /**
     * A null phone drops the query parameter, so the request goes out as a bare GET api/version;
     * getVersion$default passes null when bit 1 of its mask is set.
     */
    @GET("api/version")
    Observable<ApiResponse<UpdateInfo>> getVersion(@Query("phone") String phone);

    @GET("api/trade/v1/coin/price")
    Observable<ApiResponse<List<CoinProduct>>> getCoinPrices();

    @GET("api/trade/v1/pay/method")
    Observable<ApiResponse<List<String>>> getPayMethods();

    @GET("api/trade/v1/cash-result")
    Observable<ApiResponse<CashResult>> getCashResult(@Query("index") int index, @Query("size") int size);

    /**
     * This shares GET api/Dynamic with getDynamicFeedBySearcher. This method sends index and type,
     * while the other sends index, searcher_id and size instead.
     */
    @GET("api/Dynamic")
    Observable<ApiResponse<List<Feed>>> getDynamicList(@Query("index") int index, @Query("type") int type);

    /**
     * dynamic_id is the same key that deleteDynamic sends with DELETE on api/Dynamic.
     */
    @GET("api/Dynamic/detail")
    Observable<ApiResponse<Feed>> getDynamicDetail(@Query("dynamic_id") int feedId);

    @GET("api/Dynamic")
    Observable<ApiResponse<List<Feed>>> getDynamicFeedBySearcher(@Query("index") int index, @Query("searcher_id") int uid, @Query("size") int size);

    @GET("api/wares/v1/gift")
    Observable<ApiResponse<List<GiftCategory>>> getGiftList();

    /**
     * The argument travels under the query key index whatever its Java name, and the same holds
     * for getIntegrationFlow.
     */
    @GET("api/wealth/v1/flow/coin")
    Observable<ApiResponse<List<ValueRecord>>> getCoinFlow(@Query("index") int type);

    @GET("api/wealth/v1/flow/integration")
    Observable<ApiResponse<List<ValueRecord>>> getIntegrationFlow(@Query("index") int type);

    @GET("api/wares/v1/gift-knapsack")
    Observable<ApiResponse<List<Gift>>> getGiftKnapsack();

    @GET("api/invite/v1/invite_url")
    Observable<ApiResponse<String>> getInviteUrl();

    @GET("api/honor/v1/copywriting")
    Observable<ApiResponse<String>> getHonorCopywriting(@Query("target") int target, @Query("rank_type") int type);

    /**
     * Because the Observable is cold, a repeating heartbeat needs a fresh subscription on every
     * tick; reusing a completed one sends nothing new.
     */
    @GET("api/common/v1/keep_heartbeat")
    Observable<ApiResponse<Object>> keepHeartbeat();

    @GET("api/suggest/v1/detail")
    Observable<ApiResponse<List<Moment>>> getSuggestionDetail(@Query("question_id") int questionID);

    /**
     * The payload is a map from string keys to lists of price options, not a flat list.
     */
    @GET("api/rights/v1/prices")
    Observable<ApiResponse<Map<String, List<PriceOption>>>> getRightsPrices();

    @GET("api/friends/v1/intimacy")
    Observable<ApiResponse<List<FriendUser>>> getIntimacyList(@Query("index") int index);

    /**
     * A null mID drops interviewee_id from the query, so the server decides whose data to return.
     * The boolean is always sent, as true or false; getUserResourcesDetail$default makes it true.
     */
    @GET("api/rights/v1/wealth")
    Observable<ApiResponse<UserLevelStats>> getUserResourcesDetail(@Query("interviewee_id") Integer mID, @Query("detail") boolean is_bvoice_detail);

    @GET("api/rights/v1/privacy")
    Observable<ApiResponse<UserPrivacy>> getPrivacySettings();

    @GET("api/rights/v1/prerogative")
    Observable<ApiResponse<PriceConfig>> getPrerogative();

    /**
     * The payload is a map keyed by Integer, so each key in the response is converted to a number
     * before the caller sees it.
     */
    @GET("api/rights/v1/calling")
    Observable<ApiResponse<Map<Integer, AudioUser>>> getCallingRights(@Query("who") int who, @Query("which") int which);

    @GET("api/user/v1/angel")
    Observable<ApiResponse<UserAngel>> getUserAngel(@Query("target_id") int uid);

    /**
     * The list is read with GET on api/BlackList, while updateBlackList writes with POST to the
     * same path.
     */
    @GET("api/BlackList")
    Observable<ApiResponse<List<User>>> getBlackList(@Query("index") int index, @Query("user_id") int user_id);

    @GET("api/Like")
    Observable<ApiResponse<List<User>>> getLikeList(@Query("index") int whichPage, @Query("dynamic_id") int mID);

    @GET("api/user/v1/card")
    Observable<ApiResponse<User>> getUserCard(@Query("target_id") int uid);

    /**
     * getChattedList, getWatchListFromOther and getWatchListFromSelf all send GET api/Touch with
     * the same index and type keys. They differ only in the type their $default helpers fill in:
     * 2, 1 and 0 respectively.
     */
    @GET("api/Touch")
    Observable<ApiResponse<List<FriendUser>>> getChattedList(@Query("index") int index, @Query("type") int type);

    @GET("api/Touch")
    Observable<ApiResponse<List<FriendUser>>> getWatchListFromOther(@Query("index") int index, @Query("type") int type);

    /**
     * Three invitation pages share page/size paging: v1 inviter, inviter_provide_benefits and v2
     * inviter. Each answers a different page type.
     */
    @GET("api/invite/v1/inviter")
    Observable<ApiResponse<MyInvitation>> getMineInvitationPerson(@Query("page") int whichPage, @Query("size") int size);

    @GET("api/invite/v1/inviter_provide_benefits")
    Observable<ApiResponse<InviterBenefitsPage>> getInviterBenefits(@Query("page") int whichPage, @Query("size") int size);

    @GET("api/invite/v2/inviter")
    Observable<ApiResponse<InviterPage>> getInviterPageV2(@Query("page") int whichPage, @Query("size") int size);

    @GET("api/invite/v1/notice")
    Observable<ApiResponse<List<InviteReward>>> getInvitationNotice(@Query("size") int size);

    /**
     * Coordinates are boxed Doubles so they can be null; a null coordinate is left out of the
     * query rather than sent as zero. getNearbyUsers works the same way and also answers a list of
     * Feed.
     */
    @GET("api/feed/nearby_feed")
    Observable<ApiResponse<List<Feed>>> getNearbyFeed(@Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("index") int index, @Query("size") int pageSize);

    @GET("api/feed/nearby_user")
    Observable<ApiResponse<List<Feed>>> getNearbyUsers(@Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("index") int index, @Query("size") int pageSize);

    @GET("api/user/v1/intimacy")
    Observable<ApiResponse<Intimacy>> getIntimacy(@Query("target") int target_id);

    @GET("api/qingshaonian/feed")
    Observable<ApiResponse<List<TeenModeFeed>>> getYouthFeed(@Query("index") int index);

    @GET("api/Interview")
    Observable<ApiResponse<List<FriendUser>>> getInterviewList(@Query("index") int index);

    @GET("api/greet/v3/sys_hello")
    Observable<ApiResponse<List<String>>> getSysHelloList();

    @GET("api/greet/v3/hello")
    Observable<ApiResponse<List<CustomHello>>> getGreetHelloList();

    /**
     * A null keyword drops the keyword parameter, so only index and size are sent.
     */
    @GET("api/topic")
    Observable<ApiResponse<List<Topic>>> searchTopics(@Query("index") int index, @Query("size") int size, @Query("keyword") String keyword);

    /**
     * desc_type takes the type argument as is; nothing here limits its range.
     */
    @GET("api/topic/feed")
    Observable<ApiResponse<List<Feed>>> getTopicFeed(@Query("topic_id") int topic_id, @Query("index") int index, @Query("size") int size, @Query("desc_type") int type);

    @GET("api/topic/head")
    Observable<ApiResponse<Topic>> getTopicHead(@Query("topic_id") int topic_id);

    @GET("api/remind/thumb")
    Observable<ApiResponse<List<Thumb>>> getThumbReminders(@Query("index") int index);

    @GET("api/activity")
    Observable<ApiResponse<List<OfficialMessage>>> getActivities(@Query("index") int index, @Query("size") int size);

    /**
     * The same path is used by submitRealVerification, which POSTs with no arguments at all.
     */
    @GET("api/user/real")
    Observable<ApiResponse<FaceVerification>> getRealInfo(@Query("cover") String image_id);

    @GET("api/message/v2/female_get_hello")
    Observable<ApiResponse<Object>> getFemaleHelloCount(@Query("nums") int nums);

    @GET("api/common/v1/debugger_log_status")
    Observable<ApiResponse<ZegoLogData>> getDebuggerLogStatus();

    @GET("api/greet/v1/config")
    Observable<ApiResponse<AutoGreetConfig>> getGreetConfig();

    /**
     * Both ids are passed as Strings, so a numeric user id has to be turned into text by the
     * caller.
     */
    @GET("api/match/zego/token")
    Observable<ApiResponse<String>> getZegoToken(@Query("user_id") String user_id, @Query("room_id") String roomId);

    /**
     * The caller picks the last path segment. Because encoded is not set, Retrofit percent-escapes
     * any slash in matchType, so it can only name one segment under api/match/. Null Double
     * coordinates and null strings are dropped from the query; the int values are always sent.
     */
    @GET("api/match/{path}")
    Observable<ApiResponse<List<User>>> searchMatchList(@Path("path") String matchType, @Query("index") int page_index, @Query("size") int size, @Query("age") String ages, @Query("sexual") String sexual,
                                                 @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("is_filter_td") int type);

    /**
     * This call and getVoiceMatchStatus take the same room query key and differ only in the media
     * segment of the path.
     */
    @GET("api/match/v1/video")
    Observable<ApiResponse<Object>> getVideoMatchStatus(@Query("room") String roomId);

    @GET("api/match/v1/voice")
    Observable<ApiResponse<Object>> getVoiceMatchStatus(@Query("room") String roomId);

    @GET("api/Touch")
    Observable<ApiResponse<List<FriendUser>>> getWatchListFromSelf(@Query("index") int index, @Query("type") int type);

    /**
     * getAudioRecordList$default fills size with 10 when bit 2 of its mask is set.
     */
    @GET("api/user/v1/call_list")
    Observable<ApiResponse<List<UserAudioRecord>>> getAudioRecordList(@Query("page") int page_index, @Query("size ") int size);

    @GET("api/task/v1/task-center")
    Observable<ApiResponse<TaskGroups>> getTaskCenter();

    /**
     * size is boxed, so passing null leaves it out and lets the server pick the page size.
     */
    @GET("api/family/v1/family-members")
    Observable<ApiResponse<List<User>>> getFamilyMembers(@Query("family_id") int family_id, @Query("page") int page, @Query("size") Integer size);

    /**
     * This is a POST, yet every value goes into the query string, and the request has neither form
     * fields nor a body. The int action is always sent.
     */
    @POST("api/common/v1/advert/kuaishou")
    Observable<ApiResponse<Object>> reportKuaishouAd(@Query("user_id") String user_id,@Query("imei") String imei,
                                              @Query("oaid") String oaid,@Query("android_id") String android_id,
                                              @Query("os_version") String os_version,@Query("ua") String ua, @Query("action") int action);

    /**
     * The root, simulator, agent and virtual_location flags are boxed Integers, so each can be
     * left out by passing null instead of being forced to zero. The same holds for the coordinates
     * and for every string field.
     */
    @FormUrlEncoded
    @POST("api/user/log/anti_spam")
    Observable<ApiResponse<Object>> reportDeviceInfo(@Field("wifi_name") String wifi_name,
                                              @Field("wifi_addr") String wifi_addr,
                                              @Field("traffic_ip") String traffic_ip,
                                              @Field("sys_version") String sys_version,
                                              @Field("agent") Integer agent,
                                              @Field("root") Integer root,
                                              @Field("simulator") Integer simulator,
                                              @Field("operator") String operator,
                                              @Field("language") String language,
                                              @Field("device_name") String device_name,
                                              @Field("device_type") String device_type,
                                              @Field("virtual_location") Integer virtual_location,
                                              @Field("longitude") Double longitude,
                                              @Field("latitude") Double latitude,
                                              @Field("province") String province,
                                              @Field("city") String city,
                                              @Field("smeng_device_id") String smeng_device_id,
                                              @Field("device_android_id") String device_android_id,
                                              @Field("device_oaid_id") String device_oaid_id);

    /**
     * This takes the same product_id and type fields as the next order call, but answers a
     * parameter object, while the next one answers a single string.
     */
    @FormUrlEncoded
    @POST("api/trade/v1/wxpay/order")
    Observable<ApiResponse<WxPayParams>> createWxPayOrder(@Field("product_id") int product_id, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/trade/alipay/order")
    Observable<ApiResponse<String>> createAlipayOrder(@Field("product_id") int product_id, @Field("type") int type);

    /**
     * The int fields room_type, who and status are always sent. The boxed which, price, duration
     * and responder_real are dropped when null, so a call can start before a price or duration is
     * known.
     */
    @FormUrlEncoded
    @POST("api/match/v1/calling")
    Observable<ApiResponse<Object>> startCall(@Field("room") String room,
                                       @Field("who") int who,
                                       @Field("status") int status,
                                       @Field("which") Integer which,
                                       @Field("room_type") int room_type,
                                       @Field("price") Integer price,
                                       @Field("duration") Integer duration,
                                       @Field("responder_real") Integer responder_real);

    /**
     * This call and checkVideoContent send the same two fields and differ only in the media
     * segment of the path.
     */
    @FormUrlEncoded
    @POST("api/check/shumei/voice/check")
    Observable<ApiResponse<Object>> checkVoiceContent(@Field("room_id") String roomId, @Field("zego_stream_id") String mStreamID);

    @FormUrlEncoded
    @POST("api/check/shumei/video/check")
    Observable<ApiResponse<Object>> checkVideoContent(@Field("room_id") String roomId, @Field("zego_stream_id") String mStreamID);

    @POST("api/task/v1/sign")
    Observable<ApiResponse<Object>> signIn();

    /**
     * This shares its path with getDebuggerLogStatus: GET reads the status, and this POST reports
     * it without sending any data.
     */
    @POST("api/common/v1/debugger_log_status")
    Observable<ApiResponse<Object>> reportDebuggerLogStatus();

    /**
     * v1 names both sender_id and recipient_id, and either may be null and be left out.
     * checkWealthV2 sends only target_id. Both answer a Boolean.
     */
    @FormUrlEncoded
    @POST("api/wealth/v1/check")
    Observable<ApiResponse<Boolean>> checkWealth(@Field("sender_id") Integer sender,@Field("recipient_id") Integer recipient, @Field("call_type") int call_type);

    @FormUrlEncoded
    @POST("api/wealth/v2/check")
    Observable<ApiResponse<Boolean>> checkWealthV2(@Field("target_id") Integer target_id, @Field("call_type") int call_type);

    @FormUrlEncoded
    @POST("api/common/v1/log")
    Observable<ApiResponse<Object>> uploadLog(@Field("log_type") String type, @Field("log_err") String log_err, @Field("user_id") String user_id);

    /**
     * guardlist_hide is written both here and by updateGuard. This call also sets level_hide in
     * the same request.
     */
    @FormUrlEncoded
    @POST("api/rights/v1/privacy")
    Observable<ApiResponse<Object>> updatePrivacySettings(@Field("guardlist_hide") int guardHide, @Field("level_hide") int levelHide);

    /**
     * The three prices sent here are the values that getPrerogative reads back as a PriceConfig.
     * audioPrice goes out under the key voice_price.
     */
    @FormUrlEncoded
    @POST("api/rights/v1/prerogative")
    Observable<ApiResponse<Object>> updatePrerogativePrices(@Field("word_price") int wordPrice, @Field("voice_price") int audioPrice, @Field("video_price") int videoPrice);

    @FormUrlEncoded
    @POST("api/rights/v1/guard")
    Observable<ApiResponse<Object>> updateGuard(@Field("guardlist_hide") int isShowGuard);

    @FormUrlEncoded
    @POST("api/rights/v1/distance")
    Observable<ApiResponse<Object>> updateDistance(@Field("distance_hide") int value);

    /**
     * Latitude comes before longitude here, unlike the feed, match and nearby calls, which take
     * longitude first. Swapping the two arguments would still compile.
     */
    @FormUrlEncoded
    @POST("api/user/v3/location")
    Observable<ApiResponse<Object>> updateLocation(@Field("cur_lat") Double cur_lat, @Field("cur_lng") Double cur_lng, @Field("province") String province, @Field("city") String city);

    @FormUrlEncoded
    @POST("api/message/v1/reply")
    Observable<ApiResponse<BalanceChange>> replyMessage(@Field("sender") Integer senderID, @Field("sender_name") String senderName);

    /**
     * integral is a float, so Retrofit sends it as its String.valueOf text; 2.5f, for example,
     * goes out as 2.5.
     */
    @FormUrlEncoded
    @POST("api/message/v3/msg")
    Observable<ApiResponse<BalanceChange>> sendMessage(@Field("recipient") int uid, @Field("price") int price, @Field("message") String msg, @Field("integral") float mIntegral, @Field("msg_type") int type);

    @FormUrlEncoded
    @POST("api/user/v1/invite")
    Observable<ApiResponse<Object>> inviteUser(@Field("target_id") int uid);

    /**
     * The birthday and the sex are sent as the caller's strings without any checking here.
     * invitation_code and the device ids are left out when null.
     */
    @FormUrlEncoded
    @POST("api/Register")
    Observable<ApiResponse<User>> registerUser(@Field("nick_name") String name,
                                        @Field("image_url") String imageUrl,
                                        @Field("birthday") String birthDayTimestamp,
                                        @Field("sexual") String sex,
                                        @Field("sm_deviceId") String deviceId,
                                        @Field("regist_method") int registMethod,
                                        @Field("invitation_code") String inviteCode,
                                        @Field("smeng_device_id") String smeng_device_id,
                                        @Field("device_android_id") String device_android_id,
                                        @Field("device_oaid_id") String device_oaid_id);

    /**
     * Every argument is nullable, and a null one is dropped from the form. That lets a single call
     * change only some profile fields; editUser$default nulls fields by mask bit.
     */
    @FormUrlEncoded
    @POST("api/UserInfo")
    Observable<ApiResponse<Object>> editUser(@Field("nick_name") String name,
                                      @Field("image_url") String avatar,
                                      @Field("birthday") String birthDay,
                                      @Field("height") Integer height,
                                      @Field("weight") Integer weight,
                                      @Field("income") Integer income,
                                      @Field("hometown_province") String province,
                                      @Field("hometown_city") String city,
                                      @Field("introduction") String introduction,
                                      @Field("profession") String profession,
                                      @Field("education") String education,
                                      @Field("nature") Integer nature,
                                      @Field("emotional") Integer emotional,
                                      @Field("appointment") Integer appointment,
                                      @Field("tags") String tagStr);

    /**
     * This shares POST api/user/gallery with addVideo, which adds an image field. The default type
     * differs: 0 here and 1 for addVideo.
     */
    @FormUrlEncoded
    @POST("api/user/gallery")
    Observable<ApiResponse<MediaItem>> addPhotoCard(@Field("cover") String cover, @Field("type") int type);

    /**
     * The id is a boxed Long, so a null id sends DELETE with no cover_id at all.
     */
    @DELETE("api/user/gallery")
    Observable<ApiResponse<Object>> deleteGalleryPhoto(@Query("cover_id") Long id);

    /**
     * This is form-encoded but sent with PUT. All five values are ints and are always present.
     */
    @FormUrlEncoded
    @PUT("api/wares/v2/gift")
    Observable<ApiResponse<ProportionConfig>> sendGift(@Field("gift_id") int gift_id,
                                                @Field("num") int num,
                                                @Field("coin") int coin,
                                                @Field("responders") int responders,
                                                @Field("source") int source);

    @FormUrlEncoded
    @POST("api/wealth/v1/convert/coin")
    Observable<ApiResponse<BalanceChange>> convertCoin(@Field("integration") int integrations);

    @FormUrlEncoded
    @POST("api/trade/v1/bindBank")
    Observable<ApiResponse<BankInfo>> bindBankCard(@Field("bank_num") String cardNumber,@Field("name") String username);

    /**
     * This is a PUT to the path that updateMessageRoom POSTs to. price and duration are the only
     * fields that can be left out, by passing null.
     */
    @FormUrlEncoded
    @PUT("api/message/v1/room")
    Observable<ApiResponse<Object>> updateAudioVideoRoomStatus(@Field("room_id") String room,@Field("status") int status,@Field("who") int who,@Field("which") int which,@Field("price") Integer price,@Field("duration") Integer duration,@Field("responder_real") int responder_real,@Field("call_type") int call_type);

    @FormUrlEncoded
    @PUT("api/family/v1/deputy")
    Observable<ApiResponse<Object>> updateFamilyDeputy(@Field("family_id") int family_id,@Field("user_id") int me_id,@Field("action") int type);

    /**
     * The PUT goes to the voice-room task path, while completeTask POSTs to the task-center path.
     * Both answer a BalanceChange.
     */
    @FormUrlEncoded
    @PUT("api/voice-room/v1/task")
    Observable<ApiResponse<BalanceChange>> receiveTask(@Field("task_id") String task_id);

    @FormUrlEncoded
    @POST("api/user/v1/avatar")
    Observable<ApiResponse<EditHeadResponse>> uploadAvatar(@Field("cover") String id);

    @FormUrlEncoded
    @POST("api/user/v1/manifesto")
    Observable<ApiResponse<Object>> updateManifesto(@Field("content") String message, @Field("voice_url") String voiceUrl, @Field("voice_duration") int duration);

    /**
     * This sends the same dynamic_id key that getDynamicDetail uses, only with DELETE.
     */
    @DELETE("api/Dynamic")
    Observable<ApiResponse<Object>> deleteDynamic(@Query("dynamic_id") int feedId);

    @DELETE("api/family/v1/member")
    Observable<ApiResponse<Object>> removeFamilyMember(@Query("family_id") int family_id,@Query("user_id") int user_id);

    /**
     * This shares api/greet/v3/hello with getGreetHelloList (GET) and sendGreetHello (POST). A
     * null greetID sends DELETE without a greet_id.
     */
    @DELETE("api/greet/v3/hello")
    Observable<ApiResponse<Object>> deleteGreet(@Query("greet_id") Integer greetID);

    /**
     * This is the POST side of api/Touch, whose GET side serves the three list methods above. The
     * answer is a Boolean.
     */
    @FormUrlEncoded
    @POST("api/Touch")
    Observable<ApiResponse<Boolean>> touchUser(@Field("touch_id") int touch_uid, @Field("type") int type);

    /**
     * id is typed Object, so Retrofit sends its toString text and either numbers or strings can be
     * passed. reportUser POSTs to the same api/Report path with reporter_id instead of photo,
     * content and room_id.
     */
    @FormUrlEncoded
    @POST("api/Report")
    Observable<ApiResponse<Object>> submitReport(@Field("id") Object id,
                                          @Field("type") int type,
                                          @Field("photo") String photo,
                                          @Field("reason") String reason,
                                          @Field("content") String content,
                                          @Field("room_id") String roomId);

    @FormUrlEncoded
    @POST("api/Report")
    Observable<ApiResponse<Object>> reportUser(@Field("reporter_id") int reporter_id,
                                        @Field("id") int illegal_id,
                                        @Field("type") int type,
                                        @Field("reason") String reason);

    /**
     * The evaluation is boxed, so a null one is left out and only the message is sent.
     */
    @FormUrlEncoded
    @POST("api/call/v1/evaluation")
    Observable<ApiResponse<Boolean>> submitCallEvaluation(@Field("which") String encryptUserId,
                                                   @Field("room_id") String room_id,
                                                   @Field("evaluation") Integer evaluation,
                                                   @Field("message") String message);

    /**
     * This POSTs to api/Interview, the path that getInterviewList reads with GET.
     */
    @FormUrlEncoded
    @POST("api/Interview")
    Observable<ApiResponse<Object>> submitInterview(@Field("interviewee_id") int interviewee_id);

    /**
     * All three fields are nullable and a null one is dropped. doFeedback$default nulls them by
     * mask bits 1, 2 and 4.
     */
    @FormUrlEncoded
    @POST("api/Suggestion")
    Observable<ApiResponse<Object>> doFeedback(@Field("photo") String photo, @Field("content") String content, @Field("parent_id") Integer parentID);

    /**
     * The boolean goes out as the text true or false.
     */
    @FormUrlEncoded
    @POST("api/message/v1/user/update")
    Observable<ApiResponse<Object>> updateUserMessageSettings(@Field("delete_room") boolean delete_room);

    @FormUrlEncoded
    @POST("api/message/v1/room")
    Observable<ApiResponse<Object>> updateMessageRoom(@Field("room_id") String room,@Field("which") int which,@Field("room_type") int type);

    /**
     * This call and verifyIdentityFace send the same name and identity fields. Only the face
     * variant answers a typed NameCerFace.
     */
    @FormUrlEncoded
    @POST("api/user/api/Identity")
    Observable<ApiResponse<Object>> submitIdentity(@Field("name") String name, @Field("identity") String identity);

    @FormUrlEncoded
    @POST("api/user/api/IdentityFace")
    Observable<ApiResponse<NameCerFace>> verifyIdentityFace(@Field("name") String name,@Field("identity") String identity);

    @FormUrlEncoded
    @POST("api/trade/v2/cash-out")
    Observable<ApiResponse<BalanceChange>> cashOut(@Field("id") int money_id, @Field("transfer_type") int cashType);

    @FormUrlEncoded
    @POST("api/auth/v1/token")
    Observable<ApiResponse<UserSession>> loginByToken(@Field("token") String accessToken);

    /**
     * This takes the same six fields as loginTeenageMode, but the teenage path answers an untyped
     * Object instead of a UserSession.
     */
    @FormUrlEncoded
    @POST("api/auth/v2/phone")
    Observable<ApiResponse<UserSession>> loginByPhone(@Field("phone") String phoneNumber, @Field("sms") String code, @Field("sm_device_id") String sm_device_id, @Field("smeng_device_id") String smeng_device_id, @Field("device_android_id") String device_android_id, @Field("device_oaid_id") String device_oaid_id);

    @FormUrlEncoded
    @POST("api/auth/v2/teenage/mode/phone")
    Observable<ApiResponse<Object>> loginTeenageMode(@Field("phone") String phoneNumber, @Field("sms") String code, @Field("sm_device_id") String sm_device_id, @Field("smeng_device_id") String smeng_device_id, @Field("device_android_id") String device_android_id, @Field("device_oaid_id") String device_oaid_id);

    @FormUrlEncoded
    @POST("api/auth/v1/login")
    Observable<ApiResponse<UserSession>> login(@Field("token") String openID, @Field("sm_device_id") String deviceID, @Field("ua") String ua, @Field("smeng_device_id") String smeng_id, @Field("device_android_id") String device_android_id, @Field("device_oaid_id") String device_oaid_id);

    @FormUrlEncoded
    @POST("api/greet/v1/config")
    Observable<ApiResponse<Object>> updateGreetConfig(@Field("stop_send_message") int stopSendMessage);

    /**
     * This closely matches chargeMatch. It sends initiator_name and price, while chargeMatch sends
     * responder_name and coin_spend; here every field except the room and the name is a required
     * int.
     */
    @FormUrlEncoded
    @POST("api/match/v2/settlement")
    Observable<ApiResponse<Object>> settleMatch(@Field("room_id") String room_id, @Field("initiator") int initiator, @Field("responder") int responder, @Field("initiator_name") String initiator_name, @Field("room_type") int room_type, @Field("price") int price, @Field("duration") int duration);

    /**
     * This shares POST api/greet/v3/say_hello with sendGreetingTo. This one sends recipient as a
     * String together with a type that sayHi$default fills with 1, while the other sends only an
     * int recipient.
     */
    @FormUrlEncoded
    @POST("api/greet/v3/say_hello")
    Observable<ApiResponse<BalanceChange>> sayHi(@Field("recipient") String uid, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/greet/v3/say_hello")
    Observable<ApiResponse<BalanceChange>> sendGreetingTo(@Field("recipient") int recipient);

    /**
     * Text, voice and image fields travel together. The three ints are always sent, so a text-only
     * greeting still carries duration, width and height.
     */
    @FormUrlEncoded
    @POST("api/greet/v3/hello")
    Observable<ApiResponse<AutoHelloText>> sendGreetHello(@Field("content") String text,
                                                   @Field("voice_url") String voiceUrl,
                                                   @Field("duration") int voiceDuration,
                                                   @Field("image_url") String imageUrl,
                                                   @Field("width") int imageWidth,
                                                   @Field("height") int imageHeight);

    @POST("api/ad/huawei/active")
    Observable<ApiResponse<Object>> reportHuaweiActive(@Body AdvertHuaweiParams params);

    @POST("api/ad/tencent/active")
    Observable<ApiResponse<Object>> reportTencentActive(@Body AdvertTencentParams params);

    /**
     * This POSTs to the path that getTaskCenter reads with GET.
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-center")
    Observable<ApiResponse<BalanceChange>> completeTask(@Field("task_id") String taskId, @Field("task_type") int taskType);

    /**
     * Only feed_type is always sent. Every boxed or string field is left out when null;
     * publishFeed$default nulls them by mask but sends show_address as 0.
     */
    @FormUrlEncoded
    @POST("api/Dynamic")
    Observable<ApiResponse<Object>> publishFeed(@Field("feed_type") int feedType,
                                         @Field("photos") String photos,
                                         @Field("content") String content,
                                         @Field("topics") String topics,
                                         @Field("show_address") Integer showAddress,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("address") String address,
                                         @Field("longitude") Double longitude,
                                         @Field("latitude") Double latitude,
                                         @Field("duration") Integer duration);

    @FormUrlEncoded
    @POST("api/match/v1/charge")
    Observable<ApiResponse<BalanceChange>> chargeMatch(@Field("room_id") String roomId, @Field("initiator") int initiator, @Field("responder") int responder, @Field("responder_name") String responderName, @Field("room_type") int roomType, @Field("coin_spend") int coinSpend, @Field("duration") int duration);

    @FormUrlEncoded
    @POST("api/user/gallery")
    Observable<ApiResponse<MediaItem>> addVideo(@Field("cover") String cover, @Field("image") String image, @Field("type") int type);

    @POST("api/user/real")
    Observable<ApiResponse<Object>> submitRealVerification();

    @GET("api/trade/v1/cash-out-info")
    Observable<ApiResponse<CashOutAccountInfo>> getCashOutInfo(@Query("pay_type") int payType);

    /**
     * The same user_id and black_id pair serves different list changes, chosen by action_type, on
     * the path that getBlackList reads.
     */
    @FormUrlEncoded
    @POST("api/BlackList")
    Observable<ApiResponse<Object>> updateBlackList(@Field("user_id") int userId, @Field("black_id") int blackId, @Field("action_type") int actionType);

    /**
     * Both values are boxed. Passing null for both sends a bare GET api/UserInfo, and
     * getUser$default turns a masked detail into false.
     */
    @GET("api/UserInfo")
    Observable<ApiResponse<User>> getUser(@Query("interviewee_id") Integer intervieweeId, @Query("detail") Boolean detail);

    @FormUrlEncoded
    @POST("api/user/cancel")
    Observable<ApiResponse<Object>> cancelAccount(@Field("reason") String reason);

    @FormUrlEncoded
    @POST("api/user/goddess")
    Observable<ApiResponse<Object>> applyGoddess(@Field("cover") String cover);

    /**
     * familyId and roomId can each be null and so left out. The three int selectors are always
     * sent.
     */
    @GET("api/honor/v1/rank")
    Observable<ApiResponse<PartyFamilyRank>> getHonorRank(@Query("family_id") Integer familyId, @Query("room_id") String roomId, @Query("search_type") int searchType, @Query("week") int week, @Query("rank_type") int rankType);

    @FormUrlEncoded
    @POST("api/trade/v2/bind/ali_pay")
    Observable<ApiResponse<Object>> bindAlipay(@Field("alipay_account") String alipayAccount, @Field("name") String name);

    @GET("api/match/v2/pattern")
    Observable<ApiResponse<MatchPattern>> getMatchPattern();

    /**
     * This POSTs to api/Like, the path whose GET side is getLikeList.
     */
    @FormUrlEncoded
    @POST("api/Like")
    Observable<ApiResponse<Object>> likeDynamic(@Field("dynamic_id") int dynamicId, @Field("type") int type);

    @GET("api/Friends")
    Observable<ApiResponse<List<FriendUser>>> getFriendList(@Query("index") int index);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path part of the base URL, while every other relative path here is appended to it.
     */
    @GET("/api/official/tag")
    Observable<ApiResponse<List<Tag>>> getOfficialTags(@Query("category") String category);

    /**
     * Points earned before a call (or from a gift) are settled for this user before new ones are
     * counted.
     */
    @FormUrlEncoded
    @POST("api/match/v2/settlement/history")
    Observable<ApiResponse<Object>> settleHistoryPoints(@Field("user_id") Integer userId, @Field("nick_name") String nick);

    /** The device id the server keeps for this install. */
    @GET("api/common/v1/smeng_id")
    Observable<ApiResponse<String>> getSmengId();

    /** Stores a file in the server's media store under the given key and answers the key. */
    @PUT("media/{key}")
    Observable<ApiResponse<String>> uploadMedia(@Path(value = "key", encoded = true) String key, @Body RequestBody body);

    /** Downloads any file, for example a new version's package; the caller reads it off the main thread. */
    @Streaming
    @GET
    Call<ResponseBody> fetchData(@Url String url);

    /** Submits the health certificate's pictures (media keys, comma-separated) for review. */
    @FormUrlEncoded
    @POST("api/user/health")
    Observable<ApiResponse<Object>> submitHealth(@Field("images") String images);

    /** Default-argument helpers: a set bit in the mask replaces the matching argument with its default. */
    final class DefaultImpls {
        /**
         * Each mask bit is 1 shifted left by the argument's position, counting from 0 after
         * service. Here bit 1 (value 2) stands for type and nothing else has a default. For
         * example, mask 2 sends type 0 whatever was passed, and mask 0 sends the type as given.
         */
        public static Observable addPhotoCard$default(ApiService service, String cover, int type, int mask, Object marker) {
            // Any non-null marker throws UnsupportedOperationException before a request is built,
            // so only a null marker reaches the service. The same check opens every helper below.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPhotoCard");
            }
            return service.addPhotoCard(cover, (mask & 2) != 0 ? 0 : type);
        }

        /**
         * Bit 2 (value 4) is type, the third argument, and defaults to 1. So mask 4 adds a gallery
         * item with type 1, while mask 0 keeps the passed type.
         */
        public static Observable addVideo$default(ApiService service, String cover, String image, int type, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addVideo");
            }
            return service.addVideo(cover, image, (mask & 4) != 0 ? 1 : type);
        }

        /**
         * Bits 1, 2 and 4 null photo, content and parentID in that order, and Retrofit then drops
         * each one. For example, mask 4 sends only photo and content, with no parent_id.
         */
        public static Observable doFeedback$default(ApiService service, String photo, String content, Integer parentID, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doFeedback");
            }
            return service.doFeedback((mask & 1) != 0 ? null : photo, (mask & 2) != 0 ? null : content, (mask & 4) != 0 ? null : parentID);
        }

        /**
         * The fifteen bits run from 0x1 for name to 0x4000 for tagStr in parameter order, and each
         * set bit nulls its field so it is left out of the form. For example, mask 0x7FFE clears
         * every bit except the first and sends only nick_name.
         */
        public static Observable editUser$default(ApiService service, String name, String avatar, String birthDay, Integer height, Integer weight,
                Integer income, String province, String city, String introduction, String profession, String education, Integer nature,
                Integer emotional, Integer appointment, String tagStr, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editUser");
            }
            return service.editUser((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : avatar, (mask & 4) != 0 ? null : birthDay,
                    (mask & 8) != 0 ? null : height, (mask & 0x10) != 0 ? null : weight, (mask & 0x20) != 0 ? null : income,
                    (mask & 0x40) != 0 ? null : province, (mask & 0x80) != 0 ? null : city, (mask & 0x100) != 0 ? null : introduction,
                    (mask & 0x200) != 0 ? null : profession, (mask & 0x400) != 0 ? null : education, (mask & 0x800) != 0 ? null : nature,
                    (mask & 0x1000) != 0 ? null : emotional, (mask & 0x2000) != 0 ? null : appointment,
                    (mask & 0x4000) != 0 ? null : tagStr);
        }

        /**
         * Bit 2 sets size to 10. page has no default, so bit 1 is never checked.
         */
        public static Observable getAudioRecordList$default(ApiService service, int page, int size, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAudioRecordList");
            }
            return service.getAudioRecordList(page, (mask & 2) != 0 ? 10 : size);
        }

        /**
         * Bit 2 sets size to 20; a call with mask 2 and page 3 asks for page 3 at 20 per page.
         */
        public static Observable getBlindBoxRecordList$default(ApiService service, int page, int size, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBlindBoxRecordList");
            }
            return service.getBlindBoxRecordList(page, (mask & 2) != 0 ? 20 : size);
        }

        /**
         * Bit 2 sets type to 2, which is the only difference from the two watch-list helpers that
         * also send GET api/Touch.
         */
        public static Observable getChattedList$default(ApiService service, int index, int type, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChattedList");
            }
            return service.getChattedList(index, (mask & 2) != 0 ? 2 : type);
        }

        /**
         * size is the only argument, so it sits at bit 1, and a set bit sends size 20.
         */
        public static Observable getInvitationNotice$default(ApiService service, int size, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInvitationNotice");
            }
            return service.getInvitationNotice((mask & 1) != 0 ? 20 : size);
        }

        /**
         * Bit 2 sets size to 20; page is always taken from the caller.
         */
        public static Observable getMineInvitationPerson$default(ApiService service, int page, int size, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMineInvitationPerson");
            }
            return service.getMineInvitationPerson(page, (mask & 2) != 0 ? 20 : size);
        }

        /**
         * Bit 1 nulls intervieweeId, which drops it from the query. Bit 2 sends Boolean.FALSE as
         * detail. So mask 3 sends only detail=false.
         */
        public static Observable getUser$default(ApiService service, Integer intervieweeId, Boolean detail, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUser");
            }
            return service.getUser((mask & 1) != 0 ? null : intervieweeId, (mask & 2) != 0 ? Boolean.FALSE : detail);
        }

        /**
         * Bit 2 forces detail to true. intervieweeId has no default, so a null one is still passed
         * through and then left out of the query.
         */
        public static Observable getUserResourcesDetail$default(ApiService service, Integer intervieweeId, boolean detail, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserResourcesDetail");
            }
            return service.getUserResourcesDetail(intervieweeId, (mask & 2) != 0 ? true : detail);
        }

        /**
         * Bit 1 nulls phone, so the version request goes out without any query parameter.
         */
        public static Observable getVersion$default(ApiService service, String phone, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVersion");
            }
            return service.getVersion((mask & 1) != 0 ? null : phone);
        }

        /**
         * Bit 2 sets type to 1, which is the only difference from the two other helpers that send
         * GET api/Touch.
         */
        public static Observable getWatchListFromOther$default(ApiService service, int index, int type, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWatchListFromOther");
            }
            return service.getWatchListFromOther(index, (mask & 2) != 0 ? 1 : type);
        }

        /**
         * Bit 2 sets type to 0, which is the only difference from the two other helpers that send
         * GET api/Touch.
         */
        public static Observable getWatchListFromSelf$default(ApiService service, int index, int type, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWatchListFromSelf");
            }
            return service.getWatchListFromSelf(index, (mask & 2) != 0 ? 0 : type);
        }

        /**
         * feedType, photos and content have no default, so bits 1 to 4 are never read. Bits 8 to
         * 0x400 cover topics through duration. showAddress defaults to the Integer 0 rather than
         * null, so show_address is still sent; for example, mask 0x7F8 sends only feed_type,
         * photos, content and show_address=0.
         */
        public static Observable publishFeed$default(ApiService service, int feedType, String photos, String content, String topics,
                Integer showAddress, String province, String city, String address, Double longitude, Double latitude,
                Integer duration, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: publishFeed");
            }
            return service.publishFeed(feedType, photos, content, (mask & 8) != 0 ? null : topics, (mask & 0x10) != 0 ? Integer.valueOf(0) : showAddress,
                    (mask & 0x20) != 0 ? null : province, (mask & 0x40) != 0 ? null : city, (mask & 0x80) != 0 ? null : address,
                    (mask & 0x100) != 0 ? null : longitude, (mask & 0x200) != 0 ? null : latitude, (mask & 0x400) != 0 ? null : duration);
        }

        /**
         * Bit 2 sets type to 1; uid is always taken from the caller as a String.
         */
        public static Observable sayHi$default(ApiService service, String uid, int type, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sayHi");
            }
            return service.sayHi(uid, (mask & 2) != 0 ? 1 : type);
        }

        /**
         * Bits 0x10 and 0x20 null price and duration, which drops them from the form, and bit 0x80
         * sets call_type to 0. responder_real has no default, so bit 0x40 is ignored. For example,
         * mask 0xB0 sends the room, status, who, which and responder_real, with call_type 0.
         */
        public static Observable updateAudioVideoRoomStatus$default(ApiService service, String room, int status, int who, int which,
                Integer price, Integer duration, int responderReal, int callType, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateAudioVideoRoomStatus");
            }
            return service.updateAudioVideoRoomStatus(room, status, who, which, (mask & 0x10) != 0 ? null : price, (mask & 0x20) != 0 ? null : duration, responderReal,
                    (mask & 0x80) != 0 ? 0 : callType);
        }
    }
}
