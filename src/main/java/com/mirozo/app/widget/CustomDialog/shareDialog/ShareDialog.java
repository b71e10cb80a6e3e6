/*
 * Shows the same share grid as BottomShareDialog, but in a centered AlertDialog. The layout is set
 * and the four-column grid is filled in onCreate, so none of it exists before the first show(). A
 * tap calls the listener given to the constructor and then cancels the dialog. setCancelOutside
 * and setCancel return the dialog, so they can be chained before showing.
 */
package com.mirozo.app.widget.CustomDialog.shareDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class ShareDialog extends AlertDialog implements BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private RecyclerView bottomRecyclerView;
    private ShareRecyclerAdapter bottomAdapter;
    private ShareDialog.OnShareItemClickListener onShareItemClickListener;
    /**
     * Only the three-argument constructor sets this flag and the listener. With the other
     * constructors the flag stays false, the listener stays null, and a tap just cancels.
     */
    private boolean isNeedQzq;

    public ShareDialog(Context context, boolean isNeedQzq, ShareDialog.OnShareItemClickListener onShareItemClickListener) {
        super(context);
        mContext = context;
        this.isNeedQzq = isNeedQzq;
        this.onShareItemClickListener = onShareItemClickListener;
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public ShareDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mContext = context;
    }

    protected ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public ShareDialog setCancelOutside(boolean outside) {
        setCanceledOnTouchOutside(outside);
        return this;
    }

    public ShareDialog setCancel(boolean flag) {
        setCancelable(flag);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_share_bottom);
        initView();
    }

    private void initView() {
        bottomRecyclerView = findViewById(R.id.recycler_view);
        bottomRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The list is built once, from the flag captured at construction.
        List<ShareListBean> shareList = MyUtil.getShareList(isNeedQzq);
        bottomAdapter = new ShareRecyclerAdapter(shareList);
        bottomRecyclerView.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener(this);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (onShareItemClickListener != null) {
            onShareItemClickListener.onItemClick(adapter, view, position);
        }
        // Uses cancel() rather than dismiss(), so any cancel listener on the dialog also fires
        // after a share tap.
        cancel();
    }

    public interface OnShareItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
