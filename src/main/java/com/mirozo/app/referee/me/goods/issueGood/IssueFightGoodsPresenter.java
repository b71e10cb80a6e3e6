/*
 * Holds one in-progress listing for the whole process in a lazily created singleton. That state is
 * the form values in a SparseArray keyed by int constants, the picked images and the tag name. The
 * issue, tag and session screens all use this one copy, and each registers itself through a setter
 * so the presenter can call back into it. Each refresh method pushes the new value to the
 * registered activity, if there is one, and then stores it, so the stored copy is what publishing
 * reads.
 */
package com.mirozo.app.referee.me.goods.issueGood;

import android.util.SparseArray;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class IssueFightGoodsPresenter
{
    /**
     * Static, so the data outlives any single activity until onDestroy or getNewInstance replaces
     * the instance.
     */
    private static IssueFightGoodsPresenter presenter;
    private IssueFightGoodsActivity activity;
    private IssueSelectTagActivity activityTag;

    private String goodsTagName;

    /**
     * Keys into dataMap. A GOODSTAG value of "1" makes the issue screen show its session row.
     */
    public static final int TITLE = 1;
    public static final int PRICE = 2;
    public static final int DESCRIPTION = 3;
    public static final int SESSION = 4;
    public static final int GOODSTAG = 5;

    private SparseArray<Object> dataMap = new SparseArray<>();
    private List<LocalMedia> imageList = new ArrayList<>();

    private IssueFightGoodsPresenter()
    {

    }

    /**
     * Creates the presenter on the first call and returns that same object afterwards.
     */
    public static IssueFightGoodsPresenter getInstance()
    {
        if (presenter == null)
        {
            presenter = new IssueFightGoodsPresenter();
        }
        return presenter;
    }

    /**
     * Always returns a fresh presenter, discarding earlier form data and any registered
     * activities.
     */
    public static IssueFightGoodsPresenter getNewInstance()
    {
        if (presenter == null)
        {
            presenter = new IssueFightGoodsPresenter();
        } else
        {
            presenter = null;
            presenter = new IssueFightGoodsPresenter();
        }
        return presenter;
    }

    public void refreshTag()
    {
        if (activityTag != null)
        {
            activityTag.refreshData();
        }
    }

    public void refreshSession(int num, String sessions)
    {
        if (activity != null)
        {
            activity.refreshSession(num);
        }
        // The activity only receives the count, while the sessions string itself is what gets
        // stored and sent.
        setData(SESSION, sessions);
    }

    public void refreshPrice(String content)
    {
        if (activity != null)
        {
            activity.refreshPrice(content);
        }
        setData(PRICE, content);
    }

    public void refreshTitle(String content)
    {
        if (activity != null)
        {
            activity.refreshTitle(content);
        }
        setData(TITLE, content);
    }

    public void refreshDescription(String content)
    {
        if (activity != null)
        {
            activity.refreshDescription(content);
        }
        setData(DESCRIPTION, content);
    }

    /**
     * Empties the image list in place, so an adapter holding the same list object sees it empty
     * too. goodsTagName is not cleared.
     */
    public void clearData()
    {
        imageList.clear();
        dataMap.clear();
    }

    public void setData(int key, Object object)
    {
        dataMap.put(key, object);
    }

    /**
     * A missing key returns null. A value stored through setData that is not a String throws
     * ClassCastException here.
     */
    public String getData(int key)
    {
        return (String) dataMap.get(key);
    }

    public void onDestroy()
    {
        presenter = null;
    }

    public void setIssueFightGoodsActivity(IssueFightGoodsActivity activity)
    {
        this.activity = activity;
    }

    public void setIssueSelectTagActivity(IssueSelectTagActivity activityTag)
    {
        this.activityTag = activityTag;
    }

    public void setGoodsTagName(String goodsTagName)
    {
        this.goodsTagName = goodsTagName;
    }

    public String getGoodsTagName()
    {
        return goodsTagName;
    }

    public void setImageList(List<LocalMedia> imageList)
    {
        // Keeps the caller's list object itself, not a copy.
        this.imageList = imageList;
    }

    public List<LocalMedia> getImageList()
    {
        return imageList;
    }

    public SparseArray<Object> getDataMap()
    {
        return dataMap;
    }
}
