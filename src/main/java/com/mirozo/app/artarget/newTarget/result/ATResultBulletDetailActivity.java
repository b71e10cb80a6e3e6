/*
 * Shows the per-shot breakdown of one target-practice result: the target photo with every hit
 * drawn over it, a tap-to-enlarge copy, and a list of shots with time, score or region, and for
 * some layouts a direction. onCreate reads the whole result from the ATResultPresenter singleton,
 * parses the shot JSON and corrects the first-shot time. initData then loads the photo with Glide.
 * When the bitmap arrives it sizes both image views and, 200 ms later, fixes the paper size, draws
 * the points and builds the list. List taps toggle one selected shot, which is redrawn alone on
 * two single-point overlays.
 */
package com.mirozo.app.artarget.newTarget.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATScoreSelectBean;
import com.mirozo.app.artarget.newTarget.type10.ParseImgServiceKnnJy;
import com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus;
import com.mirozo.app.artarget.newTarget.type13.ParseImgServiceKnnBottle;
import com.mirozo.app.artarget.newTarget.type14.ParseImgServiceKnnJieChi;
import com.mirozo.app.artarget.newTarget.type15.ParseImgServiceKnnZhanWoNu;
import com.mirozo.app.artarget.newTarget.type6.ParseImgServiceRandom;
import com.mirozo.app.artarget.newTarget.type7.ParseImgServiceKnnHostage;
import com.mirozo.app.artarget.newTarget.type8.ParseImgServiceKnnMozambique;
import com.mirozo.app.artarget.newTarget.type9.ParseImgServiceKnnThreeGangster;
import com.mirozo.app.artarget.view.ResultBulletLayout;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityArTargetResultBulletDetailBinding;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.SpaceItemDecoration;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One activity handles the normal view, the enlarged overlay (bigLayout) and the tips panel. The
 * type implements load-more, item-click and view-click listeners so that it can serve as the
 * listener for its adapters and views.
 */
