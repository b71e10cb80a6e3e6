/*
 * A full-screen swipe preview of a list of image strings. It is launched through startActivity
 * with a start index, the list, and a download flag as intent extras. onCreate reads the extras
 * and sets up a no-title full-screen window before setContentView. initView then wires the action
 * bar and a pager that builds one ImageDetailFragment per entry. A page listener keeps the
 * "n/total" title and nowPosition matched to the visible page. The download button saves the image
 * at nowPosition when write-storage permission is held. Otherwise it shows an explanation dialog,
 * then a request with code 1006, then a settings dialog if the user refuses.
 */
package com.mirozo.app.widget.imageDetail;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.notchtools.NotchTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * startActivity and onCreate share these extra keys, so renaming one breaks the hand-off.
     */
    public static final String IMAGE_POSITION = "image_position";
    public static final String IMAGE_LIST = "image_list";
    public static final String IS_DOWNLOAD = "image_download";
    private List<String> images = new ArrayList<>();
    /**
     * position is the start index from the intent and sets the first title and pager item.
     * nowPosition then follows the selected page and decides which image download saves.
     */
    private int position = 0;
    private int nowPosition = 0;

    private PreviewViewPager viewPager;
    private SimpleFragmentAdapter adapter;
    private FrameLayout actionbarBack;
    private TextView actionbarTitle;
    private FrameLayout actionbarDownload;
    private boolean isDownload;

    /**
     * The list is put into the intent as a Serializable, so it must be a serializable List such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static void startActivity(Activity activity, int position, List<String> images,
                                     boolean isDownload) {

        Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putExtra(IMAGE_POSITION, position);
        intent.putExtra(IMAGE_LIST, (Serializable) images);
        intent.putExtra(IS_DOWNLOAD, isDownload);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extras are missing, the start index falls back to 0 and the download button stays
        // hidden.
        position = getIntent().getIntExtra(IMAGE_POSITION, 0);
        nowPosition = position;
        images = (List<String>) getIntent().getSerializableExtra(IMAGE_LIST);
        isDownload = getIntent().getBooleanExtra(IS_DOWNLOAD, false);

        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏手机电池信号等状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NotchTools.getFullScreenTools().fullScreenUseStatus(this);

        // Sets the enter animation here. The matching exit animation is set in finish.
        overridePendingTransition(R.anim.image_detail_enter, 0);
        // All window features and flags must come before this call, because requestWindowFeature
        // fails once content has been added.
        setContentView(R.layout.activity_image_detail);
        initView();
    }

    @Override
    public void finish() {
        // The override comes after super.finish so that the closing transition uses
        // image_detail_out instead of the default.
        super.finish();
        overridePendingTransition(0, R.anim.image_detail_out);
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        // With one image or none, the counter is hidden, although its text is still set below.
        if (images.size() <= 1) {
            actionbarTitle.setVisibility(View.GONE);
        }
        actionbarDownload = findViewById(R.id.actionbar_download);
        actionbarBack.setOnClickListener(this);
        actionbarDownload.setOnClickListener(this);
        // INVISIBLE keeps the button's layout space in the bar, unlike GONE.
        if (isDownload) {
            actionbarDownload.setVisibility(View.VISIBLE);
        } else {
            actionbarDownload.setVisibility(View.INVISIBLE);
        }

        // The counter is 1-based: start index 2 of 5 images shows "3/5". It is set here because
        // the listener is added only after setCurrentItem, so it does not fire for the start page.
        actionbarTitle.setText((position + 1) + "/" + images.size());
        adapter = new SimpleFragmentAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.preview_pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // nowPosition is what the download button reads, so it must follow every page
                // change.
                actionbarTitle.setText((position + 1) + "/" + images.size());
                nowPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 预览界面长按不做处理
        viewPager.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_download) {
            // Saves immediately only if write-storage permission is already held. Otherwise the
            // explanation dialog leads to a permission request.
            if (new PermissionsUtil().checkPermissions(ImageDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                MyUtil.downloadImg(this, images.get(nowPosition));
            } else {
                showNeedPermissionDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runtime permission results are handled only on API 23 and above. Lower versions go
        // straight to super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (requestCode) {
                // 1006 is the request code used in showNeedPermissionDialog.
                case ValueBean.GET_STORAGE_REQUEST:
                    boolean flag = true;
                    // A single denied entry counts as a refusal. A full grant shows nothing, so
                    // the user must tap download again to save.
                    for (int i : grantResults) {
                        if (i == PackageManager.PERMISSION_DENIED) { //PERMISSION_DENIED=-1 权限检测结果，包含常量PERMISSION_GRANTED：permission被授予的常量
                            flag = false;
                            break;
                        }
                    }
                    if (!flag) {
                        showGetPermissionDialog();
                    }
                    break;
                default:
                    break;
            }
        }
        // super is called for every request code, after the local handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 弹出去授权对话框
     */
    private void showGetPermissionDialog() {
        MyUtil.showPermissionDialog(this, "您已拒绝了该功能所需权限的授权，如需继续使用该功能可前往应用权限设置页面重新授权再使用该功能。", "前往授权",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system details page, where the permission can be
                        // granted by hand.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * 需要获取权限对话框
     */
    private void showNeedPermissionDialog() {
        MyUtil.showPermissionDialog(this, "当前功能需要获取“手机存储权限”，用于保存图片，需要授权才能正常使用，是否授权？", "授权",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses request code 1006, the value onRequestPermissionsResult checks.
                        new PermissionsUtil().requestAllPermission(ImageDetailActivity.this,
                                ValueBean.GET_STORAGE_REQUEST, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * A non-static inner class, so it can read the activity's images and isDownload fields when
     * called. FragmentPagerAdapter keeps the fragments it creates in the fragment manager.
     */
    public class SimpleFragmentAdapter extends FragmentPagerAdapter {

        public SimpleFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only when no fragment exists yet for the position.
            return ImageDetailFragment.getInstance(images.get(position), isDownload);
        }

        @Override
        public int getCount() {
            // One page per list entry, so an empty list gives no pages.
            return images.size();
        }
    }
}
