/*
 * Shows the result of one device in the game: hit and shot counts, game duration, a parameter
 * list, and the target image with shot points drawn over it. On each lazyLoad the device is picked
 * out of the shared MDResultPresenter's game bean by the id in the fragment arguments. After
 * filling the counts and parameters, refreshData loads the target paper image for the device's
 * paperType through Glide. When the image is ready, the photo view is fitted to it and the bullet
 * layer gets the score list after a short delay. When loading fails, the view is sized from the
 * first score's table dimensions instead. Tapping the photo opens the bullet detail screen for the
 * same device.
 */
package com.mirozo.app.artargetMore.result;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mirozo.app.R;
import com.mirozo.app.artargetMore.bean.MDGameDeviceBean;
import com.mirozo.app.artargetMore.bean.MDScoreBean;
import com.mirozo.app.artargetMore.device.ParseImgServiceKnnDevice;
import com.mirozo.app.artargetMore.result.adapter.ParamBean;
import com.mirozo.app.artargetMore.result.adapter.ParamRecyclerAdapter;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.databinding.FragmentMdResultBinding;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MDResultFragment extends BaseFragment implements View.OnClickListener {

    public static final String MD_DEVICE_ID = "md_device_id";

    private FragmentMdResultBinding binding;

    private MDResultPresenter presenter;

    /**
     * Set by refreshData when a matching device is found and kept afterwards; the Glide callbacks
     * and delayed runnables read it later.
     */
    private MDGameDeviceBean deviceBean;

    private String deviceId;

    private List<ParamBean> paramList = new ArrayList<>();
    private ParamRecyclerAdapter paramAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMdResultBinding.inflate(inflater, container, false);
        presenter = MDResultPresenter.getInstance();
        // MDResultActivity sets this for each device page it creates; the id is used both for the
        // lookup and for the detail screen.
        deviceId = getArguments().getString(MD_DEVICE_ID);
        binding.photoLayout.setOnClickListener(this);

        initParamRecycler();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshData();
    }

    private void initParamRecycler() {
        binding.paramRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.paramRecyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 3), Color.parseColor("#DFEAF5"), 0, 0));
        // paramList is shared with the adapter; refreshData clears and refills this same list.
        paramAdapter = new ParamRecyclerAdapter(paramList);
        binding.paramRecyclerView.setAdapter(paramAdapter);
    }

    private void refreshData() {
        if (presenter.getMDGameBean() != null) {
            if (presenter.getMDGameBean().list != null) {
                List<MDGameDeviceBean> deviceList = presenter.getMDGameBean().list;
                for (int i = 0; i < deviceList.size(); i++) {
                    // TextUtils.equals treats two nulls as equal, and the break keeps the first
                    // match, so a repeated device id resolves to the earlier device.
                    if (TextUtils.equals(deviceList.get(i).deviceId, deviceId)) {
                        deviceBean = deviceList.get(i);
                        break;
                    }
                }
            }
        }
        // Without a matching device nothing is filled in or loaded.
        if (deviceBean == null) {
            return;
        }
        int shootGood = 0;
        int shootNum = 0;
        if (deviceBean.scoreList != null) {
            for (int i = 0; i < deviceBean.scoreList.size(); i++) {
                // A shot is a hit when its score is above zero; misses still count toward the shot
                // total.
                if (deviceBean.scoreList.get(i).score.compareTo(BigDecimal.ZERO) > 0) {
                    shootGood++;
                }
                shootNum++;
            }
        }
        binding.paramContent1.setText(("" + shootGood));
        binding.paramContent2.setText(("" + shootNum));
        // This duration covers the whole game, not just this device: endTime minus startTime
        // divided by 1000, with an "s".
        String gameDuration = MyUtil.divBigDecimal(presenter.getMDGameBean().endTime - presenter.getMDGameBean().startTime, 1000, 2, 1).toPlainString() + "s";
        binding.paramContent3.setText(("" + gameDuration));

        paramList.clear();
        String deviceFunction;
        // roleStartEnd 1 marks the start target, 2 the end target, and any other value a regular
        // target.
        if (deviceBean.roleStartEnd == 1) {
            deviceFunction = "开始靶";
        } else if (deviceBean.roleStartEnd == 2) {
            deviceFunction = "结束靶";
        } else {
            deviceFunction = "常规靶";
        }
        paramList.add(new ParamBean("设备功能", deviceFunction));
        String targetName = ParseImgServiceKnnDevice.getTargetPaperName(deviceBean.paperType);
        // A paper type with no name adds no row, so the list holds one to three rows.
        if (!TextUtils.isEmpty(targetName)) {
            paramList.add(new ParamBean("靶纸类型", targetName));
        }
        BigDecimal avgShootSpeed = null;
        // Needs at least two scores. The value is the last score's time minus the first's, divided
        // by 1000 and by the number of shot intervals: times 2000 and 9500 give 7.5, shown as
        // "7.5s" once trailing zeros are stripped.
        // With fewer than two scores the row is left out.
        if (deviceBean.scoreList != null && deviceBean.scoreList.size() > 1) {
            avgShootSpeed = MyUtil.divBigDecimal(deviceBean.scoreList.get(deviceBean.scoreList.size() - 1).time - deviceBean.scoreList.get(0).time, 1000 * (deviceBean.scoreList.size() - 1), 2, 1);
        }
        if (avgShootSpeed != null) {
            paramList.add(new ParamBean("平均射速", avgShootSpeed.stripTrailingZeros().toPlainString() + "s"));
        }
        paramAdapter.setNewData(paramList);
        // The image is a resource id chosen by paperType, so the int overload of glideLoad is
        // used.
        glideLoad(ParseImgServiceKnnDevice.getTargetPaperImgRes(deviceBean.paperType));
    }

    private void glideLoad(int url) {
        // DiskCacheStrategy.NONE keeps nothing on disk, so each load decodes the source again.
        RequestOptions options = new RequestOptions()
                .dontAnimate().placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                MyUtil.DLog("dggaewr", "1");
                if (resource != null) {
                    // The view is resized before the bitmap is set, so the image and the bullet
                    // layer share the fitted size.
                    measurePhoto(resource);
                    binding.photo.setImageBitmap(resource);

                    // The 200 ms delay lets the size change from measurePhoto go through layout
                    // before the bullet layer places the points for this paper type.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (deviceBean.scoreList != null) {
                                binding.bulletLayout.setPoints(deviceBean.scoreList, deviceBean.paperType);
                            }
                        }
                    }, 200);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                MyUtil.DLog("dggaewr", "2");
                // On failure the view is sized from the first score's tableX and tableY; with
                // no scores nothing is drawn over the error image.
                if (deviceBean.scoreList != null && deviceBean.scoreList.size() > 0) {
                    MDScoreBean scoreBean = deviceBean.scoreList.get(0);
                    measureTable(scoreBean.tableX, scoreBean.tableY);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            binding.bulletLayout.setPoints(deviceBean.scoreList, deviceBean.paperType);
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Same flow as glideLoad(int), but it loads the device's photo path from
     * ImageVideoUtils.getMediaPath.
     */
    private void glideLoad(String url) {
        RequestOptions options = new RequestOptions()
                .dontAnimate().placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext())
                .asBitmap()
                .load(ImageVideoUtils.getMediaPath(deviceBean.photo))
                .apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                MyUtil.DLog("dggaewr", "1");
                if (resource != null) {
                    measurePhoto(resource);
                    binding.photo.setImageBitmap(resource);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (deviceBean.scoreList != null) {
                                binding.bulletLayout.setPoints(deviceBean.scoreList, deviceBean.paperType);
                            }
                        }
                    }, 200);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                MyUtil.DLog("dggaewr", "2");
                if (deviceBean.scoreList != null && deviceBean.scoreList.size() > 1) {
                    MDScoreBean scoreBean = deviceBean.scoreList.get(0);
                    measureTable(scoreBean.tableX, scoreBean.tableY);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            binding.bulletLayout.setPoints(deviceBean.scoreList, deviceBean.paperType);
                        }
                    }, 200);
                }
            }
        });
    }

    //适配设备靶纸的大小
    private void measurePhoto(Bitmap resource) {
        // Passes the bitmap's pixel sizes through mm2px and caps the width at mm2px of 550. The
        // height shrinks by the same ratio using integer division, so 1100 by 800 becomes about
        // 550 by 400 in those units.
        int productWidth = (int) MyUtil.mm2px(getResources(), 550);
        int mm_width = (int) MyUtil.mm2px(getResources(), resource.getWidth());
        int mm_height = (int) MyUtil.mm2px(getResources(), resource.getHeight());
        if (mm_width > productWidth) {
            mm_height = mm_height * productWidth / mm_width;
            mm_width = productWidth;
        }
        // The photo's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.photo.getLayoutParams();
        params.width = mm_width;
        params.height = mm_height;
        binding.photo.setLayoutParams(params);
    }

    //适配设备靶桌的大小
    private void measureTable(int width, int height) {
        // Same fit as measurePhoto, but uses the table width and height from a score instead of
        // the bitmap's size.
        int productWidth = (int) MyUtil.mm2px(getResources(), 550);
        int mm_width = (int) MyUtil.mm2px(getResources(), width);
        int mm_height = (int) MyUtil.mm2px(getResources(), height);
        if (mm_width > productWidth) {
            mm_height = mm_height * productWidth / mm_width;
            mm_width = productWidth;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.photo.getLayoutParams();
        params.width = mm_width;
        params.height = mm_height;
        binding.photo.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.photo_layout) {
            // Only the device id is passed to the detail screen.
            MDResultBulletDetailActivity.startActivity(getContext(), deviceId);
        }
    }

}
