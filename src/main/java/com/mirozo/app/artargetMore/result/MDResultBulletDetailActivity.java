/*
 * Shows the per-shot breakdown of one device's result. It finds that device's record in the shared
 * MDResultPresenter singleton, using the id from the intent, and copies its scores into selectable
 * rows. It then loads the target-paper image with Glide, sizes a normal view and a full-screen
 * view to it, and after a short delay draws every hit on both bullet layouts and fills the list
 * adapter that the paper type picks. Tapping a row toggles a single selection, drawn on both
 * one-point layouts. deviceBean must be resolved before initRecyclerView and initData run, and the
 * adapter must exist before the delayed Glide callback uses it.
 */
package com.mirozo.app.artargetMore.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.type10.ParseImgServiceKnnJy;
import com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus;
import com.mirozo.app.artarget.newTarget.type13.ParseImgServiceKnnBottle;
import com.mirozo.app.artarget.newTarget.type14.ParseImgServiceKnnJieChi;
import com.mirozo.app.artarget.newTarget.type15.ParseImgServiceKnnZhanWoNu;
import com.mirozo.app.artarget.newTarget.type7.ParseImgServiceKnnHostage;
import com.mirozo.app.artarget.newTarget.type8.ParseImgServiceKnnMozambique;
import com.mirozo.app.artarget.newTarget.type9.ParseImgServiceKnnThreeGangster;
import com.mirozo.app.artargetMore.bean.MDGameDeviceBean;
import com.mirozo.app.artargetMore.bean.MDScoreBean;
import com.mirozo.app.artargetMore.bean.MDScoreSelectBean;
import com.mirozo.app.artargetMore.device.ParseImgServiceKnnDevice;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityMdResultBulletDetailBinding;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance handles both row taps, through onItemClick, and view taps, through onClick;
 * initView and initRecyclerView register it as the listener for both.
 */
