/*
 * Callbacks that report, for each ad unit id, whether video preload succeeded or failed, and when
 * the ad finishes.
 */
package com.auto.adListener;

/**
 * Video广告加载监听器
 * 
 *
 */
public interface AdVideoListener {
	
	public void videoPreloadSuccess(String unitId);
	public void videoPreloadFail(String unitId);
	public void videoAdsFinish(String unitId);

}
