/*
 * Shows an about screen with a back button, the installed app version and two text links, each
 * opening a page in WebActivity. One link opens an app filing lookup page. The other opens the
 * service agreement, whose address comes from HttpTask.getQZQuseRule().
 */
package com.mirozo.app.me.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.widget.web.WebActivity;

public class AboutActivity extends MMBaseImmersiveActivity implements View.OnClickListener {
    //actionbar
    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;

    private TextView beiAn;
    private TextView qzqUse;

    public static void startActivity(Context ctx) {
        Intent intent = new Intent(ctx, AboutActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_about);
        //actionbar
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);

        beiAn = findViewById(R.id.bei_an);
        beiAn.setOnClickListener(this);
        qzqUse = findViewById(R.id.qzq_use);
        qzqUse.setOnClickListener(this);

        //版本
        TextView versionTx = findViewById(R.id.version);
        // Reads this app's own package info with flags 0 and shows "Ver " followed by versionName.
        // If the package is not found, the version text keeps its layout default and only a stack
        // trace is printed.
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(),0);
            versionTx.setText("Ver "+packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. Each link passes WebActivity a fixed page title along
        // with the address.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.bei_an) {
            WebActivity.startActivity(this,"https://beian.mps.gov.cn/#/query/appSearch","App备案系统");
        } else if (id == R.id.qzq_use) {
            WebActivity.startActivity(this,HttpTask.getQZQuseRule(),"枪战圈服务使用协议");
        }
    }
}
