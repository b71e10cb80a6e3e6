/*
 * Shows a full-screen level map that scrolls horizontally. Each list entry is a CGModeBean that
 * holds one group of level numbers and is drawn with one of several layouts chosen by its
 * itemType. Level numbers flow from refreshData or onLoadMore into setData, which cuts each batch
 * of 20 into groups of 5, 9 and 6 and creates one bean per group through initCGModeBean. The beans
 * live in dataList, the list the adapter was built around, so adapter.addData both grows that list
 * and updates the view. Reaching the right edge appends another batch after one second, and the
 * warehouse button slides a side panel in from the right.
 */
package com.mirozo.app.chuangguan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.chuangguan.bean.CGModeBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.loadAnimaView.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class CGModeActivity extends MMBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Icon buttons of the top bar and side panel; every one except compass gets this activity as
     * its click listener in initView.
     */
    private ImageView back,              // 返回
                        share,          // 分享
                        record,         // 答题记录
                        target,         // 目标
                        warehouse,      // 仓库
                        compass,        // 指南针
                        warehouseStrength,  //仓库-体力
                        warehouseBullet;    //仓库-子弹
    private TextView strength,      // 体力
            bullet;     //子弹
    private RecyclerView recyclerView;
    private CGModeAdapter adapter;
    /**
     * Groups of levels in display order; the same list object is handed to CGModeAdapter, and
     * setData reads the newest group back through it right after each addData call.
     */
    private List<CGModeBean> dataList = new ArrayList<>();
    /**
     * Loading indicator, hidden at start and shown only while onLoadMore waits.
     */
    private AVLoadingIndicatorView avi;
    /**
     * True while onLoadMore waits for its delayed batch.
     */
    private boolean isLoading;
    /**
     * Side panel that starts shifted off-screen to the right and is slid in by the warehouse
     * button.
     */
    private RelativeLayout funLayout;

    /**
     * Launches this screen with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CGModeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_cg_mode);
        // The order matters: refreshData ends in adapter.addData, so the adapter made in
        // initRecyclerView must already exist, and that in turn needs the views from
        // setContentView.
        initView();
        initRecyclerView();
        refreshData();
    }

    /**
     * * 初始化界面
     */
    private void initView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        strength = findViewById(R.id.strength);
        bullet = findViewById(R.id.bullet);
        compass = findViewById(R.id.compass);
        share = findViewById(R.id.share);
        share.setOnClickListener(this);
        record = findViewById(R.id.record);
        record.setOnClickListener(this);
        target = findViewById(R.id.target);
        target.setOnClickListener(this);
        funLayout = findViewById(R.id.fun_layout);
        warehouseStrength = findViewById(R.id.warehouse_strength);
        warehouseStrength.setOnClickListener(this);
        warehouseBullet = findViewById(R.id.warehouse_bullet);
        warehouseBullet.setOnClickListener(this);
        warehouse = findViewById(R.id.warehouse);
        warehouse.setOnClickListener(this);
        avi = findViewById(R.id.avi);
        avi.hide();

        // 功能面板默认移出屏幕右侧
        funLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The width is still zero before the first layout, which is why the shift waits
                // for this callback; the listener removes itself after the first pass with a
                // width, so later layout passes leave the translation alone.
                if (funLayout.getWidth() == 0) {
                    return;
                }
                funLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                funLayout.setTranslationX(funLayout.getWidth());
            }
        });
    }

    /**
     * Builds the first batch, level numbers 0 to 19, and hands it to setData.
     */
    private void refreshData() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add(i);
        }
        setData(list);
    }

    // 设置数据，每20关分为三组：前5关、中间9关、后6关
    public void setData(List<Integer> modeList) {
        // The index in the batch picks the group: 0–4 go to one bean, 5–13 to the next, 14–19 to a
        // third, and index 20 and above is dropped. A new bean is created at indices 0, 5 and 14,
        // and each value goes into the last bean in dataList. The batch 0..19 gives [0..4],
        // [5..13], [14..19]; an empty batch adds nothing, and a batch of 3 makes one bean with
        // three levels.
        for (int i = 0; i < modeList.size(); i++) {
            if (i < 5) {
                if (i == 0) {
                    initCGModeBean();
                }
                dataList.get(dataList.size() - 1).modeList.add(modeList.get(i));
            } else if (i < 14) {
                if (i == 5) {
                    initCGModeBean();
                }
                dataList.get(dataList.size() - 1).modeList.add(modeList.get(i));
            } else if (i < 20) {
                if (i == 14) {
                    initCGModeBean();
                }
                dataList.get(dataList.size() - 1).modeList.add(modeList.get(i));
            }
        }
    }

    public void initCGModeBean() {
        // The layout type follows the bean's position in the whole list, not its group size:
        // positions 0, 1, 2 get types 1, 2, 3, and later positions cycle 4, 2, 3. With full
        // 20-value batches, each batch adds three beans of sizes 5, 9, 6, so types 1 and 4 always
        // receive 5 levels, type 2 receives 9 and type 3 receives 6.
        int type = dataList.size() % 3;
        CGModeBean cgModeBean = new CGModeBean();
        cgModeBean.modeList = new ArrayList<>();
        if (type == 0) {
            // Only the very first bean uses layout 1; later beans at positions divisible by three
            // use layout 4.
            if (dataList.size() == 0) {
                cgModeBean.itemType = 1;
            } else {
                cgModeBean.itemType = 4;
            }
        } else if (type == 1) {
            cgModeBean.itemType = 2;
        } else if (type == 2) {
            cgModeBean.itemType = 3;
        } else {
            cgModeBean.itemType = 5;
        }
        // The bean is added while its modeList is still empty; setData fills it right after,
        // reaching it through dataList.
        adapter.addData(cgModeBean);
    }

    /**
     * * 初始化关卡列表
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // The horizontal orientation puts the level groups side by side, so the map scrolls left
        // to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // setData and initCGModeBean depend on this adapter working on dataList itself.
        adapter = new CGModeAdapter(dataList);
        // Taps on the flag views that convert registers for child clicks arrive at
        // onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollHorizontally(1) is false once the list cannot move further right, so
                // onLoadMore is called from a scroll callback received at the right edge while no
                // load is pending.
                if (!recyclerView.canScrollHorizontally(1) && !isLoading) {
                    onLoadMore();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                break;
            case R.id.record:
                CGModeResultListActivity.startActivity(this);
                break;
            case R.id.target:
                break;
            case R.id.warehouse_strength:
                break;
            case R.id.warehouse_bullet:
                break;
            case R.id.warehouse:
                // Slides the side panel in with an animator that MyUtil builds from the panel
                // width and 400.
                MyUtil.getViewRightAppearAnim(funLayout, funLayout.getWidth(), 400).start();
                break;
        }
    }

    /**
     * Shows the indicator, then after 1000 ms appends another batch of levels 0 to 19 and hides
     * the indicator again; repeated loads therefore repeat the same level numbers.
     */
    public void onLoadMore() {
        isLoading = true;
        avi.smoothToShow();
        // new Handler() binds to the looper of the calling thread; onLoadMore runs from a scroll
        // callback on the main thread, so the runnable also runs there and may touch the views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < 20; i++) {
                    list.add(i);
                }
                setData(list);
                adapter.loadMoreComplete();
                avi.smoothToHide();
                isLoading = false;
            }
        }, 1000);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tag is the level number that convert stored on the tapped flag with setTag, unboxed
        // here to int.
        int modeID = (int) view.getTag();
    }

    /**
     * Multi-type adapter that maps each bean's itemType to one of five row layouts and binds flag
     * views to level numbers.
     */
    private class CGModeAdapter extends BaseMultiItemQuickAdapter<CGModeBean, BaseViewHolder> {

        public CGModeAdapter(List<CGModeBean> data) {
            super(data);
            // These type numbers must match the itemType values chosen in initCGModeBean.
            addItemType(1, R.layout.item_cg_mode_1);
            addItemType(2, R.layout.item_cg_mode_2);
            addItemType(3, R.layout.item_cg_mode_3);
            addItemType(4, R.layout.item_cg_mode_4);
            addItemType(5, R.layout.item_cg_mode_5);
        }

        @Override
        protected void convert(BaseViewHolder helper, CGModeBean item) {
            // Each case gathers the star, flag and level views of its layout in order, registers
            // every flag for child clicks, and tags flag i with item.modeList.get(i). The flag
            // lists have 5, 9, 6 and 5 entries for types 1 to 4, so a group's modeList must not be
            // longer than its layout's flag count.
            switch (item.getItemType()) {
                case 1:
                    List<ImageView> stars_1_ = new ArrayList<>();
                    stars_1_.add(helper.getView(R.id.star_1_1));
                    stars_1_.add(helper.getView(R.id.star_1_2));
                    stars_1_.add(helper.getView(R.id.star_1_3));
                    stars_1_.add(helper.getView(R.id.star_1_4));
                    stars_1_.add(helper.getView(R.id.star_1_5));
                    List<ImageView> flags_1_ = new ArrayList<>();
                    flags_1_.add(helper.getView(R.id.flag_1_1));
                    flags_1_.add(helper.getView(R.id.flag_1_2));
                    flags_1_.add(helper.getView(R.id.flag_1_3));
                    flags_1_.add(helper.getView(R.id.flag_1_4));
                    flags_1_.add(helper.getView(R.id.flag_1_5));
                    for (int i = 0; i < flags_1_.size(); i++) {
                        // Registering by view id makes the adapter forward taps on that flag to
                        // the OnItemChildClickListener together with the row position.
                        helper.addOnClickListener(flags_1_.get(i).getId());
                    }
                    List<TextView> levels_1_ = new ArrayList<>();
                    levels_1_.add(helper.getView(R.id.level_1_1));
                    levels_1_.add(helper.getView(R.id.level_1_2));
                    levels_1_.add(helper.getView(R.id.level_1_3));
                    levels_1_.add(helper.getView(R.id.level_1_4));
                    levels_1_.add(helper.getView(R.id.level_1_5));

                    // Tags are set only for the first modeList.size() flags; the first group fills
                    // flag_1_1 to flag_1_5 with levels 0 to 4.
                    for (int i = 0; i < item.modeList.size(); i++) {
                        flags_1_.get(i).setTag(item.modeList.get(i));
                    }
                    break;
                case 2:
                    List<ImageView> stars_2_ = new ArrayList<>();
                    stars_2_.add(helper.getView(R.id.star_2_1));
                    stars_2_.add(helper.getView(R.id.star_2_2));
                    stars_2_.add(helper.getView(R.id.star_2_3));
                    stars_2_.add(helper.getView(R.id.star_2_4));
                    stars_2_.add(helper.getView(R.id.star_2_5));
                    stars_2_.add(helper.getView(R.id.star_2_6));
                    stars_2_.add(helper.getView(R.id.star_2_7));
                    stars_2_.add(helper.getView(R.id.star_2_8));
                    stars_2_.add(helper.getView(R.id.star_2_9));
                    List<ImageView> flags_2_ = new ArrayList<>();
                    flags_2_.add(helper.getView(R.id.flag_2_1));
                    flags_2_.add(helper.getView(R.id.flag_2_2));
                    flags_2_.add(helper.getView(R.id.flag_2_3));
                    flags_2_.add(helper.getView(R.id.flag_2_4));
                    flags_2_.add(helper.getView(R.id.flag_2_5));
                    flags_2_.add(helper.getView(R.id.flag_2_6));
                    flags_2_.add(helper.getView(R.id.flag_2_7));
                    flags_2_.add(helper.getView(R.id.flag_2_8));
                    flags_2_.add(helper.getView(R.id.flag_2_9));
                    for (int i = 0; i < flags_2_.size(); i++) {
                        helper.addOnClickListener(flags_2_.get(i).getId());
                    }
                    List<TextView> levels_2_ = new ArrayList<>();
                    levels_2_.add(helper.getView(R.id.level_2_1));
                    levels_2_.add(helper.getView(R.id.level_2_2));
                    levels_2_.add(helper.getView(R.id.level_2_3));
                    levels_2_.add(helper.getView(R.id.level_2_4));
                    levels_2_.add(helper.getView(R.id.level_2_5));
                    levels_2_.add(helper.getView(R.id.level_2_6));
                    levels_2_.add(helper.getView(R.id.level_2_7));
                    levels_2_.add(helper.getView(R.id.level_2_8));
                    levels_2_.add(helper.getView(R.id.level_2_9));
                    // The nine-flag layout takes the middle group of a batch, e.g. levels 5 to 13
                    // of the first batch.
                    for (int i = 0; i < item.modeList.size(); i++) {
                        flags_2_.get(i).setTag(item.modeList.get(i));
                    }
                    break;
                case 3:
                    List<ImageView> stars_3_ = new ArrayList<>();
                    stars_3_.add(helper.getView(R.id.star_3_1));
                    stars_3_.add(helper.getView(R.id.star_3_2));
                    stars_3_.add(helper.getView(R.id.star_3_3));
                    stars_3_.add(helper.getView(R.id.star_3_4));
                    stars_3_.add(helper.getView(R.id.star_3_5));
                    stars_3_.add(helper.getView(R.id.star_3_6));
                    List<ImageView> flags_3_ = new ArrayList<>();
                    flags_3_.add(helper.getView(R.id.flag_3_1));
                    flags_3_.add(helper.getView(R.id.flag_3_2));
                    flags_3_.add(helper.getView(R.id.flag_3_3));
                    flags_3_.add(helper.getView(R.id.flag_3_4));
                    flags_3_.add(helper.getView(R.id.flag_3_5));
                    flags_3_.add(helper.getView(R.id.flag_3_6));
                    for (int i = 0; i < flags_3_.size(); i++) {
                        helper.addOnClickListener(flags_3_.get(i).getId());
                    }
                    List<TextView> levels_3_ = new ArrayList<>();
                    levels_3_.add(helper.getView(R.id.level_3_1));
                    levels_3_.add(helper.getView(R.id.level_3_2));
                    levels_3_.add(helper.getView(R.id.level_3_3));
                    levels_3_.add(helper.getView(R.id.level_3_4));
                    levels_3_.add(helper.getView(R.id.level_3_5));
                    levels_3_.add(helper.getView(R.id.level_3_6));
                    // The six flags match the last group of a batch, e.g. levels 14 to 19.
                    for (int i = 0; i < item.modeList.size(); i++) {
                        flags_3_.get(i).setTag(item.modeList.get(i));
                    }
                    break;
                case 4:
                    List<ImageView> stars_4_ = new ArrayList<>();
                    stars_4_.add(helper.getView(R.id.star_4_1));
                    stars_4_.add(helper.getView(R.id.star_4_2));
                    stars_4_.add(helper.getView(R.id.star_4_3));
                    stars_4_.add(helper.getView(R.id.star_4_4));
                    stars_4_.add(helper.getView(R.id.star_4_5));
                    List<ImageView> flags_4_ = new ArrayList<>();
                    flags_4_.add(helper.getView(R.id.flag_4_1));
                    flags_4_.add(helper.getView(R.id.flag_4_2));
                    flags_4_.add(helper.getView(R.id.flag_4_3));
                    flags_4_.add(helper.getView(R.id.flag_4_4));
                    flags_4_.add(helper.getView(R.id.flag_4_5));
                    for (int i = 0; i < flags_4_.size(); i++) {
                        helper.addOnClickListener(flags_4_.get(i).getId());
                    }
                    List<TextView> levels_4_ = new ArrayList<>();
                    levels_4_.add(helper.getView(R.id.level_4_1));
                    levels_4_.add(helper.getView(R.id.level_4_2));
                    levels_4_.add(helper.getView(R.id.level_4_3));
                    levels_4_.add(helper.getView(R.id.level_4_4));
                    levels_4_.add(helper.getView(R.id.level_4_5));
                    // Layout 4 opens every batch after the first, so it holds five levels, such as
                    // 0 to 4 again in the second batch.
                    for (int i = 0; i < item.modeList.size(); i++) {
                        flags_4_.get(i).setTag(item.modeList.get(i));
                    }
                    break;
            }
        }
    }
}
