package com.selnelio.google;

import java.util.ArrayList;

/**
 * onPaySuccess receives the raw purchase JSON, and onPayFailed receives a text reason.
 */
public interface OnPayListener
{
    void onConfigData(final String configData);
    
    void onConfigDataFailed(final String message);
    
    void onPayCancel();
    
    void onPayFailed(final String message);
    
    void onPaySuccess(final String purchaseData);
    
    void onOrderUploaded();
    
    void onOrderUploadedFailed();
    
    void onRequestProducts(final ArrayList products);
    
    void onQuerySubsProducts(final ArrayList purchases);
}
