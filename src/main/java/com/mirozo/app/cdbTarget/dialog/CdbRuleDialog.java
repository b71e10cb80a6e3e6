/*
 * Shows a blurred dialog whose single text view holds the rule text for a target type code. The
 * caller picks the code with show(int), which stores it before showing; the show listener
 * registered in onCreate then looks up the matching string resource and fills the text. The layout
 * is inflated in onCreate, so the binding exists only once the dialog has been created.
 */
package com.mirozo.app.cdbTarget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewCdbRuleBinding;
import com.mirozo.app.widget.CustomDialog.blurDialog.BlurDialog;

public class CdbRuleDialog extends BlurDialog implements DialogInterface.OnShowListener {
    private Context mContext;
    private ViewCdbRuleBinding binding;

    /**
     * Code used when show() is called without one; it keeps the last value passed to show(int), so
     * a later plain show() repeats that rule.
     */
    private int targetType=50001;

    /**
     * Every constructor keeps the context, which onShow uses to read the rule strings.
     */
    public CdbRuleDialog(@NonNull Context context) {
        super(context);
        mContext=context;
    }

    public CdbRuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
    }

    public CdbRuleDialog(@NonNull Context context, int themeResId, String titleStr) {
        super(context, themeResId);
        mContext=context;
    }

    protected CdbRuleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext=context;
    }

    /**
     * 设置点击dialog以外的区域是否关闭dialog
     * @param cancel true表示点击dialog以外区域关闭dialog,false表示不关闭
     * @return  当前对象，便于连用
     */
    public CdbRuleDialog setCancelOutside(boolean cancel){
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置dialog是否可取消,false可用于禁止Android返回键关闭dialog
     * @param cancel true表示可取消,false表示不可取消
     * @return  当前对象，便于连用
     */
    public CdbRuleDialog setCancel(boolean cancel){
        setCancelable(cancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here instead of in a constructor means binding stays null until the dialog is
        // first created, which happens on the first show.
        binding = ViewCdbRuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registering here ties the text refresh to every show after creation.
        setOnShowListener(this);

    }

    public void show(int targetType) {
        // The code must be stored before super.show, because onShow reads it as soon as the window
        // appears.
        this.targetType=targetType;
        super.show();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Only the listed codes have text; any other code leaves whatever the view already holds,
        // from the previous show or the layout.
        if (targetType==50001){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_50001));
        }else if (targetType==50002){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_50002));
        }else if (targetType==50003){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_50003));
        }else if (targetType==50004){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_50004));
        }else if (targetType==50005){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_50005));
        }else if (targetType==50006){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_50006));
        }else if (targetType==51001){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_51001));
        }else if (targetType==51002){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_51002));
        }else if (targetType==51003){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_51003));
        }else if (targetType==51004){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_51004));
        }else if (targetType==51005){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_51005));
        }else if (targetType==51101){
            binding.ruleText.setText(mContext.getResources().getString(R.string.cdb_rule_51101));
        }

    }
}
