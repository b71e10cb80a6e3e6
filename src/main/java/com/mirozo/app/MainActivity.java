/*
 * Hosts the app's main screen: four fragments in a non-swiping pager, kept in step with a bottom
 * tab bar, plus some network work at start-up. onCreate handles any deep-link intent first. It
 * then registers with EventBus and with MainApplication's message listeners, builds the fragment
 * list and the matching title and icon arrays, and wires the views. Last, it fires update,
 * check-in and city-list requests whose callbacks may show dialogs or rewrite cached preferences.
 * The order of fragmentList is shared by the tabs, the pager adapter and the EventBus handlers,
 * which all address pages by index. Everything registered in onCreate is removed again in
 * onDestroy, under the same class-name key.
 */
package com.mirozo.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirozo.app.artarget.ArTargetFragment;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.communityNew.CommunityFragmentNew;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.eventbus.LoginLgout.Login;
import com.mirozo.app.eventbus.MainChange.MainChangePage;
import com.mirozo.app.eventbus.me.MeRefresh;
import com.mirozo.app.home.HomeFragment;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.http.HttpResultData.UpdateBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.me.MeFragment;
import com.mirozo.app.message.NoticeMsgActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.PrivacyPolicyDialog;
import com.mirozo.app.widget.CustomDialog.UpdateDialog;
import com.mirozo.app.widget.CustomViewPager.NoScrollViewPager;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.download.DownloadImpl;
import com.mirozo.app.widget.download.DownloadUtils;
import com.mirozo.app.widget.widgetUtils.TabEntity;
import com.zaaach.citypicker.model.DataBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MMBaseImmersiveActivity implements View.OnClickListener,MainApplication.MsgCountListener,MainApplication.MsgClickListener {
    private CommonTabLayout mTabLayout;
    /**
     * Holds one TabEntity per title, built in initView from the three parallel arrays below.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Page order is 0 home, 1 AR target, 2 community, 3 me; onLogin casts index 0 to HomeFragment
     * and the adapter serves pages by these indices.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private MyPagerAdapter adapter;
    private NoScrollViewPager viewPager;
    /**
     * textArray, drawableSelectArray and drawableUnSelectArray must match fragmentList in length
     * and order, because initView reads all three with one loop counter.
     */
    private String[] textArray;
    private int[] drawableSelectArray;
    private int[] drawableUnSelectArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a link in the launch intent opens its detail screen
        // straight away; onNewIntent repeats this for links that arrive later.
        handleIntent(getIntent());
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);

        // Registered under the class name so that onDestroy removes exactly this entry.
        MainApplication.addMsgCountListener(getClass().getName(),this);
        MainApplication.setMsgClickListener(this);

        fragmentList.add(new HomeFragment());
        fragmentList.add(new ArTargetFragment());
        fragmentList.add(new CommunityFragmentNew());
        fragmentList.add(new MeFragment());

        textArray = new String[]{resource.getString(R.string.homepage), resource.getString(R.string.ar_target), resource.getString(R.string.community),resource.getString(R.string.me)};
        drawableSelectArray = new int[]{R.mipmap.home_d_new, R.mipmap.ar_target_d_new, R.mipmap.community_d_new,R.mipmap.me_d_new};
        drawableUnSelectArray = new int[]{R.mipmap.home_u_new, R.mipmap.ar_target_u_new, R.mipmap.community_u_new,R.mipmap.me_u_new};

        // initView needs the title and drawable arrays filled above.
        initView();


        // The three requests below are asynchronous, so their callbacks run after onCreate has
        // returned.
        checkUpdate();

        checkIn();

        getCityList();
    }

    /**
     * 检查VIP有效期
     * 当VIP有效期小于3天时记录提示时间
     */
    private void checkVipTimeOut(){
        String vipExpTime = getSharePreferenceUtil().getVipExpTime();

        if (!TextUtils.isEmpty(vipExpTime)
                && MyUtil.getTimeDistance(vipExpTime)>=0
                &&(TextUtils.isEmpty(getSharePreferenceUtil().getVipTimeOutTipsTime())
                    ||Math.abs(MyUtil.getTimeDistance(vipExpTime))>18*60*60*1000)//设请求记录超过18小时有效
                && MyUtil.getTimeDistance(vipExpTime)>0
                && MyUtil.getTimeDistance(vipExpTime)<3*24*60*60*1000) {
            getSharePreferenceUtil().setVipTimeOutTipsTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Links delivered to an instance that is already running take the same route as the launch
        // intent.
        handleIntent(intent);
    }


    /**
     *
     * 文章详情页面：/article?id=1
     * 俱乐部页面：/club?id=1
     * 活动详情页：/campaign?id=1
     * **/
    private void handleIntent(Intent intent){
    // Routing uses only the path; scheme and host are not checked. For path /article with query
    // id=42, ArticleDetailActivity opens with 42. A missing or non-numeric id makes
    // Integer.parseInt throw, and the empty catch drops the link silently; unknown paths do
    // nothing.
    Uri uri = intent.getData();
        if (uri != null){
            String path = uri.getPath();

            try{
                if (TextUtils.equals(path, "/article")){//跳转文章
                    ArticleDetailActivity.startActivity(this, Integer.parseInt(uri.getQueryParameter("id")));
                }else if (TextUtils.equals(path, "/campaign")){//跳转活动
                    ActivityStartUtil.startCampaignDetailActivity(this, Integer.parseInt(uri.getQueryParameter("id")) ,"");

                }else if (TextUtils.equals(path, "/club")){//跳转俱乐部
                    ActivityStartUtil.startClubPageActivity(this, Integer.parseInt(uri.getQueryParameter("id")));
                }

            }catch (Exception e){
            }

        }
    }

    /**
     * After a login, home, AR target and community are refreshed directly by index. The Me page is
     * told through a separate MeRefresh event. checkIn is then repeated, and it only sends when a
     * token is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(Login event) {
        ((HomeFragment) fragmentList.get(0)).homeLogInRefresh();
        fragmentList.get(1).receiveRefresh();
        fragmentList.get(2).receiveRefresh();
        EventBus.getDefault().post(new MeRefresh());
        checkIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainChangePage(MainChangePage event) {
        // Lets other screens switch tabs by posting a page index; onPageSelected then moves the
        // tab bar to match.
        viewPager.setCurrentItem(event.page);
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes each registration made in onCreate, so a destroyed activity gets no more events
        // or count callbacks.
        EventBus.getDefault().unregister(this);
        MainApplication.removeMsgCountListener(getClass().getName());
        MainApplication.setMsgClickListener(null);
    }


    private void initView(){
       for(int i=0;i<textArray.length;i++) {
           mTabEntities.add(new TabEntity(textArray[i],drawableSelectArray[i],drawableUnSelectArray[i]));
       }
        viewPager = findViewById(R.id.view_pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());

        // A limit of 5 is more than the four pages, so every fragment stays attached and keeps its
        // state while tabs are switched.
        viewPager.setOffscreenPageLimit(5);

        mTabLayout = findViewById(R.id.main_tab);
        mTabLayout.setTabData(mTabEntities);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap drives the pager first, then tells that page it was selected.
                viewPager.setCurrentItem(position);
                fragmentList.get(position).receiveSelect();

            }

            @Override
            public void onTabMoreSelect(int position) {
                // Calls receiveRefresh on the page at that position when the tab layout reports
                // onTabMoreSelect.
                fragmentList.get(position).receiveRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager changes, including those from onMainChangePage, are pushed back to the tab
                // bar so both show the same index.
                mTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is set only after both listeners are in place.
        viewPager.setAdapter(adapter);

        // Applies the count MainApplication already holds, so the badge is right even before any
        // new count arrives.
        receiveMsgCount(MainApplication.getMsgCountBean());
    }

    private void checkIn(){
        // A check-in for the stored user is sent only while a token is stored; success, failure
        // and error are all ignored.
        if (!TextUtils.isEmpty(getSharePreferenceUtil().getToken())){
            HttpTask.checkIn(
                    getSharePreferenceUtil().getUserId(),
                    new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onError(Throwable e, String errorMsg) {

        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {

        }

        @Override
        public void onSuccess(BaseResultNewBean response) {
        }
    });
        }
    }

    private void checkUpdate(){
        HttpTask.checkUpdate(new HttpTask.OnResponseListener<UpdateBean>(){

            @Override
            public void onError(Throwable e, String errorMsg) {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(final UpdateBean response) {
                // Skips everything when ActivityCollector reports that nowClass no longer exists,
                // so no dialog is shown for a screen that is gone.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if(response == null){
                    return;
                }
                // A stored policy code of 0 means none was ever recorded, so the server's code is
                // saved without asking. Otherwise a higher server code shows the dialog: stored 2
                // and server 3 shows it. Only agreeing saves 3, so the prompt returns on each
                // update check until it is accepted.
                int localPolicyCode = IsFirstUseUtil.getInstance(MainActivity.this).getPrivacyPolicyCode();
                if (localPolicyCode == 0){
                    IsFirstUseUtil.getInstance(MainActivity.this).putPrivacyPolicyCode(response.policyCode);
                }else{
                    if(localPolicyCode < response.policyCode){
                        showPrivacyPolicyDialog(response.policyCode);
                    }
                }
                if(response.force){
                    int appVersionCode = MyUtil.getAppVersionCode(MainActivity.this);
                    // An appVersionCode of 0 suppresses the dialog. Otherwise the dialog shows
                    // only when the server's versionCode is higher, as with installed 40 and
                    // server 41.
                    if (appVersionCode != 0 && response.versionCode > appVersionCode) {
                        new UpdateDialog(MainActivity.this, R.style.dialog)
                                .setTitle("检测到新版本")
                                .setCancelOutside(true)
                                .setContent("版本：" + response.versionName + "\n" + response.info)
                                .setPositiveButton("去应用市场更新", "应用内下载更新", "取消", new UpdateDialog.OnBtnClickListener() {
                                    @Override
                                    public void onPositiveClick1(Dialog dialog) {
                                        MyUtil.openAppMarket(MainActivity.this, getPackageName());
                                        dialog.cancel();
                                    }

                                    @Override
                                    public void onPositiveClick2(Dialog dialog) {
                                        // The in-app download goes through updateApk, which can
                                        // reuse an APK that was already downloaded.
                                        updateApk(response.url);
                                        dialog.cancel();
                                    }

                                    @Override
                                    public void onNegativeClick(Dialog dialog) {
                                    }
                                }).show();
                    }
                }
            }
        });
    }

    private void showPrivacyPolicyDialog(final int policyCode){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("枪战圈隐私政策");
        builder.append("有更新，请阅读了解");
        // The span covers characters 0 to 7, which is exactly the first appended piece, the policy
        // name. Only that part opens the privacy-rule web page.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //协议跳转
                ActivityStartUtil.startWebViewActivity(
                        MainActivity.this,
                        HttpTask.getPrivacyRule(),
                        "隐私政策"
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default underline and uses colorJump for the link text.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        },0,7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        final PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this);
        privacyPolicyDialog.setContentText(builder);
        privacyPolicyDialog.setOnPolicyClick(new PrivacyPolicyDialog.OnPolicyClick() {
            @Override
            public void onAgree() {
                // Only agreeing records policyCode; onCancel records nothing, so the newer code is
                // offered again on the next update check.
                IsFirstUseUtil.getInstance(MainActivity.this).putPrivacyPolicyCode(policyCode);
                privacyPolicyDialog.cancel();
            }

            @Override
            public void onCancel() {
            }
        });
        // Touching outside the dialog does not close it.
        privacyPolicyDialog.setCancelOutside(false);
        privacyPolicyDialog.show();
    }

    private void getCityList(){
        HttpTask.getCityList(new HttpTask.OnResponseListener<String>(){

            @Override
            public void onError(Throwable e, String errorMsg) {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String response) {
                // With nothing cached, a non-empty response is stored as it is. Otherwise both are
                // parsed as DataBean, and the response replaces the cache only when its version is
                // higher, as with cached 5 and response 6. Equal or lower versions, empty
                // responses and malformed JSON leave the cache unchanged.
                String cityListStr = IsFirstUseUtil.getInstance(MainActivity.this).getCityList();
                if(!TextUtils.isEmpty(response)){
                    if(TextUtils.isEmpty(cityListStr)){
                        IsFirstUseUtil.getInstance(MainActivity.this).putCityList(response);
                    }else{
                        try{
                            DataBean responseCityBean = new Gson().fromJson(response, DataBean.class);
                            DataBean cityListBean = new Gson().fromJson(cityListStr, DataBean.class);
                            if(responseCityBean.version > cityListBean.version){
                                IsFirstUseUtil.getInstance(MainActivity.this).putCityList(response);
                            }
                        }catch (JsonSyntaxException e){

                        }
                    }
                }
            }
        });
    }

    private void showLifePickDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(ValueBean.UPDATE_WAY, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    updateApk(url);
                } else if (which == 1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void updateApk(final String url) {
        File file = DownloadUtils.getInstallApkFile(this);
        // If an APK already exists at the install location and its version code is above the
        // installed app's, say 41 over 40, the user can install it or download it again. In every
        // other case a new download starts at once.
        if (file.exists() && MyUtil.getAppVersionCode(getApplicationContext()) <
                MyUtil.getDownloadApkVersionCode(getApplicationContext(), file.getAbsolutePath())) {
            CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
            customDialog.setTitle("提示")
                    .setContent("检测到新版本已下载，是否安装？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            DownloadUtils.installAPK(getApplicationContext());
                        }
                    }).setNegativeButton("重新下载", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {
                    DownloadImpl downloadUtils = new DownloadImpl();
                    downloadUtils.downloadApk(getApplicationContext(), url);
                    MyToast.showText(MainActivity.this, "正在下载更新包，请勿关闭软件");
                }
            }).show();
            customDialog.setCancelOutside(true);
        } else {
            DownloadImpl downloadUtils = new DownloadImpl();
            downloadUtils.downloadApk(getApplicationContext(), url);
            MyToast.showText(MainActivity.this, "正在下载更新包，请勿关闭软件");
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void receiveMsgCount(MsgCountBean msgCountBean) {

        // A count of zero hides the badge; any other count shows a plain dot sized to 10dp instead
        // of a number.
        if (msgCountBean.getMeMsgCount() == 0) {
            mTabLayout.hideMsg(4);
        }else {
            mTabLayout.showDot(4);
            MsgView msgView = mTabLayout.getMsgView(4);
            if (msgView != null) {
                UnreadMsgUtils.setSize(msgView, MyUtil.dip2px(this, 10));
            }
        }
    }

    @Override
    public void msgClickCount(String content) {
        // content is not used; when not logged in, nothing happens.
        if(ActivityStartUtil.isLogin(this)) {
            ActivityStartUtil.startActivity(MainActivity.this, NoticeMsgActivity.class);
        }
    }

    /**
     * Holds the time of the last back press that showed the exit hint. Starting at 0 makes the
     * first press always show the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back twice within one second exits. A press at 5000 ms sets exitTime; a second
        // press at 5600 ms (600 ≤ 1000) finishes, while one at 6200 ms shows the hint again.
        // Returning true stops the default back handling, and the process ends 500 ms after
        // finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 1000) {
                MyToast.showText(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.exit(0);
                    }
                }, 500);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Serves pages straight from fragmentList, so getItem returns the stored instance each time
     * instead of building a new one.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for an exact MeFragment makes notifyDataSetChanged remove
            // that page and instantiate it again through getItem. Every other page keeps the
            // default position. Subclasses do not match, because class names are compared as
            // strings.
            if (object.getClass().getName().equals(MeFragment.class.getName())){
                return POSITION_NONE;
            }else {
                return super.getItemPosition(object);
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

    }

}
