/*
 * Holds the app's shared constants in one place: integer codes for types, states and request or
 * result codes, the text keys under which values are stored and read back, display labels, image
 * and target sizes, and a few arrays. Nothing here runs or holds state, except that the non-final
 * arrays SWIPE_COLOR and allPermissions can be reassigned by any code. The final int and String
 * fields initialised with literals are compile-time constants, so the compiler copies them into
 * the classes that use them, and those classes must be rebuilt after a value changes. The Integer
 * fields are not compile-time constants, so they cannot be used as switch case labels.
 */
package com.mirozo.app.utils;

import android.Manifest;

/**
 * 常量
 */
public class ValueBean {

    /**
     * 引导页返回状态
     */
    public static final int GUIDE_ACTIVITY_RESULT_CODE = 2000;

    /**
     * 注册规则： 手机号码
     */
    public static final Integer REGISTER_RULE_TYPE1 = 1;

    /**
     * 注册规则： 邮箱
     */
    public static final Integer REGISTER_RULE_TYPE2 = 2;

    /**
     * 注册规则传递，标题和手机号
     */
    public static final String REGISTER_RULE_TYPE = "register_rule_type";

    /**
     * The String fields from here on are lookup keys. Two keys with equal text name the same
     * entry, so a value stored under one can be read or overwritten through the other.
     */
    public static final String TECH_QUESTION_MESSAGE = "techQuestionMessage";

    public static final String USER_PHONE = "user_phone";

    public static final String NEED_EDIT_MAP = "need_edit_map";

    public static final String NEED_COMPASS = "need_compass";

    /**
     * The search kinds run from 0 to 4 with no gaps, one value per searchable category.
     */
    public static final int SEARCH_USER_TYPE = 0;

    public static final int SEARCH_ARTICLE_TYPE = 1;

    public static final int SEARCH_CLUB_TYPE = 2;

    public static final int SEARCH_TEAM_TYPE = 3;

    public static final int SEARCH_CAMPAIGN_TYPE = 4;

    public static final String SEARCH_TYPE = "search_type";

    /**
     * These article list codes run from 206 to 212. They are boxed Integer values above 127, so
     * Integer.valueOf gives a new object for each of them. Compare them with equals() or
     * intValue(), not ==, unless both sides are these same fields.
     */
    public static final Integer COLLECTION_ARTICLE = 206;

    public static final Integer USER_ARTICLE = 207;

    public static final Integer HOME_ARTICLE = 208;

    public static final Integer CLUB_ARTICLE = 209;

    public static final Integer SEARCH_ALL_ARTICLE = 210;

    public static final Integer REVIEW_ARTICLE = 211;

    public static final Integer OWN_SEE_ARTICLE = 212;

    /**
     * These codes (7, 5, 1 through FEATURE_ARTICLE, and 6) are small values, separate from the
     * 206–212 block above.
     */
    public static final Integer ATTENT_ARTICLE = 7;

    public static final Integer VIDEO_ARTICLE = 5;

    /**
     * Aliases REGISTER_RULE_TYPE1, so its value is 1. SHOOT_TYPE_IMAGE and ARTICLE_FORMAT_TEXT
     * alias this field in turn, so changing REGISTER_RULE_TYPE1 changes all four together.
     */
    public static final Integer FEATURE_ARTICLE = REGISTER_RULE_TYPE1;

    public static final Integer HOT_ARTICLE = 6;

    /**
     * The event, club and campaign codes are chains of aliases rather than new numbers. For
     * example, COLLECTION_CAMPAIGN goes to COLLECTION_CLUB, then COLLECTION_EVENT, then
     * COLLECTION_ARTICLE, which is 206. Every link holds the same Integer object, so == between
     * links is true.
     */
    public static final Integer COLLECTION_EVENT = COLLECTION_ARTICLE;

    public static final Integer USER_EVENT = USER_ARTICLE;

    public static final Integer HOME_EVENT = HOME_ARTICLE;

    public static final Integer CLUB_EVENT = CLUB_ARTICLE;

    public static final Integer ALL_EVENT = SEARCH_ALL_ARTICLE;

    public static final Integer COLLECTION_CLUB = COLLECTION_EVENT;

    public static final Integer ALL_CLUB = ALL_EVENT;

    /**
     * LOCATE_CLUB and LOCATE_CAMPAIGN both resolve to REVIEW_ARTICLE, which is 211.
     */
    public static final Integer LOCATE_CLUB = REVIEW_ARTICLE;

    public static final Integer COLLECTION_CAMPAIGN = COLLECTION_CLUB;

    public static final Integer CLUB_CAMPAIGN = CLUB_EVENT;

    public static final Integer ALL_CAMPAIGN = ALL_CLUB;

    public static final Integer LOCATE_CAMPAIGN = LOCATE_CLUB;

