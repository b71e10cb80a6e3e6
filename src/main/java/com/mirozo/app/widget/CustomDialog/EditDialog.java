/*
 * An input dialog with a title, an optional subtitle, a text field and an optional character
 * counter, returning the entered text through OnEditDialogCallBack. The constructor inflates the
 * layout and wires the listeners once. Callers then fill it through one of the init overloads,
 * which also focuses the field and opens the soft keyboard, and then call show(). maxNum is shared
 * by the counter, the text watcher and the confirm button; a value of 0 turns counting and the
 * length check off. Confirm checks the length and hands the text to the callback without closing,
 * while cancel hides the keyboard first.
 */
package com.mirozo.app.widget.CustomDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;
import com.mirozo.app.widget.MyToast;

public class EditDialog extends AlertDialog implements View.OnClickListener, TextWatcher {
    /**
     * Main-thread handler used to delay opening the soft keyboard.
     */
    private Handler handler;
    private InputMethodManager imm;
    private View view;
    private EditText contentView;
    private int maxNum;
    private TextView titleView;
    private TextView littleTitleView;
    private TextView maxNumView;
    private TextView nowNumView;
    private TextView sureBtn;
    private TextView cancelBtn;
    private Context context;
    private OnEditDialogCallBack callBack;

    /**
     * Wiring happens here rather than in onCreate, so init can fill the views before show() is
     * called.
     */
    public EditDialog(Context context, LayoutInflater inflater) {
        super(context);
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        view = inflater.inflate(R.layout.view_edit_dialog, null);
        titleView = view.findViewById(R.id.title);
        littleTitleView = view.findViewById(R.id.little_title);
        maxNumView = view.findViewById(R.id.max_num);
        nowNumView = view.findViewById(R.id.now_num);
        contentView = view.findViewById(R.id.content);
        sureBtn = view.findViewById(R.id.sure_btn);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        contentView.addTextChangedListener(this);
        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        this.setView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Stores the limit and the callback before setText, so the text watcher triggered by setText
     * already sees the new maxNum. Example: maxNum 20 with content "hello" shows the counter as 5
     * and /20, while maxNum 0 hides both counter views.
     */
    public EditDialog init(String title, String content, String contentHint, int inputType, int maxNum, OnEditDialogCallBack callBack) {
        this.maxNum = maxNum;
        this.callBack = callBack;
        if (maxNum == 0) {
            nowNumView.setVisibility(View.GONE);
            maxNumView.setVisibility(View.GONE);
        } else {
            nowNumView.setVisibility(View.VISIBLE);
            maxNumView.setVisibility(View.VISIBLE);
            maxNumView.setText("/" + maxNum);
            if (TextUtils.isEmpty(content)) {
                nowNumView.setText("0");
            } else {
                nowNumView.setText(content.length() + "");
            }
        }
        titleView.setText(title);
        contentView.setHint(contentHint);
        contentView.setInputType(inputType);
        contentView.setSingleLine(false);
        contentView.setCursorVisible(true);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.requestFocus();
        // Asks for the keyboard 100 ms later on the main thread instead of at once, since init
        // usually runs before the dialog is shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(contentView, 0);
            }
        }, 100);
        contentView.setText(content);
        if (!TextUtils.isEmpty(content)) {
            // Puts the cursor after the existing text so typing continues at the end.
            contentView.setSelection(content.length());
        }
        return this;
    }

    /**
     * Same steps as the other init, plus making the subtitle view visible and filling it with
     * little_title.
     */
    public EditDialog init(String title, String little_title, String content, String contentHint, int inputType, int maxNum, OnEditDialogCallBack callBack) {
        this.maxNum = maxNum;
        this.callBack = callBack;
        if (maxNum == 0) {
            nowNumView.setVisibility(View.GONE);
            maxNumView.setVisibility(View.GONE);
        } else {
            nowNumView.setVisibility(View.VISIBLE);
            maxNumView.setVisibility(View.VISIBLE);
            maxNumView.setText("/" + maxNum);
            if (TextUtils.isEmpty(content)) {
                nowNumView.setText("0");
            } else {
                nowNumView.setText(content.length() + "");
            }
        }
        littleTitleView.setVisibility(View.VISIBLE);
        littleTitleView.setText(little_title);
        titleView.setText(title);
        contentView.setHint(contentHint);
        contentView.setInputType(inputType);
        contentView.setSingleLine(false);
        contentView.setCursorVisible(true);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.requestFocus();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(contentView, 0);
            }
        }, 100);
        contentView.setText(content);
        if (!TextUtils.isEmpty(content)) {
            contentView.setSelection(content.length());
        }
        return this;
    }

    @Override
    public void cancel() {
        // Hides the keyboard while the field is still attached, before super.cancel removes the
        // window. The back key, a touch outside and the cancel button all pass through here.
        imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // With no limit the counter views are hidden, so there is nothing to update.
        if (maxNum == 0) {
            return;
        }
        nowNumView.setText(charSequence.length() + "");
        // Over the limit the count turns to the theme colour; at or under it, it uses the tips
        // colour. With maxNum 10, typing 11 characters shows 11 in the theme colour.
        if (charSequence.length() > maxNum) {
            nowNumView.setTextColor(context.getResources().getColor(R.color.colorTheme));
        } else {
            nowNumView.setTextColor(context.getResources().getColor(R.color.colorTextTips));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sure_btn) {
            // Blocks confirmation with a toast while the text is longer than maxNum; exactly
            // maxNum characters are accepted.
            if (maxNum != 0 && contentView.getText().toString().length() > maxNum) {
                MyToast.showText(context, context.getResources().getString(R.string.overflow_words));
            } else {
                if (callBack != null) {
                    // Passes the dialog along so the callback can dismiss it; nothing here closes
                    // the dialog.
                    callBack.onSure(this, contentView.getText().toString());
                }
            }
        } else if (id == R.id.cancel_btn) {
            cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Receives the dialog and the full entered text once confirm passes the length check.
     */
    public interface OnEditDialogCallBack {
        void onSure(DialogInterface dialog, String content);
    }
}
