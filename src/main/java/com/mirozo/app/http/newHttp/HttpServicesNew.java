/*
 * Declares the app's REST endpoints as a Retrofit interface. Each method maps one HTTP verb and
 * path to a request built from its arguments: query strings, headers, multipart parts, or a body.
 * All but two methods decode the reply into the BaseResultNewBean envelope, and paged lists come
 * wrapped in PageListBean. The interface keeps no state; Retrofit generates the implementation,
 * and the Observable return types only work if the Retrofit instance has an RxJava 2 call adapter.
 * Many calls take TimeStamp and Signature header values that the caller computes and passes in on
 * each call. Several paths are shared by overloads or by different verbs, so those requests differ
 * only in the parameters sent or the HTTP method.
 */
package com.mirozo.app.http.newHttp;

import com.google.gson.JsonObject;
import com.mirozo.app.artarget.newTarget.bean.ATPaperBean;
import com.mirozo.app.artarget.newTarget.bean.ATResultBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetPaperBean;
import com.mirozo.app.artarget.oldTarget.bean.ArTargetResultBean;
import com.mirozo.app.artargetAnalyze.bean.ATAbilityBean;
import com.mirozo.app.artargetAnalyze.bean.ATFiveDayScoreBean;
import com.mirozo.app.artargetAnalyze.bean.ATNowDayDataBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainDataBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainTimeAllBean;
import com.mirozo.app.artargetMore.bean.MDGameBean;
import com.mirozo.app.cdbTarget.bean.CdbModeBean;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.communityNew.bean.ArticleCommentBean;
import com.mirozo.app.communityNew.bean.ArticleDetailNewBean;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.communityNew.bean.ArticleShareAddBean;
import com.mirozo.app.courseTrian.course.bean.CourseBean;
import com.mirozo.app.courseTrian.course.bean.CourseQuestionBean;
import com.mirozo.app.courseTrian.course.bean.CourseShareBean;
import com.mirozo.app.courseTrian.course.bean.CourseTypeBean;
import com.mirozo.app.courseTrian.train.bean.CertificateBean;
import com.mirozo.app.courseTrian.train.bean.InstructorBean;
import com.mirozo.app.courseTrian.train.bean.OrgInstructorBean;
import com.mirozo.app.courseTrian.train.bean.OrganizationBean;
import com.mirozo.app.home.bean.MeRankBean;
import com.mirozo.app.home.bean.RankingBean;
import com.mirozo.app.home.bean.RotationBean;
import com.mirozo.app.http.HttpResultData.ATCdbResultBean;
import com.mirozo.app.http.HttpResultData.ArticleIssueResultBean;
import com.mirozo.app.http.HttpResultData.CdbUpdateBean;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.HttpResultData.UpdateBean;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.bean.AttentBean;
import com.mirozo.app.me.bean.ScoreBean;
import com.mirozo.app.me.setting.bean.FeedBackBean;
import com.mirozo.app.message.bean.MeAnswerBean;
import com.mirozo.app.message.bean.MeCommentBean;
import com.mirozo.app.message.bean.MePraiseBean;
import com.mirozo.app.vip.bean.VipChannelOrderBean;
import com.mirozo.app.vip.bean.VipChannelProjectBean;
import com.mirozo.app.vip.bean.VipCodeBackBean;
import com.mirozo.app.vip.bean.VipOrderBean;
import com.mirozo.app.vip.bean.VipPackageBean;
import com.mirozo.app.vip.bean.VipSignMsgBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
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
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds a proxy for this interface, and paths with a leading slash resolve from the host
 * root, ignoring any path in the base URL. A primitive int query is always sent, while a null
 * String or boxed Integer query, and a null header, is left out of the request. QueryMap and
 * PartMap arguments throw IllegalArgumentException on a null key or value. Every Observable is
 * cold: a request goes out on each subscription.
 */
public interface HttpServicesNew {