    /**
     * The two sort directions are 0 and 1.
     */
    public static final int COURSE_SORT_UP = 0;

    public static final int COURSE_SORT_DOWN = 1;

    public static final String FANS_MESSAGE = "fansMessage";

    public static final String TEAM_MESSAGE = "teamMessage";

    public static final String NOTICE_MESSAGE = "noticeMessage";

    public static final String TEAM_ID = "team_id";

    public static final String USER_ID = "user_id";

    public static final String USER_MAP_LAT = "user_map_lat";

    public static final String USER_MAP_LNG = "user_map_lng";

    public static final String USER_MAP_ADDR = "user_map_addr";

    public static final String USER_MAP_URI = "user_map_uri";

    public static final String TEAM_ADMIN_TYPE = "teamAdminType";

    /**
     * The QR code keys share the key-string rule. QRCODE_BLE_NAME has the same text "ble_name" as
     * BLE_NAME, and QRCODE_CLUB_ID has the same text "club_id" as CLUB_ID, so each pair reads and
     * writes one entry.
     */
    public static final String QRCODE_GOODS_CODE = "goods_code";

    public static final String QRCODE_BLE_NAME = "ble_name";

    public static final String QRCODE_EVENT = "event";

    public static final String QRCODE_CLUB_ID = "club_id";

    public static final String QRCODE_REFEREE_ID = "referee_id";

    public static final String QRCODE_AI_MD_ROOM = "ai_md_room";

    public static final String QRCODE_LOGIN_WEB = "login_web";

    public static final String QRCODE_LOGIN_TARGET_WEB = "login_target_web";

    public static final String QRCODE_ISSUE_INSIDE = "issue_inside";

    public static final String QRCODE_FIGHT_ARMOR = "fight_armor";

    public static final String QRCODE_FIGHT_HP = "fight_hp";

    public static final String QRCODE_FIGHT_REVIVE = "fight_revive";

    public static final String QRCODE_FIGHT_HELMET = "fight_helmet";

    public static final String QRCODE_CODE_VIP = "code_vip";

    public static final String QRCODE_SUB_CODE_VIP = "sub_code_vip";

    public static final String QRCODE_CHANNEL_VIP = "channel_vip";

    public static final String QRCODE_CHANNEL_VIP_LIST = "channel_vip_list";

    /**
     * The payment methods are 1 to 4. Per the comments below, AL_PAY (2) is the Alipay method and
     * WX_PAY (3) is the WeChat method.
     */
    public static final int COIN_PAY = 1;

    //支付宝
    public static final int AL_PAY = 2;

    //微信
    public static final int WX_PAY = 3;

    public static final int OFFLINE_PAY = 4;

    public static final String PAY_ORDER_TYPE = "pay_order_type";

    /**
     * The pay order kinds are 1 to 3, and PAY_ORDER_TYPE is the key under which one of them is
     * stored.
     */
    public static final int PAY_ORDER_ONE = 1;

    public static final int PAY_ORDER_TWO = 2;

    public static final int PAY_ORDER_THREE = 3;

    /**
     * These result codes take 2007, 2008 and 2011 from the 2000 block. That block holds
     * GUIDE_ACTIVITY_RESULT_CODE (2000) and then 2001 through 2013, each value used once, so codes
     * that come back can be told apart.
     */
    public static final int EDIT_CLUB_LOCATE_RESULT = 2007;

    public static final int BLE_CONNECT_CLOSE = 2008;

    public static final int SET_POISON_PARAM_BACK = 2011;

    public static final String SCAN_TYPE = "scan_type";

    /**
     * The scan modes are 0 for normal and 1 for the other mode. SCAN_TYPE is the key that carries
     * the mode.
     */
    public static final int SCAN_TYPE_ONE = 1;

    public static final int SCAN_TYPE_NORMAL = 0;

    public static final String SECRET_KEY = "secret_key";

    /**
     * The permission and feature request codes 1000 to 1006 are each used once, so the reply to
     * each request can be matched to the request that made it.
     */
    public static final int GET_CAMERA_PERMISSION_REQUEST = 1000;

    public static final int GET_PHONE_PERMISSION_REQUEST = 1001;

    public static final int GET_BLUETOOTH_PERMISSION_REQUEST = 1002;

    public static final int GET_RECORD_AUDIO_REQUEST = 1003;

    public static final int GET_UPDATE_REQUEST = 1004;

    public static final int GET_LOCATE_REQUEST = 1005;

    public static final int GET_STORAGE_REQUEST = 1006;

    /**
     * This second group uses 1100 to 1102, kept apart from 1000 to 1006.
     * GET_ALL_PERMISSION_REQUEST (1100) is written last but is the lowest value in the group.
     */
    public static final int GET_AI_TARGET_REQUEST = 1101;

    public static final int GET_QR_CODE_REQUEST = 1102;

    public static final int GET_ALL_PERMISSION_REQUEST = 1100;

