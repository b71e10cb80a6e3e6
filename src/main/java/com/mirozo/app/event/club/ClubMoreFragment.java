/*
 * Shows a club's detail page as one vertical list whose adapter holds no rows of its own, only
 * three header views stacked in the order added: the contact/location/introduction block, a
 * horizontal strip of club maps, and a five-column grid of coaches. onCreateView builds the
 * headers and then fires three independent requests for the club detail, the coach list and the
 * map list. Each response fills its own views or shared list and then calls refreshFinish or
 * refreshError on the IClubPageActivity host, so one refresh can send the host up to three
 * callbacks in any order. The tap, long-press and call-permission handlers all read clubBean,
 * which only a successful detail response sets.
 */
package com.mirozo.app.event.club;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.event.club.map.bean.ClubMapBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.HorizontalItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the item-click listener for both inner adapters, the click listener for the contact
 * and location icons, and the long-click listener for the contact and location texts.
 */
public class ClubMoreFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, View.OnLongClickListener {

    private View fragmentView;
    private RecyclerView recyclerView;

    private ImageView clubContactImg;
    private ImageView clubLocationImg;
    private TextView clubContact;
    private TextView clubLocation;
    private TextView clubIntroduction;

    private View coachView;
    private TextView coachTitle;
    private TextView coachNum;
    private RecyclerView coachRecyclerView;
    private CoachRecyclerAdapter coachRecyclerAdapter;
    /**
     * Backing list owned by coachRecyclerAdapter; refreshRefereeList clears and refills this same
     * instance, so positions in onItemClick index into it directly.
     */
    private List<ResultUserBean> coachList = new ArrayList<>();

    private View mapView;
    private TextView mapTitle;
    private TextView mapNum;
    private RecyclerView mapRecyclerView;
    private MapRecyclerAdapter mapRecyclerAdapter;
    /**
     * Backing list shared by mapRecyclerAdapter and the map item decoration; refreshMapList clears
     * and refills it in place rather than replacing it.
     */
    private List<ClubMapBean> mapList = new ArrayList<>();

    private int clubId;
    /**
     * Receives the load outcome of each request; it stays null unless setIClubPageActivity is
     * called, and then every callback skips the notification.
     */
    private IClubPageActivity iClubPageActivity;

    private View headerView;

