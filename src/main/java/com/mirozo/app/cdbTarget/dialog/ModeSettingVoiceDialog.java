/*
 * Lets the user pick one sound for phone-side hits and one for gateway-side hits from two
 * three-column grids, then reports both codes when the sure button is pressed. onCreate inflates
 * the binding and fills both lists. Every tap in either grid goes through onItemClick, which marks
 * exactly one entry in that list and tells OnVoiceSelectListener at once. The sure button reads
 * the marked entries, falling back to each list's first entry, and passes both codes to
 * OnBtnClickListener before closing. setPhoneVoice and setGatewayVoice preselect an entry but need
 * the adapters built in onCreate, while getPhoneShootVoiceRes is a static lookup from phone codes
 * to raw sound resources.
 */
package com.mirozo.app.cdbTarget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewCdbModeSettingVoiceDialogBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.blurDialog.BlurDialog;
import com.mirozo.app.widget.recycleviewTool.deciration.SpaceItemDecoration;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ModeSettingVoiceDialog extends BlurDialog implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Phone-side voice codes, kept in the order that initPhoneVoiceRecycler lists them;
     * getPhoneShootVoiceRes maps each of 1 to 10 to a raw sound resource.
     */
    public static final int PHONE_SHOOT_VOICE_TYPE_1 = 1;//弓弩上靶
    public static final int PHONE_SHOOT_VOICE_TYPE_2 = 2;//击中钢板
    public static final int PHONE_SHOOT_VOICE_TYPE_3 = 3;//击中木板
    public static final int PHONE_SHOOT_VOICE_TYPE_4 = 4;//击中玻璃
    public static final int PHONE_SHOOT_VOICE_TYPE_5 = 5;//击中男人
    public static final int PHONE_SHOOT_VOICE_TYPE_6 = 6;//击中人质
    public static final int PHONE_SHOOT_VOICE_TYPE_7 = 7;//击中女人
    public static final int PHONE_SHOOT_VOICE_TYPE_8 = 8;//击中狗
    public static final int PHONE_SHOOT_VOICE_TYPE_9 = 9;//击中野猪
    public static final int PHONE_SHOOT_VOICE_TYPE_10 = 10;//脱靶

    /**
     * Selectable like the others but has no sound: getPhoneShootVoiceRes returns -1 for it, which
     * is the same value it returns for any unknown code.
     */
    public static final int PHONE_SHOOT_VOICE_TYPE_CLOSE = -1;//关闭

    private ViewCdbModeSettingVoiceDialogBinding binding;
    /**
     * Kept for the layout managers, the item spacing and the colour lookups, including those made
     * in the inner VoiceAdapter.
     */
    private Context mContext;
    private OnBtnClickListener btnClickListener;

    /**
     * Notified on every tap in either grid, before the user confirms; the confirmed pair goes to
     * btnClickListener instead.
     */
    private OnVoiceSelectListener voiceSelectListener;
    /**
     * The same list object is handed to phoneVoiceAdapter, so changing isSelect here and then
     * calling notifyDataSetChanged is how the grid is redrawn.
     */
    private List<VoiceTypeBean> phoneVoiceTypeList = new ArrayList<>();
    private VoiceAdapter phoneVoiceAdapter;
    /**
     * Holds gateway-side codes, which are unrelated to the phone constants; it is shared with
     * gatewayVoiceAdapter in the same way as the phone list.
     */
    private List<VoiceTypeBean> gatewayVoiceTypeList = new ArrayList<>();
    private VoiceAdapter gatewayVoiceAdapter;

    public ModeSettingVoiceDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ModeSettingVoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ModeSettingVoiceDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * A chain of equality checks. For example 6 gives target_shoot_hostage_cdb, while 0, 11 or
     * PHONE_SHOOT_VOICE_TYPE_CLOSE all fall through to -1, so callers must check for -1 before
     * using the result as a resource id.
     */
    public static int getPhoneShootVoiceRes(int type) {
        if (type == PHONE_SHOOT_VOICE_TYPE_1) {
            return R.raw.target_shoot_bow;
        } else if (type == PHONE_SHOOT_VOICE_TYPE_2) {
            return R.raw.target_shoot_gangban;
        } else if (type == PHONE_SHOOT_VOICE_TYPE_3) {
            return R.raw.target_shoot_board;
        } else if (type == PHONE_SHOOT_VOICE_TYPE_4) {
            return R.raw.target_shoot_glass;
        } else if (type == PHONE_SHOOT_VOICE_TYPE_5) {
            return R.raw.target_shoot_man;
        } else if (type == PHONE_SHOOT_VOICE_TYPE_6) {
            return R.raw.target_shoot_hostage_cdb;
        } else if (type == PHONE_SHOOT_VOICE_TYPE_7) {
            return R.raw.target_shoot_woman;
        } else if (type == PHONE_SHOOT_VOICE_TYPE_8) {
            return R.raw.target_shoot_dog;
        } else if (type == PHONE_SHOOT_VOICE_TYPE_9) {
            return R.raw.target_shoot_yezhu;
        } else if (type == PHONE_SHOOT_VOICE_TYPE_10) {
            return R.raw.target_shoot_out;
        }
        return -1;
    }

    /**
     * Returns this so it can be chained with setCancel and setOnVoiceSelectListener.
     */
    public ModeSettingVoiceDialog setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ModeSettingVoiceDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the init methods run, because all three reach their views
        // through it.
        binding = ViewCdbModeSettingVoiceDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // The adapters are created here, so setPhoneVoice and setGatewayVoice only work once
        // onCreate has run.
        initPhoneVoiceRecycler();
        initGatewayVoiceRecycler();
    }

    private void initView() {
        binding.close.setOnClickListener(this);
        binding.sure.setOnClickListener(this);
    }

    private void initPhoneVoiceRecycler() {
        // All entries start unselected; if none is marked, the sure button falls back to the first
        // entry's code.
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_1, "弓弩上靶", false));
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_2, "击中钢板", false));
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_3, "击中木板", false));
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_4, "击中玻璃", false));
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_5, "击中男人", false));
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_6, "击中人质", false));
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_7, "击中女人", false));
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_8, "击中狗", false));
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_9, "击中野猪", false));
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_10, "脱靶", false));
        phoneVoiceTypeList.add(new VoiceTypeBean(PHONE_SHOOT_VOICE_TYPE_CLOSE, "关闭", false));
        // Three columns give four rows for the eleven entries, and the spacing decoration is told
        // the same column count.
        binding.phoneVoiceRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.phoneVoiceRecycler.addItemDecoration(new SpaceItemDecoration((int) MyUtil.mm2px(mContext.getResources(), 35), 3));
        phoneVoiceAdapter = new VoiceAdapter(phoneVoiceTypeList);
        binding.phoneVoiceRecycler.setAdapter(phoneVoiceAdapter);
        // Both adapters share this dialog as their click listener; onItemClick tells them apart by
        // comparing references.
        phoneVoiceAdapter.setOnItemClickListener(this);
    }

    private void initGatewayVoiceRecycler() {
        // Gateway-side voice codes
        gatewayVoiceTypeList.add(new VoiceTypeBean(79, "弓弩上靶", false));
        gatewayVoiceTypeList.add(new VoiceTypeBean(80, "击中钢板", false));
        gatewayVoiceTypeList.add(new VoiceTypeBean(81, "击中木板", false));
        gatewayVoiceTypeList.add(new VoiceTypeBean(82, "击中玻璃", false));
        gatewayVoiceTypeList.add(new VoiceTypeBean(84, "击中男人", false));
        gatewayVoiceTypeList.add(new VoiceTypeBean(86, "击中人质", false));
        gatewayVoiceTypeList.add(new VoiceTypeBean(87, "击中女人", false));
        gatewayVoiceTypeList.add(new VoiceTypeBean(93, "击中狗", false));
        gatewayVoiceTypeList.add(new VoiceTypeBean(102, "击中野猪", false));
        gatewayVoiceTypeList.add(new VoiceTypeBean(71, "脱靶", false));
        // The order matches the phone list name by name, but these codes are passed on exactly as
        // written.
        gatewayVoiceTypeList.add(new VoiceTypeBean(255, "关闭", false));
        binding.gatewayVoiceRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.gatewayVoiceRecycler.addItemDecoration(new SpaceItemDecoration((int) MyUtil.mm2px(mContext.getResources(), 35), 3));
        gatewayVoiceAdapter = new VoiceAdapter(gatewayVoiceTypeList);
        binding.gatewayVoiceRecycler.setAdapter(gatewayVoiceAdapter);
        gatewayVoiceAdapter.setOnItemClickListener(this);
    }

    /**
     * Marks only the entry whose code equals the argument. A code that is not in the list leaves
     * nothing marked, so the sure button then falls back to 79, the first entry's code.
     */
    public void setGatewayVoice(int Btvalue) {
        for (VoiceTypeBean bean : gatewayVoiceTypeList) {
            if (bean.voiceType == Btvalue) {
                bean.isSelect = true;
            } else {
                bean.isSelect = false;
            }
        }
        gatewayVoiceAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the same single-selection rule as setGatewayVoice; an unknown code such as 0 clears the
     * grid, and the sure button then reports 1.
     */
    public void setPhoneVoice(int Btvalue) {
        for (VoiceTypeBean bean : phoneVoiceTypeList) {
            if (bean.voiceType == Btvalue) {
                bean.isSelect = true;
            } else {
                bean.isSelect = false;
            }
        }
        phoneVoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close cancels without calling btnClickListener, although voiceSelectListener may already
        // have been told about earlier taps.
        if (id == R.id.close) {
            cancel();
        } else if (id == R.id.sure) {
            // Starts from the first entry's code so that a value is always reported; with nothing
            // marked, the phone result is 1 and the gateway result is 79.
            int btPhoneLevel = phoneVoiceTypeList.get(0).voiceType;
            for (VoiceTypeBean bean : phoneVoiceTypeList) {
                if (bean.isSelect) {
                    btPhoneLevel = bean.voiceType;
                    break;
                }
            }
            int btGatewayLevel = gatewayVoiceTypeList.get(0).voiceType;
            for (VoiceTypeBean bean : gatewayVoiceTypeList) {
                if (bean.isSelect) {
                    btGatewayLevel = bean.voiceType;
                    break;
                }
            }

            // Called before cancel, so the listener runs while the dialog is still showing.
            if (btnClickListener != null) {
                btnClickListener.onSureClick(btPhoneLevel, btGatewayLevel);
            }
            cancel();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The reference comparison decides which list the position belongs to, since each
        // adapter's positions index its own list.
        if (adapter == phoneVoiceAdapter) {
            VoiceTypeBean bean = phoneVoiceTypeList.get(position);
            // Selection matches by code rather than by position; it still marks exactly one entry
            // because the codes within each list are distinct.
            for (VoiceTypeBean bean2 : phoneVoiceTypeList) {
                if (bean2.voiceType == bean.voiceType) {
                    bean2.isSelect = true;
                } else {
                    bean2.isSelect = false;
                }
            }
            phoneVoiceAdapter.notifyDataSetChanged();
            if (voiceSelectListener != null) {
                voiceSelectListener.onPhoneVoiceTypeClick(bean.voiceType);
            }
        } else if (adapter == gatewayVoiceAdapter) {
            VoiceTypeBean bean = gatewayVoiceTypeList.get(position);
            for (VoiceTypeBean bean2 : gatewayVoiceTypeList) {
                if (bean2.voiceType == bean.voiceType) {
                    bean2.isSelect = true;
                } else {
                    bean2.isSelect = false;
                }
            }
            gatewayVoiceAdapter.notifyDataSetChanged();
            if (voiceSelectListener != null) {
                voiceSelectListener.onGatewayVoiceTypeClick(bean.voiceType);
            }
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public interface OnBtnClickListener {
        /**
         * Receives the phone code first and the gateway code second.
         */
        void onSureClick(int btPhone, int btUsb);
    }

    public ModeSettingVoiceDialog setOnVoiceSelectListener(OnVoiceSelectListener voiceSelectListener) {
        this.voiceSelectListener = voiceSelectListener;
        return this;
    }

    public interface OnVoiceSelectListener {
        void onPhoneVoiceTypeClick(int type);

        void onGatewayVoiceTypeClick(int type);
    }

    /**
     * An inner class, so convert can reach the dialog's mContext to look up colours.
     */
    public class VoiceAdapter extends BaseQuickAdapter<VoiceTypeBean, BaseViewHolder> {
        public VoiceAdapter(List<VoiceTypeBean> data) {
            super(R.layout.item_cdb_voice_level, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VoiceTypeBean item) {
            RoundLinearLayout bg = helper.getView(R.id.level_bg);
            // A selected cell gets the si_Background_5 stroke and fill with white text; an
            // unselected cell gets an si_TextColor6 stroke, an si_Background fill and dark text.
            if (item.isSelect) {
                bg.setStrokeColor(mContext.getResources().getColor(R.color.si_Background_5));
                bg.setBgWithDownColor(mContext.getResources().getColor(R.color.si_Background_5));
                helper.setTextColor(R.id.level, mContext.getResources().getColor(R.color.white));
            } else {
                bg.setStrokeColor(mContext.getResources().getColor(R.color.si_TextColor6));
                bg.setBgWithDownColor(mContext.getResources().getColor(R.color.si_Background));
                helper.setTextColor(R.id.level, mContext.getResources().getColor(R.color.dark));
            }
            helper.setText(R.id.level, item.voiceTypeName);
        }
    }

    /**
     * Mutable row model: onItemClick and the set methods flip isSelect in place, and the adapter
     * reads it on the next redraw.
     */
    public class VoiceTypeBean {
        public String voiceTypeName;
        public int voiceType;
        public boolean isSelect;

        public VoiceTypeBean(int voiceType, String voiceTypeName, boolean isSelect) {
            this.voiceType = voiceType;
            this.voiceTypeName = voiceTypeName;
            this.isSelect = isSelect;
        }
    }
}
