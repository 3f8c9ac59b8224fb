package com.selnelio.google;

import java.util.ArrayList;

public interface OnPayListener
{
    void onConfigData(final String p0);
    
    void onConfigDataFailed(final String p0);
    
    void onPayCancel();
    
    void onPayFailed(final String p0);
    
    void onPaySuccess(final String p0);
    
    void onOrderUploaded();
    
    void onOrderUploadedFailed();
    
    void onRequestProducts(final ArrayList p0);
    
    void onQuerySubsProducts(final ArrayList p0);
}
