/*
 * Holds one order as parsed from a response, covering both campaign and goods orders. Its
 * itemType, read through getItemType, tells the multi-item adapter which layout to bind.
 */
package com.mirozo.app.me.unionOrder.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mirozo.app.event.goods.bean.GetOrderGoodsBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.HttpResultData.WXBean;

import java.util.ArrayList;
import java.util.List;

public class UnionOrderBean implements MultiItemEntity {

    /**
     * The values itemType takes: 1 for campaign orders and 2 for goods orders. The adapter
     * registers its layouts under these.
     */
    public static int UNION_TYPE_CAMPAIGN=1;
    public static int UNION_TYPE_GOOD=2;

    public int orderId;                      //订单Id
    public int refundId;                     //退款ID
    public int userId;                       //用户id
    public String userName;                 //用户的名称
    public String userPhoto;                //用户头像
    public int itemType;                             //订单类型 1：场次订单 2：商品订单
    public int clubId;                       //球队Id
    public String clubName;                 //球队名称
    public String clubPhoto;                //球队头像
    public int scheduleId;                   //场次Id
    public String scheduleDate;             //	场次日期
    public int campaignId;                   //活动id
    public String campaignName;             //	活动名称
    public String refundReason;             //	退款原因
    public String tel;                      //联系电话
    public String cancelTime;               //	订单取消时间
    public String refundTime;               //	订单退款时间
    public WXBean wxPay;                    //微信预支付交易会话标识
    public String aliPay;                   //支付宝预支付交易会话标识
    public String curTime;                       //当前时间
    public String lockTime;                     //锁定时间
    public int num;                          //	数量
    /**
     * Prices are boxed Doubles, so they can be null. The adapter calls doubleValue on paidPrice,
     * so paidPrice must be present for any order that is bound.
     */
    public Double originalPrice;   //		原价
    public String outTradeNo;               //	订单编号
    public Double paidPrice;      //		实付
    public int unitPrice;                    //单价
    public int payment;                      //	支付方式，0：线下支付，1：支付宝，2：微信
    public String payTime;                  //支付时间
    public int star;                //评价星级
    public double platformFee; //		服务费
    public String requestRefundTime;        //申请退款时间
    public double rebate;                    //		返现
    /**
     * Together these three set the campaign group status shown in the list: below promotionNum the
     * group is not yet formed, below limitNum it is formed, and otherwise it is full.
     */
    public int promotionNum;                 //	成团数
    public int limitNum;                     //	限制数
    public int curNum;                       //	当前数
    public String commentTime;              //	评价时间
    public String finishTime;               //	完成时间
    public String createTime;               //	订单创建时间
    public String code;                     //	核销码
    /**
     * For an unpaid order, true makes the list show it as invalid and hide the pay button.
     */
    public boolean timeOut;
    public int couponId;
    public String couponTitle;
    /**
     * Starts as an empty list. The adapter uses only its first entry, as the campaign cover.
     */
    public ArrayList<Media> media = new ArrayList<>();
    /**
     * Goods of a goods order. It may be null, and the adapter treats null like an empty list.
     */
    public List<GetOrderGoodsBean> goods;
    public int lowestPrice;
    public String level;


    @Override
    public int getItemType() {
        return itemType;
    }
}
