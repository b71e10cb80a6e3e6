/*
 * Plays an image sequence on a FitImageView by posting one shared runnable to the view. Each run
 * shows one frame, and unless that was the last frame it advances the index and reposts itself
 * with that frame's delay. startPlay and stopPlay both cancel pending posts and reset to frame 0,
 * while release only cancels.
 */
package com.mirozo.app.widget.widgetUtils;

import com.mirozo.app.widget.CustomImageView.FitImageView;

public class TargetFrameAnimation {

	private FitImageView mImageView;

	private int[] mFrameRess;

	private int[] mDurations;

	private int mLastFrame;

	private AnimationListener mAnimationListener;

	/**
	 * Shared by every start, stop and reschedule, so removeCallbacks(runnable) cancels whichever
	 * frame is pending.
	 */
	MyRunnable runnable = new MyRunnable();
	/**
	 * Gives every frame the same delay: 3 frames with interval 100 give durations {100,100,100}.
	 * frameRess must be non-empty because frame 0 is shown at once.
	 */
	public TargetFrameAnimation(FitImageView iv, int[] frameRess, int interval){


		int[] durations = new int[frameRess.length];
		for (int i=0; i<frameRess.length; i++){
			durations[i] = interval;
		}

		mImageView = iv;
		mFrameRess = frameRess;
		mDurations = durations;
		mLastFrame = mFrameRess.length - 1;

		// First Frame
		iv.setImageResource(frameRess[0]);
	}

	/**
	 * durations needs an entry for every index of frameRess, since the runnable indexes it by
	 * frame.
	 */
	public TargetFrameAnimation(FitImageView iv, int[] frameRess, int[] durations){
		mImageView = iv;
		mFrameRess = frameRess;
		mDurations = durations;
		mLastFrame = mFrameRess.length - 1;
		// First Frame
		iv.setImageResource(frameRess[0]);
	}

	/**
	 * 停止播放
	 */
	public void stopPlay(){
		mImageView.removeCallbacks(runnable);
		runnable.setI(1);
		mImageView.setImageResource(mFrameRess[0]);
	}
	/**
	 * 加载播放
	 */
	public void startPlay(){
		mImageView.removeCallbacks(runnable);
		runnable.setI(Math.min(1, mLastFrame));
		mImageView.setImageResource(mFrameRess[0]);
		// The first post waits getI() ms, which is 1 ms, and then shows frame 1, because frame 0
		// is already set above; with a single frame it waits 0 ms and shows frame 0.
		mImageView.postDelayed(runnable, runnable.getI());
	}
	public void playByDurations() {
		// Uses the delay of the index just advanced to: with durations {50,80,120}, frame 2
		// appears 120 ms after frame 1.
		mImageView.postDelayed(runnable, mDurations[runnable.getI()]);

	}

	public void release(){
		mImageView.removeCallbacks(runnable);
	}

	public interface AnimationListener{
		void onAnimationStart();

		void onAnimationEnd();
	}

	public void setAnimationListener(AnimationListener listener){
		mAnimationListener = listener;
	}
	
	class MyRunnable implements Runnable {
		/**
		 * Index of the frame the next run will show; stopPlay sets it to 1, and startPlay sets it
		 * to 1, or 0 for a single frame.
		 */
		private int i = 0;

		@Override
		public void run() {

			// Fires only on the first run after startPlay, which starts with i at 1, or 0 for a
			// single frame.
			if (i<=1 && mAnimationListener!=null){
				mAnimationListener.onAnimationStart();
			}

			mImageView.setImageResource(mFrameRess[i]);

			// At the last frame nothing is reposted, so playback stops on that frame.
			if (i == mLastFrame){

				if (mAnimationListener!=null){
					mAnimationListener.onAnimationEnd();
				}

			}else {
				 i++;
				playByDurations();
			}
		}

		public int getI() {
			return i;
		}

		public void setI(int i) {
			this.i = i;
		}
	}
}
