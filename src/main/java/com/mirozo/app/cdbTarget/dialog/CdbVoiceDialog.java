/*
 * A modal panel for configuring hit sound effects, shown over a blurred background. It keeps three
 * values: the gateway volume, the phone-side sound code and the gateway-side sound code. Each
 * value is shown in a row of the panel. Tapping a row opens a child picker: a seek bar for volume,
 * or a single-choice list for either sound. Confirming in a child picker stores the value, redraws
 * that row and forwards it to the Listener. Callers push current values in with the setters before
 * showing, and onShow copies all three into the views.
 */
package com.mirozo.app.cdbTarget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewCdbVoiceDialogBinding;
import com.mirozo.app.widget.CustomDialog.blurDialog.BlurDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.CustomTypeSelectDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.SelectBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CdbVoiceDialog extends BlurDialog implements View.OnClickListener, DialogInterface.OnShowListener {

    /**
     * Phone-side sound codes. They are stored in phoneVoiceSelect, matched against
     * phoneVoiceSelectList and mapped to labels and raw resources by the static helpers below. -1
     * marks the closed, no-sound choice.
     */
    public static final int PHONE_SHOOT_VOICE_TYPE_CLOSE = -1;
    public static final int PHONE_SHOOT_VOICE_TYPE_1 = 1;//弓弩上靶
    public static final int PHONE_SHOOT_VOICE_TYPE_2 = 2;//钢板声音
    public static final int PHONE_SHOOT_VOICE_TYPE_3 = 3;//木板声音
    public static final int PHONE_SHOOT_VOICE_TYPE_4 = 4;//玻璃破碎
    public static final int PHONE_SHOOT_VOICE_TYPE_5 = 5;//男人声音
    public static final int PHONE_SHOOT_VOICE_TYPE_6 = 6;//人质声音
    public static final int PHONE_SHOOT_VOICE_TYPE_7 = 7;//女人声音
    public static final int PHONE_SHOOT_VOICE_TYPE_8 = 8;//狗叫声音
    public static final int PHONE_SHOOT_VOICE_TYPE_9 = 9;//野猪叫声
    public static final int PHONE_SHOOT_VOICE_TYPE_10 = 10;//脱靶声音

    /**
     * Maps a phone sound code to its display label through a chain of equality checks. Any code
     * outside 1..10, including PHONE_SHOOT_VOICE_TYPE_CLOSE, falls through to "关闭". For example, 0
     * also yields "关闭".
     */
    public static String getPhoneShootVoiceName(int voiceName) {
        if (voiceName == PHONE_SHOOT_VOICE_TYPE_1) {
            return "弓弩上靶";
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_2) {
            return "击中钢板";
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_3) {
            return "击中木板";
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_4) {
            return "击中玻璃";
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_5) {
            return "击中男人";
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_6) {
            return "击中人质";
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_7) {
            return "击中女人";
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_8) {
            return "击中狗";
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_9) {
            return "击中野猪";
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_10) {
            return "脱靶";
        }
        return "关闭";
    }

    /**
     * Returns the raw audio resource for a phone sound code. The closed code and any unknown code
     * give -1, so a caller must check for -1 before using the result as a resource id.
     */
    public static int getPhoneShootVoiceRes(int voiceName) {
        if (voiceName == PHONE_SHOOT_VOICE_TYPE_1) {
            return R.raw.target_shoot_bow;
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_2) {
            return R.raw.target_shoot_gangban;
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_3) {
            return R.raw.target_shoot_board;
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_4) {
            return R.raw.target_shoot_glass;
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_5) {
            return R.raw.target_shoot_man;
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_6) {
            return R.raw.target_shoot_hostage_cdb;
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_7) {
            return R.raw.target_shoot_woman;
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_8) {
            return R.raw.target_shoot_dog;
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_9) {
            return R.raw.target_shoot_yezhu;
        } else if (voiceName == PHONE_SHOOT_VOICE_TYPE_10) {
            return R.raw.target_shoot_out;
        }
        return -1;
    }

    /**
     * Label lookup for gateway sound codes, which are the same numbers used in
     * initGatewayVoiceList. Codes not listed, including the list's closing entry 255, fall through
     * to "关闭".
     */
    public static String getGatewayShootVoiceName(int voiceName) {
        if (voiceName == 79) {
            return "弓弩上靶";
        } else if (voiceName == 80) {
            return "击中钢板";
        } else if (voiceName == 81) {
            return "击中木板";
        } else if (voiceName == 82) {
            return "击中玻璃";
        } else if (voiceName == 84) {
            return "击中男人";
        } else if (voiceName == 86) {
            return "击中人质";
        } else if (voiceName == 87) {
            return "击中女人";
        } else if (voiceName == 93) {
            return "击中狗";
        } else if (voiceName == 102) {
            return "击中野猪";
        } else if (voiceName == 71) {
            return "脱靶";
        }
        return "关闭";
    }

    private Listener listener;
    private Context mContext;
    private ViewCdbVoiceDialogBinding binding;
    private int gatewayVolume;
    /**
     * These choice lists are built once per instance and reused by every picker opened from this
     * dialog. Their beans' select flags are overwritten each time a picker opens.
     */
    private List<SelectBean<Integer>> phoneVoiceSelectList = new ArrayList<>();
    /**
     * Holds a phone sound code. It starts at 0, which matches no list entry, so refreshPhoneVoice
     * shows empty text until a setter or a picker stores a value.
     */
    private int phoneVoiceSelect;
    private List<SelectBean<Integer>> gatewayVoiceSelectList = new ArrayList<>();
    private int gatewayVoiceSelect;

    public CdbVoiceDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only this constructor fills the two choice lists. Both pickers and both refresh methods read
     * those lists, so the dialog is built through this constructor here.
     */
    public CdbVoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initPhoneVoiceList();
        initGatewayVoiceList();
    }

    public CdbVoiceDialog setCancelOutside(boolean isOutside) {
        this.setCanceledOnTouchOutside(isOutside);
        return this;
    }

    public CdbVoiceDialog setCancel(boolean isCancel) {
        this.setCancelable(isCancel);
        return this;
    }

    /**
     * The binding is created only here, and Dialog runs onCreate as part of the first show. The
     * public refresh methods therefore need the dialog to have been shown once, while the plain
     * setters can be called at any time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewCdbVoiceDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setOnShowListener(this);
    }

    private void initView() {
        binding.close.setOnClickListener(this);
        binding.volumeLayout.setOnClickListener(this);
        binding.phoneVoiceLayout.setOnClickListener(this);
        binding.gatewayVoiceLayout.setOnClickListener(this);
    }

    private void initPhoneVoiceList() {
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_1, "弓弩上靶"));
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_2, "击中钢板"));
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_3, "击中木板"));
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_4, "击中玻璃"));
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_5, "击中男人"));
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_6, "击中人质"));
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_7, "击中女人"));
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_8, "击中狗"));
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_9, "击中野猪"));
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_10, "脱靶"));
        phoneVoiceSelectList.add(new SelectBean<>(PHONE_SHOOT_VOICE_TYPE_CLOSE, "关闭"));
    }


    private void initGatewayVoiceList() {
        gatewayVoiceSelectList.add(new SelectBean<>(79, "弓弩上靶"));
        gatewayVoiceSelectList.add(new SelectBean<>(80, "击中钢板"));
        gatewayVoiceSelectList.add(new SelectBean<>(81, "击中木板"));
        gatewayVoiceSelectList.add(new SelectBean<>(82, "击中玻璃"));
        gatewayVoiceSelectList.add(new SelectBean<>(84, "击中男人"));
        gatewayVoiceSelectList.add(new SelectBean<>(86, "击中人质"));
        gatewayVoiceSelectList.add(new SelectBean<>(87, "击中女人"));
        gatewayVoiceSelectList.add(new SelectBean<>(93, "击中狗"));
        gatewayVoiceSelectList.add(new SelectBean<>(102, "击中野猪"));
        gatewayVoiceSelectList.add(new SelectBean<>(71, "脱靶"));
        gatewayVoiceSelectList.add(new SelectBean<>(255, "关闭"));
    }

    /**
     * Opens a 0..30 seek bar starting at the current volume. Cancelling leaves the state
     * unchanged, because the negative handler does nothing.
     */
    private void openVolumeSelector(int volume) {
        SeekBarDialog dialog = new SeekBarDialog(getContext(), R.style.dialog);
        dialog.setProgress(volume)
                .setTitle("选择音量")
                .setMax(30)
                .setPositiveButton("确定", new SeekBarDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog seekBarDialog, Object tag, int selectType) {
                        // On confirm, the step is stored, the row text is redrawn and the listener
                        // is notified, in that order. The child dialog is then cancelled.
                        setGatewayVolume(selectType);
                        refreshGatewayVolume();
                        if (listener != null) {
                            listener.onGatewayVolume(selectType);
                        }
                        seekBarDialog.cancel();
                    }
                })
                .setNegativeButton("取消", new SeekBarDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog seekBarDialog) {

                    }
                });
        dialog.show();
    }

    /**
     * Sets the select flag only on the bean whose code equals the current value, so the list opens
     * with that entry highlighted. If nothing matches, such as the initial 0, no entry is
     * highlighted.
     */
    private void openPhoneVoiceSelector(int voiceName) {
        for (SelectBean<Integer> bean : phoneVoiceSelectList) {
            bean.select = bean.data == voiceName;
        }
        CustomTypeSelectDialog<Integer> standardDrilledDialog = new CustomTypeSelectDialog<>(getContext(), R.style.dialog, phoneVoiceSelectList);
        standardDrilledDialog.setCancelable(true);
        standardDrilledDialog.setCanceledOnTouchOutside(true);
        standardDrilledDialog.setTitle("选择手机端击中音效");
        // Tapping an item only reports the code as a preview through onPhoneVoiceClick. Nothing is
        // stored until the sure button is pressed.
        standardDrilledDialog.setOnItemClickListener(new CustomTypeSelectDialog.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(CustomTypeSelectDialog dialog, SelectBean<Integer> bean, Object tag) {
                if (listener != null) {
                    listener.onPhoneVoiceClick(bean.data);
                }
            }
        });
        // Confirmation is the only path that changes phoneVoiceSelect from inside the dialog. It
        // stores the choice, redraws the row, notifies the listener and closes the picker.
        standardDrilledDialog.setOnSureClickListener(new CustomTypeSelectDialog.OnSureClickListener() {
            @Override
            public void onSureClick(CustomTypeSelectDialog dialog, SelectBean bean, Object tag) {
                setPhoneVoice((Integer) bean.data);
                refreshPhoneVoice();
                if (listener != null) {
                    listener.onPhoneVoiceSelect((Integer) bean.data);
                }
                dialog.cancel();
            }
        });
        standardDrilledDialog.show();
    }

    /**
     * Mirrors openPhoneVoiceSelector but works on gatewayVoiceSelectList and gatewayVoiceSelect,
     * and reports through the gateway callbacks.
     */
    private void openGatewayVoiceSelector(int voiceName) {
        for (SelectBean<Integer> bean : gatewayVoiceSelectList) {
            bean.select = bean.data == voiceName;
        }
        CustomTypeSelectDialog<Integer> standardDrilledDialog = new CustomTypeSelectDialog<>(getContext(), R.style.dialog, gatewayVoiceSelectList);
        standardDrilledDialog.setCancelable(true);
        standardDrilledDialog.setCanceledOnTouchOutside(true);
        standardDrilledDialog.setTitle("选择主机端击中音效");
        standardDrilledDialog.setOnItemClickListener(new CustomTypeSelectDialog.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(CustomTypeSelectDialog dialog, SelectBean<Integer> bean, Object tag) {
                if (listener != null) {
                    listener.onGatewayVoiceClick(bean.data);
                }
            }
        });
        standardDrilledDialog.setOnSureClickListener(new CustomTypeSelectDialog.OnSureClickListener() {
            @Override
            public void onSureClick(CustomTypeSelectDialog dialog, SelectBean bean, Object tag) {
                setGatewayVoice((Integer) bean.data);
                refreshGatewayVoice();
                if (listener != null) {
                    listener.onGatewayVoiceSelect((Integer) bean.data);
                }
                dialog.cancel();
            }
        });
        standardDrilledDialog.show();
    }

    /**
     * Returns this so the call can be chained with setCancel and setCancelOutside. A null listener
     * is allowed, because every callback site checks for it.
     */
    public CdbVoiceDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This setter only stores the value. The text changes after refreshGatewayVolume runs, either
     * directly or through onShow.
     */
    public void setGatewayVolume(int volume) {
        gatewayVolume = volume;
    }

    /**
     * Shows the 0..30 volume as a whole percentage using integer division. For example, 15 gives
     * 15*100/30 = 50%, and 10 gives 1000/30 = 33%.
     */
    public void refreshGatewayVolume() {
        binding.volumeText.setText((gatewayVolume * 100 / 30) + "%");
    }

    public void setPhoneVoice(int phoneVoice) {
        phoneVoiceSelect = phoneVoice;
    }

    public void setGatewayVoice(int gatewayVoice) {
        gatewayVoiceSelect = gatewayVoice;
    }

    /**
     * Finds the label by a linear search for the first bean whose code equals the stored value. A
     * value with no entry leaves the text empty.
     */
    public void refreshPhoneVoice() {
        String res = "";
        for (SelectBean<Integer> bean : phoneVoiceSelectList) {
            if (bean.data == phoneVoiceSelect) {
                res = bean.title;
                break;
            }
        }
        binding.phoneVoiceText.setText(res);
    }

    private void refreshGatewayVoice() {
        String res = "";
        for (SelectBean<Integer> bean : gatewayVoiceSelectList) {
            if (bean.data == gatewayVoiceSelect) {
                res = bean.title;
                break;
            }
        }
        binding.gatewayVoiceText.setText(res);
    }

    /**
     * Routes taps by view id. Each picker is seeded with the stored value so its initial position
     * or highlight matches what the panel shows.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            cancel();
        } else if (id == R.id.volume_layout) {
            openVolumeSelector(gatewayVolume);
        } else if (id == R.id.phone_voice_layout) {
            openPhoneVoiceSelector(phoneVoiceSelect);
        } else if (id == R.id.gateway_voice_layout) {
            openGatewayVoiceSelector(gatewayVoiceSelect);
        }
    }

    /**
     * Runs after onCreate has set up the binding, so values passed through the setters before
     * show() appear on screen.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        refreshGatewayVolume();
        refreshPhoneVoice();
        refreshGatewayVoice();
    }

    /**
     * Click callbacks report a tapped candidate before confirmation. Select callbacks and
     * onGatewayVolume report a confirmed value that the dialog has already stored.
     */
    public interface Listener {
        void onGatewayVolume(int gatewayVolume);

        void onPhoneVoiceClick(int phoneVoiceSelect);

        void onPhoneVoiceSelect(int phoneVoiceSelect);

        void onGatewayVoiceClick(int gatewayVoiceSelect);

        void onGatewayVoiceSelect(int gatewayVoiceSelect);
    }
}
