/*
 * Shows a titled list of selectable entries in a dialog and reports the tapped entry and its
 * position to a listener. The list, title and cancel text can be set before or after the dialog is
 * created. Each setter stores the value and only updates the views once onCreate has inflated the
 * binding. The adapter is built on the same dataList that onItemClick reads by position, so both
 * stay in step.
 */
package com.mirozo.app.artargetAnalyze.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewCustomListDialogBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.List;

public class TrainTimeSelectCusDialog extends AlertDialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

  private Context mContext;
  private ViewCustomListDialogBinding binding;
  private List<TrainTimeSelectCusBean> dataList;
  private RecyclerAdapter recyclerAdapter;
  private OnItemClickListener onItemClickListener;

  /**
   * These defaults are used by onCreate unless setTitle or setCancel ran first.
   */
  private String titleText = "选择条件";
  private String cancelText = "取消";
  /**
   * A value of 0 keeps the layout's own height, and only a positive value overrides it in
   * initRecyclerView.
   */
  private int recyclerHeight = 0;


  public TrainTimeSelectCusDialog(Context context) {
    super(context);
    this.mContext = context;
  }

  public TrainTimeSelectCusDialog(Context context, int themeResId, List<TrainTimeSelectCusBean> list) {
    super(context, themeResId);
    this.dataList = list;
    this.mContext = context;
  }

  /**
   * The recyclerHeight is in pixels and goes straight into the layout params.
   */
  public TrainTimeSelectCusDialog(Context context, int themeResId, int recyclerHeight, List<TrainTimeSelectCusBean> list) {
    super(context, themeResId);
    this.dataList = list;
    this.mContext = context;
    this.recyclerHeight = recyclerHeight;
  }

  public TrainTimeSelectCusDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.mContext = context;
  }

  public TrainTimeSelectCusDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    this.mContext = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ViewCustomListDialogBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.title.setText(titleText);
    binding.cancel.setText(cancelText);
    binding.cancel.setOnClickListener(this);
    initRecyclerView();
  }

  /**
   * Runs only from onCreate, after binding exists, and uses whatever dataList was set by then.
   */
  private void initRecyclerView() {
    if (recyclerHeight > 0) {
      ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.height = recyclerHeight;
      binding.recyclerView.setLayoutParams(layoutParams);
    }
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // Adds a divider 0.8dp high, converted to pixels and drawn in the background colour.
    binding.recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(mContext, 0.8f),mContext.getResources().getColor(R.color.si_Background),0,false));
    recyclerAdapter = new RecyclerAdapter(dataList);
    binding.recyclerView.setAdapter(recyclerAdapter);
    recyclerAdapter.setOnItemClickListener(this);
  }

  /**
   * Before onCreate only the field changes, and initRecyclerView later hands it to the new
   * adapter.
   */
  public void setDataList(List<TrainTimeSelectCusBean> dataList) {
    this.dataList = dataList;
    if (recyclerAdapter != null) {
      recyclerAdapter.setNewData(dataList);
    }
  }

  /**
   * Overloads Dialog.setTitle(CharSequence). A String argument binds here and writes only the
   * custom title view.
   */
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

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (onItemClickListener != null) {
      onItemClickListener.onItemClick(dataList.get(position),position);
    }
  }

  @Override
  public void onClick(View v) {
    // Cancel also runs any cancel listener passed to the constructor before the dialog closes.
    if (v.getId() == R.id.cancel) {
      cancel();
    }
  }

  private class RecyclerAdapter extends BaseQuickAdapter<TrainTimeSelectCusBean, BaseViewHolder> {


    public RecyclerAdapter(List<TrainTimeSelectCusBean> data) {
      super(R.layout.item_traintime_select_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTimeSelectCusBean item) {
      TextView title = helper.getView(R.id.title);
      helper.setText(R.id.title, item.title);
      if (item.modeArr == null && item.type == null) {
        helper.setVisible(R.id.mark,true);
        title.setTextSize(16);
      } else if (item.modeArr != null && item.type == null) {
        helper.setVisible(R.id.mark,true);
        title.setTextSize(16);
      } else if (item.modeArr == null && item.type != null) {
        helper.setVisible(R.id.mark,false);
        title.setTextSize(14);
      } else {
        helper.setVisible(R.id.mark,false);
        title.setTextSize(14);
      }
    }
  }

  public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Receives the tapped entry and its position in dataList.
   */
  public interface OnItemClickListener {
    void onItemClick(TrainTimeSelectCusBean bean, int position);
  }
}
