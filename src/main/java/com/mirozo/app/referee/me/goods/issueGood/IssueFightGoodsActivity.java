/*
 * Lets the user fill in and publish a goods listing, keeping all form state in the shared
 * singleton IssueFightGoodsPresenter rather than in this activity. Text fields are edited through
 * a pop-up dialog. On confirm, the presenter stores the value and then calls back into this
 * activity's refresh methods to display it. Picked images go into the presenter's list, which is
 * mirrored into a bottom-sheet grid and a cover thumbnail. The publish button checks the
 * presenter's data, sends it with the user id and token through RetrofitHttpTask, and closes the
 * screen on success.
 */
package com.mirozo.app.referee.me.goods.issueGood;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.EditDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.pictureSeletor.GridImageAdapter;
import com.mirozo.app.widget.recycleviewTool.manager.FullyGridLayoutManager;

import java.util.List;

/**
 * A single onClick handles every clickable view and branches on the view id.
 */
public class IssueFightGoodsActivity extends BaseActivity implements View.OnClickListener
{
    private IssueFightGoodsPresenter presenter;
    private ImageView actionbarBack;
    private ImageView goodsImg;
    private TextView takeImg;
    private TextView imgNum;
    private ImageView addImg;
    private TextView goodsType;
    private EditText title;
    private EditText price;
    private EditText description;
    private LinearLayout sessionLayout;
    private EditText session;
    private Button issueBtn;
    
    /**
     * Shows a progress dialog while the publish request is in flight; each response callback
     * cancels it.
     */
    private WaitDialogUtil waitDialogUtil;
    /**
     * One dialog instance is reused for price, title and description, and each click re-inits it
     * with that field's label, current text, input type and callback.
     */
    private EditDialog editDialog;

