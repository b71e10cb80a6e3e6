/*
 * Shows one club's page: it loads the club detail for the id passed in the intent, builds the
 * tabbed fragment pages and the bottom shopping cart on the first successful load, and on later
 * loads asks the existing fragments to refresh. The fragments report back through refreshFinish
 * and refreshError, and the loading overlay is cleared or switched to its error state once the
 * expected number of reports has arrived. Cart rows are edited here on the list taken from
 * ClubShopCarPresenter, and each edit is followed by the presenter's refresh calls. The presenter
 * is handed this activity only after the first successful load and is detached in onDestroy.
 * Leaving by the back icon or back key uploads the cart when a token is stored.
 */
package com.mirozo.app.event.club;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dl7.tag.TagLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.event.goods.ClubGoodsFragment;
import com.mirozo.app.event.goods.ClubShopCarPresenter;
import com.mirozo.app.event.goods.bean.ShopCarGoodsBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.WatchFightDialog;
import com.mirozo.app.widget.CustomDialog.shareDialog.BottomShareDialog;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareUtils;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the header and cart views, as the child-click listener for cart
 * rows, and as the IClubPageActivity callback target that the fragments report their load results
 * to.
 */
public class ClubPageActivity extends BaseImmersiveActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener , IClubPageActivity{
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView actionbarCollect;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private LinearLayout homepageHeader;
    private ImageView shareBtn;
    private ImageView businessLicense;
    private TextView watchFight;
    private LinearLayout fightBar;
    private TextView fastTran;
    private TextView fastTarget;
    private TextView fastFight;

    private ImageView homepageImg;
    private ImageView avatar;
    private TextView name;
    private TextView clubPoint;
    private RoundTextView clubComment;
    private RoundTextView collectNum;
    private RatingBar ratingBar;
    private TagLayout tagLayout;

    private ClubArticleFragment articleFragment;
    private ClubCampaignFragment campaignFragment;
    private ClubMoreFragment moreFragment;
    private ClubGoodsFragment goodsFragment;

    /**
     * Order of this list is the ViewPager page order: the more fragment, then the campaign
     * fragment only for shop clubs, then the article fragment.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Replaced in initView according to clubBean.shop, so this initial value is only a placeholder
     * until the first successful load.
     */
    private String tab_name[] = {"简介","活动","内容"};

    private LoadingViewUtil loadingViewUtil;

    /**
     * Read from the "club_id" extra; it is 0 when the extra is missing, and every request and
     * fragment argument uses it.
     */
    private int clubId;
    /**
     * Null until the first successful detail load; the collect and license clicks check for null
     * before reading it.
     */
    private ClubBean clubBean;
    /**
     * Counts fragment reports in the current load round; refreshErrorTag counts how many of them
     * were errors, and both return to 0 when the round completes.
     */
    private int refreshTag = 0;
    private int refreshErrorTag=0;
    private int pageSelect;
    /**
     * Number of fragment reports that make up one round; onSuccess resets it to 5 when a shop
     * club's pages are being built and to 4 otherwise, before any fragment can report.
     */
    private int MAX_REFRESH_COUNT = 5;

    private WatchFightDialog watchFightDialog;
    private BottomShareDialog bottomShareDialog;

