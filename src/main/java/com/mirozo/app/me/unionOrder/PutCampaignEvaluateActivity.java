/*
 * Builds a form for rating one campaign order and commenting on it: a text comment, a star rating
 * and up to nine images. All the pieces share one image list: the grid adapter shows it, the
 * picker callback replaces its contents, the preview reads it and putComment uploads it. onCreate
 * creates the wait dialog and the preference helper and reads the order id before it builds the
 * views. A successful submit posts UnionOrderChange on EventBus and closes the screen; an error
 * shows the message from the response. Each network callback does nothing if ActivityCollector no
 * longer tracks the screen, and onDestroy clears the picture library's cache directory.
 */
package com.mirozo.app.me.unionOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.pictureSeletor.GridImageAdapter;
import com.mirozo.app.widget.recycleviewTool.manager.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表活动评论
 */

public class PutCampaignEvaluateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only changes the counter colour: 201 characters shows in colorOtherText1 and 200 in
     * colorNewText4; putComment does not check this length.
     */
    private final int COMMENT_COUNT = 200;
    private ImageView actionbarBack;
    private TextView sureBtn;
    private EditText campaignComment;
    private RatingBar ratingBar;
    private TextView campaignCommentCount;
    private TextView campaignImageCount;

    /**
     * One list object shared with the adapter, the picker, the preview and the upload, so it is
     * changed in place and never replaced.
     */
    private List<LocalMedia> imageList = new ArrayList<>();

    private RecyclerView recyclerView;
    private GridImageAdapter adapter;

    private WaitDialogUtil waitDialogUtil;

    private SharePreferenceUtil sharePreferenceUtil;
    private int campaignOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_campaign_evaluate);
        waitDialogUtil = new WaitDialogUtil(this);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        // Defaults to 0 when the extra is missing, and that value is sent unchanged with the
        // comment.
        campaignOrder = getIntent().getIntExtra("campaign_order_id", 0);
        initView();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        // Deletes the picture library's cached files when the screen is destroyed, so they do not
        // pile up across visits.
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
        super.onDestroy();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Five columns, filled vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // Matches the maximum of 9 passed to the picker in onAddPicClick.
        adapter.setSelectMax(9);
        adapter.setList(imageList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the preview at the tapped position over the whole current selection.
                MyUtil.previewLocalImg(PutCampaignEvaluateActivity.this, position, imageList);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles nothing here; picker results arrive through pictureSelectCallBack instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        campaignComment = findViewById(R.id.campaign_comment);
        ratingBar = findViewById(R.id.rating_bar);
        campaignCommentCount = findViewById(R.id.campaign_comment_count);
        campaignImageCount = findViewById(R.id.campaign_image_count);
        sureBtn = findViewById(R.id.sure_btn);
        sureBtn.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);

        campaignComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty comment hides the counter; otherwise the counter shows the current
                // character count.
                if (s.length() == 0) {
                    campaignCommentCount.setVisibility(View.GONE);
                } else {
                    campaignCommentCount.setVisibility(View.VISIBLE);
                    campaignCommentCount.setText(String.valueOf(s.length()));
                    if (s.length() > COMMENT_COUNT) {
                        campaignCommentCount.setTextColor(resource.getColor(R.color.colorOtherText1));
                    } else {
                        campaignCommentCount.setTextColor(resource.getColor(R.color.colorNewText4));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The 9 matches the grid's setSelectMax. Passing imageList lets the picker start from
            // the current selection, and its result comes back through pictureSelectCallBack.
            MyUtil.getPictureConfig(PutCampaignEvaluateActivity.this, PictureMimeType.ofImage(), 2, 9, 1, false, false, imageList, pictureSelectCallBack);
        }

        @Override
        public void onDeleteClick(int p) {
            // Refreshes the badge from the shared list's current size, so it is right only if the
            // deleted item has already left imageList.
            if (imageList.size() == 0) {
                campaignImageCount.setVisibility(View.GONE);
            } else {
                campaignImageCount.setVisibility(View.VISIBLE);
                campaignImageCount.setText(String.valueOf(imageList.size()));
            }
        }
    };

    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // Clears and refills the same list object rather than assigning a new one, so the
            // adapter and the later upload see the new selection; the result becomes the whole
            // selection.
            imageList.clear();
            imageList.addAll(result);
            if (imageList.size() == 0) {
                campaignImageCount.setVisibility(View.GONE);
            } else {
                campaignImageCount.setVisibility(View.VISIBLE);
                campaignImageCount.setText(String.valueOf(imageList.size()));
            }
            // The adapter's list changed in place, so it has to be told to redraw.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    };

    private void putComment() {
        // Only a zero-length comment is rejected; a comment of only spaces passes this check.
        if (TextUtils.isEmpty(campaignComment.getText().toString())) {
            MyToast.showText(this, "评论不能为空");
        } else {
            // Shown before the request and cancelled on every callback path, as long as the screen
            // still exists.
            waitDialogUtil.showProgressDialog("");
            // The score sent is twice the star step, cut down to an int: a step of 3.5 sends 7,
            // and 4 sends 8.
            RetrofitHttpTask.putCampaignOrderComment(this, sharePreferenceUtil.getUserId(),
                    sharePreferenceUtil.getToken(), campaignOrder,
                    (int) (2 * ratingBar.getStarStep()), campaignComment.getText().toString(),
                    MyUtil.localMediaToMedia(imageList), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                        @Override
                        public void onSuccess(BaseResultBean objects) {
                            // The reply can arrive after the screen has closed; returning early
                            // avoids touching its dialog or finishing it again.
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            // Tells EventBus subscribers to UnionOrderChange that an order
                            // changed, before this screen closes.
                            EventBus.getDefault().post(new UnionOrderChange());
                            finish();
                        }

                        @Override
                        public void onError(Throwable e, String content) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            // Shows the content text passed back with the error.
                            MyToast.showText(PutCampaignEvaluateActivity.this, content);
                        }

                        @Override
                        public void onFailure(int what, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(PutCampaignEvaluateActivity.this, msg);
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The confirm button submits; the back arrow closes the screen and drops the draft.
        if (i == R.id.sure_btn) {
            putComment();
        } else if (i == R.id.actionbar_back) {
            finish();
        }
    }
}