    /**
     * These codes fill 2001 to 2006, 2009, 2010, 2012 and 2013. Together with the codes at 2000,
     * 2007, 2008 and 2011 they leave no repeats, so a new code here needs a value above 2013.
     */
    public static final int REQUEST_CODE_PICK_CITY = 2001;

    public static final int BLUETOOTH_RESULT = 2002;

    public static final int GROUP_RESULT = 2003;

    public static final int GET_SELECT_CLUB_MAP = 2004;

    public static final int GET_SELECT_CLUB_MAP_DETAIL = 2005;

    public static final int GET_SELECT_CLUB_MAP_POINT = 2006;

    public static final int SHOOT_MEDIA_BACK = 2010;

    public static final int REFEREE_CAMPAIGN_SCHEDULE_FILTER = 2009;

    public static final int GET_SELECT_CLUB_FENCE = 2012;

    public static final int GET_CHANGE_CLUB_FENCE = 2013;

    /**
     * 目标组对应名称
     */
    public static final int TARGET_GROUP_TYPE_TIME = 1;

    /**
     * The target group kinds come in pairs: order is 4 and 7 (web), random is 5 and 8 (web), and
     * default is 0 and 6 (web). Time (1) has no web partner.
     */
    public static final int TARGET_GROUP_TYPE_ORDER = 4;

    public static final int TARGET_GROUP_TYPE_ORDER_WEB = 7;

    public static final int TARGET_GROUP_TYPE_RANDOM = 5;

    public static final int TARGET_GROUP_TYPE_RANDOM_WEB = 8;

    public static final int TARGET_GROUP_TYPE_DEFAULT = 0;

    public static final int TARGET_GROUP_TYPE_DEFAULT_WEB = 6;

    /**
     * Each web and non-web pair of names uses the same text. For example, ORDER and ORDER_WEB are
     * both "顺序打靶(练习)", so a shown name cannot tell which kind of the pair was picked.
     */
    public static final String TARGET_GROUP_TYPE_NAME_TIME = "限时计数";

    public static final String TARGET_GROUP_TYPE_NAME_ORDER = "顺序打靶(练习)";

    public static final String TARGET_GROUP_TYPE_NAME_ORDER_WEB = "顺序打靶(练习)";

    public static final String TARGET_GROUP_TYPE_NAME_DEFAULT_WEB = "自由射击";

    public static final String TARGET_GROUP_TYPE_NAME_RANDOM = "随机打靶(练习)";

    public static final String TARGET_GROUP_TYPE_NAME_RANDOM_WEB = "随机打靶(练习)";

    public static final String TARGET_GROUP_TYPE_NAME_DEFAULT = "自由射击";

    /**
     * The key for the chosen group kind is stored separately from the key for its display name, so
     * the code and the label travel as two entries.
     */
    public static final String TARGET_GROUP_TYPE = "target_group_type";

    public static final String TARGET_GROUP_TYPE_NAME = "target_group_type_name";

    public static final String TARGET_PAPER_TYPE = "target_paper_type";

    /**
     * The paper types are 0 for all papers, then 1 and 2.
     */
    public static final int TARGET_PAPER_TYPE_ALL = 0;

    public static final int TARGET_PAPER_TYPE_1 = 1;

    public static final int TARGET_PAPER_TYPE_2 = 2;

    /**
     * These are the two labels for the start and stop action.
     */
    public static final String ACTION_AI_TARGET_START = "开始使用";

    public static final String ACTION_AI_TARGET_STOP = "结束使用";

    /**
     * AI_HALF_CENTER_X (193) is half of AI_CODE_VERTICAL_WIDTH (386, 386 / 2 = 193). The accuracy
     * center (250, 275) is half of the 500 by 550 real-annulus size. The CS annulus center shares
     * x = 193 but has y = 306, one more than the half center's 305.
     */
    public static final int AI_HALF_CENTER_X = 193;

    public static final int AI_HALF_CENTER_Y = 305;

    public static final int AI_ACCURACY_CENTER_X = 250;

    public static final int AI_ACCURACY_CENTER_Y = 275;

    public static final int AI_CS_ANNULUS_CENTER_X = 193;

    public static final int AI_CS_ANNULUS_CENTER_Y = 306;

    public static final int AI_TEN_ANNULUS_CENTER_X = 400;

    public static final int AI_TEN_ANNULUS_CENTER_Y = 400;

    /**
     * The vertical and horizontal sizes are the same two numbers swapped: 386 by 550 and 550 by
     * 386.
     */
    public static final int AI_CODE_VERTICAL_WIDTH = 386;

    public static final int AI_CODE_VERTICAL_HEIGHT = 550;

    public static final int AI_CODE_HORIZONTAL_WIDTH = 550;

    public static final int AI_CODE_HORIZONTAL_HEIGHT = 386;

