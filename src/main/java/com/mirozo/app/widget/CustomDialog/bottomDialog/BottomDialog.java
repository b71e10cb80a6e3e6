/*
 * Wraps a Material bottom sheet that holds a list of name/description rows and a cancel button.
 * The constructor builds all views once. notifyData fills the rows and showDialog opens the sheet.
 * Tapping a row forwards it to the OnBottomItemClick listener and then cancels the sheet. A
 * string-keyed tag map lets callers attach their own values to the dialog and read them back in
 * the listener.
 */
package com.mirozo.app.widget.CustomDialog.bottomDialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomDialog implements BaseQuickAdapter.OnItemClickListener {
    private Activity activity;
    private BottomSheetDialog sheetDialog;
    private BottomSheetBehavior behavior;
    private RecyclerView bottomRecyclerView;
    private BottomRecyclerAdapter bottomAdapter;
    private View cancelView;
    private TextView cancelBtn;
    /**
     * The same list object is handed to the adapter. notifyData refills it in place, so the
     * adapter and this field never diverge.
     */
    private List<BottomDialogBean> dataList = new ArrayList<>();
    private OnBottomItemClick listener;

    /**
     * Values are keyed by string. The one-argument setTag and getTag use the key "Object", so
     * setTag(x) and setTag("Object", x) write the same slot.
     */
    private Map<String, Object> tagMap;


    public interface OnBottomItemClick {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BottomDialog(Activity activity, OnBottomItemClick listener) {
        tagMap = new HashMap<>();

        this.activity = activity;
        this.listener = listener;
        sheetDialog = new BottomSheetDialog(activity);
        View bottomView = activity.getLayoutInflater().inflate(R.layout.view_bottom_dialog, null);
        sheetDialog.setContentView(bottomView);

        View bottomSheet = sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        // Makes the Material sheet container transparent, so any visible background comes from the
        // inflated layout.
        bottomSheet.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        behavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts hidden. The callback below dismisses the dialog whenever the sheet
        // reaches the hidden state.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        // Swiping the sheet away reaches STATE_HIDDEN. Dismissing at that point
                        // and resetting to expanded means the next showDialog opens the sheet
                        // fully expanded rather than hidden.
                        sheetDialog.dismiss();
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        bottomRecyclerView = bottomView.findViewById(R.id.recycler_view);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bottomAdapter = new BottomRecyclerAdapter(dataList);
        // Adds a divider between rows, with every size converted from dp by MyUtil.dip2px.
        bottomRecyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(activity, 1),
                activity.getResources().getColor(R.color.colorStroke), MyUtil.dip2px(activity, 63), MyUtil.dip2px(activity, 15)));
        bottomRecyclerView.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener(this);

        cancelBtn = bottomView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.cancel();
            }
        });
    }


    private View getBottomFooterView() {
        if (cancelView == null) {
            cancelView = activity.getLayoutInflater().inflate(R.layout.item_bottom_more, null);
            TextView textItemName = cancelView.findViewById(R.id.item_name);
            textItemName.setTextColor(Color.RED);
            textItemName.setText(activity.getResources().getString(R.string.cancel));

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheetDialog.cancel();
                }
            });
        }
        return cancelView;
    }

    public void cancelDialog() {
        if (sheetDialog != null) {
            sheetDialog.cancel();
        }
    }

    public void showDialog() {
        if (sheetDialog != null) {
            sheetDialog.show();
        }
    }

    /**
     * A null or empty list keeps the current rows; only a non-empty list replaces them. The
     * adapter is refreshed either way. Example: after notifyData with three beans,
     * notifyData(emptyList) still shows those three rows.
     */
    public void notifyData(List<BottomDialogBean> list) {
        if (list != null && list.size() > 0) {
            dataList.clear();
            dataList.addAll(list);
        }
        MyUtil.DLog("affafa", dataList.size() + "");
        bottomAdapter.setNewData(dataList);
    }

    /**
     * Shortcut for setTag("Object", tag).
     */
    public void setTag(Object tag) {
        tagMap.put("Object", tag);
    }

    public void setTag(String key, Object tag) {
        tagMap.put(key, tag);
    }
    public Object getTag() {
        return tagMap.get("Object");
    }
    public Object getTag(String key) {
        return tagMap.get(key);
    }
    public void clearTag(){
        tagMap.clear();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a listener, a row tap does nothing, not even closing the sheet. With one, the
        // listener runs first and the sheet is cancelled afterwards, so the listener can still
        // read the tags.
        if (listener != null) {
            listener.onItemClick(adapter, view, position);
            sheetDialog.cancel();

        }

    }
}
