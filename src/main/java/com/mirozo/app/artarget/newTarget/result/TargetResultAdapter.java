/*
 * Binds each ATResultBean to one row of the result list, showing the mode name, the creation time,
 * a total line and a photo. The target type decides whether the total shows rings from
 * shootAllRing or points from shootScore.
 */
package com.mirozo.app.artarget.newTarget.result;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATResultBean;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class TargetResultAdapter extends BaseQuickAdapter<ATResultBean, BaseViewHolder> {

    public TargetResultAdapter(List<ATResultBean> list) {
        super(R.layout.item_ar_target_list_result, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ATResultBean item) {
        helper.setText(R.id.target_type,"打靶模式："+item.targetTypeName);
        helper.setText(R.id.create_time, item.createTime);
        // Shown as is when the chosen BigDecimal is null.
        String score="0";
        // 这些靶型按环数计分，其余按得分计分
        if (item.targetType==101||item.targetType==102||item.targetType==103
                ||item.targetType==131||item.targetType==132||item.targetType==133
                ||item.targetType==122||item.targetType==124
        ) {
            if (item.shootAllRing!=null){
                // stripTrailingZeros followed by toPlainString prints 95.50 as "95.5". It prints
                // 100.0 as "100" rather than the "1E+2" that stripTrailingZeros alone would give.
                score=item.shootAllRing.stripTrailingZeros().toPlainString();
            }
            helper.setText(R.id.score,"总环数："+score+"环");
        }else {
            if (item.shootScore != null) {
                score = item.shootScore.stripTrailingZeros().toPlainString();
            }
            helper.setText(R.id.score, "总得分："+score+"分");
        }

        // R.mipmap.load_default_s is passed for both fallback image arguments.
        MyUtil.setImageWithErrorEmpty(mContext,item.photo,helper.getView(R.id.target_photo), R.mipmap.load_default_s,R.mipmap.load_default_s);
    }
}
