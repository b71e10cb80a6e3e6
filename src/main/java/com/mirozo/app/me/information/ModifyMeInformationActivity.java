/*
 * Shows the signed-in user's profile and lets them change avatar, nickname, gender, city,
 * birthday, signature and two visibility switches, sending each change to the server as soon as it
 * is made. refreshData loads the profile into two copies: resultUserBean keeps the last state the
 * server returned, and meInformationBean holds the values being edited and shown. Every editor
 * (text dialogs, pickers, city result, switches, image picker) writes into meInformationBean,
 * updates its view and calls postChange. postChange compares the two copies and uploads only the
 * fields that differ. A successful upload replaces resultUserBean and posts a MeRefresh event.
 */
package com.mirozo.app.me.information;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityModifyUserMsgBinding;
import com.mirozo.app.eventbus.me.MeRefresh;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.EditDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.switchButton.SwitchButton;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that initView can route every row tap to the single onClick
 * dispatcher.
 */
public class ModifyMeInformationActivity extends MMBaseImmersiveActivity implements View.OnClickListener {
    private ActivityModifyUserMsgBinding binding;
    private WaitDialogUtil waitDialogUtil;
    private PermissionsUtil permissionsUtil;
    /**
     * Last profile returned by the server, used by postChange as the reference for detecting
     * edits; it stays null until refreshData succeeds, and postChange reads it without a null
     * check.
     */
    private ResultUserBean resultUserBean;
    private MMLoadingViewUtil loadingViewUtil;
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ModifyMeInformationActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and set before initView, because initView and the loading helper
        // both need views from binding.
        setStatusBarDarkTheme(true);
        binding = ActivityModifyUserMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil = new WaitDialogUtil(this);
        permissionsUtil = new PermissionsUtil();