    @GET("/version/getUpdateInfo")
    Observable<BaseResultNewBean<UpdateBean>> checkUpdate(@Query("platform") String platform);//检查APK更新

    @GET("/user/getAccount")
    Observable<BaseResultNewBean> getUserLoginStatus(@Query("account") String account);//查询该用户是否存在

    @GET("/user/sendSms")
    Observable<BaseResultNewBean> getVerificationCode(@Query("mobile") String mobile, @Query("type") int type);//认证码获取

    @GET("/user/sendSmsByUserId")
    Observable<BaseResultNewBean> getVerificationCode(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature,
                                                      @Query("userId") int userId, @Query("type") int type);//有登录时认证码获取

    @GET("/user/login")
    Observable<BaseResultNewBean<ResultUserBean>> login(@Query("account") String account, @Query("password") String password);//账号登录

    @GET("/user/login")
    Observable<BaseResultNewBean<ResultUserBean>> phoneLogin(@Query("mobile") String mobile, @Query("vcode") String vcode);//手机验证码登录

    @GET("/user/login")
    Call<JsonObject> getWxMsg(@Query("wxCode") String wxCode);//微信登陆自动登陆和绑定

    @POST("/user/signInByMobile")
    Observable<BaseResultNewBean<ResultUserBean>> registered(@Query("account") String account, @Query("mobile") String mobile, @Query("password") String password, @Query("userName") String userName, @Query("code") String code);//注册

    @POST("/user/signInByMobileV2")
    Observable<BaseResultNewBean<ResultUserBean>> registeredNew(@Query("mobile") String mobile, @Query("password") String password, @Query("code") String code, @QueryMap Map<String, Object> map);//注册V2

    @POST("/user/bindWxLogin")
    Observable<BaseResultNewBean<ResultUserBean>> wxPhoneLogIn(@Query("wxUnionId") String wxUnionId, @Query("wxName") String nickName, @Query("account") String phone, @Query("password") String pwd);//微信统一登录 已绑定的/注册+自动绑定的/新注册的,都走这个接口

    @POST("/user/signInByWx")
    Observable<BaseResultNewBean<ResultUserBean>> wxSignUp(@Query("wxUnionId") String wxUnionId, @Query("userName") String userName, @Query("wxName") String nickName, @Query("wxPhotoUrl") String wxPic);//微信注册

    @POST("/user/checkAccountInfo")
    Observable<BaseResultNewBean> verifyAccount(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @QueryMap Map<String, Object> map);//验证用户信息

    @GET("/user/checkAccountExist")
    Observable<BaseResultNewBean<Boolean>> checkAccountExist(@Query("account") String account);//检查账号是否存在

    @POST("/user/bindWx")
    Observable<BaseResultNewBean> bindWx(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("wxUnionId") String wxUnionId, @Query("userId") int userId, @Query("wxName") String wxName);//绑定微信

    @POST("/user/unBindWx")
    Observable<BaseResultNewBean> unBindWx(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId);//解绑微信

    @PUT("/user/wxBindMobile")
    Observable<BaseResultNewBean> bindPhone(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("mobile") String mobile, @Query("password") String password, @Query("code") String code);//绑定手机号

    @POST("/user/setMobile")
    Observable<BaseResultNewBean> changePhone(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("mobile") String mobile, @Query("code") String code);//修改手机号

    @PUT("/user/modifyPwd")
    Observable<BaseResultNewBean> modifyPassword(@Query("userId") int userId, @Query("password") String password, @Query("newPwd") String newPassword);//修改密码

    @PUT("/user/forgetPwd")
    Observable<BaseResultNewBean> forgetPassword(@Query("mobile") String mobile, @Query("code") String code, @Query("newPwd") String newPwd);//设置新密码

    @DELETE("/user/deleteUser")
    Observable<BaseResultNewBean> cancelAccount(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("code") String code);//注销账号

