/*
 * Fetches one shooting result by its id through ATResultPresenter and shows it: three headline
 * figures, a list of parameter rows, a grid of ring counts or per-shot scores, an optional strip
 * of colour images, and the target photo with shot points drawn over it. onCreate reads the id,
 * builds the three RecyclerViews and starts the request. A successful response goes to
 * handleResult, which picks a result_* method by targetType, then loads the photo with Glide,
 * sizes it in measurePhoto and, after a short delay, passes the points to bulletLayout in
 * handleBulletLayout. The result methods clear and refill the backing lists (colorList, paramList,
 * ringList) that the adapters already hold. Pull-to-refresh runs the same fetch again.
 */
package com.mirozo.app.artarget.newTarget.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.bean.ATResultBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreMsgBean;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityArTargetResultBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.HorizontalItemDecoration;
import com.mirozo.app.widget.recycleviewTool.deciration.SpaceItemDecoration;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATResultActivity extends MMBaseImmersiveActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Static launcher. The id is stored under the "id" extra, and onCreate reads it back with
     * getLongExtra, so the two keys must stay identical.
     */
    public static void startActivity(Context context, long id) {
        Intent intent = new Intent(context, ATResultActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Result id read from the launching intent. It is 0 when the activity was started without the
     * "id" extra.
     */
    private long id;
    /**
     * Obtained from ATResultPresenter.getInstance() in onCreate and released in onDestroy. The
     * photo click also asks it for the current result bean.
     */
    private ATResultPresenter presenter;
    private ActivityArTargetResultBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // The view binding is inflated before setContentView, and every view below is reached
        // through it, so views are usable right after this call.
        binding = ActivityArTargetResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before getATResult, which sends this value to the presenter.
        id = getIntent().getLongExtra("id", 0);
        presenter = ATResultPresenter.getInstance();
        // The recyclers and their adapters are created before the request starts, because the
        // response handlers call setNewData on colorAdapter, paramAdapter and ringAdapter and
        // would find them null otherwise.
        initView();
        initColorRecycler();
        initParamRecycler();
        initRingRecycler();
        getATResult();
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the activity itself is torn down.
        presenter.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (photoTarget != null) {
            Glide.with(getApplicationContext()).clear(photoTarget);
        }
        super.onDestroy();
    }

    /**
     * Wires the back button, the pull-to-refresh gesture and the photo tap to this activity, which
     * implements both listener interfaces.
     */
    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Tapping the photo area opens the bullet detail screen (see onClick).
        binding.photoLayout.setOnClickListener(this);
    }


    /**
     * Adapter for the horizontal colour strip. It is filled only by result_6.
     */
    private ColorRecyclerAdapter colorAdapter;
    /**
     * Colour codes that back both the strip adapter and its item decoration. The list is changed
     * in place, never replaced.
     */
    private List<Integer> colorList = new ArrayList<>();

    private void initColorRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.colorRecyclerView.setLayoutManager(layoutManager);
        // The decoration receives the same colorList instance as the adapter, so refilling that
        // list in result_6 updates both without creating a new decoration.
        binding.colorRecyclerView.addItemDecoration(new HorizontalItemDecoration((int) MyUtil.mm2px(resource, 18), 0, 0, colorList));
        colorAdapter = new ColorRecyclerAdapter(colorList);
        binding.colorRecyclerView.setAdapter(colorAdapter);
    }

    /**
     * Shows each colour code as a mipmap image of fixed height whose width keeps the image's
     * aspect ratio.
     */
    public class ColorRecyclerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public ColorRecyclerAdapter(@Nullable List<Integer> data) {
            super(R.layout.item_ar_target_random_color, data);
        }

        /**
         * Built when the adapter is constructed. Only the codes 3 to 7 have drawable entries.
         */
        private Map<Integer, Integer> colorMap = getRandomColorMap();

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {

            ImageView imageView = helper.getView(R.id.color_img);

            // The drawable is decoded on every bind so that its real pixel size is available for
            // the aspect-ratio calculation below.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), colorMap.get(item));

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The height is fixed at 57 units converted by mm2px, and the width scales with the
            // image. For example, with a height of 114 px and a 200×100 bitmap, the width is
            // 114*200/100 = 228 px. Integer division truncates any fraction.
            layoutParams.height = (int) MyUtil.mm2px(resource, 57);
            layoutParams.width = (layoutParams.height * bitmap.getWidth()) / bitmap.getHeight();
            // Debug output of the computed width and height.
            MyUtil.DLog("jrtyr", layoutParams.width + "    " + layoutParams.height);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageBitmap(bitmap);

        }

        /**
         * Maps colour codes 3 to 7 to their drawables (green, red, blue, purple, yellow).
         */
        private Map<Integer, Integer> getRandomColorMap() {
            Map<Integer, Integer> initColorMap = new HashMap<>();
            initColorMap.put(3, R.mipmap.ar_target_img_green);
            initColorMap.put(4, R.mipmap.ar_target_img_red);
            initColorMap.put(5, R.mipmap.ar_target_img_blue);
            initColorMap.put(6, R.mipmap.ar_target_img_purple);
            initColorMap.put(7, R.mipmap.ar_target_img_yellow);
            return initColorMap;
        }
    }


    private ParamRecyclerAdapter paramAdapter;
    /**
     * Rows of the parameter list. Every result_* method clears and refills it, then hands it back
     * to the adapter.
     */
    private List<ParamBean> paramList = new ArrayList<>();

    /**
     * Vertical list with a 3-unit divider drawn in a fixed light colour between rows.
     */
    private void initParamRecycler() {
        binding.paramRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.paramRecyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 3), Color.parseColor("#DFEAF5"), 0, 0));
        paramAdapter = new ParamRecyclerAdapter(paramList);
        binding.paramRecyclerView.setAdapter(paramAdapter);
    }

    /**
     * Binds a ParamBean's title and content to the two text views of one parameter row.
     */
    private class ParamRecyclerAdapter extends BaseQuickAdapter<ParamBean, BaseViewHolder> {

        public ParamRecyclerAdapter(@Nullable List<ParamBean> data) {
            super(R.layout.item_ar_target_result_param, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParamBean item) {
            helper.setText(R.id.title, item.title);
            helper.setText(R.id.content, item.content);
        }
    }

    /**
     * Title/content pair of strings used for both the parameter rows and the ring grid cells.
     */
    class ParamBean {
        public String title, content;

        public ParamBean(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }


    private RingRecyclerAdapter ringAdapter;
    /**
     * Cells of the three-column ring grid. Depending on targetType they hold either counts per
     * ring value or scores per shot.
     */
    private List<ParamBean> ringList = new ArrayList<>();

    private void initRingRecycler() {
        // The span count 3 here must match the 3 passed to SpaceItemDecoration, or the spacing no
        // longer lines up with the columns.
        binding.ringRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.ringRecyclerView.addItemDecoration(new SpaceItemDecoration((int) MyUtil.mm2px(getResources(), 11), (int) MyUtil.mm2px(getResources(), 30), 3));
        ringAdapter = new RingRecyclerAdapter(ringList);
        binding.ringRecyclerView.setAdapter(ringAdapter);
    }

    /**
     * Binds a ParamBean to one grid cell, using the same title/content pattern as the parameter
     * rows.
     */
    private class RingRecyclerAdapter extends BaseQuickAdapter<ParamBean, BaseViewHolder> {

        public RingRecyclerAdapter(@Nullable List<ParamBean> data) {
            super(R.layout.item_ar_target_result_ring, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParamBean item) {
            helper.setText(R.id.title, item.title);
            helper.setText(R.id.content, item.content);
        }
    }


    /**
     * 获得结果
     */
    private void getATResult() {
        // Used both for the first load and for pull-to-refresh. Every callback path stops the
        // refresh indicator, and on success the bean is stored in resultBean before handleResult
        // draws it.
        presenter.getATResult(id, new HttpTask.OnResponseListener<ATResultBean>() {
            @Override
            public void onSuccess(ATResultBean bean) {
                if (bean != null) {
                    resultBean = bean;
                    handleResult(bean);
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable throwable, String toastMsg) {
                // onError and onFailure react the same way: they stop the spinner and show the
                // message supplied by the presenter. The current screen contents are left as they
                // were.
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ATResultActivity.this, toastMsg);
            }

            @Override
            public void onFailure(int code, String toastMsg) {
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ATResultActivity.this, toastMsg);
            }
        });
    }


    /**
     * The latest successful response, replaced on every refresh.
     */
    private ATResultBean resultBean;
    /**
     * The last photo delivered by Glide. It is set in onResourceReady.
     */
    private Bitmap bitmap;
    private final Handler handler = new Handler();
    private SimpleTarget<Bitmap> photoTarget;

    /**
     * 处理分析结果
     *
     * @param bean 分析结果
     */
    private void handleResult(ATResultBean bean) {

        // Picks the text layout by targetType. A type that matches none of these branches leaves
        // the headline and lists untouched, but its photo is still loaded and its points still
        // pass through handleBulletLayout.
        if (bean.targetType == 101 || bean.targetType == 102 || bean.targetType == 103) {

            result_101_103(bean);

        } else if (bean.targetType == 4 || bean.targetType == 5) {

            result_4_5(bean);

        } else if (bean.targetType == 6) {

            result_6(bean);

        } else if (bean.targetType == 7) {

            result_7(bean);

        } else if (bean.targetType == 8) {

            result_8(bean);

        } else if (bean.targetType == 9) {

            result_9(bean);

        } else if (bean.targetType == 10) {

            result_10(bean);

        } else if (bean.targetType == 11) {

            result_11(bean);
        } else if (bean.targetType == 12) {

            result_12(bean);

        } else if (bean.targetType == 13) {

            result_13(bean);

        } else if (bean.targetType == 14) {

            result_14(bean);

        } else if (bean.targetType == 15) {

            result_15(bean);

        } else if (bean.targetType == 122 || bean.targetType == 124) {

            // Both 122 and 124 share this handler. The two types are told apart only later, in
            // handleBulletLayout, where each gets its own point-drawing method.
            result_122_125(bean);

        } else if (bean.targetType == 131 || bean.targetType == 132 || bean.targetType == 133) {

            result_131_133(bean);

        } else if (bean.targetType == 141) {

            result_141(bean);

        }

        // DiskCacheStrategy.NONE keeps the photo out of Glide's disk cache, so every refresh loads
        // it again. The placeholder shows while loading and the error image shows if the load
        // fails.
        RequestOptions requestOptions = new RequestOptions()//
                .dontAnimate()//
                .placeholder(R.mipmap.load_default_s)//
                .error(R.mipmap.load_empty_s)//
                .diskCacheStrategy(DiskCacheStrategy.NONE);


        // The photo path is resolved by ImageVideoUtils.getMediaPath from bean.photo and decoded
        // as a Bitmap, so its pixel size is available to measurePhoto and to handleBulletLayout.
        Glide.with(getApplicationContext())//
                .asBitmap().load(ImageVideoUtils.getMediaPath(bean.photo))//
                .apply(requestOptions)//
                .into(photoTarget = new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The view is resized before the bitmap is set, so the image is shown at
                        // the computed size rather than first at the old size.
                        if (bitmap != null) {
                            ATResultActivity.this.bitmap = bitmap;
                            measurePhoto(bitmap);
                            binding.photo.setImageBitmap(bitmap);
                            // Plotting is deferred by 200 ms on the current thread's looper. This
                            // gives the layout pass triggered by measurePhoto's new parameters a
                            // chance to run before bulletLayout receives the points. The bean and
                            // bitmap are captured from this response.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handleBulletLayout(bean, bitmap);
                                }
                            }, 200);
                        }
                    }
                });

    }

    /**
     * Passes the bitmap's pixel size through mm2px as if it were in design units, and caps the
     * width at 550 units while scaling the height in proportion. Example, assuming mm2px doubles
     * its input: maxWidth is 1100, and an 800×600 bitmap gives 1600×1200, which exceeds the cap,
     * so the height becomes 1200*1100/1600 = 825 and the width 1100.
     */
    private void measurePhoto(Bitmap bitmap) {
        int maxWidth = (int) MyUtil.mm2px(getResources(), 550);
        int photoWidth = (int) MyUtil.mm2px(getResources(), bitmap.getWidth());
        int photoHeight = (int) MyUtil.mm2px(getResources(), bitmap.getHeight());
        if (photoWidth > maxWidth) {
            photoHeight = photoHeight * maxWidth / photoWidth;
            photoWidth = maxWidth;
        }
        // The cast requires the photo view's parent layout to give it MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.photo.getLayoutParams();
        layoutParams.width = photoWidth;
        layoutParams.height = photoHeight;
        binding.photo.setLayoutParams(layoutParams);
    }

    /**
     * Chooses the reference width and height against which bulletLayout positions the shots in
     * scoreList. Paper dimensions from the server win when both are non-zero. Otherwise a size is
     * chosen by targetType, with a separate branch for each point-drawing variant.
     */
    private void handleBulletLayout(ATResultBean bean, Bitmap bitmap) {
        // Both dimensions must be non-zero. A single zero falls through to the per-type defaults
        // below.
        if (0 != bean.targetPaperWidth && 0 != bean.targetPaperHeight) {
            if (bean.targetType == 122) {
                binding.bulletLayout.setTenPistolPoints(bean.scoreList, bean.targetPaperWidth, bean.targetPaperHeight);
            } else if (bean.targetType == 124) {
                binding.bulletLayout.setTenRiflePoints(bean.scoreList, bean.targetPaperWidth, bean.targetPaperHeight);
            } else {
                binding.bulletLayout.setPoints(bean.scoreList, bean.targetPaperWidth, bean.targetPaperHeight);
            }
        } else {
            if (bean.targetType == 101 || bean.targetType == 102 || bean.targetType == 103) {
                // For 101–103, an identifyType of 2 uses a fixed 500×550 reference. Any other
                // value uses the photo's own pixel size, so the points then follow the image as it
                // was decoded.
                if (bean.identifyType == 2) {
                    binding.bulletLayout.setPoints(bean.scoreList, 500, 550);
                } else {
                    binding.bulletLayout.setPoints(bean.scoreList, bitmap.getWidth(), bitmap.getHeight());
                }
            } else if (bean.targetType == 4 || bean.targetType == 5 || bean.targetType == 6 ||
                    bean.targetType == 10) {
                binding.bulletLayout.setPoints(bean.scoreList, bitmap.getWidth(), bitmap.getHeight());
            } else if (bean.targetType == 7 || bean.targetType == 8 || bean.targetType == 11 ||
                    bean.targetType == 131 || bean.targetType == 132 || bean.targetType == 133 || bean.targetType == 141 ||
                    bean.targetType == 14 || bean.targetType == 15) {
                // These types share a portrait 386×550 reference. Type 9 below uses the same
                // numbers swapped, a landscape 550×386.
                binding.bulletLayout.setPoints(bean.scoreList, 386, 550);
            } else if (bean.targetType == 9) {
                binding.bulletLayout.setPoints(bean.scoreList, 550, 386);
            } else if (bean.targetType == 122) {
                // The ten-ring pistol (122) and rifle (124) variants use a square 800×800
                // reference and their own drawing methods. Types 12 and 13 match no branch here,
                // so without paper dimensions no points are set for them.
                binding.bulletLayout.setTenPistolPoints(bean.scoreList, 800, 800);
            } else if (bean.targetType == 124) {
                binding.bulletLayout.setTenRiflePoints(bean.scoreList, 800, 800);
            }
        }

    }


    /**
     * 处理 targetType 为 101~103 的上靶结果
     *
     * @param bean 分析结果
     */

    private void result_101_103(ATResultBean bean) {

        // Shows total rings, shooting time and average shot speed. A null BigDecimal shows "0".
        // stripTrailingZeros plus toPlainString removes padding: 95.50 becomes "95.5" and 100
        // stays "100" instead of "1E+2".
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总环数");
        String ring = bean.shootAllRing == null ? "0" : bean.shootAllRing.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(ring);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        // paramList is cleared and refilled in place, then passed back to the adapter. Numeric
        // fields become text by concatenating them with an empty string.
        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

        // Counts how many shots scored exactly 5 to 10. compareTo ignores scale, so 9 and 9.0 land
        // in the same bucket. A score such as 9.5 or 4 matches no bucket and is not counted.
        // Example: scores [10, 9.0, 9, 4] give 10: 1, 9: 2, and 0 for the rest.
        if (bean.scoreList != null) {
            ATScoreMsgBean msgBean = new ATScoreMsgBean();
            for (int i = 0; i < bean.scoreList.size(); i++) {
                ATScoreBean scoreBean = bean.scoreList.get(i);
                if (scoreBean.score.compareTo(BigDecimal.valueOf(5)) == 0) {
                    msgBean.ringTime5++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(6)) == 0) {
                    msgBean.ringTime6++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(7)) == 0) {
                    msgBean.ringTime7++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(8)) == 0) {
                    msgBean.ringTime8++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(9)) == 0) {
                    msgBean.ringTime9++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(10)) == 0) {
                    msgBean.ringTime10++;
                }
            }
            // The cells are added from 10 down to 5, giving two full rows of the three-column
            // grid. When scoreList is null, this whole block is skipped and the grid keeps
            // whatever it showed before.
            ringList.clear();
            ParamBean paramBean10 = new ParamBean("10环", msgBean.ringTime10 + "次");
            ParamBean paramBean9 = new ParamBean("9环", msgBean.ringTime9 + "次");
            ParamBean paramBean8 = new ParamBean("8环", msgBean.ringTime8 + "次");
            ParamBean paramBean7 = new ParamBean("7环", msgBean.ringTime7 + "次");
            ParamBean paramBean6 = new ParamBean("6环", msgBean.ringTime6 + "次");
            ParamBean paramBean5 = new ParamBean("5环", msgBean.ringTime5 + "次");

            ringList.add(paramBean10);
            ringList.add(paramBean9);
            ringList.add(paramBean8);
            ringList.add(paramBean7);
            ringList.add(paramBean6);
            ringList.add(paramBean5);
            ringAdapter.setNewData(ringList);
        }

    }


    /**
     * 处理 targetType 为 4、5 的上靶结果
     *
     * @param bean 分析结果
     */

    private void result_4_5(ATResultBean bean) {

        // The same layout as result_101_103, except the first figure is the total score
        // (shootScore) rather than total rings. The ring grid is not touched.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }

    /**
     * 处理 targetType 为 6 的上靶结果，并显示随机颜色顺序
     *
     * @param bean 分析结果
     */

    private void result_6(ATResultBean bean) {

        // The colour strip is made visible when randomOrder is set and randomOrderList has
        // entries. The shown code never hides it again, so a later refresh keeps it visible.
        if (bean.randomOrder != null) {
            if (bean.randomOrderList.size() > 0) {
                binding.colorLayout.setVisibility(View.VISIBLE);
                colorList.clear();
                // The list is refilled in place so that the decoration, which holds the same list,
                // stays in step with the adapter.
                colorList.addAll(bean.randomOrderList);
                colorAdapter.setNewData(colorList);
            }

        }

        // Apart from the colour strip, this output matches result_4_5.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }

    /**
     * 处理 targetType 为 7 的上靶结果
     *
     * @param bean 分析结果
     */

    private void result_7(ATResultBean bean) {

        // Like result_4_5, except the third headline slot shows the mission objective instead of
        // the average speed.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("任务目标");
        // sightNum 1 and 2 each map to a fixed label. Any other value leaves the third content
        // view with the text it already had.
        if (bean.sightNum == ATParamBean.SIGHT_TYPE_KILL) {
            binding.paramContent3.setText("击毙");
        } else if (bean.sightNum == ATParamBean.SIGHT_TYPE_ARREST) {
            binding.paramContent3.setText("抓捕");
        }

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }


    /**
     * 处理 targetType 为 8 的上靶结果
     *
     * @param bean 分析结果
     */

    private void result_8(ATResultBean bean) {

        // Produces exactly the same output as result_4_5. Since each targetType has its own
        // method, a change here affects type 8 only.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }


    /**
     * 处理 targetType 为 9 的上靶结果
     *
     * @param bean 分析结果
     */

    private void result_9(ATResultBean bean) {

        // Same output as result_4_5, kept apart for type 9. Only handleBulletLayout treats type 9
        // differently, with a landscape reference size.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }


    /**
     * 处理 targetType 为 10 的上靶结果
     *
     * @param bean 分析结果
     */


    private void result_10(ATResultBean bean) {

        // Same output as result_4_5. Type 10's points are drawn against the photo's pixel size in
        // handleBulletLayout.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }


    /**
     * 处理 targetType 为 11 的上靶结果
     *
     * @param bean 分析结果
     */
    private void result_11(ATResultBean bean) {

        // Same output as result_4_5, reached only for type 11.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }


    /**
     * 处理 targetType 为 12 的上靶结果
     *
     * @param bean 分析结果
     */

    private void result_12(ATResultBean bean) {

        // Same output as result_4_5. Type 12 is not listed in handleBulletLayout's fallback
        // branches.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }


    /**
     * 处理 targetType 为 13 的上靶结果
     *
     * @param bean 分析结果
     */

    private void result_13(ATResultBean bean) {

        // Same output as result_4_5. Like type 12, type 13 has no fallback size in
        // handleBulletLayout.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }


    /**
     * 处理 targetType 为 14 的上靶结果
     *
     * @param bean 分析结果
     */

    private void result_14(ATResultBean bean) {

        // Same output as result_4_5. Type 14 uses the 386×550 reference size in
        // handleBulletLayout.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }


    /**
     * 处理 targetType 为 15 的上靶结果
     *
     * @param bean 分析结果
     */

    private void result_15(ATResultBean bean) {

        // Same output as result_4_5. Type 15 shares the 386×550 reference size with type 14.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

    }


    /**
     * 处理 targetType 为 122、124 的上靶结果，逐发列出环数
     *
     * @param bean 分析结果
     */

    private void result_122_125(ATResultBean bean) {

        // Serves types 122 and 124. The headline and parameter rows match result_101_103, but the
        // grid lists the individual shots instead of counts per ring value.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总环数");
        String ring = bean.shootAllRing == null ? "0" : bean.shootAllRing.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(ring);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

        // Cleared before the null check, so a missing scoreList leaves an empty grid rather than
        // the previous contents.
        ringList.clear();
        if (bean.scoreList != null) {
            for (int i = 0; i < bean.scoreList.size(); i++) {
                // Shots are numbered from 1 in list order, and each score is trimmed of trailing
                // zeros. For example, [10.5, 9.80] gives the cells "第1发" 10.5环 and "第2发" 9.8环.
                ringList.add(new ParamBean("第" + (i + 1) + "发", bean.scoreList.get(i).score.stripTrailingZeros().toPlainString() + "环"));
            }
        }
        ringAdapter.setNewData(ringList);

    }


    /**
     * 处理 targetType 为 131~133 的上靶结果
     *
     * @param bean 分析结果
     */

    private void result_131_133(ATResultBean bean) {

        // The same headline and rows as result_101_103. The ring tally below extends down to 4.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总环数");
        String ring = bean.shootAllRing == null ? "0" : bean.shootAllRing.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(ring);

        binding.paramTitle2.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(time + "s");

        binding.paramTitle3.setText("平均射速");
        String speed = bean.avgShootSpeed == null ? "0" : bean.avgShootSpeed.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(speed + "s");

        paramList.clear();
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);


        // Counts shots scoring exactly 4 to 10, using compareTo so that the scale does not matter.
        // Scores outside those whole values are not counted.
        if (bean.scoreList != null) {
            ATScoreMsgBean msgBean = new ATScoreMsgBean();
            for (int i = 0; i < bean.scoreList.size(); i++) {
                ATScoreBean scoreBean = bean.scoreList.get(i);
                if (scoreBean.score.compareTo(BigDecimal.valueOf(4)) == 0) {
                    msgBean.ringTime4++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(5)) == 0) {
                    msgBean.ringTime5++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(6)) == 0) {
                    msgBean.ringTime6++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(7)) == 0) {
                    msgBean.ringTime7++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(8)) == 0) {
                    msgBean.ringTime8++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(9)) == 0) {
                    msgBean.ringTime9++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(10)) == 0) {
                    msgBean.ringTime10++;
                }
            }
            // Seven cells from 10 down to 4 fill two rows of three, with the 4 cell alone on the
            // third row. A null scoreList leaves the grid unchanged.
            ringList.clear();
            ParamBean paramBean10 = new ParamBean("10环", msgBean.ringTime10 + "次");
            ParamBean paramBean9 = new ParamBean("9环", msgBean.ringTime9 + "次");
            ParamBean paramBean8 = new ParamBean("8环", msgBean.ringTime8 + "次");
            ParamBean paramBean7 = new ParamBean("7环", msgBean.ringTime7 + "次");
            ParamBean paramBean6 = new ParamBean("6环", msgBean.ringTime6 + "次");
            ParamBean paramBean5 = new ParamBean("5环", msgBean.ringTime5 + "次");
            ParamBean paramBean4 = new ParamBean("4环", msgBean.ringTime4 + "次");
            ringList.add(paramBean10);
            ringList.add(paramBean9);
            ringList.add(paramBean8);
            ringList.add(paramBean7);
            ringList.add(paramBean6);
            ringList.add(paramBean5);
            ringList.add(paramBean4);
            ringAdapter.setNewData(ringList);
        }

    }


    /**
     * 处理 targetType 为 141 的上靶结果
     *
     * @param bean 分析结果
     */
    private void result_141(ATResultBean bean) {

        // Shows score, total rings and time in the three headline slots. The average speed moves
        // into the parameter list instead.
        binding.title1.setText("打靶模式：" + bean.targetTypeName);

        binding.paramTitle1.setText("总分数");
        String score = bean.shootScore == null ? "0" : bean.shootScore.stripTrailingZeros().toPlainString();
        binding.paramContent1.setText(score);

        // Here the second slot shows shootAllRing without a unit, while the time moves to the
        // third slot with "s".
        binding.paramTitle2.setText("打靶环数");
        String ringNum = bean.shootAllRing == null ? "0" : bean.shootAllRing.stripTrailingZeros().toPlainString();
        binding.paramContent2.setText(ringNum);

        binding.paramTitle3.setText("射击时间");
        String time = bean.shootAllTime == null ? "0" : bean.shootAllTime.stripTrailingZeros().toPlainString();
        binding.paramContent3.setText(time + "s");

        paramList.clear();
        // Unlike the headline slots, a null average speed shows an empty string rather than "0".
        // The "s" suffix is added only when a value is present, because the concatenation belongs
        // to the else branch of the conditional.
        paramList.add(new ParamBean("平均射速", bean.avgShootSpeed == null ? "" : bean.avgShootSpeed.stripTrailingZeros().toPlainString() + "s"));
        paramList.add(new ParamBean("上靶数", bean.shootAllCount + ""));
        paramList.add(new ParamBean("击发数", bean.totalBullets + ""));
        paramList.add(new ParamBean("靶纸类型", bean.targetPaperName));
        paramList.add(new ParamBean("射击距离", bean.shootDistance));
        paramList.add(new ParamBean("枪支类型", bean.gunType));
        paramAdapter.setNewData(paramList);

        // The same 4-to-10 tally as result_131_133. A shot with any other score falls into no
        // bucket.
        if (bean.scoreList != null) {
            ATScoreMsgBean msgBean = new ATScoreMsgBean();
            for (int i = 0; i < bean.scoreList.size(); i++) {
                ATScoreBean scoreBean = bean.scoreList.get(i);
                if (scoreBean.score.compareTo(BigDecimal.valueOf(4)) == 0) {
                    msgBean.ringTime4++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(5)) == 0) {
                    msgBean.ringTime5++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(6)) == 0) {
                    msgBean.ringTime6++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(7)) == 0) {
                    msgBean.ringTime7++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(8)) == 0) {
                    msgBean.ringTime8++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(9)) == 0) {
                    msgBean.ringTime9++;
                }
                if (scoreBean.score.compareTo(BigDecimal.valueOf(10)) == 0) {
                    msgBean.ringTime10++;
                }
            }
            // Ordered from 10 down to 4 across the three-column grid. The list is rebuilt only
            // when scoreList is non-null.
            ringList.clear();
            ParamBean paramBean10 = new ParamBean("10环", msgBean.ringTime10 + "次");
            ParamBean paramBean9 = new ParamBean("9环", msgBean.ringTime9 + "次");
            ParamBean paramBean8 = new ParamBean("8环", msgBean.ringTime8 + "次");
            ParamBean paramBean7 = new ParamBean("7环", msgBean.ringTime7 + "次");
            ParamBean paramBean6 = new ParamBean("6环", msgBean.ringTime6 + "次");
            ParamBean paramBean5 = new ParamBean("5环", msgBean.ringTime5 + "次");
            ParamBean paramBean4 = new ParamBean("4环", msgBean.ringTime4 + "次");
            ringList.add(paramBean10);
            ringList.add(paramBean9);
            ringList.add(paramBean8);
            ringList.add(paramBean7);
            ringList.add(paramBean6);
            ringList.add(paramBean5);
            ringList.add(paramBean4);
            ringAdapter.setNewData(ringList);
        }

    }


    @Override
    public void onClick(View v) {
        // Handles the two views registered in initView. Other ids are ignored.
        switch (v.getId()) {
            case R.id.actionbar_back://返回
                finish();
                break;
            case R.id.photo_layout://靶纸
                // The detail screen opens only once the presenter holds a result. The check uses
                // the presenter's bean, not this activity's resultBean field, and no id is passed
                // to the detail screen.
                if (presenter.getAtResultBean() != null) {
                    ATResultBulletDetailActivity.startActivity(this);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Fetches the same id again. Each result handler clears its lists before refilling them,
        // so repeated refreshes do not duplicate rows.
        getATResult();
    }
}
