/*
 * Callbacks for an ad becoming ready, completing, or failing; none carry data.
 */
package com.auto.adListener;

/**
 * 激励视频及插屏广告展示监听器
 * 
 *
 */
public interface RewardedVideoListener {
	
	public void rewaredVideoReady();
	public void rewaredVideoCompleted();
	public void rewardVideoFailed();

}
