/*
 * Shows one image full-screen as a page of ImageDetailHActivity, built through getInstance so the
 * path and the download flag travel in the fragment arguments. onCreateView reads those arguments
 * and prepares the long-press bottom menu. It then loads the image with Glide: GIFs play in the
 * PhotoView, and other images are decoded to a Bitmap and shown either in the PhotoView or, when
 * very tall, in the SubsamplingScaleImageView. A tap on either view finishes the host activity,
 * and a long press opens the menu, which can save the image or scan it for a QR code.
 * initBottomView must run before any long press, because bottomShow and the menu's item handler
 * both use the dialog it creates.
 */
package com.mirozo.app.widget.imageDetail;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialogBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailFragment extends BaseFragment {
    /**
     * Argument keys: getInstance writes them and onCreateView reads them back.
     */
    public final static String PATH= "path";
    public final static String IS_DOWNLOAD = "is_download";
    private PhotoView image;
    private SubsamplingScaleImageView scaleImage;
    private String path;
    /**
     * Copied from the arguments; when false, the long-press menu offers only QR scanning.
     */
    private boolean is_download;
    private BottomDialog bottomImgDialog;
    private WaitDialogUtil waitDialogUtil;

    /**
     * Factory used by the pager adapter; keeping the values in the arguments Bundle rather than in
     * fields lets them survive when the system recreates the fragment.
     */
    public static ImageDetailFragment getInstance(String path,boolean download) {
        ImageDetailFragment image_detail_fragment = new ImageDetailFragment();
        // 设置参数
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putBoolean(IS_DOWNLOAD, download);
        image_detail_fragment.setArguments(args);
        return image_detail_fragment;
    }

    // 长按菜单（保存图片，识别二维码）
    private void initBottomView() {
        // The item handler branches on the entry's display name, so these strings must match
        // exactly the names that bottomShow adds. The path comes from the dialog tag that
        // bottomShow sets, which is the path of the image the menu was opened for.
        bottomImgDialog = new BottomDialog(getActivity(), new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BottomDialogBean bottomDialogBean = (BottomDialogBean) adapter.getData().get(position);
                if (TextUtils.equals(bottomDialogBean.name, "保存图片")) {//保存图片
                    String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Without write-storage permission no save is attempted; the request goes
                    // through showNeedPermissionDialog, and after a grant the user must choose
                    // save again.
                    boolean is_check = new PermissionsUtil().checkPermissions(getContext(), permission);
                    if (is_check) {
                        MyUtil.downloadImg(getActivity(), (String) bottomImgDialog.getTag("path"));
                    } else {
                        showNeedPermissionDialog();
                    }
                } else if (TextUtils.equals(bottomDialogBean.name, "识别图中二维码")) {//识别二维码
                    // Both callbacks dismiss the wait dialog, so every outcome of getQRcode has to
                    // end in onSuccess or onFailure.
                    waitDialogUtil.showProgressDialog("");
                    MyUtil.getQRcode(getActivity(), (String) bottomImgDialog.getTag("path"), new MyUtil.NotifyQRimageListener() {
                        @Override
                        public void onSuccess(String qRimage) {
                            waitDialogUtil.cancelDialog();
                            // A non-empty decoded string is opened as a web page; an empty result
                            // means no code was found.
                            if (!TextUtils.isEmpty(qRimage)) {
                                ActivityStartUtil.startWebViewActivity(getContext(), qRimage, "");
                            } else {
                                MyToast.showText(getContext(), "未识别出二维码");
                            }
                        }

                        @Override
                        public void onFailure(String errMsg) {
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(getContext(), errMsg);
                        }
                    });
                }
            }
        });
    }

    private void showNeedPermissionDialog() {
        MyUtil.showPermissionDialog(getActivity(), "当前功能需要获取“手机存储权限”，用于保存图片，需要授权才能正常使用，是否授权？",
                "授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Request code 1006 matches the one ImageDetailHActivity checks in
                        // onRequestPermissionsResult, where a denial leads to the settings prompt.
                        new PermissionsUtil().requestAllPermission(getActivity(), ValueBean.GET_STORAGE_REQUEST, permission);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        image = view.findViewById(R.id.image);
        scaleImage = view.findViewById(R.id.big_image);
        waitDialogUtil = new WaitDialogUtil(getActivity());

        // This requires arguments: a fragment not created through getInstance has no Bundle to
        // read here.
        path = getArguments().getString(PATH);
        is_download = getArguments().getBoolean(IS_DOWNLOAD); // 是否显示下载按钮
        // The check is case-sensitive on the path text, so only a lowercase .gif suffix takes the
        // GIF route; every other path is decoded as a still bitmap.
        boolean isGif = path.endsWith(".gif");

        // Created before the loaders and listeners so the long-press handlers below always find
        // the dialog.
        initBottomView();
        if (isGif){
            initGifView();
        }else {
            initImageView();
        }

        //设置缩放等级
        image.setScaleLevels(1.0f,4f,8f);
        //单击屏幕
        image.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // The activity may already be gone if the tap arrives after detachment; finish
                // goes through ImageDetailHActivity's override, which plays the exit animation.
                if (ImageDetailFragment.this.getActivity() != null)
                    ImageDetailFragment.this.getActivity().finish();
            }
        });
        //长按
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bottomShow();
                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling can still run after the menu opens.
                return false;
            }
        });

        //长图点击单击屏幕
        scaleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImageDetailFragment.this.getActivity() != null)
                    ImageDetailFragment.this.getActivity().finish();
            }
        });
        //长图长按事件
        scaleImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bottomShow();
                return true;
            }
        });


        return view;
    }
    private void initImageView(){
        final RequestOptions options = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//磁盘缓存解码后的资源
        // Bound to this fragment, so the request follows the fragment's lifecycle and is cleared
        // when it is destroyed; SimpleTarget receives the decoded Bitmap so its size can decide
        // which view shows it.
        Glide.with(this).asBitmap().load(path).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Example: a 500x2100 bitmap gives 2100 > 2000 and goes to the long-image view,
                // while a 500x1900 bitmap goes to the PhotoView branch.
                if (resource.getHeight() > resource.getWidth() * 4) {//长度大于宽度4倍为长图
                    displayLongPic(resource, scaleImage);
                } else {//正常图片
                    // Example with screenWidth 1080: a 3000x2000 bitmap is wider than 2160, so
                    // new_width is 2160 and new_height is 2000*2160/3000 = 1440, which keeps the
                    // aspect ratio; multiplying before dividing avoids losing precision to integer
                    // division.
                    if (resource.getWidth() > screenWidth * 2) {//宽彩图，需要压缩
                        int new_width = screenWidth * 2;//压缩到2屏
                        int new_height = resource.getHeight()*new_width/resource.getWidth();
                        image.setImageBitmap(MyUtil.changeBitmapSize(resource, new_width, new_height));
                    } else {
                        image.setImageBitmap(resource);
                    }

                }
            }
        });
    }
    private void displayLongPic(Bitmap bmp, SubsamplingScaleImageView longImg) {
        // The long-image view is made visible only on this path; setMaxScale gives it the same 8x
        // ceiling as the PhotoView.
        longImg.setVisibility(View.VISIBLE);
        longImg.setQuickScaleEnabled(true);//设置快速缩放
        longImg.setZoomEnabled(true);//开启手势缩放图片功能
        longImg.setPanEnabled(true);//开启手势拖动图片功能
        longImg.setDoubleTapZoomDuration(100);//设置双击缩放时长
        longImg.setMinimumScaleType(3);//设置初始缩放模式
        longImg.setMaxScale(8f);
        longImg.setDoubleTapZoomDpi(2);//设置双击缩放的dpi
        longImg.setImage(ImageSource.cachedBitmap(bmp));
    }
    private void initGifView(){
        final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//磁盘缓存解码后的资源

        // Glide loads straight into the PhotoView, so GIFs never reach the long-image check or the
        // width downscale.
        Glide.with(this).asGif().load(path).apply(options).into(image);

    }

    //显示长按菜单（保存图片，识别二维码）
    private void bottomShow() {
        // The list is rebuilt on every long press: save appears only when is_download is set, and
        // QR scanning always appears.
        List<BottomDialogBean> dialogBeanList = new ArrayList<>();
        if (is_download) {
            dialogBeanList.add(new BottomDialogBean("保存图片", "") );
        }
        dialogBeanList.add(new BottomDialogBean("识别图中二维码", "") );
        // The tag carries the path to the item handler in initBottomView; it is set before the
        // dialog shows, so the handler finds it on click.
        bottomImgDialog.setTag("path", path);
        bottomImgDialog.notifyData(dialogBeanList);
        bottomImgDialog.showDialog();

    }
}
