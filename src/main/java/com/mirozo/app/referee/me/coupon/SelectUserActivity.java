/*
 * Searches users by the typed text and lets the caller pick one. The search button triggers one
 * network request whose result replaces the contents of dataList, the same list object the adapter
 * renders. Tapping a row returns that user's id to the calling screen with result code 3 and
 * closes this screen. Tapping a row's avatar opens that user's home page instead of selecting
 * them.
 */
package com.mirozo.app.referee.me.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectUserActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener,BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener{

    private ImageView actionbarBack;
    private EditText searchEdit;
    private ImageView searchBtn;
    private ImageView searchDelete;
    private RecyclerView recyclerView;
    private FriendsRecyclerAdapter friendsAdapter;

    /**
     * The adapter is built on this exact list object, and the search callback clears and refills
     * it in place before notifying, so the field must not be reassigned.
     */
    private List<ResultUserBean> dataList=new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        initRecyclerView();
    }

    private void initView() {
        actionbarBack= findViewById(R.id.actionbar_back);
        searchEdit= findViewById(R.id.search_edit);
        searchBtn= findViewById(R.id.search_btn);
        searchDelete= findViewById(R.id.search_delete);
        searchDelete.setOnClickListener(this);
        searchEdit.setHint(resource.getString(R.string.search_user_hint));
        actionbarBack.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView= findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this,1),
                resource.getColor(R.color.transparent),0,false));
        friendsAdapter =new FriendsRecyclerAdapter(dataList);
        friendsAdapter.setOnLoadMoreListener(this,recyclerView);
        friendsAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Paging stays off because one search response fills the whole list, so
        // onLoadMoreRequested is not driven here.
        friendsAdapter.setEnableLoadMore(false);
        friendsAdapter.setOnItemClickListener(this);
        // Child clicks come only from views registered with addOnClickListener in convert, which
        // here is just the avatar.
        friendsAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(friendsAdapter);

    }

    /**
     * Sends the current text as typed, with no trimming or empty check. Results arrive
     * asynchronously in the listener below.
     */
    private void  searchUser(){
        RetrofitHttpTask.searchUser(searchEdit.getText().toString()
                , new RetrofitHttpTask.OnResponseListener<List<ResultUserBean>>() {
            @Override
            public void onSuccess(List<ResultUserBean> users) {
                // Drops the response if this screen is no longer registered as alive, so a late
                // reply does not touch the views of a finished activity.
                if (!ActivityCollector.isActivityExist(nowClass))return;
                // Clearing first makes each search replace the previous results rather than append
                // to them.
                if (dataList.size()>0){
                    dataList.clear();
                }
                if (users!=null){
                    if (users.size()>0){
                        dataList.addAll(users);
                    }else {
                        // A null result and an empty result both leave dataList empty and show the
                        // same empty layout.
                        friendsAdapter.setEmptyView(R.layout.view_match_empty);
                    }
                }else {
                    friendsAdapter.setEmptyView(R.layout.view_match_empty);
                }
                // A full notify is needed because dataList was changed directly instead of through
                // the adapter's own methods.
                friendsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e, String msg) {
                // Errors and failures only show the message, and the previous results stay on
                // screen.
                MyToast.showText(SelectUserActivity.this,msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.showText(SelectUserActivity.this,msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.search_delete:
                // Clearing the text does not clear the list; only the next successful search
                // replaces it.
                searchEdit.setText("");
                break;
            case R.id.search_btn:
                searchUser();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent();
        // No header is added, so the adapter position indexes dataList directly.
        intent.putExtra("user_id",dataList.get(position).userId);
        setResult(3,intent);
        finish();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Opens the profile without returning a result, so the user stays on this screen to pick
        // someone.
        MeHomePageActivity.startActivity(this,dataList.get(position).userId);
    }

    private class FriendsRecyclerAdapter extends BaseQuickAdapter<ResultUserBean,BaseViewHolder> {

        public FriendsRecyclerAdapter(List<ResultUserBean> data) {
            super(R.layout.item_me_attent, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ResultUserBean item) {
            helper.setText(R.id.attent_level, item.level);
            // A non-zero clubId selects the referee level images and zero selects the user level
            // images. Both maps are keyed by MyUtil.cutLevel(item.level), and the value is
            // an int drawable id.
            if (item.clubId != 0) {
                helper.setImageDrawable(R.id.attent_level_img, resource.getDrawable(
                        MyUtil.getRefereeLevelImg().get(MyUtil.cutLevel(item.level))));
            } else {
                helper.setImageDrawable(R.id.attent_level_img, resource.getDrawable(
                        MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level))));
            }
            helper.setText(R.id.attent_name, item.userName);
            ImageView imageView = helper.getView(R.id.attent_img);
            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, imageView);
            // The follow button of the shared row layout is hidden because a row here only serves
            // selection.
            helper.setVisible(R.id.attent_btn, false);
            helper.addOnClickListener(R.id.attent_img);
        }
    }
}
