package com.zalritra.idle.shopping.mall;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.auto.adListener.ConfigConstantListener;
import com.auto.adListener.RewardedVideoListener;
import com.auto.control.AdControler;
import com.facebook.FacebookSdk;
import com.flurry.android.FlurryAgent;
import com.selnelio.analytics.AnalyticsControl;
import com.selnelio.google.GooglePay;
import com.selnelio.google.OnPayListener;
import com.selnelio.illegal.Tools;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class UnityPlayerActivity extends Activity
{
    protected UnityPlayer mUnityPlayer;
    
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        GooglePay.onActivityResult(n, n2, intent);
    }
    
    protected void onCreate(final Bundle bundle) {
        this.requestWindowFeature(1);
        super.onCreate(bundle);
        this.mUnityPlayer = new UnityPlayer((Activity) this);
        this.setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();
        new FlurryAgent.Builder().withLogEnabled(true).build(this, "YOUR_FLURRY_API_KEY");
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        AnalyticsControl.initAnalytics(this.getApplication());
        AnalyticsControl.setUserId(this, Tools.getUserId(this));
        AnalyticsControl.activeThinkingData(this, "YOUR_THINKINGDATA_APP_ID");
        final RelativeLayout relativeLayout = new RelativeLayout(this);
        this.addContentView(relativeLayout, new RelativeLayout.LayoutParams(-2, -2));
        AdControler.init((Activity) this, relativeLayout, false);
        GooglePay.initPaySDK((Activity) this);
        GooglePay.setPayListener((OnPayListener)new OnPayListener() {
            public void onConfigData(final String s) {
            }
            
            public void onConfigDataFailed(final String s) {
            }
            
            public void onPayCancel() {
                UnityPlayer.UnitySendMessage("Mgr", "onPayCancel", "1");
            }
            
            public void onPayFailed(final String s) {
                UnityPlayer.UnitySendMessage("Mgr", "onPayFailed", s);
            }
            
            public void onPaySuccess(final String s) {
                UnityPlayer.UnitySendMessage("Mgr", "onPaySuccess", s);
                GooglePay.consumePurchase(s, false);
            }
            
            public void onOrderUploaded() {
            }
            
            public void onOrderUploadedFailed() {
            }
            
            public void onRequestProducts(final ArrayList list) {
            }
            
            public void onQuerySubsProducts(final ArrayList list) {
            }
        });
    }
    
    protected void onDestroy() {
        this.mUnityPlayer.quit();
        super.onDestroy();
        GooglePay.destroy();
    }
    
    public void onLowMemory() {
        super.onLowMemory();
        this.mUnityPlayer.lowMemory();
    }
    
    protected void onNewIntent(final Intent intent) {
        this.setIntent(intent);
    }
    
    protected void onPause() {
        super.onPause();
        this.mUnityPlayer.pause();
    }
    
    protected void onResume() {
        super.onResume();
        this.mUnityPlayer.resume();
    }
    
    protected void onStart() {
        super.onStart();
        this.mUnityPlayer.start();
    }
    
    protected void onStop() {
        super.onStop();
        this.mUnityPlayer.stop();
    }
    
    public void onTrimMemory(final int n) {
        super.onTrimMemory(n);
        if (n == 15) {
            this.mUnityPlayer.lowMemory();
        }
    }
    
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.mUnityPlayer.configurationChanged(configuration);
    }
    
    public void onWindowFocusChanged(final boolean b) {
        super.onWindowFocusChanged(b);
        this.mUnityPlayer.windowFocusChanged(b);
    }
    
    public boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        if (keyEvent.getAction() == 2) {
            return this.mUnityPlayer.injectEvent(keyEvent);
        }
        return super.dispatchKeyEvent(keyEvent);
    }
    
    public boolean onKeyUp(final int n, final KeyEvent keyEvent) {
        return this.mUnityPlayer.injectEvent(keyEvent);
    }
    
    public boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        return this.mUnityPlayer.injectEvent(keyEvent);
    }
    
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        return this.mUnityPlayer.injectEvent(motionEvent);
    }
    
    public boolean onGenericMotionEvent(final MotionEvent motionEvent) {
        return this.mUnityPlayer.injectEvent(motionEvent);
    }
    
    public void RewardRVedio() {
        AdControler.start();
        if (!AdControler.isRewardVideoReady()) {
            UnityPlayer.UnitySendMessage("Mgr", "RewardCallBack", "3");
        }
        else {
            AdControler.setRewardedAdListener((RewardedVideoListener)new RewardedVideoListener() {
                @Override
                public void rewaredVideoReady() {
                    UnityPlayer.UnitySendMessage("Mgr", "RewardCallBack", "0");
                }
                
                @Override
                public void rewaredVideoCompleted() {
                    UnityPlayer.UnitySendMessage("Mgr", "RewardCallBack", "1");
                }
                
                @Override
                public void rewardVideoFailed() {
                    UnityPlayer.UnitySendMessage("Mgr", "RewardCallBack", "2");
                }
            });
            AdControler.setConfigConstantListener((ConfigConstantListener)new ConfigConstantListener() {
                @Override
                public void onConfigConstantReceived() {
                }
            });
            AdControler.showRewardVideo();
        }
    }
    
    public void InterstitialVedio() {
        AdControler.start();
        if (!AdControler.isInterstitialReady()) {
            UnityPlayer.UnitySendMessage("Mgr", "InterstitialCallBack", "3");
        }
        else {
            AdControler.setRewardedAdListener((RewardedVideoListener)new RewardedVideoListener() {
                @Override
                public void rewaredVideoReady() {
                    UnityPlayer.UnitySendMessage("Mgr", "InterstitialCallBack", "0");
                }
                
                @Override
                public void rewaredVideoCompleted() {
                    UnityPlayer.UnitySendMessage("Mgr", "InterstitialCallBack", "1");
                }
                
                @Override
                public void rewardVideoFailed() {
                    UnityPlayer.UnitySendMessage("Mgr", "InterstitialCallBack", "2");
                }
            });
            AdControler.setConfigConstantListener((ConfigConstantListener)new ConfigConstantListener() {
                @Override
                public void onConfigConstantReceived() {
                }
            });
            AdControler.showInterstitialAD();
        }
    }
    
    public boolean UnityCheckReady() {
        return AdControler.isRewardVideoReady();
    }
    
    public void UnitysendEvent(final String s, final String s2) {
        AnalyticsControl.sendEvent(s, s2);
    }
    
    public void UnitysetUserProperty(final String s, final String s2) {
        AnalyticsControl.setUserProperty(this, s, s2);
    }
    
    public void UnitysetAddedProperty(final String s, final float n) {
        AnalyticsControl.setAddedProperty(this, s, n);
    }
    
    public void UnitysetOnceProperty(final String s, final String s2) {
        AnalyticsControl.setOnceProperty(this, s, s2);
    }
    
    public void UnitysendPurchaseEvent(final double n, final String s, final String s2) {
        AnalyticsControl.sendPurchaseEvent(n, s, s2);
    }
    
    public void UnitypayForProduct(final String s, final boolean b) {
        GooglePay.payForProduct(s, b);
    }
}
