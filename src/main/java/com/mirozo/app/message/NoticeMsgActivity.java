/*
 * Shows locally stored notices in a pull-to-refresh, paged list and opens a related screen when a
 * row is tapped. Each page is read through NoticeJsonSqlUtil on a new background thread, and the
 * result goes back as a Message to a main-looper Handler, which is the only place the list and
 * adapter are changed. A refresh reads from id 0 and replaces the list, while a load-more reads
 * from lastId and appends. Every stored row holds a numeric type and a JSON string, and both the
 * adapter and the click handler branch on that type and parse the JSON with Gson.
 */
package com.mirozo.app.message;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.base.jpush.ArticleCommentCensorBean;
import com.mirozo.app.base.jpush.CourseQuestionCensorBean;
import com.mirozo.app.base.jpush.JPushBean;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.courseTrian.course.CourseDetailActivity;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.me.information.ModifyMeInformationActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sql.NoticeJsonBean;
import com.mirozo.app.utils.sql.NoticeJsonSqlUtil;
import com.mirozo.app.vip.VipPayHistoryActivity;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NoticeMsgActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Message code for a finished refresh; handleMessage tells the two kinds of result apart by
     * this value.
     */
    private final int REFRESH_BACK = 1;
    /**
     * Derived as REFRESH_BACK + 1, so it is 2 and can never equal the refresh code.
     */
    private final int LOAD_MORE_BACK = REFRESH_BACK + 1;

    private ActivityListRefreshBinding binding;
    /**
     * Cursor passed to getNoticeJsonList for the next page. It is taken from the id of the last
     * row of each non-empty page and left unchanged by an empty one. Before the first page it is
     * 0, the same value a refresh uses.
     */
    private int lastId;

    /**
     * Counts refreshes started on the main thread; a load-more result tagged with an older value
     * is ignored.
     */
    private int refreshGeneration;

    /**
     * Backing list handed to the adapter at construction; it is filled and cleared only on the
     * main thread, and onItemClick indexes it by row position.
     */
    private List<NoticeJsonBean> dataList = new ArrayList<>();

    private TeamMsgRecyclerAdapter adapter;

    private MMLoadingViewUtil loadingViewUtil;

    /**
     * Launches this screen with no extras; nothing is read from the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NoticeMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initRecyclerView();

        // Must be created before the first refreshData, because the REFRESH_BACK branch calls
        // cancelLoadingDelay on it. Its error-click callback retries by running a full refresh
        // again.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, new MMLoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        refreshData();
    }

    @Override
    public void onBackPressed() {
        //如果当前在main界面被销毁则弹回主页
        if (!ActivityCollector.isActivityExist(MainActivity.class)) {
            // Starts the app's own launch intent before the normal back handling finishes this
            // screen.
            PackageManager packageManager = this.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.mirozo.app");
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Guarded because the field is only assigned partway through onCreate.
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarTitle.setText(resource.getString(R.string.system_notice));
        binding.actionbarBack.setVisibility(View.VISIBLE);
        binding.actionbarBack.setOnClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Adds a 1dp transparent gap between rows, converted to pixels for this screen.
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1f), resource.getColor(R.color.transparent), 0, false));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter wraps the same dataList instance that the handler later clears and refills.
        adapter = new NoticeMsgActivity.TeamMsgRecyclerAdapter(dataList);
        // Scroll-to-end on this RecyclerView triggers onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void refreshData() {
        refreshGeneration++;
        // Each call starts its own thread to read the first page, from id 0, off the main thread.
        // The local list shadows the field, so the field is never touched from this thread, and
        // only the Handler applies the result.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<NoticeJsonBean> dataList = NoticeJsonSqlUtil.getNoticeJsonList(NoticeMsgActivity.this, 0);
                Message message = new Message();
                message.what = REFRESH_BACK;
                message.obj = dataList;
                handler.sendMessage(message);
            }
        });
        thread.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back: {
                finish();
                break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // Same pattern as refreshData but reads from lastId. The cursor is read on the worker
        // thread when the query runs.
        final int generation = refreshGeneration;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<NoticeJsonBean> dataList = NoticeJsonSqlUtil.getNoticeJsonList(NoticeMsgActivity.this, lastId);
                Message message = new Message();
                message.what = LOAD_MORE_BACK;
                message.arg1 = generation;
                message.obj = dataList;
                handler.sendMessage(message);
            }
        });
        thread.start();
    }

    @Override
    public void onRefresh() {
        // Turns off load-more while a refresh is running so no page is appended to a list that is
        // about to be replaced; REFRESH_BACK turns it back on.
        adapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * Bound to the main looper, so every branch below runs on the UI thread and may touch views,
     * dataList and lastId.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_BACK: {
                    // Opening or refreshing this list resets the stored unread count under the
                    // "noticeMessage" key.
                    MainApplication.deleteLocalMsgCount(getApplicationContext(), new String[]{"noticeMessage"});
                    if (dataList.size() > 0) {
                        // The field is emptied before the new page is added, so a refresh replaces
                        // the list instead of appending.
                        dataList.clear();
                    }
                    // This local page shadows the field; the field is reached below through
                    // NoticeMsgActivity.this.dataList.
                    List<NoticeJsonBean> dataList = (List<NoticeJsonBean>) msg.obj;
                    for (int i = 0; i < dataList.size(); i++) {
                        MyUtil.DLog("dsavfdsfaf", dataList.get(i).toString());
                    }
                    if (dataList != null && dataList.size() > 0) {
                        // Example: if the page ends with a row whose id is 7, lastId becomes 7 and
                        // the next load-more asks the query for rows from 7.
                        lastId = dataList.get(dataList.size() - 1).id;
                        NoticeMsgActivity.this.dataList.addAll(dataList);
                    } else {
                        // With no rows, the adapter shows the default empty view with the
                        // empty-notice text.
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(NoticeMsgActivity.this, resource.getString(R.string.empty_team_notice)));
                    }
                    // Hands the same field list back to the adapter, so later adapter calls and
                    // onItemClick work on one list.
                    adapter.setNewData(NoticeMsgActivity.this.dataList);
                    // Load-more is turned on again only after a refresh result arrives, so paging
                    // never starts before the first page is shown.
                    adapter.setEnableLoadMore(true);
                    loadingViewUtil.cancelLoadingDelay();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    break;
                }

                case LOAD_MORE_BACK: {
                    // Clears the adapter's fetching flag before the page is applied.
                    adapter.setUpFetching(false);
                    if (msg.arg1 != refreshGeneration)
                        break;
                    List<NoticeJsonBean> dataList = (List<NoticeJsonBean>) msg.obj;
                    // A non-empty page moves the cursor and is appended, and loadMoreComplete
                    // allows another request. A null or empty page calls loadMoreEnd, which stops
                    // further load-more requests for this list.
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            lastId = dataList.get(dataList.size() - 1).id;
                            adapter.addData(dataList);
                            adapter.loadMoreComplete();
                        } else
                            adapter.loadMoreEnd();
                    } else
                        adapter.loadMoreEnd();
                    break;
                }
            }
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // The position indexes dataList, which holds the rows the adapter shows after refresh and
        // load-more.
        NoticeJsonBean noticeJsonBean = dataList.get(position);
        MyUtil.DLog("NoticeMsgActivity", "" + noticeJsonBean.type);
        // Types 33 and 34 carry an article payload: the JSON is parsed as
        // JPushBean<ArticleItemBean> and the article opens by its articleId. Any parse failure or
        // missing data is caught, so the tap does nothing.
        if (noticeJsonBean.type == 33 || noticeJsonBean.type == 34) {
            try {
                Type type = new TypeToken<JPushBean<ArticleItemBean>>() {
                }.getType();
                JPushBean<ArticleItemBean> pushBean = new Gson().fromJson(noticeJsonBean.json, type);
                ArticleDetailActivity.startActivity(this, pushBean.data.articleId);
            } catch (Exception e) {
            }
        } else if (noticeJsonBean.type == 35) {
            // Type 35 opens the VIP payment history with no data taken from the JSON.
            VipPayHistoryActivity.startActivity(this);
        } else if (noticeJsonBean.type == 44) {
            // Type 44 opens profile editing with no data taken from the JSON.
            ModifyMeInformationActivity.startActivity(this);
        } else if (noticeJsonBean.type == 45) {
            // Type 45 parses the payload as an article-comment bean and opens the article it
            // names. Failures are caught in the same way, so the tap is ignored.
            try {
                Type type = new TypeToken<JPushBean<ArticleCommentCensorBean>>() {
                }.getType();
                JPushBean<ArticleCommentCensorBean> pushBean = new Gson().fromJson(noticeJsonBean.json, type);
                ArticleDetailActivity.startActivity(this, pushBean.data.articleId);
            } catch (Exception e) {
            }
        } else if (noticeJsonBean.type == 46) {
            try {
                Type type = new TypeToken<JPushBean<CourseQuestionCensorBean>>() {
                }.getType();
                JPushBean<CourseQuestionCensorBean> pushBean = new Gson().fromJson(noticeJsonBean.json, type);
                CourseDetailActivity.startActivity(this, pushBean.data.articleId);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Binds one stored notice to a row of item_notice_msg_new, choosing the label, time and title
     * from the row's type.
     */
    private class TeamMsgRecyclerAdapter extends BaseQuickAdapter<NoticeJsonBean, BaseViewHolder> {

        public TeamMsgRecyclerAdapter(List<NoticeJsonBean> data) {
            super(R.layout.item_notice_msg_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final NoticeJsonBean item) {
            // For each known type group, the JSON is parsed as a raw JPushBean only for its time
            // and title. The group decides the label: team notice for 11–13, order notice for
            // 17–21 and 24–31, and fixed text for 33–46.
            if (item.type == 11 || item.type == 12 || item.type == 13) {
                JPushBean pushBean = new Gson().fromJson(item.json, JPushBean.class);
                helper.setText(R.id.notice_time, MyUtil.formatTime(pushBean.time));
                helper.setText(R.id.msg_type, resource.getString(R.string.team_notice));
                helper.setText(R.id.msg_title, pushBean.title);
            } else if (item.type == 17 || item.type == 18 || item.type == 19 || item.type == 21) {
                JPushBean pushBean = new Gson().fromJson(item.json, JPushBean.class);
                helper.setText(R.id.notice_time, MyUtil.formatTime(pushBean.time));
                helper.setText(R.id.msg_type, resource.getString(R.string.order_notice));
                helper.setText(R.id.msg_title, pushBean.title);
            } else if (item.type == 24 || item.type == 25 || item.type == 26 || item.type == 27 || item.type == 29 || item.type == 30 || item.type == 31) {
                JPushBean pushBean = new Gson().fromJson(item.json, JPushBean.class);
                helper.setText(R.id.notice_time, MyUtil.formatTime(pushBean.time));
                helper.setText(R.id.msg_type, resource.getString(R.string.order_notice));
                helper.setText(R.id.msg_title, pushBean.title);
            } else if (item.type == 33 || item.type == 34) {
                helper.setText(R.id.msg_type, "审核通知");
                JPushBean pushBean = new Gson().fromJson(item.json, JPushBean.class);
                helper.setText(R.id.notice_time, MyUtil.formatTime(pushBean.time));
                helper.setText(R.id.msg_title, pushBean.title);
            } else if (item.type == 35) {
                helper.setText(R.id.msg_type, "会员支付通知");
                JPushBean pushBean = new Gson().fromJson(item.json, JPushBean.class);
                helper.setText(R.id.notice_time, MyUtil.formatTime(pushBean.time));
                helper.setText(R.id.msg_title, pushBean.title);
            } else if (item.type == 44) {
                helper.setText(R.id.msg_type, "审核通知");
                JPushBean pushBean = new Gson().fromJson(item.json, JPushBean.class);
                helper.setText(R.id.notice_time, MyUtil.formatTime(pushBean.time));
                helper.setText(R.id.msg_title, pushBean.title);
            } else if (item.type == 45) {
                helper.setText(R.id.msg_type, "审核通知");
                JPushBean pushBean = new Gson().fromJson(item.json, JPushBean.class);
                helper.setText(R.id.notice_time, MyUtil.formatTime(pushBean.time));
                helper.setText(R.id.msg_title, pushBean.title);
            } else if (item.type == 46) {
                helper.setText(R.id.msg_type, "审核通知");
                JPushBean pushBean = new Gson().fromJson(item.json, JPushBean.class);
                helper.setText(R.id.notice_time, MyUtil.formatTime(pushBean.time));
                helper.setText(R.id.msg_title, pushBean.title);
            } else if (item.type == 100) {
                // Type 100 has no JSON parsing: the stored json string itself is shown as the
                // title and no time is set.
                helper.setText(R.id.msg_type, resource.getString(R.string.system_notice));
                helper.setText(R.id.msg_title, item.json);
            } else
                //不支持的通知
                helper.setText(R.id.msg_type, resource.getString(R.string.system_notice)).setText(R.id.msg_title, resource.getString(R.string.un_support_notice));
        }
    }
}