    /**
     * The group-head width of 1100 is twice 550, and its height of 386 matches the horizontal
     * height.
     */
    public static final int AI_CODE_KNN_GROUP_HEAD_WIDTH = 1100;

    public static final int AI_CODE_KNN_GROUP_HEAD_HEIGHT = 386;

    public static final int AI_CODE_KNN_REAL_ANNULUS_WIDTH = 500;

    public static final int AI_CODE_KNN_REAL_ANNULUS_HEIGHT = 550;

    /**
     * The ten-annulus size is 800 by 800. Its center (400, 400) is exactly half of each side.
     */
    public static final int AI_CODE_KNN_TEN_ANNULUS_WIDTH = 800;

    public static final int AI_CODE_KNN_TEN_ANNULUS_HEIGHT = 800;

    /**
     * The outer distance bound spans 20 to 2000. MIN_CIRCLE_DISTANCE (10) is a smaller, separate
     * minimum.
     */
    public static final int MIN_CIRCLE_DISTANCE_OUT = 20;

    public static final int MAX_CIRCLE_DISTANCE_OUT = 2000;

    public static final int MIN_CIRCLE_DISTANCE = 10;

    public static final int CIRCLE_TIME = 5;

    public static final int AI_CUSTOM_MODE_TIME = 3600;

    public static final int AI_CUSTOM_MODE_BULLET_NUM = 1000;

    public static final int SHOT_REGION_WIDTH = 300;

    public static final String AR_TARGET_RESULT_ID = "ar_target_result_id";

    public static final int AR_TARGET_COUNTDOWNTIME = 120;

    public static final String VOLTAGE_LEVEL = "voltage_level";

    /**
     * The marker kinds run from 1 to 8 with no gaps, one value per kind of map image.
     */
    public static final int IMAG_ME_DEFAULT = 1;

    public static final int IMAG_ME_DIE = 2;

    public static final int IMAG_RED_DIE = 3;

    public static final int IMAG_BLUE_DIE = 4;

    public static final int IMAG_OTHER_DIE = 5;

    public static final int IMAG_ME_LOCATE = 6;

    public static final int IMAG_AIR_DROP = 7;

    public static final int IMAG_AIR_RAID = 8;

    /**
     * The marker sizes come in width and height pairs where they differ, for example 40 by 82 and
     * 90 by 129.
     */
    public static final int LOCATE_IMG_LINE_SIZE = 4;

    public static final int LOCATE_IMG_SIZE = 65;

    public static final int LOCATE_ME_W_SIZE = 40;

    public static final int LOCATE_ME_H_SIZE = 82;

    public static final int LOCATE_ME_IMG_SIZE = 36;

    public static final int LOCATE_AIR_W_SIZE = 90;

    public static final int LOCATE_AIR_H_SIZE = 129;

    /**
     * Both preview limits have a 16:9 ratio: 960 by 540 and 1280 by 720.
     */
    public static final int MAX_PREVIEW_WIDTH_960 = 960;

    public static final int MAX_PREVIEW_HEIGHT_540 = 540;

    public static final int MAX_PREVIEW_WIDTH = 1280;

    public static final int MAX_PREVIEW_HEIGHT = 720;

    /**
     * IMAGE, VIDEO and GIF hold standard MIME type strings.
     */
    public static final String IMAGE = "image/jpeg";

    public static final String VIDEO = "video/mp4";

    public static final String THUMB = "thumb/jpeg";

    public static final String GIF = "image/gif";

    /**
     * These are key names for the text, image and video parts of a JSON entry.
     */
    public static final String JSON_TEXT = "text";

    public static final String JSON_IMAGE = "image";

    public static final String JSON_VIDEO = "video";

    /**
     * The shoot types are 1 for image and 2 for video, through the alias chain back to
     * REGISTER_RULE_TYPE1 and REGISTER_RULE_TYPE2. ARTICLE_FORMAT_TEXT and ARTICLE_FORMAT_JSON
     * alias these two fields.
     */
    public static final Integer SHOOT_TYPE_IMAGE = FEATURE_ARTICLE;

    public static final Integer SHOOT_TYPE_VIDEO = REGISTER_RULE_TYPE2;

    public static final String SHOOT_TYPE = "shoot_type";

    public static final String SHOOT_URL = "shoot_url";

    public static final String SHOOT_DURATION = "shoot_duration";

    /**
     * The Bluetooth connection counts are 1 for once and 2 for twice.
     */
    public static final int CONNECT_BLE_ONCE = 1;

    public static final int CONNECT_BLE_TWICE = 2;

    //腕部-----腕部蓝牙名称
    public static final String BLE_NAME = "ble_name";
    //狙击-----蓝牙名称
    public static final String BLE_LIST_TYPE = "ble_list_type";

