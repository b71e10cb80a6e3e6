/*
 * Shows the end-of-round result of a two-sided match: a left (red) and a right (blue) column of
 * statistics, plus a banner naming the winner. The layout is inflated through view binding in
 * onCreate, which Dialog runs on the first show(). Every refresh method therefore needs show() to
 * have been called first, or binding is still null. For each side, a caller picks one of three
 * fillers (scored, train or bomb), each hiding the rows its mode does not use, then calls
 * refreshWin with one of the winner codes.
 */
package com.mirozo.app.cdbTarget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewCdbEndMultiDialogBinding;

import java.math.BigDecimal;

public class EndMultiDialog extends Dialog implements View.OnClickListener {
    private ViewCdbEndMultiDialogBinding binding;
    private Context mContext;//上下文
    private boolean isShowScore;
    /**
     * Winner codes read by refreshWin. Any value other than LEFT_WIN or RIGHT_WIN, not only DRAW,
     * is shown as a draw.
     */
    public static int LEFT_WIN = 1;
    public static int RIGHT_WIN = 2;
    public static int DRAW = 0;

    public EndMultiDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public EndMultiDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected EndMultiDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public EndMultiDialog setCancelOutside(boolean isCanCancel) {
        setCanceledOnTouchOutside(isCanCancel);
        return this;
    }

