/*
 * Shows result parameters as title and value rows (item_ar_target_result_param).
 */
package com.mirozo.app.artargetMore.result.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;

import java.util.List;

/**
 * Binds each ParamBean to one row: title goes to R.id.title and content to R.id.content. The list
 * is handed to the library adapter as is, and a null list is allowed by the annotation.
 */
public class ParamRecyclerAdapter extends BaseQuickAdapter<ParamBean, BaseViewHolder> {

    public ParamRecyclerAdapter(@Nullable List<ParamBean> data) {
        // Every row uses the same item layout, so the adapter has a single view type.
        super(R.layout.item_ar_target_result_param, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamBean item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.content, item.content);
    }
}
