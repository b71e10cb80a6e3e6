/*
 * Abstract contract that supplies an item layout id, binds typed data into a child view, and reads
 * it back.
 */
package com.mirozo.app.widget.dragFlowLayout;

import android.view.View;

public abstract class DragAdapter<T> {
    public abstract int getItemLayoutId();
    public abstract void onBindData(View childView, int position, T t);
    public abstract T getData(View childView);
}
