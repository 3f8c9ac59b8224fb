package com.zalritra.idle.shopping.mall;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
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

/**
 * Hosts the Unity player and links Unity to ads, analytics and Google Play billing. Results return
 * to Unity through UnitySendMessage to the object "Mgr".
 */
public class UnityPlayerActivity extends Activity
{
    protected UnityPlayer mUnityPlayer;
    
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to GooglePay, whatever its request code.
        GooglePay.onActivityResult(requestCode, resultCode, data);
    }
    
    protected void onCreate(final Bundle bundle) {
        // Must come before super.onCreate and setContentView, because Android rejects window
        // feature requests once content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        this.mUnityPlayer = new UnityPlayer(this);
        this.setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();
        new FlurryAgent.Builder().withLogEnabled(true).build(this, "YOUR_FLURRY_API_KEY");
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        AnalyticsControl.initAnalytics(this.getApplication());
        AnalyticsControl.setUserId(this, Tools.getUserId(this));
        AnalyticsControl.activeThinkingData(this, "YOUR_THINKINGDATA_APP_ID");
        // This layout sits on top of the Unity view and is handed to AdControler.init.
        final RelativeLayout relativeLayout = new RelativeLayout(this);
        this.addContentView(relativeLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        AdControler.init(this, relativeLayout, false);
        GooglePay.initPaySDK(this);
        GooglePay.setPayListener(new OnPayListener() {
            public void onConfigData(final String configData) {
            }
            
            public void onConfigDataFailed(final String message) {
            }
            
            public void onPayCancel() {
                UnityPlayer.UnitySendMessage("Mgr", "onPayCancel", "1");
            }
            
            public void onPayFailed(final String message) {
                UnityPlayer.UnitySendMessage("Mgr", "onPayFailed", message);
            }
            
            public void onPaySuccess(final String purchaseData) {
                UnityPlayer.UnitySendMessage("Mgr", "onPaySuccess", purchaseData);
                // Consumed right after Unity hears of the success, so the same product can be
                // bought again.
                GooglePay.consumePurchase(purchaseData, false);
            }
            
            public void onOrderUploaded() {
            }
            
            public void onOrderUploadedFailed() {
            }
            
            public void onRequestProducts(final ArrayList products) {
            }
            
            public void onQuerySubsProducts(final ArrayList purchases) {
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
    
    public void onTrimMemory(final int level) {
        super.onTrimMemory(level);
        // Only the critical running level counts as low memory; other trim levels are not
        // forwarded.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            this.mUnityPlayer.lowMemory();
        }
    }
    
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.mUnityPlayer.configurationChanged(configuration);
    }
    
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mUnityPlayer.windowFocusChanged(hasFocus);
    }
    
    public boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        // Only ACTION_MULTIPLE is injected here. Other key events go the normal route to onKeyDown
        // and onKeyUp, which inject them.
        if (keyEvent.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return this.mUnityPlayer.injectEvent(keyEvent);
        }
        return super.dispatchKeyEvent(keyEvent);
    }
    
    public boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        return this.mUnityPlayer.injectEvent(keyEvent);
    }
    
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        return this.mUnityPlayer.injectEvent(keyEvent);
    }
    
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        return this.mUnityPlayer.injectEvent(motionEvent);
    }
    
    public boolean onGenericMotionEvent(final MotionEvent motionEvent) {
        return this.mUnityPlayer.injectEvent(motionEvent);
    }
    
    /**
     * Called from Unity. RewardCallBack codes are 3 not ready (nothing shown), 0 ready, 1
     * completed and 2 failed.
     */
    public void RewardRVedio() {
        AdControler.start();
        if (!AdControler.isRewardVideoReady()) {
            UnityPlayer.UnitySendMessage("Mgr", "RewardCallBack", "3");
        }
        else {
            AdControler.setRewardedAdListener(new RewardedVideoListener() {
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
            AdControler.setConfigConstantListener(new ConfigConstantListener() {
                @Override
                public void onConfigConstantReceived() {
                }
            });
            AdControler.showRewardVideo();
        }
    }
    
    /**
     * Uses the same codes on InterstitialCallBack. Interstitial results also arrive through the
     * rewarded-ad listener.
     */
    public void InterstitialVedio() {
        AdControler.start();
        if (!AdControler.isInterstitialReady()) {
            UnityPlayer.UnitySendMessage("Mgr", "InterstitialCallBack", "3");
        }
        else {
            AdControler.setRewardedAdListener(new RewardedVideoListener() {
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
            AdControler.setConfigConstantListener(new ConfigConstantListener() {
                @Override
                public void onConfigConstantReceived() {
                }
            });
            AdControler.showInterstitialAD();
        }
    }
    
    /**
     * Reports rewarded-video readiness only, not interstitial readiness.
     */
    public boolean UnityCheckReady() {
        return AdControler.isRewardVideoReady();
    }
    
    /**
     * These Unity-facing methods are called from Unity by name, so their names and parameter types
     * must stay as they are.
     */
    public void UnitysendEvent(final String event, final String params) {
        AnalyticsControl.sendEvent(event, params);
    }
    
    public void UnitysetUserProperty(final String key, final String value) {
        AnalyticsControl.setUserProperty(this, key, value);
    }
    
    public void UnitysetAddedProperty(final String key, final float num) {
        AnalyticsControl.setAddedProperty(this, key, num);
    }
    
    public void UnitysetOnceProperty(final String key, final String value) {
        AnalyticsControl.setOnceProperty(this, key, value);
    }
    
    public void UnitysendPurchaseEvent(final double price, final String currency, final String productId) {
        AnalyticsControl.sendPurchaseEvent(price, currency, productId);
    }
    
    /**
     * Pay results reach Unity through the listener registered in onCreate.
     */
    public void UnitypayForProduct(final String sku, final boolean isSubs) {
        GooglePay.payForProduct(sku, isSubs);
    }
}
