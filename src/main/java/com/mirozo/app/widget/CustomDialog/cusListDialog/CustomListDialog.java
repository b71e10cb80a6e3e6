/*
 * Shows an AlertDialog with a title, a single-column list of SelectBean titles and a cancel label.
 * Constructors only store the data and an optional height. onCreate inflates the layout, applies
 * the stored title and cancel text, and builds the RecyclerView. A row tap passes the dialog, the
 * tapped bean and the caller's tag to OnItemClickListener. The dialog stays open until the
 * listener or the cancel label closes it.
 */
package com.mirozo.app.widget.CustomDialog.cusListDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.List;

public class CustomListDialog<T> extends AlertDialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private Context mContext;
    private TextView title, cancel;
    private RecyclerView recyclerView;

    /**
     * This is the list the adapter shows, and onItemClick indexes into it by adapter position.
     * setDataList updates this field and the adapter together.
     */
    private List<SelectBean<T>> dataList;
    private RecyclerAdapter recyclerAdapter;
    private OnItemClickListener<T> onItemClickListener;

    /**
     * Holds a caller value that is passed back unchanged with every item click.
     */
    private Object tag;

    /**
     * The default title and cancel labels are kept in fields, so setters called before onCreate
     * still take effect when the views are built.
     */
    private String titleText = "选择条件";
    private String cancelText = "取消";

    /**
     * Sets a fixed list height in pixels. The default of 0 keeps the height from the layout.
     */
    private int recyclerHeight = 0;

    public CustomListDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomListDialog(Context context, int themeResId, List<SelectBean<T>> dataList) {
        super(context, themeResId);
        this.dataList = dataList;
        this.mContext = context;
    }

    public CustomListDialog(Context context, int themeResId, int height, List<SelectBean<T>> dataList) {
        super(context, themeResId);
        this.dataList = dataList;
        this.mContext = context;
        MyUtil.DLog("QWQEQWE", height + "");
        this.recyclerHeight = height;
    }

    public CustomListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CustomListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_custom_list_dialog);
        title = findViewById(R.id.title);
        title.setText(titleText);
        cancel = findViewById(R.id.cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        MyUtil.DLog("QWQEQWE", recyclerHeight + "");
        // Only a positive height overrides the layout params, and the width is forced to
        // MATCH_PARENT at the same time.
        if (recyclerHeight > 0) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = recyclerHeight;
            recyclerView.setLayoutParams(params);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(mContext.getResources(),
                0.8f), mContext.getResources().getColor(R.color.si_Background), 0, false));
        recyclerAdapter = new RecyclerAdapter(dataList);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
    }


    /**
     * Before onCreate, this only stores the list, which initRecyclerView later hands to the
     * adapter. After onCreate, the adapter receives the new list at once.
     */
    public void setDataList(List<SelectBean<T>> dataList) {
        this.dataList = dataList;
        if (recyclerAdapter != null) {
            recyclerAdapter.setNewData(dataList);
        }
    }

    /**
     * An overload taking String, separate from Dialog.setTitle(CharSequence). It stores the text
     * for onCreate and also updates the view when the view already exists.
     */
    public void setTitle(String titleText) {
        this.titleText = titleText;
        if (title != null) {
            title.setText(titleText);
        }
    }

    public void setCancel(String cancelText) {
        this.cancelText = cancelText;
        if (cancel != null) {
            cancel.setText(cancelText);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (onItemClickListener != null) {
            // The bean is taken from dataList by the clicked position. With no listener set, taps
            // do nothing.
            onItemClickListener.onItemClick(this, dataList.get(position), tag);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cancel label registers this listener, so any other id falls through.
        if (id == R.id.cancel) {
            cancel();
        }
    }

    public Object getTag() {
        return tag;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setTag(Object tag) {
        this.tag = tag;
    }

    private class RecyclerAdapter extends BaseQuickAdapter<SelectBean<T>, BaseViewHolder> {
        public RecyclerAdapter(List<SelectBean<T>> data) {
            super(R.layout.item_custom_list_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBean item) {
            helper.setText(R.id.title, item.title);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(CustomListDialog dialog, SelectBean<T> bean, Object tag);
    }

}
