/*
 * Binds each ShareListBean into an item_bottom_share cell, setting name as the text and img as the
 * image resource. Both share dialogs use this adapter.
 */
package com.mirozo.app.widget.CustomDialog.shareDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;

import java.util.List;

public class ShareRecyclerAdapter extends BaseQuickAdapter<ShareListBean, BaseViewHolder> {

    public ShareRecyclerAdapter(List<ShareListBean> data) {
        super(R.layout.item_bottom_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareListBean item) {
        helper.setText(R.id.item_name, item.name);
        helper.setImageResource(R.id.item_img, item.img);
    }
}
