/*
 * Holds a purchase's JSON, its purchase time (empty by default) and its status (zero by default).
 */
package com.google.vending;

import org.json.JSONObject;

public final class OrderInfo
{
    public JSONObject json;
    public String purchaseTime;
    public int status;
    
    public OrderInfo() {
        this.purchaseTime = "";
        this.status = 0;
    }
}
