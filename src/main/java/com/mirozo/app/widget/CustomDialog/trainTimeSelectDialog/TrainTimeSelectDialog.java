/*
 * Shows a list of TrainTimeSelectBean rows in an AlertDialog with a title and a cancel button, and
 * reports the tapped row to an OnItemClickListener. Text, the list and an optional fixed list
 * height can be supplied before the dialog is shown. The views are only found in onCreate, so
 * setters called earlier just store values that onCreate and initRecyclerView apply later. A tap
 * travels from the adapter to onItemClick, which looks up the bean in dataList by position and
 * forwards it.
 */
package com.mirozo.app.widget.CustomDialog.trainTimeSelectDialog;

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

public class TrainTimeSelectDialog extends AlertDialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private Context mContext;
    private RecyclerAdapter recyclerAdapter;
    private RecyclerView recyclerView;
    private List<TrainTimeSelectBean> dataList;
    private TextView cancel, title;
    private String cancelText = "取消";
    private String titleText = "选择条件";
    private int recyclerHeight = 0;

    /**
     * Before onCreate the adapter is still null, so the list is only stored and handed to the
     * adapter later in initRecyclerView. After onCreate the adapter receives it at once.
     */
    public void setDataList(List<TrainTimeSelectBean> dataList) {
        this.dataList = dataList;
        if (recyclerAdapter != null) {
            recyclerAdapter.setNewData(dataList);
        }
    }

    /**
     * Because it takes a String, String arguments resolve to this method rather than the dialog's
     * own CharSequence title. The text goes to the layout's title view.
     */
    public void setTitle(String title) {
        this.titleText = title;
        if (this.title != null) {
            this.title.setText(titleText);
        }
    }

    public void setCancel(String cancelText) {
        this.cancelText = cancelText;
        if (cancel != null) {
            cancel.setText(cancelText);
        }
    }

    public TrainTimeSelectDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TrainTimeSelectDialog(Context context, int themeResId, List<TrainTimeSelectBean> dataList) {
        super(context, themeResId);
        this.dataList = dataList;
        mContext = context;
    }

    /**
     * recyclerHeight is in pixels and is applied only when it is above 0. A value of 0 keeps the
     * layout's own height.
     */
    public TrainTimeSelectDialog(Context context, int themeResId, int recyclerHeight, List<TrainTimeSelectBean> dataList) {
        super(context, themeResId);
        this.dataList = dataList;
        mContext = context;
        this.recyclerHeight = recyclerHeight;
    }


    public TrainTimeSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public TrainTimeSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain title, cancel and recycler_view, because the views found here
        // are used without null checks.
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
        if (recyclerHeight > 0) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // Width is forced to MATCH_PARENT whenever a fixed height is set.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = recyclerHeight;
            recyclerView.setLayoutParams(layoutParams);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider between rows is 0.8dp converted to pixels and coloured with si_Background.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(mContext, 0.8f), mContext.getResources().getColor(R.color.si_Background), 0, false));
        recyclerAdapter = new RecyclerAdapter(dataList);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (onItemClickListener != null) {
            // Position comes from the adapter but the bean is read from the dialog's own dataList,
            // so that field must keep matching what the adapter shows. With no listener set, taps
            // are ignored.
            onItemClickListener.onItemClick(dataList.get(position), position);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            // cancel() runs any OnCancelListener given to the three-argument constructor and then
            // dismisses the dialog.
            cancel();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TrainTimeSelectBean trainTimeSelectBean, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class RecyclerAdapter extends BaseQuickAdapter<TrainTimeSelectBean, BaseViewHolder> {

        public RecyclerAdapter(List<TrainTimeSelectBean> data) {
            super(R.layout.item_traintime_select_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainTimeSelectBean item) {
            TextView title = helper.getView(R.id.title);
            helper.setText(R.id.title, item.title);
            // Only type decides the style, and mode never changes the outcome. With type null, the
            // mark view is shown and the title is 16sp. With type set, the mark is hidden and the
            // title is 14sp.
            if (item.mode == null && item.type == null) {
                helper.setVisible(R.id.mark, true);
                title.setTextSize(16F);
            } else if (item.mode != null && item.type == null) {
                helper.setVisible(R.id.mark, true);
                title.setTextSize(16F);
            } else if (item.mode == null && item.type != null) {
                helper.setVisible(R.id.mark, false);
                title.setTextSize(14F);
            } else {
                helper.setVisible(R.id.mark, false);
                title.setTextSize(14F);
            }
        }
    }
}