    /**
     * Null until the detail request succeeds; the click, long-click and permission handlers
     * dereference it without a check.
     */
    private ClubBean clubBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recyclerview_no_refresh_wrap, null);
        // The fragment must be created with an arguments bundle; a missing "club_id" key reads as
        // 0 by Bundle's default.
        clubId = getArguments().getInt("club_id");
        initRecyclerView();
        // The three requests are not chained, so their responses may arrive in any order and each
        // updates only its own section.
        refreshData();
        refreshRefereeList();
        refreshMapList();
        return fragmentView;
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This outer adapter is a local instance with an empty list and no click listener; it only
        // hosts the headers, so onItemClick never receives it and matches only the two inner
        // adapters.
        CoachRecyclerAdapter coachRecyclerAdapter = new CoachRecyclerAdapter(new ArrayList<ResultUserBean>());
        coachRecyclerAdapter.addHeaderView(getHeaderView());
        coachRecyclerAdapter.addHeaderView(getMapView());
        coachRecyclerAdapter.addHeaderView(getCoachView());
        recyclerView.setAdapter(coachRecyclerAdapter);

    }

    /**
     * Inflates the info header once and caches its child views in fields, so the detail callback
     * can fill them later.
     */
    private View getHeaderView() {
        if (headerView == null) {
            headerView = getActivity().getLayoutInflater().inflate(R.layout.fragment_club_more, null);
            clubContactImg = headerView.findViewById(R.id.club_contact_img);
            clubLocationImg = headerView.findViewById(R.id.club_location_img);
            clubContact = headerView.findViewById(R.id.club_contact);
            clubLocation = headerView.findViewById(R.id.club_location);
            clubIntroduction = headerView.findViewById(R.id.club_introduction);
        }
        return headerView;
    }

    /**
     * Builds the map section once: a single-row horizontal staggered grid backed by mapList, with
     * this fragment as its item-click listener.
     */
    private View getMapView() {
        if (mapView == null) {
            mapView = getActivity().getLayoutInflater().inflate(R.layout.view_recycler_child, null);
            mapNum = mapView.findViewById(R.id.action);
            mapTitle = mapView.findViewById(R.id.title);
            mapTitle.setText(resource.getString(R.string.club_map));
            mapRecyclerView = mapView.findViewById(R.id.horizontal_recyclerview);
            mapRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            // Items are spaced 10dp converted to pixels for the screen density, and the decoration
            // is given the same mapList instance the adapter shows.
            mapRecyclerView.addItemDecoration(new HorizontalItemDecoration(MyUtil.dip2px(getActivity(), 10f), mapList));
            mapRecyclerAdapter = new MapRecyclerAdapter(mapList);
            mapRecyclerAdapter.setOnItemClickListener(this);
            mapRecyclerView.setAdapter(mapRecyclerAdapter);
        }
        return mapView;
    }

    /**
     * Builds the coach section once from the same child layout as the map section, but lays
     * coaches out in a grid.
     */
    private View getCoachView() {
        if (coachView == null) {
            coachView = getActivity().getLayoutInflater().inflate(R.layout.view_recycler_child, null);
            coachNum = coachView.findViewById(R.id.action);
            coachTitle = coachView.findViewById(R.id.title);
            coachTitle.setText("场馆教官");
            coachRecyclerView = coachView.findViewById(R.id.horizontal_recyclerview);
            // Nested scrolling is turned off so the grid scrolls with the outer list instead of on
            // its own.
            coachRecyclerView.setNestedScrollingEnabled(false);
            // Five columns per row, so for example 12 coaches fill three rows, the last holding
            // two.
            coachRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            coachRecyclerAdapter = new CoachRecyclerAdapter(coachList);
            coachRecyclerAdapter.setOnItemClickListener(this);
            coachRecyclerView.setAdapter(coachRecyclerAdapter);
        }
        return coachView;
    }

    /**
     * Loads the club detail for the stored user id and clubId, then fills the header texts and
     * enables the icon and text handlers.
     */
    public void refreshData() {
        RetrofitHttpTask.getBaseClubDetail(SharePreferenceUtil.getInstance(getActivity()).getUserId(), clubId, new RetrofitHttpTask.OnResponseListener<ClubBean>() {
            @Override
            public void onSuccess(final ClubBean result) {
                // A null activity means the fragment is no longer attached; returning first keeps
                // the callback from touching views or resources.
                if (getActivity() == null) {
                    return;
                }
                // Handlers are attached only after a successful load, which keeps onClick and
                // onLongClick from running while clubBean is still null.
                clubContactImg.setOnClickListener(ClubMoreFragment.this);
                clubLocationImg.setOnClickListener(ClubMoreFragment.this);

                clubContact.setOnLongClickListener(ClubMoreFragment.this);
                clubLocation.setOnLongClickListener(ClubMoreFragment.this);
                clubBean = result;

                if (!TextUtils.isEmpty(clubBean.tel)) {
                    // The phone number is shown with a suffix string appended; an empty number
                    // shows a placeholder string instead.
                    clubContact.setText(clubBean.tel + resource.getString(R.string.phone_tip));
                } else {
                    clubContact.setText(resource.getString(R.string.empty_club_phone));
                }
                // City and address are joined with no separator when both are present, e.g. city
                // "A" and addr "B" give "AB"; otherwise whichever is non-empty is shown, else a
                // placeholder.
                if (!TextUtils.isEmpty(clubBean.city) && !TextUtils.isEmpty(clubBean.addr)) {
                    clubLocation.setText(clubBean.city + clubBean.addr);
                } else if (!TextUtils.isEmpty(clubBean.city)) {
                    clubLocation.setText(clubBean.city);
                } else if (!TextUtils.isEmpty(clubBean.addr)) {
                    clubLocation.setText(clubBean.addr);
                } else {
                    clubLocation.setText(resource.getString(R.string.empty_club_addr));
                }
                if (!TextUtils.isEmpty(clubBean.description)) {
                    clubIntroduction.setText(clubBean.description);
                } else {
                    clubIntroduction.setText("这个场馆很懒，什么都没留下");
                }

                if (iClubPageActivity != null) {
                    iClubPageActivity.refreshFinish();
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) {
                    return;
                }
                if (iClubPageActivity != null) {
                    iClubPageActivity.refreshError();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) {
                    return;
                }
                if (iClubPageActivity != null) {
                    iClubPageActivity.refreshError();
                }
            }
        });
    }

    /**
     * Loads the coaches for clubId into coachList and the coach grid.
     */
    public void refreshRefereeList() {
        RetrofitHttpTask.getClubRefereeList(clubId, new RetrofitHttpTask.OnResponseListener<List<ResultUserBean>>() {
            @Override
            public void onSuccess(List<ResultUserBean> data) {
                if (getActivity() == null) {
                    return;
                }
                // The list is cleared first, so a repeated refresh replaces the grid rather than
                // appending to it.
                if (coachList.size() > 0) {
                    coachList.clear();
                    coachNum.setText("");
                }
                // An empty or null response leaves the list empty and sets no new count label.
                if (data != null && data.size() > 0) {
                    // Label is the count followed by a fixed suffix, e.g. 3 coaches give "3" plus
                    // the suffix.
                    coachNum.setText(data.size() + "名教官");
                    coachList.addAll(data);
                }
                // The adapter is handed the same list instance it already holds, so it redraws
                // from the refilled contents.
                coachRecyclerAdapter.setNewData(coachList);
                if (iClubPageActivity != null) {
                    iClubPageActivity.refreshFinish();
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) {
                    return;
                }
                MyToast.showText(getActivity(), msg);
                if (iClubPageActivity != null) {
                    iClubPageActivity.refreshError();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) {
                    return;
                }
                MyToast.showText(getActivity(), msg);
                if (iClubPageActivity != null) {
                    iClubPageActivity.refreshError();
                }
            }
        });
    }

    /**
     * Loads the club's maps into mapList; on an empty result the adapter shows a horizontal empty
     * view instead of the strip.
     */
    public void refreshMapList() {
        RetrofitHttpTask.getClubMapList(clubId, 0, new RetrofitHttpTask.OnResponseListener<List<ClubMapBean>>() {
            @Override
            public void onSuccess(List<ClubMapBean> data) {
                if (getActivity() == null) {
                    return;
                }
                if (mapList.size() > 0) {
                    mapList.clear();
                    mapNum.setText("");
                }
                // On a non-empty response the count label reads the number of maps followed by a
                // fixed suffix.
                if (data != null && data.size() > 0) {
                    mapNum.setText(data.size() + "张地图");
                    mapList.addAll(data);
                } else {
                    //设置场馆地图页面空布局
                    mapRecyclerAdapter.setEmptyView(MyUtil.getHorizontalEmptyView(getActivity(),resource.getString(R.string.empty_club_page_map),resource.getColor(R.color.colorTextTips),14));
                }
                mapRecyclerAdapter.setNewData(mapList);
                if (iClubPageActivity != null) {
                    iClubPageActivity.refreshFinish();
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) {
                    return;
                }
                MyToast.showText(getActivity(), msg);
                if (iClubPageActivity != null) {
                    iClubPageActivity.refreshError();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) {
                    return;
                }
                MyToast.showText(getActivity(), msg);
                if (iClubPageActivity != null) {
                    iClubPageActivity.refreshError();
                }
            }
        });
    }

    /**
     * Contact icon opens a confirm dialog that places the call; location icon opens the locate
     * screen when both coordinates are present.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.club_contact_img) {
            if (!TextUtils.isEmpty(clubBean.tel)) {
                CustomDialog customDialog = new CustomDialog(getActivity(), R.style.dialog);
                customDialog.setTitle("提示")
                        .setContent("拨打" + clubBean.tel + resource.getString(R.string.phone_tip))
                        .setContentTip("若无法拨打请确认是否开启通话权限")
                        .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                // The number is trimmed before it becomes a tel: URI so
                                // surrounding spaces do not reach the dialer.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + clubBean.tel.trim()));
                                // The call starts right away only when this check returns true;
                                // the request code 1001 ties a pending request to
                                // onRequestPermissionsResult.
                                if (new PermissionsUtil().requestAllPermission(getActivity(), 1001, Manifest.permission.CALL_PHONE)) {
                                    startActivity(intent);
                                }
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                            @Override
                            public void onNegativeClick(Dialog dialog) {

                            }
                        })
                        .show();
                // Lets a tap outside the dialog close it.
                customDialog.setCancelOutside(true);
            } else {
                MyToast.showText(getActivity(), "该场馆未设置联系方式");
            }
        } else if (i == R.id.club_location_img) {
            if (!TextUtils.isEmpty(clubBean.latitude) && !TextUtils.isEmpty(clubBean.longitude)) {
                ActivityStartUtil.startClubLocateActivity(getActivity(), clubBean.latitude, clubBean.longitude, clubBean.addr, clubBean.clubName, clubBean.clubPhoto);
            } else {
                MyToast.showText(getActivity(), "该场馆未设置位置");
            }
        }
    }

    /**
     * Completes the call for request 1001 once the first result is granted; clubBean is set by
     * then because the dialog that starts the request only opens after the detail has loaded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length >= 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + clubBean.tel.trim()));
                    // Permission is checked again before ACTION_CALL starts, since that action
                    // requires CALL_PHONE to be held at that moment.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Tells the two inner adapters apart by identity: a coach opens that user's home page, a map
     * opens the map screen for its mapId.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == coachRecyclerAdapter) {
            MeHomePageActivity.startActivity(getActivity(), coachList.get(position).userId);
        } else if (adapter == mapRecyclerAdapter) {
            ActivityStartUtil.startClubFightMapActivity(getActivity(), mapList.get(position).mapId, 0, false,false);
        }
    }

    /**
     * Long-pressing the contact or location text copies the raw phone number or the address to the
     * clipboard; an empty value copies nothing.
     */
    @Override
    public boolean onLongClick(View v) {
        int i = v.getId();
        if (i == R.id.club_contact) {
            if (!TextUtils.isEmpty(clubBean.tel)) {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, clubBean.tel));
                MyToast.showText(getContext(), "已复制到剪切板");
            }
        } else if (i == R.id.club_location) {
            if (!TextUtils.isEmpty(clubBean.addr)) {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, clubBean.addr));
                MyToast.showText(getContext(), "已复制到剪切板");
            }
        }
        // Returning false leaves the long press unconsumed, so other handling of the event can
        // still run.
        return false;
    }

    /**
     * Binds each coach cell with the user's avatar and name.
     */
    private class CoachRecyclerAdapter extends BaseQuickAdapter<ResultUserBean, BaseViewHolder> {

        public CoachRecyclerAdapter(List<ResultUserBean> resultUserBeans) {
            super(R.layout.club_coach_member, resultUserBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResultUserBean item) {
            ImageView memberImg = helper.getView(R.id.member_img);
            MyUtil.setAvatar(getContext().getApplicationContext(), item.userPhoto, memberImg);
            helper.setText(R.id.member_name, item.userName);
        }
    }

    /**
     * Binds each map cell with the map's image only.
     */
    private class MapRecyclerAdapter extends BaseQuickAdapter<ClubMapBean, BaseViewHolder> {

        public MapRecyclerAdapter(List<ClubMapBean> resultUserBeans) {
            super(R.layout.item_club_map_recycler, resultUserBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClubMapBean item) {
            ImageView mapImg = helper.getView(R.id.map_img);
            MyUtil.setImageMap(getContext().getApplicationContext(), item.mapPhoto, mapImg);
        }


    }

    /**
     * Should be called before the requests respond; callbacks that arrive while no host is set are
     * not replayed.
     */
    public void setIClubPageActivity(IClubPageActivity iClubPageActivity) {
        this.iClubPageActivity = iClubPageActivity;
    }
}