    @PUT("/user/setAccountV2")
    Observable<BaseResultNewBean> changeAccount(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("account") String account, @Query("password") String password, @Query("vCode") String vCode);//修改账号

    /**
     * Multipart overload used when an avatar file is attached. A null file part is skipped, and
     * since every other field is a query parameter, the body would then have no parts and OkHttp
     * refuses to build it. A request without an avatar must use the overload below.
     */
    @Multipart
    @POST("/user/modifyUserInfo")
    Observable<BaseResultNewBean<ResultUserBean>> changeMeData(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @QueryMap Map<String, Object> map, @Part MultipartBody.Part file);//修改个人信息

    @POST("/user/modifyUserInfo")
    Observable<BaseResultNewBean<ResultUserBean>> changeMeData(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @QueryMap Map<String, Object> map);//不需要头像的修改个人信息

    @GET("/user/getUserSecurity")
    Observable<BaseResultNewBean<ResultUserBean>> getDetailMeData(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId);//有登录时查询用户

    @GET("/user")
    Observable<BaseResultNewBean<ResultUserBean>> getBaseMeData(@Query("userId") int userId);//无登录时查询用户

    @POST("/user-behavior")
    Observable<BaseResultNewBean> postUserBehavior(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("action") String action, @Query("view") String view);//上报用户行为

    @POST("/user-tip-off")
    Observable<BaseResultNewBean> reportUser(@Body Map<String, Object> map);//举报用户

