/*
 * A results dialog shown at the end of a session, with one layout section for each kind of
 * summary. Each refresh method makes its own section visible, hides the others and fills in
 * counts, times and a verdict. Those methods touch the binding, which exists only after onCreate,
 * so they are called once the dialog has been shown. The dialog closes only through its close
 * button, because onCreate turns off outside-touch cancelling.
 */
package com.mirozo.app.cdbTarget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewCdbEndDialogBinding;

import java.math.BigDecimal;

public class EndDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ViewCdbEndDialogBinding binding;

    public EndDialog(Context context) {
        super(context);
        mContext = context;
    }

    public EndDialog setCancelOutside(boolean isOutside) {
        this.setCanceledOnTouchOutside(isOutside);
        return this;
    }

    public EndDialog setCancel(boolean isCancel) {
        this.setCancelable(isCancel);
        return this;
    }

    public EndDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected EndDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewCdbEndDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs during creation, so it overrides any earlier setCancelOutside(true) call made
        // before the first show.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        binding.close.setOnClickListener(this);
    }

    /**
     * A null total score is shown as "0" and graded as zero, which gives the lowest band. A null
     * averageAll is shown as 0 seconds.
     */
    public void refreshBase(BigDecimal endScoreAll, int endCountAll, BigDecimal averageAll, BigDecimal usageTime) {
        binding.baseLayout.setVisibility(View.VISIBLE);
        binding.bombLayout.setVisibility(View.GONE);
        binding.baseTrainLayout.setVisibility(View.GONE);
        binding.roleLayout.setVisibility(View.GONE);
        binding.endScoreAll.setText(endScoreAll == null ? "0" : endScoreAll.stripTrailingZeros().toPlainString());
        // The grade bands below are tested from highest to lowest, and compareTo > -1 means
        // greater than or equal. For example, 89.5 fails the 90 test and passes the 80 test, so it
        // is shown as 良好. Only a score below 60 hides the image.
        if (endScoreAll == null) {
            endScoreAll = BigDecimal.ZERO;
        }
        /**
         * >=90分为优秀
         * >=80分为良好
         * >=70分为中等
         * >=60分为及格
         * <60分为不及格
         */
        if (endScoreAll.compareTo(BigDecimal.valueOf(90)) > -1) {
            binding.endResultAll.setText("优秀");
            binding.endResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_1);
            binding.endResultImg.setVisibility(View.VISIBLE);
        } else if (endScoreAll.compareTo(BigDecimal.valueOf(80)) > -1) {
            binding.endResultAll.setText("良好");
            binding.endResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_2);
            binding.endResultImg.setVisibility(View.VISIBLE);
        } else if (endScoreAll.compareTo(BigDecimal.valueOf(70)) > -1) {
            binding.endResultAll.setText("中等");
            binding.endResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_3);
            binding.endResultImg.setVisibility(View.VISIBLE);
        } else if (endScoreAll.compareTo(BigDecimal.valueOf(60)) > -1) {
            binding.endResultAll.setText("及格");
            binding.endResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_4);
            binding.endResultImg.setVisibility(View.VISIBLE);
        } else {
            binding.endResultAll.setText("不及格");
            binding.endResultImg.setVisibility(View.GONE);
        }
        binding.endCountAll.setText(String.valueOf(endCountAll));
        // stripTrailingZeros followed by toPlainString turns a value such as 2.50 into "2.5"
        // without using exponent notation.
        binding.endAverageAll.setText("平均射速 " + (averageAll == null ? 0 : averageAll.stripTrailingZeros().toPlainString()) + "s");
        binding.endScoreTime.setText(usageTime.stripTrailingZeros().toPlainString() + "s");
    }

    /**
     * A scoreless summary that shows only the shot count, average interval and elapsed time.
     */
    public void refreshBaseTrain(int endCountAllShoot, BigDecimal averageAllShoot, BigDecimal usageTime) {
        binding.baseTrainLayout.setVisibility(View.VISIBLE);
        binding.bombLayout.setVisibility(View.GONE);
        binding.baseLayout.setVisibility(View.GONE);
        binding.roleLayout.setVisibility(View.GONE);
        binding.endCountAllTrain.setText(String.valueOf(endCountAllShoot));
        binding.endAverageAllTrain.setText("平均射速 " + (averageAllShoot == null ? 0 : averageAllShoot.stripTrailingZeros().toPlainString()) + "s");
        binding.endScoreTimeTrain.setText(usageTime.stripTrailingZeros().toPlainString() + "s");
    }

    /**
     * Shows shot and bomb counts, and prints a null time as 0 seconds.
     */
    public void refreshBomb(int endCountAllShoot, int endCountAllBomb, BigDecimal usageTime) {
        binding.bombLayout.setVisibility(View.VISIBLE);
        binding.baseTrainLayout.setVisibility(View.GONE);
        binding.baseLayout.setVisibility(View.GONE);
        binding.roleLayout.setVisibility(View.GONE);
        binding.endCountAllShoot.setText(String.valueOf(endCountAllShoot));
        binding.endCountAllBomb.setText(String.valueOf(endCountAllBomb));
        binding.endScoreTimeBomb.setText("射击时间 " + (usageTime == null ? 0 : usageTime.stripTrailingZeros().toPlainString()) + "s");
    }

    /**
     * The verdict is checked in priority order. Any hit on a restricted target fails first, even
     * if target targets also survive. For example, a hostage count of 1 and a live count of 2
     * gives the restricted-target failure. Success is reported only when both counts are zero, and
     * it alone uses the highlight colour.
     */
    public void refreshRole(int endCountHostage, int endCountBandit, int endCountBanditLive, BigDecimal usageTime) {
        binding.roleLayout.setVisibility(View.VISIBLE);
        binding.bombLayout.setVisibility(View.GONE);
        binding.baseTrainLayout.setVisibility(View.GONE);
        binding.baseLayout.setVisibility(View.GONE);
        if (endCountHostage > 0) {
            binding.endResultRole.setText("任务失败，击中限制靶");
            binding.endResultRole.setTextColor(Color.parseColor("#ffffff"));
        } else if (endCountBanditLive > 0) {
            binding.endResultRole.setText("任务失败，目标靶存活");
            binding.endResultRole.setTextColor(Color.parseColor("#ffffff"));
        } else {
            binding.endResultRole.setText("任务成功，目标靶全歼");
            binding.endResultRole.setTextColor(Color.parseColor("#f9e044"));
        }
        binding.endCountHostage.setText(String.valueOf(endCountHostage));
        binding.endCountBandit.setText(String.valueOf(endCountBandit));
        binding.endCountBanditLive.setText(String.valueOf(endCountBanditLive));
        binding.endScoreTimeRole.setText(String.valueOf((usageTime == null ? 0 : usageTime.stripTrailingZeros().toPlainString()) + "s"));
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The close button is the only registered click source, and it cancels the dialog.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            cancel();
        }
    }

}
