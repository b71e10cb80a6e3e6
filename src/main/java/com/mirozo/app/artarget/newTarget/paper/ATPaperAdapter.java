/*
 * Binds each ATPaperBean to one row of item_ar_target_paper: title, a mode line from ATParamBean,
 * a square thumbnail and a download tip. The tip depends only on localUri, so when
 * ATPaperListActivity sets it and refreshes that row, the row switches to 已下载.
 */
package com.mirozo.app.artarget.newTarget.paper;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATPaperBean;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class ATPaperAdapter extends BaseQuickAdapter<ATPaperBean, BaseViewHolder> {

    public ATPaperAdapter(List<ATPaperBean> data) {

        super(R.layout.item_ar_target_paper, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ATPaperBean item) {

        helper.setText(R.id.paper_title, item.title);

        // An empty or null name clears the description, so the prefix 可用模式： never appears alone;
        // both branches set the text because rows are reused.
        if (!TextUtils.isEmpty(ATParamBean.getTargetTypeNameByType(item.type))) {

            helper.setText(R.id.paper_description, "可用模式：" + ATParamBean.getTargetTypeNameByType(item.type));
        } else {

            helper.setText(R.id.paper_description, "");
        }

        ImageView paper_img = helper.getView(R.id.paper_img);
        MyUtil.setImageSquare(mContext.getApplicationContext(), item.thumb, paper_img);

        if (item.localUri != null) {

            helper.setText(R.id.paper_tip, "已下载");
        } else {

            helper.setText(R.id.paper_tip, "点击下载靶纸");
        }
    }
}
