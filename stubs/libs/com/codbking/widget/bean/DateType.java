// Stand-in for codbking DatePickDialog's DateType: which columns (year, month, day, hour, minute) the picker shows.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMDHM, TYPE_YMD, TYPE_YM, TYPE_Y, TYPE_HM
}
