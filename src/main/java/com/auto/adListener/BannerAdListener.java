package com.auto.adListener;

/**
 * Banner广告监听器
 * 
 *
 */
public interface BannerAdListener {

}
