// Stand-in for the city picker's DataBean: the city list JSON, {"version":n,"data":[{"name":province,"city":[names]}]}.
package com.zaaach.citypicker.model;

import java.util.List;

public class DataBean {
    public int version;
    public List<ProvinceBean> data;

    public static class ProvinceBean {
        public String name;
        public List<String> city;
    }
}