    /**
     * The sex values are 0 and 1. SEX_NUM (2) is the number of choices, so a valid value lies in 0
     * to SEX_NUM - 1.
     */
    public static final int SEX_MALE = 0;

    public static final int SEX_FEMALE = 1;

    public static final int SEX_NUM = 2;

    public static final String ARTICLE_TYPE = "article_type";

    public static final String ARTICLE_TYPE_NAME = "article_type_name";

    public static final String ARTICLE_ID = "article_id";

    public static final String ARTICLE_VOTE = "articleVote";

    public static final String ARTICLE_COMMENT = "articleComment";

    /**
     * The message type ids are spread out rather than sequential: 1 to 13, 17 to 21, 24 to 31, 33
     * to 35, 40 and 41, 44 to 46, and 100. They are declared out of numeric order, and no value is
     * used twice.
     */
    public static final int TYPE_ANNOUNCEMENT = 1;

    //有新版本
    public static final int TYPE_NEW_VERSION = 2;

    //被关注
    public static final int TYPE_NEW_FOLLOW = 3;

    //文章点赞
    public static final int TYPE_ARTICLE_VOTE = 4;

    //文章评论
    public static final int TYPE_ARTICLE = 5;

    //评论回复
    public static final int TYPE_ARTICLE_COMMENT = 6;

    //文章分享
    public static final int TYPE_ARTICLE_NOTIFY = 7;

    //活动开始提醒
    public static final int TYPE_EVENT_START = 8;

    //您被邀请加入xxxx队伍
    public static final int TYPE_TEAM_INVITE = 9;

    //xxx申请加入你的xxxx队伍
    public static final int TYPE_TEAM_APPLY = 10;

    //xxx已经加入你的xxxx队伍
    public static final int TYPE_JOIN_TEAM = 11;

    //您已被管理员踢出xxxx队伍
    public static final int TYPE_FORCE_OUT_TEAM = 12;

    //您的队伍xxxx因为解散
    public static final int TYPE_DISS_TEAM = 13;

    //您的订单已支付
    public static final int TYPE_GOODS_ORDER_PAID = 17;

    //您的售后请求已返回
    public static final int TYPE_GOODS_ORDER_REQUEST_REFUND = 18;

    //您的退款已完成
    public static final int TYPE_GOODS_ORDER_REFUND = 19;

    //您的核销码已被使用
    public static final int TYPE_GOODS_ORDER_USE = 20;

    //物品订单被评价
    public static final int TYPE_GOODS_ORDER_COMMENT = 21;

    //您的个人中心音视频有违规提示
    public static final int TYPE_USER_MSG_CENSOR = 44;

    //音视频文章审核不通过
    public static final int TYPE_ARTICLE_NO_PASS_REVIEW = 34;

    //音视频文章审核通过
    public static final int TYPE_ARTICLE_PASS_REVIEW = 33;

    //您的评论有违规提示
    public static final int TYPE_ARTICLE_COMMENT_CENSOR = 45;

    //您的课题讨论有违规提示
    public static final int TYPE_COURSE_COMMENT_CENSOR = 46;

    //订单支付成功
    public static final int TYPE_CAMPAIGN_ORDER_PAID = 24;

    //您的订单已退款
    public static final int TYPE_CAMPAIGN_ORDER_REFUND = 25;

    //赛事结算提醒
    public static final int TYPE_CAMPAIGN_ORDER_SETTLE = 26;

    //赛事评论提醒
    public static final int TYPE_CAMPAIGN_ORDER_COMMENT = 27;

    //赛事维权提醒
    public static final int TYPE_CAMPAIGN_ORDER_R_ADVANCE = 28;

    //赛事完成提醒：您有一个未评价的赛事
    public static final int TYPE_CAMPAIGN_ORDER_U_COMPLETE = 29;

    //裁判评价赛事！
    public static final int TYPE_CAMPAIGN_ORDER_R_COMPLETE = 30;

    //您负责模块赛事开始提醒
    public static final int TYPE_CAMPAIGN_ORDER_START = 31;

    /**
     * TYPE_VIP_PAID (35) sits next to the review results 33 and 34 in value, though it is declared
     * here.
     */
    public static final int TYPE_VIP_PAID = 35;

    //训练课课题评论
    public static final int TYPE_COURSE_COMMENT = 40;

    //您的课题订单已结课，去评价
    public static final int TYPE_COURSE_NOTIFY = 41;

    /**
     * The system message type (100) stands far above every other message type.
     */
    public static final int TYPE_SYSTEM_MSG = 100;

    /**
     * REFUNDING and ORDER_PAY are both 3, and each belongs to a different status set. Because they
     * share a value, a switch cannot list both as case labels; the compiler rejects a duplicate
     * label.
     */
    public static final int REFUNDING = 3;

    /**
     * This order-presence set is 1 for no order, 2 for unpaid and 3 for paid.
     */
    public static final int ORDER_PAY = 3;

