/*
 * Builds a Material bottom sheet that holds a four-column grid of share targets from
 * MyUtil.getShareList. A tapped cell is passed to the caller before the sheet closes. Everything
 * is set up in the constructor, so show() only displays the sheet.
 */
package com.mirozo.app.widget.CustomDialog.shareDialog;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class BottomShareDialog {

    private BottomSheetDialog sheetDialog;
    private RecyclerView bottomRecyclerView;
    private ShareRecyclerAdapter bottomAdapter;
    private BottomSheetBehavior behavior;

    public BottomShareDialog(Activity activity, boolean isNeedQzq, final OnBottomItemClickListener onBottomItemClickListener) {
        sheetDialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.view_share_bottom, null);
        view.setPadding(0, MyUtil.dip2px(activity, 7), 0, MyUtil.dip2px(activity, 7));
        sheetDialog.setContentView(view);
        // The behavior is attached to the dialog's own sheet container view, not to the inflated
        // layout, because the Material dialog wraps the content in that container.
        behavior = BottomSheetBehavior.from(sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Swiping the sheet away dismisses the dialog. The state is then set back to
                // expanded, so the sheet is not left hidden for a later show().
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    sheetDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        bottomRecyclerView = view.findViewById(R.id.recycler_view);
        bottomRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        List<ShareListBean> shareList = MyUtil.getShareList(isNeedQzq);
        bottomAdapter = new ShareRecyclerAdapter(shareList);
        bottomRecyclerView.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The caller runs first, with the same adapter, view and position, and then the
                // sheet closes. There is no null check here, so the listener passed in must be
                // non-null.
                onBottomItemClickListener.onItemClick(adapter, view, position);
                sheetDialog.cancel();
            }
        });
    }

    public void show() {
        if (sheetDialog != null) {
            sheetDialog.show();
        }
    }

    public interface OnBottomItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
