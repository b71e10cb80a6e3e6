/*
 * One page of a paged server result: the items in list plus paging metadata such as page number
 * and size, row range, neighbouring pages and navigation page numbers.
 */
package com.mirozo.app.http.newHttp.bean;

import java.util.List;

public class PageListBean<T> {
    public int pageNum;
    public int pageSize;
    public int size;
    public long startRow;
    public long endRow;
    public int pages;
    public int prePage;
    public int nextPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public int navigatePages;
    public int[] navigatepageNums;
    public int navigateFirstPage;
    public int navigateLastPage;
    public List<T> list;

    /**
     * Copies every paging field from another page but leaves this object's list unchanged, so the
     * items stay as they are while paging state follows the other page. The raw parameter accepts
     * any element type, and navigatepageNums is copied as a reference to the same array.
     */
    public void pageCopy(PageListBean pageListBean) {
        this.pageNum = pageListBean.pageNum;
        this.pageSize = pageListBean.pageSize;
        this.size = pageListBean.size;
        this.startRow = pageListBean.startRow;
        this.endRow = pageListBean.endRow;
        this.pages = pageListBean.pages;
        this.prePage = pageListBean.prePage;
        this.nextPage = pageListBean.nextPage;
        this.isFirstPage = pageListBean.isFirstPage;
        this.isLastPage = pageListBean.isLastPage;
        this.hasPreviousPage = pageListBean.hasPreviousPage;
        this.hasNextPage = pageListBean.hasNextPage;
        this.navigatePages = pageListBean.navigatePages;
        this.navigatepageNums = pageListBean.navigatepageNums;
        this.navigateFirstPage = pageListBean.navigateFirstPage;
        this.navigateLastPage = pageListBean.navigateLastPage;
    }

}
