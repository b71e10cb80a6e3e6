/*
 * Implements a user search screen: the user types or taps a history tag, the query is saved to a
 * per-user search history, and the first page of matching users is fetched and shown in a list.
 * The text box, history tags and search button all funnel into search(), which reads the shared
 * key field, so key must be set before search() is called. Results live in dataList, which the
 * adapter also holds, so the callbacks and the click handlers index the same list. The history is
 * stored as a Gson-encoded string list through MsgFromUserUtil, keyed by the logged-in userId.
 */
package com.mirozo.app.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.MsgFromUserUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchUserFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private View fragmentView;

    private RecyclerView recyclerView;
    private EditText searchEdit;
    private ImageView searchBtn;
    private ImageView searchDelete;
    private FriendsRecyclerAdapter recyclerAdapter;
    private LinearLayout historyLayout;
    private TextView cleanHistory;

    private int userId;
    private WaitDialogUtil waitDialog;
    private TagLayout tagLayout;
    private MsgFromUserUtil msgFromUserUtil;
    /**
     * Most recent query first; replaced by the list decoded from storage in initView.
     */
    private List<String> historyList = new ArrayList<>();
    private List<ResultUserBean> dataList = new ArrayList<>();
    private PageListBean pageListBean;
    /**
     * The query last submitted; search() reads this rather than the text box, so callers assign it
     * first.
     */
    private String key = "";

    /**
     * create view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_search, null);
        waitDialog = new WaitDialogUtil(getActivity());
        userId = SharePreferenceUtil.getInstance(getContext()).getUserId();
        msgFromUserUtil = MsgFromUserUtil.getInstance(SearchUserFragment.this.getContext(), userId);

        // The TextWatcher set up in initView uses recyclerAdapter and recyclerView, which
        // initRecyclerView creates next; this is safe only because the watcher fires on later
        // edits, not during setup.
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
        searchEdit.setHint(resource.getString(R.string.search_user_hint));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, including via the delete button, clears and hides the previous
                // results; non-empty edits leave the list untouched until a search is run.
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
                // Setting the text fires onTextChanged, but it is non-empty here, so results are
                // not cleared before the new search.
                searchEdit.setText(text);
                key = text;
                search();
            }
        });

        // A userId of 0 skips history entirely: nothing is loaded here and search() saves nothing.
        if (userId != 0) {
            try {
                String historyData = msgFromUserUtil.getUserSearchHistory();
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                // Gson returns null for an empty string, which is what the clear-history button
                // stores, hence the null check below.
                historyList = new Gson().fromJson(historyData, listType);
                if (historyList == null) {
                    historyList = new ArrayList<>();
                }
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

    /**
     * init recycler view
     */
    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setBackgroundResource(R.color.white);
        recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 3), resource.getColor(R.color.si_stroke), 0, false, (int) MyUtil.mm2px(getResources(), 239), 0));

        recyclerAdapter = new FriendsRecyclerAdapter(dataList);
        // Passing recyclerView lets the adapter detect scrolling to the bottom and call
        // onLoadMoreRequested.
        recyclerAdapter.setOnLoadMoreListener(SearchUserFragment.this, recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_delete) {
            searchEdit.setText("");
            key = "";
        } else if (id == R.id.search_btn) {
            MyUtil.closeKeyboard(getContext());
            key = searchEdit.getText().toString();
            search();
        } else if (id == R.id.clean_history) {
            // Clears the tags, the in-memory list and the stored value together so that the next
            // search() does not write old entries back.
            tagLayout.cleanTags();
            historyList.clear();
            msgFromUserUtil.putUserSearchHistory("");
        }
    }

    public void search() {
        // Disabled so a load-more callback cannot fire while dataList is being replaced; every
        // callback path turns it back on.
        recyclerAdapter.setEnableLoadMore(false);
        waitDialog.showProgressDialog("搜索中...");
        if (userId != 0) {
            // The key is inserted at the front only when MyUtil.addSearchKey returns false; the
            // tag view is then rebuilt in full from historyList.
            if (!MyUtil.addSearchKey(historyList, key)) {
                // Trims one entry before inserting, so the list grows to at most 21: at size 20
                // nothing is removed and the insert makes 21; at 21 one is removed and the insert
                // makes 21 again.
                if (historyList.size() > 20) {
                    historyList.remove(historyList.size() - 1);
                }
                historyList.add(0, key);
                tagLayout.cleanTags();
                tagLayout.addTags(historyList);
                historyLayout.setVisibility(View.VISIBLE);
            }
            // Saved on every search, even when the list did not change.
            msgFromUserUtil.putUserSearchHistory(new Gson().toJson(historyList));
        }

        // Always requests page 1; the result replaces the list rather than appending to it.
        HttpTask.searchUser(key,1, new HttpTask.OnResponseListener<PageListBean<ResultUserBean>>() {
            @Override
            public void onSuccess(PageListBean<ResultUserBean> data) {
                waitDialog.cancelDialog();
                // The dialog is closed first, but views are left alone if the fragment has already
                // left its activity.
                if (getActivity() == null) {
                    return;
                }
                recyclerView.setVisibility(View.VISIBLE);
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null) {
                    // Kept for paging; this class never reads it back.
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        // Both the empty-list and the null-response cases show the same empty
                        // view.
                        recyclerAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), resource.getString(R.string.empty_search_user)));
                    }
                } else {
                    recyclerAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), resource.getString(R.string.empty_search_user)));
                }
                // dataList is the list the adapter was built with, so this refreshes the display
                // and re-arms load-more.
                recyclerAdapter.setNewData(dataList);
                recyclerAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable t, String strMsg) {
                waitDialog.cancelDialog();
                if (getActivity() == null) {
                    return;
                }
                MyToast.showText(getActivity(), strMsg);
                // Error and failure keep the earlier results on screen and only show the message.
                recyclerAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                waitDialog.cancelDialog();
                if (getActivity() == null) {
                    return;
                }
                MyToast.showText(getActivity(), errorMsg);
                recyclerAdapter.setEnableLoadMore(true);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, which holds because the adapter shares that list.
        MeHomePageActivity.startActivity(getActivity(), dataList.get(position).userId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends load-more at once, so only the first page is ever shown.
        recyclerAdapter.loadMoreEnd();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the avatar is registered as a child click in convert, so tapping it opens the same
        // profile as tapping the row.
        MeHomePageActivity.startActivity(getActivity(), dataList.get(position).userId);
    }

    /**
     * attent recyclerview adapter
     */
    private class FriendsRecyclerAdapter extends BaseQuickAdapter<ResultUserBean, BaseViewHolder> {
        public FriendsRecyclerAdapter(List<ResultUserBean> data) {
            super(R.layout.item_me_attent_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ResultUserBean item) {
            // The level text is always set; the badge image is set only when a level exists,
            // otherwise the image is cleared.
            helper.setText(R.id.attent_level, item.level);
            if (!TextUtils.isEmpty(item.level)){
                helper.setImageResource(R.id.attent_level_img, MyUtil.getLevelImg(item.level));
            } else {
                helper.setImageDrawable(R.id.attent_level_img, null);
            }
            if (!TextUtils.isEmpty(item.bio)){
                helper.setText(R.id.attent_bio, item.bio);
            }else{
                helper.setText(R.id.attent_bio, resource.getString(R.string.empty_bio));
            }

            helper.setText(R.id.attent_name, item.userName);
            ImageView imageView = helper.getView(R.id.attent_img);
            MyUtil.setAvatarNew(mContext.getApplicationContext(), item.userPhoto, imageView);
            // The follow button from the shared item layout is hidden on this screen.
            helper.setVisible(R.id.attent_btn, false);
            helper.addOnClickListener(R.id.attent_img);
        }
    }
}
