/*
 * Shows a paged, pull-to-refresh list of target papers fetched with HttpTask.getATPaperList,
 * optionally filtered by the type in nowType, and lets the user download a paper as a PDF and
 * share it. refreshData loads page 1 and replaces dataList, while onLoadMoreRequested appends the
 * page named by pageListBean.nextPage, so pageListBean must hold the latest response. Tapping the
 * action-bar title opens a list dialog built from selectBeanList; picking an entry changes nowType
 * and the title, then reloads from page 1. Every network callback first checks
 * ActivityCollector.isActivityExist, so nothing touches views after the activity is gone.
 */
package com.mirozo.app.artarget.newTarget.paper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATPaperBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.http.download.DownloadListener;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.CustomListDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.SelectBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalOnlyFirstItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;
import com.mirozo.camerax_lib.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ATPaperListActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private ActivityListRefreshBinding binding;
    //列表相关
    private ATPaperAdapter adapter;
    /**
     * The last page response from either load. Its nextPage and hasNextPage drive the next
     * onLoadMoreRequested call, and it stays null until the first successful refresh.
     */
    private PageListBean pageListBean;
    private int listGeneration;
    /**
     * This is the list handed to the adapter, and the adapter keeps this same list.
     * adapter.addData therefore grows it too, and positions from onItemClick index it directly.
     */
    private List<ATPaperBean> dataList = new ArrayList<>();
    /**
     * The type filter sent with every request; null means no filter and matches the 全部靶纸 entry.
     */
    private Integer nowType = null;
    //loading动画
    private MMLoadingViewUtil loadingViewUtil;
    //类型选择
    private CustomListDialog<Integer> customListDialog;
    /**
     * The options shown by the type dialog, in display order; each SelectBean pairs a type code in
     * data with its title.
     */
    private List<SelectBean<Integer>> selectBeanList = new ArrayList<>();

    /**
     * 跳转
     *
     * @param curContext
     */
    public static void startActivity(Context curContext) {

        curContext.startActivity(new Intent(curContext, ATPaperListActivity.class));
    }

    /**
     * Opens the list already filtered to the given type; onCreate treats 0 the same as the
     * overload without a type.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, ATPaperListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // 0 is both the default when no extra was sent and the value read as no filter, in which
        // case nowType stays null.
        int type = intent.getIntExtra("type", 0);

        if (type != 0) {
            // Maps codes that have no entry in selectBeanList onto one that does: 102 and 103
            // become 101, 132 and 133 become 131. This lets the title lookup in initView find a
            // match.
            if (type == 102 || type == 103) {
                type = 101;
            }
            if (type == 132 || type == 133) {
                type = 131;
            }
            nowType = type;
        }

        // Must run before initView, which looks the title up in selectBeanList.
        initSelectBeanList();

        setStatusBarDarkTheme(true);

        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //初始化View
        initView();

        //初始化靶纸列表
        initRecyclerView();

        //加载和重试逻辑
        loadingViewUtil = new MMLoadingViewUtil(ATPaperListActivity.this, binding.contentView, () -> refreshData());
        //重新刷新数据
        refreshData();
    }

    /**
     * 初始化类型列表
     */
    private void initSelectBeanList() {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicates.
        // The first entry carries null, so selecting it removes the type filter.
        selectBeanList.clear();
        selectBeanList.add(new SelectBean(null, "全部靶纸"));
        //精度胸环靶
        selectBeanList.add(new SelectBean(101, "精度胸环靶"));
        //10米气手枪靶
        selectBeanList.add(new SelectBean(122, "10米气手枪靶"));
        //10米气步枪靶
        selectBeanList.add(new SelectBean(124, "10米气步枪靶"));
        //半身环靶
        selectBeanList.add(new SelectBean(131, "半身环靶"));
        //侧身靶
        selectBeanList.add(new SelectBean(141, "侧身靶"));
        //快反钢靶
        selectBeanList.add(new SelectBean(4, "快反钢靶"));
        //快反胸靶
        selectBeanList.add(new SelectBean(5, "快反胸靶"));
        //几何随机靶
        selectBeanList.add(new SelectBean(6, "几何随机靶"));
        //莫桑比克靶
        selectBeanList.add(new SelectBean(8, "莫桑比克靶"));
        //人质靶
        selectBeanList.add(new SelectBean(7, "人质靶"));
        //路面反劫持靶
        selectBeanList.add(new SelectBean(9, "路面反劫持靶"));
        //监墙靶
        selectBeanList.add(new SelectBean(10, "监墙靶"));
        //菱形靶
        selectBeanList.add(new SelectBean(11, "菱形靶"));
        //菱形限制靶
        selectBeanList.add(new SelectBean(12, "菱形限制靶"));
        //动态展示靶
        selectBeanList.add(new SelectBean(13, "动态展示靶"));
        //劫持套靶
        selectBeanList.add(new SelectBean(14, "劫持套靶"));
        //斩倭奴靶
        selectBeanList.add(new SelectBean(15, "斩倭奴靶"));

        //特殊
        //头靶
        selectBeanList.add(new SelectBean(10001, "头靶"));
        //迷彩色头靶
        selectBeanList.add(new SelectBean(10002, "迷彩色头靶"));
        //基本色胸靶
        selectBeanList.add(new SelectBean(10003, "基本色胸靶"));
        //基本色身靶
        selectBeanList.add(new SelectBean(10004, "基本色身靶"));

        //SPD靶
        selectBeanList.add(new SelectBean(10005, "SPD靶"));
        //组合头靶
        selectBeanList.add(new SelectBean(10011, "组合头靶"));
        //辅助启动靶
        selectBeanList.add(new SelectBean(-1, "辅助启动靶"));
    }

    /**
     * 根据靶类型返回标题名字
     */
    private SelectBean<Integer> getSelectBeanByType(Integer type) {
        // A linear scan that returns the first entry whose data equals type, skipping the null
        // 全部靶纸 entry. It returns null when nothing matches, for example 102 before onCreate remaps
        // it. type must be non-null because compareTo is called on it.
        for (int i = 0; i < selectBeanList.size(); i++) {
            MyUtil.DLog("bdsga", type + "  " + selectBeanList.get(i).data);
            if (selectBeanList.get(i).data != null && type.compareTo(selectBeanList.get(i).data) == 0) {
                return selectBeanList.get(i);
            }
        }
        return null;
    }

    private void showListDialog() {
        // The dialog is built once and reused, so its width comes from the orientation at the
        // first tap only: 525 in landscape or 787 in portrait, passed through MyUtil.mm2px.
        if (customListDialog == null) {
            if (resource.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //自定义dialog框
                customListDialog = new CustomListDialog<>(ATPaperListActivity.this, R.style.dialog, (int) MyUtil.mm2px(getResources(), 525), selectBeanList);
            } else {
                //自定义dialog框
                customListDialog = new CustomListDialog<>(ATPaperListActivity.this, R.style.dialog, (int) MyUtil.mm2px(getResources(), 787), selectBeanList);
            }
            //允许返回键取消弹框
            customListDialog.setCancelable(true);
            //点击外部区域关闭弹框
            customListDialog.setCanceledOnTouchOutside(true);
            customListDialog.setTitle("选择模式");
            customListDialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener<Integer>() {
                @Override
                public void onItemClick(CustomListDialog dialog, SelectBean<Integer> data, Object tag) {
                    dialog.cancel();
                    //切换所选靶纸类型
                    nowType = data.data;
                    // Choosing 全部靶纸 sets nowType to null, so the next request is unfiltered; the
                    // title shows the chosen entry.
                    binding.actionbarTitle.setText(data.title);
                    //重新刷新数据
                    binding.swipeRefreshLayout.setRefreshing(true);
                    // Reloads page 1 with the new nowType; refreshData's callbacks turn off the
                    // spinner started above.
                    refreshData();
                }
            });
        }
        customListDialog.show();
    }


    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate reached the
        // MMLoadingViewUtil construction.
        if (loadingViewUtil != null) loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    /**
     * 初始化View控件
     */
    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        // Falls back to 全部靶纸 when there is no filter or the code has no entry. The nowType null
        // check also protects getSelectBeanByType, which cannot take null.
        if (nowType != null && getSelectBeanByType(nowType) != null) {
            binding.actionbarTitle.setText(getSelectBeanByType(nowType).title);
        } else {
            binding.actionbarTitle.setText("全部靶纸");
        }
        binding.actionbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, resource.getDrawable(R.drawable.si_more_down), null);
        // The title doubles as the button that opens the type dialog through onClick.
        binding.actionbarTitle.setOnClickListener(this);

        binding.actionbarRight.setVisibility(View.GONE);
    }

    /**
     * 初始化靶纸列表
     */
    private void initRecyclerView() {
        binding.recyclerView.setPadding((int) MyUtil.mm2px(getResources(), 12), 0, (int) MyUtil.mm2px(getResources(), 12), 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 27), resource.getColor(R.color.transparent)));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        //初始化适配器
        adapter = new ATPaperAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the user
        // scrolls to the end.
        adapter.setOnLoadMoreListener(ATPaperListActivity.this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        listGeneration++;
        // Always asks for page 1 with the current nowType. It serves the first load,
        // pull-to-refresh, the loading view's retry and a type change.
        HttpTask.getATPaperList(getApplicationContext(), nowType, 1, new HttpTask.OnResponseListener<PageListBean<ATPaperBean>>() {
            @Override
            public void onSuccess(PageListBean<ATPaperBean> data) {

                // Drops the result once the activity no longer exists, so destroyed views are
                // never touched.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // Old rows are cleared even when the new response is empty, so a filter with no
                // results shows the empty view rather than the previous papers.
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                if (data != null) {

                    // Only a non-null response replaces pageListBean, so a null body leaves the
                    // previous paging state in place.
                    pageListBean = data;

                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ATPaperListActivity.this, "暂无内容"));
                    }
                } else {

                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ATPaperListActivity.this, "暂无内容"));
                }

                // setNewData gets the same list back, keeping dataList and the adapter's rows
                // aligned for onItemClick and the download callback.
                adapter.setNewData(dataList);

                binding.swipeRefreshLayout.setRefreshing(false);
                // Load-more is re-enabled after every refresh outcome, so paging can resume from
                // the current pageListBean.
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable t, String message) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ATPaperListActivity.this, message);
                adapter.setEnableLoadMore(true);
                // Switches the loading view to its error state; its retry action calls refreshData
                // again.
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int code, String message) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // Handled the same way as onError.
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ATPaperListActivity.this, message);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Only the back arrow and the title register this listener in initView.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_title:
                showListDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull gesture reloads page 1 with the current filter.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // In this activity, localUri is set when downloadPdf completes. A paper downloaded during
        // this session is therefore shared again without a second download.
        Uri paperUri = dataList.get(position).localUri;
        if (paperUri != null) {
            showShare(paperUri);
        } else {

            CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
            customDialog.setTitle("提示").setContent("确定下载靶纸？").setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {

                    // The file name joins title, id and updateTime in epoch milliseconds. A paper
                    // with a new updateTime gets a new name; for example, title T, id 12 and a
                    // parsed time of 1000 give T_12_1000.
                    long updateTime = MyUtil.getDate(dataList.get(position).updateTime, "yyyy-MM-dd HH:mm:ss").getTime();
                    String fileName = dataList.get(position).title + "_" + dataList.get(position).id + "_" + updateTime;
                    // The item's uri passes through ImageVideoUtils.getMediaPath before it is used
                    // as the download URL; position ties the result back to the tapped row.
                    downloadPdf(fileName, ImageVideoUtils.getMediaPath(dataList.get(position).uri), position);

                    dialog.cancel();
                }
            }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {

                }
            }).show();
            customDialog.setCancelOutside(true);
        }
    }

    /**
     * Downloads into the Environment.DIRECTORY_DOWNLOADS directory. On completion it reports the
     * path, opens the share chooser and marks the paper's row as downloaded; an error shows a
     * toast, and progress gets no handling here.
     */
    private void downloadPdf(String fileName, String fileUrl, int position) {
        ATPaperBean paper = dataList.get(position);
        //下载靶纸pdf文件，完成后分享
        HttpTask.downloadFile(
                getApplicationContext(),
                fileUrl,
                fileName,
                Environment.DIRECTORY_DOWNLOADS,
                new DownloadListener() {
                    @Override
                    public void onComplete(Uri uri) {

                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }

                        String path = "";
                        // From Android Q on, the path is resolved through
                        // FileUtil.getUriAbsolutePathAndroidQ; before Q, uri.getPath() is used
                        // directly. The path only feeds the toast text.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = FileUtil.getUriAbsolutePathAndroidQ(getApplicationContext(), uri);
                        } else {
                            path = uri.getPath();
                        }
                        MyToast.showLongText(getApplicationContext(), "靶纸已保存至" + path);
                        showShare(uri);
                        // Storing the Uri in the paper and refreshing its current row makes the
                        // adapter show 已下载, and the next tap shares instead of downloading.
                        paper.localUri = uri;
                        int index = dataList.indexOf(paper);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                    }


                    @Override
                    public void onDownloading(long totalSize, long currentSize) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(getApplicationContext(), "靶纸下载失败");
                    }
                }
        );
    }

    /**
     * 分享pdf文件的跳转
     */
    private void showShare(Uri uri) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The MIME type is fixed to PDF, and the chooser lets the user pick the receiving app.
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "发送靶纸"));
    }

    @Override
    public void onLoadMoreRequested() {

        //上拉加载更多
        if (pageListBean == null) {
            // No page has loaded yet, so there is nothing to continue from; the footer is closed
            // and can trigger again later.
            adapter.loadMoreComplete();
            return;
        }
        if (!pageListBean.hasNextPage) {
            // loadMoreEnd marks the list complete, so the footer stops requesting more pages.
            adapter.loadMoreEnd();
            return;
        }

        //加载更多靶纸
        final int generation = listGeneration;
        HttpTask.getATPaperList(getApplicationContext(), nowType, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<ATPaperBean>>() {
            @Override
            public void onSuccess(PageListBean<ATPaperBean> data) {

                if (!ActivityCollector.isActivityExist(nowClass) || generation != listGeneration) {
                    return;
                }

                if (data != null) {
                    // Keeps the newest page so the following request uses its nextPage.
                    pageListBean = data;

                    if (data.list != null && data.list.size() > 0) {

                        // addData appends to the adapter's list, which is dataList, so positions
                        // used by later taps stay correct.
                        adapter.addData(data.list);
                        adapter.loadMoreComplete();
                    } else {

                        // An empty page is treated as the end of the list even if its hasNextPage
                        // is true.
                        adapter.loadMoreEnd();
                    }
                } else {

                    adapter.loadMoreEnd();
                }
                // Pull-to-refresh is enabled again after every successful page, whatever its
                // contents.
                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable t, String message) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                // loadMoreFail shows the footer's retry state, and a retry calls
                // onLoadMoreRequested again with the unchanged pageListBean.
                adapter.loadMoreFail();
                MyToast.showText(ATPaperListActivity.this, message);
            }

            @Override
            public void onFailure(int code, String message) {

                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // Handled the same way as onError.
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(ATPaperListActivity.this, message);
            }
        });

    }
}
