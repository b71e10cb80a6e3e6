/*
 * Shows one organization's details (text fields, a media banner, an optional website link) and a
 * four-column grid of its instructors, for the id given in the launch intent. refreshData sends
 * two independent requests: the detail request fills the header and banner and drives the swipe
 * spinner and the loading overlay, and the instructor request fills dataList with page 1.
 * Scrolling the NestedScrollView fades the action bar from whiteTran to white over the first
 * scrollMaxOffset pixels and switches the title color at the halfway point. Pull-to-refresh reruns
 * both requests.
 */
package com.mirozo.app.courseTrian.train.org;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.courseTrian.train.adapter.OrgInstructorListAdapter;
import com.mirozo.app.courseTrian.train.bean.OrgInstructorBean;
import com.mirozo.app.courseTrian.train.bean.OrganizationBean;
import com.mirozo.app.databinding.ActivityOrgDetailBinding;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.imageDetail.ImageDetailActivity;
import com.mirozo.app.widget.videoDetail.VideoNewActivity;
import com.mirozo.app.widget.web.WebActivity;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class OrgDetailActivity extends MMBaseImmersiveActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private ActivityOrgDetailBinding binding;

    /**
     * Colour last blended from transparentEvaluate to primaryEvaluate during scrolling.
     */
    private int changeEvaluate;
    private int transparentEvaluate;
    private int primaryEvaluate;
    /**
     * Status bar height plus action bar size, in pixels; it is both the fade distance and the top
     * offset of the refresh spinner.
     */
    private int scrollMaxOffset;
    /**
     * Previous scrollY, compared with the new one so that colours are set when a threshold is
     * crossed.
     */
    private int lastOffset;
    /**
     * Defaults to 0 when the intent has no ORGANIZATION_ID extra.
     */
    private int orgId;
    private MMLoadingViewUtil loadingViewUtil;
    /**
     * Set by the detail response; the banner clicks and the website click read it.
     */
    private OrganizationBean organizationBean;

    private List<OrgInstructorBean> dataList = new ArrayList<>();
    private OrgInstructorListAdapter adapter;
    private PageListBean pageListBean;

    public static void startActivity(Context context, int orgId) {
        Intent intent = new Intent(context, OrgDetailActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("ORGANIZATION_ID", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        orgId = getIntent().getIntExtra("ORGANIZATION_ID", 0);
        binding = ActivityOrgDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        transparentEvaluate = resource.getColor(R.color.whiteTran);
        primaryEvaluate = resource.getColor(R.color.white);
        // Computed before initView, which uses it for the spinner offset and the scroll
        // thresholds.
        scrollMaxOffset = (int) (statusBarHeight + resource.getDimension(R.dimen.mm_actionbarSize));

        initView();
        initRecyclerView();

        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> refreshData());

        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);

        binding.actionbarBack.setOnClickListener(this);

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        // Starts the spinner at scrollMaxOffset so it appears below the overlaid action bar, and
        // ends it 100 px lower.
        binding.swipeRefreshLayout.setProgressViewOffset(false, scrollMaxOffset, scrollMaxOffset + 100);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("bafewr", scrollY + "");
                // With scrollMaxOffset 200 the threshold is 100: scrolling from 90 to 110 makes
                // the title dark, and scrolling back from 110 to 95 makes it white again.
                if (scrollY < scrollMaxOffset / 2) {
                    if (lastOffset >= scrollMaxOffset / 2) {
                        binding.actionbarTitle.setTextColor(resource.getColor(R.color.white));
                    }
                } else {
                    if (lastOffset <= scrollMaxOffset / 2) {
                        binding.actionbarTitle.setTextColor(resource.getColor(R.color.dark));
                    }
                }
                if (scrollY < scrollMaxOffset) {
                    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                    // The fraction is scrollY over scrollMaxOffset; with scrollY 50 and
                    // scrollMaxOffset 200 it is 0.25, a quarter of the way from whiteTran to
                    // white.
                    changeEvaluate = (int) argbEvaluator.evaluate((float) scrollY / scrollMaxOffset, transparentEvaluate, primaryEvaluate);
                    binding.actionbarLayout.setBackgroundColor(changeEvaluate);
                } else {
                    // Without braces only the next statement is conditional: past the offset,
                    // solid white is set when the previous offset was still at or below the limit.
                    if (lastOffset <= scrollMaxOffset)
                        binding.actionbarLayout.setBackgroundColor(primaryEvaluate);
                }
                lastOffset = scrollY;
            }
        });

        binding.banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The banner item layout is the one passed to setBannerData,
                // view_banner_org_detail.
                ImageView imageView = view.findViewById(R.id.banner_image);
                ImageView playImg = view.findViewById(R.id.play_img);
                Media item = (Media) model;
                String url = item.path;

                RequestOptions options = new RequestOptions().placeholder(R.mipmap.load_default_r).error(R.mipmap.load_empty_r);
                Glide.with(getApplicationContext()).
                        load(url).
                        apply(options).
                        into(imageView);

                // Only the exact mime type "video/mp4" shows the play icon; every other type is
                // treated as an image.
                if (TextUtils.equals(item.mimeType, "video/mp4")) {
                    playImg.setVisibility(View.VISIBLE);
                } else {
                    playImg.setVisibility(View.GONE);
                }
            }
        });

        binding.banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Media item = (Media) model;
                String url = item.path;
                if (TextUtils.equals(item.mimeType, "video/mp4")) {
                    VideoNewActivity.startActivity(OrgDetailActivity.this, url, true);
                } else {
                    List<String> list = new ArrayList<>();
                    // Collects every media path, video paths included, so indexes match banner
                    // positions and the viewer opens at the tapped item.
                    for (int i = 0; i < organizationBean.mediaList.size(); i++) {
                        list.add(organizationBean.mediaList.get(i).path);
                    }
                    ImageDetailActivity.startActivity(OrgDetailActivity.this, position, list, false);
                }
            }
        });

        binding.webSite.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Four instructors per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new OrgInstructorListAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void refreshData() {
        // The two requests run in parallel with no set order; only this one clears the swipe
        // spinner and the loading overlay.
        HttpTask.getOrgDetail(orgId, new HttpTask.OnResponseListener<OrganizationBean>() {
            @Override
            public void onSuccess(OrganizationBean result) {
                organizationBean = result;
                binding.name.setText(result.name);
                binding.mobile.setText(result.mobile);
                binding.address.setText(result.address);
                binding.bio.setText(result.bio);
                // The website row is shown only when a URL is present; onClick checks the same
                // field again before opening it.
                if (!TextUtils.isEmpty(result.webSite)) {
                    binding.webSiteLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.webSiteLayout.setVisibility(View.GONE);
                }
                // When mediaList is null, the banner keeps whatever data it already had.
                if (result.mediaList != null) {
                    MyUtil.DLog("vwfwe", result.mediaList.size() + "");
                    binding.banner.setBannerData(R.layout.view_banner_org_detail, result.mediaList);
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.cancelLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.showText(OrgDetailActivity.this, msg);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Shows the error view, whose retry action reruns both requests.
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onError(Throwable error, String msg) {
                MyToast.showText(OrgDetailActivity.this, msg);
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
            }
        });

        // Only page 1 of the organization's instructors is requested.
        HttpTask.getInstructorByOrgList(orgId, 1, new HttpTask.OnResponseListener<PageListBean<OrgInstructorBean>>() {
            @Override
            public void onSuccess(PageListBean<OrgInstructorBean> result) {
                // Skips updating views when ActivityCollector no longer lists this screen.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // Clearing first makes a refresh replace the grid rather than add to it.
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                if (result != null) {
                    pageListBean = result;
                    if (result.list != null && result.list.size() > 0) {
                        dataList.addAll(result.list);
                    } else {
                        adapter.setEmptyView(getEmptyView(OrgDetailActivity.this, "当前无内容"));
                    }
                } else {
                    adapter.setEmptyView(getEmptyView(OrgDetailActivity.this, "当前无内容"));
                }

                adapter.setNewData(dataList);

                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable error, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // A failed instructor request only toasts; the detail views keep their content.
                adapter.setEnableLoadMore(false);
                MyToast.showText(OrgDetailActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                adapter.setEnableLoadMore(false);
                MyToast.showText(OrgDetailActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.webSite) {
            if (!TextUtils.isEmpty(organizationBean.webSite)) {
                WebActivity.startActivity(OrgDetailActivity.this, organizationBean.webSite, organizationBean.name);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes dataList, the list the adapter was built on.
        int userId = dataList.get(position).userId;
        MeHomePageActivity.startActivity(this, userId);
    }

    /**
     * Builds a new empty-state view with a transparent background, a fixed image and the given
     * prompt; the instructor grid uses it when there are no rows.
     */
    public View getEmptyView(Activity context, String prompt) {
        return MyUtil.getMMEmptyView(context, R.color.transparent, 100, 100, R.mipmap.empty_new_img, 856, 572, 155, prompt, R.color.si_TextColor5, 45);
    }
}
