package com.selnelio.illegal;

/**
 * Single callback that receives a result string.
 */
public interface OnCallBackListener {
    void onCallBack(String result);
}
