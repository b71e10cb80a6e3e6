/*
 * Shows one user's combined list of AT and Cdb results with paging, under a header card of
 * training totals and ability data. The owner calls refreshData once the view exists (isCreateView
 * reports this). That adds the header once and loads page 1 of 20. It also starts the two header
 * requests, which fill headerBinding. pageListBean carries paging state from refreshData to
 * onLoadMoreRequested, which appends later pages. refreshNoShow empties the list and shows a
 * "results not public" empty view. onItemClick opens the detail screen that matches each row's
 * type.
 */
package com.mirozo.app.me.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.result.ATResultActivity;
import com.mirozo.app.artargetAnalyze.bean.ATAbilityBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainDataBean;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.cdbTarget.result.detail.CdbResultActivity;
import com.mirozo.app.databinding.RecyclerListNoRefreshBinding;
import com.mirozo.app.databinding.ViewHomeAtResultHeaderBinding;
import com.mirozo.app.http.HttpResultData.ATCdbResultBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.AbilityRuleDialog;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalOnlyFirstItemDecoration;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class HomeATCdbResultFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerListNoRefreshBinding binding;
    private ATCdbResultAdapter adapter;
    private List<ATCdbResultBean> dataList = new ArrayList<>();
    /**
     * Set true only at the end of onCreateView, so a true value means binding and adapter exist
     * and refreshData or refreshNoShow may be called.
     */
    private boolean isCreateView = false;
    /**
     * Last page descriptor received; its hasNextPage and nextPage drive onLoadMoreRequested, and
     * null means no page has loaded yet.
     */
    private PageListBean pageListBean;
    /**
     * Incremented each time refreshData or refreshNoShow replaces the list, so a page requested
     * for an earlier list is not appended to the new one.
     */
    private int listGeneration;
    private AbilityRuleDialog abilityRuleDialog;
    /**
     * Stays null until getHeaderView runs and again once the view is destroyed; refreshData uses
     * that null to add the header once per view, and the header requests write into it.
     */
    private ViewHomeAtResultHeaderBinding headerBinding;


    private int userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListNoRefreshBinding.inflate(inflater, container, false);
        userId = getArguments().getInt("user_id");
        initRecyclerView();
        isCreateView = true;
        return binding.getRoot();
    }

    private void initRecyclerView() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
        // Wrap-content height lets the list size to its rows instead of filling the parent.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.recyclerView.setLayoutParams(params);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setPadding((int) MyUtil.mm2px(getResources(),27),0,(int) MyUtil.mm2px(getResources(),27),0);
        // Side padding and the decoration both use 27 passed through MyUtil.mm2px, cast to int
        // pixels; the decoration colour is transparent, so it only adds space.
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(),27)
                ,resource.getColor(R.color.transparent)));
        // The adapter is built over dataList, the same list refreshData clears and refills and
        // onItemClick indexes by position.
        adapter = new ATCdbResultAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding the load-more listener to the RecyclerView makes the adapter call
        // onLoadMoreRequested when the last row scrolls into view.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerBinding = null;
    }

    /**
     * Inflates a new header each call and replaces headerBinding, so repeat calls would leave
     * earlier header views unbound.
     */
    public  View getHeaderView(){
        headerBinding = ViewHomeAtResultHeaderBinding.inflate(getLayoutInflater());
        headerBinding.question.setOnClickListener(this);
        return headerBinding.getRoot();
    }

    /**
     * Builds the empty-state view shown in place of rows; only the text differs between the
     * no-content and not-public cases.
     */
    public static View getEmptyView(Activity activity,String text){
        return MyUtil.getMMEmptyView(activity,R.color.transparent,150,150,R.mipmap.empty_new_img,856,572,155,text,R.color.si_TextColor5,45);
    }
    public void  refreshData(){
        // The header is created once and re-added if refreshNoShow removed it, so repeated
        // refreshes do not stack headers.
        if (headerBinding == null){
            adapter.addHeaderView(getHeaderView());
        } else if (adapter.getHeaderLayoutCount() == 0){
            adapter.addHeaderView(headerBinding.getRoot());
        }


        // Always restarts at page 1 with 20 rows; the null and false filters match the load-more
        // call, so later pages come from the same query.
        HttpTask.getATCdbResultList(userId,null, null,null,null,false, 1,
                20, new HttpTask.OnResponseListener<PageListBean<ATCdbResultBean>>() {
                    @Override
                    public void onSuccess(PageListBean<ATCdbResultBean> data) {
                        // The response may arrive after the fragment is detached; returning early
                        // avoids touching views or a null context.
                        if (getActivity() == null) return;
                        listGeneration++;
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        if (data != null) {
                            // Kept even when the list is empty, so a later load-more request sees
                            // hasNextPage from this response.
                            pageListBean = data;
                            if (data.list != null && data.list.size() > 0) {
                                dataList.addAll(data.list);
                            }else {
                                adapter.setEmptyView(getEmptyView(getActivity(),"暂无内容"));
                            }
                        }else {
                            adapter.setEmptyView(getEmptyView(getActivity(),"暂无内容"));
                        }
                        // Pushes the refilled list even when it is empty, so stale rows vanish and
                        // the empty view set above can appear.
                        adapter.setNewData(dataList);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (getActivity() == null) return;
                        MyToast.showText(getContext(), msg);
                        // Load-more is re-enabled on error too, so scrolling can still trigger
                        // paging from the previous pageListBean.
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getActivity() == null) return;
                        MyToast.showText(getContext(), msg);
                        adapter.setEnableLoadMore(true);
                    }
                }

        );
        // Both header requests start at once, without waiting for the list response; each fills a
        // separate part of the header.
        getATAbility();
        getATTrainData();
    }


    /**
     * Clears rows and removes the header for a user whose results are hidden; headerBinding itself
     * is left set.
     */
    public  void refreshNoShow(){
        listGeneration++;
        dataList.clear();
        adapter.setNewData(dataList);
        if (headerBinding != null){
            adapter.removeAllHeaderView();
        }


        adapter.setEmptyView(getEmptyView(getActivity(),"该用户成绩不公开"));

    }


    /**
     * 查询AT训练数据
     */
    private void getATTrainData() {
        // Fills the header's text fields with the user's training totals; error callbacks are
        // empty, so a failed request leaves the previous texts.
        HttpTask.getATTrainData(userId, new HttpTask.OnResponseListener<ATTrainDataBean>() {
            @Override
            public void onSuccess(ATTrainDataBean data) {
                if (data != null && headerBinding != null) {
                    headerBinding.gunAge.setText("枪龄：" + data.gunAge + "天");
                    // avgShootSpeed is a BigDecimal; 1.50 becomes "1.5", and 100 becomes "100"
                    // rather than "1E+2", because toPlainString follows stripTrailingZeros.
                    headerBinding.avgShootSpeed.setText("平均射速：" + data.avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
                    headerBinding.allGames.setText("总场数：" + MyUtil.formatNumber(data.allGames));
                    headerBinding.allCount.setText("上靶数：" + MyUtil.formatNumber(data.sumHits));
                    headerBinding.allShoot.setText("击发数：" + MyUtil.formatNumber(data.sumBullets));
                    headerBinding.allTrainTime.setText("训练总时：" + ATTrainDataBean.getTimeShow(data.allTrainTime));

                    Log.d("ASDAD",headerBinding.gunAge.getText().toString());
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 查询成绩能力维度数据
     */
    private void getATAbility() {
        HttpTask.getATAbility(userId, new HttpTask.OnResponseListener<ATAbilityBean>() {
            @Override
            public void onSuccess(ATAbilityBean data) {
                if (data != null && headerBinding != null) {
                    // Passes the list from getAbilitys straight to the header's ability view; a
                    // null response changes nothing.
                    headerBinding.abilityView.setData(data.getAbilitys());
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.question:
                showRuleDialog();
                break;
        }
    }

    /**
     * 显示能力规则
     */
    private void showRuleDialog() {
        // The dialog is created on first use and reused afterwards, keeping its cancel settings.
        if (abilityRuleDialog == null)
            abilityRuleDialog = new AbilityRuleDialog(getContext(), R.style.dialog);
        abilityRuleDialog.setCancel(true).setCancelOutside(true).show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into dataList.
        ATCdbResultBean data = dataList.get(position);
        // type 1 opens an AT result and type 2 a Cdb result; any other type makes the click do
        // nothing.
        if (data.type==ATCdbResultBean.TYPE_AI){
            ATResultActivity.startActivity(getActivity(),data.id);
        }else if (data.type==ATCdbResultBean.TYPE_CDB){
            CdbResultActivity.startActivity(getActivity(),data.id);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // With no page loaded yet, the spinner is just closed, so paging can be tried again later.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        // loadMoreEnd marks paging as finished, so the adapter stops asking until data is reset.
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        // Requests the page number the server sent back, 20 rows per page; e.g. after page 1 with
        // nextPage 2, this fetches rows 21 to 40.
        final int generation = listGeneration;
        HttpTask.getATCdbResultList(userId,null, null,null,null,false, pageListBean.nextPage,
                20, new HttpTask.OnResponseListener<PageListBean<ATCdbResultBean>>() {
                    @Override
                    public void onSuccess(PageListBean<ATCdbResultBean> data) {
                        if (getActivity() == null || generation != listGeneration) return;
                        if (data != null) {
                            pageListBean = data;
                            if (data.list != null && data.list.size() > 0) {
                                // New rows are appended through the adapter, keeping the rows
                                // already shown.
                                adapter.addData(data.list);
                                adapter.loadMoreComplete();
                            } else {
                                // An empty or null page is treated as the end of the list, even if
                                // hasNextPage had been true.
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (getActivity() == null) return;
                        // loadMoreFail lets the user retry the same page, since pageListBean was
                        // not replaced.
                        adapter.loadMoreFail();
                        MyToast.showText(getContext(), msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getActivity() == null) return;
                        adapter.loadMoreFail();
                        MyToast.showText(getContext(), msg);
                    }
                });

    }

    /**
     * Lets the owner check that the views exist before calling refreshData or refreshNoShow.
     */
    public boolean isCreateView() {
        return isCreateView;
    }
}