    public static final int NO_ORDER = 1;

    public static final int ORDER_NO_PAY = 2;

    /**
     * This order lifecycle set runs from 1 to 6: awaiting payment, paid, refunding (REFUNDING, 3),
     * refunded, awaiting review, and reviewed.
     */
    public static final int WAIT_PAY = 1;

    public static final int ALREADY_PAY = 2;

    public static final int ALREADY_REFUNDS = 4;

    public static final int WAIT_EVALUATE = 5;

    public static final int ALREADY_EVALUATE = 6;

    /**
     * 时间变量
     */


    public static final String START_TIME = "start_time";

    public static final String END_TIME = "end_time";

    /**
     * START_TIME, END_TIME and CUR_TIME are key names only. The values they carry are set by other
     * code.
     */
    public static final String CUR_TIME = "cur_time";

    public static final String PAGE_SELECT = "page_select";

    /**
     * The device name prefixes each start with a different letter followed by "-": R, B, T and A.
     * DYX_DEVICE has no hyphen.
     */
    public static final String TEAM_RED_DEVICE = "R-";

    public static final String TEAM_BLUE_DEVICE = "B-";

    public static final String TEAM_TARGET_DEVICE = "T-";

    public static final String TEAM_DEFAULT_DEVICE = "A-";

    public static final String DYX_DEVICE = "DYX";

    /**
     * These are the display names of the red and blue teams.
     */
    public static final String TEAM_RED = "红队";

    public static final String TEAM_BLUE = "蓝队";

    /**
     * The fight mode tags are 1 to 5, 10 and 11, with nothing from 6 to 9. Each tag has a display
     * name with the same suffix further down, for example FIGHT_TYPE_TAG_10 and FIGHT_TYPE_10.
     */
    public static final int FIGHT_TYPE_TAG_1 = 1;

    public static final int FIGHT_TYPE_TAG_2 = 2;

    public static final int FIGHT_TYPE_TAG_3 = 3;

    public static final int FIGHT_TYPE_TAG_4 = 4;

    public static final int FIGHT_TYPE_TAG_5 = 5;

    //训练场模式
    public static final int FIGHT_TYPE_TAG_10 = 10;

    //重生战场
    public static final int FIGHT_TYPE_TAG_11 = 11;

    public static final String FIGHT_TYPE = "fight_type";

    public static final String FIGHT_ID = "fight_id";

    public static final String FIGHT_STATE = "fight_state";

    public static final String FIGHT_TYPE_ID = "fight_type_id";

    public static final int GOODS_TAG_FIGHT = 1;

    public static final String CAMPAIGN_TYPE = "campaign_type";

    /**
     * The gun states are 0 for locked, 1 for unlocked and 2 for unknown.
     */
    public static final int GUN_LOCK = 0;

    public static final int GUN_UNLOCK = 1;

    public static final int GUN_UNKNOW = 2;

    public static final String MAX_LIMIT = "max_limit";

    /**
     * coupon
     */

    public static final String GOODS_ID = "goods_id";

    public static final String EVENT_ID = "event_id";

    public static final String EVENT_TYPE = "event_type";

    public static final String SCHEDULE_ID = "schedule_id";

    public static final String MODIFY_ISSUE_SCHEDULE = "modify_issue_schedule";

    /**
     * The schedule operations are 1 for modify and 2 for issue. MODIFY_ISSUE_SCHEDULE is the key
     * that carries the choice.
     */
    public static final int MODIFY_SCHEDULE = 1;

    public static final int ISSUE_SCHEDULE = 2;

    public static final String CAMPAIGN_ID = "campaign_id";

    public static final String CAMPAIGN_ORDER_ID = "campaign_order_id";

    public static final String CAMPAIGN_SELECT_DAY = "campaign_select_day";

    public static final String EVENT_ORDER_ID = "event_order_id";

    public static final String GOODS_ORDER_ID = "goods_order_id";

    public static final String COUPON_DISCOUNT = "coupon_discount";

    public static final String MODEL_COUPON_NAME = "model_coupon_name";

    public static final String MODEL_COUPON_TYPE = "model_coupon_type";

    /**
     * The coupon scopes run from 0 (all) to 3.
     */
    public static final int ALL_COUPON = 0;

    public static final int ONE_USER_COUPON = 1;

    public static final int NO_LIMIT_COUPON = 2;

    public static final int QZQ_TICKET_COUPON = 3;

    public static final String MODEL_COUPON_DISCOUNT = "model_coupon_discount";

    public static final String MODEL_COUPON_REMARK = "model_coupon_remark";

    public static final String MODEL_COUPON_DATE = "model_coupon_date";

    public static final String MODEL_COUPON_RULES = "model_coupon_rules";

    public static final String MODEL_COUPON_COST = "model_coupon_cost";

    public static final String MODEL_COUPON_TITLE = "model_coupon_title";

