/*
 * Bottom-anchored input dialog that collects text, shows a live character count against maxNumber,
 * and passes trimmed text to an OnTextSendListener when the confirm button is tapped. The
 * constructor builds everything at once: init() inflates the layout and wires the text watcher,
 * button, editor-action and key listeners, then setLayout() pins the window to the bottom at full
 * width and asks for the soft keyboard on show. A layout listener compares the window's visible
 * frame with the root height to detect the keyboard closing and dismisses the dialog then.
 * mLastDiff carries the previous measurement between layout passes, and dismiss() resets it.
 * Because the views exist after construction, setters such as setMaxNumber and setHint work before
 * show().
 */
package com.mirozo.app.widget.CustomDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundTextView;

public class InputTextMsgDialog extends AppCompatDialog {
    private TextView tvNumber;
    private RoundTextView confirmBtn;
    private TextView tag;
    /**
     * Keyboard height estimate (root height minus visible bottom) from the previous layout pass. A
     * value of 0 means no keyboard has been seen, so the dialog closes only on a change from
     * positive to zero or less.
     */
    private int mLastDiff = 0;
    private EditText messageTextView;
    private RelativeLayout rlDlg;
    private OnTextSendListener onTextSendListener;
    private InputMethodManager imm;

    /**
     * Caller-supplied value that is stored and returned as given; nothing else in this class reads
     * it.
     */
    private int symbol;
    /**
     * Limit used by the counter, the confirm check and the editor-action check. Typing past it is
     * allowed and is only flagged by colour and a toast.
     */
    private int maxNumber = 200;

    /**
     * Resets the counter to "0/max" whatever text is present, so call it before the user types.
     * For example, setMaxNumber(50) shows "0/50" even with 10 characters entered, until the next
     * edit updates it.
     */
    public void setMaxNumber(int max) {
        maxNumber = max;
        tvNumber.setText("0/" + maxNumber);
    }

    public void setHint(String str) {
        messageTextView.setHint(str);
    }

    public String getHint() {
        return messageTextView.getHint().toString();
    }

    public void setBtnText(String str) {
        confirmBtn.setText(str);
    }

    public void setTagText(String str) {
        tag.setText(str);
    }

    private Context mContext;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = findViewById(R.id.et_input_message);
        tvNumber = findViewById(R.id.tv_test);
        tag = findViewById(R.id.tag);
        LinearLayout content = findViewById(R.id.rl_inputdlg_view);
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw length including spaces. For example, 205 characters with a max
                // of 200 shows "205/200" in the over-limit colour.
                tvNumber.setText(editable.length() + "/" + maxNumber);
                if (editable.length() > maxNumber) {
                    tvNumber.setTextColor(mContext.getResources().getColor(R.color.colorPriceText));
                } else {
                    tvNumber.setTextColor(mContext.getResources().getColor(R.color.colorNewText4));
                }
                // The button colour reflects only whether the field is empty, not whether it is
                // over the limit.
                if (editable.length() == 0) {
                    confirmBtn.setBgColor(mContext.getResources().getColor(R.color.colorNewText3));
                } else {
                    confirmBtn.setBgColor(mContext.getResources().getColor(R.color.colorOtherText2));
                }
            }
        });
        // Looked up after the watcher is attached. This works because the watcher runs only on
        // later edits, by which time confirmBtn is assigned.
        confirmBtn = findViewById(R.id.confrim_btn);

        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is checked, so whitespace-only input counts as empty and
                // surrounding spaces don't count toward the limit, unlike the untrimmed counter.
                String content = messageTextView.getText().toString().trim();
                if (content.length() > maxNumber) {
                    MyToast.showText(mContext, "超过最大字数限制");
                    return;
                }
                if (!TextUtils.isEmpty(content)) {
                    // The dialog stays open here; the listener gets the dialog so it can close it,
                    // e.g. with close(). setOnTextSendListener must be called before the user can
                    // tap confirm.
                    onTextSendListener.onTextSend(content, InputTextMsgDialog.this);
                } else {
                    MyToast.showText(mContext, "请输入文字");
                }
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or enter closes the dialog without calling the listener when the text is
                // within the limit. The untrimmed length is used here, so spaces count. Returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == KeyEvent.KEYCODE_ENTER) {
                    if (messageTextView.getText().length() > maxNumber) {
                        MyToast.showText(mContext, "超过最大字数限制");
                        return true;
                    } else if (messageTextView.getText().length() > 0) {
                        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                        dismiss();
                    } else {
                        MyToast.showText(mContext, "请输入文字");
                    }
                    return true;
                } else if (actionId == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return false;
                }
                return false;
            }
        });
        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Logs the key only; returning false lets the key reach the EditText's normal
                // handling.
                MyUtil.DLog("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        rlDlg = findViewById(R.id.rl_outside_view);
        content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                //判断当前软键盘与窗口的相对位置关系
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取根视图的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // Height hidden at the bottom of the window. For example, root 2000 and visible
                // bottom 1200 give 800 while the keyboard is up; when it falls to 0 after being
                // 800, the dialog dismisses.
                int diff = screenHeight - r.bottom;
                // 软键盘收起时关闭对话框
                if (diff <= 0 && mLastDiff > 0) {
                    dismiss();
                }
                mLastDiff = diff;
            }
        });
        // The first back press dismisses explicitly. Returning false also lets the default dialog
        // back handling run.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    InputTextMsgDialog.this.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Must run after setContentView: it sets bottom gravity, full width and wrap height, and makes
     * the soft input visible when the window opens, so the keyboard appears together with the
     * dialog.
     */
    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Hides the keyboard through the input manager using the edit's window token, forcing it shown
     * first. Then it clears the text so the next show starts empty, and dismisses.
     */
    public void close() {
        imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        messageTextView.setText("");
        dismiss();
    }

    /**
     * Resetting mLastDiff matters. A leftover positive value would make the first layout pass of
     * the next show, before the keyboard rises, dismiss the dialog at once.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mLastDiff = 0;
    }

    @Override
    public void show() {
        super.show();
    }

    public int getSymbol() {
        return symbol;
    }

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.onTextSendListener = onTextSendListener;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, InputTextMsgDialog dialog);
    }
}
