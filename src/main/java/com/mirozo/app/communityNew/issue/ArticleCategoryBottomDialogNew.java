/*
 * Bottom sheet that lists category groups in a RecyclerView and hands them back when the confirm
 * button is pressed. The constructor calls create, so the sheet behavior, adapter and button exist
 * before any other method is used. notifyData refills the dataList that the adapter and the
 * confirm callback both read. show, onStart and onStop drive the BottomSheetBehavior state, and
 * dragging the sheet to hidden dismisses the dialog.
 */
package com.mirozo.app.communityNew.issue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.adapter.IssueArticleCategoryAdapterNew;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleCategoryBottomDialogNew extends BottomSheetDialog {

    /**
     * Kept for resource lookup and the layout manager, both needed inside create, which runs from
     * the constructor.
     */
    private Context context;
    private BottomSheetBehavior behavior;
    private RecyclerView bottomRecyclerView;
    private TextView sureBtn;

    private List<ArticleCategoryBean> dataList = new ArrayList<>();

    private IssueArticleCategoryAdapterNew bottomAdapter;
    private OnBottomSureClick listener;

    public ArticleCategoryBottomDialogNew(@NonNull Context context) {
        super(context);
        this.context = context;
        // Built eagerly here so that notifyData and show can use behavior and bottomAdapter right
        // after construction; without it those fields would still be null.
        create();
    }

    @Override
    public void create() {
        View contentView = getLayoutInflater().inflate(R.layout.view_issue_article_category_new, null);
        setContentView(contentView);
        // design_bottom_sheet is the container that BottomSheetDialog wraps the content in; it
        // only exists after setContentView, which is why that call comes first.
        View parent = getDelegate().findViewById(R.id.design_bottom_sheet);
        // Made transparent so the inflated layout's own background shows instead of the default
        // sheet background.
        parent.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        //实例化BottomSheetBehavior
        behavior = BottomSheetBehavior.from(parent);
        //初始状态默认是隐藏
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        //滑动监听
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging the sheet fully down reaches STATE_HIDDEN; dismissing here keeps the
                // dialog window from staying open with no visible sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }

                MyUtil.DLog("DFSDFDDDSDS", "onStateChanged:" + newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        sureBtn = contentView.findViewById(R.id.sure_btn);

        bottomRecyclerView = contentView.findViewById(R.id.recycler_view);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter is given dataList itself, so the clear and addAll in notifyData change the
        // same list it displays.
        bottomAdapter = new IssueArticleCategoryAdapterNew(dataList);
        bottomRecyclerView.setAdapter(bottomAdapter);

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the whole list every time; the receiver must pick out whatever
                    // entries it needs on its own.
                    listener.onSureClick(v, dataList);
                }
            }
        });
    }

    public void notifyData(List<ArticleCategoryBean> list) {
        // A null or empty list keeps the previous data instead of clearing it. For example, after
        // three groups are loaded, notifyData(empty) still shows three, and the adapter is
        // refreshed in both cases.
        if (list != null && list.size() > 0) {
            dataList.clear();
            dataList.addAll(list);
        }

        // Passing back the same list instance makes the adapter redraw from the current contents.
        bottomAdapter.setNewData(dataList);
    }

    @Override
    public void show() {
        // Moves the sheet out of the hidden state set in create before the window appears.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the dialog becomes visible, so the sheet opens fully expanded
        // rather than at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resetting to collapsed when the dialog stops means the next show begins from a visible,
        // non-hidden state, even after a swipe-down dismissal.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void setOnBottomSureClick(OnBottomSureClick listener) {
        this.listener = listener;
    }

    /**
     * Callback for the confirm button, receiving the clicked view and the full current group list.
     */
    public interface OnBottomSureClick {
        void onSureClick(View view, List<ArticleCategoryBean> dataList);
    }
}
