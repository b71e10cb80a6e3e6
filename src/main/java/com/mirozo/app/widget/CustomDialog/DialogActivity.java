/*
 * A dialog-styled activity that asks whether to switch to a newly located city. It reads the city
 * and province from intent extras stored under CITY and PROVINCE, and shows the city in a prompt.
 * On confirm it passes both values to MainApplication.updateCity before closing; cancel closes
 * without changing anything.
 */
package com.mirozo.app.widget.CustomDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.MainApplication;

public class DialogActivity extends Activity implements View.OnClickListener {
    public static final String CITY = "city";
    public static final String PROVINCE = "province";
    private TextView content;
    private TextView submit;
    private TextView cancel;
    private String city;
    private String province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Stretches the window to full screen so the dialog layout is not sized to its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        city = getIntent().getStringExtra(CITY);
        province = getIntent().getStringExtra(PROVINCE);
        initView();
    }

    private void initView() {
        content = findViewById(R.id.content);
        cancel = findViewById(R.id.cancel);
        submit = findViewById(R.id.submit);
        content.setText("当前定位到"+city+"，是否切换？");
        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            finish();
        } else if (id == R.id.submit) {
            // Updates with the same strings read from the intent before finishing; either may be
            // null if its extra was absent.
            MainApplication.updateCity(city,province);
            finish();
        }
    }
}
