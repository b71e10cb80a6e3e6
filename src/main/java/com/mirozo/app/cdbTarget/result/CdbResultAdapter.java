/*
 * Binds result summary rows: each CdbModeBean shows its mode name and creation time, plus a score
 * line whose meaning depends on targetType.
 */
package com.mirozo.app.cdbTarget.result;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.cdbTarget.bean.CdbModeBean;

import java.math.BigDecimal;
import java.util.List;

public class CdbResultAdapter extends BaseQuickAdapter<CdbModeBean, BaseViewHolder> {
    public CdbResultAdapter(@Nullable List<CdbModeBean> data) {
        super(R.layout.item_cdb_list_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CdbModeBean item) {
        helper.setText(R.id.target_type, "打靶模式：" + item.targetTypeName);
        helper.setText(R.id.create_time, item.createTime);
        // 50005 shows the shooting duration, 50006 a pass or fail task result, and every other
        // type the total score. BigDecimal values drop trailing zeros, so 12.50 shows as 12.5, and
        // null shows as 0.
        if (item.targetType == 50005) {
            String date = "打靶时长：" +
                    (item.shootAllTime == null ? "0" : item.shootAllTime.stripTrailingZeros().toPlainString()) + "s";
            helper.setText(R.id.score, date);
        } else if (item.targetType == 50006) {
            String result;
            if (item.shootScore != null) {
                // Any score above zero counts as success, and zero or negative counts as failure.
                // A null score counts as zero, so it shows as failure.
                if (item.shootScore.compareTo(BigDecimal.ZERO) > 0) {
                    result = "任务结果：" +
                            "成功";
                } else {
                    result = "任务结果：" +
                            "失败";
                }
                helper.setText(R.id.score, result);
            } else {
                helper.setText(R.id.score, "任务结果：" + "失败");
            }
        } else {
            String date = "总得分：" +
                    (item.shootScore == null ? "0" : item.shootScore.stripTrailingZeros().toPlainString()) + "分";
            helper.setText(R.id.score, date);
        }
    }
}
