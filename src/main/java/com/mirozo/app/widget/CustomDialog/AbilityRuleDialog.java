/*
 * Displays the fixed view_ability_rule layout in an AlertDialog. The layout is applied in
 * onCreate. The two setters return the dialog itself, so cancel options can be chained before
 * show.
 */
package com.mirozo.app.widget.CustomDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;

public class AbilityRuleDialog extends AlertDialog {
    private Context mContext;// 上下文

    public AbilityRuleDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public AbilityRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public AbilityRuleDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected AbilityRuleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Returns this for chaining, e.g. new
     * AbilityRuleDialog(ctx).setCancelOutside(false).setCancel(false).show().
     */
    public AbilityRuleDialog setCancelOutside(boolean isCancle){
        setCanceledOnTouchOutside(isCancle);
        return this;
    }

    public AbilityRuleDialog setCancel(boolean isCancle){
        setCancelable(isCancle);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first created, so the rule layout replaces the
        // AlertDialog's own content before it appears.
        setContentView(R.layout.view_ability_rule);
    }

    @Override
    public void show() {
        super.show();
    }


}
