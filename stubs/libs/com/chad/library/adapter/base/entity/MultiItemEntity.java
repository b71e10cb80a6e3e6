// Stand-in for BaseRecyclerViewAdapterHelper 2.9 MultiItemEntity: the item type a multi-layout adapter binds by.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
