/*
 * Lists a club's on-sale campaigns and opens a campaign's detail page when one is tapped.
 * onCreateView reads the club id, sets up the list and adapter, then fetches right away. The
 * adapter is built on dataList itself, so the fetch callback refills that same list. Each outcome
 * is reported to the hosting page through iClubPageActivity, when one is set, as refreshFinish or
 * refreshError.
 */
package com.mirozo.app.event.club;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.event.campaign.adapter.CampaignRecyclerAdapter;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubCampaignFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private View fragmentView;

    private RecyclerView recyclerView;
    private List<CampaignBean> dataList = new ArrayList<>();
    private CampaignRecyclerAdapter adapter;
    private Map<String, Object> dataMap = new HashMap<>();
    private IClubPageActivity iClubPageActivity;


    private int clubId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_no_refresh_match, null);

        // Without a club_id argument the id reads as 0; getArguments() itself must not be null.
        clubId = getArguments().getInt("club_id");

        initRecyclerView();

        refreshData();

        return fragmentView;
    }


    private void initRecyclerView() {

        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 1)
                , resource.getColor(R.color.colorStroke), 0, false));
        // The adapter is given dataList, and onItemClick indexes that same list, so tapped
        // positions stay in step only while both refer to the same contents.
        adapter = new CampaignRecyclerAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }



    // 网络获取数据
    public void refreshData() {
        // dataMap is reused across refreshes, so any key added earlier persists; club and onSale=1
        // are the values sent along with ValueBean.CLUB_CAMPAIGN.
        dataMap.put("club", clubId);
        dataMap.put("onSale", 1);
        RetrofitHttpTask.getCampaignList(ValueBean.CLUB_CAMPAIGN, dataMap, new RetrofitHttpTask.OnResponseListener<List<CampaignBean>>() {
            @Override
            public void onSuccess(List<CampaignBean> campaignBeanList) {
                // Guards against a response that arrives after the fragment has left its activity,
                // when getActivity() returns null and the context and views would be missing.
                if (getActivity() == null) return;
                // Replaces rather than appends: the old items are cleared first, so an empty or
                // null result leaves the list empty and shows the empty view.
                if (dataList.size() > 0) dataList.clear();
                if (campaignBeanList != null && campaignBeanList.size() > 0){
                    dataList.addAll(campaignBeanList);
                } else {
                    adapter.setEmptyView(MyUtil.getEmptyView(getActivity(), R.string.empty_campaign_club, R.mipmap.empty_img, R.color.white));
                }
                adapter.setNewData(dataList);
                if (iClubPageActivity != null) iClubPageActivity.refreshFinish();
                // Load-more is switched on after every outcome, whether success, error or failure.
                adapter.setEnableLoadMore(true);

            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) return;
                if (iClubPageActivity != null) iClubPageActivity.refreshError();
                adapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), msg);
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                if (getActivity() == null) return;
                if (iClubPageActivity != null) iClubPageActivity.refreshError();
                adapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), msg);
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped row in dataList by position and passes its campaignId, with an empty
        // string as the third argument.
        ActivityStartUtil.startCampaignDetailActivity(getContext(), dataList.get(position).campaignId, "");
    }


    public void setIClubPageActivity(IClubPageActivity iClubPageActivity) {
        this.iClubPageActivity = iClubPageActivity;
    }
}
