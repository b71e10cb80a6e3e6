/*
 * Builds the summary page covering every device in the game: a header with hit count, shot count
 * and game duration, then one row per shot from all devices. refreshData reads the game bean from
 * the shared MDResultPresenter and tallies the shots. It then flattens every device's score list
 * into MDScoreResultAllBean rows, sorts them through MyUtil and hands them to the adapter. It runs
 * from lazyLoad, using the list and header set up in onCreateView.
 */
package com.mirozo.app.artargetMore.result;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artargetMore.bean.MDGameDeviceBean;
import com.mirozo.app.artargetMore.bean.MDScoreResultAllBean;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.databinding.RecyclerviewNoRefreshWrapBinding;
import com.mirozo.app.databinding.ViewMdResultAllHeaderBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MDResultAllFragment extends BaseFragment {

    private RecyclerviewNoRefreshWrapBinding binding;
    private RecyclerAdapter adapter;

    private MDResultPresenter presenter;

    private View fragmentView;

    private ViewMdResultAllHeaderBinding headerBinding;

    /**
     * Starts as the empty list given to the adapter; refreshData replaces it with the sorted list.
     */
    private List<MDScoreResultAllBean> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerviewNoRefreshWrapBinding.inflate(inflater, container, false);
        presenter = MDResultPresenter.getInstance();
        initParamRecycler();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshData();
    }

    private void initParamRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 3), Color.parseColor("#DFEAF5"), 0, 0));
        adapter = new RecyclerAdapter(dataList);
        // The header is added before the adapter is attached, so getHeaderLayoutCount is 1 when
        // convert numbers the rows.
        adapter.setHeaderView(getHeaderView());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Inflates the header once and reuses it; refreshData writes into headerBinding, so this must
     * have run first.
     */
    private View getHeaderView() {
        if (headerBinding == null) {
            headerBinding = ViewMdResultAllHeaderBinding.inflate(getActivity().getLayoutInflater());
        }
        return headerBinding.getRoot();
    }

    private void refreshData() {
        // With no game bean or no device list, the header and the empty list stay as first built.
        if (presenter.getMDGameBean() != null && presenter.getMDGameBean().list != null) {
            int shootGood = 0;
            int shootNum = 0;
            for (int d = 0; d < presenter.getMDGameBean().list.size(); d++) {
                if (presenter.getMDGameBean().list.get(d).scoreList != null) {
                    for (int i = 0; i < presenter.getMDGameBean().list.get(d).scoreList.size(); i++) {
                        // A shot is a hit only when its score is above zero, while every entry
                        // counts toward the total, so scores 0, 7 and 9 give 2 hits out of 3.
                        if (presenter.getMDGameBean().list.get(d).scoreList.get(i).score.compareTo(BigDecimal.ZERO) > 0) {
                            shootGood++;
                        }
                        shootNum++;
                    }
                }
            }
            headerBinding.paramContent1.setText(("" + shootGood));
            headerBinding.paramContent2.setText(("" + shootNum));
            // Duration is endTime minus startTime, divided by 1000 through MyUtil.divBigDecimal
            // and suffixed with "s"; a span of 12500 becomes 12.5 before the suffix.
            String gameDuration = MyUtil.divBigDecimal(presenter.getMDGameBean().endTime - presenter.getMDGameBean().startTime, 1000, 2, 1).toPlainString() + "s";
            headerBinding.paramContent3.setText(("" + gameDuration));
            // Each row pairs one score with its device's id and name, so the list shows which
            // device took each shot; a device with a null score list adds no rows.
            List<MDScoreResultAllBean> unsortedList = new ArrayList<>();
            for (int i = 0; i < presenter.getMDGameBean().list.size(); i++) {
                MDGameDeviceBean bean = presenter.getMDGameBean().list.get(i);
                if (bean.scoreList != null) {
                    for (int j = 0; j < bean.scoreList.size(); j++) {
                        MDScoreResultAllBean resultAllBean = new MDScoreResultAllBean();
                        resultAllBean.deviceId = bean.deviceId;
                        resultAllBean.deviceName = bean.deviceName;
                        resultAllBean.score = bean.scoreList.get(j);
                        unsortedList.add(resultAllBean);
                    }
                }
            }
            dataList = MyUtil.getMDScoreResultAllBeanSort(unsortedList);
            adapter.setNewData(dataList);
        }
    }

    public class RecyclerAdapter extends BaseQuickAdapter<MDScoreResultAllBean, BaseViewHolder> {
        public RecyclerAdapter(List<MDScoreResultAllBean> dataList) {
            super(R.layout.item_md_result_score_all, dataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, MDScoreResultAllBean item) {
            // Numbers rows from 1 after the header: the first row sits at adapter position 1, so 1
            // - 1 + 1 gives "第1发".
            helper.setText(R.id.num, "第" + (helper.getAbsoluteAdapterPosition() - getHeaderLayoutCount() + 1) + "发");
            helper.setText(R.id.device_name, (item.deviceName));
            // Same rule as the header tally: above zero shows "上靶" (hit), anything else "脱靶"
            // (miss).
            if (item.score.score.compareTo(BigDecimal.ZERO) > 0) {
                helper.setText(R.id.shoot_state, "上靶");
            } else {
                helper.setText(R.id.shoot_state, "脱靶");
            }
            // The shot's own time is divided by 1000 and suffixed with "s", the same way as the
            // game duration.
            String shootTime = MyUtil.divBigDecimal(item.score.time, 1000, 2, 1).toPlainString() + "s";
            helper.setText(R.id.shoot_time, (shootTime));
        }
    }

}
