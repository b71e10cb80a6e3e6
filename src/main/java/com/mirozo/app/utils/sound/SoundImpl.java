/*
 * Keeps one shared SoundPool with every short effect and speech clip preloaded, and plays clips by
 * raw resource id. The constructor creates the pool and loads all clips on a background thread.
 * That load fills dataMap, which maps each raw id to a SoundData holding the pool's sound id and a
 * duration in milliseconds. A worker thread sleeps for that duration after starting a clip, which
 * is how the sequential modes wait for one clip before starting the next. The modes are
 * overlapping immediate play, single play that stops its own previous stream, two independent
 * serial queues, one cancellable list, and up to three concurrent lists. Each queue runs on its
 * own lazily created executor.
 */
package com.mirozo.app.utils.sound;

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

public class SoundImpl {

    /**
     * Holds the single instance; destroy clears it, so the next getInstance builds a fresh one.
     */
    private static SoundImpl soundImpl;
    private volatile SoundPool soundPool;
    /**
     * Filled only after every clip has been added to soundList. Every play method ignores an id
     * that has no entry here.
     */
    private Map<Integer, SoundData> dataMap = Collections.synchronizedMap(new HashMap<Integer, SoundData>());
    private List<SoundData> soundList = new ArrayList<>();
    private Context context;
    private ExecutorService execOrder;
    private ExecutorService execOrder2;
    private ExecutorService execBySoundList;
    private ExecutorService execBySoundListNoLimit;
    /**
     * Holds the stream id returned by the last playSound call, or 0 when none has started; only
     * playSound reads it.
     */
    private int nowId=0;

