// Stand-in for the city picker screen: lists the cities of the "city_json" extra and returns "picked_city"/"picked_province".
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zaaach.citypicker.model.DataBean;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends Activity {
    private static final String NATIONAL = "全国";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String[]> picks = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        if (getIntent().getBooleanExtra("is_need_national", false)) {
            picks.add(new String[]{NATIONAL, NATIONAL});
            rows.add(NATIONAL);
        }
        DataBean bean = null;
        try {
            bean = new Gson().fromJson(getIntent().getStringExtra("city_json"), DataBean.class);
        } catch (RuntimeException e) {
            bean = null;
        }
        if (bean != null && bean.data != null) {
            for (DataBean.ProvinceBean province : bean.data) {
                if (province.city == null) {
                    continue;
                }
                for (String city : province.city) {
                    picks.add(new String[]{city, province.name});
                    rows.add(city.equals(province.name) ? city : province.name + " " + city);
                }
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("picked_city", picks.get(position)[0]);
                data.putExtra("picked_province", picks.get(position)[1]);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(listView);
    }
}