    @GET("/user/searchList")
    Observable<BaseResultNewBean<PageListBean<ResultUserBean>>> searchUser(@Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//搜索用户

    @GET("/user-blacklist/queryByTargetId")
    Observable<BaseResultNewBean<Boolean>> checkUserBlack(@Query("userId") int userId, @Query("targetUserId") int targetUserId);//用户黑名单信息查询

    @POST("/user-blacklist")
    Observable<BaseResultNewBean> setUserBlack(@Query("userId") int userId, @Query("targetUserId") int targetUserId);//设置用户黑名单

    @DELETE("/user-blacklist")
    Observable<BaseResultNewBean> deleteUserBlack(@Query("userId") int userId, @Query("targetUserId") int targetUserId);//解除用户黑名单

    @GET("/article/getCategoryList")
    Observable<BaseResultNewBean<List<ArticleCategoryBean>>> getArticleCategory();//查询文章分类

    @GET("/article/queryList")
    Observable<BaseResultNewBean<PageListBean<ArticleItemBean>>> getArticlesList(@QueryMap Map<String, Object> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//查询文章带条件分页

    @GET("/article-censor/queryListByConditions")
    Observable<BaseResultNewBean<PageListBean<ArticleItemBean>>> getUserReviewArticlesList(@Query("userId") int userId, @Query("censor") int censor, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//查询审核文章带条件分页

    @GET("/article-censor")
    Observable<BaseResultNewBean<ArticleDetailNewBean>> getReviewArticleDetail(@Query("articleId") int articleId);//查询审核文章详情

    @GET("/article")
    Observable<BaseResultNewBean<ArticleDetailNewBean>> getArticleDetail(@Query("articleId") int articleId, @Query("viewer") int viewer);//查询文章详情

    @DELETE("/article")
    Observable<BaseResultNewBean> deleteArticle(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") int articleId);//删除文章

    @Multipart
    @POST("/article")
    Observable<BaseResultNewBean<ArticleIssueResultBean>> issueArticles(@Query("format") int format, @Query("userId") int userId, @Query("title") String title, @Query("category") int[] category, @Part("content") RequestBody content);//发布文章

    @Multipart
    @POST("/article")
    Observable<BaseResultNewBean<ArticleIssueResultBean>> issueArticles(@Query("format") int format, @Query("userId") int userId, @Query("title") String title, @Query("category") int[] category, @Part("content") RequestBody content, @Part List<MultipartBody.Part> files);//发布带附件的文章

    @GET("/article/queryListByUserId")
    Observable<BaseResultNewBean<PageListBean<ArticleItemBean>>> getUserArticles(@Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//用户文章搜索

    @GET("/article-vote")
    Observable<BaseResultNewBean> isPraise(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") int articleId);//文章点赞查询

    @POST("/article-vote")
    Observable<BaseResultNewBean> praise(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") int articleId);//文章点赞

    @DELETE("/article-vote")
    Observable<BaseResultNewBean> deletePraise(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") int articleId);//文章取消点赞

    @POST("follow")
    Observable<BaseResultNewBean<AttentBean>> attent(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("targetUser") int targetUser);//关注

    @POST("/follow/unFollow")
    Observable<BaseResultNewBean<AttentBean>> cancelAttent(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("targetUser") int targetUser);//取消关注

    @GET("/follow/getList")
    Observable<BaseResultNewBean<PageListBean<AttentBean>>> getSocialList(@Query("userId") int userId, @Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//获取关注和粉丝列表

    @GET("/follow/getByTargetUserId")
    Observable<BaseResultNewBean<AttentBean>> isAttent(@Query("userId") int userId, @Query("targetUser") int targetUser);//查询该用户是否关注

    @GET("/article-favorites/list")
    Observable<BaseResultNewBean<PageListBean<ArticleItemBean>>> getFavArticles(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//收藏文章列表

    @GET("/article-favorites")
    Observable<BaseResultNewBean> isCollectArticle(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") int articleId);//文章收藏查询

    @POST("/article-favorites")
    Observable<BaseResultNewBean> collectArticle(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") int articleId);//文章收藏

    @DELETE("/article-favorites")
    Observable<BaseResultNewBean> deleteCollectArticle(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") int articleId);//文章取消收藏

    @POST("/article-block/addArticleBlock")
    Observable<BaseResultNewBean> shieldArticles(@Query("userId") int userId, @Query("articleId") int articleId);//文章屏蔽

    @GET("/article/search")
    Observable<BaseResultNewBean<PageListBean<ArticleItemBean>>> searchArticles(@QueryMap Map<String, Object> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//搜索文章带条件分页

    @GET("/article-comment/getChildCommentList")
    Observable<BaseResultNewBean<PageListBean<ArticleCommentBean>>> getCommentList(@Query("commentId") int commentId, @Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//查询文章一级回复

    @GET("/article-comment/list")
    Observable<BaseResultNewBean<PageListBean<ArticleCommentBean>>> getCommentListInArticle(@Query("articleId") int articleId, @Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//文章下查询内容带条件分页

    @GET("/article-comment")
    Observable<BaseResultNewBean<ArticleCommentBean>> getArticleComment(@Query("commentId") int commentId);//获取文章评论

    @Multipart
    @POST("/article-comment")
    Observable<BaseResultNewBean> issueArticleComment(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Part("userId") RequestBody userId, @Part("articleId") RequestBody articleId, @Part("content") RequestBody content, @PartMap Map<String, RequestBody> map);//发布文章评论

    @DELETE("/article-comment")
    Observable<BaseResultNewBean> deleteArticleComment(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("commentId") int commentId);//文章评论删除

    @Multipart
    @POST("articleTipOff")
    Observable<BaseResultNewBean> reportArticle(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Part("userId") RequestBody userId, @Part("articleId") RequestBody articleId, @Part("info") RequestBody info);//文章举报

    @GET("/article-share/add")
    Observable<BaseResultNewBean<ArticleShareAddBean>> recordShareArticle(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") int articleId);//文章分享

    @POST("/score/checkIn")
    Observable<BaseResultNewBean> checkIn(@Query("userId") int userId);//每日签到

    @GET("/userScore/getUserScoreList")
    Observable<BaseResultNewBean<PageListBean<ScoreBean>>> getHistoryScoreList(@Query("userId") int userId, @Query("scoreType") int scoreType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//银币历史

    @GET("/userRank/getUser")
    Observable<BaseResultNewBean<MeRankBean>> getMyRanking(@Query("user") int user, @Query("type") int type);//我的排名

    @GET("/userRank/getList")
    Observable<BaseResultNewBean<PageListBean<RankingBean>>> getRankingList(@Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//金币排行

    @GET("/announcement/list")
    Observable<BaseResultNewBean<PageListBean<RotationBean>>> getRotation(@Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//公告栏

    @GET("/version/getOTAUpdateInfo")
    Observable<BaseResultNewBean<CdbUpdateBean>> checkBinUpdate(@Query("type") int type);//检查彩靶固件版本

    @GET("/cvTarget-paper")
    Observable<BaseResultNewBean<PageListBean<ArTargetPaperBean>>> getCvTargetPaperList(@Query("color") int color, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);// 彩靶纸 1:彩靶I 2:彩靶II 3:彩靶III

    @Multipart
    @POST("cvTargetScore")
    Observable<BaseResultNewBean<ArTargetResultBean>> putArTargetResult(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("mode") int mode, @Query("modeParam") String modeParam, @Query("data") String data, @Part MultipartBody.Part file);//彩靶结果上传

    @GET("/cvTarget-score/list")
    Observable<BaseResultNewBean<PageListBean<ArTargetResultBean>>> getArTargetResultList(@QueryMap Map<String, Object> map);//彩靶成绩列表查询

    @GET("/cvTarget-score")
    Observable<BaseResultNewBean<ArTargetResultBean>> getArTargetResult(@Query("id") int id);//彩靶成绩单独查询

    @GET("/cvTarget-ranking")
    Observable<BaseResultNewBean<List<String>>> getArTargetRankString();//彩靶排行查询

    @GET("/color-target-score/list")
    Observable<BaseResultNewBean<PageListBean<CdbModeBean>>> getCdbResultList(@QueryMap Map<String, Object> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//彩电靶成绩列表查询

    @GET("/color-target-score")
    Observable<BaseResultNewBean<CdbModeBean>> getCdbResult(@Query("id") long id);//彩电靶成绩单独查询

    @Multipart
    @POST("/color-target-score")
    Observable<BaseResultNewBean> upLoadCdbResult(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @PartMap Map<String, RequestBody> map);//彩电靶结果上传

    @POST("/multiDeviceTarget/uploadTargetPhoto")
    Observable<BaseResultNewBean> upLoadMDImg(@Query("roomId") long roomId, @Query("deviceId") String deviceId, @Query("targetPaperType") long targetPaperType);//彩靶纸图片上传前的验证和时间

    @Multipart
    @POST("/multiDeviceTarget/uploadTargetPhoto")
    Observable<BaseResultNewBean> upLoadMDImg(@Query("roomId") long roomId, @Query("deviceId") String deviceId, @Query("targetPaperType") long targetPaperType, @Part MultipartBody.Part file);//彩靶纸图片上传

    @GET("/multi-target-game/queryByGameId")
    Observable<BaseResultNewBean<MDGameBean>> getMDResult(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("gameId") long gameId);//多功能靶成绩单个查询

    @GET("/multi-target-game/list")
    Observable<BaseResultNewBean<PageListBean<MDGameBean>>> getMDResultList(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//多功能靶成绩列表

    @PUT("/message-count")
    Observable<BaseResultNewBean> deleteMsgCount(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @QueryMap Map<String, Object> map);//修改消息数量

    @GET("/message-count")
    Observable<BaseResultNewBean<MsgCountBean>> getMsgCount(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId);//获取消息数量

    @GET("/article-comment/getByUserId")
    Observable<BaseResultNewBean<PageListBean<MeCommentBean>>> getCommentBackList(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//评论回复列表

    @GET("/article-vote/queryByUserId")
    Observable<BaseResultNewBean<PageListBean<MePraiseBean>>> getPraiseBackList(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//点赞/精彩/非常给力回复列表

    @GET("/tech-questions/getByUserId")
    Observable<BaseResultNewBean<PageListBean<MeAnswerBean>>> getCourseAnswerList(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//以用户作为回答者列表

    @GET("/tech-article/list")
    Observable<BaseResultNewBean<PageListBean<CourseBean>>> getCourseList(@QueryMap Map<String, Object> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//带条件分页查询技术文章

    @GET("/tech-article")
    Observable<BaseResultNewBean<CourseBean>> getCourseDetail(@Query("userId") int userId, @Query("articleId") long articleId);//查询技术文章详情

    @POST("/tech-article-favorites")
    Observable<BaseResultNewBean> collectCourse(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") long articleId);//技术文章收藏

    @DELETE("/tech-article-favorites")
    Observable<BaseResultNewBean> deleteCollectCourse(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") long articleId);//技术文章取消收藏

    @GET("/tech-article-favorites/list")
    Observable<BaseResultNewBean<PageListBean<CourseBean>>> getCollectCourseList(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//技术文章收藏列表

    @GET("/tech-questions/list")
    Observable<BaseResultNewBean<PageListBean<CourseQuestionBean>>> getCourseQuestionList(@Query("articleId") long articleId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//技术文章提问列表

    @GET("/tech-questions/detail")
    Observable<BaseResultNewBean<CourseQuestionBean>> getCourseQuestionDetail(@Query("questionId") long questionId);//提问详情

    @GET("/tech-questions/getAskList")
    Observable<BaseResultNewBean<PageListBean<CourseQuestionBean>>> getCourseQuestionReplyList(@Query("questionId") long questionId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//提问回复列表

    @Multipart
    @POST("/tech-questions")
    Observable<BaseResultNewBean> issueQuestion(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Part("userId") RequestBody userId, @Part("articleId") RequestBody articleId, @Part("content") RequestBody content, @PartMap Map<String, RequestBody> map);//发布提问

    @DELETE("/tech-questions")
    Observable<BaseResultNewBean> deleteQuestion(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("questionId") long questionId);//删除提问

    @Multipart
    @POST("/tech-article-tip-off")
    Observable<BaseResultNewBean> reportCourse(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Part("userId") RequestBody userId, @Part("articleId") RequestBody articleId, @Part("info") RequestBody info);//技术文章举报

    @GET("/tech-share/checkShared")
    Observable<BaseResultNewBean<CourseShareBean>> getCourseShareDetail(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") long articleId);//查询技术文章是否分享，传入 技术文章id 和 用户id

    @POST("/tech-share")
    Observable<BaseResultNewBean<CourseShareBean>> setCourseShare(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("articleId") long articleId);//记录技术文章分享，传入 技术文章id 和 用户id

    @GET("/techSubject")
    Observable<BaseResultNewBean<CourseTypeBean>> getCourseTypeDetail(@Query("subjectId") int subjectId);//查询专题详情

    @GET("/techSubject/list")
    Observable<BaseResultNewBean<PageListBean<CourseTypeBean>>> getCourseTypeList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//带条件分页查询专题

    @GET("/tech-certificate/queryTeacherList")
    Observable<BaseResultNewBean<PageListBean<InstructorBean>>> getInstructorList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//带条件分页查询讲师列表

    @GET("/tech-organization/queryTeachersByOrgId")
    Observable<BaseResultNewBean<PageListBean<OrgInstructorBean>>> getInstructorByOrgList(@Query("orgId") int orgId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//带条件分页查询机构下讲师列表

    @GET("/tech-organization/list")
    Observable<BaseResultNewBean<PageListBean<OrganizationBean>>> getOrgList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//带条件分页查询学习机构列表

    @GET("/tech-organization")
    Observable<BaseResultNewBean<OrganizationBean>> getOrgDetail(@Query("id") int id);//查询技术讲师所属机构

    @GET("/tech-certificate")
    Observable<BaseResultNewBean<List<CertificateBean>>> getUserTeacherCertList(@Query("userId") int userId);//查询用户教练证

    @GET("/tech-stu-certificate")
    Observable<BaseResultNewBean<List<CertificateBean>>> getUserStudentCertList(@Query("userId") int userId);//查询用户学员证

    @GET("/tech-certificate/list")
    Observable<BaseResultNewBean<PageListBean<CertificateBean>>> searchTeacherCertList(@QueryMap Map<String, Object> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//带条件分页查询教练证列表

    @GET("/tech-stu-certificate/list")
    Observable<BaseResultNewBean<PageListBean<CertificateBean>>> searchStudentCertList(@QueryMap Map<String, Object> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//带条件分页查询学员证列表

    @GET("/user/queryCertCount")
    Observable<BaseResultNewBean<Integer>> getUserCertNum(@Query("userId") int userId);//查询用户学员证数量

    @GET
    Observable<ResponseBody> getCityList(@Url String url);//获取城市区

    @GET("/feedback/list")
    Observable<BaseResultNewBean<PageListBean<FeedBackBean>>> getFeedBackList(@Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//反馈列表查询

    @Multipart
    @POST("/feedback")
    Observable<BaseResultNewBean> feedBack(@Part("userId") RequestBody userId, @Part("content") RequestBody content);//意见反馈

    @GET("/ai-data-statistics/queryDailyData")
    Observable<BaseResultNewBean<ATNowDayDataBean>> getATNowDayData(@Query("userId") int userId);//统计数据查询 当日平均分 成绩总数 最高分

    @GET("/ai-data-statistics/queryScoreAnalyst")
    Observable<BaseResultNewBean<List<ATFiveDayScoreBean>>> getATFiveDayScore(@Query("userId") int userId, @Query("targetType") int targetType);//近五日成绩走向 targetType 1:巴伦靶5环 2:巴伦靶11环 3:十环引导靶 4:双环正刀 5:双环反刀

    @GET("/ai-data-statistics/queryTodayStatus")
    Observable<BaseResultNewBean<String>> getATNotice(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId);//评语查询

    @GET("/ai-data-statistics/queryPentagon")
    Observable<BaseResultNewBean<ATAbilityBean>> getATAbility(@Query("userId") int userId);//数据统计：五维图获取

    @GET("/ai-target-score")
    Observable<BaseResultNewBean<ATResultBean>> getATResult(@Query("id") long id);//成绩查询 需要 建议占比

    @GET("/ai-target-score/list")
    Observable<BaseResultNewBean<PageListBean<ATResultBean>>> getATResultList(@QueryMap Map<String, Object> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//成绩列表查询 需要

    @GET("/ai-target-score/listForUnion")
    Observable<BaseResultNewBean<PageListBean<ATCdbResultBean>>> getATCdbResultList(@QueryMap Map<String, Object> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//彩电靶成绩列表查询

    @Multipart
    @POST("/ai-target-score/uploadScoreWithLogin")
    Observable<BaseResultNewBean> upLoadATResultWithLogin(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);//ai靶成绩上传 联网

    @Multipart
    @POST("/ai-target-score/uploadScoreWithLogin")
    Observable<BaseResultNewBean> upLoadATResultWithLogin(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @PartMap Map<String, RequestBody> map);//ai靶成绩上传 联网

    @Multipart
    @POST("/ai-target-score/uploadScore")
    Observable<BaseResultNewBean> upLoadATResult(@Query("userId") int userId, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);//ai靶成绩上传 断网

    @Multipart
    @POST("/ai-target-score/uploadScore")
    Observable<BaseResultNewBean> upLoadATResult(@Query("userId") int userId, @PartMap Map<String, RequestBody> map);//ai靶成绩上传 断网

    @GET("/ai-target-paper/list")
    Observable<BaseResultNewBean<PageListBean<ATPaperBean>>> getATPaperList(@QueryMap Map<String, Object> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//靶纸列表查询

    @GET("/ai-target-ranking/list")
    Observable<BaseResultNewBean<List<String>>> getATRankString(@Query("type") Integer type);//ai靶排行查询

    @GET("/ai-data-statistics/queryAiTargetUserPrivateData")
    Observable<BaseResultNewBean<ATTrainDataBean>> getATTrainData(@Query("userId") int userId);//ai靶训练数据

    @GET("/ai-data-statistics/queryByUserIdAndType")
    Observable<BaseResultNewBean<ATTrainTimeAllBean>> getATTrainTime(@Query("userId") int userId, @QueryMap Map<String, Object> map);//ai靶训练时间

    @GET("/ai-data-statistics/queryByUserIdAndTypeV2")
    Observable<BaseResultNewBean<ATTrainTimeAllBean>> getATTrainTimeCus(@Query("userId") int userId, @Query("targetType") Integer targetType, @Query("modeArr") Integer[] modeArr);//ai靶训练时间

    @GET("/ai-data-statistics/getRanking")
    Observable<BaseResultNewBean<BigDecimal>> getATPercentage(@Query("userId") int userId, @Query("targetType") int targetType);//获取百分比

    @GET("/vip-package/queryList")
    Observable<BaseResultNewBean<PageListBean<VipPackageBean>>> getVipPackageList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//查询会员套餐列表

    @POST("/vip-order/addOrder")
    Observable<BaseResultNewBean<VipOrderBean>> createVip(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("packageId") int packageId);//创建会员订单

    @POST("/vip-order/pay")
    Observable<BaseResultNewBean<VipOrderBean>> payVip(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("orderId") int orderId, @Query("payment") int payment);//提交会员支付

    @GET("/vip-order/queryOrder")
    Observable<BaseResultNewBean<PageListBean<VipOrderBean>>> getVipPayList(@Query("userId") int userId, @Query("status") int status, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);//支付记录

    @GET("/vipSign/querySignInfo")
    Observable<BaseResultNewBean<VipSignMsgBean>> getVipSign(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId);//获取会员循环签约信息

    @POST("/vipSign/createOrder")
    Observable<BaseResultNewBean<VipOrderBean>> signVipCycle(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("packageId") int packageId, @Query("userId") int userId);//创建循环会员订单

    @POST("/vipSign/toSign")
    Observable<BaseResultNewBean<VipOrderBean>> payVipCycle(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("orderId") int orderId, @Query("payment") int payment);//提交循环会员支付

    @POST("/vipSign/unSign")
    Observable<BaseResultNewBean> cancelSign(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("vipSignId") int vipSignId);//取消循环会员签约

    @POST("/activation-code")
    Observable<BaseResultNewBean<VipCodeBackBean>> getVipByCode(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("activationCode") String activationCode);//提交激活码 查询激活码是否可用 返回类型

    @GET("/vip-package/queryByCode")
    Observable<BaseResultNewBean<VipChannelProjectBean>> getVipCodeProject(@Query("code") String code);//查询激活码包含的商品

    @POST("/vip-order/addByCode")
    Observable<BaseResultNewBean<VipChannelOrderBean>> payVipCode(@Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("code") String code);//提交订单

    @POST
    Observable<BaseResultNewBean> loginWeb(@Url String url, @Header("TimeStamp") String TimeStamp, @Header("Signature") String Signature, @Query("userId") int userId, @Query("qrCode") String qrCode);//扫码网页登陆确认

    @GET("/test/testArr")
    Observable<BaseResultNewBean> getBBB(@Query("arr1") Integer[] arr1, @Query("arr2") int[] arr2);//测试
}
