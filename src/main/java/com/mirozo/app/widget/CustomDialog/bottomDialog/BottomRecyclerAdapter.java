/*
 * Binds BottomDialogBean rows into item_bottom_more views. It toggles the top and bottom images by
 * row position and turns the description view off when a row has none.
 */
package com.mirozo.app.widget.CustomDialog.bottomDialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;

import java.util.List;

public class BottomRecyclerAdapter extends BaseQuickAdapter<BottomDialogBean, BaseViewHolder> {
    public BottomRecyclerAdapter(@Nullable List<BottomDialogBean> data) {
        super(R.layout.item_bottom_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomDialogBean item) {
        // With more than one row, the first row hides top_img, the last row hides bottom_img, and
        // middle rows show both. A single row shows neither. Example with three rows: position 0
        // shows only bottom_img, position 1 shows both, and position 2 shows only top_img.
        if (getData().size() > 1) {
            if (helper.getBindingAdapterPosition() == 0) {
                helper.setVisible(R.id.top_img, false);
                helper.setVisible(R.id.bottom_img, true);
            } else if (helper.getBindingAdapterPosition() == getData().size() - 1) {
                helper.setVisible(R.id.top_img, true);
                helper.setVisible(R.id.bottom_img, false);
            } else {
                helper.setVisible(R.id.top_img, true);
                helper.setVisible(R.id.bottom_img, true);
            }
        } else {
            helper.setVisible(R.id.top_img, false);
            helper.setVisible(R.id.bottom_img, false);
        }
        helper.setText(R.id.item_name, item.name);
        // A null or empty description switches the description view off. Otherwise the view is
        // switched on and given the text.
        if (TextUtils.isEmpty(item.description)) {
            helper.setGone(R.id.item_description, false);
        } else {
            helper.setGone(R.id.item_description, true);
            helper.setText(R.id.item_description, item.description);
        }
    }
}
