/*
 * Lets a user search articles by keyword, showing results in a paged list and keeping a per-user
 * search history as tags. onCreateView loads the user id and history store, initView wires the
 * search box, tag clicks and saved history, and initRecyclerView builds the adapter. search()
 * records the key in history and requests page 1 into dataList. onLoadMoreRequested then uses the
 * page state in pageListBean to append later pages. Emptying the search box clears the results,
 * and tapping a result opens its article.
 */
package com.mirozo.app.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.communityNew.adapter.ArticleAdapterNew;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.MsgFromUserUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章搜索界面
 */

public class SearchArticleFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private WaitDialogUtil waitDialog;

    private EditText searchEdit;
    private ImageView searchBtn;
    private ImageView searchDelete;

    private LinearLayout historyLayout;
    private TextView cleanHistory;
    private TagLayout tagLayout;

    private RecyclerView recyclerView;
    private ArticleAdapterNew recyclerAdapter;

    private View fragmentView;
    /**
     * Keyword of the current search; load-more requests reuse it, so later pages match the first
     * page's query.
     */
    private String key;

    /**
     * Saved search history, newest first; it is read and saved only when userId is not 0.
     */
    private List<String> historyList = new ArrayList<>();
    private List<ArticleItemBean> dataList = new ArrayList<>();
    /**
     * Request parameters shared by first-page and load-more requests; each request overwrites
     * keyword and viewer before sending.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    /**
     * 0 is treated as no logged-in user, which turns off reading and saving history.
     */
    private int userId;
    private MsgFromUserUtil msgFromUserUtil;

    /**
     * Last page returned by the server; it stays null until a search succeeds, and while it is
     * null, load-more finishes at once.
     */
    private PageListBean pageListBean;

    /**
     * Counts searches started; a load-more reply from an earlier search is ignored.
     */
    private int searchGeneration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_search, null);
        waitDialog = new WaitDialogUtil(getActivity());
        // userId and msgFromUserUtil must be set before initView, which reads the saved history
        // through them.
        userId = SharePreferenceUtil.getInstance(getContext()).getUserId();
        msgFromUserUtil = MsgFromUserUtil.getInstance(getContext(), userId);

        initView();
        initRecyclerView();
        return fragmentView;
    }

    private void initView() {
        searchEdit = fragmentView.findViewById(R.id.search_edit);
        searchBtn = fragmentView.findViewById(R.id.search_btn);
        searchDelete = fragmentView.findViewById(R.id.search_delete);

        searchBtn.setOnClickListener(this);
        searchDelete.setOnClickListener(this);

        searchEdit.setHint(resource.getString(R.string.search_article));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box empties and hides the list, so old results never stay under an
                // empty query; the delete button reaches this through setText.
                if (searchEdit.getText().toString().length() == 0) {
                    dataList.clear();
                    recyclerAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        historyLayout = fragmentView.findViewById(R.id.history_layout);
        cleanHistory = fragmentView.findViewById(R.id.clean_history);
        cleanHistory.setOnClickListener(this);

        tagLayout = fragmentView.findViewById(R.id.tag_layout);
        tagLayout.setTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text, int tagMode) {
                // The tag text is non-empty, so this setText does not clear results, and key is
                // set directly so search uses the tag text.
                searchEdit.setText(text);
                key = text;
                search();
            }
        });


        // A null parse result is replaced by an empty list, and malformed stored JSON just hides
        // the history area.
        if (userId != 0) {
            try {
                String jsonResponse = msgFromUserUtil.getArticleSearchHistory();
                Gson gson = new Gson();
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                historyList = gson.fromJson(jsonResponse, listType);
                if (historyList == null) historyList = new ArrayList<>();

                if (historyList.size() > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                    tagLayout.addTags(historyList);
                } else {
                    historyLayout.setVisibility(View.GONE);
                }
            } catch (JsonSyntaxException e) {
                historyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerAdapter = new ArticleAdapterNew(dataList, screenWidth);
        recyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_delete) {
            searchEdit.setText("");
            // The setText above already fires the watcher that clears the results; key is reset
            // separately.
            key = "";
        } else if (id == R.id.search_btn) {
            MyUtil.closeKeyboard(getContext());
            key = searchEdit.getText().toString();
            search();
        } else if (id == R.id.clean_history) {
            // Tags, the in-memory list and the stored copy are cleared together so history stays
            // consistent on the next visit.
            tagLayout.cleanTags();
            historyList.clear();
            msgFromUserUtil.putArticleSearchHistory("");
        }
    }

    public void search() {
        searchGeneration++;
        dataMap.put("keyword", key);
        dataMap.put("viewer", SharePreferenceUtil.getInstance(getContext()).getUserId());
        // Load-more is turned off while page 1 loads, so a scroll cannot start a paged request
        // against the old pageListBean; each callback that reaches the view turns it back on.
        recyclerAdapter.setEnableLoadMore(false);

        waitDialog.showProgressDialog("搜索中...");

        if (userId != 0) {
            // When addSearchKey returns false, the key goes to the front. An entry is trimmed only
            // above 20, so the list tops out at 21: with 21 entries the last is dropped and the
            // new key brings it back to 21.
            if (!MyUtil.addSearchKey(historyList, key)) {
                if (historyList.size() > 20)
                    historyList.remove(historyList.size() - 1);
                historyList.add(0, key);
                tagLayout.cleanTags();
                tagLayout.addTags(historyList);
                historyLayout.setVisibility(View.VISIBLE);
            }
            // History is saved after every search by a logged-in user, even when it did not
            // change.
            msgFromUserUtil.putArticleSearchHistory(new Gson().toJson(historyList));
        }

        // Always asks for page 1; later pages come from onLoadMoreRequested.
        HttpTask.getArticlesList(ValueBean.SEARCH_ALL_ARTICLE, dataMap, 1, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> bean) {
                // The dialog is dismissed before the getActivity check, so it closes even when the
                // fragment is no longer attached.
                waitDialog.cancelDialog();
                if (getActivity() == null)
                    return;

                recyclerView.setVisibility(View.VISIBLE);
                // Results from any earlier search are dropped before the new page is added.
                if (dataList.size() > 0)
                    dataList.clear();

                if (bean != null) {
                    pageListBean = bean;
                    if (bean.list != null && bean.list.size() > 0) {
                        dataList.addAll(bean.list);
                    } else {
                        recyclerAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), resource.getString(R.string.empty_search_article)));
                    }
                } else {
                    recyclerAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), resource.getString(R.string.empty_search_article)));
                }
                // setNewData hands dataList itself to the adapter, so later addData calls append
                // to dataList and onItemClick can index it by position.
                recyclerAdapter.setNewData(dataList);
                recyclerAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e, String errorMessage) {
                waitDialog.cancelDialog();

                if (getActivity() == null)
                    return;

                recyclerAdapter.setEnableLoadMore(true);
                MyToast.showText(getActivity(), errorMessage);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                waitDialog.cancelDialog();

                if (getActivity() == null)
                    return;

                recyclerAdapter.setEnableLoadMore(true);
                MyToast.showText(getActivity(), errorMessage);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList, which is the adapter's own list after setNewData.
        ArticleDetailActivity.startActivity(getActivity(), dataList.get(position).articleId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Without a successful search there is nothing to page, so the loading footer is simply
        // stopped.
        if (pageListBean == null) {
            recyclerAdapter.loadMoreComplete();
            return;
        }

        // hasNextPage and nextPage come from the last page received, which each success below
        // replaces.
        if (!pageListBean.hasNextPage) {
            recyclerAdapter.loadMoreEnd();
            return;
        }
        // Parameters are rewritten so the next page uses the current key and viewer.
        dataMap.put("keyword", key);
        dataMap.put("viewer", SharePreferenceUtil.getInstance(getContext()).getUserId());
        final int generation = searchGeneration;
        HttpTask.getArticlesList(ValueBean.SEARCH_ALL_ARTICLE, dataMap, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> bean) {
                if (getActivity() == null || generation != searchGeneration)
                    return;

                if (bean != null) {
                    // Replacing pageListBean advances nextPage for the following request.
                    pageListBean = bean;
                    if (bean.list != null && bean.list.size() > 0) {
                        recyclerAdapter.addData(bean.list);
                        recyclerAdapter.loadMoreComplete();
                    } else {
                        // A page with no items is treated as the end of the results.
                        recyclerAdapter.loadMoreEnd();
                    }
                } else {
                    recyclerAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e, String errorMessage) {
                // pageListBean is left unchanged on failure, so the next load-more request asks
                // for the same page again.
                recyclerAdapter.loadMoreFail();
                MyToast.showText(getActivity(), errorMessage);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                recyclerAdapter.loadMoreFail();
                MyToast.showText(getActivity(), errorMessage);
            }
        });
    }
}