        initView();
        // The retry callback reloads the profile, so a failed load can be retried from the error
        // view; this helper must exist before the first refreshData call, since both callbacks of
        // that call use it.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> {
            refreshData();
        });
        refreshData();
    }




    @Override
    protected void onDestroy() {
        // Clears the picture library's cache directory, which includes the cropped avatar files
        // written while this screen was open.
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
        super.onDestroy();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.avatarLayout.setOnClickListener(this);
        binding.nickNameLayout.setOnClickListener(this);
        binding.userIdLayout.setOnClickListener(this);
        binding.genderLayout.setOnClickListener(this);
        binding.cityLayout.setOnClickListener(this);
        binding.birthdayLayout.setOnClickListener(this);
        binding.signatureLayout.setOnClickListener(this);
    }

    private void refreshImage(String url) {
        // Both the placeholder and the error image are the default avatar, so an empty or
        // unreachable url still shows a round default picture.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(resource.getDrawable(R.mipmap.ic_user_default))
                .error(resource.getDrawable(R.mipmap.ic_user_default));
        Glide.with(getApplicationContext())
                .load(url)
                .apply(options)
                .into(binding.avatar);
    }

    private void refreshData() {
        // Loads the profile with the stored user id and token; on success it fills both copies and
        // binds every row, otherwise it shows the error message and switches the loading view to
        // its error state.
        HttpTask.getDetailMeData(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), new HttpTask.OnResponseListener<ResultUserBean>() {
            @Override
            public void onSuccess(ResultUserBean data) {
                resultUserBean = data;
                // The photo is stored already converted by getMediaPath, which is why postChange
                // converts resultUserBean.userPhoto the same way before comparing.
                meInformationBean.userPhoto = ImageVideoUtils.getMediaPath(data.userPhoto);
                meInformationBean.userName = data.userName;
                meInformationBean.userId = data.userId;
                meInformationBean.sex = data.sex;
                meInformationBean.city = data.city;
                meInformationBean.birthday = data.birthday;
                meInformationBean.email = data.email;
                meInformationBean.mobile = data.mobile;
                meInformationBean.huya = data.huya;
                meInformationBean.hobbies = data.hobbies;
                meInformationBean.bio = data.bio;
                meInformationBean.showTargetScore = data.showTargetScore;
                meInformationBean.showRanking = data.showRanking;
                refreshImage(meInformationBean.userPhoto);
                // Each optional text field falls back to the no_fill_in string when it is null or
                // empty, so a blank row is never shown after loading.
                if (TextUtils.isEmpty(meInformationBean.userName)) {
                    binding.nickName.setText(resource.getString(R.string.no_fill_in));
                } else {
                    binding.nickName.setText(meInformationBean.userName);
                }
                binding.userId.setText(meInformationBean.userId + "");
                if (TextUtils.isEmpty(MyUtil.getSex(meInformationBean.sex))) {
                    binding.gender.setText(resource.getString(R.string.no_fill_in));
                } else {
                    binding.gender.setText(MyUtil.getSex(meInformationBean.sex));
                }

                if (TextUtils.isEmpty(meInformationBean.city)) {
                    binding.city.setText(resource.getString(R.string.no_fill_in));
                } else {
                    binding.city.setText(meInformationBean.city);
                }

                if (TextUtils.isEmpty(meInformationBean.birthday)) {
                    binding.birthday.setText(resource.getString(R.string.no_fill_in));
                } else {
                    binding.birthday.setText(meInformationBean.birthday);
                }
                if (TextUtils.isEmpty(meInformationBean.bio)) {
                    binding.signature.setText(resource.getString(R.string.no_fill_in));
                } else {
                    binding.signature.setText(meInformationBean.bio);
                }

                // The switches are set before their listeners are attached, so restoring the
                // server values does not trigger an upload.
                binding.switchAtResultBtn.setChecked(meInformationBean.showTargetScore);
                binding.switchRankBtn.setChecked(meInformationBean.showRanking);
                // Listeners are attached again on every successful refresh, replacing the earlier
                // ones; the inequality check below only uploads when the value really differs from
                // the stored one.
                binding.switchAtResultBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        MyUtil.DLog("jksdv", isChecked + "");
                        if (meInformationBean.showTargetScore != isChecked) {
                            meInformationBean.showTargetScore = isChecked;
                            postChange();
                        }

                    }
                });
                binding.switchRankBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        MyUtil.DLog("jksdv", isChecked + "");
                        if (meInformationBean.showRanking != isChecked) {
                            meInformationBean.showRanking = isChecked;
                            postChange();
                        }

                    }
                });
                // The loading overlay is removed only on success, so a failed load keeps the error
                // view with its retry action.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                MyToast.showText(ModifyMeInformationActivity.this, errorMsg);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                MyToast.showText(ModifyMeInformationActivity.this, errorMsg);
                loadingViewUtil.loadError();
            }
        });
    }

    /**
     * layoutId selects which field the confirmed text is written to; only the nickname and
     * signature rows are handled, and mMaxSize is passed through to the dialog as its length
     * limit.
     */
    public void startEditDialog(int layoutId, String title, String submitTitle, String content, String remindString, int mMaxSize) {
        EditDialog editDialog = new EditDialog(ModifyMeInformationActivity.this, getLayoutInflater());
        editDialog.init(title, submitTitle, content, remindString, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, mMaxSize, new EditDialog.OnEditDialogCallBack() {
            @Override
            public void onSure(DialogInterface dialog, String content) {
                if (layoutId == R.id.nick_name_layout) {
                    // An empty nickname is refused with a toast and the dialog stays open; the
                    // signature accepts empty text and then shows an empty row instead of
                    // no_fill_in.
                    if (!TextUtils.isEmpty(content)) {
                        meInformationBean.userName = content;
                        binding.nickName.setText(meInformationBean.userName);
                        // The dialog is closed before postChange, so the progress dialog shown by
                        // postChange appears on its own.
                        dialog.cancel();
                        postChange();
                    } else {
                        MyToast.showText(ModifyMeInformationActivity.this, getResources().getString(R.string.no_content_empty));
                    }
                } else if (layoutId == R.id.signature_layout) {
                    meInformationBean.bio = content;
                    binding.signature.setText(meInformationBean.bio);
                    dialog.cancel();
                    postChange();
                }
            }
        });
        editDialog.show();
    }

    public void showDatePickDialog() {
        // The picker starts at the stored birthday when it parses as yyyy-MM-dd, for example
        // 1990-05-20 opens on that day; a null or unparseable birthday falls back to the current
        // time.
        long long_date = System.currentTimeMillis();
        Date date = MyUtil.getDate(meInformationBean.birthday, "yyyy-MM-dd");
        if (date != null) {
            long_date = date.getTime();
        }
        new CardDatePickerDialog.Builder(this)
                .setTitle("选择生日")
                .setWrapSelectorWheel(true)
                .showBackNow(false)//回到现在
                .showFocusDateInfo(false)//底部显示选择的时间
                .setThemeColor(getResources().getColor(R.color.si_Background_5))
                // year, month, day
                .setDisplayType(0, 1, 2)
                .setDefaultTime(long_date)
                .setOnChoose("确定", time -> {
                    // The picked time in milliseconds is formatted back to yyyy-MM-dd, the same
                    // pattern used to parse it, so the value round-trips.
                    meInformationBean.birthday = MyUtil.getDate(time.longValue(), "yyyy-MM-dd");
                    if (TextUtils.isEmpty(meInformationBean.birthday)) {
                        binding.birthday.setText(resource.getString(R.string.no_fill_in));
                    } else {
                        binding.birthday.setText(meInformationBean.birthday);
                    }
                    postChange();
                    return null;
                })
                .build()
                .show();
    }

    /**
     * checkItem is the current sex value and is used as the row index to preselect; the picked
     * index (0 or 1) is stored directly as the new sex, so the two share one numbering.
     */
    public void showSexPickDialog(int checkItem) {
        final String[] items = {"女", "男"};
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

        alertBuilder.setSingleChoiceItems(items, checkItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                meInformationBean.sex = which;
                if (TextUtils.isEmpty(MyUtil.getSex(meInformationBean.sex))) {
                    binding.gender.setText(resource.getString(R.string.no_fill_in));
                } else {
                    binding.gender.setText(MyUtil.getSex(meInformationBean.sex));
                }
                postChange();
                // Picking a row saves and closes at once, with no separate confirm button.
                dialog.dismiss();
            }
        });


        alertBuilder.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result for request code 2001 with data is handled; other results go straight to
        // the superclass.
        if (requestCode == ValueBean.REQUEST_CODE_PICK_CITY && resultCode == Activity.RESULT_OK && data != null) {
            String pickedCity = data.getStringExtra("picked_city");
            String pickedProvinceName = data.getStringExtra("picked_province");
            // When the city and province names are equal only one is stored, for example X and X
            // gives X; otherwise the province comes first, so province A with city B gives AB.
            if(pickedCity.equals(pickedProvinceName)) {
                meInformationBean.city = pickedCity;
            } else {
                meInformationBean.city = pickedProvinceName + pickedCity;
            }

            binding.city.setText(meInformationBean.city);
            postChange();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the progress dialog first and dismisses it on every exit path: the no-change return
     * and all three response callbacks.
     */
    public void postChange() {
        waitDialogUtil.showProgressDialog("");
        Map<String, Object> map = new HashMap<>();
        // The avatar is sent as a separate file path rather than in the map; it is non-empty only
        // when the photo differs from the server value, which after a pick means the cropped local
        // file.
        String picStr = "";
        if(!TextUtils.equals(meInformationBean.userPhoto, ImageVideoUtils.getMediaPath(resultUserBean.userPhoto))) {
            picStr = meInformationBean.userPhoto;
        }
        if(!TextUtils.equals(meInformationBean.userName, resultUserBean.userName)) {
            map.put("userName", meInformationBean.userName);
        }

        if(!TextUtils.equals(meInformationBean.city, resultUserBean.city)) {
            map.put("city", meInformationBean.city);
        }
        if(meInformationBean.sex != resultUserBean.sex) {
            map.put("sex", meInformationBean.sex);
        }
        if(!TextUtils.equals(meInformationBean.birthday, resultUserBean.birthday)) {
            map.put("birthday", meInformationBean.birthday);
        }
        if(!TextUtils.equals(meInformationBean.bio, resultUserBean.bio)) {
            map.put("bio", meInformationBean.bio);
        }
        if(meInformationBean.showTargetScore != null && meInformationBean.showTargetScore != resultUserBean.showTargetScore) {
            map.put("showTargetScore", meInformationBean.showTargetScore);
        }
        if(meInformationBean.showRanking != null && meInformationBean.showRanking != resultUserBean.showRanking) {
            map.put("showRanking", meInformationBean.showRanking);
        }
        // With nothing changed, for example a dialog confirmed with the same text, no request is
        // made and only a toast is shown.
        if(map.size() == 0 && TextUtils.isEmpty(picStr)) {
            MyToast.showText(this, "无修改内容");
            waitDialogUtil.cancelDialog();
            return;
        }
        HttpTask.changeMeData(this,getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), map, picStr, new HttpTask.OnResponseListener<ResultUserBean>() {
            @Override
            public void onSuccess(ResultUserBean data) {
                waitDialogUtil.cancelDialog();
                // The server response becomes the new reference, so the next postChange only sends
                // later edits; on error the reference is kept, and the unsent fields are sent
                // again with the next change.
                resultUserBean = data;
                // Posts MeRefresh on the default EventBus so that subscribers can reload the
                // profile after a confirmed change.
                EventBus.getDefault().post(new MeRefresh());
                MyToast.showText(ModifyMeInformationActivity.this, "已提交修改");
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                waitDialogUtil.cancelDialog();
                MyToast.showText(ModifyMeInformationActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                waitDialogUtil.cancelDialog();
                MyToast.showText(ModifyMeInformationActivity.this, errorMsg);

            }
        });
    }

    /**
     * Working copy of the profile that every editor writes to; it is created here and filled by
     * refreshData.
     */
    private MeInformationBean meInformationBean = new MeInformationBean();
    /**
     * Last picker result, handed back to the picker on the next avatar tap through
     * getPictureConfig.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // An empty result is ignored; otherwise only the first item's cropped path is used as
            // the new avatar, and the preview updates before the upload starts.
            if (result.size() > 0) {
                selectMedia = result;
                meInformationBean.userPhoto = selectMedia.get(0).getCutPath();
                refreshImage(meInformationBean.userPhoto);
                postChange();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == R.id.actionbar_back) {
            finish();

        } else if (i == R.id.avatar_layout) {
            // Opens the image picker with selectMedia and the shared callback, so the result
            // arrives in pictureSelectCallBack.
            MyUtil.getPictureConfig(this, PictureMimeType.ofImage(), 1, 9, 1, true, false, selectMedia, pictureSelectCallBack);
        } else if (i == R.id.nick_name_layout) {
            startEditDialog(R.id.nick_name_layout, "修改昵称", "（需要人工审核）", meInformationBean.userName, "请填写你的昵称", 20);
        } else if (i == R.id.user_id_layout) {
            // the user id cannot be edited
        } else if (i == R.id.gender_layout) {
            showSexPickDialog(meInformationBean.sex);
        } else if (i == R.id.city_layout) {
            // The city picker opens directly only when both location permissions are already
            // granted; otherwise a dialog explains the request and also offers picking the city by
            // hand.
            if (permissionsUtil.checkPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityStartUtil.startLocateActivity(this, false);
            } else {
                showNeedPermissionDialog();
            }
        } else if (i == R.id.birthday_layout) {
            showDatePickDialog();
        } else if (i == R.id.signature_layout) {
            startEditDialog(R.id.signature_layout, "修改个性签名", "（需要人工审核）", meInformationBean.bio, "请填写你的个性签名", 100);
        }
    }

    private void showNeedPermissionDialog() {
        MyUtil.showPermissionDialog(ModifyMeInformationActivity.this,
                "当前功能申请获取“获取位置信息权限”，用于获取您所在城市，若不授权，将无法为您自动定位城市，是否授权？",
                "授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request code 1005 here must match the case in
                        // onRequestPermissionsResult, which decides what happens after the system
                        // dialog.
                        permissionsUtil.requestAllPermission(ModifyMeInformationActivity.this, ValueBean.GET_LOCATE_REQUEST, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                }, "我自己选择城市", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityStartUtil.startLocateActivity(ModifyMeInformationActivity.this, false);
                    }
                });
    }

    private void showGetPermissionDialog() {
        MyUtil.showPermissionDialog(ModifyMeInformationActivity.this,
                "您已拒绝了该功能所需权限的授权，如需继续使用该功能可前往应用权限设置页面重新授权再使用该功能。",
                "前往授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        // Opens this app's system details page, then closes the profile screen, so
                        // the user comes back to the previous screen rather than here.
                        startActivity(intent);
                        finish();
                    }
                }, "我自己选择城市", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityStartUtil.startLocateActivity(ModifyMeInformationActivity.this, false);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are only handled from API 23 (M) on, where runtime permissions exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (requestCode) {
                case ValueBean.GET_LOCATE_REQUEST:
                    boolean getPermissionResult = true;
                    // A single denied permission is enough to show the settings dialog; an empty
                    // grantResults array leaves the flag true and opens the city picker.
                    for (int permissionResult : grantResults) {
                        if (permissionResult == PackageManager.PERMISSION_DENIED) {
                            getPermissionResult = false;
                        }
                    }
                    if (getPermissionResult) {
                        ActivityStartUtil.startLocateActivity(this, false);
                    } else {
                        showGetPermissionDialog();
                    }
                    break;
            }
        }
    }


}