    public static final String ORDER_NUM = "order_num";

    public static final String ORDER_NUMBER = "order_number";

    public static final String ORDER_TYPE = "order_type";

    public static final String ORDER_PRICE = "order_price";

    public static final String ORDER_COUPON_TITLE = "order_coupon_title";

    public static final String ORDER_EVENT_NAME = "order_event_name";

    public static final String ORDER_EVENT_TIME = "order_event_time";

    public static final String ORDER_EVENT_LOCATION = "order_event_location";

    public static final String ORDER_EVENT_PRICE = "order_event_price";

    public static final String ORDER_EVENT_REAL_PRICE = "order_event_real_price";

    public static final String ORDER_EVENT_PASSWORD = "order_event_password";

    public static final String ORDER_EVENT_CLUB = "order_event_club";

    public static final String ORDER_IS_NEED_PASSWORD = "order_is_need_password";

    public static final String ORDER_IS_USEFUL_TICKET = "order_is_useful_ticket";

    public static final String ORDER_IS_QZQ = "order_is_qzq";

    /**
     * ISQZQ is the boxed Integer 99, so the == caution for boxed values outside -128 to 127 does
     * not apply to it on its own.
     */
    public static final Integer ISQZQ = 99;

    public static final String ORDER_PASSWORD = "order_password";

    /**
     * FIGHTING (2) and END_FIGHT (3) have the same values as GET_FIGHT_STATUS_2 and
     * GET_FIGHT_STATUS_3.
     */
    public static final int FIGHTING = 2;

    public static final int END_FIGHT = 3;
    /**
     * 战场当前状态 1 战前活动测试，2游戏中，3结束
     */
    public static final int GET_FIGHT_STATUS_1 = 1;

    public static final int GET_FIGHT_STATUS_2 = 2;

    public static final int GET_FIGHT_STATUS_3 = 3;

    /**
     * 支付状态
     */

    public static final int R_CAMPAIGN_ORDER_ALREADY_PAY = 1;

    public static final int R_CAMPAIGN_ORDER_EVALUATE = 2;

    public static final int R_CAMPAIGN_ORDER_REFUND = 3;

    public static final int R_CAMPAIGN_ORDER_COMPLETE = 4;

    /**
     * In this referee order set, 0 is the pay state, and already-paid, evaluate, refund and
     * complete are 1 to 4.
     */
    public static final int R_CAMPAIGN_ORDER_PAY = 0;

    public static final String R_CAMPAIGN_ORDER_TYPE = "r_campaign_order_type";

    /**
     * UNION_ORDER uses the same words as the R_CAMPAIGN set with different numbers. For example,
     * already-paid is 2 here but 1 in R_CAMPAIGN, and refund is 4 here but 3 there. Keep each
     * value within its own set.
     */
    public static final int UNION_ORDER_ALL = 0;

    public static final int UNION_ORDER_PAY = 1;

    public static final int UNION_ORDER_ALREADY_PAY = 2;

    public static final int UNION_ORDER_EVALUATE = 3;

    public static final int UNION_ORDER_REFUND = 4;

    public static final String UNION_ORDER_TYPE = "union_order_type";
    /**
     * 队伍成员身份 0成员 1管理员，2团队创建
     */

    public static final String QRCODE_TARGET_LIST = "target_list";

    /**
     * The team roles are 0, 1 and 2, declared below the block comment that describes them.
     */
    public static final int TEAM_MEMBER = 0;

    public static final int TEAM_MANAGER = 1;

    public static final int TEAM_OWNER = 2;

    /**
     * These keys are upper-case text. Key matching is case-sensitive, so "COURSE_ID" and
     * "course_id" would be different entries.
     */
    public static final String ORGANIZATION_ID = "ORGANIZATION_ID";

    public static final String COURSE_ID = "COURSE_ID";

    public static final String COURSE_SUBJECT_ID = "COURSE_SUBJECT_ID";

    public static final String COURSE_QUESTION_ID = "COURSE_QUESTION_ID";

    public static final String WX_ID = "wx_id";

    public static final String WX_NAME = "wx_name";

    public static final String VIP_CODE = "vip_code";

    public static final String VIP_SUB_CODE = "vip_sub_code";

    public static final String VIP_PACKAGE = "vip_package";

    public static final String VIP_CHANNEL_ID = "vip_channel_id";
    /**
     * 操作值
     */

    public static final int TRY = 0;

    /**
     * The end reasons run from 0 (TRY) to 5 with no gaps.
     */
    public static final int END_TRY = 1;

    public static final int END_PASSWORD = 2;

    public static final int END_CANCEL = 3;

    public static final int END_TIME_UP = 4;

    public static final int END_VIP_DIE = 5;

    /**
     * The fight outcomes are 1 for a draw, 2 for a loss and 3 for a win. END_ALL_KILL is also 1,
     * the same value as FIGHT_DRAW and END_TRY.
     */
    public static final int FIGHT_DRAW = 1;

