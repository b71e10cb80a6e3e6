/*
 * Lists the output sizes of one camera in a four-column grid and opens the accuracy test screen
 * for the size that is tapped. onCreate wires the views and an adapter built over dataList, then
 * calls initCamera2 only when the permission check passes. initCamera2 makes two passes over the
 * cameras: the first only reports each lens facing, and the second fills dataList from the first
 * camera that is not front-facing and has a stream configuration map. The plus and minus buttons
 * step an integer kept in the edit field, and a tapped size is passed on together with that
 * integer and a fixed target parameter bean.
 */
package com.mirozo.app.artarget.testTarget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * description:相机参数
 */

public class TestCameraParamActivity extends MMBaseImmersiveActivity implements View.OnClickListener,BaseQuickAdapter.OnItemClickListener {

    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;
    private ImageView add;
    private EditText textureEdit;
    private ImageView reduce;
    private RecyclerView recyclerView;
    private Adapter adapter;
    /**
     * The adapter is built over this same list and initCamera2 clears and refills it in place, so
     * a grid position in onItemClick is always a valid index into dataList.
     */
    private List<Size> dataList=new ArrayList<>();
    private PermissionsUtil permissionsUtil;

    /**
     * Starts the activity from any Context with no extras.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,TestCameraParamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.test_camera_param_activity);
        //沉浸状态栏
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);

        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        add = findViewById(R.id.add);
        add.setOnClickListener(this);
        textureEdit = findViewById(R.id.texture_edit);
        reduce = findViewById(R.id.reduce);
        reduce.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        // Horizontal and vertical spacing both come from MyUtil.mm2px with 50, and the last
        // argument 4 matches the span count of the GridLayoutManager above.
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) MyUtil.mm2px(getResources(),50),(int) MyUtil.mm2px(getResources(),50),4));
        adapter=new Adapter(dataList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        permissionsUtil = new PermissionsUtil();
        // When checkPermissions returns false, initCamera2 is not called here and the grid stays
        // empty.
        if (permissionsUtil.checkPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initCamera2();
        }

    }

    @SuppressLint("MissingPermission")
    protected void initCamera2() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // Without the camera permission it returns before touching any camera, and dataList is
        // left unchanged.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            try {
                // This first pass only reports facing. It prints FRONT, BACK or none, and for an
                // external camera it also shows a toast. Any exception here ends the whole method,
                // so the second pass is skipped.
                String[] cameraIds = manager.getCameraIdList();
                for (String cameraId : cameraIds) {
                    CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
                    Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                    if (facing == null) {
                        System.out.println(cameraId + "   none");
                    } else if (facing == CameraMetadata.LENS_FACING_FRONT) {
                        System.out.println(cameraId + "   FRONT");
                    } else if (facing == CameraMetadata.LENS_FACING_BACK) {
                        System.out.println(cameraId + "   BACK");
                    } else if (facing == CameraMetadata.LENS_FACING_EXTERNAL) {
                        Toast.makeText(this, "找到摄像头", Toast.LENGTH_SHORT).show();
                        System.out.println(cameraId + "   EXTERNAL");
                    }
                }
            } catch (Exception e) {
                MyUtil.DLog("adrwqe", e.getMessage().toString());
                e.printStackTrace();
                return;
            }
        }

        try {
            // A null facing is not treated as front, so such a camera can be picked. For example,
            // with camera 0 back and camera 1 front, the sizes of camera 0 are listed and the loop
            // stops.
            String[] cameraIds = manager.getCameraIdList();
            for (String cameraId : cameraIds) {
                CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
                Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraMetadata.LENS_FACING_FRONT) {
                    continue;
                }
                StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }
                Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
                MyUtil.DLog("adrwqe",""+sizes.length);
                // Clearing first means that a repeated call replaces the list rather than
                // appending duplicate sizes.
                dataList.clear();
                for(int i=0;i<sizes.length;i++){
                    dataList.add(sizes[i]);
                }
                adapter.setNewData(dataList);
                break;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.add) {
            // Integer.parseInt throws NumberFormatException on empty or non-numeric text, and
            // the tap is then ignored.
            try {
                int texture=Integer.parseInt(textureEdit.getText().toString());
                textureEdit.setText((texture+1)+"");
            } catch (NumberFormatException e) {
            }
        } else if (id == R.id.reduce) {
            try {
                int textureR=Integer.parseInt(textureEdit.getText().toString());
                textureEdit.setText((textureR-1)+"");
            } catch (NumberFormatException e) {
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every size is tested with the same fixed settings: target type 0, zero seconds, zero
        // times and identify type 2.
        ATParamBean atParamBean = new ATParamBean();
        atParamBean.setTargetType(0);
        atParamBean.setTargetSecond(BigDecimal.valueOf(0));
        atParamBean.setTargetTypeName("精度胸环靶");
        atParamBean.setTargetPaperName("胸环靶");
        atParamBean.setIdentifyType(2);
        atParamBean.setTargetTimes(0);
        // Unlike onClick, this read falls back to 0 when the field is empty or cannot be parsed,
        // because the exception is swallowed.
        int texture=0;
        try {
            if (!TextUtils.isEmpty(textureEdit.getText().toString())) {
                texture = Integer.parseInt(textureEdit.getText().toString());
            }
        }catch (Exception e){}
        // position comes from the adapter, which displays dataList, so it selects the matching
        // Size.
        TestATKnnAccuracyActivity.startActivity(this,atParamBean,dataList.get(position).getWidth(),dataList.get(position).getHeight(),texture);
    }

    /**
     * Each cell shows a size as width*height, for example 1920*1080.
     */
    private class Adapter extends BaseQuickAdapter<Size, BaseViewHolder> {

        public Adapter(@Nullable List<Size> data) {
            super(R.layout.test_camera_param_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Size item) {
            helper.setText(R.id.text,item.getWidth()+"*"+item.getHeight());
        }
    }
}
