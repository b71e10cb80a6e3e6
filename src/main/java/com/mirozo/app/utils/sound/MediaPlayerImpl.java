/*
 * Plays a queue of audio clips one after another through a single MediaPlayer, each clip given
 * either as a path string or as a raw resource id. The add methods append to voiceList and start
 * playback when the player is idle. playVoice resets the player, sets the source and asks it to
 * prepare asynchronously, and onPrepared then starts it. When a clip ends, onCompletion drops the
 * finished head of the queue and prepares the next one. The listener hears onPlay for each clip
 * that begins preparing and onComplete once the queue runs empty.
 */
package com.mirozo.app.utils.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaPlayerImpl implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer;
    /**
     * Index 0 stays in the list while it plays, and is removed only in onCompletion or when it
     * fails to start.
     */
    private List<VoiceData> voiceList = new ArrayList<>();//待播放的声源队列
    private boolean isPlaying=false;
    private Context context;
    public interface OnVoicePlayState {
        void onComplete();

        void onPlay();
    }

    private OnVoicePlayState onVoicePlayState;

    /**
     * 初始化
     */
    public MediaPlayerImpl(Context context,OnVoicePlayState onVoicePlayState) {
        // The player is created here, so the add methods can be called right after construction;
        // the context is kept for opening raw resources.
        this.onVoicePlayState = onVoicePlayState;
        this.context=context;
        initMediaPlayer();
    }

    /**
     * 创建MediaPlayer对象
     */
    public void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Only the prepared listener is set here; the completion listener is attached in
            // onPrepared, so onCompletion fires only for clips that actually started.
            mediaPlayer.setOnPreparedListener(this);
        }
    }

    /**
     * A queue entry: raw 0 means the clip is given by path, otherwise raw is a resource id and
     * path is left null.
     */
    public class VoiceData {
        public String path;
        public int raw;

        public VoiceData(String path, int raw) {
            this.path = path;
            this.raw = raw;
        }
    }

    /**
     * 添加声源
     *
     * @param voice
     */
    public void addVoice(String voice) {
        // A raw of 0 is what marks this entry as path-based in playVoice.
        VoiceData qualityVoice =
                new VoiceData(voice,0);
        voiceList.add(qualityVoice);

        // If a clip is already preparing or sounding, the new entry just waits; onCompletion
        // reaches it when the earlier clips finish.
        if (!isPlaying) {
            playVoice();
        }
    }

    /**
     * 添加声源
     * @param raw
     */
    public void addVoice(int...raw) {
        // Each id becomes its own entry, kept in argument order, so addVoice(a, b) queues a and
        // then b.
        for (int i = 0; i < raw.length; i++) {
            VoiceData qualityVoice =
                    new VoiceData(null,raw[i]);
            voiceList.add(qualityVoice);
        }

        if (!isPlaying) {
            playVoice();
        }
    }

    public void addVoice(List<Integer> raw) {
        for (int i = 0; i < raw.size(); i++) {
            VoiceData qualityVoice =
                    new VoiceData(null,raw.get(i));
            voiceList.add(qualityVoice);
        }

        if (!isPlaying) {
            playVoice();
        }
    }

    /**
     * 播放声源
     */
    private void playVoice() {
        // Tries the head entry; if it cannot start, it is dropped and the next is tried, until one
        // starts or the queue is empty. Example: a queue of [entry with no source, x] drops the
        // first and starts x.
        if (voiceList.size() > 0) {
            if(!playVoice(voiceList.get(0))){
                voiceList.remove(0);
                playVoice();
            }
        }
    }

    /**
     * Returns true once preparation has been requested. It returns false when the entry has no
     * source or setting the source threw, and in both cases the caller removes the entry.
     */
    private boolean playVoice(VoiceData voiceData) {
        // reset puts the player back in the idle state, which setDataSource needs after a previous
        // clip or a stop.
        mediaPlayer.reset();// 把各项参数恢复到初始状态
        try {
            if (voiceData.raw==0&&TextUtils.isEmpty(voiceData.path)) {
                isPlaying=false;
                return false;
            }else if(voiceData.raw==0){
                isPlaying=true;
                mediaPlayer.setDataSource(voiceData.path);
            }else if(TextUtils.isEmpty(voiceData.path)){
                isPlaying=true;
                // A raw resource is read through a descriptor with an offset and length, because
                // it lives inside the packaged application rather than as a standalone file.
                AssetFileDescriptor assetFileDescriptor=context.getResources().openRawResourceFd(voiceData.raw);
                try {
                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                            assetFileDescriptor.getStartOffset(),
                            assetFileDescriptor.getLength());
                } finally {
                    assetFileDescriptor.close();
                }
            }
            // Preparation completes later in onPrepared, which starts playback, so onPlay is
            // reported before any sound is heard.
            mediaPlayer.prepareAsync();  // 进行缓冲
            onVoicePlayState.onPlay();
            return true;
        } catch (IOException e) {
            isPlaying=false;
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            isPlaying=false;
            e.printStackTrace();
        } catch (SecurityException e) {
            isPlaying=false;
            e.printStackTrace();
        } catch (IllegalStateException e) {
            isPlaying=false;
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 停止播放并清空队列
     */
    public void stopVoice() {
        // Stops the current clip and drops every queued entry, so no onCompletion chain continues;
        // onComplete is not reported here.
        isPlaying=false;
        mediaPlayer.stop();
        voiceList.clear();
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // After release the player cannot be reused, and mediaPlayer keeps pointing at it, so the
        // add methods must not be called afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        voiceList.clear();
    }

    /**
     * 当声源播放完毕时调用
     *
     * @param mp
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Example: with a queue of [a, b], when a ends it is removed and b is prepared; when b
        // ends, the queue is empty and onComplete is reported.
        Log.d("onCompletion", voiceList.size() + "");
        mp.stop();

        if (voiceList.size() > 0) {
            voiceList.remove(0);
            if(voiceList.size()>0){
                isPlaying=true;
                // Uses the same skip-and-retry as playVoice(): a next entry that cannot start is
                // dropped and the following one is tried.
                if(!playVoice(voiceList.get(0))){
                    voiceList.remove(0);
                    playVoice();
                }
            }else{
                isPlaying=false;
                onVoicePlayState.onComplete();
            }
        }
    }

    /**
     * 缓冲结束时调用
     *
     * @param mp
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mediaPlayer != null) {
            // Starts the clip that playVoice just prepared. Setting the same listener on every
            // prepare keeps onCompletion registered.
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(this);
        }
    }
}
