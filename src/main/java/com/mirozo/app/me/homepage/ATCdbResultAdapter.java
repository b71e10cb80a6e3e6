/*
 * Binds shooting result rows of two kinds, using item.type to choose both the layout and which
 * score field is shown. Type 1 rows have a photo, and for a fixed set of targetType codes they
 * show total rings instead of score. Other type values fall to the type 2 layout and show the
 * score. Null scores display as "0".
 */
package com.mirozo.app.me.homepage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.http.HttpResultData.ATCdbResultBean;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class ATCdbResultAdapter extends BaseMultiItemQuickAdapter<ATCdbResultBean, BaseViewHolder> {

    public ATCdbResultAdapter(List<ATCdbResultBean> data) {
        super(data);
        // These type ids must match ATCdbResultBean.type, since BaseMultiItemQuickAdapter picks
        // the layout by that value.
        addItemType(ATCdbResultBean.TYPE_AI, R.layout.item_ar_target_list_result);
        addItemType(ATCdbResultBean.TYPE_CDB, R.layout.item_cdb_list_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, ATCdbResultBean item) {
        if(item.type == ATCdbResultBean.TYPE_AI){
            helper.setText(R.id.target_type,"打靶模式："+item.targetTypeName);
            helper.setText(R.id.create_time,item.createTime);
            String score;
            // For these listed targetType codes, shootAllRing is shown under a rings label; every
            // other type 1 row shows shootScore under a score label.
            if(item.targetType == 101 || item.targetType == 102 || item.targetType == 103
                    || item.targetType == 131 || item.targetType == 132 || item.targetType == 133 || item.targetType == 122 || item.targetType == 124){
                if(item.shootAllRing != null){
                    // stripTrailingZeros then toPlainString drops trailing zeros without exponent
                    // notation, so 95.50 shows as "95.5" and 100.0 shows as "100".
                    score = item.shootAllRing.stripTrailingZeros().toPlainString();
                }else{
                    score = "0";
                }
                helper.setText(R.id.score,"总环数："+score+"环");
            }else{
                if(item.shootScore != null){
                    score = item.shootScore.stripTrailingZeros().toPlainString();
                }else{
                    score = "0";
                }
                helper.setText(R.id.score,"总得分："+score+"分");
            }
            // The same placeholder image is used while loading and when loading fails.
            MyUtil.setImageWithErrorEmpty(mContext,item.photo,(ImageView)helper.getView(R.id.target_photo),R.mipmap.load_default_s,R.mipmap.load_default_s);
        }else{
            // Rows of type 2 have no photo and always show shootScore, whatever their targetType.
            helper.setText(R.id.target_type,"打靶模式："+item.targetTypeName);
            helper.setText(R.id.create_time,item.createTime);
            String score;
            if(item.shootScore != null){
                score = item.shootScore.stripTrailingZeros().toPlainString();
            }else{
                score = "0";
            }
            helper.setText(R.id.score,"总得分："+score+"分");
        }
    }
}
