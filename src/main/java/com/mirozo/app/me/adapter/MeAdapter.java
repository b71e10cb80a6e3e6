/*
 * Binds the rows of the "me" list and picks each row's layout from the item's type. Type 1 gets an
 * empty-row layout and nothing is bound to it. Type 2 gets a row with a title, an icon and an
 * unread badge. The base multi-item adapter chooses the layout from the ints registered in the
 * constructor, so an item whose type is neither 1 nor 2 has no layout here.
 */
package com.mirozo.app.me.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.mirozo.app.R;
import com.mirozo.app.me.bean.MeType;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class MeAdapter extends BaseMultiItemQuickAdapter<MeType, BaseViewHolder> {


    public MeAdapter(List<MeType> data) {
        super(data);
        // Type ints must match what MeType items report; convert switches on the same two values.
        addItemType(MeType.VIEW_EMPTY, R.layout.me_recycler_empty);
        addItemType(MeType.VIEW_NORMAL, R.layout.item_me_recycler);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeType item) {
        switch (helper.getItemViewType()) {
            case MeType.VIEW_NORMAL: {
                helper.setText(R.id.me_item_title, item.getItemName());
                helper.setImageResource(R.id.me_item_img, item.getImgId());
                MsgView msgView = helper.getView(R.id.msg_count);
                // A positive count shows the badge as a plain dot (show with 0) sized to 10dp, so
                // the number itself is never displayed; a count of zero or below hides the badge
                // with GONE.
                if (item.msgCount > 0) {
                    UnreadMsgUtils.show(helper.getView(R.id.msg_count), 0);
                    if (msgView != null) {
                        UnreadMsgUtils.setSize(msgView, MyUtil.dip2px(mContext, 10));
                    }
                } else {
                    msgView.setVisibility(View.GONE);
                }
                break;
            }
            case MeType.VIEW_EMPTY: {

                break;
            }
            default:
                break;
        }
    }


}