    public static final int FIGHT_FAILURE = 2;

    public static final int FIGHT_WIN = 3;

    public static final int END_ALL_KILL = 1;

    /**
     * Each display name matches the FIGHT_TYPE_TAG_n with the same suffix, for example
     * FIGHT_TYPE_11 and FIGHT_TYPE_TAG_11.
     */
    public static final String FIGHT_TYPE_1 = "歼灭模式";

    public static final String FIGHT_TYPE_2 = "抢旗模式";

    public static final String FIGHT_TYPE_3 = "寻宝模式";

    public static final String FIGHT_TYPE_4 = "求生模式";

    public static final String FIGHT_TYPE_5 = "斩首模式";

    public static final String FIGHT_TYPE_10 = "训练场模式";

    public static final String FIGHT_TYPE_11 = "重生战场";

    /**
     * The map providers are 1 for Gaode and 2 for Baidu.
     */
    public static final int GAODE_MAP = 1;

    public static final int BAIDU_MAP = 2;

    /**
     * CLUB_ID has the same text as QRCODE_CLUB_ID, so the two refer to one key.
     */
    public static final String CLUB_ID = "club_id";

    public static final String CLUB_NAME = "club_name";

    public static final String CLUB_IMG = "club_img";

    public static final String CLUB_ADDR = "club_addr";

    public static final String CLUB_LAT = "club_lat";

    public static final String CLUB_LNG = "club_lng";

    public static final String CLUB_CITY = "club_city";

    public static final String CLUB_MAP_ID = "club_map_id";

    public static final String CLUB_MAP_NAME = "club_map_name";

    public static final String CLUB_FENCE_ID = "club_fence_id";

    public static final String CLUB_FENCE_NAME = "club_fence_name";

    public static final String CLUB_TYPE = "club_type";

    //抢票券
    public static final String COUPON_ID = "coupon_id";

    public static final String COUPON_NAME = "coupon_name";

    /**
     * 选票券类型
     */

    public static final int GET_SELECT_CARD = 1;

    public static final int GET_SELECT_COUPON = 2;

    public static final int GET_SELECT_TICKET = 3;

    /**
     * GET_USER_ID is 3, the same as GET_SELECT_TICKET, so a check against 3 matches either one.
     */
    public static final int GET_USER_ID = 3;

    /**
     * 数据方式
     */

    public static final int GET_OBTAINED_GOODS = 0;

    public static final int GET_ONLINE_GOODS = 1;

    public static final int GET_ALL_GOODS = 2;

    public static final String HANDLE_COUPON_WAY = "handle_coupon_way";


    /**
     * The coupon handling ways are 0 to 2. COUPON_BY_CUSTOMIZE and COUPON_BY_MODEL reuse 0 and 1
     * as a separate choice, so each is read only against its own pair.
     */
    public static final int COUPON_BY_ONE = 0;

    public static final int COUPON_BY_TWO = 1;

    public static final int COUPON_BY_THREE = 2;

    public static final int COUPON_BY_CUSTOMIZE = 0;

    public static final int COUPON_BY_MODEL = 1;


    /**
     * Holds Android color resource ids, not color values; resolve them through Resources before
     * use. The field is not final, so any code can swap the array or change an entry, and every
     * reader sees the change.
     */
    public static int[] SWIPE_COLOR = {android.R.color.holo_orange_light,
            android.R.color.holo_red_light, android.R.color.holo_green_light,
            android.R.color.holo_blue_light};

    /**
     * Lists the two location permissions and the two external-storage permissions. Like
     * SWIPE_COLOR, the field is not final, so every user shares one mutable array.
     */
    public static String[] allPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String VIP_SCAN_TYPE = "vip_scan_type";

    /**
     * The field is final, but the array entries can still be changed. Index 0 is the background
     * update option, marked as recommended, and index 1 is the browser update option.
     */
    public static final String[] UPDATE_WAY = {"后台更新（推荐）", "浏览器更新"};


    /**
     * This zero-based content scheme (0, 1, 2) differs from SHOOT_TYPE_IMAGE and SHOOT_TYPE_VIDEO
     * (1, 2), so an image is 1 under either scheme but text is 0 only here.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * The article formats run from 1 to 4. The values 1 and 2 come through the alias chain from
     * REGISTER_RULE_TYPE1 and REGISTER_RULE_TYPE2, while 3 and 4 are literals.
     */
    public static final Integer ARTICLE_FORMAT_TEXT = SHOOT_TYPE_IMAGE;
    public static final Integer ARTICLE_FORMAT_JSON = SHOOT_TYPE_VIDEO;
    public static final Integer ARTICLE_FORMAT_LINK = 3;
    public static final Integer ARTICLE_FORMAT_HTML = 4;


}