    public EndMultiDialog setCancel(boolean isCanCancel) {
        setCancelable(isCanCancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewCdbEndMultiDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Forced off on every creation. A setCancelOutside(true) made before the first show() is
        // overridden, so only calls made after show() take effect.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        binding.close.setOnClickListener(this);
    }

    /**
     * Fills the left column for a scored match: it hides the bomb-count rows and the top layout,
     * then shows and grades the score. A null score prints "0" and is graded as zero.
     * stripTrailingZeros with toPlainString turns 85.50 into "85.5" and 10.0 into "10" rather than
     * "1E+1".
     */
    @SuppressLint("DefaultLocale")
    public void refreshLeftData(BigDecimal score, int count, BigDecimal avgShootSpeed,
                                BigDecimal second) {
        binding.leftEndBombCountAllTitle.setVisibility(View.GONE);
        binding.leftEndBombCountAll.setVisibility(View.GONE);
        binding.leftEndTopLayout.setVisibility(View.GONE);
        binding.leftEndScoreAll.setText(score == null ? "0" :
                score.stripTrailingZeros().toPlainString());
        if (score == null) score = BigDecimal.ZERO;
        // compareTo(...) > -1 means the score is at least the threshold, so the tiers are 90+,
        // 80+, 70+, 60+ and below. For 89.5 the first test gives -1 and the second gives 1, which
        // picks the second label and image. Below 60 the image is hidden.
        if (score.compareTo(BigDecimal.valueOf(90)) > -1) {
            binding.leftEndResultAll.setText("优秀");
            binding.leftEndResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_1);
            binding.leftEndResultImg.setVisibility(View.VISIBLE);
        } else if (score.compareTo(BigDecimal.valueOf(80)) > -1) {
            binding.leftEndResultAll.setText("良好");
            binding.leftEndResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_2);
            binding.leftEndResultImg.setVisibility(View.VISIBLE);
        } else if (score.compareTo(BigDecimal.valueOf(70)) > -1) {
            binding.leftEndResultAll.setText("中等");
            binding.leftEndResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_3);
            binding.leftEndResultImg.setVisibility(View.VISIBLE);
        } else if (score.compareTo(BigDecimal.valueOf(60)) > -1) {
            binding.leftEndResultAll.setText("及格");
            binding.leftEndResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_4);
            binding.leftEndResultImg.setVisibility(View.VISIBLE);
        } else {
            binding.leftEndResultAll.setText("不及格");
            binding.leftEndResultImg.setVisibility(View.GONE);
        }
        // A null average shows as "0s" because the int 0 is concatenated with "s". second has no
        // null check and must be non-null.
        binding.leftEndCountAll.setText(String.valueOf(count));
        binding.leftEndAverageAll.setText((avgShootSpeed == null
                ? 0 : avgShootSpeed.stripTrailingZeros().toPlainString()) + "s");
        binding.leftEndScoreTime.setText(second.stripTrailingZeros().toPlainString() + "s");
    }

    /**
     * Mirror of refreshLeftData for the right column, with the same thresholds, null handling and
     * formatting. A change to one grading ladder needs the same change in the other.
     */
    @SuppressLint("DefaultLocale")
    public void refreshRightData(BigDecimal score, int count, BigDecimal avgShootSpeed,
                                 BigDecimal second) {
        binding.rightEndBombCountAllTitle.setVisibility(View.GONE);
        binding.rightEndBombCountAll.setVisibility(View.GONE);
        binding.rightEndTopLayout.setVisibility(View.GONE);
        binding.rightEndScoreAll.setText(score == null ? "0" :
                score.stripTrailingZeros().toPlainString());
        if (score == null) score = BigDecimal.ZERO;
        if (score.compareTo(BigDecimal.valueOf(90)) > -1) {
            binding.rightEndResultAll.setText("优秀");
            binding.rightEndResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_1);
            binding.rightEndResultImg.setVisibility(View.VISIBLE);
        } else if (score.compareTo(BigDecimal.valueOf(80)) > -1) {
            binding.rightEndResultAll.setText("良好");
            binding.rightEndResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_2);
            binding.rightEndResultImg.setVisibility(View.VISIBLE);
        } else if (score.compareTo(BigDecimal.valueOf(70)) > -1) {
            binding.rightEndResultAll.setText("中等");
            binding.rightEndResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_3);
            binding.rightEndResultImg.setVisibility(View.VISIBLE);
        } else if (score.compareTo(BigDecimal.valueOf(60)) > -1) {
            binding.rightEndResultAll.setText("及格");
            binding.rightEndResultImg.setImageResource(R.mipmap.cdb_resutl_title_img_4);
            binding.rightEndResultImg.setVisibility(View.VISIBLE);
        } else {
            binding.rightEndResultAll.setText("不及格");
            binding.rightEndResultImg.setVisibility(View.GONE);
        }
        binding.rightEndCountAll.setText(String.valueOf(count));
        binding.rightEndAverageAll.setText((avgShootSpeed == null
                ? 0 : avgShootSpeed.stripTrailingZeros().toPlainString()) + "s");
        binding.rightEndScoreTime.setText(second.stripTrailingZeros().toPlainString() + "s");
    }

    /**
     * Fills the left column for an unscored training run: the score title and value are hidden
     * along with the bomb rows, leaving count, average and elapsed seconds. Nothing in this class
     * makes hidden rows visible again, so switching the same instance to another filler keeps them
     * hidden.
     */
    public void refreshLeftTrainData(int count, BigDecimal avgShootSpeed,
                                     BigDecimal second) {
        binding.leftEndBombCountAllTitle.setVisibility(View.GONE);
        binding.leftEndBombCountAll.setVisibility(View.GONE);
        binding.leftEndTopLayout.setVisibility(View.GONE);
        binding.leftEndScoreAllTitle.setVisibility(View.GONE);
        binding.leftEndScoreAll.setVisibility(View.GONE);
        binding.leftEndCountAll.setText(String.valueOf(count));
        binding.leftEndAverageAll.setText((avgShootSpeed == null
                ? 0 : avgShootSpeed.stripTrailingZeros().toPlainString()) + "s");
        binding.leftEndScoreTime.setText(second.stripTrailingZeros().toPlainString() + "s");
    }

    /**
     * Right-column twin of refreshLeftTrainData, with identical hiding and formatting.
     */
    public void refreshRightTrainData(int count, BigDecimal avgShootSpeed,
                                      BigDecimal second) {
        binding.rightEndBombCountAllTitle.setVisibility(View.GONE);
        binding.rightEndBombCountAll.setVisibility(View.GONE);
        binding.rightEndTopLayout.setVisibility(View.GONE);
        binding.rightEndScoreAllTitle.setVisibility(View.GONE);
        binding.rightEndScoreAll.setVisibility(View.GONE);
        binding.rightEndCountAll.setText(String.valueOf(count));
        binding.rightEndAverageAll.setText((avgShootSpeed == null
                ? 0 : avgShootSpeed.stripTrailingZeros().toPlainString()) + "s");
        binding.rightEndScoreTime.setText(second.stripTrailingZeros().toPlainString() + "s");
    }

    /**
     * Bomb mode drops the score and the average layout and writes the bomb count without changing
     * its visibility. The count therefore appears only if no earlier filler on this instance hid
     * it.
     */
    public void refreshLeftBombData(int count, int bombCount, BigDecimal second) {
        binding.leftEndTopLayout.setVisibility(View.GONE);
        binding.leftEndScoreAllTitle.setVisibility(View.GONE);
        binding.leftEndScoreAll.setVisibility(View.GONE);
        binding.leftEndAverageLayout.setVisibility(View.GONE);
        binding.leftEndCountAll.setText(String.valueOf(count));
        binding.leftEndBombCountAll.setText(String.valueOf(bombCount));
        binding.leftEndScoreTime.setText(second.stripTrailingZeros().toPlainString() + "s");
    }

    /**
     * Right-column twin of refreshLeftBombData.
     */
    public void refreshRightBombData(int count, int bombCount, BigDecimal second) {
        binding.rightEndTopLayout.setVisibility(View.GONE);
        binding.rightEndScoreAllTitle.setVisibility(View.GONE);
        binding.rightEndScoreAll.setVisibility(View.GONE);
        binding.rightEndAverageLayout.setVisibility(View.GONE);
        binding.rightEndCountAll.setText(String.valueOf(count));
        binding.rightEndBombCountAll.setText(String.valueOf(bombCount));
        binding.rightEndScoreTime.setText(second.stripTrailingZeros().toPlainString() + "s");
    }

    /**
     * Sets the banner text and colour from the winner code. 1 gives the red-side label and 2 the
     * blue-side label; every other value, including 0 or an unknown code, gives the draw label.
     */
    public void refreshWin(int win) {
        if (win == LEFT_WIN) {
            binding.endResult.setText("红方获胜");
            binding.endResult.setTextColor(Color.parseColor("#FF5733"));
        } else if (win == RIGHT_WIN) {
            binding.endResult.setText("蓝方获胜");
            binding.endResult.setTextColor(Color.parseColor("#2A82E4"));
        } else {
            binding.endResult.setText("双方平局");
            binding.endResult.setTextColor(Color.parseColor("#f9e044"));
        }
    }

    /**
     * Only delegates to Dialog.show(), whose first call runs onCreate and creates binding.
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * Only the close button is wired to this listener. cancel() dismisses the dialog and notifies
     * any cancel listener passed to the constructor.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            cancel();
        }
    }
}
