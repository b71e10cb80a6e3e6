/*
 * Full-screen gallery that receives a list of image paths, a start index and a download flag
 * through the launching Intent, and pages through them with one ImageDetailFragment per path.
 * onCreate reads the extras and sets the window flags before setContentView, then initView wires
 * up the top bar and the pager. nowPosition follows the selected page, so the top-bar download
 * button saves the image currently shown. Storage permission is checked before each download; the
 * request uses code 1006, and a denial leads to a prompt that opens the app's settings page.
 */
package com.mirozo.app.widget.imageDetail;

import android.Manifest;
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

import java.util.ArrayList;
import java.util.List;

public class ImageDetailHActivity extends BaseActivity implements View.OnClickListener {
    public final static String IMAGE_LIST = "image_list";
    public final static String IMAGE_POSITION = "image_position";
    public final static String IS_DOWNLOAD = "image_download";

    private PreviewViewPager viewPager;
    private SimpleFragmentAdapter adapter;
    private List<String> images = new ArrayList<>();
    /**
     * position is the start index from the Intent; nowPosition starts equal to it and is updated
     * on every page change.
     */
    private int position = 0;
    private int nowPosition = 0;
    private boolean isDownload;
    private FrameLayout actionbarBack;
    private TextView actionbarTitle;
    private FrameLayout actionbarDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getIntent().getIntExtra(IMAGE_POSITION, 0);
        nowPosition = position;
        // The list must be present in the Intent, because initView and the adapter use it without
        // a null check.
        images = (List<String>) getIntent().getSerializableExtra(IMAGE_LIST);
        isDownload = getIntent().getBooleanExtra(IS_DOWNLOAD, false);
        //去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //全面屏适配
        NotchTools.getFullScreenTools().fullScreenUseStatus(this);

        // Enter animation for this activity; finish pairs it with the exit animation.
        overridePendingTransition(R.anim.image_detail_enter, 0);
        setContentView(R.layout.activity_image_detail);
        initView();
    }

    @Override
    public void finish() {
        // Both the back button and a tap inside any fragment call this, so every way of closing
        // gets the exit animation set right after super.finish.
        super.finish();
        overridePendingTransition(0, R.anim.image_detail_out);
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        // With one image or none the counter is hidden, although its text is still set below.
        if (images.size() <= 1) {
            actionbarTitle.setVisibility(View.GONE);
        }
        actionbarDownload = findViewById(R.id.actionbar_download);


        actionbarBack.setOnClickListener(this);
        actionbarDownload.setOnClickListener(this);
        if (isDownload) {
            actionbarDownload.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the top bar.
            actionbarDownload.setVisibility(View.INVISIBLE);
        }

        // The counter is one-based: starting at index 2 of 5 images shows 3/5.
        actionbarTitle.setText((position + 1) + "/" + images.size());
        adapter = new SimpleFragmentAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.preview_pager);

        viewPager.setAdapter(adapter);
        // The start page is selected before the listener is added, so onPageSelected does not fire
        // for it; that is why nowPosition was already set in onCreate.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pagePosition) {
                actionbarTitle.setText((pagePosition + 1) + "/" + images.size());
                nowPosition = pagePosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_download:
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                boolean is_check = new PermissionsUtil().checkPermissions(ImageDetailHActivity.this, permission);
                if (is_check) {
                    // Uses nowPosition rather than position, so the saved image is the one on
                    // screen after swiping.
                    MyUtil.downloadImg(ImageDetailHActivity.this, images.get(nowPosition));
                } else {
                    showNeedPermissionDialog();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == ValueBean.GET_STORAGE_REQUEST) {
                boolean allgranted = true;
                // Any denied entry triggers the settings prompt. An empty result array, as when
                // the request is interrupted, leaves allgranted true and shows nothing. A grant
                // does not start the download; the button must be pressed again.
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        allgranted = false;
                    }
                }
                if (!allgranted) {
                    showGetPermissionDialog();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showGetPermissionDialog() {
        MyUtil.showPermissionDialog(this, "您已拒绝了该功能所需权限的授权，如需继续使用该功能可前往应用权限设置页面重新授权再使用该功能。",
                "前往授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI opens this app's own details page in system settings.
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

    private void showNeedPermissionDialog() {
        MyUtil.showPermissionDialog(this, "当前功能需要获取“手机存储权限”，用于保存图片，需要授权才能正常使用，是否授权？",
                "授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        new PermissionsUtil().requestAllPermission(ImageDetailHActivity.this, ValueBean.GET_STORAGE_REQUEST, permission);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    public class SimpleFragmentAdapter extends FragmentPagerAdapter {

        public SimpleFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the page; it
            // builds one from the path at that index and the same download flag that controls the
            // top-bar button.
            return ImageDetailFragment.getInstance(images.get(position),isDownload);
        }

        @Override
        public int getCount() {
            // The page count follows the list size; the list is assigned only in onCreate.
            return images.size();
        }
    }

}
