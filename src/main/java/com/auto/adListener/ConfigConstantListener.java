/*
 * Callback for the moment server configuration arrives; it carries no data.
 */
package com.auto.adListener;

/**
 * 服务器配置到达监听器
 * 
 *
 */
public interface ConfigConstantListener {
	
	public void onConfigConstantReceived();

}
