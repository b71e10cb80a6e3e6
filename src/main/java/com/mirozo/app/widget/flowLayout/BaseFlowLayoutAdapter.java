/*
 * Pairs data items with child views of a FlowLayout by index, so item i is bound to view i.
 * Subclasses create views in getView and fill them in convert. setData and addData append one view
 * per item, while remove drops the item, view and layout child at one index.
 */
package com.mirozo.app.widget.flowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaseFlowLayoutAdapter<V>{
    private FlowLayout layout;
    private FlowOnItemClickListener clickListener;
    //适配器数据 也可使用ArrayList
    private List<V> dataList = new ArrayList<>();
    //存储子View
    private List<View> viewList = new ArrayList<>();

    /**
     * Constructor.
     *
     * */
    public BaseFlowLayoutAdapter(FlowLayout viewGroup) {
        layout = viewGroup;
        // viewList starts from the layout's children, and remove later uses one index for both.
        viewList = viewGroup.getChildren();
    }

    /**
     * 为适配器添加数据 可删除可修改
     */
    public void setData(List<V> dataList) {

        for (int i = viewList.size() - 1; i >= 0; i--) {
            viewList.remove(i);
            layout.removeViewAt(i);
        }
        this.dataList = dataList;
        for (int i = 0; i < dataList.size(); i++) {
            View view = getView();
            viewList.add(view);
            // The view was just appended, so indexOf gives its new last position.
            convert(view, dataList.get(i), viewList.indexOf(view));
        }
    }

    /**
     * 删除一条子View和数据
     */
    public void remove(int location) {

        // The location must be valid in all three lists.
        dataList.remove(location);
        viewList.remove(location);

        layout.removeViewAt(location);
    }

    /**
     * 为适配器添加一条数据
     */
    public void addData(V v) {
        dataList.add(v);
        View view = getView();
        viewList.add(view);
        convert(view, v, viewList.indexOf(view));
    }

    /**
     * 子类返回子View
     */
    protected View getView() {
        return null;
    }

    /**
     * 添加View状态改变的监听事件
     */
    protected void addItemClickListener(final View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The position is looked up at click time, so it stays current after earlier
                    // removals.
                    clickListener.onItemClick(view, viewList.indexOf(view));
                }
            }
        });
    }

    /**
     * 子类用于更新视图
     */
    protected void convert(View view, V v, int selectLocatoin) {

    }


    /**
     * 子View的点击监听器
     */
    public interface FlowOnItemClickListener {
        void onItemClick(View view, int position);
    }



    /**
     * 设置点击事件监听器
     */
    public void setClickListener(FlowOnItemClickListener clickListener) {
        this.clickListener = clickListener;

    }
}