public class MDResultBulletDetailActivity extends MMBaseImmersiveActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Inflated in onCreate just before setContentView; every view access below goes through it, so
     * nothing may touch it earlier.
     */
    private ActivityMdResultBulletDetailBinding binding;
    /**
     * Shared singleton that holds the game result; this screen only reads the device list from it.
     */
    private MDResultPresenter presenter;
    private BulletDataAdapter adapter;
    /**
     * Created in initRecyclerView only when the paper type is not one of the five values tested
     * there, and null otherwise; every later use sits behind the same paper-type test.
     */
    private BulletDataAdapter2 adapter2;
    /**
     * Created in initRecyclerView only for the five paper-type values tested there, and null
     * otherwise.
     */
    private BulletDataAdapter1 adapter1;

    private MMLoadingViewUtil loadingViewUtil;

    /**
     * Read from the "md_device_id" extra that startActivity writes.
     */
    private String deviceId;
    /**
     * The presenter record whose deviceId matches; it stays null when the presenter has no game
     * data or no device matches.
     */
    private MDGameDeviceBean deviceBean;
    /**
     * The single list instance shared by the adapter and both bullet layouts. initData refills it
     * in place, and each row's isSelect flag lives in its items.
     */
    private List<MDScoreSelectBean> dataList = new ArrayList<>();
    /**
     * Set only when an image load succeeds; onClick treats a non-null value as the sign that the
     * enlarged view can open.
     */
    private Bitmap bitmap;

    /**
     * The extra key written here must match the one onCreate reads, or deviceId arrives null.
     */
    public static void startActivity(Context context, String deviceId) {
        Intent intent = new Intent(context, MDResultBulletDetailActivity.class);
        intent.putExtra("md_device_id", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = MDResultPresenter.getInstance();

        deviceId = getIntent().getStringExtra("md_device_id");

        // Linear search where the first match wins. TextUtils.equals counts two nulls as equal, so
        // a null deviceId matches the first device whose id is also null.
        if (presenter.getMDGameBean() != null && presenter.getMDGameBean().list != null) {
            List<MDGameDeviceBean> list = presenter.getMDGameBean().list;
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).deviceId, deviceId)) {
                    deviceBean = list.get(i);
                    break;
                }
            }
        }

        setStatusBarDarkTheme(true);
        binding = ActivityMdResultBulletDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initRecyclerView reads deviceBean.paperType to choose an adapter, and
        // initData then fills dataList and starts the image load whose callback fills that
        // adapter.
        initView();

        // 初始化RecyclerView
        initRecyclerView();

        // 初始化数据
        initData();
    }

    /**
     * Back first closes the enlarged overlay; only a second back, with the overlay hidden, leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.bigLayout.getVisibility() == View.VISIBLE) {
            binding.bigLayout.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Copies each score into an MDScoreSelectBean, a subtype of MDScoreBean. Selection state
        // is then kept on the copies, and the presenter's own beans are not changed. With a null
        // deviceBean nothing is loaded and the list stays empty.
        if (deviceBean != null) {
            if (deviceBean.scoreList != null) {
                // Clearing first keeps a repeated call from duplicating rows.
                dataList.clear();
                for (int i = 0; i < deviceBean.scoreList.size(); i++) {
                    MDScoreSelectBean data = new MDScoreSelectBean();
                    data.type = deviceBean.scoreList.get(i).type;
                    data.score = deviceBean.scoreList.get(i).score;
                    data.x = deviceBean.scoreList.get(i).x;
                    data.y = deviceBean.scoreList.get(i).y;
                    data.tableX = deviceBean.scoreList.get(i).tableX;
                    data.tableY = deviceBean.scoreList.get(i).tableY;
                    data.time = deviceBean.scoreList.get(i).time;
                    dataList.add(data);
                }
            }

            // Which glideLoad overload runs depends on the type getTargetPaperImgRes returns for
            // the paper type.
            glideLoad(ParseImgServiceKnnDevice.getTargetPaperImgRes(deviceBean.paperType));
        }
    }

    /**
     * Loads an image from a media path and shows it in both photo views. If loading fails, it
     * sizes them from the first shot's table size instead. Disk caching is off, so every open
     * loads again. The request is bound to the application context rather than to this activity's
     * lifecycle.
     */
    private void glideLoad(String url) {
        RequestOptions requestOptions = new RequestOptions().dontAnimate().placeholder(R.mipmap.load_default_s).error(R.mipmap.load_empty_s).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getApplicationContext()).asBitmap().load(ImageVideoUtils.getMediaPath(url)).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is stored before anything else, so onClick can open the enlarged view
                // from this point on.
                if (resource != null) {
                    bitmap = resource;

                    // Both views are resized before the bitmap is set on them, so each shows the
                    // image at its final size.
                    measurePhoto(bitmap);
                    measureBigPhoto(bitmap);

                    binding.photoView.setImageBitmap(bitmap);
                    binding.bigPhoto.setImageBitmap(bitmap);

                    // Points are placed 200 ms later, after the size changes made just above have
                    // been laid out, so setPoints works against the new view sizes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.bulletLayout.setPoints(dataList, deviceBean.paperType);
                            binding.bigBulletLayout.setPoints(dataList, deviceBean.paperType);

                            // This paper-type test must stay identical to the one in
                            // initRecyclerView, because only the adapter it picks there is
                            // non-null.
                            if (deviceBean.paperType == 1239 ||
                                    deviceBean.paperType == 1234 ||
                                    deviceBean.paperType == 1238 ||
                                    deviceBean.paperType == 12329 ||
                                    deviceBean.paperType == 12410) {
                                adapter1.setNewData(dataList);
                            } else {
                                adapter2.setNewData(dataList);
                            }
                        }
                    }, 200);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                // Without an image, the views are sized from the first shot's tableX and tableY.
                // The test needs at least one shot, so with no shots nothing is sized,
                // drawn or listed.
                if (dataList != null && dataList.size() > 0) {
                    MDScoreBean data = dataList.get(0);
                    measureTable(data.tableX, data.tableY);
                    measureBigTable(data.tableX, data.tableY);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.bulletLayout.setPoints(dataList, deviceBean.paperType);
                            binding.bigBulletLayout.setPoints(dataList, deviceBean.paperType);

                            if (deviceBean.paperType == 1239 ||
                                    deviceBean.paperType == 1234 ||
                                    deviceBean.paperType == 1238 ||
                                    deviceBean.paperType == 12329 ||
                                    deviceBean.paperType == 12410) {
                                adapter1.setNewData(dataList);
                            } else {
                                adapter2.setNewData(dataList);
                            }
                        }
                    }, 200);
                }

            }
        });
    }

    /**
     * Same flow as the String overload, but it loads a drawable resource id directly instead of a
     * resolved media path.
     */
    private void glideLoad(@DrawableRes int res) {
        RequestOptions requestOptions = new RequestOptions().dontAnimate().placeholder(R.mipmap.load_default_s).error(R.mipmap.load_empty_s).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getApplicationContext()).asBitmap().load(res).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    bitmap = resource;

                    measurePhoto(bitmap);
                    measureBigPhoto(bitmap);

                    binding.photoView.setImageBitmap(bitmap);
                    binding.bigPhoto.setImageBitmap(bitmap);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.bulletLayout.setPoints(dataList, deviceBean.paperType);
                            binding.bigBulletLayout.setPoints(dataList, deviceBean.paperType);

                            if (deviceBean.paperType == 1239 ||
                                    deviceBean.paperType == 1234 ||
                                    deviceBean.paperType == 1238 ||
                                    deviceBean.paperType == 12329 ||
                                    deviceBean.paperType == 12410) {
                                adapter1.setNewData(dataList);
                            } else {
                                adapter2.setNewData(dataList);
                            }
                        }
                    }, 200);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                if (dataList != null && dataList.size() > 0) {
                    MDScoreBean data = dataList.get(0);
                    measureTable(data.tableX, data.tableY);
                    measureBigTable(data.tableX, data.tableY);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.bulletLayout.setPoints(dataList, deviceBean.paperType);
                            binding.bigBulletLayout.setPoints(dataList, deviceBean.paperType);

                            if (deviceBean.paperType == 1239 ||
                                    deviceBean.paperType == 1234 ||
                                    deviceBean.paperType == 1238 ||
                                    deviceBean.paperType == 12329 ||
                                    deviceBean.paperType == 12410) {
                                adapter1.setNewData(dataList);
                            } else {
                                adapter2.setNewData(dataList);
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Fits the image inside a box that is screenWidth minus twice mm2px(45) wide and mm2px(860)
     * tall, keeping its aspect ratio. Both image sides pass through the same mm2px conversion
     * before the ratio is taken. It first fills the box width and falls back to the box height if
     * the result is too tall. A converted width of zero throws ArithmeticException.
     */
    private void measurePhoto(Bitmap bitmap) {
        int mHeight = (int) MyUtil.mm2px(getResources(), 860);
        int mWidth = screenWidth - (int) MyUtil.mm2px(getResources(), 45) * 2;
        int target_w = (int) MyUtil.mm2px(getResources(), bitmap.getWidth());
        int target_h = (int) MyUtil.mm2px(getResources(), bitmap.getHeight());

        // 初始的实际显示图片宽高大小
        int s_w = mWidth;
        // Integer division truncates. For example, with a box 1000 wide and 860 tall and a
        // converted image 800 by 1000, this gives 1000*1000/800 = 1250.
        int s_h = target_h * mWidth / target_w;

        // In that example 1250 > 860, so the height is capped: the width becomes 800*860/1000 =
        // 688 and the height 860.
        if (s_h > mHeight) {
            s_w = target_w * mHeight / target_h;
            s_h = mHeight;
        }

        ViewGroup.MarginLayoutParams photoViewParams = (ViewGroup.MarginLayoutParams) binding.photoView.getLayoutParams();
        photoViewParams.width = s_w;
        photoViewParams.height = s_h;
        binding.photoView.setLayoutParams(photoViewParams);
    }

    /**
     * The enlarged view always takes the full screenWidth and scales the height to match, with no
     * height cap, so it can be taller than the screen. For example, a width of 1080 and a
     * converted image 800 by 1000 give 1000*1080/800 = 1350.
     */
    private void measureBigPhoto(Bitmap bitmap) {
        // 初始的实际显示图片宽高大小
        int s_w = screenWidth;
        int target_w = (int) MyUtil.mm2px(getResources(), bitmap.getWidth());
        int target_h = (int) MyUtil.mm2px(getResources(), bitmap.getHeight());
        int s_h = target_h * screenWidth / target_w;

        ViewGroup.MarginLayoutParams photoViewParams = (ViewGroup.MarginLayoutParams) binding.bigPhoto.getLayoutParams();
        photoViewParams.width = s_w;
        photoViewParams.height = s_h;
        binding.bigPhoto.setLayoutParams(photoViewParams);
    }

    /**
     * Same fit-to-box rule as measurePhoto, but the aspect ratio comes from a shot's table width
     * and height rather than from a bitmap. It is used when the image fails to load.
     */
    private void measureTable(int t_width, int t_height) {
        int mHeight = (int) MyUtil.mm2px(getResources(), 860);
        int mWidth = screenWidth - (int) MyUtil.mm2px(getResources(), 45) * 2;
        int target_w = (int) MyUtil.mm2px(getResources(), t_width);
        int target_h = (int) MyUtil.mm2px(getResources(), t_height);

        // 初始的实际显示图片宽高大小
        int s_w = mWidth;
        int s_h = target_h * mWidth / target_w;

        if (s_h > mHeight) {
            s_w = target_w * mHeight / target_h;
            s_h = mHeight;
        }

        ViewGroup.MarginLayoutParams photoViewParams = (ViewGroup.MarginLayoutParams) binding.photoView.getLayoutParams();
        photoViewParams.width = s_w;
        photoViewParams.height = s_h;
        binding.photoView.setLayoutParams(photoViewParams);
    }

    /**
     * Full-width sizing for the enlarged view, like measureBigPhoto, taken from the table size. A
     * zero t_width throws ArithmeticException.
     */
    private void measureBigTable(int t_width, int t_height) {
        // 初始的实际显示图片宽高大小
        int s_w = screenWidth;
        int target_w = (int) MyUtil.mm2px(getResources(), t_width);
        int target_h = (int) MyUtil.mm2px(getResources(), t_height);
        int s_h = target_h * screenWidth / target_w;

        ViewGroup.MarginLayoutParams photoViewParams = (ViewGroup.MarginLayoutParams) binding.bigPhoto.getLayoutParams();
        photoViewParams.width = s_w;
        photoViewParams.height = s_h;
        binding.bigPhoto.setLayoutParams(photoViewParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the immersive bar on the action bar, then routes every tappable view to onClick.
     */
    private void initView() {
        setImmersiveBar(binding.actionbarLayout);

        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);
        binding.bulletLayout.setOnClickListener(this);
        binding.bigLayout.setOnClickListener(this);
        binding.tips.setOnClickListener(this);
    }

    /**
     * Reads deviceBean.paperType, and falls back to the second adapter when onCreate found no device. It
     * shows the column header that matches the chosen adapter. The adapter starts on dataList
     * while that list is still empty, because initData runs afterwards.
     */
    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        if (deviceBean != null && (deviceBean.paperType == 1239 ||
                deviceBean.paperType == 1234 ||
                deviceBean.paperType == 1238 ||
                deviceBean.paperType == 12329 ||
                deviceBean.paperType == 12410)) {

            binding.titleLayout1.setVisibility(View.VISIBLE);
            binding.titleLayout2.setVisibility(View.GONE);

            adapter1 = new BulletDataAdapter1(dataList);
            binding.recyclerView.setAdapter(adapter1);
            adapter1.setOnItemClickListener(this);
        } else {
            binding.titleLayout2.setVisibility(View.VISIBLE);
            binding.titleLayout1.setVisibility(View.GONE);

            adapter2 = new BulletDataAdapter2(dataList);
            binding.recyclerView.setAdapter(adapter2);
            adapter2.setOnItemClickListener(this);
        }
    }

    /**
     * Views are told apart by id. The enlarged overlay is hidden with INVISIBLE, which keeps its
     * layout space, while tips uses GONE.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_back) {
            finish();
        } else if (v.getId() == R.id.actionbar_title) {
        } else if (v.getId() == R.id.actionbar_right) {
            binding.tips.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.bullet_layout) {
            // Only a successful image load sets bitmap, so after a failed load tapping the bullet
            // layout does nothing.
            if (bitmap != null) {
                binding.bigLayout.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.big_layout) {
            binding.bigLayout.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.tips) {
            binding.tips.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps at most one row selected, and tapping the selected row clears it. For example, with
     * row 1 selected, tapping row 2 clears row 1 and selects row 2; tapping row 2 again leaves no
     * row selected and clears both one-point layouts.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < dataList.size(); i++) {
            MDScoreSelectBean data = dataList.get(i);

            if (i == position) {
                data.isSelect = !data.isSelect;
            } else {
                data.isSelect = false;
            }
        }

        // The state read here was just toggled above, so it decides whether to draw the single hit
        // or clear it.
        if (dataList.get(position).isSelect) {
            binding.oneBulletLayout.setPointOne(dataList.get(position), deviceBean.paperType);
            binding.oneBigBulletLayout.setPointOne(dataList.get(position), deviceBean.paperType);
        } else {
            binding.oneBulletLayout.clearPoint();
            binding.oneBigBulletLayout.clearPoint();
        }

        // Rebinds every row, not just the tapped one, so the stroke on the row that was selected
        // before is reset as well.
        adapter.notifyDataSetChanged();
    }

    /**
     * Minimal row: a highlighted stroke when selected, the shot number and the time.
     */
    private class BulletDataAdapter extends BaseQuickAdapter<MDScoreSelectBean, BaseViewHolder> {

        public BulletDataAdapter(List<MDScoreSelectBean> data) {
            super(R.layout.item_ar_target_result_bullet_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MDScoreSelectBean item) {
            RoundLinearLayout layout = helper.getView(R.id.item_view);

            if (item.isSelect) {
                layout.setStrokeColor(resource.getColor(R.color.si_Background_6));
            } else {
                layout.setStrokeColor(resource.getColor(R.color.si_TextColor5));
            }

            // The position is zero-based, so the first row reads "第1发".
            helper.setText(R.id.num, "第" + (helper.getAbsoluteAdapterPosition() + 1) + "发");
            // item.time is passed to divBigDecimal with 1000.0, scale 2 and ROUND_DOWN, and "s" is
            // appended for display.
            String time = MyUtil.divBigDecimal(item.time, 1000.0, 2, BigDecimal.ROUND_DOWN).toPlainString() + "s";
            helper.setText(R.id.time, time);
        }
    }

    /**
     * Row for paper types that report a hit region rather than a ring score. Rows alternate
     * background and text colours by position. content2 shows a region label chosen from the paper
     * type and the score.
     */
    private class BulletDataAdapter2 extends BaseQuickAdapter<MDScoreSelectBean, BaseViewHolder> {

        public BulletDataAdapter2(List<MDScoreSelectBean> data) {
            super(R.layout.item_ar_target_result_bullet_detail_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MDScoreSelectBean item) {
            RoundLinearLayout layout = helper.getView(R.id.item_view);

            // Even rows get a transparent background and dark text, odd rows a filled background
            // and white text. The stroke of an unselected row matches its own background, so only
            // a selected row shows an outline.
            if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
                layout.setBgWithDownColor(resource.getColor(R.color.transparent));
                helper.setTextColor(R.id.content1, resource.getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.content2, resource.getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.content3, resource.getColor(R.color.si_TextColor5));

                if (item.isSelect) {
                    layout.setStrokeColor(resource.getColor(R.color.si_Background_6));
                } else {
                    layout.setStrokeColor(resource.getColor(R.color.transparent));
                }
            } else {
                layout.setBgWithDownColor(resource.getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.content1, resource.getColor(R.color.white));
                helper.setTextColor(R.id.content2, resource.getColor(R.color.white));
                helper.setTextColor(R.id.content3, resource.getColor(R.color.white));

                if (item.isSelect) {
                    layout.setStrokeColor(resource.getColor(R.color.si_Background_6));
                } else {
                    layout.setStrokeColor(resource.getColor(R.color.si_TextColor5));
                }
            }

            helper.setText(R.id.content1, "第" + (helper.getAbsoluteAdapterPosition() + 1) + "发");

            int paperType = deviceBean.paperType;

            MyUtil.DLog("BulletDataAdapter2", paperType + "");
            // 按靶纸类型显示命中区域
            if (item.score != null) {
                // For this group any positive score counts as a hit ("上靶"), and zero or a negative
                // score as a miss.
                if (paperType == 12311 ||
                        paperType == 12312 ||
                        paperType == 12313 ||
                        paperType == 12314 ||
                        paperType == 12320 ||
                        paperType == 12328) {
                    if (item.score.compareTo(BigDecimal.valueOf(0)) > 0) {
                        helper.setText(R.id.content2, "上靶");
                    } else {
                        helper.setText(R.id.content2, "脱靶");
                    }
                } else if (paperType == 1235) {
                    if (item.score.compareTo(ParseImgServiceKnnHostage.GANGSTER_BODY) == 0) {
                        helper.setText(R.id.content2, "失控位置");
                    } else if (item.score.compareTo(ParseImgServiceKnnHostage.HOSTAGE) == 0) {
                        helper.setText(R.id.content2, "误杀人质");
                    } else if (item.score.compareTo(ParseImgServiceKnnHostage.ARREST) == 0) {
                        helper.setText(R.id.content2, "持械手");
                    } else if (item.score.compareTo(ParseImgServiceKnnHostage.KILL) == 0) {
                        helper.setText(R.id.content2, "头部");
                    } else {
                        helper.setText(R.id.content2, "脱靶");
                    }
                } else if (paperType == 1236) {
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
                    } else {
                        helper.setText(R.id.content2, "脱靶");
                    }
                } else if (paperType == 1237) {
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
                    } else {
                        helper.setText(R.id.content2, "脱靶");
                    }
                } else if (paperType == 2345 ||
                        paperType == 6789 ||
                        paperType == 10111213 ||
                        paperType == 14151617) {
                    if (item.score.compareTo(ParseImgServiceKnnJy.SHOT_INVALID) == 0) {
                        helper.setText(R.id.content2, "无效区域");
                    } else if (item.score.compareTo(ParseImgServiceKnnJy.SHOT_IN) == 0) {
                        helper.setText(R.id.content2, "上靶");
                    } else {
                        helper.setText(R.id.content2, "脱靶");
                    }
                } else if (paperType == 12317 ||
                        paperType == 12318 ||
                        paperType == 12319) {
                    if (item.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_1) == 0 ||
                            item.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_2) == 0 ||
                            item.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_3) == 0) {
                        helper.setText(R.id.content2, "A区");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_1) == 0 ||
                            item.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_2) == 0 ||
                            item.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_3) == 0) {
                        helper.setText(R.id.content2, "C区");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_1) == 0 ||
                            item.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_2) == 0 ||
                            item.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_3) == 0) {
                        helper.setText(R.id.content2, "D区");
                    } else {
                        helper.setText(R.id.content2, "脱靶");
                    }
                } else if (paperType == 12322 ||
                        paperType == 12323 ||
                        paperType == 12324 ||
                        paperType == 12325 ||
                        paperType == 12326) {
                    if (item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_A_1) == 0 ||
                            item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_A_2) == 0) {
                        helper.setText(R.id.content2, "A区");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_C_1) == 0 ||
                            item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_C_2) == 0) {
                        helper.setText(R.id.content2, "C区");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_D_1) == 0 ||
                            item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_D_2) == 0) {
                        helper.setText(R.id.content2, "D区");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_HOSTAGE) == 0) {
                        helper.setText(R.id.content2, "人质");
                    } else if (item.score.compareTo(ParseImgServiceKnnRhombus.RESIST_WALL) == 0) {
                        helper.setText(R.id.content2, "墙壁");
                    } else {
                        helper.setText(R.id.content2, "脱靶");
                    }
                } else if (paperType == 12339) {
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
                } else if (paperType == 12330 ||
                        paperType == 12331 ||
                        paperType == 12332 ||
                        paperType == 12333 ||
                        paperType == 12334) {
                    if (item.score.compareTo(ParseImgServiceKnnJieChi.REGION_BOOM) == 0) {
                        helper.setText(R.id.content2, "人质");
                    } else if (item.score.compareTo(ParseImgServiceKnnJieChi.REGION_HOSTAGE) == 0) {
                        helper.setText(R.id.content2, "人质");
                    } else if (item.score.compareTo(ParseImgServiceKnnZhanWoNu.INVALID) == 0) {
                        helper.setText(R.id.content2, "脱靶");
                    } else {
                        helper.setText(R.id.content2, item.score.stripTrailingZeros().toPlainString() + "环");
                    }
                } else if (paperType == 12327) {
                    if (item.score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) == 0) {
                        helper.setText(R.id.content2, "桌子");
                    } else if (item.score.compareTo(BigDecimal.ZERO) > 0 && item.score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) < 0) {
                        helper.setText(R.id.content2, "瓶子");
                    } else {
                        helper.setText(R.id.content2, "脱靶");
                    }
                } else {
                    if (item.score.compareTo(BigDecimal.valueOf(0)) > 0) {
                        helper.setText(R.id.content2, "上靶");
                    } else {
                        helper.setText(R.id.content2, "脱靶");
                    }
                }
            }

            String time = MyUtil.divBigDecimal(item.time, 1000.0, 2, BigDecimal.ROUND_DOWN).toPlainString() + "s";
            helper.setText(R.id.content3, time);
        }
    }

    /**
     * Row for the five ring-scored paper types. It shows the shot number, the ring score, the time
     * and a direction that MyUtil.calculateScoreDirection derives from the hit's x and y. It uses
     * the same alternating colours as BulletDataAdapter2.
     */
    private class BulletDataAdapter1 extends BaseQuickAdapter<MDScoreSelectBean, BaseViewHolder> {

        public BulletDataAdapter1(List<MDScoreSelectBean> data) {
            super(R.layout.item_ar_target_result_bullet_detail_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MDScoreSelectBean item) {
            RoundLinearLayout layout = helper.getView(R.id.item_view);

            if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
                layout.setBgWithDownColor(resource.getColor(R.color.transparent));
                helper.setTextColor(R.id.num, resource.getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.score, resource.getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.time, resource.getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.direction, resource.getColor(R.color.si_TextColor5));

                if (item.isSelect) {
                    layout.setStrokeColor(resource.getColor(R.color.si_Background_6));
                } else {
                    layout.setStrokeColor(resource.getColor(R.color.transparent));
                }
            } else {
                layout.setBgWithDownColor(resource.getColor(R.color.si_TextColor5));
                helper.setTextColor(R.id.num, resource.getColor(R.color.white));
                helper.setTextColor(R.id.score, resource.getColor(R.color.white));
                helper.setTextColor(R.id.time, resource.getColor(R.color.white));
                helper.setTextColor(R.id.direction, resource.getColor(R.color.white));

                if (item.isSelect) {
                    layout.setStrokeColor(resource.getColor(R.color.si_Background_6));
                } else {
                    layout.setStrokeColor(resource.getColor(R.color.si_TextColor5));
                }
            }

            helper.setText(R.id.num, "第" + (helper.getAbsoluteAdapterPosition() + 1) + "发");

            // Requires a non-null score. A score equal to zero in any scale reads as a miss.
            if (item.score.compareTo(BigDecimal.ZERO) == 0) {
                helper.setText(R.id.score, "脱靶");
            } else {
                // stripTrailingZeros then toPlainString avoids exponent form: 10.0 strips to 1E+1,
                // which toPlainString prints as "10", giving "10环".
                helper.setText(R.id.score, item.score.stripTrailingZeros().toPlainString() + "环");
            }

            String time = MyUtil.divBigDecimal(item.time, 1000.0, 2, BigDecimal.ROUND_DOWN).toPlainString() + "s";
            helper.setText(R.id.time, time);

            int paperType = deviceBean.paperType;

            // Each paper type passes its own fixed pair of numbers as the last two arguments to
            // calculateScoreDirection. A result of 0 shows the centre-area label, and any other
            // value n shows "n点方向". The final else is reached only for a type outside the five
            // that select this adapter.
            if (paperType == 1239) {
                int score_power = MyUtil.calculateScoreDirection(item.x, item.y, 250, 275);
                if (score_power == 0) {
                    helper.setText(R.id.direction, "中心区域");
                } else {
                    helper.setText(R.id.direction, score_power + "点方向");
                }
            } else if (paperType == 12329) {
                int score_power = MyUtil.calculateScoreDirection(item.x, item.y, 400, 400);
                if (score_power == 0) {
                    helper.setText(R.id.direction, "中心区域");
                } else {
                    helper.setText(R.id.direction, score_power + "点方向");
                }
            } else if (paperType == 1238) {
                int score_power = MyUtil.calculateScoreDirection(item.x, item.y, 400, 400);
                if (score_power == 0) {
                    helper.setText(R.id.direction, "中心区域");
                } else {
                    helper.setText(R.id.direction, score_power + "点方向");
                }
            } else if (paperType == 1234) {
                int score_power = MyUtil.calculateScoreDirection(item.x, item.y, 193, 305);
                if (score_power == 0) {
                    helper.setText(R.id.direction, "中心区域");
                } else {
                    helper.setText(R.id.direction, score_power + "点方向");
                }
            } else if (paperType == 12410) {
                int score_power = MyUtil.calculateScoreDirection(item.x, item.y, 193, 306);
                if (score_power == 0) {
                    helper.setText(R.id.direction, "中心区域");
                } else {
                    helper.setText(R.id.direction, score_power + "点方向");
                }
            } else {
                helper.setText(R.id.direction, "未知");
            }
        }
    }
}
