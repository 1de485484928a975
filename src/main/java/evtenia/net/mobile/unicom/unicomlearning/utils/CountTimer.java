/*
 * Counts a value down once per second on a daemon timer thread and reports each new value to the
 * listener, then calls onStop when it reaches zero. The listener runs on that timer thread. Pause
 * and restart only flip a flag that each tick checks, so the schedule keeps running while paused.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import java.util.Timer;
import java.util.TimerTask;

public class CountTimer {

	private Timer countDownTimer;
	private CountDownProgressTask countDownTimerTask;
	private long answerTime=0;
	public boolean isStop=false;
	private OnCountTimerListener CountTimerListener;
	
	public CountTimer(long mAnswerTime){
		answerTime=mAnswerTime;
	}
	
	/**
	 * Any earlier timer and task are cancelled before a fresh daemon Timer is made, so calling
	 * start twice never leaves two tickers running.
	 */
	public void start(){
		if(countDownTimer == null){
			countDownTimer = new Timer(true);
		}
		if(countDownTimer != null){
			countDownTimer.cancel();
			countDownTimer = new Timer(true);
			if(countDownTimerTask != null){
				countDownTimerTask.cancel();
			}
			countDownTimerTask = new CountDownProgressTask();
			countDownTimer.schedule(countDownTimerTask, 0, 1000);
		}
	}
	
	public void stop(){
		if(countDownTimer != null){
			countDownTimer.cancel();
			countDownTimer=null;
		}
		if(countDownTimerTask != null){
			countDownTimerTask.cancel();
			countDownTimerTask=null;
		}
		// Zeroing the count means a later start on this instance stops at its first tick.
		answerTime=0;
	}
	
	public void setCountTimerPause(){
		isStop=true;
	}
	
	public void setCountTimerRestart(){
		isStop=false;
	}
	
	
	class  CountDownProgressTask extends TimerTask
	{
		public void run()
		{
			if(!isStop){
				// Starting from 3, the ticks report 2, 1 and 0, and the following tick stops and
				// fires onStop.
				if(answerTime!=0){
					answerTime--;
					if(CountTimerListener != null){
						CountTimerListener.onUpdate(answerTime);
					}
				}else{
					stop();
					if(CountTimerListener != null){
						CountTimerListener.onStop();
					}
				}
			}
		}
	}
	
	
	public interface OnCountTimerListener{
		public void onStart();
		public void onUpdate(long time);
		public void onStop();
	}
	
	public void setCountTimerListener(OnCountTimerListener listener){
		this.CountTimerListener=listener;
	}
}
