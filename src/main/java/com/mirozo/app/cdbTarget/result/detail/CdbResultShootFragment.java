/*
 * Fragment that lists individual shots from a JSON string handed in as arguments. onCreateView
 * reads shootData and targetType, sets up the list with a divider and calls refreshData.
 * refreshData picks one of two row adapters by targetType, parses the JSON with Gson into
 * CdbTargetScoreResultBean items and hands them to that adapter. Rows for type 50005 also show
 * whether a hit came from a grenade or a laser. Both adapters number rows by position and show the
 * target number and colour.
 */
package com.mirozo.app.cdbTarget.result.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.cdbTarget.bean.CdbTargetScoreResultBean;
import com.mirozo.app.databinding.FragmentCdbResultShootBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundTextView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CdbResultShootFragment extends BaseFragment {
    public static final String DATA_STRING = "DATA_STRING";
    public static final String TARGET_TYPE = "TARGET_TYPE";

    private FragmentCdbResultShootBinding binding;

    private String shootData;
    private int targetType;
    /**
     * Starts empty and is replaced by the parsed list, so an absent or unparsable string leaves it
     * empty and triggers the empty view.
     */
    private List<CdbTargetScoreResultBean> dataList = new ArrayList<>();
    private RecyclerAdapter adapter;
    private RecyclerAdapter1 adapter1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCdbResultShootBinding.inflate(inflater, container, false);

        // Expects arguments set by the creator with DATA_STRING and TARGET_TYPE; getInt falls back
        // to 0 when the type is missing.
        Bundle argument = getArguments();
        shootData = argument.getString(DATA_STRING);
        targetType = argument.getInt(TARGET_TYPE);

        initRecyclerView();

        refreshData();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The divider values 3 and 45 are passed through MyUtil.mm2px before
        // VerticalItemDecoration receives them.
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 3),
                Color.parseColor("#DFEAF5"), (int) MyUtil.mm2px(getResources(), 45),(int) MyUtil.mm2px(getResources(), 45)));
    }

    /**
     * The adapter and its header row are chosen before parsing, so an empty view can still be
     * attached when there is no data.
     */
    private void refreshData() {
        //设置列表
        if (targetType == 50005) {
            adapter1 = new RecyclerAdapter1(dataList);
            binding.recyclerView.setAdapter(adapter1);
            binding.itemTitleLayout1.setVisibility(View.VISIBLE);
            binding.itemTitleLayout.setVisibility(View.GONE);
        } else {
            adapter = new RecyclerAdapter(dataList);
            binding.recyclerView.setAdapter(adapter);
            binding.itemTitleLayout.setVisibility(View.VISIBLE);
            binding.itemTitleLayout1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shootData)) {
            try {
                Type type = new TypeToken<List<CdbTargetScoreResultBean>>(){}.getType();
                // Gson needs the TypeToken to build a typed list. A JsonSyntaxException is
                // swallowed and leaves dataList as it was.
                dataList = new Gson().fromJson(shootData, type);

                if (targetType == 50005) {
                    adapter1.setNewData(dataList);
                } else {
                    adapter.setNewData(dataList);
                }
            } catch (JsonSyntaxException e) {
            }
        }

        // Only the adapter created above is non-null, so the same targetType branch is repeated
        // here.
        if (dataList.size() == 0) {
            if (targetType == 50005) {
                adapter1.setEmptyView(MyUtil.getMMEmptyView(getActivity(), R.color.transparent,
                        150, 150, R.mipmap.empty_new_img, 856, 572, 155,
                        "暂无内容", R.color.si_TextColor5, 45));
            } else {
                adapter.setEmptyView(MyUtil.getMMEmptyView(getActivity(), R.color.transparent,
                        150, 150, R.mipmap.empty_new_img, 856, 572, 155,
                        "暂无内容", R.color.si_TextColor5, 45));
            }
        }
    }

    public class RecyclerAdapter extends BaseQuickAdapter<CdbTargetScoreResultBean, BaseViewHolder> {
        public RecyclerAdapter(@Nullable List<CdbTargetScoreResultBean> data) {
            super(R.layout.item_cdb_result_score, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CdbTargetScoreResultBean item) {
            // The row number is the adapter position minus the header rows plus one, so the first
            // data row reads 第1发 when there is no header.
            helper.setText(R.id.content_1, "第" + (helper.getAbsoluteAdapterPosition() - getHeaderLayoutCount() + 1) + "发");

            // The shown target number is address minus one, so address 3 displays as 2号.
            helper.setText(R.id.content_2, (item.address - 1) + "号");
            RoundTextView roundTextView = helper.getView(R.id.target_img);
            // The target icon takes the bean's r, g and b values as its colour.
            roundTextView.setBgWithDownColor(Color.rgb(item.r, item.g, item.b));

            // A time with a decimal point is already in seconds and is printed as a double, so
            // 1.50 becomes 1.5s. An integer time goes to MyUtil.divBigDecimal with 1000, two
            // places and ROUND_DOWN, and then loses its trailing zeros.
            if (item.time.split("\\.").length > 1) {
                String time = Double.parseDouble(item.time) + "s";
                helper.setText(R.id.content_4,time);
            } else {
                String time = MyUtil.divBigDecimal(Long.parseLong(item.time), 1000, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s";
                helper.setText(R.id.content_4,time);
            }
        }
    }

    public class RecyclerAdapter1 extends BaseQuickAdapter<CdbTargetScoreResultBean, BaseViewHolder> {
        public RecyclerAdapter1(@Nullable List<CdbTargetScoreResultBean> data) {
            super(R.layout.item_cdb_result_score_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CdbTargetScoreResultBean item) {
            helper.setText(R.id.content_1, "第" + (helper.getAbsoluteAdapterPosition() - getHeaderLayoutCount() + 1) + "发");

            helper.setText(R.id.content_2, (item.address -1) + "号");

            // scoreType 1 marks a grenade hit; every other value is shown as laser.
            if (item.scoreType == 1) {
                helper.setText(R.id.content_4, "手雷");
            } else {
                helper.setText(R.id.content_4, "激光");
            }

            RoundTextView roundTextView = helper.getView(R.id.target_img);
            roundTextView.setBgWithDownColor(Color.rgb(item.r, item.g, item.b));

            // Uses the same time rule as RecyclerAdapter, but writes to content_5 because this
            // layout has the extra hit-type column.
            if (item.time.split("\\.").length > 1) {
                String time = Double.parseDouble(item.time) + "s";
                helper.setText(R.id.content_5,time);
            } else {
                String time = MyUtil.divBigDecimal(Long.parseLong(item.time), 1000, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "s";
                helper.setText(R.id.content_5,time);
            }
        }
    }
}
