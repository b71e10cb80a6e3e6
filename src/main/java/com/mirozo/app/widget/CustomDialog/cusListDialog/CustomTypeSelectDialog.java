/*
 * Shows a selectable grid of SelectBean items inside an AlertDialog, with a title, a cancel button
 * and a confirm button. The list can be passed to a constructor or set later. The views and grid
 * adapter are built only in onCreate, so a title, cancel text or list given earlier is kept in
 * fields and applied then. Tapping a cell makes it the single selected item and reports it through
 * OnItemClickListener. The confirm button reports the first selected item through
 * OnSureClickListener, and the optional tag goes back unchanged to both callbacks.
 */
package com.mirozo.app.widget.CustomDialog.cusListDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewTypeSelectDialogBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.SpaceItemDecoration;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

import java.util.List;

public class CustomTypeSelectDialog<T> extends AlertDialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private CustomTypeSelectDialog.OnItemClickListener<T> onItemClickListener;
    private CustomTypeSelectDialog.OnSureClickListener<T> onSureClickListener;
    private Context mContext;
    /**
     * Number of grid columns. It is read only in initRecyclerView, so setSpanCount has an effect
     * only when called before the dialog is first shown.
     */
    private int spanCount=3;
    private RecyclerAdapter recyclerAdapter;
    /**
     * The adapter shows these same objects, and both click handlers read and write their select
     * flags.
     */
    private List<SelectBean<T>> dataList;
    private Object tag;
    /**
     * Default texts kept until onCreate applies them to the inflated views. The setters below also
     * update the views once they exist.
     */
    private String titleText = "选择条件";
    private String cancelText = "取消";
    /**
     * Grid height requested through the constructor, applied in initRecyclerView; null keeps the
     * layout's own height.
     */
    private Integer recyclerHeight;
    private ViewTypeSelectDialogBinding binding;

    public CustomTypeSelectDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CustomTypeSelectDialog(Context context, int theme, List<SelectBean<T>> typeList) {
        super(context, theme);
        this.dataList = typeList;
        mContext = context;
    }

    public CustomTypeSelectDialog(Context context, int theme, int recyclerHeight, List<SelectBean<T>> typeList) {
        super(context, theme);
        this.recyclerHeight = recyclerHeight;
        this.dataList = typeList;
        mContext = context;
    }

    public CustomTypeSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public CustomTypeSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here, so it stays null until the dialog is first shown. That is
        // why setTitle and setCancel check it for null.
        binding = ViewTypeSelectDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(titleText);
        binding.cancel.setText(cancelText);
        binding.cancel.setOnClickListener(this);
        binding.sure.setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        if (recyclerHeight != null) {
            ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
            params.height = recyclerHeight;
            binding.recyclerView.setLayoutParams(params);
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration((int) MyUtil.mm2px(mContext.getResources(),35),3));
        recyclerAdapter = new RecyclerAdapter(dataList);
        binding.recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
    }

    /**
     * Replaces the list. Before onCreate it is only stored; after that the adapter is rebound too,
     * so the grid and the tap handlers work on the same items.
     */
    public void setDataList(List<SelectBean<T>> dataList) {
        this.dataList = dataList;
        if (recyclerAdapter != null) {
            recyclerAdapter.setNewData(dataList);
        }

    }

    public void setTitle(String title) {
        this.titleText = title;
        if (binding != null) {
            binding.title.setText(title);
        }
    }

    public void setCancel(String cancel) {
        this.cancelText = cancel;
        if (binding != null) {
            binding.cancel.setText(cancel);
        }
    }

    /**
     * Keeps a single selection by rewriting every item's flag. In a four-item list, tapping
     * position 2 leaves only index 2 true and clears any earlier choice.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                dataList.get(i).select = true;
            } else {
                dataList.get(i).select = false;
            }

        }
        // Every row is refreshed because both the newly selected cell and the previously selected
        // one change their look.
        recyclerAdapter.notifyDataSetChanged();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, dataList.get(position), tag);
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null when no item is selected, and the confirm listener then receives that null.
        SelectBean<T> select = null;
        switch (v.getId()) {
            case R.id.cancel:
                cancel();
                break;
            case R.id.sure:
                // Takes the first item whose flag is set. After a tap only one can be set, but a
                // list passed in with several preselected items yields the earliest one.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).select) {
                        select = dataList.get(i);
                        break;
                    }
                }
                // The confirm branch never closes the dialog itself; only the cancel button does,
                // so the listener decides whether to dismiss.
                if (onSureClickListener != null) {
                    onSureClickListener.onSureClick(this, select, tag);
                }
                break;
        }

    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setOnItemClickListener(CustomTypeSelectDialog.OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSureClickListener(CustomTypeSelectDialog.OnSureClickListener<T> onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(CustomTypeSelectDialog dialog, SelectBean<T> selectStrBean, Object tag);
    }

    public interface OnSureClickListener<T> {
        void onSureClick(CustomTypeSelectDialog dialog, SelectBean<T> selectStrBean, Object tag);
    }

    private class RecyclerAdapter extends BaseQuickAdapter<SelectBean<T>, BaseViewHolder> {

        public RecyclerAdapter(List<SelectBean<T>> data) {
            super(R.layout.item_custom_type_slelect_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBean item) {
            RoundLinearLayout view = helper.getView(R.id.title_bg);
            // Both branches set the stroke, background and text color, because recycled cells
            // would otherwise keep the colors of the item they last showed.
            if (item.select) {
                view.setStrokeColor(mContext.getResources().getColor(R.color.si_Background_5));
                view.setBgWithDownColor(mContext.getResources().getColor(R.color.si_Background_5));
                helper.setTextColor(R.id.title,mContext.getResources().getColor(R.color.white));
            } else {
                view.setStrokeColor(mContext.getResources().getColor(R.color.si_TextColor6));
                view.setBgWithDownColor(mContext.getResources().getColor(R.color.si_Background));
                helper.setTextColor(R.id.title,mContext.getResources().getColor(R.color.dark));
            }
            helper.setText(R.id.title, item.title);

        }
    }
}
