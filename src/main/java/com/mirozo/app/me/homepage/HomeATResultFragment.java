/*
 * Shows one user's AT results as a paged list, under the same training-totals and ability header
 * used by the combined results list. The owner calls refreshData after the view exists, as
 * reported by isCreateView. That call adds the header once, loads page 1 of 20 rows and starts the
 * header's two separate requests. onLoadMoreRequested reads the shared pageListBean to fetch and
 * append further pages. refreshNoShow replaces everything with a "results not public" empty view.
 * Tapping a row opens its AT result detail.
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
import com.mirozo.app.artarget.newTarget.bean.ATResultBean;
import com.mirozo.app.artarget.newTarget.result.ATResultActivity;
import com.mirozo.app.artarget.newTarget.result.TargetResultAdapter;
import com.mirozo.app.artargetAnalyze.bean.ATAbilityBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainDataBean;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.databinding.RecyclerListNoRefreshBinding;
import com.mirozo.app.databinding.ViewHomeAtResultHeaderBinding;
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

public class HomeATResultFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerListNoRefreshBinding binding;
    private TargetResultAdapter adapter;
    private List<ATResultBean> dataList = new ArrayList<>();
    /**
     * Becomes true only after onCreateView has built binding and adapter; callers use it to know
     * refreshData is callable.
     */
    private boolean isCreateView = false;
    /**
     * Holds the newest page's paging fields; null until the first list response arrives.
     */
    private PageListBean pageListBean;
    private AbilityRuleDialog abilityRuleDialog;
    /**
     * Null means no header has been added yet; the train-data and ability callbacks write into it
     * when present.
     */
    private ViewHomeAtResultHeaderBinding headerBinding;


    private int userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListNoRefreshBinding.inflate(inflater, container, false);
        // Requires fragment arguments; a missing "user_id" gives 0, which is then used for every
        // request.
        userId = getArguments().getInt("user_id");
        initRecyclerView();
        isCreateView = true;
        return binding.getRoot();
    }

    private void initRecyclerView() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
        // The list takes the height of its rows rather than the parent's.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.recyclerView.setLayoutParams(params);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setPadding((int) MyUtil.mm2px(getResources(),27),0,(int) MyUtil.mm2px(getResources(),27),0);
        // Horizontal padding and a transparent first-item decoration both use 27 run through
        // MyUtil.mm2px.
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(),27)
                ,resource.getColor(R.color.transparent)));
        // dataList is the list the adapter starts with and the list onItemClick reads by position.
        adapter = new TargetResultAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more triggers come from this RecyclerView reaching its last row.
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
     * Each call inflates a fresh header and overwrites headerBinding; the question icon is wired
     * to onClick.
     */
    public  View getHeaderView(){
        headerBinding = ViewHomeAtResultHeaderBinding.inflate(getLayoutInflater());
        headerBinding.question.setOnClickListener(this);
        return headerBinding.getRoot();
    }

    /**
     * Static so it needs only an Activity; the same view is used for no content and for hidden
     * results, with different text.
     */
    public static View getEmptyView(Activity activity,String text){
        return MyUtil.getMMEmptyView(activity,R.color.transparent,150,150,R.mipmap.empty_new_img,856,572,155,text,R.color.si_TextColor5,45);
    }
    public void refreshData() {
        // Adds the header when none is present: on the first refresh of a view, or after
        // refreshNoShow removed it.
        if (headerBinding == null){
            adapter.addHeaderView(getHeaderView());
        }
        // Always asks for page 1 with 20 rows; the same null and false arguments are reused in
        // onLoadMoreRequested.
        HttpTask.getATResultList(userId,null, null,null,false, 1,
                20, new HttpTask.OnResponseListener<PageListBean<ATResultBean>>() {
            @Override
            public void onSuccess(PageListBean<ATResultBean> data) {
                // Skips all UI work if the fragment is no longer attached when the response
                // arrives.
                if (getActivity() == null) return;
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null) {
                    // Saved even for an empty page so paging state reflects the latest response.
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    }else {
                        adapter.setEmptyView(getEmptyView(getActivity(),"暂无内容"));
                    }
                }else {
                    adapter.setEmptyView(getEmptyView(getActivity(),"暂无内容"));
                }
                // Resets the adapter to the refilled list and turns load-more back on for the new
                // first page.
                adapter.setNewData(dataList);
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) return;
                MyToast.showText(getContext(), msg);
                // On error the old rows stay and load-more is turned back on.
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) return;
                MyToast.showText(getContext(), msg);
                adapter.setEnableLoadMore(true);
            }
        });
        // These run independently of the list request and update only header views.
        getATAbility();
        getATTrainData();
    }

    /**
     * Clears headerBinding after removing the header view, and shows the "results not
     * public" text.
     */
    public  void refreshNoShow(){
        dataList.clear();
        adapter.setNewData(dataList);
        if (headerBinding != null){
            adapter.removeAllHeaderView();
            headerBinding = null;
        }

        adapter.setEmptyView(getEmptyView(getActivity(),"该用户成绩不公开"));

    }
    /**
     * 查询AT训练数据
     */
    private void getATTrainData() {
        // Writes six labelled totals into the header; failed calls are ignored, leaving whatever
        // was shown before.
        HttpTask.getATTrainData(userId, new HttpTask.OnResponseListener<ATTrainDataBean>() {
            @Override
            public void onSuccess(ATTrainDataBean data) {
                if (data != null && headerBinding != null) {
                    headerBinding.gunAge.setText("枪龄：" + data.gunAge + "天");
                    // stripTrailingZeros then toPlainString gives 2.50 as "2.5" and 300 as "300",
                    // never an exponent form.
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
                    // The ability view receives whatever getAbilitys returns.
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
        // Built lazily on the first tap and kept for later taps.
        if (abilityRuleDialog == null)
            abilityRuleDialog = new AbilityRuleDialog(getContext(), R.style.dialog);
        abilityRuleDialog.setCancel(true).setCancelOutside(true).show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row here is an AT result, so the click always opens ATResultActivity with the
        // row's id.
        ATResultBean data = dataList.get(position);
        ATResultActivity.startActivity(getActivity(),data.id);
    }

    @Override
    public void onLoadMoreRequested() {
        // No first page yet, so the load-more state is only reset.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        // Server reported no further pages; loadMoreEnd shows the end state.
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        // Fetches nextPage with 20 rows; e.g. nextPage 3 asks for rows 41 to 60.
        HttpTask.getATResultList(userId,null, null,null,false, pageListBean.nextPage,
                20, new HttpTask.OnResponseListener<PageListBean<ATResultBean>>() {
                    @Override
                    public void onSuccess(PageListBean<ATResultBean> data) {
                        if (getActivity() == null) return;
                        if (data != null) {
                            // Replacing pageListBean here moves paging forward for the next
                            // request.
                            pageListBean = data;
                            if (data.list != null && data.list.size() > 0) {
                                adapter.addData(data.list);
                                adapter.loadMoreComplete();
                            } else {
                                // An empty page ends paging.
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (getActivity() == null) return;
                        // pageListBean is unchanged on failure, so a retry asks for the same page.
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
     * Reports whether onCreateView has completed.
     */
    public boolean isCreateView() {
        return isCreateView;
    }
}
