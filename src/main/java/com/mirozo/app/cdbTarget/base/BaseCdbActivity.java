/*
 * A base activity for cdb screens that creates shared helpers in onCreate: a wait-dialog helper,
 * the SoundCdbImpl instance and a MediaPlayerImpl. Subclasses use protected wrappers to play short
 * effects right away or in a queue, to play or stop a list of media clips, and to post user
 * actions over HTTP. Subclasses must call super.onCreate before touching these fields. onDestroy
 * stops the media player and then releases it.
 */
package com.mirozo.app.cdbTarget.base;

import android.os.Bundle;

import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.cdbTarget.sound.SoundCdbImpl;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.sound.MediaPlayerImpl;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;

import java.util.List;

public class BaseCdbActivity extends MMBaseImmersiveActivity {

    protected WaitDialogUtil waitDialogUtil;
    protected SoundCdbImpl sound;

    // 媒体播放类
    protected MediaPlayerImpl mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialogUtil = new WaitDialogUtil(this);
        sound = SoundCdbImpl.getInstance(this);

        // 媒体播放类
        mediaPlayer = new MediaPlayerImpl(this, new MediaPlayerImpl.OnVoicePlayState() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onPlay() {

            }
        });
    }

    /**
     * 播放音效
     *
     * @param code:音效码
     */
    protected void playSound(int code) {
        if (sound != null) {
            sound.playSound(code);
        }
    }

    /**
     * 排队播放音效
     *
     * @param code:音效码
     */
    protected void playSoundOrder(int code) {
        if (sound != null) {
            sound.playSoundOrder(code);
        }
    }

    /**
     * 播放媒体列表
     */
    protected void playMediaList(int... args) {
        if (mediaPlayer != null) {
            mediaPlayer.addVoice(args);
        }
    }

    /**
     * 播放媒体列表
     */
    protected void playMediaList(List<Integer> args) {
        if (mediaPlayer != null) {
            mediaPlayer.addVoice(args);
        }
    }

    /**
     * 停止播放媒体列表
     */
    protected void stopMediaList() {
        if (mediaPlayer != null) {
            mediaPlayer.stopVoice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback before onDestroy releases the player.
        if (mediaPlayer != null) {
            mediaPlayer.stopVoice();
            mediaPlayer.onDestroy();
        }
    }

    /**
     * 上传用户操作
     *
     * @param action
     */
    protected void postUserBehavior(String action, String view) {
        // Reads the user id and token from preferences at the moment of the call, so the values
        // sent are the ones stored then.
        HttpTask.postUserBehavior(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), action,
                view, null);
    }

}
