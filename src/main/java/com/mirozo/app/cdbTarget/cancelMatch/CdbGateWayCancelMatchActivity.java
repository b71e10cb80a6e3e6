/*
 * Shows the targets a BLE gateway reports in a two-column grid and lets the user unbind one that
 * is online. On create the screen registers with the shared CdbBleService and asks for the target
 * list. Replies arrive in onGetBleMsg: the list reply rebuilds dataList and then requests online
 * status, status replies mark beans online, and an unbind reply removes the matching bean. Tapping
 * an item opens a confirm dialog, sends a three-byte command and starts a timed wait dialog that
 * the reply cancels. The adapter shares dataList, so every change to it is followed by a notify
 * call.
 */
package com.mirozo.app.cdbTarget.cancelMatch;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.ble.BaseBleConnector;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.ble.ICdbBleService;
import com.mirozo.app.databinding.ActivityCdbGatewayCancelMatchBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CdbGateWayCancelMatchActivity extends MMBaseImmersiveActivity implements ICdbBleService, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
	private ActivityCdbGatewayCancelMatchBinding binding;
	private List<CdbTargetBean> dataList = new ArrayList<>();
	private RecyclerAdapter adapter;
	private CdbBleService bleService;
	private WaitDialogUtil waitDialogUtil;
	/**
	 * Raw bytes of the list reply, without its first five bytes and its last byte. The byte at
	 * index i stands for address i + 2.
	 */
	private byte[] addressContainer;
	
	public static void startActivity(Context con) {
		con.startActivity(new Intent(con, CdbGateWayCancelMatchActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarDarkTheme(true);
		binding = ActivityCdbGatewayCancelMatchBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		waitDialogUtil = new WaitDialogUtil(this);
		bleService = CdbBleService.getInstance(this);
		// Registered under the class name so that onDestroy can remove the same key.
		bleService.addICdbBleService(getClass().getName(), this);
		initView();
		initRecyclerView();
		// Sent only after the adapter exists, because handling the reply notifies the adapter.
		bleService.sendMsg(CdbBleMsg.GATEWAY_GET_TARGET_LIST);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bleService != null) {
			bleService.stopScanBle();
			bleService.removeICdbBleService(getClass().getName());
			// Disconnects only when a link is open, so closing this screen ends the connection it
			// used.
			if (bleService.isBleConnect()) {
				bleService.disConnectBle();
			}
		}
	}
	
	private void initView() {
		setImmersiveBar(binding.actionbarLayout);
		binding.actionbarBack.setOnClickListener(this);
		binding.actionbarRight.setOnClickListener(this);
	}
	
	private void initRecyclerView() {
		binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		adapter = new RecyclerAdapter(dataList);
		binding.recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		if (id == R.id.actionbar_back) {
			finish();
		} else if (id == R.id.actionbar_right) {
			// Asks for the list again, which clears and rebuilds dataList when the reply arrives.
			bleService.sendMsg(CdbBleMsg.GATEWAY_GET_TARGET_LIST);
		}
		
	}
	
	@Override
	public void bleInitResult(int code) {
		
		
	}
	
	@Override
	public void bleScanResult(CdbScanResultBean bleScanModel) {
		
		
	}
	
	@Override
	public void bleConnectResult(BluetoothDevice device) {
		
		
	}
	
	@Override
	public void bleDisConnect() {
		
		
	}
	
	@Override
	public void bleReconnectStart() {
		
		
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (dataList.get(position).online) {
			// The shown number is the address minus one, the same as the grid label. For example,
			// address 3 is shown as 2.
			int no = dataList.get(position).address - 1;
			CustomDialog dialog = new CustomDialog(this, R.style.dialog);
			dialog.setTitle("解除靶机")
				.setContent("是否解除" + no + "号靶机？")
				.setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
					@Override
					public void onPositiveClick(Dialog dialog) {
						// The timeout toast appears unless onGetBleMsg cancels the timer when a
						// type 163 reply comes in.
						waitDialogUtil.showDialogWithTime("正在解除靶机...", 10, new WaitDialogUtil.TimerFinishCallBack() {
							@Override
							public void onFinish() {
								MyToast.showText(CdbGateWayCancelMatchActivity.this, "超时，请重试");
							}
						});
						int low8 = MyUtil.getBitByHexInt(dataList.get(position).address, 0); //获取第0位二进制值
						int high8 = MyUtil.getBitByHexInt(dataList.get(position).address, 1); //获取第1位二进制值
						// The command is 0xA2 followed by the two values taken from the address.
						// The reply carries the address with the low byte first.
						bleService.sendMsg(new byte[]{(byte) 0xA2, (byte) low8, (byte) high8});
						dialog.cancel();
					}
				})
				.setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
					@Override
					public void onNegativeClick(Dialog dialog) {
					
					}
				}).show();
			dialog.setCancelOutside(true);
		} else {
			MyToast.showText(this, "靶机不在线");
		}
	}
	
	
	@Override
	public void onGetBleMsg(byte[] cmd) {
		int[] temp = BaseBleConnector.byte2int(cmd);
		int msgType = temp[0];
		// A type 163 reply answers an unbind command, and temp[3] equal to 0 means success.
		if (msgType == 163) {
			if (temp[3] == 0) {
				// The address is rebuilt with temp[1] as the low byte. For example, temp[1]=5 and
				// temp[2]=0 give 5.
				int localAddress = (temp[2] << 8) + temp[1];
				MyUtil.DLog("SGAGAG", "" + localAddress);
				for (int i = 0; i < dataList.size(); i++) {
					CdbTargetBean bean = dataList.get(i);
					if (localAddress == bean.address) {
						// Removing by index and notifying that same index keeps the grid in step
						// with the list. If no bean matches, the timer keeps running and no toast
						// is shown.
						dataList.remove(bean);
						adapter.notifyItemRemoved(i);
						binding.connectNum.setText("数量：" + dataList.size());
						waitDialogUtil.cancelTimer();
						MyUtil.DLog("SGAGAG", "111");
						MyToast.showText(this, "解除成功");
						return;
					}
				}
			} else {
				waitDialogUtil.cancelTimer();
				MyToast.showText(this, "解除失败");
			}
		} else if (msgType == 2) {
			// Type 2 messages carry a sub-id in temp[3].
			int msgId = temp[3];
			if (msgId == 1) {
				// A single status update. It is ignored when the address is not in dataList.
				int address = temp[4];
				int onlineStatus = temp[5];
				CdbTargetBean bean = null;
				int position = getPositionByAddress(address);
				if (position >= 0) {
					bean = dataList.get(position);
				}
				if (bean != null) {
					bean.setOnline(onlineStatus);
					adapter.notifyItemChanged(position);
				}
			} else if (temp.length > 5 && msgId == 27) {
				// Keeps only the slot bytes by dropping the five leading bytes and the last byte.
				// The online request is sent after the list is rebuilt.
				addressContainer = Arrays.copyOfRange(cmd, 5, cmd.length - 1);
				getListData();
				bleService.sendMsgDelayBefore(CdbBleMsg.GATEWAY_GET_TARGET_ONLINE);
				
			} else if (msgId == 30) {
				if (temp.length > 5) {
					// The entries from temp[4] up to the one before the last are addresses of
					// online targets. For example, a length of 8 gives indices 4 to 6.
					int[] data = Arrays.copyOfRange(temp, 4, temp.length - 1);
					refreshOnline(data);
					waitDialogUtil.cancelTimer();
				}
			}
		}
	}
	
	private void getListData() {
		// A missing or empty reply leaves the current list and count unchanged.
		if (addressContainer == null || addressContainer.length <= 0) {
			return;
		}
		dataList.clear();
		for (int i = 0; i < addressContainer.length; i++) {
			byte address = addressContainer[i];
			// Only slots whose value is 0x02 become beans. Other slots are skipped, but their
			// index still advances the address.
			if (address == 0x02) { //靶机
				CdbTargetBean bean = new CdbTargetBean();
				bean.addressType = address;
				// A 0x02 at index 0 gives address 2, shown as "1号".
				bean.address = i + 2;
				dataList.add(bean);
			}
		}
		adapter.notifyDataSetChanged();
		binding.connectNum.setText("数量：" + dataList.size());
	}
	
	private void refreshOnline(int[] array) {
		// Only sets beans to online. Addresses not in the array keep whatever state they had.
		for (int i = 0; i < array.length; i++) {
			CdbTargetBean bean = null;
			int position = getPositionByAddress(array[i]);
			if (position >= 0) {
				bean = dataList.get(position);
			}
			if (bean != null) {
				bean.setOnline(1);
				adapter.notifyItemChanged(position);
			}
		}
	}
	
	/**
	 * Linear search that returns the first match, or -1 when the address is not in dataList.
	 */
	protected int getPositionByAddress(int address) {
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).address == address) {
				return i;
			}
		}
		return -1;
	}
	
	private class RecyclerAdapter extends BaseQuickAdapter<CdbTargetBean, BaseViewHolder> {
		
		public RecyclerAdapter(List<CdbTargetBean> data) {
			super(R.layout.item_cdb_cancel_connected_target, data);
		}
		
		@Override
		protected void convert(BaseViewHolder helper, CdbTargetBean item) {
			helper.setImageResource(R.id.target_img, item.online ? R.mipmap.ble_target_img : R.mipmap.ble_target_img_out_d);
			helper.setTextColor(R.id.online, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
			helper.setTextColor(R.id.address, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
			helper.setText(R.id.online, item.online ? "在线" : "离线");
			helper.setImageResource(R.id.online_img, item.online ? R.mipmap.ble_target_online : R.mipmap.ble_target_online_d);
			int address = item.address - 1;
			helper.setText(R.id.address, address + "号");
		}
	}
}
