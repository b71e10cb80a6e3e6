/*
 * Shows a single-choice list dialog built on a view-binding layout. Setters only store values.
 * onShow pushes the title, the optional tip, the data list and the button bar into the views each
 * time the dialog appears, and scrolls to the selected row. Tapping a row makes it the only
 * selected bean and reports it to OnItemClickListener. With useSure on, the sure button reports
 * the selected bean (or null) to OnSureClickListener, and the cancel button closes the dialog.
 */
package com.mirozo.app.widget.CustomDialog.cusListDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewCustomListSelectDialogBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.List;

public class CustomListSelectDialog<T>
        extends AlertDialog
        implements BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, DialogInterface.OnShowListener {
    private Context mContext;

    /**
     * Inflated in onCreate, which also registers the show listener. Because Dialog.show runs
     * onCreate first, onShow finds the binding already set.
     */
    private ViewCustomListSelectDialogBinding binding;

    private List<SelectBean<T>> dataList;
    private CustomListSelectDialog<T>.RecyclerAdapter recyclerAdapter;

    private OnItemClickListener<T> onItemClickListener;
    private OnSureClickListener<T> onSureClickListener;

    private Object tag;

    /**
     * Empty by default, which hides the tip view in onShow.
     */
    private String tipText = "";

    private String titleText = "选择条件";
    private String cancelText = "取消";

    /**
     * Sets a fixed list height in pixels. 0 keeps the layout's height.
     */
    private int recyclerHeight = 0;
    /**
     * Controls whether rows show the select_img indicator. It is read in convert, so a change
     * takes effect the next time rows are bound.
     */
    private boolean useSelect;

    /**
     * Controls whether onShow reveals the button bar and wires the sure and cancel buttons.
     * Without it, neither button gets a click listener.
     */
    private boolean useSure;

    public CustomListSelectDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    public CustomListSelectDialog(Context context, int theme, List<SelectBean<T>> dataList) {
        super(context, theme);
        this.dataList = dataList;
        this.mContext = context;
    }

    public CustomListSelectDialog(Context context, int theme, int height, List<SelectBean<T>> dataList) {
        super(context, theme);
        this.dataList = dataList;
        this.mContext = context;
        MyUtil.DLog("QWQEQWE", height + "");
        this.recyclerHeight = height;
    }

    public CustomListSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CustomListSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewCustomListSelectDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        setOnShowListener(this);

    }

    private void initRecyclerView() {
        MyUtil.DLog("QWQEQWE", recyclerHeight + "");
        if (recyclerHeight > 0) {
            ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = recyclerHeight;
            binding.recyclerView.setLayoutParams(params);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(mContext.getResources(),
                0.8f), mContext.getResources().getColor(R.color.si_Background), 0, false));
        recyclerAdapter = new RecyclerAdapter(dataList);
        binding.recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Enforces a single selection by rewriting every flag. Example: with three rows, tapping
        // position 1 sets the flags to false, true, false. The full refresh then redraws every
        // indicator.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                dataList.get(i).select = true;
            } else {
                dataList.get(i).select = false;
            }
        }
        recyclerAdapter.notifyDataSetChanged();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, dataList.get(position), tag);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sure) {
            if (onSureClickListener != null) {
                SelectBean<T> tSelectBean = null;
                // Picks the first bean whose select flag is set, so if several are flagged the
                // earliest wins. tSelectBean stays null when nothing is flagged. The dialog is not
                // closed here.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).select) {
                        tSelectBean = dataList.get(i);
                        break;
                    }
                }
                if (onSureClickListener != null) {
                    onSureClickListener.onSureClick(this, tSelectBean, tag);
                }
            }
        } else if (id == R.id.cancel) {
            cancel();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        binding.title.setText(titleText);
        if (!TextUtils.isEmpty(tipText)) {
            binding.tip.setVisibility(View.VISIBLE);
            binding.tip.setText(tipText);
        } else {
            binding.tip.setVisibility(View.GONE);
        }
        // setDataList only swaps the field, so the adapter receives the current list here on each
        // show.
        if (recyclerAdapter != null) {
            recyclerAdapter.setNewData(dataList);
        }
        // Scrolls to each selected row in turn, so the list ends on the last selected one.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).select) {
                binding.recyclerView.scrollToPosition(i);
            }
        }
        // The button click listeners are attached only here, when the dialog is shown.
        if (useSure) {
            binding.btnLayout.setVisibility(View.VISIBLE);
            binding.sure.setOnClickListener(this);
            binding.cancel.setOnClickListener(this);
        }
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Takes effect at the next onShow, not on a dialog that is already showing.
     */
    public void setDataList(List<SelectBean<T>> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSureClickListener(OnSureClickListener<T> onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * The tip is shown on the next onShow, and only when it is not null or empty.
     */
    public void setTip(String tipText) {
        this.tipText = tipText;
    }

    /**
     * A String overload separate from Dialog.setTitle(CharSequence). The text reaches the title
     * view only in onShow.
     */
    public void setTitle(String titleText) {
        this.titleText = titleText;
    }

    public void setUseSelect(boolean useSelect) {
        this.useSelect = useSelect;
    }

    public void setUseSure(boolean useSure) {
        this.useSure = useSure;
    }

    private class RecyclerAdapter extends BaseQuickAdapter<SelectBean<T>, BaseViewHolder> {
        public RecyclerAdapter(List<SelectBean<T>> data) {
            super(R.layout.item_custom_list_select_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SelectBean item) {
            holder.setText(R.id.title, item.title);
            // With useSelect off, the indicator view is switched off entirely. With it on, the
            // image follows the bean's select flag.
            if (useSelect) {
                holder.setGone(R.id.select_img, true);
                if (item.select) {
                    holder.setImageResource(R.id.select_img, R.mipmap.cdb_mode_train_select_d);
                } else {
                    holder.setImageResource(R.id.select_img, R.mipmap.cdb_mode_train_select_u);
                }
            } else {
                holder.setGone(R.id.select_img, false);
            }
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(CustomListSelectDialog dialog, SelectBean<T> bean, Object tag);
    }

    public interface OnSureClickListener<T> {
        void onSureClick(CustomListSelectDialog dialog, SelectBean<T> bean, Object tag);
    }

}
