/*
 * Plays short raw-resource clips through one shared SoundPool, reached as a lazily created single
 * instance. Construction builds the pool at once, then loads about thirty clips on a background
 * thread, each paired with a duration in milliseconds, and indexes them by resource id in dataMap.
 * Callers can play one clip immediately, which stops the previous one, or queue clips on either of
 * two single-thread executors so that each waits its duration before the next. A list can also
 * play as a sequence that a newer list or stopListSound cuts short. destroy shuts every executor
 * down and releases the pool.
 */
package com.mirozo.app.cdbTarget.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.mirozo.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoundCdbImpl {

    /**
     * Each is created on first use by playSoundOrder or playSoundOrder2 and runs one task at a
     * time, so clips on the same queue never overlap while the two queues run independently.
     */
    private ExecutorService execOrder;
    private ExecutorService execOrder2;
    private Context context;
    private volatile SoundPool soundPool;
    /**
     * Keyed by raw resource id and filled only when the background load finishes, so a lookup made
     * earlier returns null and that clip is skipped without sound.
     */
    private Map<Integer, SoundData> dataMap = Collections.synchronizedMap(new HashMap<Integer, SoundData>());
    private static SoundCdbImpl soundImpl;

    private SoundCdbImpl(Context context){
        this.context = context;
        // The pool must exist before initSoundList runs, because soundListAdd drops every entry
        // while soundPool is null.
        initSoundPool();
        new Thread(new Runnable() {
            @Override
            public void run() {
                initSoundList();
            }
        }).start();
    }

    /**
     * The context given on the first call is the one kept for loading; later contexts are ignored
     * until destroy resets soundImpl.
     */
    public static SoundCdbImpl getInstance(Context context){
        if(soundImpl == null){
            soundImpl = new SoundCdbImpl(context);
        }
        return soundImpl;
    }

    private void initSoundPool(){
        // Allows up to 6 clips sounding at once on the music stream.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC,0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    private List<SoundData> soundList = new ArrayList<>();
    private void initSoundList(){
        // Emptying both collections makes a repeated load start fresh instead of adding
        // duplicates.
        if(soundList.size() > 0){
            soundList.clear();
        }
        if(dataMap.size() > 0){
            dataMap.clear();
        }
        // The third argument is how many ms sequenced playback waits after starting the clip;
        // entries with 1 let the next queued clip start almost at once.
        soundListAdd(context,R.raw.sound_click,800);
        soundListAdd(context,R.raw.score_prepare,600);
        soundListAdd(context,R.raw.start_shot_target,504);
        soundListAdd(context,R.raw.target_new_mission_success,800);
        soundListAdd(context,R.raw.target_new_mission_fail,709);
        soundListAdd(context,R.raw.target_standby,681);
        soundListAdd(context,R.raw.target_shoot_bow,1);
        soundListAdd(context,R.raw.target_shoot_gangban,1);
        soundListAdd(context,R.raw.target_shoot_board,1);
        soundListAdd(context,R.raw.target_shoot_glass,711);
        soundListAdd(context,R.raw.target_shoot_man,1);
        soundListAdd(context,R.raw.target_shoot_hostage_cdb,1);
        soundListAdd(context,R.raw.target_shoot_woman,1);
        soundListAdd(context,R.raw.target_shoot_dog,1);
        soundListAdd(context,R.raw.target_shoot_yezhu,1);
        soundListAdd(context,R.raw.target_shoot_out,301);
        soundListAdd(context,R.raw.target_bomb,1);
        soundListAdd(context,R.raw.score_di,357);
        soundListAdd(context,R.raw.score_dian,300);
        soundListAdd(context,R.raw.score_0,300);
        soundListAdd(context,R.raw.score_1,300);
        soundListAdd(context,R.raw.score_2,300);
        soundListAdd(context,R.raw.score_3,300);
        soundListAdd(context,R.raw.score_4,300);
        soundListAdd(context,R.raw.score_5,300);
        soundListAdd(context,R.raw.score_6,300);
        soundListAdd(context,R.raw.score_7,300);
        soundListAdd(context,R.raw.score_8,300);
        soundListAdd(context,R.raw.score_9,300);
        soundListAdd(context,R.raw.score_10,300);
        // If two entries shared a raw id, the later one would replace the earlier in the map.
        for(int i=0;i<soundList.size();i++){
            dataMap.put(soundList.get(i).raw,soundList.get(i));
        }
    }

    private void soundListAdd(Context context,int raw,long time){
        if(this.soundPool != null){
            soundList.add(new SoundData(context,raw,time));
        }
    }

    public class SoundData{
        public int soundId;
        public int raw;
        public long time;

        public SoundData(int soundId,int raw,long time){
            this.soundId = soundId;
            this.raw = raw;
            this.time = time;
        }

        public SoundData(Context context,int raw,long time){
            this.raw = raw;
            this.time = time;
            // load returns a sample id immediately while decoding continues in the background, so
            // the id can exist before the clip is playable.
            this.soundId =  soundPool.load(context, raw, 1);
        }
    }

    /**
     * Stream id of the last clip started by playSound; 0 means none has been started yet.
     */
    private int nowId = 0;
    public void playSound(int raw){
        if(soundPool != null) {
            SoundData data = dataMap.get(raw);
            // The previous clip is stopped even when raw is unknown, so an unmapped id simply
            // silences the current sound.
            if (nowId != 0) {
                soundPool.stop(nowId);
            }
            if(data != null) {
                nowId = soundPool.play(data.soundId, 1, 1, 0, 0, 1);
            }
        }
    }

    public void playSoundOrder(int raw){
        // The lookup happens on the caller's thread; a null result still queues a task, which then
        // does nothing.
        SoundData data = dataMap.get(raw);
        if(execOrder == null){
            execOrder = Executors.newSingleThreadExecutor();
        }
        execOrder.execute(new OrderRunnable(data));
    }

    public void playSoundOrder2(int raw){
        SoundData data = dataMap.get(raw);
        if(execOrder2 == null){
            execOrder2 = Executors.newSingleThreadExecutor();
        }
        execOrder2.execute(new OrderRunnable2(data));
    }

    public class OrderRunnable implements Runnable{

        SoundData data;

        public OrderRunnable(SoundData data){
            this.data = data;
        }

        @Override
        public void run() {
            if(soundPool != null) {
                if(data != null) {
                    // play does not block; the sleep holds this executor's only thread for
                    // data.time ms, which spaces queued clips, e.g. sound_click then score_prepare
                    // starts the second clip 800 ms after the first.
                    soundPool.play(data.soundId, 1, 1, 0, 0, 1);
                    try {
                        Thread.sleep(data.time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public class OrderRunnable2 implements Runnable{

        SoundData data;

        public OrderRunnable2(SoundData data){
            this.data = data;
        }

        @Override
        public void run() {
            if(soundPool != null) {
                if(data != null) {
                    // Same steps as OrderRunnable, but on execOrder2, so a second sequence can
                    // overlap the first.
                    soundPool.play(data.soundId, 1, 1, 0, 0, 1);
                    try {
                        Thread.sleep(data.time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private ExecutorService execBySoundList;
    SoundRunnable soundRunnable;

    /**
     * Unmapped ids are dropped. Clearing the previous runnable stops its current clip, and because
     * its list becomes null it ends after its present sleep instead of continuing.
     */
    public void playSoundList(List<Integer> raws){
        if(execBySoundList == null){
            execBySoundList = Executors.newSingleThreadExecutor();
        }
        List<SoundData> list = new ArrayList<>();
        for(int i=0;i<raws.size();i++){
            SoundData data = dataMap.get(raws.get(i));
            if(data != null){
                list.add(data);
            }
        }
        if(soundRunnable != null){
            soundRunnable.clear();
        }
        soundRunnable = new SoundRunnable(list);
        execBySoundList.execute(soundRunnable);
    }

    /**
     * Varargs form with the same filtering and replacement behaviour as the List overload.
     */
    public void playSoundList(int... raw){
        if(execBySoundList == null){
            execBySoundList = Executors.newSingleThreadExecutor();
        }
        List<SoundData> list = new ArrayList<>();
        for(int i=0;i<raw.length;i++){
            SoundData data = dataMap.get(raw[i]);
            if(data != null){
                list.add(data);
            }
        }
        if(soundRunnable != null){
            soundRunnable.clear();
        }
        soundRunnable = new SoundRunnable(list);
        execBySoundList.execute(soundRunnable);
    }

    public void stopListSound(){
        if(soundRunnable != null) {
            soundRunnable.clear();
        }
        if(execBySoundList != null){
            // shutdownNow interrupts the sleeping thread, so the sequence ends at once; the next
            // playSoundList creates a new executor.
            execBySoundList.shutdownNow();
            execBySoundList = null;
        }
    }

    public class SoundRunnable implements Runnable{
        /**
         * volatile so that a clear made on the caller's thread is seen by the playing thread at
         * its next check of list.
         */
        volatile List<SoundData> list;
        int nowId;

        public SoundRunnable(List<SoundData> list){
            this.list = list;
        }

        public void clear(){
            List<SoundData> l = list;
            if(l != null){
                synchronized (l) {
                    l.clear();
                }
                list = null;
            }
            if(nowId != 0){
                soundPool.stop(nowId);
            }
        }

        // Returns the head of the list, optionally after dropping the first entry; null once empty or cleared.
        private SoundData head(boolean dropFirst){
            List<SoundData> l = list;
            if(l == null){
                return null;
            }
            synchronized (l) {
                if(dropFirst && l.size() > 0){
                    l.remove(0);
                }
                return l.size() > 0 ? l.get(0) : null;
            }
        }

        @Override
        public void run() {
            SoundData first = head(false);
            if(first != null){
                play(first);
            }
        }

        // Plays the head of the list, waits its duration, then continues with the rest
        private synchronized void play(SoundData soundData){
            try{
                nowId = soundPool.play(soundData.soundId,1,1,0,0,1);
                Thread.sleep(soundData.time);
                // Example: for [score_1, score_dian, score_5] it plays score_1, sleeps 300 ms,
                // removes it, then recurses on score_dian and score_5, nesting one call per
                // remaining clip.
                SoundData next = head(true);
                if(next != null){
                    play(next);
                }
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }

    }

    public void destroy(){
        if(execOrder != null) {
            execOrder.shutdownNow();
            execOrder = null;
        }
        if(execOrder2 != null) {
            execOrder2.shutdownNow();
            execOrder2 = null;
        }
        if(execBySoundList != null){
            execBySoundList.shutdownNow();
            execBySoundList = null;
        }
        if(soundPool != null){
            soundPool.release();
            soundPool = null;
        }
        dataMap.clear();
        // A later getInstance then builds a new instance with a new pool and a fresh load.
        soundImpl = null;
    }

}
