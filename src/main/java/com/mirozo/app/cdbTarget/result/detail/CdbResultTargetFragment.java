/*
 * Shows a list of per-target result rows parsed from a JSON string in the fragment arguments,
 * choosing the adapter and header row by the integer target type. onCreateView reads the arguments
 * and sets up the list and its divider. refreshData then builds the adapter for the type, fills it
 * from the parsed JSON, and attaches an empty view when no rows result. Type 50005 uses
 * RecyclerAdapter1 with a four-column row. Every other type uses RecyclerAdapter, whose second and
 * third columns depend on whether the type is 50006. Both adapters read targetType from the
 * enclosing fragment when binding rows.
 */
package com.mirozo.app.cdbTarget.result.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.cdbTarget.bean.CdbTargetBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetDataBean;
import com.mirozo.app.databinding.FragmentCdbResultTargetBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CdbResultTargetFragment extends BaseFragment {

    public static final String DATA_STRING = "DATA_STRING";
    public static final String TARGET_TYPE = "TARGET_TYPE";
    private FragmentCdbResultTargetBinding binding;
    private String targetData;
    private int targetType;
    private List<CdbTargetDataBean> dataList = new ArrayList<>();
    private RecyclerAdapter adapter;
    private RecyclerAdapter1 adapter1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments Bundle must carry DATA_STRING and TARGET_TYPE; a missing TARGET_TYPE reads
        // as 0 and falls into the default branch of refreshData.
        binding = FragmentCdbResultTargetBinding.inflate(inflater,container,false);
        targetData = getArguments().getString(DATA_STRING);
        targetType = getArguments().getInt(TARGET_TYPE);

        initRecyclerView();
        refreshData();

        return binding.getRoot();
    }

    private void initRecyclerView(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider in colour #DFEAF5 with a thickness of 3 and two further values of 45, each
        // passed through MyUtil.mm2px and cast to int.
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration
                ((int) MyUtil.mm2px(getResources(), (3)), Color.parseColor("#DFEAF5"),
                        (int) MyUtil.mm2px(getResources(), (45)), (int) MyUtil.mm2px(getResources(), (45))));
    }

    private void refreshData(){
        // Exactly one of adapter and adapter1 is created here. Every later step tests targetType
        // == 50005 the same way, so it only touches the adapter that exists.
        if(targetType == 50005){
            adapter1 = new RecyclerAdapter1(dataList);
            binding.recyclerView.setAdapter(adapter1);
            binding.itemTitleLayout1.setVisibility(View.VISIBLE);
            binding.itemTitleLayout.setVisibility(View.GONE);
        }
        else if(targetType == 50006){
            adapter = new RecyclerAdapter(dataList);
            binding.recyclerView.setAdapter(adapter);
            binding.itemTitleLayout.setVisibility(View.VISIBLE);
            binding.itemTitleLayout1.setVisibility(View.GONE);
            binding.itemTitle2.setText("角色");
            binding.itemTitle3.setText("状态");
        }
        else {
            adapter = new RecyclerAdapter(dataList);
            binding.recyclerView.setAdapter(adapter);
            binding.itemTitleLayout.setVisibility(View.VISIBLE);
            binding.itemTitleLayout1.setVisibility(View.GONE);
            binding.itemTitle2.setText("靶机类型");
            binding.itemTitle3.setText("击中数");
        }

        // A null or empty string skips parsing and leaves dataList as the initial empty list. A
        // JsonSyntaxException also keeps that list, and the adapter stays as built.
        if(!TextUtils.isEmpty(targetData)){
            try {
                Type type = new TypeToken<List<CdbTargetDataBean>>() {}.getType();
                // The parsed list replaces the dataList field. It is handed to the adapter with
                // setNewData, because the adapter was built with the old empty list.
                dataList = new Gson().fromJson(targetData, type);
                if(targetType == 50005){
                    adapter1.setNewData(dataList);
                }
                else {
                    adapter.setNewData(dataList);
                }
            }catch (JsonSyntaxException e){

            }
        }

        // Checked after parsing, so an empty JSON array and a skipped parse both end up showing
        // the "no content" view.
        if(dataList.size() == 0){
            if(targetType == 50005){
                adapter1.setEmptyView(MyUtil.getMMEmptyView(getActivity(),R.color.transparent,
                        150,150, R.mipmap.empty_new_img,856,572,155,
                        "暂无内容",R.color.si_TextColor5,45));
            }
            else {
                adapter.setEmptyView(MyUtil.getMMEmptyView(getActivity(),R.color.transparent,
                        150,150, R.mipmap.empty_new_img,856,572,155,
                        "暂无内容",R.color.si_TextColor5,45));
            }
        }
    }

    /**
     * Three-column row used for every type except 50005.
     */
    public class RecyclerAdapter extends BaseQuickAdapter<CdbTargetDataBean, BaseViewHolder> {

        public RecyclerAdapter(@Nullable List<CdbTargetDataBean> data) {
            super(R.layout.item_cdb_result_taget, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CdbTargetDataBean item) {
            // address is shown one lower, so an item with address 3 reads "2号".
            int number = item.address - 1;
            helper.setText(R.id.content_1,number + "号");
            // For type 50006 the columns are the role name and a hit/not-hit label. For example,
            // shoot 0 gives "未击中" and shoot 2 gives "已击中".
            if(targetType == 50006){
                helper.setText(R.id.content_2, CdbTargetBean.getRoleName(item.role));
                if(item.shoot > 0){
                    helper.setText(R.id.content_3, "已击中");
                }
                else {
                    helper.setText(R.id.content_3, "未击中");
                }
            }
            else {
                // For other types the columns are the roleStartEnd name and the raw shoot count.
                helper.setText(R.id.content_2, CdbTargetBean.getRoleStartEndName(item.roleStartEnd));
                helper.setText(R.id.content_3, item.shoot + "");
            }
        }
    }

    /**
     * Row for type 50005, which adds a fourth column for the grenade count.
     */
    public class RecyclerAdapter1 extends BaseQuickAdapter<CdbTargetDataBean, BaseViewHolder> {

        public RecyclerAdapter1(@Nullable List<CdbTargetDataBean> data) {
            super(R.layout.item_cdb_result_taget_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CdbTargetDataBean item) {
            int number = item.address - 1;
            helper.setText(R.id.content_1,number + "号");
            helper.setText(R.id.content_2, CdbTargetBean.getRoleStartEndName(item.roleStartEnd));
            helper.setText(R.id.content_3, item.shoot + "");
            helper.setText(R.id.content_4, item.grenade + "");
        }
    }
}