    private SoundImpl(Context context) {
        this.context = context;
        initSoundPool();
        // Loading runs off the calling thread, so until the map is filled, lookups return null and
        // requested clips are skipped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initSoundList();
            }
        }).start();
    }

    /**
     * The context from the first call is kept for the instance's lifetime; later calls get the
     * same instance whatever context they pass.
     */
    public static SoundImpl getInstance(Context context) {
        if (soundImpl == null) {
            soundImpl = new SoundImpl(context);
        }
        return soundImpl;
    }

    private void initSoundPool() {
        // At most 6 streams sound at once, shared by all the play modes below.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        // Load completion is not tracked; clips are used as soon as their map entry exists.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
            }
        });
    }

    /**
     * 初始化语音
     */
    private void initSoundList() {

        // Clearing first means a repeated call rebuilds the list and map instead of appending
        // duplicates.
        if (soundList.size() > 0) {
            soundList.clear();
        }

        if (dataMap.size() > 0) {
            dataMap.clear();
        }

        //基本音效点击声
        soundListAdd(context, R.raw.sound_click, 800);
        //准备语音
        soundListAdd(context, R.raw.score_prepare, 600);
        //开火语音
        soundListAdd(context, R.raw.start_shot_target, 504);
        // The third argument is how long a sequential mode sleeps after starting this clip. With
        // 600 here, a clip queued after this one starts 600 ms later.
        soundListAdd(context, R.raw.target_new_adjust, 600);
        //颜色类
        soundListAdd(context, R.raw.sound_green, 500);
        soundListAdd(context, R.raw.sound_blue, 500);
        soundListAdd(context, R.raw.sound_red, 500);
        soundListAdd(context, R.raw.sound_yellow, 500);
        soundListAdd(context, R.raw.sound_purple, 500);

        //基本语音准备任务成功、失败等
        soundListAdd(context, R.raw.target_new_mission_success, 800);
        soundListAdd(context, R.raw.target_new_mission_fail, 709);
        soundListAdd(context, R.raw.target_new_arrest, 806);
        soundListAdd(context, R.raw.target_new_kill, 806);

        //射击游戏通知
        soundListAdd(context, R.raw.target_standby, 681);
        soundListAdd(context, R.raw.target_load_and_make_ready, 1150);
        soundListAdd(context, R.raw.target_gun_shoot_1, 621);
        soundListAdd(context, R.raw.target_gun_shoot_2, 636);
        soundListAdd(context, R.raw.target_gun_shoot_3, 663);
        soundListAdd(context, R.raw.target_gun_shoot_4, 626);
        soundListAdd(context, R.raw.target_gun_shoot_5, 647);
        soundListAdd(context, R.raw.target_gun_shoot_6, 703);
        soundListAdd(context, R.raw.target_gun_shoot_7, 705);
        soundListAdd(context, R.raw.target_gun_shoot_8, 658);
        soundListAdd(context, R.raw.target_gun_shoot_9, 684);
        soundListAdd(context, R.raw.target_gun_shoot_10, 780);
        soundListAdd(context, R.raw.target_gun_shoot_out, 600);//射击出窗
        soundListAdd(context, R.raw.target_gun_shoot_bullet_out, 1108);//子弹出窗
        soundListAdd(context, R.raw.target_gun_shoot_in, 600);//枪支入窗
        soundListAdd(context, R.raw.target_gun_shoot_ding_in, 701);//钉子入窗
        soundListAdd(context, R.raw.target_gun_shoot_bullet_in, 1207);//子弹入窗
        soundListAdd(context, R.raw.target_gun_shoot_jianyu_in, 600);//箭矢入窗
        soundListAdd(context, R.raw.target_gun_shoot_jianyu_invalid, 652);//箭矢入窗无效
        soundListAdd(context, R.raw.target_gun_shoot_bullet_gunmen, 1070);
        soundListAdd(context, R.raw.target_gun_shoot_gunmen, 600);
        soundListAdd(context, R.raw.target_gun_shoot_gunmen_glass, 758);
        soundListAdd(context, R.raw.target_gun_shoot_hostage, 782);//射击人质
        soundListAdd(context, R.raw.target_gun_shoot_hostage_glass, 888);
        soundListAdd(context, R.raw.target_gun_shoot_resist_hostage, 1500);//击中反抗类人质
        soundListAdd(context, R.raw.target_gun_shoot_wall, 739);//射击墙壁
        soundListAdd(context, R.raw.target_gun_shoot_glass, 858);//射击玻璃
        soundListAdd(context, R.raw.target_gun_shoot_plate, 701);
        soundListAdd(context, R.raw.target_gun_shoot_tyre, 600);//射击轮胎
        soundListAdd(context, R.raw.target_gun_shoot_table, 701);
        soundListAdd(context, R.raw.target_gun_shoot_bottle, 699);//射击酒瓶

        soundListAdd(context, R.raw.target_shoot_dog, 1800);
        soundListAdd(context, R.raw.target_shoot_1, 478);
        soundListAdd(context, R.raw.target_shoot_2, 461);
        soundListAdd(context, R.raw.target_shoot_3, 480);
        soundListAdd(context, R.raw.target_shoot_4, 472);
        soundListAdd(context, R.raw.target_shoot_5, 465);
        soundListAdd(context, R.raw.target_shoot_6, 441);
        soundListAdd(context, R.raw.target_shoot_7, 455);
        soundListAdd(context, R.raw.target_shoot_8, 426);
        soundListAdd(context, R.raw.target_shoot_9, 432);
        soundListAdd(context, R.raw.target_shoot_10, 607);
        soundListAdd(context, R.raw.target_shoot_out, 301);//射击出窗
        soundListAdd(context, R.raw.target_shoot_in, 320);//枪支入窗
        soundListAdd(context, R.raw.target_shoot_ding_in, 550);//钉子入窗
        soundListAdd(context, R.raw.target_shoot_jianyu_in, 320);//箭矢入窗
        soundListAdd(context, R.raw.target_shoot_jianyu_invalid, 408);//箭矢入窗无效
        soundListAdd(context, R.raw.target_shoot_gunmen, 320);
        soundListAdd(context, R.raw.target_shoot_gunmen_glass, 741);
        soundListAdd(context, R.raw.target_shoot_hostage, 470);
        soundListAdd(context, R.raw.target_shoot_hostage_glass, 833);
        soundListAdd(context, R.raw.target_shoot_resist_hostage, 1328);//击中反抗类人质
        soundListAdd(context, R.raw.target_shoot_wall, 500);//击中墙壁
        soundListAdd(context, R.raw.target_shoot_glass, 711);//击中玻璃
        soundListAdd(context, R.raw.target_shoot_plate, 500);
        soundListAdd(context, R.raw.target_shoot_tyre, 450);//击中轮胎
        soundListAdd(context, R.raw.target_shoot_table, 500);
        soundListAdd(context, R.raw.target_shoot_bottle, 575);//击中酒瓶
        soundListAdd(context, R.raw.score_di, 357);

        //语音成绩点
        soundListAdd(context, R.raw.score_dian, 300);
        soundListAdd(context, R.raw.score_0, 300);
        soundListAdd(context, R.raw.score_1, 300);
        soundListAdd(context, R.raw.score_2, 300);
        soundListAdd(context, R.raw.score_3, 300);
        soundListAdd(context, R.raw.score_4, 300);
        soundListAdd(context, R.raw.score_5, 300);
        soundListAdd(context, R.raw.score_6, 300);
        soundListAdd(context, R.raw.score_7, 300);
        soundListAdd(context, R.raw.score_8, 300);
        soundListAdd(context, R.raw.score_9, 300);
        soundListAdd(context, R.raw.score_10, 300);

        // The map is built only after every load has been requested. If two entries shared a raw
        // id, the later one would replace the earlier.
        for (int i = 0; i < soundList.size(); i++) {
            dataMap.put(soundList.get(i).raw, soundList.get(i));
        }
    }

    /**
     * Each add starts a soundPool.load through the SoundData constructor; with no pool, nothing is
     * added.
     */
    private void soundListAdd(Context context, int raw, long time) {
        if (soundPool != null) {
            soundList.add(new SoundData(context, raw, time));
        }
    }

    /**
     * 无限制声音播放
     *
     * @param raw
     */
    public void playSoundNoLimit(int raw) {
        // Plays at full volume on both channels, priority 0, no loop and normal rate. Nothing is
        // stopped or waited on, so repeated calls overlap up to the pool's stream limit.
        if (soundPool != null) {
            SoundData data = dataMap.get(raw);
            if (data != null) {
                soundPool.play(data.soundId, 1, 1, 0, 0, 1);
            }
        }
    }

    /**
     * 无限制声音播放列表, 最多3个列表同时播放
     *
     * @param rawList
     */
    public void playSoundListNoLimit(int... rawList) {
        // A fixed pool of 3 threads lets up to three lists play at the same time; further lists
        // wait for a free thread.
        if (execBySoundListNoLimit == null) {
            execBySoundListNoLimit = Executors.newFixedThreadPool(3);
        }
        // Ids without a loaded clip are dropped, so the list may be empty, and the runnable then
        // does nothing.
        List<SoundData> list = new ArrayList<>();
        for (int i = 0; i < rawList.length; i++) {
            SoundData data = dataMap.get(rawList[i]);
            if (data != null) {
                list.add(data);
            }
        }
        execBySoundListNoLimit.execute(new SoundNoLimitRunnable(list));
    }

    /**
     * 单个声音播放
     *
     * @param raw
     */
    public void playSound(int raw) {

        // Only one stream started by this method sounds at a time. The previous one is stopped
        // even when the new id has no clip, so an unknown id just silences the last sound.
        if (soundPool != null) {
            SoundData data = dataMap.get(raw);

            if(nowId!=0){
              soundPool.stop(nowId);
            }

            if (data != null) {
            // SoundPool.play returns 0 when it fails, which leaves nothing to stop on the next
            // call.
            nowId=soundPool.play(data.soundId, 1, 1, 0, 0, 1);
            }
        }
    }

    /**
     * 声音队列播放
     *
     * @param raw
     */
    public void playSoundOrder(int raw) {
        // data is null for an unknown id; the queued task then does nothing and adds no delay.
        SoundData data = dataMap.get(raw);
        if (execOrder == null) {
            // A single thread runs tasks strictly in call order, and each one plays its clip and
            // sleeps its time before the next begins. Example: playSoundOrder(sound_click) then
            // playSoundOrder(score_prepare) starts the second clip 800 ms after the first.
            execOrder = Executors.newSingleThreadExecutor();
        }

        execOrder.execute(new OrderRunnable(data));
    }

    /**
     * 声音队列播放
     *
     * @param raw
     */
    public void playSoundOrder2(int raw) {
        // This is a second, separate queue: its clips run in order among themselves but overlap
        // freely with those on execOrder.
        SoundData data = dataMap.get(raw);
        if (execOrder2 == null) {
            execOrder2 = Executors.newSingleThreadExecutor();
        }

        execOrder2.execute(new OrderRunnable2(data));
    }

    /**
     * 声音播放列表, 每次播放列表播放前 首先停止现有列表播放
     * @param rawList
     */
    public void playSoundList(List<Integer> rawList) {

        if (execBySoundList == null) {
            execBySoundList = Executors.newSingleThreadExecutor();
        }

        List<SoundData> list = new ArrayList<>();
        for (int i = 0; i < rawList.size(); i++) {
            SoundData data = dataMap.get(rawList.get(i));
            if (data != null) {
                list.add(data);
            }
        }
        // Clearing empties the old list and stops its current stream, so the old runnable ends
        // after its current sleep. The new list runs on the same single thread and starts only
        // after that.
        if (soundRunnable != null) {
            soundRunnable.clear();
        }
        soundRunnable = new SoundRunnable(list);
        execBySoundList.execute(soundRunnable);
    }

    /**
     * 声音播放列表 , 每次播放列表播放前 首先停止现有列表播放
     * @param rawList
     */
    public void playSoundList(int... rawList) {

        if (execBySoundList == null) {
            execBySoundList = Executors.newSingleThreadExecutor();
        }
        List<SoundData> list = new ArrayList<>();
        for (int i = 0; i < rawList.length; i++) {
            SoundData data = dataMap.get(rawList[i]);
            if (data != null) {
                list.add(data);
            }
        }
        if (soundRunnable != null) {
            soundRunnable.clear();
        }
        soundRunnable = new SoundRunnable(list);
        execBySoundList.execute(soundRunnable);
    }

    /**
     * Holds the latest list runnable so the next list, or stopListSound, can cancel it.
     */
    SoundRunnable soundRunnable;

    /**
     * 停止列表语音播放
     */
    public void stopListSound() {
        // shutdownNow interrupts the worker's sleep, ending the running list at once. The next
        // playSoundList creates a new executor.
        if (soundRunnable != null) {
            soundRunnable.clear();
        }
        if (execBySoundList != null) {
            execBySoundList.shutdownNow();
            execBySoundList = null;
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Shuts down every queue, interrupting sleeping workers, then releases the pool and clears
        // the singleton. Queued tasks that check soundPool find it null and do nothing.
        if (execOrder != null) {
            execOrder.shutdownNow();
            execOrder = null;
        }
        if (execOrder2 != null) {
            execOrder2.shutdownNow();
            execOrder2 = null;
        }
        if (execBySoundList != null) {
            execBySoundList.shutdownNow();
            execBySoundList = null;
        }
        if (execBySoundListNoLimit != null) {
            execBySoundListNoLimit.shutdownNow();
            execBySoundListNoLimit = null;
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        dataMap.clear();
        soundImpl = null;
    }


    /**
     * 语音包
     */
    public class SoundData {
        public int soundId;
        public int raw;
        public long time;

        /**
         * Takes an already known sound id, so no load is started.
         */
        public SoundData(int soundId, int raw, long time) {
            this.soundId = soundId;
            this.raw = raw;
            this.time = time;
        }

        /**
         * load is started with priority 1, and the id it returns is what play takes. If destroy has
         * already dropped the pool, the id stays 0.
         */
        public SoundData(Context context, int raw, long time) {
            this.raw = raw;
            this.time = time;
            SoundPool pool = soundPool;
            this.soundId = pool != null ? pool.load(context, raw, 1) : 0;
        }
    }

    /**
     * 处理语音队列
     */
    public class OrderRunnable implements Runnable {

        /**
         * May be null, in which case run neither plays nor sleeps.
         */
        SoundData data;

        public OrderRunnable(SoundData data) {
            this.data = data;
        }

        @Override
        public void run() {

            // Sleeping on the executor thread holds back the next queued task until this clip's
            // time has passed; an interrupt only cuts the wait short.
            if (soundPool != null) {
                if (data != null) {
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

    /**
     * 处理语音队列
     */
    public class OrderRunnable2 implements Runnable {

        /**
         * Behaves the same as OrderRunnable and is used only by execOrder2.
         */
        SoundData data;

        public OrderRunnable2(SoundData data) {
            this.data = data;
        }

        @Override
        public void run() {

            if (soundPool != null) {
                if (data != null) {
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

    /**
     * 语音播放列表
     */
    public class SoundRunnable implements Runnable {

        /**
         * volatile because clear runs on the caller's thread while play reads list on the executor
         * thread.
         */
        volatile List<SoundData> list;
        /**
         * Stream id of this list's current clip, separate from the outer nowId used by playSound.
         */
        int nowId;


        public SoundRunnable(List<SoundData> list) {
            this.list = list;
        }

        /**
         * Setting list to null is what ends the chain, because play checks it after each sleep and
         * stops recursing.
         */
        public void clear() {
            List<SoundData> l = list;
            if (l != null) {
                synchronized (l) {
                    l.clear();
                }
                list = null;
            }
            if(nowId!=0){
                soundPool.stop(nowId);
            }
        }

        /**
         * Returns the head of the list, optionally after dropping the first entry; null once empty
         * or cleared.
         */
        private SoundData head(boolean dropFirst) {
            List<SoundData> l = list;
            if (l == null) {
                return null;
            }
            synchronized (l) {
                if (dropFirst && l.size() > 0) {
                    l.remove(0);
                }
                return l.size() > 0 ? l.get(0) : null;
            }
        }

        @Override
        public void run() {
            SoundData first = head(false);
            if (first != null) {
                play(first);
            }
        }

        /**
         * Plays the head, sleeps its time, removes it and recurses for the next, so each clip adds
         * one stack frame. Example: [score_1, score_dian, score_5] starts clips at 0, 300 and 600
         * ms. An interrupt skips the rest of the list.
         */
        private synchronized void play(SoundData data) {

            try {
               nowId= soundPool.play(data.soundId, 1, 1, 0, 0, 1);
                // If clear runs during this sleep, list is already null when the sleep ends, and
                // nothing further plays.
                Thread.sleep(data.time);
                SoundData next = head(true);
                if (next != null) {
                    play(next);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 语音播放列表
     */
    public class SoundNoLimitRunnable implements Runnable {

        /**
         * Works like SoundRunnable but has no clear and keeps no stream id, so a started list
         * plays to its end unless its thread is interrupted.
         */
        volatile List<SoundData> list;

        public SoundNoLimitRunnable(List<SoundData> list) {
            this.list = list;
        }

        @Override
        public void run() {
            if (list != null) {
                if (list.size() > 0) {
                    play(list.get(0));
                }
            }
        }

        /**
         * Example: [target_shoot_1, target_shoot_2] starts the second clip 478 ms after the first,
         * and the thread stays busy for a further 461 ms.
         */
        private synchronized void play(SoundData data) {

            try {
                soundPool.play(data.soundId, 1, 1, 0, 0, 1);
                Thread.sleep(data.time);
                if (list != null) {
                    if (list.size() > 0) {
                        list.remove(0);
                    }
                }
                if (list != null) {
                    if (list.size() > 0) {
                        play(list.get(0));
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
