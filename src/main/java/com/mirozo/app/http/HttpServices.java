/*
 * Declares the REST contract the app uses to reach its backend, and Retrofit builds the
 * implementation from these annotations. Relative paths resolve against the base URL of the
 * Retrofit instance that creates it, and methods taking @Url bring their own address. Most methods
 * return an RxJava Observable of BaseResultBean, so nothing is sent until something subscribes,
 * and the type argument picks the payload the converter fills in. A few return Call or a raw
 * ResponseBody and leave running or parsing to the caller. Several flows span calls: a POST
 * creates an order, then a later PATCH carrying its id pays it.
 */
package com.mirozo.app.http;

import com.google.gson.JsonObject;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetPaperBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetResultBean;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.communityNew.bean.ChildCommentBean;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.campaign.bean.CampaignCommentBean;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.event.campaign.bean.CampaignOrderUserBean;
import com.mirozo.app.event.campaign.bean.CampaignScheduleBean;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.event.club.bean.FenceBean;
import com.mirozo.app.event.club.map.bean.ClubMapBean;
import com.mirozo.app.event.goods.bean.ClubGoodsCommentBean;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.event.goods.bean.GoodsCommentBean;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.event.goods.bean.GoodsTagBean;
import com.mirozo.app.event.goods.bean.ShopCarBean;
import com.mirozo.app.event.goods.bean.ShopCarGoodsBean;
import com.mirozo.app.fight.bean.FightBean;
import com.mirozo.app.fight.bean.FightMemberBean;
import com.mirozo.app.fight.bean.FightMissionBean;
import com.mirozo.app.fighttarget.bean.UGroupItemBean;
import com.mirozo.app.home.bean.MyRankBean;
import com.mirozo.app.home.bean.RankingBean;
import com.mirozo.app.home.bean.RotationBean;
import com.mirozo.app.http.HttpResultData.AgreementRuleBean;
import com.mirozo.app.http.HttpResultData.ArticleIssueResultBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.DeleteMsgCountBean;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.http.HttpResultData.OrderBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.HttpResultData.UpdateBean;
import com.mirozo.app.me.bean.AttentBean;
import com.mirozo.app.me.bean.CouponBean;
import com.mirozo.app.me.bean.RechargeBean;
import com.mirozo.app.me.bean.ScoreBean;
import com.mirozo.app.me.bean.ScoreTypeBean;
import com.mirozo.app.me.bean.UnionMsgCountBean;
import com.mirozo.app.me.setting.bean.FeedBackBean;
import com.mirozo.app.me.team.adapter.TeamMemberBean;
import com.mirozo.app.me.team.adapter.TeamPageBean;
import com.mirozo.app.me.unionOrder.bean.UnionOrderBean;
import com.mirozo.app.message.bean.MeCommentBean;
import com.mirozo.app.message.bean.MePraiseBean;
import com.mirozo.app.message.bean.TeamMsgBean;
import com.mirozo.app.referee.me.bean.ClubHpBean;
import com.mirozo.app.referee.me.bean.IncomeBean;
import com.mirozo.app.referee.me.bean.ModelBean;
import com.mirozo.app.referee.me.bean.WithdrawBean;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReport;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportS;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportY;
import com.mirozo.app.vip.bean.VipChannelOrderBean;
import com.mirozo.app.vip.bean.VipChannelProjectBean;
import com.mirozo.app.vip.bean.VipOrderBean;
import com.mirozo.app.vip.bean.VipPackageBean;
import com.mirozo.app.vip.bean.VipSignMsgBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpServices {

    /* ================================================================================ 1.登录 && 注册 */
    @GET("user")
    Observable<BaseResultBean> getUserLoginStatus(@Query("account") String phone);

    /**
     * Uses the same PATCH user request as modifyPassword, bindPhone and the profile edits, so the
     * account, vcode and newPwd keys are what set this request apart. The code comes from a
     * separate request, such as the one getVerificationCode makes for a mobile number.
     */
    @PATCH("user")
    Observable<BaseResultBean> forgetPassword(@Query("account") String phone, @Query("vcode") String code, @Query("newPwd") String newPwd);

    /**
     * Identifies the account by numeric user id rather than by account string. Both the current
     * and the new password go along so the change can be checked.
     */
    @PATCH("user")
    Observable<BaseResultBean> modifyPassword(@Query("user") int user, @Query("password") String password, @Query("newPwd") String newPwd);

    /**
     * Returns the typed ResultUserBean payload, the same type that registered, wxLogIn and
     * wxPhoneLogIn give back, so one result handler can serve every sign-in path.
     */
    @GET("user")
    Observable<BaseResultBean<ResultUserBean>> login(@Query("account") String account, @Query("password") String password);

    /**
     * Uses POST on the user path to create the account. The vcode must match the one sent to the
     * given mobile, and a null String argument is dropped from the query.
     */
    @POST("user")
    Observable<BaseResultBean<ResultUserBean>> registered(@Query("account") String account, @Query("mobile") String mobile, @Query("password") String password, @Query("username") String username, @Query("vcode") String vcode);

    /**
     * Returns a Call of a Gson JsonObject instead of a typed bean, so the caller must run execute
     * or enqueue itself and pick fields out of the untyped JSON.
     */
    @GET("user")
    Call<JsonObject> getWxMsg(@Query("wxCode") String wxCode);

    /**
     * Creates an account from wx identity fields via POST, while wxPhoneLogIn uses PATCH with the
     * same wxUnionId and a password to link it to an existing account.
     */
    @POST("user")
    Observable<BaseResultBean<ResultUserBean>> wxLogIn(@Query("wxUnionId") String wxUnionId, @Query("username") String username, @Query("wxName") String wxName, @Query("wxPhotoUrl") String wxPhotoUrl);

    @PATCH("user")
    Observable<BaseResultBean<ResultUserBean>> wxPhoneLogIn(@Query("wxUnionId") String wxUnionId, @Query("wxName") String wxName, @Query("account") String account, @Query("password") String password);

    /**
     * Sends every map entry as a query parameter. Retrofit throws IllegalArgumentException if the
     * map holds a null key or a null value, so the caller must leave out absent fields rather than
     * put null.
     */
    @PATCH("user")
    Observable<BaseResultBean> bindPhone(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @QueryMap Map<String, Object> requestBodyMap);

    /**
     * Signed like bindPhone, but the fields are spelled out: wxUnionId and wxName are attached to
     * the numeric user id.
     */
    @PATCH("user")
    Observable<BaseResultBean> bindWx(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("wxUnionId") String wxUnionId, @Query("user") int userId, @Query("wxName") String wxName);

    /**
     * Uses DELETE on the user path and needs a fresh vcode as well as the id, so a verification
     * request must come first.
     */
    @DELETE("user")
    Observable<BaseResultBean> cancelAccount(@Query("user") int userId, @Query("vcode") String vcode);

    /**
     * Asks the server to issue a code for the mobile number. The response carries no typed
     * payload, so success is read from BaseResultBean itself.
     */
    @POST("vcode")
    Observable<BaseResultBean> getVerificationCode(@Query("mobile") String phone);

    /* =======================================================================  2.2赛事 */

    @POST("campaign")
    @Multipart
    Observable<BaseResultBean<CampaignBean>> issueCampaign(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @PartMap Map<String, RequestBody> requestBodyMap, @Part List<MultipartBody.Part> file);

    /**
     * Sends the caller-built RequestBody as-is with PUT. modifyShopCar hits the same goodsCart
     * path with PATCH, so the verb is the only difference in the request.
     */
    @PUT("goodsCart")
    Observable<BaseResultBean> updateShopCar(@Body RequestBody body);

    /**
     * Fetches schedules between fromDate and toDate. The boolean parameter named date is sent
     * under the key orders, as true or false.
     */
    @GET("campaignSchedule")
    Observable<BaseResultBean<List<CampaignScheduleBean>>> getCampaignScheduleList(@Query("campaign") int campaignId, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("orders") boolean date);

    /**
     * Returns Call<ResponseBody>, so no converter runs. The caller must execute or enqueue it,
     * parse the raw body to get the new order id for payCampaignOrder, and close the body.
     */
    @POST("campaignOrder")
    Call<ResponseBody> putCampaignOrder(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("num") int num, @Query("date") String date);

    /**
     * Second step of a campaign purchase: it pays the order created by putCampaignOrder, sending
     * that order id with payTime and the payment type code.
     */
    @PATCH("campaignOrder")
    Observable<BaseResultBean<CampaignOrderBean>> payCampaignOrder(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("campaignOrder") int orderId, @Query("payTime") String payTime, @Query("payment") int payType, @Query("user") int userId);

    /**
     * Passes the caller's map straight into the query, so the same null-value rule as bindPhone
     * applies, and the map's keys decide which order is looked up.
     */
    @GET("campaignOrder")
    Observable<BaseResultBean<CampaignOrderBean>> getCampaignOrderDetail(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @QueryMap Map<String, Object> requestBodyMap);

    /**
     * The favorites path uses one verb per action: POST adds, DELETE removes and GET checks, each
     * with the same campaign and user pair.
     */
    @POST("campaignFavorites")
    Observable<BaseResultBean> collectCampaign(@Query("campaign") int campaignId, @Query("user") int userId);

    @DELETE("campaignFavorites")
    Observable<BaseResultBean> deleteCollectCampaign(@Query("campaign") int campaignId, @Query("user") int userId);

    /**
     * Declared with the raw BaseResultBean, so whether the campaign is a favorite must be read
     * from the result's own fields, not from a typed payload.
     */
    @GET("campaignFavorites")
    Observable<BaseResultBean> isCollectCampaign(@Query("campaign") int campaignId, @Query("user") int userId);

    /**
     * Sends the report text as a multipart part named info, so free text travels in the body,
     * while the ids stay in the query string.
     */
    @POST("campaignTipOff")
    @Multipart
    Observable<BaseResultBean> reportCampaign(@Query("user") int userId, @Query("campaign") int campaignId, @Part("info") RequestBody info);

    /**
     * Takes a schedule date off sale by sending offTime. advanceCampaignSchedule uses the same
     * PATCH with lockTime, and modifyCampaignSchedule uses it with price fields.
     */
    @PATCH("campaignSchedule")
    Observable<BaseResultBean> obtainedCampaignSchedule(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("date") String date, @Query("offTime") String offTime);

    @POST("campaignComment")
    @Multipart
    Observable<BaseResultBean> putCampaignOrderComment(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaignOrder") int orderId, @Query("star") int star, @Part("comment") RequestBody commentBody, @Part List<MultipartBody.Part> file);

    /**
     * Overload without images for text-only comments. A Retrofit multipart method needs at least
     * one part, and the comment part always fills that need.
     */
    @POST("campaignComment")
    @Multipart
    Observable<BaseResultBean> putCampaignOrderComment(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaignOrder") int orderId, @Query("star") int star, @Part("comment") RequestBody commentBody);

    /**
     * The schedule and orders booleans are always sent, so the caller picks which nested data the
     * returned CampaignBean should include.
     */
    @GET("campaign")
    Observable<BaseResultBean<CampaignBean>> getCampaignDetail(@Query("campaign") int id, @Query("schedule") boolean match, @Query("orders") boolean order);

    /**
     * Returns one CampaignScheduleBean for a single date, while getCampaignScheduleList returns a
     * list over a date range.
     */
    @GET("campaignSchedule")
    Observable<BaseResultBean<CampaignScheduleBean>> getCampaignSchedule(@Query("campaign") int campaignId, @Query("date") String date, @Query("orders") boolean order);

    /**
     * The paging value named result is sent under the key from, the same key the other list calls
     * in this interface pass through unchanged.
     */
    @GET("campaignFavorites")
    Observable<BaseResultBean<List<CampaignBean>>> getCollectCampaignList(@Query("user") int userId, @Query("from") int result);

    @GET("campaignOrder")
    Observable<BaseResultBean<List<CampaignOrderUserBean>>> getClubCampaignOrderUserList(@Query("campaign") int campaignId, @Query("date") String date, @Query("from") int result);

    @GET("campaignComment")
    Observable<BaseResultBean<List<CampaignCommentBean>>> getCampaignCommentList(@Query("campaign") int campaignId, @Query("from") int result);

    /**
     * Unlike the fixed-field list calls beside it, every filter here comes from the caller's map,
     * so a null value in that map fails the request before it is sent.
     */
    @GET("campaign")
    Observable<BaseResultBean<List<CampaignBean>>> getCampaignList(@QueryMap Map<String, Object> requestBodyMap);

    @GET("campaign")
    Observable<BaseResultBean<List<CampaignBean>>> getClubCampaignList(@Query("club") int clubId, @Query("onSale") int sell);

    @GET("campaign")
    Observable<BaseResultBean<List<CampaignBean>>> getLocateCampaignList(@Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * Retrofit repeats the key for each array element: status {1, 2} becomes status=1&status=2,
     * and an empty array adds no status key at all.
     */
    @GET("campaignOrder")
    Observable<BaseResultBean<List<CampaignOrderBean>>> getClubCampaignOrderList(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("club") int clubOrUser, @Query("status") int[] status, @Query("from") int result);

    @GET("campaignOrder")
    Observable<BaseResultBean<List<CampaignOrderBean>>> getClubDateCampaignOrder(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("date") String date, @Query("status") int[] status, @Query("from") int result);

    /**
     * The three report calls share the campaignReport path, and the payload shape follows the key
     * sent: month gives CampaignReport<CampaignReportS>, date gives a bare CampaignReportS, and
     * year gives CampaignReport<CampaignReportY>.
     */
    @GET("campaignReport")
    Observable<BaseResultBean<CampaignReport<CampaignReportS>>> getCampaignMonthReport(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("month") String month);

    @GET("campaignReport")
    Observable<BaseResultBean<CampaignReportS>> getCampaignDateReport(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("date") String date);

    /**
     * The Java parameter is named month, but the query key that goes out is year, so the value
     * should be a year.
     */
    @GET("campaignReport")
    Observable<BaseResultBean<CampaignReport<CampaignReportY>>> getCampaignYearReport(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("year") String month);

    /**
     * Shares GET campaign with getCampaignDetail but sends a date, which scopes the returned
     * CampaignBean to one day.
     */
    @GET("campaign")
    Observable<BaseResultBean<CampaignBean>> getCampaignDateDetail(@Query("campaign") int campaignId, @Query("date") String date);

    /* =======================================================================  2.4好战区 */
    @GET("fight")
    Observable<BaseResultBean<FightBean>> getClubFastFight(@QueryMap Map<String, Object> fightMap);

    /**
     * Uses the same GET fight path and map form as getClubFastFight. The generic type decides
     * deserialization, so the map must make the server return an array here and a single object
     * there.
     */
    @GET("fight")
    Observable<BaseResultBean<List<FightBean>>> getClubFastFightList(@QueryMap Map<String, Object> fightMap);

    @GET("fight")
    Observable<BaseResultBean<FightBean>> getFight(@Query("fight") int fightId);

    @GET("fight")
    Observable<BaseResultBean<FightBean>> getFightWithUser(@Query("fight") int fightId, @Query("user") int userId);

    /**
     * Despite the parameter name fightId, this takes a whole query map, so the caller chooses
     * every key, including the fight and user.
     */
    @GET("fight")
    Observable<BaseResultBean<FightBean>> getTranFightWithUser(@QueryMap Map<String, Object> fightId);

    /**
     * The status filter is a single int here, not an array, and playerCount is always sent as true
     * or false.
     */
    @GET("fight")
    Observable<BaseResultBean<List<FightBean>>> getUserFightList(@Query("user") int userId, @Query("status") int status, @Query("from") int from, @Query("playerCount") boolean playerCount);

    @POST("fight")
    Observable<BaseResultBean<FightBean>> setUpFightV2(@QueryMap Map<String, Object> fightMap);

    /**
     * Sends password=a&password=b for an array of two entries, so several passwords go in one
     * request.
     */
    @POST("fightPassword")
    Observable<BaseResultBean> addFightHpPassword(@Query("fight") int fightId, @Query("password") String[] password);

    /**
     * Same fightPlayer path as getFightResultV2. Adding user narrows the result from a list of
     * every player to one FightMemberBean.
     */
    @GET("fightPlayer")
    Observable<BaseResultBean<FightMemberBean>> getFightResultWithUserV2(@Query("fight") int fightId, @Query("user") int userId);

    @GET("fightPlayer")
    Observable<BaseResultBean<List<FightMemberBean>>> getFightResultV2(@Query("fight") int fightId);

    /**
     * The team filter is a String, so passing null leaves out the team key, while fight, type and
     * from are always present.
     */
    @GET("im/history")
    Observable<BaseResultBean<List<FightMissionBean>>> getFightMission(@Query("fight") int fightId, @Query("type") int type, @Query("team") String team, @Query("from") int from);

    /**
     * Every field except the file rides in the query string. The single file part must be built
     * with a form name, for example through MultipartBody.Part.createFormData.
     */
    @POST("im/file")
    @Multipart
    Observable<BaseResultBean> sendFightMission(@Query("fight") int fightId, @Query("user") int userId, @Query("type") int type, @Query("team") String team, @Query("text") String text, @Part MultipartBody.Part file);

    @GET("shareBackground")
    Observable<BaseResultBean<String>> getFightShareBg(@Query("fightTypeId") int fightTypeId, @Query("club") int clubId, @Query("sex") int sex);

    /**
     * Returns the raw ResponseBody instead of BaseResultBean, so the subscriber must read and
     * close it itself.
     */
    @POST("video")
    @Multipart
    Observable<ResponseBody> uploadFightVideo(@Query("user") int userId, @Query("fight") int fightId, @Part MultipartBody.Part file);

    /* =======================================================================  2.6社区 */

    @GET("articleCategory")
    Observable<BaseResultBean<List<ArticleCategoryBean>>> getArticleCategory();

    /**
     * Text-only overload. Each category id becomes its own category= query entry, and the article
     * content goes as the multipart part named content.
     */
    @POST("article")
    @Multipart
    Observable<BaseResultBean<ArticleIssueResultBean>> issueArticles(@Query("format") int format, @Query("user") int userId, @Query("title") String title, @Query("category") int[] category, @Part("content") RequestBody delta);

    /**
     * Image overload of issueArticles. Its extra parts are appended after content, and each must
     * carry its own name.
     */
    @POST("article")
    @Multipart
    Observable<BaseResultBean<ArticleIssueResultBean>> issueArticles(@Query("format") int format, @Query("user") int userId, @Query("title") String title, @Query("category") int[] type, @Part("content") RequestBody delta, @Part List<MultipartBody.Part> list);

    /**
     * Mixes a query map for the ids with a content part for the text. A null value in the map
     * fails the request before it is sent.
     */
    @POST("articleComment")
    @Multipart
    Observable<BaseResultBean> issueComment(@QueryMap Map<String, Object> map, @Part("content") RequestBody body);

    /**
     * Returns the raw BaseResultBean, so whether the user voted must be read from the result
     * fields. praise and deletePraise change that state with POST and DELETE.
     */
    @GET("articleVote")
    Observable<BaseResultBean> isPraise(@Query("user") int userId, @Query("article") int articleId);

    @GET("articleFavorites")
    Observable<BaseResultBean> isCollectArticle(@Query("user") int userId, @Query("article") int articleId);

    @POST("articleVote")
    Observable<BaseResultBean> praise(@Query("user") int userId, @Query("article") int articleId);

    @DELETE("articleVote")
    Observable<BaseResultBean> deletePraise(@Query("user") int userId, @Query("article") int articleId);

    @POST("articleFavorites")
    Observable<BaseResultBean> collectArticle(@Query("user") int userId, @Query("article") int articleId);

    @DELETE("articleFavorites")
    Observable<BaseResultBean> deleteCollectArticle(@Query("user") int userId, @Query("article") int articleId);

    /**
     * Records a block with POST on articleBlock, and no matching delete call is declared here.
     */
    @POST("articleBlock")
    Observable<BaseResultBean> shieldArticles(@Query("user") int userId, @Query("article") int articleId);

    @DELETE("article")
    Observable<BaseResultBean> deleteArticle(@Query("user") int userId, @Query("article") int articleId);

    @POST("articleTipOff")
    @Multipart
    Observable<BaseResultBean> reportArticle(@Query("user") int userId, @Query("article") int articleId, @Part("info") RequestBody info);

    /**
     * Keyed only by the comment id, with no user id, unlike the article deletes.
     */
    @DELETE("articleComment")
    Observable<BaseResultBean> deleteComment(@Query("articleComment") int commentId);

    /**
     * Despite the name userId, the value is sent as the articleComment key, so the caller passes
     * the parent comment id.
     */
    @GET("articleComment")
    Observable<BaseResultBean<List<ChildCommentBean>>> getCommentDetail(@Query("articleComment") int userId, @Query("from") int from, @Query("format") int format);

    /**
     * Goes to addArticle rather than article and returns a raw Call. The title travels as a
     * multipart part, not as a query value.
     */
    @POST("addArticle")
    @Multipart
    Call<ResponseBody> issueBigArticles(@Query("format") int format, @Query("user") int user, @Part("title") RequestBody body, @Query("articleType") int type, @Part("content") RequestBody content, @Part List<MultipartBody.Part> part);

    /**
     * Overload without extra parts. The title and content parts alone meet the need for at least
     * one multipart part.
     */
    @POST("addArticle")
    @Multipart
    Call<ResponseBody> issueBigArticles(@Query("format") int format, @Query("user") int user, @Part("title") RequestBody body, @Query("articleType") int type, @Part("content") RequestBody content);

    /**
     * Signed read of the agreements the user must accept. passAgreement then reports agree for a
     * given type and version.
     */
    @GET("clubAgreement")
    Observable<BaseResultBean<List<AgreementRuleBean>>> getAgreement(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId);

    @POST("clubAgreement")
    Observable<BaseResultBean> passAgreement(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("type") String type, @Query("version") String version, @Query("agree") boolean agree);

    /* =======================================================================  2.7VIP */
    @GET("vipPackage")
    Observable<BaseResultBean<List<VipPackageBean>>> getVipPackageList(@Query("from") int from, @Query("user") int Id);

    /**
     * Overload without user. It sends the same vipPackage query with only from, so packages are
     * fetched without a user context.
     */
    @GET("vipPackage")
    Observable<BaseResultBean<List<VipPackageBean>>> getVipPackageList(@Query("from") int from);

    /**
     * Looks up one package by channel code. The overload below takes channelId and vipPackage ids
     * instead; same name, different keys.
     */
    @GET("vipPackage")
    Observable<BaseResultBean<VipPackageBean>> getVipPackageChannel(@Query("code") String channel);

    @GET("vipPackage")
    Observable<BaseResultBean<List<VipPackageBean>>> getVipPackageChannelList(@Query("channelId") int channelId, @Query("from") int from);

    @GET("vipPackage")
    Observable<BaseResultBean<VipPackageBean>> getVipPackageChannel(@Query("channelId") int channelId, @Query("vipPackage") int vipPackageId);

    /**
     * Shares the vipPackage path with the package calls but deserializes into
     * VipChannelProjectBean, so the channelId and from keys must make the server return that
     * shape.
     */
    @GET("vipPackage")
    Observable<BaseResultBean<List<VipChannelProjectBean>>> getVipChannelProjectList(@Query("channelId") int channelId, @Query("from") int from);

    @GET("vipPackage")
    Observable<BaseResultBean<VipChannelProjectBean>> getVipChannelProject(@Query("channelId") int channelId, @Query("vipPackage") int vipPackageId);

    @GET("vipPackage")
    Observable<BaseResultBean<VipChannelProjectBean>> getVipCodeProject(@Query("code") String code);

    /**
     * Uses the separate vipSubCode path. Its result feeds payVipSubCode, which sends the sub code
     * along with the channel and package ids.
     */
    @GET("vipSubCode")
    Observable<BaseResultBean<VipChannelProjectBean>> getVipSubCodeProject(@Query("code") String code);

    /**
     * Creates the order only. payVip then settles it by sending the vipOrder id from this result
     * and a payment type.
     */
    @POST("vipOrder")
    Observable<BaseResultBean<VipOrderBean>> createVip(@Query("vipPackage") int vipPackageId, @Query("user") int userId);

    @POST("vipOrder")
    Observable<BaseResultBean<VipChannelOrderBean>> payVipChannel(@Query("channelId") int channelId, @Query("vipPackage") int vipPackageId, @Query("user") int userId);

    @POST("vipOrder")
    Observable<BaseResultBean<VipChannelOrderBean>> payVipSubCode(@Query("channelId") int channelId, @Query("vipPackage") int vipPackageId, @Query("user") int userId, @Query("subCode") String subCode);

    @POST("vipOrder")
    Observable<BaseResultBean<VipChannelOrderBean>> payVipCode(@Query("user") int userId, @Query("code") String code);

    @PATCH("vipOrder")
    Observable<BaseResultBean<VipOrderBean>> payVip(@Query("vipOrder") int vipOrderId, @Query("payment") int payment);

    /**
     * Recurring counterpart of createVip: it creates a signing order, which payVipCycle then
     * settles with PATCH on the same vipSign path.
     */
    @POST("vipSign")
    Observable<BaseResultBean<VipOrderBean>> signVipCycle(@Query("vipPackage") int vipPackageId, @Query("user") int userId);

    @PATCH("vipSign")
    Observable<BaseResultBean<VipOrderBean>> payVipCycle(@Query("vipOrder") int vipOrderId, @Query("payment") int payment);

    @GET("vipSign")
    Observable<BaseResultBean<VipSignMsgBean>> getVipSign(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int user);

    /**
     * Lists the user's VIP orders filtered by one status code and paged by from.
     */
    @GET("vipOrder")
    Observable<BaseResultBean<List<VipOrderBean>>> getVipPayList(@Query("user") int Id, @Query("status") int status, @Query("from") int from);
    /* =======================================================================  2.8球队 */

    @GET("score")
    Observable<BaseResultBean<List<ScoreBean>>> getHistoryScoreList(@Query("user") int Id, @Query("from") int from);

    /**
     * Takes no parameters, so the request goes out as a plain GET scoreType.
     */
    @GET("scoreType")
    Observable<BaseResultBean<List<ScoreTypeBean>>> getScoreType();

    /**
     * The details boolean, named club here, is always sent. The status array expands into repeated
     * status keys as in the campaign order calls.
     */
    @GET("goodsOrder")
    Observable<BaseResultBean<List<GetOrderBean>>> getUserGoodsOrderList(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int Id, @Query("status") int[] status, @Query("details") boolean club, @Query("from") int from);

    /**
     * The parameter named indent is sent as fromTime, and a null value drops that key. The details
     * key carries the team boolean.
     */
    @GET("unionOrder")
    Observable<BaseResultBean<List<UnionOrderBean>>> getUnionOrderList(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int Id, @Query("club") int club, @Query("status") int[] status, @Query("fromTime") String indent, @Query("details") boolean team);

    /**
     * Same unionOrder path as the list call, but the count flag makes the result a
     * UnionMsgCountBean instead of a list.
     */
    @GET("unionOrder")
    Observable<BaseResultBean<UnionMsgCountBean>> getUnionOrderCount(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int Id, @Query("count") boolean club);

    @GET("goodsOrder")
    Observable<BaseResultBean<List<GetOrderBean>>> getRefereeGoodsOrderList(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int Id, @Query("club") int club, @Query("status") int[] status, @Query("details") boolean flag, @Query("from") int from);

    /**
     * The referee and user refund lists share goodsOrderRefund. Only the club key separates the
     * referee view from the user view.
     */
    @GET("goodsOrderRefund")
    Observable<BaseResultBean<List<GetOrderBean>>> getRefereeGoodsRefundOrderList(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int Id, @Query("club") int club, @Query("status") int[] status, @Query("details") boolean flag, @Query("from") int from);

    @GET("goodsOrderRefund")
    Observable<BaseResultBean<List<GetOrderBean>>> getUserGoodsRefundOrderList(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int Id, @Query("status") int[] status, @Query("details") boolean flag, @Query("from") int from);

    /**
     * The boolean named type is sent as request, choosing which kind of team message is listed.
     */
    @GET("team")
    Observable<BaseResultBean<List<TeamMsgBean>>> getTeamMsg(@Query("user") int id, @Query("request") boolean type, @Query("from") int from);

    @GET("team")
    Observable<BaseResultBean<List<TeamPageBean>>> getTeamPageList(@Query("user") int id, @Query("type") int position, @Query("from") int from);

    @GET("team")
    Observable<BaseResultBean<TeamPageBean>> getTeamPage(@QueryMap Map<String, Object> map);

    /**
     * The team id is a fixed key and the other edits come from the map. Putting a team key in the
     * map too would send it twice.
     */
    @PATCH("team")
    Observable<BaseResultBean> modifyTeam(@Query("team") int teamId, @QueryMap Map<String, Object> map);

    /**
     * Multipart overload used when a new logo is included; the logo part must carry its own form
     * name.
     */
    @PATCH("team")
    @Multipart
    Observable<BaseResultBean> modifyTeam(@Query("team") int teamId, @QueryMap Map<String, Object> map, @Part MultipartBody.Part logo);

    @DELETE("team")
    Observable<BaseResultBean> dismissTeam(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("team") int teamId, @Query("user") int userId);

    @GET("teamMember")
    Observable<BaseResultBean<List<TeamMemberBean>>> getTeamMemberList(@Query("team") int teamId, @Query("from") int from);

    /**
     * Returns the raw BaseResultBean, so membership must be read from the result fields.
     */
    @GET("teamMember")
    Observable<BaseResultBean> isInTeam(@Query("team") int teamId, @Query("user") int id);

    /**
     * exitTeam and forceOutTeam share DELETE teamMember; the extra targetUser key marks removal of
     * another member.
     */
    @DELETE("teamMember")
    Observable<BaseResultBean> exitTeam(@Query("team") int teamId, @Query("user") int userId);

    @DELETE("teamMember")
    Observable<BaseResultBean> forceOutTeam(@Query("team") int teamId, @Query("user") int userId, @Query("targetUser") int targetUserId);

    @PATCH("teamMember")
    Observable<BaseResultBean> modifyMemberNickname(@Query("team") int teamId, @Query("user") int userId, @Query("alias") String alias);

    /**
     * passInviteTeam answers an invite for the calling user, while passJoinTeam adds targetUser to
     * rule on someone else's request. Both send pass as true or false.
     */
    @PATCH("teamMember")
    Observable<BaseResultBean> passInviteTeam(@Query("team") int teamId, @Query("user") int userId, @Query("pass") boolean pass);

    @PATCH("teamMember")
    Observable<BaseResultBean> passJoinTeam(@Query("team") int teamId, @Query("user") int userId, @Query("targetUser") int targetUserId, @Query("pass") boolean pass);

    /**
     * Signed, unlike the other teamMember edits. The admin int is sent as-is to set targetUser's
     * role.
     */
    @PATCH("teamMember")
    Observable<BaseResultBean> setManager(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("team") int teamId, @Query("user") int userId, @Query("targetUser") int targetUserId, @Query("admin") int admin);

    /* =======================================================================  2.9俱乐部 */
    @GET("club")
    Observable<BaseResultBean<ClubBean>> getClubDetail(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int id, @Query("club") int clubId);

    /**
     * Unsigned, user-free counterpart of getClubDetail for the same club path.
     */
    @GET("club")
    Observable<BaseResultBean<ClubBean>> getBaseClubDetail(@Query("club") int clubId);

    @GET("club")
    Observable<BaseResultBean<List<ClubBean>>> getClubList(@QueryMap Map<String, Object> requestBodyMap);

    @POST("clubFavorites")
    Observable<BaseResultBean> collectClub(@Query("user") int userId, @Query("club") int clubId);

    @DELETE("clubFavorites")
    Observable<BaseResultBean> deleteCollectClub(@Query("user") int userId, @Query("club") int clubId);

    @GET("clubFavorites")
    Observable<BaseResultBean> isCollectClub(@Query("user") int userId, @Query("club") int clubId);

    @GET("clubMapFence")
    Observable<BaseResultBean<List<FenceBean>>> getMapFenceList(@Query("club") int clubId);

    /**
     * Text-only application sent as POST club. The multipart overload below adds files while
     * keeping the same query fields.
     */
    @POST("club")
    Observable<BaseResultBean> applyReferee(@Query("user") int userId, @Query("realName") String realname, @Query("clubName") String clubName, @Query("tel") String phone, @Query("city") String city, @Query("address") String address, @Query("description") String description);

    /**
     * Fixed user and club keys plus a free map. The multipart overload adds one part for an
     * uploaded image or file.
     */
    @PATCH("club")
    Observable<BaseResultBean> changeClubData(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("club") int clubId, @QueryMap Map<String, Object> requestBodyMap);

    @PATCH("club")
    @Multipart
    Observable<BaseResultBean> changeClubData(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("club") int clubId, @QueryMap Map<String, Object> requestBodyMap, @Part MultipartBody.Part part);

    /**
     * Edits one club field, campaignLisenceTime, through the same signed PATCH club request used
     * for general club data.
     */
    @PATCH("club")
    Observable<BaseResultBean> agreeClubRule(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("club") int clubId, @Query("campaignLisenceTime") String campaignLisenceTime);

    @POST("club")
    @Multipart
    Observable<BaseResultBean> applyReferee(@Query("user") int userId, @Query("realName") String realname, @Query("clubName") String clubName, @Query("tel") String phone, @Query("city") String city, @Query("address") String address, @Query("description") String description, @Part List<MultipartBody.Part> file);

    /**
     * Creates an account through POST user, the same path as registered, but signed and carrying
     * the creating user's id.
     */
    @POST("user")
    Observable<BaseResultBean<ResultUserBean>> addRefereeAccount(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @QueryMap Map<String, Object> requestBodyMap);

    @GET("user")
    Observable<BaseResultBean<List<ResultUserBean>>> getClubRefereeList(@Query("club") int clubId);

    @GET("clubPassword")
    Observable<BaseResultBean<List<ClubHpBean>>> getClubHp(@Query("club") int clubId, @Query("from") int from);

    /**
     * Withdrawal history is paged by from and filtered by one status. applyWithdraw posts new
     * requests to the same clubWithdrawals path.
     */
    @GET("clubWithdrawals")
    Observable<BaseResultBean<List<WithdrawBean>>> getHistoryWithdraw(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("club") int clubId, @Query("user") int userId, @Query("status") int status, @Query("from") int from);

    /**
     * Edits an existing fence by its clubMapFence id. uploadMapFence posts a new one by club id,
     * and both return the saved FenceBean.
     */
    @PATCH("clubMapFence")
    Observable<BaseResultBean<FenceBean>> updateMapFence(@Query("clubMapFence") int mapId, @Query("mapName") String fenceName, @Query("mapFence") String element);

    /**
     * Passing a club narrows the cart to that club's goods. getShopCarList drops it and returns
     * carts grouped as ShopCarBean.
     */
    @GET("goodsCart")
    Observable<BaseResultBean<List<ShopCarGoodsBean>>> getClubShopCar(@Query("user") int userId, @Query("club") int clubId);

    @GET("goodsCart")
    Observable<BaseResultBean<List<ShopCarBean>>> getShopCarList(@Query("user") int userId);

    @DELETE("goodsCart")
    Observable<BaseResultBean> deleteShopCarGoods(@Query("goodsCart") int shopCarId);

    /**
     * The cart row is a fixed key and the changed fields come from the map, under the same null
     * rule as other map calls.
     */
    @PATCH("goodsCart")
    Observable<BaseResultBean> modifyShopCarGoods(@Query("goodsCart") int shopCarId, @QueryMap Map<String, Object> map);

    @POST("clubPassword")
    Observable<BaseResultBean> addClubHpPassword(@Query("club") int clubId, @Query("password") String password);

    @GET("goodsTag")
    Observable<BaseResultBean<List<GoodsTagBean>>> getGoodsTag(@Query("club") int clubId);

    @GET("goods")
    Observable<BaseResultBean<List<GoodsRightBean>>> getGoodsList(@Query("club") int clubId, @Query("onSale") int onSale);

    @GET("goodsComment")
    Observable<BaseResultBean<List<GoodsCommentBean>>> getGoodsCommentList(@Query("goods") int goodsId, @Query("from") int from);

    @GET("goodsComment")
    Observable<BaseResultBean<List<ClubGoodsCommentBean>>> getClubGoodsCommentList(@Query("club") int clubId, @Query("from") int from);

    @GET("goods")
    Observable<BaseResultBean<GoodsRightBean>> getGoodsDetail(@Query("goods") int goodsId);

    /**
     * Shares the goodsCart path with modifyShopCarGoods but sends a whole caller-built body
     * instead of query keys.
     */
    @PATCH("goodsCart")
    Observable<BaseResultBean> modifyShopCar(@Body RequestBody requestBody);

    /**
     * Returns a raw Call. The caller parses the body for the new order id that payGoodsCoin needs,
     * and must close it.
     */
    @POST("goodsOrder")
    Call<ResponseBody> putGoodsOrder(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Body RequestBody requestBody);

    @GET("goodsOrder")
    Observable<BaseResultBean<GetOrderBean>> getGoodsOrderDetail(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @QueryMap Map<String, Object> requestBodyMap);

    /**
     * Pays the order from putGoodsOrder, in the same form as payCampaignOrder.
     */
    @PATCH("goodsOrder")
    Observable<BaseResultBean<GetOrderBean>> payGoodsCoin(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("goodsOrder") int orderId, @Query("payTime") String payTime, @Query("payment") int payType, @Query("user") int userId);

    /**
     * Completes an order by sending the redemption code and finishTime. agreeGoodsOrderRefund uses
     * the same PATCH with refundTime instead.
     */
    @PATCH("goodsOrder")
    Observable<BaseResultBean> verifyUserGoodsOrder(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("goodsOrder") int orderId, @Query("finishTime") String finishTime, @Query("code") String code);

    @PATCH("goodsOrder")
    Observable<BaseResultBean> agreeGoodsOrderRefund(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("goodsOrder") int orderId, @Query("refundTime") String finishTime, @Query("user") int userId);

    @POST("goodsOrderRefund")
    Observable<BaseResultBean> applyOrderRefund(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("goodsOrder") int orderId, @Query("user") int userId, @Query("refundReason") String refundReason);

    @DELETE("goodsOrderRefund")
    Observable<BaseResultBean> deleteUserGoodsRefund(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("goodsOrder") int orderId);

    /**
     * deleteUserGoodsOrder and deleteGoodsOrder send the same DELETE goodsOrder with the same keys
     * in a different order; the query keys, not the Java order, define the request.
     */
    @DELETE("goodsOrder")
    Observable<BaseResultBean> deleteUserGoodsOrder(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("goodsOrder") int orderId);

    @DELETE("goodsOrder")
    Observable<BaseResultBean> deleteGoodsOrder(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("goodsOrder") int orderId, @Query("user") int userId);

    /**
     * Every field is a multipart part, so the ids must be wrapped as RequestBody too, not passed
     * as ints.
     */
    @POST("goodsTag")
    @Multipart
    Observable<BaseResultBean> issueGoodsTag(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Part("user") RequestBody userId, @Part("club") RequestBody clubId, @Part("goodsTagName") RequestBody notice);

    /**
     * Part names come from the map's keys, and the file parts are appended after them.
     */
    @POST("goods")
    @Multipart
    Observable<BaseResultBean> issueGoods(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @PartMap Map<String, RequestBody> requestBodyMap, @Part List<MultipartBody.Part> file);

    /**
     * unitPrice is a String, so a null value drops the key and the price text goes out as given.
     */
    @PATCH("goods")
    Observable<BaseResultBean> modifyGoodsMsg(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("goods") int goodsId, @Query("user") int userId, @Query("goodsName") String goodsName, @Query("unitPrice") String unitPrice, @Query("description") String description);

    /**
     * Sends PATCH goods with an onSale value rather than a DELETE. The outcome depends on the
     * onSale code passed.
     */
    @PATCH("goods")
    Observable<BaseResultBean> deleteGoods(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("goods") int goodsId, @Query("user") int userId, @Query("onSale") int onSale);

    @DELETE("goodsTag")
    Observable<BaseResultBean> deleteGoodsTag(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("goodsTag") int tagId, @Query("user") int userId);

    @DELETE("goodsSchedule")
    Observable<BaseResultBean> deleteGoodsSchedule(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int user, @Query("goodsSchedule") int goodsScheduleId);

    /**
     * numLimit is always sent, while a null scheduleName or scheduleTime String is left out of the
     * query.
     */
    @POST("goodsSchedule")
    Observable<BaseResultBean> addGoodsSchedule(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("goods") int goodsId, @Query("user") int userId, @Query("numLimit") int stock, @Query("scheduleName") String schedule, @Query("scheduleTime") String time);

    @PATCH("goodsSchedule")
    Observable<BaseResultBean> modifyGoodsSchedule(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("goodsSchedule") int scheduleId, @Query("user") int userId, @Query("numLimit") int numLimit);

    @POST("goodsComment")
    Observable<BaseResultBean> putGoodsComment(@Body RequestBody requestBody);

    @GET("clubMap")
    Observable<BaseResultBean<ClubMapBean>> getClubMap(@Query("clubMap") int mapId, @Query("fightTypeId") int fightId);

    /**
     * The three arrays go out as repeated keys: names {A, B}, x {10, 20}, y {5, 6} become
     * pointName=A&pointName=B&x=10&x=20&y=5&y=6. Only order links them, so all three must match in
     * length and position.
     */
    @POST("clubMapPoint")
    Observable<BaseResultBean> uploadClubMapPoint(@Query("clubMap") int mapId, @Query("pointName") String[] pointName, @Query("x") String[] x, @Query("y") String[] y, @Query("fightTypeId") int fightId, @Query("replace") boolean replace);

    /**
     * lat and lng are parallel arrays sent as repeated keys. The parameter named mapId is sent
     * under club.
     */
    @POST("trainingAirDrop")
    Observable<BaseResultBean> uploadTrainingAirDrop(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("club") int mapId, @Query("lat") String[] x, @Query("lng") String[] y);

    @DELETE("trainingAirDrop")
    Observable<BaseResultBean> deleteTrainingAirDrop(@Query("club") int clubId);

    /**
     * Four parallel arrays (lat, lng, radius, damage) describe each entry by position, so their
     * lengths and order must match.
     */
    @POST("trainingAirRaid")
    Observable<BaseResultBean> uploadTrainingAirRaid(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("club") int clubId, @Query("lat") String[] lat, @Query("lng") String[] lng, @Query("radius") String[] radius, @Query("damage") String[] damage);

    @DELETE("trainingAirRaid")
    Observable<BaseResultBean> deleteTrainingAirRaid(@Query("club") int clubId);

    /**
     * Uploads a map image with its name. The returned ClubMapBean carries the new clubMap id that
     * getClubMap, uploadClubMapPoint and deleteClubMap take.
     */
    @POST("clubMap")
    @Multipart
    Observable<BaseResultBean<ClubMapBean>> uploadClubMap(@Query("club") int clubId, @Query("mapName") String mapName, @Part MultipartBody.Part file);

    @DELETE("clubMap")
    Observable<BaseResultBean> deleteClubMap(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("clubMap") int mapId, @Query("user") int userId);

    @GET("clubMap")
    Observable<BaseResultBean<List<ClubMapBean>>> getClubMapList(@Query("club") int clubId, @Query("fightTypeId") int fightId);

    @POST("clubMapFence")
    Observable<BaseResultBean<FenceBean>> uploadMapFence(@Query("club") int clubId, @Query("mapName") String fenceName, @Query("mapFence") String element);

    /**
     * Removes a fence and declares a list of FenceBean as the result, so the response is read as
     * the remaining fences.
     */
    @DELETE("clubMapFence")
    Observable<BaseResultBean<List<FenceBean>>> deleteMapFence(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("clubMapFence") int mapId);

    @POST("coupon")
    Observable<BaseResultBean> getTicket(@Query("user") int userId, @Query("no") String no, @Query("code") String code);

    /**
     * The three coupon list calls share one signature and one request shape; only the map contents
     * the caller fills in set them apart.
     */
    @GET("coupon")
    Observable<BaseResultBean<List<CouponBean>>> getUsableCouponList(@QueryMap Map<String, Object> map);

    @GET("coupon")
    Observable<BaseResultBean<List<CouponBean>>> getUserCouponList(@QueryMap Map<String, Object> map);

    @GET("coupon")
    Observable<BaseResultBean<List<CouponBean>>> getRefereeCouponList(@QueryMap Map<String, Object> map);

    @POST("coupon")
    Observable<BaseResultBean> addCoupon(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @QueryMap Map<String, Object> map);

    /**
     * Takes a campaign off sale with PATCH and an onSale value, in the same form as deleteGoods.
     */
    @PATCH("campaign")
    Observable<BaseResultBean> deleteCampaign(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("onSale") int sale);

    @GET("user")
    Observable<BaseResultBean<List<ResultUserBean>>> searchUser(@Query("keyword") String keyword);

    /**
     * Removes schedules from fromDate on, while deleteCampaignSchedule sends date to remove a
     * single day.
     */
    @DELETE("campaignSchedule")
    Observable<BaseResultBean> deleteCampaignListSchedule(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("fromDate") String fromDate);

    @DELETE("campaignSchedule")
    Observable<BaseResultBean> deleteCampaignSchedule(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("date") String date);

    @PATCH("campaignSchedule")
    Observable<BaseResultBean> advanceCampaignSchedule(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("date") String date, @Query("lockTime") String lockTime);

    /**
     * Every price and limit field is a primitive int, so all of them are sent on each call. The
     * caller must pass current values for fields it doesn't mean to change.
     */
    @PATCH("campaignSchedule")
    Observable<BaseResultBean> modifyCampaignSchedule(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("campaign") int campaignId, @Query("date") String date, @Query("originalPrice") int originalPrice, @Query("unitPrice") int unitPrice, @Query("lowestPrice") int lowestPrice, @Query("promotionNum") int promotionNum, @Query("limitNum") int limitNum);

    /**
     * Same fields as modifyCampaignSchedule, applied at campaign level along with a scheduleRule
     * String.
     */
    @PATCH("campaign")
    Observable<BaseResultBean> modifyCampaign(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("scheduleRule") String scheduleRule, @Query("campaign") int campaignId, @Query("originalPrice") int originalPrice, @Query("unitPrice") int unitPrice, @Query("lowestPrice") int lowestPrice, @Query("promotionNum") int promotionNum, @Query("limitNum") int limitNum);

    @DELETE("campaignOrder")
    Observable<BaseResultBean> deleteCampaignOrder(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("campaignOrder") int orderId, @Query("user") int userId);

    @GET("couponModel")
    Observable<BaseResultBean<List<ModelBean>>> getCouponModelList(@Query("club") int clubId, @Query("from") int from);

    @POST("couponModel")
    Observable<BaseResultBean> postCouponModel(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @QueryMap Map<String, Object> map);

    @DELETE("couponModel")
    Observable<BaseResultBean> deleteCouponModel(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("couponModel") int modelId);

    /**
     * The amount is sent as text, so the caller controls its format exactly.
     */
    @POST("clubWithdrawals")
    Observable<BaseResultBean> applyWithdraw(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("club") int club, @Query("rmb") String rmb, @Query("user") int user);

    @GET("clubBalanceHistory")
    Observable<BaseResultBean<List<IncomeBean>>> getClubBalanceHistory(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int user, @Query("settleOnly") boolean order, @Query("from") int from);

    @GET
    Observable<ResponseBody> getCityList(@Url String requestUrl);

    /**
     * Signed, detailed read of a user. getBaseMeData fetches the same path unsigned with only the
     * user key.
     */
    @GET("user")
    Observable<BaseResultBean<ResultUserBean>> getDetailMeData(@Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId);

    @GET("user")
    Observable<BaseResultBean<ResultUserBean>> getBaseMeData(@Query("user") int userId);

    /**
     * Profile edit with an uploaded image part. The overload below sends only the map when no
     * image changes.
     */
    @PATCH("user")
    @Multipart
    Observable<BaseResultBean<ResultUserBean>> changeMeData(@QueryMap Map<String, Object> requestBodyMap, @Part MultipartBody.Part part);

    @PATCH("user")
    Observable<BaseResultBean<ResultUserBean>> changeMeData(@QueryMap Map<String, Object> requestBodyMap);

    @GET("articleVote")
    Observable<BaseResultBean<List<MePraiseBean>>> getPraiseList(@Query("user") int userId, @Query("from") int from);

    @GET("articleComment")
    Observable<BaseResultBean<List<MeCommentBean>>> getCommentBackList(@Query("user") int userId, @Query("from") int from);

    /**
     * Clears message counts chosen by the map keys and returns the updated counts as a
     * DeleteMsgCountBean.
     */
    @PATCH("messageCount")
    Observable<BaseResultBean<DeleteMsgCountBean>> deleteMsgCount(@Query("user") int userId, @QueryMap Map<String, Object> requestBodyMap);

    @GET("messageCount")
    Observable<BaseResultBean<MsgCountBean>> getMsgCount(@Query("user") int userId);


    @GET("clubFavorites")
    Observable<BaseResultBean<List<ClubBean>>> getCollectClubList(@Query("user") int userId, @Query("from") int from);

    @GET("feedback")
    Observable<BaseResultBean<List<FeedBackBean>>> getFeedBackList(@Query("user") int userId, @Query("from") int from);

    @POST("feedback")
    Observable<BaseResultBean> feedBack(@Query("user") int userId, @Query("content") String info);

    @DELETE("userBlackList")
    Observable<BaseResultBean> deleteUserBlack(@Query("user") int userId, @Query("targetUser") int targetid);

    /**
     * Unlike most check calls here, the answer is a typed Boolean payload, not read from the raw
     * result fields.
     */
    @GET("userBlackList")
    Observable<BaseResultBean<Boolean>> checkUserBlack(@Query("user") int userId, @Query("targetUser") int targetid);

    @POST("userBlackList")
    Observable<BaseResultBean> setUserBlack(@Query("user") int userId, @Query("targetUser") int targetid);

    @GET("userBlackList")
    Observable<BaseResultBean<List<ResultUserBean>>> getUserBlackList(@Query("user") int userId, @Query("from") int result);

    /**
     * Same form as the other tip-off calls: ids in the query and the report text as an info part.
     */
    @POST("userTipOff")
    @Multipart
    Observable<BaseResultBean> reportUser(@Query("user") int userId, @Query("targetUser") int targetid, @Part("info") RequestBody info);

    @POST("userBehavior")
    Observable<BaseResultBean> postUserBehavior(@Query("user") int userId, @Query("action") String action, @Query("view") String view);

    @GET("announcement")
    Observable<BaseResultBean<List<RotationBean>>> getRotation(@Query("type") int type, @Query("from") int from);

    @GET("ranking")
    Observable<BaseResultBean<List<RankingBean>>> getRankingList(@Query("type") int type, @Query("from") int from);

    /**
     * Same ranking path as getRankingList; sending user instead of from returns one MyRankBean.
     */
    @GET("ranking")
    Observable<BaseResultBean<MyRankBean>> getMyRanking(@Query("type") int type, @Query("user") int id);

    /**
     * toUser lets a recharge target another account. num and payment are always sent as ints.
     */
    @POST("coinOrder")
    Observable<BaseResultBean<OrderBean>> rechargeCoin(@Query("coinPackage") int packageId, @Query("user") int user, @Query("toUser") int toUser, @Query("num") int num, @Query("payment") int payment);

    @GET("coinOrder")
    Observable<BaseResultBean<List<OrderBean>>> getMeCoinHistoryList(@Query("user") int userId, @Query("from") int from);

    @GET("coinPackage")
    Observable<BaseResultBean<List<RechargeBean>>> getMeCoinList();

    @GET("follow")
    Observable<BaseResultBean<AttentBean>> isAttent(@Query("user") int userId, @Query("targetUser") int targetUserId);

    /**
     * cancelAttent and attent, like isAttent, return an AttentBean, so the caller gets the new
     * follow state back from each change.
     */
    @DELETE("follow")
    Observable<BaseResultBean<AttentBean>> cancelAttent(@Query("user") int userId, @Query("targetUser") int targetUserId);

    @POST("follow")
    Observable<BaseResultBean<AttentBean>> attent(@Query("user") int userId, @Query("targetUser") int targetUserId);

    @GET("follow")
    Observable<BaseResultBean<List<AttentBean>>> getSocialList(@Query("user") int userId, @Query("followType") int followType, @Query("from") int from);

    /**
     * Joins through a map, while inviteJoinTeam posts to the same teamMember path with fixed keys.
     */
    @POST("teamMember")
    Observable<BaseResultBean> applyJoinTeam(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * Creates a team with one logo part. The returned TeamPageBean carries the new team id used by
     * the team calls.
     */
    @POST("team")
    @Multipart
    Observable<BaseResultBean<TeamPageBean>> createTeam(@Query("user") int userId, @Query("teamName") String teamName, @Query("city") String city, @Query("description") String description, @Part MultipartBody.Part logo);

    /**
     * The targetUser array repeats the key per id, so one request invites several users.
     */
    @POST("teamMember")
    Observable<BaseResultBean> inviteJoinTeam(@Query("team") int teamId, @Query("user") int userId, @Query("targetUser") int[] targetUserId);

    @GET("team")
    Observable<BaseResultBean<List<TeamPageBean>>> searchTeamList(@Query("keyword") String keyword, @Query("from") int from);

    @POST("checkIn")
    Observable<BaseResultBean> checkIn(@Query("user") int userId);

    /**
     * The caller supplies the full update-check URL, and the result is parsed as BaseResultBean of
     * UpdateBean.
     */
    @GET
    Observable<BaseResultBean<UpdateBean>> checkUpdate(@Url String url);

    // region 固战区数据接口

    // 网页登录
    @GET
    Observable<BaseResultBean> loginWeb(@Url String url, @Header("TimeStamp") String timeStamp, @Header("Signature") String signature, @Query("user") int userId, @Query("key") String key);

    // 获取用户绑定的ArTarget目标组信息
    @GET("targetGroup")
    Observable<BaseResultBean<UGroupItemBean>> isBindTargetGroup(@Query("user") int userId);

    // 获取固战区的战斗结果数据
    @GET("cvTargetScore")
    Observable<BaseResultBean<List<ArTargetResultBean>>> getArTargetResultList(@QueryMap Map<String, Object> queryMap);


    // 上传固战区的测试结果
    @POST("cvTargetScore")
    @Multipart
    Observable<BaseResultBean<ArTargetResultBean>> putArTargetResult(@Query("user") int user, @Query("mode") int mode, @Part("modeParam") RequestBody modeParam, @Part("data") RequestBody data, @Part MultipartBody.Part imageFile);

    // 根据id获取固战区战斗结果
    @GET("cvTargetScore")
    Observable<BaseResultBean<ArTargetResultBean>> getArTargetResult(@Query("cvTargetScore") int scoreId);

    // 获取固战区的排名
    @GET("cvTargetRanking")
    Observable<BaseResultBean<List<String>>> getArTargetRankString();

    // 获取固战区的目标纸
    @GET("cvTargetPaper")
    Observable<BaseResultBean<List<ArTargetPaperBean>>> getCvTargetPaperList(@Query("color") int color, @Query("from") int from);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
// endregion

}