    //底部购物车
    private LinearLayout layoutShopCarBottom,goodsBottom,layoutShopCar;
    private RecyclerView shopCarRecyclerView;
    private ShopCarRecyclerAdapter shopCarRecyclerAdapter;
    private TextView allCount,allPrice,clearShopCar,settleBtn,noGoodsTip;
    /**
     * Reassigned in onCreate to the list returned by the presenter, and the cart adapter is built
     * on whichever list this field holds when initBottomView runs.
     */
    private List<ShopCarGoodsBean> shopCarGoodsList = new ArrayList<>();
    private ClubShopCarPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_homepager);
        // page_select is the tab index to open on; 0 leaves the first page showing.
        clubId = getIntent().getIntExtra("club_id",0);
        pageSelect = getIntent().getIntExtra("page_select",0);
        // Taken before any view setup because onCreate reads its cart list and onDestroy always
        // calls it.
        presenter = ClubShopCarPresenter.getInstance();
        shopCarGoodsList = presenter.getShopCarGoodsList();

        initTitleView();
        initShareView();
        initFightMissionDialog();

        // A retry from the error overlay passes isFirst as false, so onSuccess relies on
        // articleFragment still being null to build the pages when the first load failed.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData(false);
            }
        });
        // Gives the loading overlay its own bar with a back action that closes the activity, since
        // the real toolbar sits under the overlay.
        loadingViewUtil.setImmersiveBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        },resource.getString(R.string.club));

        // The first load builds the pages; nothing below the header exists until it succeeds.
        refreshData(true);
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the presenter before teardown, so the presenter no longer
        // holds this destroyed instance.
        presenter.setClubPageActivity(null);
        if (loadingViewUtil!=null){
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initTitleView(){
        //透明状态栏
        toolbar = findViewById(R.id.toolbar);
        setImmersiveBar(toolbar);
        //将Toolbar显示到界面
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        homepageImg = findViewById(R.id.homepage_img);
        homepageHeader = findViewById(R.id.homepage_header);
        businessLicense = findViewById(R.id.business_license);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarCollect = findViewById(R.id.actionbar_collect);
        shareBtn = findViewById(R.id.share_btn);
        watchFight = findViewById(R.id.watch_fight);
        fightBar = findViewById(R.id.fight_bar);
        fastTran = findViewById(R.id.fast_tran);
        fastTarget = findViewById(R.id.fast_target);
        fastFight = findViewById(R.id.fast_fight);
        watchFight.setOnClickListener(this);
        fastTran.setOnClickListener(this);
        fastTarget.setOnClickListener(this);
        fastFight.setOnClickListener(this);

        avatar = findViewById(R.id.club_avatar);
        name = findViewById(R.id.club_name);
        clubPoint = findViewById(R.id.club_point);
        clubComment = findViewById(R.id.club_comment);
        collectNum = findViewById(R.id.collect_num);
        ratingBar = findViewById(R.id.rating_bar);
        tagLayout = findViewById(R.id.tag_layout);
        clubComment.setOnClickListener(this);
        actionbarCollect.setOnClickListener(this);
        businessLicense.setOnClickListener(this);
        shareBtn.setOnClickListener(this);

        appBarLayout = findViewById(R.id.appbar_layout);
    }

    /**
     * Forces the view to full screen width and to heightDp dp of height; the view must be inside a
     * RelativeLayout, since its params are cast to RelativeLayout.LayoutParams.
     */
    private void setRelativeLayout(View view,int heightDp){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width=screenWidth;
        params.height=MyUtil.dip2px(this,heightDp);
        view.setLayoutParams(params);
    }

    /**
     * Builds the pages from clubBean, so it must run after a successful load and only once,
     * because it appends to fragmentList and adds a new page listener each call.
     */
    private void initView(){
        tabLayout = findViewById(R.id.homepage_tab);
        viewPager = findViewById(R.id.homepage_viewpager);

        // Shop clubs get three pages and keep all three alive offscreen; other clubs get two pages
        // and a limit of two.
        if (clubBean.shop == 1){
            tab_name = new String[]{"简介","活动","内容"};
            viewPager.setOffscreenPageLimit(3);
        }else {
            tab_name = new String[]{"简介","内容"};
            viewPager.setOffscreenPageLimit(2);
        }

        moreFragment = new ClubMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("club_id",clubId);
        moreFragment.setArguments(bundle);
        moreFragment.setIClubPageActivity(this);
        fragmentList.add(moreFragment);
        // Without the campaign page the article fragment moves to index 1, so a page_select of 2
        // only exists for shop clubs.
        if (clubBean.shop == 1){
            campaignFragment = new ClubCampaignFragment();
            bundle = new Bundle();
            bundle.putInt("club_id",clubId);
            campaignFragment.setArguments(bundle);
            campaignFragment.setIClubPageActivity(this);
            fragmentList.add(campaignFragment);
        }
        articleFragment = new ClubArticleFragment();
        bundle = new Bundle();
        // The article fragment gets both the club id and the CLUB_ARTICLE type in its arguments.
        bundle.putInt("article_type", ValueBean.CLUB_ARTICLE);
        bundle.putInt("club_id",clubId);
        articleFragment.setArguments(bundle);
        articleFragment.setIClubPageActivity(this);
        fragmentList.add(articleFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // other pages stop at STARTED.
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragmentList));
        tabLayout.setNeedSwitchAnimation(true);
        tabLayout.setIndicatorWidthWrapContent(true);
        tabLayout.setupWithViewPager(viewPager);

        // Titles are set after setupWithViewPager because that call creates the tabs; tab_name has
        // one entry per page in both branches, so getTabAt never runs past the tab count.
        for (int i = 0; i < tab_name.length; i++) {
            tabLayout.getTabAt(i).setText(tab_name[i]);
        }

        // The listener only logs scroll positions and states and changes no page state.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MyUtil.DLog("fgafasfaf","onPageScrolled------>"+position+"   positionOffset:"+positionOffset+"  positionOffsetPixels:"+positionOffsetPixels);
                int shop = clubBean.shop;
            }

            @Override
            public void onPageSelected(int position) {
                MyUtil.DLog("fgafasfaf","onPageSelected------>"+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state ==0){
                    MyUtil.DLog("fgafasfaf","onPageScrollStateChanged------>"+0);
                }else if (state ==1){
                    MyUtil.DLog("fgafasfaf","onPageScrollStateChanged------>"+1);
                }else if (state ==2){
                    MyUtil.DLog("fgafasfaf","onPageScrollStateChanged------>"+2);
                }
            }
        });

        // Applied after the adapter is set so the index refers to real pages; ViewPager clamps an
        // index past the last page to the last page.
        if (pageSelect!=0){
            viewPager.setCurrentItem(pageSelect);
        }
    }

    /**
     * Binds the cart bar and its expandable list; refreshShopCar and the cart clicks depend on
     * these views existing, so it must run before the presenter is handed this activity.
     */
    private void initBottomView(){
        layoutShopCarBottom = findViewById(R.id.layout_shop_car_bottom);
        goodsBottom = findViewById(R.id.goods_bottom);
        clearShopCar = findViewById(R.id.clear_shop_car);
        layoutShopCar = findViewById(R.id.layout_shop_car);
        allPrice = findViewById(R.id.all_price);
        allCount = findViewById(R.id.all_count);
        noGoodsTip = findViewById(R.id.no_goods_tip);
        settleBtn = findViewById(R.id.settle_btn);
        settleBtn.setOnClickListener(this);

        goodsBottom.setOnClickListener(this);
        layoutShopCar.setOnClickListener(this);
        clearShopCar.setOnClickListener(this);

        shopCarRecyclerView = findViewById(R.id.shop_car_recycler_view);
        shopCarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One-dp dividers between rows; refreshShopCar counts these dividers when it caps the list
        // height.
        shopCarRecyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this,1), resource.getColor(R.color.colorStroke),0,false));
        shopCarRecyclerAdapter = new ShopCarRecyclerAdapter(shopCarGoodsList);
        shopCarRecyclerAdapter.setOnItemChildClickListener(this);
        shopCarRecyclerView.setAdapter(shopCarRecyclerAdapter);

        // Non-shop clubs hide the whole cart bar, but the views are still bound so later cart
        // refreshes do not fail on them.
        if (clubBean.shop == 0){
            layoutShopCarBottom.setVisibility(View.GONE);
        }
    }

    private void initShareView(){
        // Share position 5 only shows a not-supported toast; any other position shares the club
        // name, city plus address, the club URL, and a thumbnail path only when clubPhoto is
        // non-empty.
        bottomShareDialog = new BottomShareDialog(this, false, new BottomShareDialog.OnBottomItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 5){
                    MyToast.showText(ClubPageActivity.this,"暂不支持");
                }else {
                    if (!TextUtils.isEmpty(clubBean.clubPhoto)){
                        ShareUtils.Share(ClubPageActivity.this, position, clubBean.clubName, clubBean.city+clubBean.addr, ImageVideoUtils.getMediaPath(ImageVideoUtils.getThumbPath(clubBean.clubPhoto)),RetrofitHttpTask.getClubUrl(clubId));
                    }else {
                        ShareUtils.Share(ClubPageActivity.this, position, clubBean.clubName, clubBean.city+clubBean.addr,null,RetrofitHttpTask.getClubUrl(clubId));
                    }
                }
            }
        });
    }

    /**
     * Fetches the club detail; each callback first checks that this activity is still registered
     * in ActivityCollector and drops the result otherwise.
     */
    public void refreshData(final boolean isFirst){
        RetrofitHttpTask.getBaseClubDetail(SharePreferenceUtil.getInstance(this).getUserId(), clubId,new RetrofitHttpTask.OnResponseListener<ClubBean>() {
            @Override
            public void onSuccess(final ClubBean result) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                ClubPageActivity.this.clubBean = result;
                // The expected report count must be set before the fragments are created or
                // refreshed, because their reports are counted against it.
                if (clubBean.shop == 1 && (isFirst || articleFragment == null)){
                    MAX_REFRESH_COUNT = 5;
                }else {
                    MAX_REFRESH_COUNT = 4;
                }

                // the pages are built on the first successful load, even when it comes from a retry
                if (isFirst || articleFragment == null){
                    // Pages are built first, then the cart, and the presenter gets this activity
                    // last, so presenter callbacks find the cart views already bound.
                    initView();
                    initBottomView();
                    presenter.setClubPageActivity(ClubPageActivity.this);
                }else {
                    // Later loads only refresh the article fragment and the more fragment's data,
                    // referee list and map list.
                    articleFragment.refreshData();
                    moreFragment.refreshData();
                    moreFragment.refreshRefereeList();
                    moreFragment.refreshMapList();
                }

                if (clubBean.isCollect){
                    actionbarCollect.setImageDrawable(resource.getDrawable(R.mipmap.club_collect_d));
                }else {
                    actionbarCollect.setImageDrawable(resource.getDrawable(R.mipmap.club_collect_u));
                }

                // Tags are cleared first so repeated loads do not stack duplicate tags.
                tagLayout.cleanTags();
                // Only deviceType 2 adds the device tag and shows the watch-fight button.
                if (clubBean.deviceType == 2){
                    tagLayout.addTag(resource.getString(R.string.ck600));
                    watchFight.setVisibility(View.VISIBLE);
                }else {
                    watchFight.setVisibility(View.GONE);
                }

                // The fight bar appears only when deviceType is above 0 and the stored club id is
                // 0; in that case the header and image grow to 260 dp, otherwise they are 200 dp.
                if (clubBean.deviceType>0){
                    if (SharePreferenceUtil.getInstance(ClubPageActivity.this).getClubId()!=0){
                        fightBar.setVisibility(View.GONE);
                        setRelativeLayout(homepageHeader,200);
                        setRelativeLayout(homepageImg,200);
                    }else {
                        fightBar.setVisibility(View.VISIBLE);
                        setRelativeLayout(homepageHeader,260);
                        setRelativeLayout(homepageImg,260);
                    }
                }else {
                    fightBar.setVisibility(View.GONE);
                    setRelativeLayout(homepageHeader,200);
                    setRelativeLayout(homepageImg,200);
                }

                MyUtil.setImageWithErrorEmpty(getApplicationContext(), clubBean.clubPhoto,avatar, R.mipmap.load_default_s,R.mipmap.load_empty_s);
                name.setText(clubBean.clubName);
                // The score is shown as given, and the five-star bar gets half of it, so a star of
                // 8 fills 4 stars.
                clubPoint.setText(clubBean.star+"分");
                clubComment.setText(clubBean.commentCount+"个评论 >");
                ratingBar.setStar(Float.valueOf(clubBean.star)/2);
                collectNum.setText(clubBean.fansCount+"人收藏");
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // Both failure paths show the overlay's error state, whose click runs
                // refreshData(false) again.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                loadingViewUtil.loadError();
            }
        });
    }

    /**
     * Each row shows the name, the unit price to two decimals and the quantity; the schedule line
     * appears only when scheduleName is non-empty, and off-sale items swap the quantity counter
     * for the offline button.
     */
    private class ShopCarRecyclerAdapter extends BaseQuickAdapter<ShopCarGoodsBean, BaseViewHolder> {
        public ShopCarRecyclerAdapter(List<ShopCarGoodsBean> data) {
            super(R.layout.item_club_shop_car,data);
        }
        @Override
        protected void convert(BaseViewHolder helper, ShopCarGoodsBean item) {
            helper.setText(R.id.goods_name,item.goodsName);
            helper.setText(R.id.goods_price,"￥"+MyUtil.getTwoDecimal(item.unitPrice));
            helper.setText(R.id.goods_num,""+item.num);
            if (!TextUtils.isEmpty(item.scheduleName)){
                helper.setGone(R.id.goods_schedules_name,true);
                helper.setText(R.id.goods_schedules_name,item.scheduleName);
            }else {
                helper.setGone(R.id.goods_schedules_name,false);
            }
            if (item.onSale){
                helper.setVisible(R.id.offline_btn,false);
                helper.setVisible(R.id.count_layout,true);
            }else {
                helper.setVisible(R.id.offline_btn,true);
                helper.setVisible(R.id.count_layout,false);
            }
            // These three child views route taps to onItemChildClick with the row position.
            helper.addOnClickListener(R.id.add_goods);
            helper.addOnClickListener(R.id.reduce_goods);
            helper.addOnClickListener(R.id.offline_btn);
        }
    }

    /**
     * Redraws the cart from shopCarGoodsList; call it after every change to the list, because the
     * adapter, totals and settle button are only updated here.
     */
    public void refreshShopCar(){
        // An empty cart hides the settle button, shows the empty tip and collapses the open list
        // panel.
        if (shopCarGoodsList.size()>0){
            settleBtn.setVisibility(View.VISIBLE);
            noGoodsTip.setVisibility(View.GONE);
        }else {
            settleBtn.setVisibility(View.GONE);
            noGoodsTip.setVisibility(View.VISIBLE);
            layoutShopCar.setVisibility(View.GONE);
        }
        // More than three rows caps the list at three rows plus two dividers, 3 × 50 dp + 2 × 1
        // dp, and lets it scroll; three or fewer wrap their content.
        if (shopCarGoodsList.size() >3){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MyUtil.dip2px(this,50)*3+MyUtil.dip2px(this,1)*2);
            shopCarRecyclerView.setLayoutParams(params);
        }else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            shopCarRecyclerView.setLayoutParams(params);
        }
        shopCarRecyclerAdapter.notifyDataSetChanged();

        // The loop totals unitPrice × num and num over all rows, counts the rows whose goodsTagId
        // is 1, and sets saleCount to 1 if any row is off sale.
        double price = 0;
        int count = 0,okCount = 0,saleCount = 0;
        for (int i=0;i<shopCarGoodsList.size();i++){
            if (shopCarGoodsList.get(i).goodsTagId == 1){
                okCount++;
            }
            if (!shopCarGoodsList.get(i).onSale){
                saleCount = 1;
            }
            price = price+shopCarGoodsList.get(i).unitPrice*shopCarGoodsList.get(i).num;
            count = count+shopCarGoodsList.get(i).num;
        }
        if (count>0){
            allCount.setVisibility(View.VISIBLE);
            allCount.setText(count+"");
        }else {
            allCount.setVisibility(View.GONE);
        }
        // A zero total is written out directly rather than passed through getTwoDecimal.
        if (price == 0){
            allPrice.setText("￥0.00");
        }else {
            allPrice.setText("￥"+MyUtil.getTwoDecimal(price));
        }

        // Checks run in priority order: empty total, then any off-sale row, then more than one row
        // tagged 1, else enabled. Two tagged rows give okCount 2 and disable it, while one tagged
        // row with num 3 still counts once and passes.
        if (price == 0) {
            settleBtn.setEnabled(false);
            settleBtn.setTextSize(10);
            settleBtn.setText("（未选择商品）");
        } else if(saleCount == 1){
            settleBtn.setEnabled(false);
            settleBtn.setTextSize(10);
            settleBtn.setText("（存在已下架商品）");
        } else if(okCount >1){
            settleBtn.setEnabled(false);
            settleBtn.setTextSize(10);
            settleBtn.setText("（只能购买一个战事）");
        } else {
            settleBtn.setEnabled(true);
            settleBtn.setTextSize(15);
            settleBtn.setText("去结算");
        }
    }

    /**
     * Builds the watch-fight dialog once at full screen width and lets it close by back press or
     * by tapping outside.
     */
    private void initFightMissionDialog() {
        watchFightDialog = new WatchFightDialog(this,R.style.dialog,screenWidth,getLayoutInflater());
        watchFightDialog.setCancel(true).setCancelOutside(true);
        //解决弹框获得焦点时，软键盘调不出来
        watchFightDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void onClick(View v) {
        // The back icon uploads the cart only when a token is stored, then closes, the same as the
        // back key does when the cart panel is closed.
        if (v.getId() == R.id.actionbar_back){
            if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken())){
                presenter.updateShopCar(SharePreferenceUtil.getInstance(this).getUserId(),clubId);
            }
            finish();
        }else if (v.getId() == R.id.watch_fight){
            watchFightDialog.show(clubId);
        }else if (v.getId() == R.id.fast_tran){
            // These three buttons act only when the stored club id is 0, and then only call the
            // login check; with a stored club id they do nothing.
            if (SharePreferenceUtil.getInstance(this).getClubId() == 0){
                ActivityStartUtil.isLogin(this);
            }
        }else if (v.getId() == R.id.fast_target){
            if (SharePreferenceUtil.getInstance(this).getClubId() == 0){
                ActivityStartUtil.isLogin(this);
            }
        }else if (v.getId() == R.id.fast_fight){
            if (SharePreferenceUtil.getInstance(this).getClubId() == 0){
                ActivityStartUtil.isLogin(this);
            }
        }else if (v.getId() == R.id.actionbar_collect){
            // Needs a loaded club and a passed login check; the current isCollect is sent, and
            // only a successful reply flips the flag and swaps the icon.
            if (clubBean!= null && ActivityStartUtil.isLogin(this)){
                RetrofitHttpTask.collectClub(SharePreferenceUtil.getInstance(this).getUserId(), clubId,clubBean.isCollect,new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        clubBean.isCollect = !clubBean.isCollect;
                        if (clubBean.isCollect){
                            actionbarCollect.setImageDrawable(resource.getDrawable(R.mipmap.club_collect_d));
                        }else {
                            actionbarCollect.setImageDrawable(resource.getDrawable(R.mipmap.club_collect_u));
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        // Failures leave the flag and icon unchanged and show the message from the
                        // response.
                        MyToast.showText(ClubPageActivity.this,msg);
                    }

                    @Override
                    public void onFailure(int resultCode, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        MyToast.showText(ClubPageActivity.this,msg);
                    }
                });
            }
        }else if (v.getId() == R.id.business_license){
            // Opens the license URL in a web page when one is set; otherwise it shows a toast.
            if (clubBean!= null){
                if (!TextUtils.isEmpty(clubBean.license)){
                    ActivityStartUtil.startWebViewActivity(this, clubBean.license, "营业执照");
                }else {
                    MyToast.showText(this,"该俱乐部还未上传营业执照");
                }
            }
        }else if (v.getId() == R.id.share_btn){
            bottomShareDialog.show();
        }else if (v.getId() == R.id.club_comment){
            ActivityStartUtil.startClubGoodsCommentActivity(this,clubId);
        }else if (v.getId() == R.id.goods_bottom){
            // The cart bar toggles the list panel only when the cart has rows, so an empty cart
            // never opens it.
            if (shopCarGoodsList.size()>0){
                if (layoutShopCar.getVisibility() == View.VISIBLE){
                    layoutShopCar.setVisibility(View.GONE);
                }else if (layoutShopCar.getVisibility() == View.GONE){
                    layoutShopCar.setVisibility(View.VISIBLE);
                }
            }
        }else if (v.getId() == R.id.layout_shop_car){
            // Tapping the panel area outside the list closes it.
            if (layoutShopCar.getVisibility() == View.VISIBLE){
                layoutShopCar.setVisibility(View.GONE);
            }
        }else if (v.getId() == R.id.clear_shop_car){
            // Clears the rows, redraws locally, then has the presenter refresh its cart and goods
            // list views.
            shopCarGoodsList.clear();
            refreshShopCar();
            presenter.refreshShopCar();
            presenter.refreshGoodsList();
        }else if (v.getId() == R.id.settle_btn){
            ActivityStartUtil.startGoodsOrderActivity(this,1,0);
        }
    }

    @Override
    public void refreshFinish() {
        if (!ActivityCollector.isActivityExist(nowClass)) return;
        // Synchronized on this activity because refreshFinish and refreshError share both counters
        // and each resets them.
        synchronized (this){
            refreshTag++;
            if (refreshTag == MAX_REFRESH_COUNT) {
                if (refreshErrorTag == 0){
                    loadingViewUtil.cancelLoadingDelay();
                }else {
                    loadingViewUtil.loadError();
                }
                refreshTag = 0;
                refreshErrorTag = 0;
            }
        }
    }

    @Override
    public void refreshError() {
        if (!ActivityCollector.isActivityExist(nowClass)) return;
        synchronized (this){
            refreshTag++;
            refreshErrorTag++;
            if (refreshTag == MAX_REFRESH_COUNT) {
                loadingViewUtil.loadError();
                refreshTag = 0;
                refreshErrorTag = 0;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.add_goods){
            shopCarGoodsList.get(position).num++;
            refreshShopCar();
            presenter.refreshShopCar();
            presenter.refreshGoodsList();
        }else if (view.getId() == R.id.reduce_goods){
            if(shopCarGoodsList.get(position).num >1){
                shopCarGoodsList.get(position).num--;
            }else if (shopCarGoodsList.get(position).num == 1){
                shopCarGoodsList.remove(position);
            }
            refreshShopCar();
            presenter.refreshShopCar();
            presenter.refreshGoodsList();
        }else if (view.getId() == R.id.offline_btn){
            shopCarGoodsList.remove(position);
            refreshShopCar();
            presenter.refreshShopCar();
            presenter.refreshGoodsList();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press closes an open cart panel; a press with the panel closed uploads
        // the cart when a token is stored and finishes. Returning true keeps the default back
        // handling from running.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (layoutShopCar!=null && layoutShopCar.getVisibility() == View.VISIBLE){
                layoutShopCar.setVisibility(View.GONE);
            }else {
                if (presenter != null && !TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken())){
                    presenter.updateShopCar(SharePreferenceUtil.getInstance(this).getUserId(),clubId);
                }
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission result to all fragments in the support manager, so a fragment
        // that asked through the activity still receives its result.
        List<Fragment> fragments = getSupportFragmentManager().getFragments ();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }
}
