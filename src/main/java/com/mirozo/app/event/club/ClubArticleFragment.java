/*
 * Shows a club's articles in a vertically divided RecyclerView, taking the club id and article
 * type from the fragment arguments. Paging state lives in dataMap: a refresh sets the from key to
 * 0 and a load-more sets it to lastArticleId, and both also write the club id. A long press on a
 * home-type article opens a delete confirmation dialog. The hosting page can be attached through
 * setIClubPageActivity.
 */
package com.mirozo.app.event.club;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class ClubArticleFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    private View fragmentView;

    private RecyclerView recyclerView;
    private Map<String, Object> dataMap = new HashMap<>();
    private int lastArticleId; //用于加载更多
    private int articleType; //文章类型
    private int clubId;
    private IClubPageActivity iClubPageActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_no_refresh_match, null);
        // getArguments() must be non-null, so the fragment has to be created with a Bundle that
        // holds article_type and club_id; a missing key reads as 0.
        articleType = getArguments().getInt("article_type");
        clubId = getArguments().getInt("club_id");
        initRecyclerView();
        refreshData();
        return fragmentView;
    }

    private void initRecyclerView() {


        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The divider is 1dp converted to pixels and drawn in the stroke colour; resource is
        // inherited from BaseFragment.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(getActivity(), 1)
                , resource.getColor(R.color.colorStroke), 0, false));

    }

    @Override
    public void onLoadMoreRequested() {
        // The same map is reused, so values from earlier calls stay unless overwritten; from
        // carries lastArticleId as the paging start point.
        dataMap.put("club", clubId);
        dataMap.put("from", lastArticleId);
    }

    //从第一步开始刷新数据
    public void refreshData() {

        dataMap.put("club", clubId);
        dataMap.put("from", 0);
        // the club page counts this page among the reports that end its loading round
        if (iClubPageActivity != null) iClubPageActivity.refreshFinish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // Only home articles get the dialog, but false is returned in every case, so the long
        // press is never reported as consumed.
        if (articleType == ValueBean.HOME_ARTICLE) {
            CustomDialog customDialog = new CustomDialog(getActivity(), R.style.dialog);
            customDialog.setTitle("提示").setContent("确定删除文章？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {

                        }
                    }).show();
            customDialog.setCancelOutside(true);

        }
        return false;
    }

    public void setIClubPageActivity(IClubPageActivity iClubPageActivity) {
        this.iClubPageActivity = iClubPageActivity;
    }
}
