/*
 * Searches certificates by one chosen field, in either a teacher or a student mode, and shows the
 * results as a paged list. The chip grid (TitleSelectAdapter over selectList) picks the field, and
 * search() puts the typed text into the shared map under that field's paramName before requesting
 * page 1. onLoadMoreRequested then fetches pageListBean.nextPage with the same searchType and map.
 * Switching mode or field runs clearData, which empties the results, disables load-more, and wipes
 * both the text and the map, so earlier criteria are never carried into a new query. Every network
 * callback first checks ActivityCollector.isActivityExist(nowClass) and returns without touching
 * views if the activity is gone.
 */
package com.mirozo.app.courseTrian.train.cert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.courseTrian.train.adapter.CertListAdapter;
import com.mirozo.app.courseTrian.train.bean.CertificateBean;
import com.mirozo.app.databinding.ActivityCertSearchBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertSearchListActivity extends MMBaseImmersiveActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Mode values passed unchanged to HttpTask.searchCertList as the search type; they also pick
     * the second chip in refreshSelectList.
     */
    public static int SEARCH_STUDENT = 1;// 搜索学生
    public static int SEARCH_TEACHER = 0;// 搜索教师
    private ActivityCertSearchBinding binding;

    private TitleSelectAdapter titleSelectAdapter;
    private CertListAdapter adapter;
    private List<TitleSelectBean> selectList = new ArrayList<>();
    private List<CertificateBean> dataList = new ArrayList<>();
    /**
     * Last page response received; it stays null until a search succeeds, and load-more reads
     * hasNextPage and nextPage from it.
     */
    private PageListBean pageListBean;
    /**
     * Starts as teacher mode, so the first chip list built in onCreate holds the certificate-name
     * field.
     */
    private int searchType = SEARCH_TEACHER;

    /**
     * Query parameters shared by search() and load-more; because clearData runs on every field or
     * mode change, it holds at most one key, the selected paramName.
     */
    private Map<String, Object> map = new HashMap<>();
    private WaitDialogUtil waitDialogUtil;
    /**
     * Bumped whenever a new query starts or criteria are cleared; load-more responses from an
     * earlier query are dropped.
     */
    private int requestSeq = 0;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CertSearchListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCertSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil = new WaitDialogUtil(this);
        // Order matters: refreshSelectList notifies titleSelectAdapter and sets the hint on
        // searchEdit, so both recycler views must be set up first.
        initView();
        initTitleRecyclerView();
        initRecyclerView();
        refreshSelectList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.teacherType.setOnClickListener(this);
        binding.studentType.setOnClickListener(this);
        binding.searchBtn.setOnClickListener(this);
        binding.searchDelete.setOnClickListener(this);
    }

    private void initTitleRecyclerView() {
        // Four columns match the four chips refreshSelectList always builds, giving a single row.
        binding.titleRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        titleSelectAdapter = new TitleSelectAdapter(selectList);
        titleSelectAdapter.setOnItemClickListener(this);
        binding.titleRecyclerView.setAdapter(titleSelectAdapter);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CertListAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // The activity is the click listener for both adapters; onItemClick tells them apart by
        // identity and ignores taps on result rows.
        adapter.setOnItemClickListener(this);
    }

    /**
     * 刷新搜索条件
     */
    private void refreshSelectList(){
        // Clears the same list instance the adapter holds, so notifyDataSetChanged shows the
        // rebuilt chips; the first chip (certNo) is always the selected one.
        selectList.clear();
        TitleSelectBean selectBean;
        selectBean = new TitleSelectBean(true, "证书编号", "请输入完整的证书编号搜索", "certNo");
        selectList.add(selectBean);

        // Only the second chip depends on mode: certificateName for teachers, organizationName for
        // students.
        if(searchType == SEARCH_TEACHER){
            selectBean = new TitleSelectBean(false, "证书名称", "请输入完整的证书名称搜索", "certificateName");
            selectList.add(selectBean);
        }else {
            selectBean = new TitleSelectBean(false, "机构名称", "请输入完整的机构名称搜索", "organizationName");
            selectList.add(selectBean);
        }

        selectBean = new TitleSelectBean(false, "姓名", "请输入完整的姓名称搜索", "realName");
        selectList.add(selectBean);

        binding.titleRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        selectBean = new TitleSelectBean(false, "用户ID", "请输入完整的用户ID搜索", "userId");
        selectList.add(selectBean);
        titleSelectAdapter.notifyDataSetChanged();

        // Index 0 is the selected chip, so the hint matches the active field.
        binding.searchEdit.setHint(selectList.get(0).titleHint);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.actionbar_back){
            finish();
        }
        else if(id == R.id.search_delete){
            binding.searchEdit.setText("");
        }
        else if(id == R.id.search_btn){
            MyUtil.closeKeyboard(this);
            search();
        }
        else if(id == R.id.teacher_type){
            // The tapped button gets the gradient and white text while the other gets a flat fill;
            // clearData runs before searchType changes, and refreshSelectList then resets the
            // selection to certNo.
            binding.teacherType.setBgColors(new int[]{Color.parseColor("#FF5733"), Color.parseColor("#2A82E4")}, GradientDrawable.Orientation.LEFT_RIGHT);
            binding.teacherType.setTextColor(resource.getColor(R.color.white));
            binding.studentType.setBgColors(new int[]{Color.parseColor("#DFF0FA"), Color.parseColor("#DFF0FA")}, GradientDrawable.Orientation.RIGHT_LEFT);
            binding.studentType.setTextColor(resource.getColor(R.color.si_TextColor1));
            clearData();
            searchType = SEARCH_TEACHER;
            refreshSelectList();
        }
        else if(id == R.id.student_type){
            binding.teacherType.setBgColors(new int[]{Color.parseColor("#DFF0FA"), Color.parseColor("#DFF0FA")}, GradientDrawable.Orientation.LEFT_RIGHT);
            binding.teacherType.setTextColor(resource.getColor(R.color.si_TextColor1));
            binding.studentType.setBgColors(new int[]{Color.parseColor("#FF5733"), Color.parseColor("#2A82E4")}, GradientDrawable.Orientation.RIGHT_LEFT);
            binding.studentType.setTextColor(resource.getColor(R.color.white));
            clearData();
            searchType = SEARCH_STUDENT;
            refreshSelectList();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks exactly one chip as selected; getSelectParam relies on this single selection.
        if(adapter == titleSelectAdapter){
            for (int i = 0; i < selectList.size(); i++) {
                if(position == i){
                    selectList.get(i).isSelect = true;
                }
                else{
                    selectList.get(i).isSelect = false;
                }
            }
            titleSelectAdapter.notifyDataSetChanged();
            binding.searchEdit.setHint(selectList.get(position).titleHint);
            // Changing field also clears the typed text and the map, so the old key is not sent
            // with the new field.
            clearData();
        }
    }

    private void clearData(){
        dataList.clear();
        adapter.notifyDataSetChanged();
        // Load-more stays off until the next successful search turns it back on, even though
        // pageListBean keeps the old response.
        adapter.setEnableLoadMore(false);
        binding.searchEdit.setText("");
        map.clear();
        requestSeq++;
    }

    /**
     * Returns the paramName of the first selected chip, or null if none is selected; in that case
     * search() sends the map without adding a key.
     */
    private String getSelectParam(){
        for (int i = 0; i < selectList.size(); i++) {
            if(selectList.get(i).isSelect) {
                return selectList.get(i).paramName;
            }
        }
        return null;
    }

    /**
     * Always requests page 1, and keeps load-more off while the request is in flight so a scroll
     * cannot start a second request.
     */
    private void search(){
        waitDialogUtil.showProgressDialog("");
        adapter.setEnableLoadMore(false);
        requestSeq++;

        String param = getSelectParam();
        if(param != null){
            // An empty box is still sent as an empty string; for example, with the 姓名 chip
            // selected and "abc" typed, the map becomes {realName: "abc"}.
            map.put(param, binding.searchEdit.getText().toString());
        }

        HttpTask.searchCertList(searchType, map, 1, new HttpTask.OnResponseListener<PageListBean<CertificateBean>>() {
            @Override
            public void onSuccess(PageListBean<CertificateBean> pageListBean) {
                // When the activity is gone, this returns before touching any view, so the wait
                // dialog is not cancelled here.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Old results are removed even when the response is null or empty, in which case
                // the empty view shows instead.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (pageListBean != null) {
                    CertSearchListActivity.this.pageListBean = pageListBean;
                    if (pageListBean.list != null && pageListBean.list.size() > 0) {
                        dataList.addAll(pageListBean.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CertSearchListActivity.this, "当前无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CertSearchListActivity.this, "当前无内容"));
                }
                adapter.setNewData(dataList);
                // Re-enabled on every success, so scrolling to the end calls onLoadMoreRequested
                // with the pageListBean just stored.
                adapter.setEnableLoadMore(true);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int statusCode, String resultMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // On failure the current results stay visible; only load-more is disabled and the
                // server message is shown.
                adapter.setEnableLoadMore(false);
                MyToast.showText(CertSearchListActivity.this, resultMsg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable t, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                adapter.setEnableLoadMore(false);
                MyToast.showText(CertSearchListActivity.this, errorMsg);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // No search has succeeded yet, so the footer just finishes without a request.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        // loadMoreEnd shows the end footer and stops further load-more calls.
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }

        // Reuses the map and searchType from the last search; text edited without tapping search
        // does not change which query is paged.
        final int seq = requestSeq;
        HttpTask.searchCertList(searchType, map, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<CertificateBean>>() {
            @Override
            public void onSuccess(PageListBean<CertificateBean> pageListBean) {
                if (!ActivityCollector.isActivityExist(nowClass) || seq != requestSeq) {
                    return;
                }
                if (pageListBean != null) {
                    // Storing each response advances paging: page 1 returns nextPage 2, the
                    // request for page 2 returns nextPage 3, and so on.
                    CertSearchListActivity.this.pageListBean = pageListBean;
                    if (pageListBean.list != null && pageListBean.list.size() > 0) {
                        adapter.addData(pageListBean.list);
                        adapter.loadMoreComplete();
                    } else {
                        // An empty page is treated as the end of the results, even if hasNextPage
                        // was true.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(int statusCode, String resultMsg) {
                if (!ActivityCollector.isActivityExist(nowClass) || seq != requestSeq) {
                    return;
                }
                // pageListBean is left unchanged, so tapping the retry footer requests the same
                // page again.
                adapter.loadMoreFail();
                MyToast.showText(CertSearchListActivity.this, resultMsg);
            }

            @Override
            public void onError(Throwable t, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass) || seq != requestSeq) {
                    return;
                }
                adapter.loadMoreFail();
                MyToast.showText(CertSearchListActivity.this, errorMsg);
            }
        });
    }

    /**
     * Renders one chip; the selected chip shows title_bg with white text, otherwise the background
     * is hidden and the text is dark, and both branches set both properties because view holders
     * are recycled.
     */
    public class TitleSelectAdapter extends BaseQuickAdapter<TitleSelectBean, BaseViewHolder> {

        public TitleSelectAdapter(List<TitleSelectBean> data) {
            super(R.layout.item_cert_select_title, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TitleSelectBean item) {
            helper.setText(R.id.title, item.title);

            if(item.isSelect){
                helper.setVisible(R.id.title_bg, true);
                helper.setTextColor(R.id.title, resource.getColor(R.color.white));
            }
            else{
                helper.setVisible(R.id.title_bg, false);
                helper.setTextColor(R.id.title, resource.getColor(R.color.dark));
            }
        }
    }

    /**
     * One searchable field: isSelect is changed by onItemClick, titleHint becomes the search-box
     * hint, and paramName is the request key written into the map.
     */
    public class TitleSelectBean{
        public boolean isSelect;
        public String title;
        public String titleHint;
        public String paramName;

        public TitleSelectBean(boolean isSelect, String title, String titleHint, String paramName) {
            this.isSelect = isSelect;
            this.title = title;
            this.titleHint = titleHint;
            this.paramName = paramName;
        }
    }
}
