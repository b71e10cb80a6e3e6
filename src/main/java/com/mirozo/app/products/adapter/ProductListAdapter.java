/*
 * Shows product rows (item_product) with their title and body text.
 */
package com.mirozo.app.products.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.products.bean.ProductBean;

import java.util.List;

/**
 * BaseQuickAdapter inflates item_product for each row and calls convert to fill it.
 */
public class ProductListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * The data list may be null, as the annotation allows.
     */
    public ProductListAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        // Both texts are set every time a row is bound, so a recycled row never keeps the previous
        // product's text.
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.content, item.content);
    }
}