public class ATResultBulletDetailActivity extends MMBaseImmersiveActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * View binding; it is set in onCreate before initView runs, and every view access goes through
     * it.
     */
    private ActivityArTargetResultBulletDetailBinding binding;
    /**
     * Only one of the three adapters is created per screen, chosen in handleScore from targetType
     * and identifyType. The other two stay null.
     */
    private BulletDataAdapter adapter;
    private BulletDataAdapter1 adapter1;
    private BulletDataAdapter2 adapter2;
    /**
     * Shared singleton whose result bean is the only source of data here, because the Intent
     * carries no extras.
     */
    private ATResultPresenter presenter;
    /**
     * These two values select the paper-size fallback, the point-drawing method, the list layout
     * and the region labels.
     */
    private int targetType, identifyType;
    /**
     * Size of the paper coordinate space that hit points are placed in. It is taken from the
     * result bean and, when either side is 0, replaced by handleTableWidthHeight.
     */
    private int tableWidth, tableHeight;
    private String bulletPhotoUrl = "";
    /**
     * Parsed shots, in the order of the JSON. The same list instance is passed to whichever
     * adapter is built, so selection flags set in onItemClick are what the adapter reads on
     * rebind.
     */
    private List<ATScoreSelectBean> dataList = new ArrayList<>();
    private MMLoadingViewUtil loadingViewUtil;
    private BigDecimal firstGunTimeBig, allTimeBig;//第一发用时，总时间
    /**
     * Stays null until Glide delivers the photo. onClick tests it so that the enlarged overlay
     * cannot open before an image exists.
     */
    private Bitmap bitmap;
    private final Handler handler = new Handler();
    private SimpleTarget<Bitmap> photoTarget;

    /**
     * Carries no extras. The presenter's result bean must already hold the result before this is
     * called, because onCreate reads every field from it.
     */
    public static void startActivity(final Context context) {
        Intent intent = new Intent(context, ATResultBulletDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every value below comes from the same bean instance. The two BigDecimal times are used
        // as seconds when shot times are shown later.
        presenter = ATResultPresenter.getInstance();
        targetType = presenter.getAtResultBean().targetType;//存第一次的靶纸ID，用于bitmap没返回时也要知道靶纸id
        identifyType = presenter.getAtResultBean().identifyType;
        tableWidth = presenter.getAtResultBean().targetPaperWidth;
        tableHeight = presenter.getAtResultBean().targetPaperHeight;
        bulletPhotoUrl = presenter.getAtResultBean().photo;
        firstGunTimeBig = presenter.getAtResultBean().firstGunTime;
        allTimeBig = presenter.getAtResultBean().shootAllTime;
        //在展示图片和弹点之前先校正第一发用时
        //先计算出打枪时间
        Gson gson = new Gson();
        try {
            Type listType = new TypeToken<List<ATScoreSelectBean>>() {
            }.getType();
            // If the JSON is malformed the exception is swallowed and dataList keeps its initial
            // empty list. If shootData is null, Gson returns null, which the check below handles.
            dataList = gson.fromJson(presenter.getAtResultBean().shootData, listType);
        } catch (JsonSyntaxException e) {

        }
        if (dataList != null) {
            // With several shots, the corrected first-shot time plus the span from first to last
            // shot must not exceed the total time. Any excess is taken off the first-shot time.
            if (dataList.size() > 1) {
                // The span is last minus first shot time, passed with 1000, two decimals and
                // ROUND_DOWN. Example: times 1000 and 4500 give 3.50.
                BigDecimal shotSpanBig = MyUtil.divBigDecimal(dataList.get(dataList.size() - 1).time - dataList.get(0).time, 1000, 2, BigDecimal.ROUND_DOWN);
                BigDecimal nowTimeBig = shotSpanBig.add(firstGunTimeBig);
                // Continuing the example: first gun 2.0 and total 5.0 give now 5.50, which is
                // greater than 5.0. excess is 0.50, so the first-shot time becomes 1.50.
                if (nowTimeBig.compareTo(allTimeBig) > 0) {
                    BigDecimal excess = nowTimeBig.subtract(allTimeBig);
                    BigDecimal reducedFirstGunTime = firstGunTimeBig.subtract(excess);
                    // The result is floored at 0.1. With first gun 0.3 and an overshoot of 0.5,
                    // reducedFirstGunTime is -0.2, so 0.1 is used.
                    if (reducedFirstGunTime.compareTo(BigDecimal.valueOf(0.1)) > 0) {
                        firstGunTimeBig = reducedFirstGunTime;
                    } else {
                        firstGunTimeBig = BigDecimal.valueOf(0.1);
                    }
                }
            } else if (dataList.size() == 1) {
                if (firstGunTimeBig.compareTo(allTimeBig) > 0) {
                    firstGunTimeBig = allTimeBig;
                }
            }
        }
        setStatusBarDarkTheme(true);
        binding = ActivityArTargetResultBulletDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView wires click listeners only. The photo, the points and the list all wait for
        // initData's asynchronous image load.
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the enlarged overlay when it is showing, and only leaves the screen
        // when it is not.
        if (binding.bigLayout.getVisibility() == View.VISIBLE) {
            binding.bigLayout.setVisibility(View.INVISIBLE);
        } else
            super.onBackPressed();
    }

    private void initData() {
        // Disk caching is off, so the photo is fetched again each time the screen opens. The
        // placeholder and error images stand in while the photo loads or if it fails.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The request is made with the application context, and the URL is resolved through
        // ImageVideoUtils.getMediaPath before loading.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(ImageVideoUtils.getMediaPath(bulletPhotoUrl))
                .apply(options)
                .into(photoTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        // A null resource does nothing, so the image views keep the placeholder
                        // state, no points are drawn and the list is never built.
                        if (resource != null) {
                            bitmap = resource;
                            //填充图片
                            measurePhoto(resource);
                            measureBigPhoto(resource);
                            binding.photoView.setImageBitmap(resource);
                            //放大的布局不可见时也显示图片，展示时直接显示在最前面即可
                            binding.enlargeView.setVisibility(View.VISIBLE);
                            binding.bigPhoto.setImageBitmap(resource);
                            //填充弹点数据
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //先处理靶纸尺寸问题
                                    handleTableWidthHeight(bitmap);

                                    // Points are drawn twice, once on the normal layout and once
                                    // on the enlarged overlay, from the same list and paper size.
                                    handleBulletLayout(binding.bulletLayout, targetType, identifyType, dataList, bitmap);
                                    handleBulletLayout(binding.bigBulletLayout, targetType, identifyType, dataList, bitmap);
                                    //填充弹数据
                                    handleScore();
                                }
                            }, 200);

                        }
                    }
                });
    }

    /**
     * Only fills in a size when the bean gave 0 for width or height. For some types the bitmap's
     * own pixel size is used. Others get fixed sizes, with some identifyType 2 cases also fixed.
     * Any other type keeps its zero values.
     */
    private void handleTableWidthHeight(Bitmap resource) {
        if (tableWidth == 0 || tableHeight == 0) {
            if (targetType == 101 || targetType == 102 || targetType == 103) {
                if (identifyType == 2) {
                    tableWidth = 500;
                    tableHeight = 550;
                } else {
                    tableWidth = resource.getWidth();
                    tableHeight = resource.getHeight();
                }
            } else if (targetType == 4 || targetType == 5 || targetType == 6 || targetType == 10) {
                tableWidth = resource.getWidth();
                tableHeight = resource.getHeight();
            } else if (targetType == 7 || targetType == 8 || targetType == 11 || targetType == 131 || targetType == 132 || targetType == 133 || targetType == 141 || targetType == 14 || targetType == 15) {
                tableWidth = 386;
                tableHeight = 550;
            } else if (targetType == 9) {
                tableWidth = 550;
                tableHeight = 386;
            } else if (targetType == 122 || targetType == 124) {
                tableWidth = 800;
                tableHeight = 800;
            }
        }
    }

    private void handleScore() {
        // Picks the header row, the layout manager and the adapter. titleLayout1 goes with
        // BulletDataAdapter1 (score, time, direction), titleLayout2 with BulletDataAdapter2
        // (region and time), and titleLayout with the three-column grid of BulletDataAdapter.
        if (targetType == 101 || targetType == 102 || targetType == 103) {
            if (identifyType == 2) {
                binding.titleLayout1.setVisibility(View.VISIBLE);
                binding.titleLayout2.setVisibility(View.GONE);
                binding.titleLayout.setVisibility(View.GONE);
                // The identifyType 2 branch uses the same adapter and header as the
                // 122/124/13x/141/191 branch below.
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                adapter1 = new BulletDataAdapter1(dataList);
                binding.recyclerView.setAdapter(adapter1);
                adapter1.setOnItemClickListener(this);
            } else {
                binding.titleLayout2.setVisibility(View.VISIBLE);
                binding.titleLayout1.setVisibility(View.GONE);
                binding.titleLayout.setVisibility(View.GONE);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                adapter2 = new BulletDataAdapter2(dataList);
                binding.recyclerView.setAdapter(adapter2);
                adapter2.setOnItemClickListener(this);
            }
        } else if (targetType == 122 || targetType == 124 || targetType == 131 || targetType == 132 || targetType == 133 || targetType == 141 || targetType == 191) {
            binding.titleLayout1.setVisibility(View.VISIBLE);
            binding.titleLayout2.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.GONE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter1 = new BulletDataAdapter1(dataList);
            binding.recyclerView.setAdapter(adapter1);
            adapter1.setOnItemClickListener(this);
        } else if (targetType == 4 || targetType == 5 || targetType == 6 || targetType == 7 || targetType == 8 || targetType == 9
                || targetType == 10 || targetType == 11 || targetType == 12 || targetType==13 || targetType == 14 || targetType == 15) {
            binding.titleLayout2.setVisibility(View.VISIBLE);
            binding.titleLayout1.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.GONE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter2 = new BulletDataAdapter2(dataList);
            binding.recyclerView.setAdapter(adapter2);
            adapter2.setOnItemClickListener(this);
        } else {
            binding.titleLayout1.setVisibility(View.GONE);
            binding.titleLayout2.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.VISIBLE);
            // Only the grid layout gets padding and spacing. These are set in mm units and
            // converted through MyUtil.mm2px.
            binding.recyclerView.setPadding((int)MyUtil.mm2px(getResources(), 45), (int)MyUtil.mm2px(getResources(), 60), (int)MyUtil.mm2px(getResources(), 45), (int)MyUtil.mm2px(getResources(), 60));
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // The decoration is added once for each handleScore call, and handleScore runs once
            // after each successful image load.
            binding.recyclerView.addItemDecoration(new SpaceItemDecoration((int)MyUtil.mm2px(getResources(), 74), (int)MyUtil.mm2px(getResources(), 74), 3));
            adapter = new BulletDataAdapter(dataList);
            binding.recyclerView.setAdapter(adapter);
            // All branches register this activity as the item-click listener, so selection behaves
            // the same whatever layout is chosen.
            adapter.setOnItemClickListener(this);
        }
    }

    /**
     * Fits the photo into the screen width minus two 45 mm margins, and into half the screen
     * height minus the action bar. The aspect ratio is kept.
     */
    private void measurePhoto(Bitmap res) {
        int screenW = screenWidth - (int)MyUtil.mm2px(getResources(), 45) * 2;
        int screenH = screenHeight / 2 - getResources().getDimensionPixelSize(R.dimen.mm_actionbarSize);
        //设置宽的不变进行比较
        int paperW = (int)MyUtil.mm2px(getResources(), res.getWidth());
        int paperH = (int)MyUtil.mm2px(getResources(), res.getHeight());
        int showH = screenW * paperH / paperW;
        int showW = screenW;
        // Example: available 900×700 and paper 400×600. Scaling to the width gives 900×1350, which
        // is too tall, so the height sets the scale and the result is 466×700.
        if (showH > screenH) {
            //按宽度缩放后高度超出可用高度，改为按高度缩放
            showW = screenH * paperW / paperH;
            showH = screenH;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.photoView.getLayoutParams();
        params.width = showW;
        params.height = showH;
        binding.photoView.setLayoutParams(params);
    }

    /**
     * The enlarged copy always takes the full screen width, and its height follows from the ratio
     * with no cap. For example, a width of 1080 and paper 400×600 give a height of 1620.
     */
    private void measureBigPhoto(Bitmap resource) {
        int screenW = screenWidth;
        int paperW = (int)MyUtil.mm2px(getResources(), resource.getWidth());
        int paperH = (int)MyUtil.mm2px(getResources(), resource.getHeight());
        int showH = screenW * paperH / paperW;
        //设置宽的不变进行比较
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.bigPhoto.getLayoutParams();
        params.width = screenW;
        params.height = showH;
        binding.bigPhoto.setLayoutParams(params);
    }

    /**
     * 设置弹点，放大的弹点layout和正常的弹点layout，重点是根据靶纸类型处理
     */
    private void handleBulletLayout(ResultBulletLayout bulletLayout, int targetType, int identifyType,
                                    List<ATScoreSelectBean> scoreList, Bitmap resource) {
        // Types 122 and 124 have their own point-drawing methods on ResultBulletLayout. Every
        // other type uses setPoints, with the same paper size.
        if (targetType == 122) {
            bulletLayout.setTenPistolPoints(scoreList, tableWidth, tableHeight);
        } else if (targetType == 124) {
            bulletLayout.setTenRiflePoints(scoreList, tableWidth, tableHeight);
        } else  {
            bulletLayout.setPoints(scoreList, tableWidth, tableHeight);
        }
    }
    /**
     * Draws a single shot for the selection overlays, using the same per-type split and paper size
     * as handleBulletLayout so that the highlighted point sits over its normal point.
     */
    private void handleBulletOneLayout(ResultBulletLayout oneBulletLayout, int targetType, int identifyType,
                                       ATScoreSelectBean data, Bitmap resource) {
        if (targetType == 122) {
            oneBulletLayout.setTenPistolPointOne(data, tableWidth, tableHeight);
        } else if (targetType == 124) {
            oneBulletLayout.setTenRiflePointOne(data, tableWidth, tableHeight);
        } else  {
            oneBulletLayout.setPointOne(data, tableWidth, tableHeight);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (photoTarget != null) {
            Glide.with(getApplicationContext()).clear(photoTarget);
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);
        binding.bulletLayout.setOnClickListener(this);
        binding.bigLayout.setOnClickListener(this);
        binding.tips.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // actionbar_title is registered in initView but its branch does nothing.
        if (view.getId() == R.id.actionbar_back) {
            finish();
        } else if (view.getId() == R.id.actionbar_title) {

        } else if (view.getId() == R.id.actionbar_right) {    //点击右上的按钮，去弹提示
            binding.tips.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.bullet_layout) {

            // The overlay opens only after the photo has loaded. Before that, a tap on the points
            // layout is ignored.
            if (bitmap != null) {
                binding.bigLayout.setVisibility(View.VISIBLE);
            }

        } else if (view.getId() == R.id.big_layout) {
            // Tapping anywhere on the overlay hides it. INVISIBLE is used here too, matching
            // onBackPressed.
            binding.bigLayout.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.tips) {
            // The tips panel is shown by the right action-bar button and hidden again by tapping
            // it.
            binding.tips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Selection is single and toggling. The tapped row flips its flag and every other row is
        // cleared. Tapping the same row twice selects it and then deselects it.
        for (int i = 0; i < dataList.size(); i++) {
            ATScoreSelectBean bean = dataList.get(i);
            if (i == position) {
                bean.isSelect = !bean.isSelect;
            } else {
                bean.isSelect = false;
            }
        }
        // A selected shot is drawn on both single-point overlays. With no selection left, both
        // overlays are cleared.
        if (dataList.get(position).isSelect) {
            handleBulletOneLayout(binding.oneBulletLayout, targetType, identifyType, dataList.get(position), bitmap);
            handleBulletOneLayout(binding.oneBigBulletLayout, targetType, identifyType, dataList.get(position), bitmap);
        } else {
            binding.oneBulletLayout.clearPoint();
            binding.oneBigBulletLayout.clearPoint();
        }

        // Rebinds every row so that the old and new selection strokes both update. The adapter
        // passed in shares dataList, so it reads the flags set above.
        adapter.notifyDataSetChanged();
    }

    /**
     * Grid cell showing only the shot number and time. A selected cell gets a highlight stroke.
     */
    private class BulletDataAdapter extends BaseQuickAdapter<ATScoreSelectBean, BaseViewHolder> {

        public BulletDataAdapter(@Nullable List<ATScoreSelectBean> data) {
            super(R.layout.item_ar_target_result_bullet_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ATScoreSelectBean item) {
            RoundLinearLayout view = helper.getView(R.id.item_view);
            if (item.isSelect) {
                view.setStrokeColor(getResources().getColor(R.color.si_Background_6));
            } else
                view.setStrokeColor(getResources().getColor(R.color.si_TextColor5));
            // Numbers come from the adapter position plus one, so the first row reads as shot 1.
            helper.setText(R.id.num, "第" + (helper.getAbsoluteAdapterPosition() + 1) + "发");

            // Row 0 shows the corrected first-shot time. Each later row shows its offset from shot
            // 0 plus that time.
            if (helper.getAbsoluteAdapterPosition() == 0) {
                // Truncated to two decimals, then stripped, so 1.50 shows as "1.5s" and 2.00 shows
                // as "2s". toPlainString stops values such as 10 from printing in exponent form.
                BigDecimal timeBig = firstGunTimeBig.setScale(2, BigDecimal.ROUND_DOWN);
                helper.setText(R.id.time, timeBig.stripTrailingZeros().toPlainString() + "s");
            } else {
                MyUtil.DLog("QQWQEWQ", "" + (item.time - dataList.get(0).time));
                // Example: an offset of 2000 with three decimals gives 2.000. Adding a first-shot
                // time of 1.50 gives 3.50, shown as "3.5s".
                BigDecimal sinceFirstShotBig = MyUtil.divBigDecimal(item.time - dataList.get(0).time, 1000, 3, BigDecimal.ROUND_DOWN);
                BigDecimal timeBig = sinceFirstShotBig.add(firstGunTimeBig).setScale(2, BigDecimal.ROUND_DOWN);
                helper.setText(R.id.time, timeBig.stripTrailingZeros().toPlainString() + "s");
            }

        }
    }

    /**
     * List row with number, score, time and direction. Each branch sets all colours and the
     * stroke, because rows are recycled and must not keep the previous row's styling.
     */
    private class BulletDataAdapter1 extends BaseQuickAdapter<ATScoreSelectBean, BaseViewHolder> {

        public BulletDataAdapter1(@Nullable List<ATScoreSelectBean> data) {
            super(R.layout.item_ar_target_result_bullet_detail_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ATScoreSelectBean item) {
            RoundLinearLayout view = helper.getView(R.id.item_view);
            // Even positions have a transparent background with coloured text, and odd positions a
            // filled background with white text. The selected stroke colour is the same on both.
            if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
                view.setBgWithDownColor(getResources().getColor(R.color.transparent));
                helper.setTextColor(R.id.num, getResources().getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.score, getResources().getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.time, getResources().getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.direction, getResources().getColor(R.color.si_TextColor5));

                if (item.isSelect) {
                    view.setStrokeColor(getResources().getColor(R.color.si_Background_6));
                } else
                    view.setStrokeColor(getResources().getColor(R.color.transparent));
            } else {
                view.setBgWithDownColor(getResources().getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.num, getResources().getColor(R.color.white));
                helper.setTextColor(R.id.score, getResources().getColor(R.color.white));
                helper.setTextColor(R.id.time, getResources().getColor(R.color.white));
                helper.setTextColor(R.id.direction, getResources().getColor(R.color.white));

                if (item.isSelect) {
                    view.setStrokeColor(getResources().getColor(R.color.si_Background_6));
                } else
                    view.setStrokeColor(getResources().getColor(R.color.si_TextColor5));
            }
            helper.setText(R.id.num, "第" + (helper.getAbsoluteAdapterPosition() + 1) + "发");

            //显示环数
            if (item.score.compareTo(BigDecimal.ZERO) == 0) {
                helper.setText(R.id.score, "脱靶");
            } else {
                helper.setText(R.id.score, item.score.stripTrailingZeros().toPlainString() + "环");
            }
            if (helper.getAbsoluteAdapterPosition() == 0) {
                BigDecimal timeBig = firstGunTimeBig.setScale(2, BigDecimal.ROUND_DOWN);
                helper.setText(R.id.time, timeBig.stripTrailingZeros().toPlainString() + "s");
            } else {
                MyUtil.DLog("QQWQEWQ", "" + (item.time - dataList.get(0).time));
                BigDecimal sinceFirstShotBig = MyUtil.divBigDecimal(item.time - dataList.get(0).time, 1000, 3, BigDecimal.ROUND_DOWN);
                BigDecimal timeBig = sinceFirstShotBig.add(firstGunTimeBig).setScale(2, BigDecimal.ROUND_DOWN);
                helper.setText(R.id.time, timeBig.stripTrailingZeros().toPlainString() + "s");
            }

            //计算方向
            if (targetType == 101 || targetType == 102 || targetType == 103) {
                int direction = MyUtil.calculateScoreDirection(item.x, item.y, 250, 275);
                if (direction == 0) {
                    helper.setText(R.id.direction, "中心区域");
                } else {
                    helper.setText(R.id.direction, direction + "点方向");
                }
            } else if (targetType == 122 || targetType == 124) {
                int direction = MyUtil.calculateScoreDirection(item.x, item.y, 400, 400);
                if (direction == 0) {
                    helper.setText(R.id.direction, "中心区域");
                } else {
                    helper.setText(R.id.direction, direction + "点方向");
                }
            } else if (targetType == 131 || targetType == 132 || targetType == 133) {
                int direction = MyUtil.calculateScoreDirection(item.x, item.y, 193, 305);
                if (direction == 0) {
                    helper.setText(R.id.direction, "中心区域");
                } else {
                    helper.setText(R.id.direction, direction + "点方向");
                }
            } else if (targetType == 141) {
                int direction = MyUtil.calculateScoreDirection(item.x, item.y, 193, 306);
                if (direction == 0) {
                    helper.setText(R.id.direction, "中心区域");
                } else {
                    helper.setText(R.id.direction, direction + "点方向");
                }
            } else {
                // For any other type the centre is half the paper size set by
                // handleTableWidthHeight. Integer division gives, for example, 193 for a width of
                // 386.
                int direction = MyUtil.calculateScoreDirection(item.x, item.y, tableWidth / 2, tableHeight / 2);
                if (direction == 0) {
                    helper.setText(R.id.direction, "中心区域");
                } else {
                    helper.setText(R.id.direction, direction + "点方向");
                }
            }
        }
    }

    /**
     * List row with shot number, hit region or score, and time. The region text depends on
     * targetType and is found by comparing the score with constants from each type's parser class.
     */
    private class BulletDataAdapter2 extends BaseQuickAdapter<ATScoreSelectBean, BaseViewHolder> {

        public BulletDataAdapter2(@Nullable List<ATScoreSelectBean> data) {
            super(R.layout.item_ar_target_result_bullet_detail_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ATScoreSelectBean item) {
            RoundLinearLayout view = helper.getView(R.id.item_view);
            // The alternating background, text colour and selection stroke follow the same scheme
            // as BulletDataAdapter1, applied to the content1 to content3 views.
            if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
                view.setBgWithDownColor(getResources().getColor(R.color.transparent));
                helper.setTextColor(R.id.content1, getResources().getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.content2, getResources().getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.content3, getResources().getColor(R.color.si_TextColor5));
                if (item.isSelect) {
                    view.setStrokeColor(getResources().getColor(R.color.si_Background_6));
                } else
                    view.setStrokeColor(getResources().getColor(R.color.transparent));
            } else {
                view.setBgWithDownColor(getResources().getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.content1, getResources().getColor(R.color.white));
                helper.setTextColor(R.id.content2, getResources().getColor(R.color.white));
                helper.setTextColor(R.id.content3, getResources().getColor(R.color.white));

                if (item.isSelect) {
                    view.setStrokeColor(getResources().getColor(R.color.si_Background_6));
                } else
                    view.setStrokeColor(getResources().getColor(R.color.si_TextColor5));
            }
            helper.setText(R.id.content1, "第" + (helper.getAbsoluteAdapterPosition() + 1) + "发");
            // A null score leaves content2 as the row last set it. Only the number and time are
            // always written.
            if (item.score != null) {
                //按靶纸类型显示命中区域
                if (targetType == 101 || targetType == 102 || targetType == 103) {
                    if (item.score.compareTo(BigDecimal.ZERO) == 0) {
                        helper.setText(R.id.content2, "脱靶");
                    } else {
                        helper.setText(R.id.content2, item.score.stripTrailingZeros().toPlainString() + "环");
                    }
                } else if (targetType == 4 || targetType == 5) {
                    if (item.score.compareTo(BigDecimal.ZERO) == 0) {
                        helper.setText(R.id.content2, "脱靶");
                    } else {
                        helper.setText(R.id.content2, "上靶");
                    }
                } else if (targetType == 6) {
                    // Type 6 shows a coloured image instead of text. Every branch sets the
                    // visibility of both the image and the text, so a recycled row switches
                    // cleanly between them.
                    if (item.score.compareTo(ParseImgServiceRandom.RED) == 0) {
                        helper.setVisible(R.id.content_img2, true);
                        helper.setVisible(R.id.content2, false);
                        helper.setImageResource(R.id.content_img2, R.mipmap.ar_target_img_red);
                    } else if (item.score.compareTo(ParseImgServiceRandom.BLUE) == 0) {
                        helper.setVisible(R.id.content_img2, true);
                        helper.setVisible(R.id.content2, false);
                        helper.setImageResource(R.id.content_img2, R.mipmap.ar_target_img_blue);
                    } else if (item.score.compareTo(ParseImgServiceRandom.GREEN) == 0) {
                        helper.setVisible(R.id.content_img2, true);
                        helper.setVisible(R.id.content2, false);
                        helper.setImageResource(R.id.content_img2, R.mipmap.ar_target_img_green);
                    } else if (item.score.compareTo(ParseImgServiceRandom.PURPLE) == 0) {
                        helper.setVisible(R.id.content_img2, true);
                        helper.setVisible(R.id.content2, false);
                        helper.setImageResource(R.id.content_img2, R.mipmap.ar_target_img_purple);
                    } else if (item.score.compareTo(ParseImgServiceRandom.YELLOW) == 0) {
                        helper.setVisible(R.id.content_img2, true);
                        helper.setVisible(R.id.content2, false);
                        helper.setImageResource(R.id.content_img2, R.mipmap.ar_target_img_yellow);
                    } else {
                        helper.setVisible(R.id.content_img2, false);
                        helper.setVisible(R.id.content2, true);
                        helper.setText(R.id.content2, "无效区域");
                    }
                } else if (targetType == 7) {
                    // Scores are compared with compareTo, not equals, so constants with a
                    // different scale still match (for example 1.0 and 1). A score that matches
                    // none of the constants is shown as a miss.
                    if (item.score.compareTo(ParseImgServiceKnnHostage.GANGSTER_BODY) == 0) {
                        helper.setText(R.id.content2, "失控位置");
                    } else if (item.score.compareTo(ParseImgServiceKnnHostage.HOSTAGE) == 0) {
                        helper.setText(R.id.content2, "误杀人质");
                    } else if (item.score.compareTo(ParseImgServiceKnnHostage.ARREST) == 0) {
                        helper.setText(R.id.content2, "持械手");
                    } else if (item.score.compareTo(ParseImgServiceKnnHostage.KILL) == 0) {
                        helper.setText(R.id.content2, "头部");
                    } else
                        helper.setText(R.id.content2, "脱靶");
                } else if (targetType == 8) {
                    if (item.score.compareTo(ParseImgServiceKnnMozambique.HEADER_CENTER) == 0) {
                        helper.setText(R.id.content2, "头部A");
                    } else if (item.score.compareTo(ParseImgServiceKnnMozambique.HEADER_EDGE) == 0) {
                        helper.setText(R.id.content2, "头部B");
                    } else if (item.score.compareTo(ParseImgServiceKnnMozambique.TORSO_CENTER) == 0) {
                        helper.setText(R.id.content2, "躯干A");
                    } else if (item.score.compareTo(ParseImgServiceKnnMozambique.TORSO_EDGE) == 0) {
                        helper.setText(R.id.content2, "躯干B");
                    } else if (item.score.compareTo(ParseImgServiceKnnMozambique.TORSO_OUTSIDE) == 0) {
                        helper.setText(R.id.content2, "躯干C");
                    } else
                        helper.setText(R.id.content2, "脱靶");
                } else if (targetType == 9) {
                    if (item.score.compareTo(ParseImgServiceKnnThreeGangster.INVALID) == 0) {
                        helper.setText(R.id.content2, "脱靶");
                    } else if (item.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_TYRE) == 0) {
                        helper.setText(R.id.content2, "轮胎");
                    } else if (item.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_PLATE) == 0) {
                        helper.setText(R.id.content2, "车身");
                    } else if (item.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_GLASS) == 0) {
                        helper.setText(R.id.content2, "玻璃");
                    } else if (item.score.compareTo(ParseImgServiceKnnThreeGangster.RIGHT_GANGSTER_GLASS) == 0) {
                        helper.setText(R.id.content2, "穿透玻璃命中右侧匪徒");
                    } else if (item.score.compareTo(ParseImgServiceKnnThreeGangster.RIGHT_GANGSTER) == 0) {
                        helper.setText(R.id.content2, "右侧匪徒");
                    } else if (item.score.compareTo(ParseImgServiceKnnThreeGangster.HOSTAGE_GLASS) == 0) {
                        helper.setText(R.id.content2, "穿透玻璃命中人质");
                    } else if (item.score.compareTo(ParseImgServiceKnnThreeGangster.HOSTAGE) == 0) {
                        helper.setText(R.id.content2, "人质");
                    } else if (item.score.compareTo(ParseImgServiceKnnThreeGangster.MIDDLE_GANGSTER) == 0) {
                        helper.setText(R.id.content2, "中间匪徒");
                    } else if (item.score.compareTo(ParseImgServiceKnnThreeGangster.LEFT_GANGSTER) == 0) {
                        helper.setText(R.id.content2, "左侧匪徒");
                    } else
                        helper.setText(R.id.content2, "脱靶");
                } else if (targetType == 10) {
                    // For type 10 a miss is checked first. Otherwise targetNum picks which of four
                    // sub-targets was hit, and SHOT_INVALID marks the invalid area of that
                    // sub-target. A targetNum outside 1 to 4 is shown as a miss.
                    if (item.score.compareTo(ParseImgServiceKnnJy.SHOT_OUT) == 0) {
                        helper.setText(R.id.content2, "脱靶");
                    } else {
                        if (item.targetNum == 1) {
                            if (item.score.compareTo(ParseImgServiceKnnJy.SHOT_INVALID) == 0) {
                                helper.setText(R.id.content2, "背面爬墙靶无效区域");
                            } else {
                                helper.setText(R.id.content2, "背面爬墙靶");
                            }
                        } else if (item.targetNum == 2) {
                            if (item.score.compareTo(ParseImgServiceKnnJy.SHOT_INVALID) == 0) {
                                helper.setText(R.id.content2, "侧面爬墙靶无效区域");
                            } else {
                                helper.setText(R.id.content2, "侧面爬墙靶");
                            }
                        } else if (item.targetNum == 3) {
                            if (item.score.compareTo(ParseImgServiceKnnJy.SHOT_INVALID) == 0) {
                                helper.setText(R.id.content2, "侧面跑步靶无效区域");
                            } else {
                                helper.setText(R.id.content2, "侧面跑步靶");
                            }
                        } else if (item.targetNum == 4) {
                            if (item.score.compareTo(ParseImgServiceKnnJy.SHOT_INVALID) == 0) {
                                helper.setText(R.id.content2, "翻墙靶无效区域");
                            } else {
                                helper.setText(R.id.content2, "翻墙靶");
                            }
                        } else
                            helper.setText(R.id.content2, "脱靶");
                    }

                } else if (targetType == 11) {
                    // For type 11, three region constants map to each of the labels A, C and D.
                    if (item.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_1) == 0
                            || item.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_2) == 0
                            || item.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_3) == 0) {
                        helper.setText(R.id.content2, "A区");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_1) == 0
                            || item.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_2) == 0
                            || item.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_3) == 0) {
                        helper.setText(R.id.content2, "C区");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_1) == 0
                            || item.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_2) == 0
                            || item.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_3) == 0) {
                        helper.setText(R.id.content2, "D区");
                    } else
                        helper.setText(R.id.content2, "脱靶");
                } else if (targetType == 12) {
                    // For type 12, two constants map to each of A, C and D, and hostage and wall
                    // have their own labels.
                    if (item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_A_1) == 0
                            || item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_A_2) == 0) {
                        helper.setText(R.id.content2, "A区");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_C_1) == 0
                            || item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_C_2) == 0) {
                        helper.setText(R.id.content2, "C区");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_D_1) == 0
                            || item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_D_2) == 0) {
                        helper.setText(R.id.content2, "D区");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_HOSTAGE) == 0) {
                        helper.setText(R.id.content2, "人质");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_WALL) == 0) {
                        helper.setText(R.id.content2, "墙壁");
                    } else
                        helper.setText(R.id.content2, "脱靶");
                } else if (targetType == 13) {
                    // For type 13, the table value is checked first. Any score strictly between
                    // zero and BOTTLE_TABLE counts as a bottle. Zero, negative values and values
                    // above the table value are shown as a miss.
                    if (item.score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) == 0) {
                        helper.setText(R.id.content2, "桌子");
                    } else if (item.score.compareTo(BigDecimal.ZERO) > 0 && item.score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) < 0) {
                        helper.setText(R.id.content2, "瓶子");
                    } else
                        helper.setText(R.id.content2, "脱靶");
                } else if (targetType == 14) {
                    // For type 14, the two named regions share one label and INVALID is a miss.
                    // Any other score is shown as rings, in the same format as the ring scores
                    // above.
                    if (item.score.compareTo(ParseImgServiceKnnJieChi.REGION_BOOM) == 0) {
                        helper.setText(R.id.content2, "人质");
                    } else if (item.score.compareTo(ParseImgServiceKnnJieChi.REGION_HOSTAGE) == 0) {
                        helper.setText(R.id.content2, "人质");
                    } else if (item.score.compareTo(ParseImgServiceKnnJieChi.INVALID) == 0) {
                        helper.setText(R.id.content2, "脱靶");
                    } else {
                        helper.setText(R.id.content2, item.score.stripTrailingZeros().toPlainString() + "环");
                    }
                } else if (targetType == 15) {
                    // For type 15, fixed region constants map to labels. Anything unmatched,
                    // including a body miss, falls through to the miss label.
                    if (item.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_A) == 0) {
                        helper.setText(R.id.content2, "A区");
                    } else if (item.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_B) == 0) {
                        helper.setText(R.id.content2, "B区");
                    } else if (item.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_C) == 0) {
                        helper.setText(R.id.content2, "C区");
                    } else if (item.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_BODY) == 0) {
                        helper.setText(R.id.content2, "身体");
                    } else {
                        helper.setText(R.id.content2, "脱靶");
                    }
                }
            }

            // The time column uses the same rule as the other adapters: row 0 shows the corrected
            // first-shot time, and later rows show their offset from shot 0 plus that time,
            // truncated to two decimals.
            if (helper.getAbsoluteAdapterPosition() == 0) {
                BigDecimal timeBig = firstGunTimeBig.setScale(2, BigDecimal.ROUND_DOWN);
                helper.setText(R.id.content3, timeBig.stripTrailingZeros().toPlainString() + "s");
            } else {
                MyUtil.DLog("QQWQEWQ", "" + (item.time - dataList.get(0).time));
                BigDecimal sinceFirstShotBig = MyUtil.divBigDecimal(item.time - dataList.get(0).time, 1000, 3, BigDecimal.ROUND_DOWN);
                BigDecimal timeBig = sinceFirstShotBig.add(firstGunTimeBig).setScale(2, BigDecimal.ROUND_DOWN);
                helper.setText(R.id.content3, timeBig.stripTrailingZeros().toPlainString() + "s");
            }
        }
    }
}