    /**
     * A bottom sheet that holds the grid of selected images, opened from the cover image or the
     * add button.
     */
    private BottomSheetDialog sheetDialog;
    private BottomSheetBehavior behavior;
    private RecyclerView bottomRecyclerView;
    /**
     * Backed by the presenter's image list, so it always shows the same images the request will
     * upload.
     */
    private GridImageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_fight_goods);
        // getInstance returns the process-wide presenter, so values set before this screen opened,
        // such as the tag and tag name, are already available here.
        presenter = IssueFightGoodsPresenter.getInstance();
        // Registering this activity lets the presenter's refresh methods update these views;
        // onDestroy clears the registration.
        presenter.setIssueFightGoodsActivity(this);
        waitDialogUtil = new WaitDialogUtil(this);
        editDialog = new EditDialog(this, getLayoutInflater());
        initView();
        initBottomDialog();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the picture selector's cache directory when the screen goes away.
        PictureFileUtils.deleteAllCacheDirFile(this.getApplicationContext());
        // Unregisters so the singleton presenter stops holding, and calling into, a destroyed
        // activity.
        presenter.setIssueFightGoodsActivity(null);
    }

    private void initView()
    {
        actionbarBack = findViewById(R.id.actionbar_back);
        goodsImg = findViewById(R.id.goods_img);
        takeImg = findViewById(R.id.take_img);
        imgNum = findViewById(R.id.img_num);
        addImg = findViewById(R.id.add_img);
        goodsType = findViewById(R.id.goods_type);
        title = findViewById(R.id.title);
        price = findViewById(R.id.price);
        description = findViewById(R.id.description);
        sessionLayout = findViewById(R.id.session_layout);
        session = findViewById(R.id.session);
        issueBtn = findViewById(R.id.issue_btn);

        // Clicks on the text fields are also routed to onClick, which opens the edit dialog for
        // that field.
        goodsImg.setOnClickListener(this);
        takeImg.setOnClickListener(this);
        addImg.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
        price.setOnClickListener(this);
        title.setOnClickListener(this);
        description.setOnClickListener(this);
        session.setOnClickListener(this);
        issueBtn.setOnClickListener(this);

        // The session row is shown only when the stored tag equals "1"; any other value, including
        // null when no tag was stored, hides it.
        if (TextUtils.equals(presenter.getData(IssueFightGoodsPresenter.GOODSTAG), "1"))
        {
            sessionLayout.setVisibility(View.VISIBLE);
        } else
        {
            sessionLayout.setVisibility(View.GONE);
        }
        goodsType.setText(presenter.getGoodsTagName());

        title.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        price.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        description.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    private void initBottomDialog()
    {
        sheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.recyclerview_no_refresh_wrap, null);
        view.setPadding(MyUtil.dip2px(this, 8.0F), MyUtil.dip2px(this, 8.0F), MyUtil.dip2px(this, 8.0F), MyUtil.dip2px(this, 8.0F));
        sheetDialog.setContentView(view);
        // Gets the behavior from the dialog's internal sheet view, found by the Material
        // design_bottom_sheet id, so its state can be controlled.
        behavior = BottomSheetBehavior.from((View) sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
        {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState)
            {
                // When the user swipes the sheet away, the dialog is dismissed. The behavior is
                // then reset to expanded so the next show() opens fully instead of staying in the
                // hidden state left by the swipe.
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                {
                    sheetDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset)
            {

            }
        });

        bottomRecyclerView = view.findViewById(R.id.recycler_view);
        // Lays the images out five per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        bottomRecyclerView.setLayoutManager(manager);
        // onAddPicClickListener is an instance field initialised at construction, so it is already
        // set when onCreate reaches this line.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // Caps the grid at nine images.
        adapter.setSelectMax(9);
        // Hands the adapter the presenter's own list object; the picker callback later gives both
        // of them the same new list, so they stay in step.
        adapter.setList(presenter.getImageList());
        bottomRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View v, int position)
            {
                // Opens a preview of the selected images, starting at the tapped position.
                MyUtil.previewLocalImg(IssueFightGoodsActivity.this, position, presenter.getImageList());
            }
        });
    }

    /**
     * Called by the presenter after the session screen reports its count. Zero clears the field,
     * while for example num = 3 puts the count 3 into the shown text.
     */
    public void refreshSession(int num)
    {
        if (num == 0)
        {
            session.setText("");
        } else
        {
            session.setText("已添加" + num + "个场次");
        }
    }

    /**
     * These three setters only display values; the presenter has already stored them under TITLE,
     * PRICE and DESCRIPTION, and that stored copy is what gets published.
     */
    public void refreshTitle(String content)
    {
        title.setText(content);
    }

    public void refreshPrice(String content)
    {
        price.setText(content);
    }

    public void refreshDescription(String content)
    {
        description.setText(content);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.actionbar_back:
                this.finish();
                break;

            case R.id.goods_img:
                // The sheet opens only when at least one image is selected; with an empty list the
                // tap does nothing.
                if (presenter.getImageList().size() > 0)
                {
                    if (sheetDialog != null)
                    {
                        sheetDialog.show();
                    }
                }
                break;

            case R.id.take_img:
            {
                // Opens the picture selector for images, passing the presenter's current list as
                // the existing selection; results arrive in pictureSelectCallBack.
                MyUtil.getPictureConfig(IssueFightGoodsActivity.this,
                        PictureMimeType.ofImage(),
                        2,
                        5,
                        1,
                        false,
                        false,
                        presenter.getImageList(),
                        pictureSelectCallBack);
                break;
            }

            case R.id.add_img:
            {
                // Opens the picture selector the same way as take_img and also shows the image
                // sheet.
                MyUtil.getPictureConfig(IssueFightGoodsActivity.this,
                        PictureMimeType.ofImage(),
                        2,
                        5,
                        1,
                        false,
                        false,
                        presenter.getImageList(),
                        pictureSelectCallBack);
                if (sheetDialog != null)
                {
                    sheetDialog.show();
                }
                break;
            }

            case R.id.price:
            {
                // Price uses a numeric input with a decimal point allowed. The text is kept as the
                // string typed and is sent as that string.
                editDialog.init("商品价格",
                        price.getText().toString(),
                        "输入价格",
                        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        0,
                        new EditDialog.OnEditDialogCallBack()
                        {
                            @Override
                            public void onSure(DialogInterface dialog, String content)
                            {
                                // Empty input only shows a toast and leaves the dialog open.
                                // Non-empty input goes to the presenter, which stores it and
                                // writes it back into the field, and then the dialog closes.
                                if (TextUtils.isEmpty(content))
                                {
                                    MyToast.showText(IssueFightGoodsActivity.this, resource.getString(R.string.no_content_empty));
                                } else
                                {
                                    presenter.refreshPrice(content);
                                    dialog.cancel();
                                }
                            }
                        })
                        .show();
                break;
            }

            case R.id.title:
            {
                // Title and description use the same confirm flow as price, with multi-line text
                // input.
                editDialog.init("商品标题",
                        title.getText().toString(),
                        "输入商品标题",
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
                        50,
                        new EditDialog.OnEditDialogCallBack()
                        {
                            @Override
                            public void onSure(DialogInterface dialog, String content)
                            {
                                if (TextUtils.isEmpty(content))
                                {
                                    MyToast.showText(IssueFightGoodsActivity.this, resource.getString(R.string.no_content_empty));
                                } else
                                {
                                    presenter.refreshTitle(content);
                                    dialog.cancel();
                                }
                            }
                        })
                        .show();
                break;
            }

            case R.id.description:
            {
                editDialog.init("商品简介",
                        description.getText().toString(),
                        "输入商品简介",
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
                        500,
                        new EditDialog.OnEditDialogCallBack()
                        {
                            @Override
                            public void onSure(DialogInterface dialog, String content)
                            {
                                if (TextUtils.isEmpty(content))
                                {
                                    MyToast.showText(IssueFightGoodsActivity.this, resource.getString(R.string.no_content_empty));
                                } else
                                {
                                    presenter.refreshDescription(content);
                                    dialog.cancel();
                                }
                            }
                        })
                        .show();
                break;
            }

            case R.id.session:
            {
                // The session screen reports back through presenter.refreshSession, which both
                // stores the sessions string and updates the count shown here.
                ActivityStartUtil.startActivity(this, IssueFightSessionActivity.class);
                break;
            }

            case R.id.issue_btn:
            {
                // Checks in a fixed order: title, then price, then at least one image. Only the
                // first missing item is reported, and nothing is sent. Description, session and
                // tag are not checked and may be sent as null.
                if (TextUtils.isEmpty(presenter.getData(IssueFightGoodsPresenter.TITLE)))
                {
                    MyToast.showText(this, "没有输入战事标题");
                } else if (TextUtils.isEmpty(presenter.getData(IssueFightGoodsPresenter.PRICE)))
                {
                    MyToast.showText(this, "没有输入战事价格");
                } else if (presenter.getImageList().size() == 0)
                {
                    MyToast.showText(this, "没有添加战事图片");
                } else
                {
                    // The progress dialog stays up until one of the three callbacks cancels it.
                    waitDialogUtil.showProgressDialog("发布中...");
                    RetrofitHttpTask.issueGoods(this,
                            SharePreferenceUtil.getInstance(this).getUserId(),
                            SharePreferenceUtil.getInstance(this).getToken(),
                            presenter.getData(IssueFightGoodsPresenter.GOODSTAG),
                            presenter.getData(IssueFightGoodsPresenter.TITLE),
                            presenter.getData(IssueFightGoodsPresenter.DESCRIPTION),
                            presenter.getData(IssueFightGoodsPresenter.PRICE),
                            presenter.getData(IssueFightGoodsPresenter.SESSION),
                            MyUtil.localMediaToMedia(presenter.getImageList()),
                            new RetrofitHttpTask.OnResponseListener<BaseResultBean>()
                            {
                                @Override
                                public void onSuccess(BaseResultBean resultBean)
                                {
                                    // The response can arrive after the user has left the screen.
                                    // If ActivityCollector no longer knows nowClass, the callback
                                    // returns without touching dialogs or toasts.
                                    if (!ActivityCollector.isActivityExist(nowClass))
                                    {
                                        return;
                                    }
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueFightGoodsActivity.this, "发布成功");
                                    // On success the screen closes; the presenter's data is not
                                    // cleared here.
                                    IssueFightGoodsActivity.this.finish();
                                }

                                @Override
                                public void onError(Throwable e, String errorMsg)
                                {
                                    if (!ActivityCollector.isActivityExist(nowClass))
                                    {
                                        return;
                                    }
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueFightGoodsActivity.this, errorMsg);
                                }

                                @Override
                                public void onFailure(int status, String msg)
                                {
                                    if (!ActivityCollector.isActivityExist(nowClass))
                                    {
                                        return;
                                    }
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueFightGoodsActivity.this, msg);
                                }
                            });
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    /**
     * Connects the grid's add cell and delete buttons back to this screen.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener()
    {
        @Override
        public void onAddPicClick()
        {
            // The grid's add cell opens the same picker as the take_img prompt, with the same
            // existing selection and callback.
            MyUtil.getPictureConfig(IssueFightGoodsActivity.this,
                    PictureMimeType.ofImage(),
                    2,
                    5,
                    1,
                    false,
                    false,
                    presenter.getImageList(),
                    pictureSelectCallBack);
        }

        @Override
        public void onDeleteClick(int position)
        {
            // Decides the header state from the presenter's list size. If images remain, the count
            // text and the first image as cover are shown. If none remain, the take_img prompt
            // comes back, the cover is cleared and the sheet is closed, since it would be empty.
            if (presenter.getImageList().size() > 0)
            {
                addImg.setVisibility(View.VISIBLE);
                takeImg.setVisibility(View.GONE);
                imgNum.setVisibility(View.VISIBLE);
                imgNum.setText("已经选择" + presenter.getImageList().size() + "图片");

                // The same placeholder is used while loading and when loading fails.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.load_default_r).error(R.mipmap.load_default_r);
                Glide.with(IssueFightGoodsActivity.this)
                        .load(presenter.getImageList().get(0).getPath())
                        .apply(options)
                        .into(goodsImg);
            } else
            {
                addImg.setVisibility(View.GONE);
                takeImg.setVisibility(View.VISIBLE);
                imgNum.setVisibility(View.GONE);
                goodsImg.setImageDrawable(null);
                if (sheetDialog != null)
                {
                    sheetDialog.cancel();
                }
            }
        }
    };

    /**
     * Receives the picker's result and makes it the whole selection.
     */
    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>()
    {
        @Override
        public void onResult(List<LocalMedia> result)
        {
            // The result replaces, rather than appends to, the presenter's list. It is then given
            // to the adapter as the same object, and the grid is redrawn.
            presenter.setImageList(result);
            adapter.setList(result);
            adapter.notifyDataSetChanged();
            // For example, three picked images show the add button and the count 3, and load the
            // first image as the cover. An empty result restores the take_img prompt and clears
            // the cover.
            if (result.size() > 0)
            {
                addImg.setVisibility(View.VISIBLE);
                takeImg.setVisibility(View.GONE);
                imgNum.setVisibility(View.VISIBLE);
                imgNum.setText("已经选择" + result.size() + "图片");

                RequestOptions options = new RequestOptions().placeholder(R.mipmap.load_default_r).error(R.mipmap.load_default_r);
                Glide.with(IssueFightGoodsActivity.this)
                        .load(result.get(0).getPath())
                        .apply(options)
                        .into(goodsImg);
            } else
            {
                addImg.setVisibility(View.GONE);
                takeImg.setVisibility(View.VISIBLE);
                imgNum.setVisibility(View.GONE);
                goodsImg.setImageDrawable(null);
            }
        }

        // Cancelling the picker leaves the current selection as it was.
        @Override
        public void onCancel()
        {

        }
    };
}
