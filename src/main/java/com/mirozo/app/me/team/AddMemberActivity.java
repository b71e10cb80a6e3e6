/*
 * Shows the signed-in user's list from getSocialList next to a search-results list, and lets the
 * user send a team invitation to any row whose clubId and teamId are both 0. The team id comes in
 * as the "team_id" intent extra and is sent with every invite. The first page is requested with
 * cursor 0 when the screen is created, and later pages pass lastFollowId, the followId of the last
 * row received. Pressing the search button with non-empty text fills a second RecyclerView and
 * makes it visible, and emptying the text hides it again. Both adapters send button and avatar
 * taps to one handler, which tells them apart by adapter identity.
 */
package com.mirozo.app.me.team;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.bean.AttentBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click, load-more and item-child listener, so the setup methods register
 * `this` with the views and adapters instead of creating separate listener objects.
 */
public class AddMemberActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    /**
     * Rows shown by friendsRecyclerAdapter. refreshData clears and refills this same instance, and
     * onItemChildClick reads a row from it by the position the adapter reports.
     */
    private List<AttentBean> dataList = new ArrayList<>();
    private FriendsRecyclerAdapter friendsRecyclerAdapter;
    private LoadingViewUtil loadingViewUtil;
    private RecyclerView recyclerView;
    /**
     * Paging cursor for getSocialList. 0 asks for the first page, and after each non-empty page it
     * holds that page's last followId. For example, if a page ends with followId 57, the next
     * load-more request sends 57.
     */
    private int lastFollowId = 0;
    private EditText searchEditText;
    private ImageView deleteEdit;
    private ImageView searchBtn;
    private RecyclerView searchRecyclerView;
    private SearchRecyclerAdapter searchRecyclerAdapter;
    /**
     * Rows shown by searchRecyclerAdapter. Each successful search replaces the whole content, and
     * onItemChildClick indexes it by position for search rows.
     */
    private List<ResultUserBean> searchDataList = new ArrayList<>();

    /**
     * Team that invitations are sent for. It is 0 when the intent has no "team_id" extra.
     */
    private int teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the enter animation for this screen. finish() sets the matching exit animation.
        overridePendingTransition(R.anim.bottom_enter_anim, R.anim.bottom_exitnull_anim);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_select);
        teamId = getIntent().getIntExtra("team_id", 0);
        // The order matters: initView creates loadingViewUtil, and initRecyclerView creates
        // friendsRecyclerAdapter. Both must exist before refreshData, because its callbacks use
        // both of them.
        initView();
        initRecyclerView();
        initSearchRecyclerView();
        refreshData();
    }


    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate never reached initView, so onDestroy does
        // not dereference a missing helper.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so it replaces the default transition. 0 gives the screen
        // underneath no enter animation, and this screen leaves with bottom_exit_anim.
        overridePendingTransition(0, R.anim.bottom_exit_anim);
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        searchEditText = findViewById(R.id.search_edit_text);
        deleteEdit = findViewById(R.id.delete_edit);
        searchBtn = findViewById(R.id.search_btn);
        // The search button, back arrow and clear icon all go to onClick(View), which tells them
        // apart by view id.
        searchBtn.setOnClickListener(this);
        actionbarTitle.setText(resource.getString(R.string.invite_join));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);

        // Tapping the loading view's error state runs refreshData again, which reloads from cursor
        // 0.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the empty case is handled here. Typing never starts a search by itself, but
                // clearing the text, by hand or through the clear icon, hides the results list and
                // shows the main list again.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    searchRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        deleteEdit.setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Adds a 1dp transparent gap between rows.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1f), resource.getColor(R.color.transparent), 0, false));
        //adapter
        friendsRecyclerAdapter = new FriendsRecyclerAdapter(dataList);
        // Binding the listener to recyclerView makes onLoadMoreRequested fire when the list
        // scrolls to its end. CustomLoadMoreView draws the footer for the loading, end and failed
        // states.
        friendsRecyclerAdapter.setOnLoadMoreListener(this, recyclerView);
        friendsRecyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
        friendsRecyclerAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(friendsRecyclerAdapter);
    }


    private void initSearchRecyclerView() {
        // The search list gets no load-more listener, so a search shows only what one searchUser
        // call returns.
        searchRecyclerView = findViewById(R.id.search_recyclerView);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchRecyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1f), resource.getColor(R.color.transparent), 0, false));
        //adapter
        searchRecyclerAdapter = new SearchRecyclerAdapter(searchDataList);
        searchRecyclerAdapter.setOnItemChildClickListener(this);
        searchRecyclerView.setAdapter(searchRecyclerAdapter);
    }


    /**
     * Binds each row in one of three states, based on clubId and teamId. Only the state where both
     * are 0 shows an enabled "add" button.
     */
    private class FriendsRecyclerAdapter extends BaseQuickAdapter<AttentBean, BaseViewHolder> {


        public FriendsRecyclerAdapter(List<AttentBean> data) {
            super(R.layout.item_me_attent, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final AttentBean item) {
            helper.setText(R.id.attent_level, item.level);
            // A level with no badge leaves none, rather than the badge of the row's last user.
            helper.setImageDrawable(R.id.attent_level_img, null);
            // A non-zero clubId takes the referee level-image table, hides the button and shows
            // can_not_join_team, whatever teamId is.
            if (item.clubId != 0) {

                // The level string is reduced with cutLevel and looked up in the referee image
                // map. The image is set only when the lookup finds an entry.
                if (MyUtil.getRefereeLevelImg().get(MyUtil.cutLevel(item.level)) != null) {

                    helper.setImageDrawable(R.id.attent_level_img, resource.getDrawable(MyUtil.getRefereeLevelImg().get(MyUtil.cutLevel(item.level))));
                }
                helper.setGone(R.id.attent_text, true);
                helper.setText(R.id.attent_text, resource.getString(R.string.can_not_join_team));
                helper.setGone(R.id.attent_btn, false);
            } else {
                // For ordinary users the same lookup uses the user level-image map instead.
                if (MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level)) != null) {
                    helper.setImageDrawable(R.id.attent_level_img, resource.getDrawable(MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level))));
                }
                // teamId 0 means the user is in no team yet, so the button is shown with the "add"
                // label. A non-zero teamId shows already_join_team and hides the button.
                if (item.teamId == 0) {
                    helper.setGone(R.id.attent_text, false);
                    helper.setGone(R.id.attent_btn, true);
                    helper.setText(R.id.attent_btn, AddMemberActivity.this.resource.getString(R.string.add));
                    // Registers the button so a tap goes to onItemChildClick with case
                    // R.id.attent_btn.
                    helper.addOnClickListener(R.id.attent_btn);
                    RoundTextView roundTextView = helper.getView(R.id.attent_btn);
                    // The text colour and 1dp border are set again on every bind, so a reused row
                    // view always shows the button style.
                    roundTextView.setTextColor(mContext.getResources().getColor(R.color.colorOtherText1));
                    roundTextView.setBorder(MyUtil.dip2px(mContext, 1f), mContext.getResources().getColor(R.color.colorOtherText1));
                } else {
                    helper.setGone(R.id.attent_text, true);
                    helper.setText(R.id.attent_text, AddMemberActivity.this.resource.getString(R.string.already_join_team));
                    helper.setGone(R.id.attent_btn, false);
                }
            }

            // An empty or null bio shows the empty_bio text instead.
            if (!TextUtils.isEmpty(item.bio)) {
                helper.setText(R.id.attent_bio, item.bio);
            } else {
                helper.setText(R.id.attent_bio, resource.getString(R.string.empty_bio));
            }
            helper.setText(R.id.attent_name, item.userName);

            ImageView imgView = helper.getView(R.id.attent_img);
            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, imgView);
            // The avatar is registered in all three states, so any row can open that user's home
            // page.
            helper.addOnClickListener(R.id.attent_img);
        }
    }

    /**
     * Loads the first page with cursor 0 and replaces everything shown. The error callbacks show a
     * toast and switch the loading view to its error state, which lets the user retry.
     */
    private void refreshData() {
        RetrofitHttpTask.getSocialList(SharePreferenceUtil.getInstance(this).getUserId(), ActivityStartUtil.START_MY_ATTENT, 0, new RetrofitHttpTask.OnResponseListener<List<AttentBean>>() {
            @Override
            public void onSuccess(List<AttentBean> list) {
                // If ActivityCollector no longer reports nowClass, the callback returns before
                // touching any view or adapter.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // The list is cleared in place before refilling, so the adapter and
                // onItemChildClick keep reading the same instance.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                    // The cursor is taken from the last row. For example, rows with followIds 90,
                    // 75 and 60 leave lastFollowId at 60 for the next load-more request.
                    lastFollowId = list.get(list.size() - 1).followId;
                } else {
                    // An empty or null result sets the empty_attent placeholder, and lastFollowId
                    // keeps its previous value.
                    friendsRecyclerAdapter.setEmptyView(MyUtil.getEmptyView(AddMemberActivity.this, R.string.empty_attent, R.mipmap.empty_img));
                }

                friendsRecyclerAdapter.setNewData(dataList);
                // Load-more is re-enabled after every refresh, including failed ones below, so the
                // footer works again once the request ends.
                friendsRecyclerAdapter.setEnableLoadMore(true);
                // Dismisses the loading view once the first page is shown.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable ex, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                friendsRecyclerAdapter.setEnableLoadMore(true);
                MyToast.showText(AddMemberActivity.this, message);
                // Shows the error state, whose click handler from initView calls refreshData
                // again.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int errId, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                friendsRecyclerAdapter.setEnableLoadMore(true);
                MyToast.showText(AddMemberActivity.this, msg);
                loadingViewUtil.loadError();
            }
        });
    }


    /**
     * Sends the search box text exactly as typed to searchUser. A success replaces the previous
     * results, and an error only shows a toast and leaves the old results as they were.
     */
    private void searchData() {
        RetrofitHttpTask.searchUser(searchEditText.getText().toString(), new RetrofitHttpTask.OnResponseListener<List<ResultUserBean>>() {
            @Override
            public void onSuccess(List<ResultUserBean> list) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // The results list is made visible on every success, even with no results, so the
                // empty view set below can appear.
                searchRecyclerView.setVisibility(View.VISIBLE);
                if (searchDataList.size() > 0) {
                    searchDataList.clear();
                }
                if (list != null && list.size() > 0) {
                    searchDataList.addAll(list);
                } else {
                    // When nothing matches, the search list shows the empty_search_user
                    // placeholder.
                    searchRecyclerAdapter.setEmptyView(MyUtil.getEmptyView(AddMemberActivity.this, R.string.empty_search_user, R.mipmap.empty_img));
                }

                searchRecyclerAdapter.setNewData(searchDataList);
            }

            @Override
            public void onError(Throwable ex, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(AddMemberActivity.this, message);
            }

            @Override
            public void onFailure(int errId, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(AddMemberActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.search_btn:
                // TextUtils.isEmpty checks only for zero length, so a query made only of spaces is
                // still sent.
                if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                    searchData();
                }
                break;
            case R.id.delete_edit:
                // Setting the text to "" triggers onTextChanged, which hides the search results.
                searchEditText.setText("");
                break;
        }
    }


    /**
     * Fetches the page after lastFollowId and appends it to the friends list. A non-empty page
     * moves the cursor forward and calls loadMoreComplete so more can be requested. An empty or
     * null page calls loadMoreEnd, and the footer stops asking. On an error, loadMoreFail puts the
     * footer in its failed state, and lastFollowId stays the same, so a retry asks for the same
     * page.
     */
    @Override
    public void onLoadMoreRequested() {
        RetrofitHttpTask.getSocialList(SharePreferenceUtil.getInstance(this).getUserId(), ActivityStartUtil.START_MY_ATTENT, lastFollowId, new RetrofitHttpTask.OnResponseListener<List<AttentBean>>() {
            @Override
            public void onSuccess(List<AttentBean> list) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (list != null && list.size() > 0) {
                    // The cursor moves before addData, so the value for the next request is
                    // already set when the footer is reset.
                    lastFollowId = list.get(list.size() - 1).followId;
                    friendsRecyclerAdapter.addData(list);
                    friendsRecyclerAdapter.loadMoreComplete();
                } else {
                    friendsRecyclerAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable ex, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                friendsRecyclerAdapter.loadMoreFail();
                MyToast.showText(AddMemberActivity.this, message);

            }

            @Override
            public void onFailure(int errId, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                friendsRecyclerAdapter.loadMoreFail();
                MyToast.showText(AddMemberActivity.this, msg);
            }
        });
    }

    /**
     * Handles button and avatar taps from both lists. The adapter reference decides whether
     * position indexes dataList or searchDataList, so each list is only read with positions from
     * its own adapter.
     */
    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        if (adapter == friendsRecyclerAdapter) {
            switch (view.getId()) {
                case R.id.attent_btn:
                    // Invites exactly one user per tap by wrapping that row's userId in a
                    // one-element array, together with teamId and the signed-in user's id. A
                    // success only shows invite_success, and the row keeps its "add" button until
                    // the data is loaded again.
                    RetrofitHttpTask.inviteJoinTeam(teamId, SharePreferenceUtil.getInstance(this).getUserId(), new int[]{dataList.get(position).userId}, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                        @Override
                        public void onSuccess(BaseResultBean list) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(AddMemberActivity.this, AddMemberActivity.this.resource.getString(R.string.invite_success));
                        }

                        @Override
                        public void onError(Throwable ex, String message) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(AddMemberActivity.this, message);

                        }

                        @Override
                        public void onFailure(int errId, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(AddMemberActivity.this, msg);
                        }
                    });
                    break;
                case R.id.attent_img:
                    // Opens the home page of the user in the tapped friends row.
                    MeHomePageActivity.startActivity(AddMemberActivity.this, dataList.get(position).userId);
                    break;
                default:
                    break;
            }
        } else if (adapter == searchRecyclerAdapter) {
            switch (view.getId()) {
                case R.id.attent_btn:
                    // Sends the same one-user invitation as the friends branch, using the userId
                    // from the tapped search result.
                    RetrofitHttpTask.inviteJoinTeam(teamId, SharePreferenceUtil.getInstance(this).getUserId(), new int[]{searchDataList.get(position).userId}, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                        @Override
                        public void onSuccess(BaseResultBean list) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(AddMemberActivity.this, AddMemberActivity.this.resource.getString(R.string.invite_success));
                        }

                        @Override
                        public void onError(Throwable ex, String message) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(AddMemberActivity.this, message);

                        }

                        @Override
                        public void onFailure(int errId, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(AddMemberActivity.this, msg);
                        }
                    });
                    break;

                case R.id.attent_img:
                    // Opens the home page of the user in the tapped search result.
                    MeHomePageActivity.startActivity(AddMemberActivity.this, searchDataList.get(position).userId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds search results with the same layout and the same three clubId and teamId states as
     * FriendsRecyclerAdapter, but from ResultUserBean fields.
     */
    private class SearchRecyclerAdapter extends BaseQuickAdapter<ResultUserBean, BaseViewHolder> {


        public SearchRecyclerAdapter(List<ResultUserBean> data) {
            super(R.layout.item_me_attent, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ResultUserBean item) {
            helper.setText(R.id.attent_level, item.level);
            // A level with no badge leaves none, rather than the badge of the row's last user.
            helper.setImageDrawable(R.id.attent_level_img, null);
            // A non-zero clubId shows can_not_join_team, hides the button and uses the referee
            // level-image table.
            if (item.clubId != 0) {

                if (MyUtil.getRefereeLevelImg().get(MyUtil.cutLevel(item.level)) != null) {
                    helper.setImageDrawable(R.id.attent_level_img, resource.getDrawable(MyUtil.getRefereeLevelImg().get(MyUtil.cutLevel(item.level))));
                }
                helper.setGone(R.id.attent_text, true);
                helper.setText(R.id.attent_text, resource.getString(R.string.can_not_join_team));
                helper.setGone(R.id.attent_btn, false);
            } else {
                if (MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level)) != null) {
                    helper.setImageDrawable(R.id.attent_level_img, resource.getDrawable(MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level))));
                }
                // With clubId 0, a teamId of 0 shows the clickable "add" button, and any other
                // teamId shows already_join_team.
                if (item.teamId == 0) {
                    helper.setGone(R.id.attent_text, false);
                    helper.setGone(R.id.attent_btn, true);
                    helper.setText(R.id.attent_btn, AddMemberActivity.this.resource.getString(R.string.add));
                    helper.addOnClickListener(R.id.attent_btn);
                    RoundTextView roundTextView = helper.getView(R.id.attent_btn);
                    roundTextView.setTextColor(mContext.getResources().getColor(R.color.colorOtherText1));
                    roundTextView.setBorder(MyUtil.dip2px(mContext, 1f), mContext.getResources().getColor(R.color.colorOtherText1));
                } else {
                    helper.setGone(R.id.attent_text, true);
                    helper.setText(R.id.attent_text, AddMemberActivity.this.resource.getString(R.string.already_join_team));
                    helper.setGone(R.id.attent_btn, false);
                }
            }

            // Falls back to the empty_bio text when the result has no bio.
            if (!TextUtils.isEmpty(item.bio)) {
                helper.setText(R.id.attent_bio, item.bio);
            } else {
                helper.setText(R.id.attent_bio, resource.getString(R.string.empty_bio));
            }
            helper.setText(R.id.attent_name, item.userName);

            ImageView imgView = helper.getView(R.id.attent_img);
            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, imgView);
            // The avatar can be tapped in every state and routes to the search branch of
            // onItemChildClick.
            helper.addOnClickListener(R.id.attent_img);
        }
    }
}
