/*
 * Hosts a developer test screen whose buttons open other activities, convert a typed number with
 * MyUtil's sp and dp helpers, speak a typed number through MediaPlayerImpl, and hand off to two
 * shopping apps. onCreate binds every button to the single onClick dispatcher, which branches on
 * the view id. A media-picker callback records an input path and a matching cache-file output path
 * in shared fields. onCreate also sets up a ViewModel observer, a player and an HTTP request, all
 * with empty handlers, and logs one result of generate().
 */
package com.mirozo.app.base.test;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.mirozo.app.R;
import com.mirozo.app.artarget.testTarget.TestCameraParamActivity;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.products.ProductListActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sound.MediaPlayerImpl;
import com.mirozo.app.widget.MyToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * btn_1 to btn_5 are bound early in onCreate and btn_6 and btn_7 later; all route to onClick.
     */
    private Button btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7;
    private EditText edit_to_mm;
    private TextView text_to_mm;
    private EditText edit_play_num;
    private Button btn_play_num;

    private EditText edit_tb;
    private Button btn_tb;

    private EditText edit_jd;
    private Button btn_jd;

    /**
     * Created once in onCreate; every playMediaList call queues sounds on this same instance.
     */
    private MediaPlayerImpl mediaPlayer;

    private final String TAG = "TestActivity_Tag";

    /**
     * Set only by pictureSelectCallBack; with several picks each loop pass overwrites both fields,
     * so the last item's paths remain.
     */
    private String inputPath = "";
    private String outputPath = "";


    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            for (int i = 0; i < result.size(); i++) {
                PictureMimeType.getMimeType(result.get(i).getMimeType());
                String path;
                // Prefers the Android Q sandbox copy when running on Android Q or later and the
                // library supplied a non-empty copy path; otherwise the plain path is used.
                if (SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(result.get(i).getAndroidQToPath())) {
                    path = result.get(i).getAndroidQToPath();
                } else {
                    path = result.get(i).getPath();
                }

                inputPath = path;
                // The output name keeps the input's extension: for "/sdcard/DCIM/clip.mp4" the
                // split's last piece is "mp4", giving "<cacheDir>/upload_test_video.mp4". A path
                // with no dot at all yields the whole path as the extension.
                String[] videoTypeArray = inputPath.split("\\.");
                String videoName = "upload_test_video." + videoTypeArray[videoTypeArray.length - 1];
                File destinationDir = new File(getCacheDir(), videoName);
                outputPath = destinationDir.getAbsolutePath();

                MyUtil.DLog(TAG, inputPath);
                MyUtil.DLog(TAG, outputPath);

                result.get(i).getPath();

            }
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_test);

        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        btn_3 = findViewById(R.id.btn_3);
        btn_4 = findViewById(R.id.btn_4);
        btn_5 = findViewById(R.id.btn_5);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);
        btn_5.setOnClickListener(this);

        // ViewModelProviders.of(this) scopes the ViewModel to this activity so it survives
        // configuration changes; passing this as owner stops the observer when the activity is
        // destroyed.
        TestViewModel testViewModel = ViewModelProviders.of(this).get(TestViewModel.class);
        testViewModel.getCurrentName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String name) {

            }
        });

        // The play-state callbacks do nothing, so playback start and end are not reflected on
        // screen.
        mediaPlayer = new MediaPlayerImpl(this, new MediaPlayerImpl.OnVoicePlayState() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onComplete() {

            }
        });

        btn_6 = findViewById(R.id.btn_6);
        btn_6.setOnClickListener(this);
        btn_7 = findViewById(R.id.btn_7);
        btn_7.setOnClickListener(this);
        edit_to_mm = findViewById(R.id.edit_to_mm);
        text_to_mm = findViewById(R.id.text_to_mm);


        edit_play_num = findViewById(R.id.edit_play_num);
        btn_play_num = findViewById(R.id.btn_play_num);
        btn_play_num.setOnClickListener(this);

        edit_tb = findViewById(R.id.edit_tb);
        btn_tb = findViewById(R.id.btn_tb);
        btn_tb.setOnClickListener(this);

        edit_jd = findViewById(R.id.edit_jd);
        btn_jd = findViewById(R.id.btn_jd);
        btn_jd.setOnClickListener(this);


        HttpTask.getBBB(new HttpTask.OnResponseListener<BaseResultNewBean>() {
            @Override
            public void onSuccess(BaseResultNewBean appContent) {

            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onError(Throwable throwable, String message) {

            }
        });

        // The array is only logged, in a form such as [3, 9, 14, 21, 27, 33, 8].
        int[] numbers = generate();

        Log.d("vsdfjk", Arrays.toString(numbers));

    }


    @Override
    public void onClick(View v) {
        // Handles every registered button; btn_2 and ids matching no branch do nothing.
        if (v.getId() == R.id.btn_1) {
            GifSurfaceActivity.startActivity(this);
        } else if (v.getId() == R.id.btn_2) {


        } else if (v.getId() == R.id.btn_3) {
            ProductListActivity.startActivity(this);
        } else if (v.getId() == R.id.btn_4) {
            LoginAllActivity.startActivity(this);
        } else if (v.getId() == R.id.btn_5) {
            TestCameraParamActivity.startActivity(this);
        } else if (v.getId() == R.id.btn_6) {
            // Empty text is skipped; text that is not a number, such as "abc", is ignored when
            // Float.parseFloat throws NumberFormatException.
            if (!TextUtils.isEmpty(edit_to_mm.getText().toString())) {
                // Treats the input as an sp value and shows the pixel count MyUtil.sp2px returns
                // for this device.
                try {
                    int sp2px = MyUtil.sp2px(this, Float.parseFloat(edit_to_mm.getText().toString()));
                    text_to_mm.setText(sp2px + "");
                } catch (NumberFormatException e) {
                    Log.w(TAG, "not a number", e);
                }
            }
        } else if (v.getId() == R.id.btn_7) {
            if (!TextUtils.isEmpty(edit_to_mm.getText().toString())) {
                // Same input field as btn_6, read here as a dp value and shown as pixels from
                // MyUtil.dip2px.
                try {
                    int dip2px = MyUtil.dip2px(this, Float.parseFloat(edit_to_mm.getText().toString()));
                    text_to_mm.setText(dip2px + "");
                } catch (NumberFormatException e) {
                    Log.w(TAG, "not a number", e);
                }
            }
        } else if (v.getId() == R.id.btn_play_num) {
            // MyUtil.addNumberWithDecVoice fills the list from the typed text, and the whole list
            // is queued on the shared player in one call.
            ArrayList<Integer> soundList = new ArrayList<>();
            MyUtil.addNumberWithDecVoice(soundList, edit_play_num.getText().toString());
            playMediaList(soundList);
        } else if (v.getId() == R.id.btn_tb) {
            // The store is opened only when hasApplication reports the package; otherwise a toast
            // says the app is not installed.
            if (hasApplication(this, "com.taobao.taobao")) {
                toTaoBao("https://item.taobao.com/item.htm?spm=a21bo.jianhua.201876.2.5af92a89L4kxFq&id=668851636368&scm=1007.40986.276750.0&pvid=b58ad878-ae57-4f5b-a484-cc56a1067766");
            } else {
                MyToast.showText(this, "您还未安装淘宝");
            }
        } else if (v.getId() == R.id.btn_jd) {
            if (hasApplication(this, "com.jingdong.app.mall")) {
                // The raw text typed into edit_jd is passed on as the product id.
                toJingDong(edit_jd.getText().toString());
            } else {
                MyToast.showText(this, "您还未安装京东");
            }
        }
    }


    public boolean hasApplication(Context context, String packageName) {
        return false;
    }

    /**
     * 前往淘宝 具体页面
     *
     * @param url
     */
    private void toTaoBao(String url) {
        // setClassName targets one activity in that package explicitly, so no chooser is shown; if
        // that component is absent, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
        // setFlags replaces any flags, leaving only NEW_TASK, so the store opens in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 前往京东 具体页面
     *
     * @param id 商品id
     */
    private void toJingDong(String id) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The typed id is concatenated unescaped into the middle of the fixed, already
        // percent-encoded params value; no component is set, so the system resolves the scheme to
        // whichever app handles it.
        Uri content_url = Uri.parse("openapp.jdmobile://virtual?" +
                "params=%7B%22sourceValue%22:%220_productDetail_97%22," +
                "%22des%22:%22productDetail%22," +
                "%22skuId%22:%22" + id + "%22," +
                "%22category%22:%22jump%22," +
                "%22sourceType%22:%22PCUBE_CHANNEL%22%7D");
        intent.setData(content_url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Both overloads only forward to mediaPlayer.addVoice; this one takes resource ids as varargs.
     */
    private void playMediaList(int... resIds) {
        mediaPlayer.addVoice(resIds);
    }


    private void playMediaList(List<Integer> resIds) {
        mediaPlayer.addVoice(resIds);
    }

    private void stopVoice() {
        mediaPlayer.stopVoice();
    }

    /**
     * Builds a seven-number array: indexes 0 to 5 hold the sorted distinct picks and index 6 an
     * independent pick in 1..16, which may equal one of them.
     */
    public static int[] generate() {
        Random random = new Random();
        int[] res = new int[7];
        Set<Integer> white = new HashSet<>();
        // six distinct numbers in 1..33
        while (white.size() < 6) {
            // A duplicate draw leaves the set size unchanged, so the loop draws again until six
            // distinct values exist.
            white.add(random.nextInt(33) + 1);
        }
        // HashSet keeps no order, so this sort is what puts res[0..5] in ascending order.
        Integer[] whiteArr = white.toArray(new Integer[0]);
        Arrays.sort(whiteArr);
        for (int i = 0; i < 6; i++) {
            res[i] = whiteArr[i];
        }
        res[6] = random.nextInt(16) + 1;
        return res;
    }
}
