/*
 * Shows one club's goods as two linked lists: a left list of categories and a right list of goods,
 * with cart quantities on each goods row. Both lists come from ClubShopCarPresenter, and
 * refreshClubShopCar asks it for data. firstRefreshSuccess then rebuilds the category list from
 * runs of equal goodsTagId in rightDataList and attaches matching cart entries to each goods.
 * Scrolling the right list highlights the category of the first visible goods. Tapping a category
 * scrolls the right list, and the move flag mutes the scroll-driven highlight until that scroll
 * goes idle. Add and reduce taps change the cart entries in place, redraw both lists, then call
 * presenter.refreshShopCar.
 */
package com.mirozo.app.event.goods;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.event.club.IClubPageActivity;
import com.mirozo.app.event.goods.bean.GoodsLeftBean;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.event.goods.bean.ShopCarGoodsBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens for item clicks, handled only for the left category list, and for child clicks on goods
 * rows (image, session button, add, reduce).
 */
public class ClubGoodsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private View fragmentView;
    private IClubPageActivity iClubPageActivity;

    private LinearLayout emptyLayout;
    private ImageView emptyImg;
    private TextView emptyText;

    private RecyclerView leftRecyclerView;
    private LeftAdapter leftAdapter;
    private LinearLayoutManager leftManager;
    private RecyclerView rightRecyclerView;
    private RightAdapter rightAdapter;
    private LinearLayoutManager rightManager;

    /**
     * Cart entries. Each goods row gathers the entries with its goodsId into its own
     * sameGoodsList, so an entry edited through a row is the same object held here.
     */
    private List<ShopCarGoodsBean> shopCarGoodsList = new ArrayList<>();
    /**
     * Goods in display order. Goods of one category must be contiguous, because headers and
     * categories are both derived from changes of goodsTagId between neighbours.
     */
    private List<GoodsRightBean> rightDataList = new ArrayList<>();
    private List<GoodsLeftBean> leftDataList = new ArrayList<>();
    /**
     * Maps a goodsTagId to its index in leftDataList. It is rebuilt by refreshGoodsListView and
     * read when syncing the highlight.
     */
    private Map<Integer,Integer> tagMap = new HashMap<>();

    /**
     * True from a category tap until the right list reports SCROLL_STATE_IDLE. While it is set,
     * setScrollPosition does nothing, so the tapped category is not overwritten mid-scroll.
     */
    boolean move = false;
    private int clubId;
    private LoadingViewUtil loadingViewUtil;
    private GoodsPopWindow popWindow;

    private ClubShopCarPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.activity_club_goods, null);
        // Bundle.getInt returns 0 when "club_id" is absent, so a missing argument requests club 0.
        clubId = getArguments().getInt("club_id");
        loadingViewUtil = new LoadingViewUtil(fragmentView, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                // Retry from the error view repeats exactly the request made by
                // refreshClubShopCar.
                presenter.getClubShopCar(SharePreferenceUtil.getInstance(getContext()).getUserId(),clubId);
            }
        });

        emptyLayout = fragmentView.findViewById(R.id.empty_layout);
        emptyLayout.setBackgroundColor(resource.getColor(R.color.white));
        emptyImg = fragmentView.findViewById(R.id.empty_img);
        emptyText = fragmentView.findViewById(R.id.empty_text);

        // The adapters are built here on the initially empty field lists, before the presenter's
        // lists are assigned below. refreshGoodsListView's setNewData is what points them at the
        // current lists.
        initRecyclerViewLeft();
        initRecyclerViewRight();
        setScrollListener();
        initPopupWindow();

        presenter = ClubShopCarPresenter.getInstance();
        // The fragment is registered before the first request is sent. onDestroy clears this
        // registration.
        presenter.setClubGoodsFragment(this);
        shopCarGoodsList = presenter.getShopCarGoodsList();
        rightDataList = presenter.getGoodsRightList();

        refreshClubShopCar();
        return fragmentView;
    }

    /**
     * Draws one category cell: white background and fake-bold text when isSelect is set, the list
     * background colour and normal text otherwise.
     */
    public class LeftAdapter extends BaseQuickAdapter<GoodsLeftBean, BaseViewHolder> {

        public LeftAdapter(List<GoodsLeftBean> data) {
            super(R.layout.item_goods_left, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsLeftBean item) {
            TextView textView = helper.getView(R.id.tag_name);
            // Both branches set the paint's bold flag, because recycled cells keep the previous
            // row's paint state.
            TextPaint paint = textView.getPaint();
            textView.setText(item.typeName);
            if (item.isSelect) {
                helper.setBackgroundColor(R.id.tag_name, resource.getColor(R.color.white));
                paint.setFakeBoldText(true);
            } else {
                helper.setBackgroundColor(R.id.tag_name, resource.getColor(R.color.colorGoodsLeftListBg));
                paint.setFakeBoldText(false);
            }
        }
    }

    /**
     * Draws one goods row: an optional category header, image, price, and either a session picker
     * or +/- quantity controls.
     */
    public class RightAdapter extends BaseQuickAdapter<GoodsRightBean, BaseViewHolder> {

        public RightAdapter(List<GoodsRightBean> data) {
            super(R.layout.item_goods_right, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsRightBean item) {
            // A header shows only on the first goods of each run of equal goodsTagId. For tags
            // [3,3,5], headers appear at positions 0 and 2.
            if(helper.getAdapterPosition()==0){
                helper.setGone(R.id.title_layout,true);
                helper.setText(R.id.title,item.goodsTagName);
            }else {
                // Neighbours are read from rightDataList by adapter position, so this assumes the
                // adapter's data is that list.
                if(rightDataList.get(helper.getAdapterPosition()).goodsTagId!=rightDataList.get(helper.getAdapterPosition()-1).goodsTagId){
                    helper.setGone(R.id.title_layout,true);
                    helper.setText(R.id.title,item.goodsTagName);
                }else {
                    helper.setGone(R.id.title_layout,false);
                }
            }
            helper.setText(R.id.goods_name,item.goodsName);
            // Only the first media entry is used as the thumbnail. With no media, an empty path is
            // passed.
            if(item.media!=null&&item.media.size()>0){
                MyUtil.setImageSquare(mContext, ImageVideoUtils.getMediaPath(item.media.get(0).path), helper.getView(R.id.goods_img));
            }else {
                MyUtil.setImageSquare(mContext, "", helper.getView(R.id.goods_img));
            }
            helper.setText(R.id.goods_price,"￥" + MyUtil.getTwoDecimal(item.unitPrice));

            // Goods with schedules are chosen through the popup, not with +/-. The badge shows the
            // sum of num over all matching cart entries; entries with nums 2 and 1 show "3".
            if (item.schedules.size() > 0) { //时间单元
                helper.setGone(R.id.select_session, true);//按钮显示
                helper.setGone(R.id.select_session_count, true);//选择数量显示
                helper.setGone(R.id.reduce_goods, false);//减少按钮不显示
                helper.setGone(R.id.goods_num, false);//数量不显示
                helper.setGone(R.id.add_goods, false);//增加按钮不显示
                if (item.sameGoodsList.size() > 0) {
                    // setVisible hides the badge as invisible rather than gone, so the row layout
                    // keeps its space.
                    helper.setVisible(R.id.select_session_count,true);
                    int selectSum = 0;
                    for (int i = 0;i<item.sameGoodsList.size();i++){
                        selectSum = selectSum + item.sameGoodsList.get(i).num;
                    }
                    helper.setText(R.id.select_session_count,"" + selectSum);
                }else {
                    helper.setVisible(R.id.select_session_count,false);
                }
            } else {//非时间单元
                helper.setGone(R.id.select_session, false);//按钮不显示
                helper.setGone(R.id.select_session_count, false);//选择数量不显示
                helper.setGone(R.id.reduce_goods, true);//减少按钮显示
                helper.setGone(R.id.goods_num, true);//数量显示
                helper.setGone(R.id.add_goods, true);//增加按钮显示
                // Plain goods use only the first cart entry. The reduce button shows only when
                // such an entry exists, which is what lets the reduce handler read
                // sameGoodsList.get(0).
                if(item.sameGoodsList!=null&&item.sameGoodsList.size()>0){
                    helper.setGone(R.id.reduce_goods, true);
                    helper.setText(R.id.goods_num, "" +item.sameGoodsList.get(0).num);
                }else {
                    helper.setGone(R.id.reduce_goods, false);
                    helper.setText(R.id.goods_num, "0");
                }
            }



            // These registrations route taps on the child views to onItemChildClick.
            helper.addOnClickListener(R.id.goods_img);
            helper.addOnClickListener(R.id.select_session);
            helper.addOnClickListener(R.id.add_goods);
            helper.addOnClickListener(R.id.reduce_goods);
            helper.addOnClickListener(R.id.select_session);
        }
    }

    /**
     * 刷新俱乐部购物车列表
     */
    public void refreshClubShopCar() {
        // Uses the stored user id and the clubId read from the arguments.
        presenter.getClubShopCar(SharePreferenceUtil.getInstance(getContext()).getUserId(),clubId);
    }

    private void initPopupWindow(){
        popWindow = new GoodsPopWindow(getContext());
        // Dismissing the popup restores full window brightness; showing it dims the window to 0.5
        // in onItemChildClick.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWindow.backgroundAlpha(getActivity(),1f);
            }
        });
    }

    @Override
    public void onDestroy() {
        if(loadingViewUtil!=null){
            loadingViewUtil.onDestroy();
        }
        // Detaches from the presenter before the fragment goes away.
        presenter.setClubGoodsFragment(null);
        super.onDestroy();
    }

    /**
     * 初始化左边分类列表
     */
    private void initRecyclerViewLeft() {
        leftRecyclerView = fragmentView.findViewById(R.id.recyclerView_left);
        leftManager = new LinearLayoutManager(getActivity());
        leftRecyclerView.setLayoutManager(leftManager);
        leftAdapter = new LeftAdapter(leftDataList);
        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化右边商品列表
     */
    private void initRecyclerViewRight() {
        rightRecyclerView = fragmentView.findViewById(R.id.recyclerView_right);
        rightManager = new LinearLayoutManager(getActivity());
        rightRecyclerView.setLayoutManager(rightManager);
        rightAdapter = new RightAdapter(rightDataList);
        rightAdapter.setOnItemClickListener(this);
        rightAdapter.setOnItemChildClickListener(this);
        rightRecyclerView.setAdapter(rightAdapter);
    }

    /**
     * 设置recyclerView滑动监听
     */
    private void setScrollListener() {
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the end of a programmatic scroll (state IDLE) clears move, which re-enables
                // highlight syncing.
                if (move) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        move = false;
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step re-syncs the category highlight, subject to the move flag.
                setScrollPosition();
            }
        });
    }

    /**
     * 设置标签列表高亮显示
     */
    private void setLeftListSelect(){
        // Marks the category of the first visible goods as selected. It depends on tagMap, so it
        // must run after refreshGoodsListView has rebuilt it. It does not notify the left adapter
        // itself.
        int firstVisibleItem = rightManager.findFirstVisibleItemPosition();
        // With no goods there is nothing to map, and get(firstVisibleItem) below would fail.
        if(rightDataList.size()==0){
            return;
        }
        int position= tagMap.get(rightDataList.get(firstVisibleItem).goodsTagId);
        for (int j = 0; j<leftDataList.size();j++){
            leftDataList.get(j).isSelect = false;
        }
        leftDataList.get(position).isSelect = true;
    }

    /**
     * 根据商品列表位置设置标签列表位置
     */
    private void setScrollPosition(){
        if(!move){
            int firstVisibleItem = rightManager.findFirstVisibleItemPosition();
            if(rightDataList.size()==0){
                return;
            }
            // Looks up the category index for the first visible goods. For tags [3,3,5], tagMap is
            // {3:0, 5:1}.
            int position= tagMap.get(rightDataList.get(firstVisibleItem).goodsTagId);
            // The highlight moves in three cases: the top item is first, the first visible goods
            // starts a new category, or it is the last of its category. Scrolling inside a run
            // changes nothing.
            if(firstVisibleItem == 0){
                leftRecyclerView.scrollToPosition(position);
                for (int j = 0; j<leftDataList.size();j++){
                    leftDataList.get(j).isSelect = false;
                }
                leftDataList.get(position).isSelect = true;
                leftAdapter.notifyDataSetChanged();
            }else if(rightDataList.get(firstVisibleItem).goodsTagId!=rightDataList.get(firstVisibleItem-1).goodsTagId ){ //第一个可见的item和上一个item是否处于同一分类下
                leftRecyclerView.scrollToPosition(position);
                for (int j = 0; j<leftDataList.size();j++){
                    leftDataList.get(j).isSelect = false;
                }
                leftDataList.get(position).isSelect = true;
                leftAdapter.notifyDataSetChanged();
            }else {
                if(rightDataList.size()>1){
                    // With first visible item 1 in [3,3,5,5], the next item's tag differs, so
                    // category 0 is reselected as its last goods reaches the top.
                    if(rightDataList.get(firstVisibleItem).goodsTagId!=rightDataList.get(firstVisibleItem+1).goodsTagId ){ //第一个可见的item和下一个item是否处于同一分类下
                        leftRecyclerView.scrollToPosition(position);
                        for (int j = 0; j<leftDataList.size();j++){
                            leftDataList.get(j).isSelect = false;
                        }
                        leftDataList.get(position).isSelect = true;
                        leftAdapter.notifyDataSetChanged();
                    }
                }
            }
            MyUtil.DLog("dabhjabgf",firstVisibleItem + "  " + rightDataList.get(firstVisibleItem).goodsTagId);

        }
    }

    /**
     * 商品列表滚动
     */
    private void smoothMoveToPosition(int position, RecyclerView recyclerView,
                                      LinearLayoutManager layoutManager) {
        // Brings the goods at position to the top of the list. A target above or below the visible
        // range jumps there with zero offset. A visible target scrolls smoothly by its child's top.
        // Child indices are relative to the first visible item, so with firstItem 4 and position 6,
        // child 2 is used.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position < firstItem) {
            ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(position, 0);
        } else if (position <= lastItem) {
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(position, 0);
        }
        // Set in all three cases so that the scroll listener leaves the tapped category selected.
        move = true;
    }

    /**
     * Stops the loading view, then shows the empty state when there are no goods or otherwise
     * rebuilds both lists. It then tells the club page, if one is set, that the refresh finished.
     */
    public void firstRefreshSuccess() {
        loadingViewUtil.cancelLoadingDelay();
        if(rightDataList.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
            emptyImg.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.mipmap.empty_img);
            emptyText.setText(resource.getString(R.string.empty_club_goods));
        }else {
            emptyLayout.setVisibility(View.GONE);
            refreshGoodsListView();
        }
        if(iClubPageActivity!=null){
            iClubPageActivity.refreshFinish();
        }

    }

    /**
     * Shows the load-error view, whose retry reissues the request, and reports the error to the
     * club page.
     */
    public void firstRefreshFailure() {
        loadingViewUtil.loadError();
        iClubPageActivity.refreshError();
    }

    public void firstRefreshError() {
        loadingViewUtil.loadError();
        iClubPageActivity.refreshError();
    }

    /**
     * 刷新商品列表
     */
    public void refreshGoodsList(){
        refreshGoodsListView();
        setLeftListSelect();
    }

    /**
     * 刷新商品列表视图
     */
    private void refreshGoodsListView() {
        // Categories and tagMap are rebuilt from scratch on every call, so stale categories never
        // survive a data change.
        if(leftDataList.size() > 0) {
            leftDataList.clear();
        }
        if(tagMap.size() > 0) {
            tagMap.clear();
        }

        if(rightDataList.size() > 0) {
            int j = 0;
            // Each pass re-links goods i to every cart entry with the same goodsId, then opens a
            // new category when its tag differs from the previous goods. j counts categories.
            for(int i=0; i<rightDataList.size(); i++) { //绑定商品个数
                rightDataList.get(i).sameGoodsList.clear();
                for(int k = 0; k <shopCarGoodsList.size(); k++){
                    if(shopCarGoodsList.get(k).goodsId == rightDataList.get(i).goodsId){
                        rightDataList.get(i).sameGoodsList.add(shopCarGoodsList.get(k));
                    }
                }
                if(i==0){//绑定标签
                    // The category stores i, the index of its first goods, which onItemClick later
                    // uses as the scroll target (typePosition). For tags [3,3,5], the categories
                    // start at 0 and 2.
                    GoodsLeftBean leftBean = new GoodsLeftBean(i,rightDataList.get(i).goodsTagName);
                    leftDataList.add(leftBean);
                    tagMap.put(rightDataList.get(i).goodsTagId,j);
                    j++;
                }else {
                    // If one tag appears in two separate runs, it gets two categories, and tagMap
                    // keeps the later index.
                    if(rightDataList.get(i).goodsTagId!=rightDataList.get(i-1).goodsTagId){
                        GoodsLeftBean leftBean = new GoodsLeftBean(i,rightDataList.get(i).goodsTagName);
                        leftDataList.add(leftBean);
                        tagMap.put(rightDataList.get(i).goodsTagId,j);
                        j++;
                    }
                }
            }
        }
        // Hands the rebuilt lists to the adapters, which redraws both lists.
        leftAdapter.setNewData(leftDataList);
        rightAdapter.setNewData(rightDataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(adapter == leftAdapter){
            for (int i =0;i<leftDataList.size();i++){
                leftDataList.get(i).isSelect = false;
            }
            leftDataList.get(position).isSelect = true;
            leftAdapter.notifyDataSetChanged();
            smoothMoveToPosition(leftDataList.get(position).typePosition,rightRecyclerView,rightManager);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(adapter == rightAdapter){
            switch (view.getId()){
                case R.id.goods_img:
                    ActivityStartUtil.startGoodsDetailActivity(getActivity(),rightDataList.get(position).goodsId);
                    break;
                case R.id.select_session:
                    if(ActivityStartUtil.isLogin(getActivity())){
                        if(SharePreferenceUtil.getInstance(getActivity()).getClubId()==0) {
                            popWindow.setData(rightDataList.get(position));
                            popWindow.showAtLocation((View) getActivity().findViewById(R.id.club_home_page_layout), Gravity.CENTER, 0, 0);
                            popWindow.backgroundAlpha(getActivity(),0.5f);
                        }else {
                            MyToast.showText(getActivity(),resource.getString(R.string.referee_buy_tip));
                        }
                    }
                    break;
                case R.id.add_goods:
                    if(ActivityStartUtil.isLogin(getActivity())){
                        if(SharePreferenceUtil.getInstance(getActivity()).getClubId()==0) {
                            GoodsRightBean bean = rightDataList.get(position);
                            // The first add creates a cart entry copied from the goods with num 1,
                            // selected and on sale. It goes into both sameGoodsList and
                            // shopCarGoodsList, so the next rebinding finds it by goodsId.
                            if(bean.sameGoodsList.size()==0){
                                ShopCarGoodsBean selectBean = new ShopCarGoodsBean();
                                selectBean.clubId = bean.clubId;
                                selectBean.clubName = bean.clubName;
                                selectBean.clubPhoto = bean.clubPhoto;
                                selectBean.goodsId = bean.goodsId;
                                selectBean.goodsName = bean.goodsName;
                                selectBean.goodsTagId = bean.goodsTagId;
                                selectBean.goodsTagName = bean.goodsTagName;
                                selectBean.unitPrice = bean.unitPrice;
                                selectBean.media = bean.media;
                                selectBean.num = 1;
                                selectBean.selected = true;
                                selectBean.onSale = true;
                                bean.sameGoodsList.add(selectBean);
                                shopCarGoodsList.add(selectBean);
                            }else {
                                // Later adds increase the first entry's count; for example, 2
                                // becomes 3.
                                rightDataList.get(position).sameGoodsList.get(0).num = rightDataList.get(position).sameGoodsList.get(0).num+1;
                            }
                            // The lists are redrawn locally first, then the presenter is asked to
                            // refresh the cart.
                            refreshGoodsList();
                            presenter.refreshShopCar();
                        }else {
                            MyToast.showText(getActivity(),resource.getString(R.string.referee_buy_tip));
                        }
                    }
                    break;
                case R.id.reduce_goods:
                    if(ActivityStartUtil.isLogin(getActivity())){
                        if(SharePreferenceUtil.getInstance(getActivity()).getClubId()==0) {
                            // A count above 1 goes down by one. At exactly 1, the entry is removed
                            // from the cart and from the row, which hides the reduce button again.
                            if(rightDataList.get(position).sameGoodsList.get(0).num > 1){
                                rightDataList.get(position).sameGoodsList.get(0).num = rightDataList.get(position).sameGoodsList.get(0).num - 1;
                            }else if(rightDataList.get(position).sameGoodsList.get(0).num == 1){
                                shopCarGoodsList.remove(rightDataList.get(position).sameGoodsList.get(0));
                                rightDataList.get(position).sameGoodsList.clear();
                            }
                            refreshGoodsList();
                            presenter.refreshShopCar();
                        }else {
                            MyToast.showText(getActivity(),resource.getString(R.string.referee_buy_tip));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sets the club page that receives refreshFinish and refreshError.
     */
    public void setIClubPageActivity(IClubPageActivity iClubPageActivity){
        this.iClubPageActivity = iClubPageActivity;
    }
}
