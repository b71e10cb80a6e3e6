/*
 * Lets the user edit one goods entry's name, price and description and send the change to the
 * server. onCreate reads the goods id from the intent and fills the form from the matching entry
 * in the list held by the singleton ModifyPresenter. The sure button checks the fields and then
 * calls RetrofitHttpTask.modifyGoodsMsg. After a successful save it asks the presenter to reload
 * the club's goods before the screen closes.
 */
package com.mirozo.app.referee.me.goods.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

public class ModifyGoodsMsgActivity extends BaseActivity implements View.OnClickListener {
    private ImageView actionbarBack;
    private TextView goodsType;
    private EditText goodsName;
    private EditText goodsPrice;
    private EditText goodsDetail;
    private Button sureBtn;
    private int goodsId;
    private SharePreferenceUtil sharePreferenceUtil;
    private ModifyPresenter presenter;
    private WaitDialogUtil waitDialogUtil;

    /**
     * Starts as an empty bean and is replaced only when onCreate finds an entry whose goodsId
     * matches; if none matches, refreshView is never called and the form stays blank.
     */
    private GoodsRightBean goodsRightBean = new GoodsRightBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_goods_msg);
        Intent intent = getIntent();
        // Defaults to 0 when the intent carries no goods_id extra; the same id is the lookup key
        // in the presenter list and the id sent with the modify request.
        goodsId = intent.getIntExtra("goods_id",0);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        presenter = ModifyPresenter.getInstance();
        initView();

        waitDialogUtil = new WaitDialogUtil(this);

        // A linear scan of the presenter's list that stops at the first match; for example, with
        // ids [3, 7, 9] and goodsId 7 it takes the second entry, refreshes the form and breaks.
        for (int i = 0; i < presenter.getDataList().size(); i++) {
            if(presenter.getDataList().get(i).goodsId == goodsId){
                goodsRightBean = presenter.getDataList().get(i);
                refreshView();
                break;
            }
        }
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        goodsType = findViewById(R.id.goods_type);
        goodsName = findViewById(R.id.goods_name);
        goodsPrice = findViewById(R.id.goods_price);
        goodsDetail = findViewById(R.id.goods_detail);
        sureBtn = findViewById(R.id.sure_btn);

        sureBtn.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
    }

    private void refreshView() {
        goodsType.setText(goodsRightBean.goodsTagName);
        goodsName.setText(goodsRightBean.goodsName);
        // Appending an empty string turns the numeric price into text for the EditText.
        goodsPrice.setText(goodsRightBean.unitPrice + "");
        goodsDetail.setText(goodsRightBean.description);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.sure_btn) {
            // Checks run in order and only the first one that fails shows a toast: empty name,
            // name over 50 characters (a 51-character name is rejected), empty price, then
            // description over 500 characters; the description may be empty.
            if ( TextUtils.isEmpty(goodsName.getText().toString())){
                MyToast.showText(ModifyGoodsMsgActivity.this, "没有输入商品标题");
            }else if (goodsName.getText().toString().length() > 50){
                MyToast.showText(ModifyGoodsMsgActivity.this, "标题字数不得超过50");
            }else if ( TextUtils.isEmpty(goodsPrice.getText().toString())){
                MyToast.showText(ModifyGoodsMsgActivity.this, "没有输入商品价格");
            }else if (goodsDetail.getText().toString().length() > 500){
                MyToast.showText(ModifyGoodsMsgActivity.this, "描述字数不得超过500");
            }else {
                // The price is sent as the raw text the user typed, without parsing; the progress
                // dialog stays up until one of the three callbacks closes it.
                waitDialogUtil.showProgressDialog("");
                RetrofitHttpTask.modifyGoodsMsg(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                        goodsId,
                        goodsName.getText().toString(),
                        goodsPrice.getText().toString(),
                        goodsDetail.getText().toString(),
                        new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean baseResultBean) {
                        // Each callback returns early, without touching the dialog, if
                        // ActivityCollector no longer reports this activity's class, so nothing is
                        // shown on a screen that has gone away.
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ModifyGoodsMsgActivity.this, "修改成功");
                        // Reloading through the presenter refreshes the shared list that onCreate
                        // read from, before this screen finishes.
                        presenter.refreshData(sharePreferenceUtil.getClubId());
                        finish();
                    }

                    @Override
                    public void onError(Throwable ex, String message) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ModifyGoodsMsgActivity.this, message);
                    }

                    @Override
                    public void onFailure(int error, String message) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ModifyGoodsMsgActivity.this, message);
                    }
                });
            }
        }
    }
}
