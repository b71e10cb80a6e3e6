/*
 * Shows a read-only goods page: a collapsing banner of the goods' media, a header with name,
 * description, sold count, price and comment count, and a paged list of comments. On create it
 * starts two requests at once, the goods detail and the first comment page, and both write into
 * views built beforehand. The shared counter refreshTag tracks how many of the two have returned,
 * and the loading overlay is only closed or switched to its error state when the second one
 * arrives. Later comment pages come through load-more, keyed by the id of the last comment
 * received. Every callback first checks that the activity still exists before touching views.
 */
package com.mirozo.app.referee.me.goods.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.event.goods.bean.GoodsCommentBean;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.http.HttpResultData.BannerBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailPreviewActivity extends BaseImmersiveActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private LoadingViewUtil loadingViewUtil;
    private Toolbar toolbar;
    private ImageView actionbarBack;
    private AppBarLayout appBarLayout;
    private XBanner xBanner;
    private RecyclerView recyclerView;
    private RecyclerAdapter recyclerAdapter;
    private List<GoodsCommentBean> dataList = new ArrayList<>();
    private List<BannerBean> bannerList = new ArrayList<>();
    private List<String> bannerStringList = new ArrayList<>();
    /**
     * Paging cursor: it is set from the last item of every non-empty comment page and sent with
     * the next load-more request, while the first page is always requested with 0.
     */
    private int lastCommentId;
    private View headerView;
    private TextView goodsName;
    private TextView goodsDetail;
    private TextView soldNum, goodsPrice;
    private LinearLayout goodsTypeOther;
    private RelativeLayout goodsTypeOne;
    private TextView moreComment;
    private GoodsRightBean goodsRightBean;
    /**
     * Counts how many of the two initial requests have returned, whether they succeeded or not.
     * The one that brings it to 2 decides the overlay's final state and resets it to 0.
     */
    private int refreshTag;
    /**
     * Taken from the "goods_id" intent extra and 0 when the extra is absent. Every request in this
     * class uses it.
     */
    private int goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detial_preview);
        // Must be read before refreshData, because both requests are keyed by it.
        goodsId = getIntent().getIntExtra("goods_id", 0);
        initView();
        initRecyclerView();
        // Tapping the error view reruns both requests. The counter and lists are then refilled
        // from scratch.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        loadingViewUtil.setImmersiveBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, resource.getString(R.string.goods_detail));
        // Runs last, because the callbacks write straight into the header views, banner and
        // adapter set up above.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
    }

    @Override
    public void onResume() {
        //开始轮播
        xBanner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onPause() {
        //结束轮播
        xBanner.stopAutoPlay();
        super.onPause();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        setImmersiveBar(toolbar);
        actionbarBack = toolbar.findViewById(R.id.actionbar_back);
        appBarLayout = findViewById(R.id.appbar_layout);
        actionbarBack.setOnClickListener(this);
        xBanner = findViewById(R.id.banner);
        // The banner keeps a 700:1080 aspect ratio at full screen width. For example, a width of
        // 1080 gives 700 px, and a width of 720 gives 504000 / 1080 = 466 after integer division.
        int h = screenWidth * 700 / 1080;
        CollapsingToolbarLayout.LayoutParams bannerLayoutParams =
                new CollapsingToolbarLayout.LayoutParams(screenWidth, h);
        xBanner.setLayoutParams(bannerLayoutParams);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is a BannerBean, because refreshImage hands bannerList to
                // setBannerData.
                String path = ImageVideoUtils.getMediaPath(((BannerBean) model).getXBannerUrl());
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.load_default_r)
                        .error(R.mipmap.load_empty_r);
                // The application context ties the image load to the application lifecycle rather
                // than to this activity.
                Glide.with(getApplication()).load(path).apply(options).into(imageView);
            }
        });

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The position indexes bannerStringList, which refreshImage fills in the same
                // order as bannerList, so the clicked slide opens as the same image.
                ActivityStartUtil.startImageDetailActivity(GoodsDetailPreviewActivity.this, position, bannerStringList, false);
            }
        });
    }

    /**
     * Gives the view full screen width and a 432:768 height. For example, 768 px wide gives 432,
     * and 1080 gives 466560 / 768 = 607 after integer division.
     */
    private void setBannerView(View view) {
        int h = screenWidth * 432 / 768;
        CollapsingToolbarLayout.LayoutParams layoutParams =
                new CollapsingToolbarLayout.LayoutParams(screenWidth, h);
        view.setLayoutParams(layoutParams);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1dp divider in colorStroke colour between comment rows. The 50dp and 10dp values
        // are converted to pixels the same way before they are passed in.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1f),
                this.resource.getColor(R.color.colorStroke), 1, false, MyUtil.dip2px(this, 50f), MyUtil.dip2px(this, 10f)));
        recyclerAdapter = new RecyclerAdapter(dataList);
        // Keeps the goods header visible even when the adapter falls back to its empty view.
        recyclerAdapter.setHeaderAndEmpty(true);
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The header is inflated once here. Its text fields are only filled later by the detail
        // callback.
        recyclerAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setOnItemChildClickListener(this);
    }

    private View getHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.view_goods_detail_header, null);
        goodsName = headerView.findViewById(R.id.goods_name);
        goodsDetail = headerView.findViewById(R.id.goods_detail);
        soldNum = headerView.findViewById(R.id.sold_num);
        goodsPrice = headerView.findViewById(R.id.goods_price);
        goodsTypeOther = headerView.findViewById(R.id.goods_type_other);
        goodsTypeOne = headerView.findViewById(R.id.goods_type_one);
        moreComment = headerView.findViewById(R.id.more_comment);

        // Both goods-type sections start hidden, and nothing in this class shows them again.
        goodsTypeOther.setVisibility(View.GONE);
        goodsTypeOne.setVisibility(View.GONE);

        return headerView;
    }

    private void refreshData() {
        RetrofitHttpTask.getGoodsDetail(goodsId, new RetrofitHttpTask.OnResponseListener<GoodsRightBean>() {
            @Override
            public void onSuccess(GoodsRightBean response) {
                // The response may arrive after the activity is gone. Returning here avoids
                // writing to dead views and changing the counter.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                goodsRightBean = response;
                // Requires a non-null media list on the response, because refreshImage iterates it
                // without a check.
                refreshImage();

                goodsName.setText(goodsRightBean.goodsName);
                // An empty description leaves whatever text the layout already has.
                if (!TextUtils.isEmpty(goodsRightBean.description)) {
                    goodsDetail.setText(goodsRightBean.description);
                }
                soldNum.setText("已售" + goodsRightBean.soldNum + "件");
                // The price is formatted by getTwoDecimal and prefixed with the yuan sign.
                goodsPrice.setText("￥" + MyUtil.getTwoDecimal(goodsRightBean.unitPrice));
                moreComment.setText(goodsRightBean.commentCount + "条评论");
                // Whichever request returns second settles the overlay by its own outcome, except
                // that a missing detail always ends in the error state. For
                // example, if the comments fail first the count becomes 1, and if the detail then
                // succeeds the count becomes 2 and the overlay is simply cancelled.
                refreshTag++;
                if (refreshTag == 2) {
                    loadingViewUtil.cancelLoadingDelay();
                    refreshTag = 0;
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Errors also count, so the overlay never waits on a request that has already
                // failed.
                refreshTag++;
                if (refreshTag == 2) {
                    loadingViewUtil.loadError();
                    refreshTag = 0;
                    MyToast.showText(GoodsDetailPreviewActivity.this, errorMsg);
                }
            }

            @Override
            public void onFailure(int returnCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                refreshTag++;
                if (refreshTag == 2) {
                    loadingViewUtil.loadError();
                    refreshTag = 0;
                    MyToast.showText(GoodsDetailPreviewActivity.this, errorMsg);
                }
            }
        });

        //商品评论
        RetrofitHttpTask.getGoodsCommentList(goodsId, 0, new RetrofitHttpTask.OnResponseListener<List<GoodsCommentBean>>() {
            @Override
            public void onSuccess(List<GoodsCommentBean> response) {
                // This is the response to the first comment page, requested with cursor 0.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // The old comments are cleared so that a retry replaces the list instead of
                // appending to it.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (response != null && response.size() > 0) {
                    // This drops any "no comments" footer left by an earlier empty result.
                    recyclerAdapter.removeAllFooterView();
                    lastCommentId = response.get(response.size() - 1).commentId;
                    dataList.addAll(response);
                } else {
                    // The empty footer is only added when no footer exists, so repeated empty
                    // refreshes never stack footers.
                    if (recyclerAdapter.getFooterLayout() == null) {
                        recyclerAdapter.addFooterView(MyUtil.getWrapEmptyView(GoodsDetailPreviewActivity.this,
                                resource.getString(R.string.empty_goods_comment), R.mipmap.empty_img, R.color.white));
                    }

                }
                recyclerAdapter.setNewData(dataList);
                // Load-more is re-enabled on every outcome of the first page so that later pages
                // can still be requested.
                recyclerAdapter.setEnableLoadMore(true);

                refreshTag++;
                if (refreshTag == 2) {
                    if (goodsRightBean == null) {
                        loadingViewUtil.loadError();
                    } else {
                        loadingViewUtil.cancelLoadingDelay();
                    }
                    refreshTag = 0;
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Comment errors are always toasted here, separately from the overlay handling
                // below.
                MyToast.showText(GoodsDetailPreviewActivity.this, errorMsg);
                recyclerAdapter.setEnableLoadMore(true);
                refreshTag++;
                if (refreshTag == 2) {
                    loadingViewUtil.loadError();
                    refreshTag = 0;
                    MyToast.showText(GoodsDetailPreviewActivity.this, errorMsg);
                }
            }

            @Override
            public void onFailure(int returnCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(GoodsDetailPreviewActivity.this, errorMsg);
                recyclerAdapter.setEnableLoadMore(true);
                refreshTag++;
                if (refreshTag == 2) {
                    loadingViewUtil.loadError();
                    refreshTag = 0;
                    MyToast.showText(GoodsDetailPreviewActivity.this, errorMsg);
                }
            }
        });
    }

    /**
     * Rebuilds both banner lists from the current goodsRightBean, so it must run only after the
     * detail has been stored. Each media path goes through getMediaPath for both lists, which
     * keeps index i the same item in each.
     */
    private void refreshImage() {
        //刷新banner
        if (bannerList.size() > 0) {
            bannerList.clear();
            bannerStringList.clear();
        }
        for (int i = 0; i < goodsRightBean.media.size(); i++) {
            bannerList.add(new BannerBean(ImageVideoUtils.getMediaPath(goodsRightBean.media.get(i).path)));
            bannerStringList.add(ImageVideoUtils.getMediaPath(goodsRightBean.media.get(i).path));
        }
        xBanner.setBannerData(bannerList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionbar_back) {
            finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page that follows lastCommentId, the last comment already shown.
        RetrofitHttpTask.getGoodsCommentList(goodsId, lastCommentId, new RetrofitHttpTask.OnResponseListener<List<GoodsCommentBean>>() {
            @Override
            public void onSuccess(List<GoodsCommentBean> response) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // An empty or null page calls loadMoreEnd, which ends paging for this list.
                if (response == null || response.size() <= 0) {
                    recyclerAdapter.loadMoreEnd();
                } else {
                    // The cursor is advanced before the rows are appended, ready for the next
                    // request.
                    lastCommentId = response.get(response.size() - 1).commentId;
                    recyclerAdapter.addData(response);
                    recyclerAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Marks the load as failed and keeps the cursor unchanged, so a retry asks for the
                // same page again.
                recyclerAdapter.loadMoreFail();
                MyToast.showText(GoodsDetailPreviewActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int returnCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                recyclerAdapter.loadMoreFail();
                MyToast.showText(GoodsDetailPreviewActivity.this, errorMsg);
            }
        });
    }


    /**
     * Binds one comment row from a GoodsCommentBean: avatar, name, text and time.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<GoodsCommentBean, BaseViewHolder> {
        public RecyclerAdapter(List<GoodsCommentBean> data) {
            super(R.layout.item_goods_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCommentBean item) {
            // The avatar is loaded with the application context, the same way as the banner
            // images.
            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto,(ImageView) helper.getView(R.id.user_img));
            helper.setText(R.id.user_name, item.userName);
            helper.setText(R.id.comment_content, item.comment);
            helper.setText(R.id.comment_time, item.commentTime);

        }
    }
}
