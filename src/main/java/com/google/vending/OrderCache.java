package com.google.vending;

import android.content.Context;

import com.selnelio.google.GooglePay;
import com.selnelio.illegal.FileHelper;
import com.selnelio.illegal.NetWorkHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static purchase cache keyed by purchaseTime and mirrored to l.dat. Each order's status is also
 * written into its JSON, so a reload restores it.
 */
public final class OrderCache
{
    // Status values stored with each cached order
    public static int newStatus = 0;
    public static int pendingStatus = 1;
    private static String extraData = "{}";
    public static Hashtable orders = null;
    public static int uploadedStatus;
    private static String storageDir;
    
    static {
        OrderCache.uploadedStatus = 2;
        OrderCache.storageDir = "";
        OrderCache.orders = new Hashtable();
    }
    
    /**
     * Must run before addOrder or setExtraData, because storageDir is set only here.
     */
    public static void init(final Context context) {
        OrderCache.storageDir = context.getFilesDir().getPath();
        final String file = FileHelper.readFile(OrderCache.storageDir + "/l.dat");
        // Clearing first makes the file replace what is in memory. A missing or unparsable file
        // leaves the cache empty, a bad entry is skipped on its own, and a repeated purchaseTime
        // keeps the later entry.
        OrderCache.orders.clear();
        try {
            final JSONArray jsonArray = new JSONArray(file);
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                try {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final OrderInfo orderInfo = new OrderInfo();
                    orderInfo.purchaseTime = jsonObject.getString("purchaseTime");
                    orderInfo.status = jsonObject.getInt("status");
                    orderInfo.json = jsonObject;
                    OrderCache.orders.put(orderInfo.purchaseTime, orderInfo);
                }
                catch (Exception ex) {}
            }
        }
        catch (Exception ex2) {}
        // A null read falls back to "{}", the same value set at class load.
        OrderCache.extraData = FileHelper.readFile(context.getFilesDir().getPath() + "/2.dat");
        if (OrderCache.extraData == null) {
            OrderCache.extraData = "{}";
        }
    }
    
    /**
     * Sends every pending order in one request. These are orders queued by uploadOrder whose
     * upload has not succeeded yet. Nothing is sent when none are pending.
     */
    public static synchronized void uploadPending(final Context context) {
        final ArrayList<OrderInfo> list = new ArrayList<OrderInfo>();
        final Iterator<OrderInfo> iterator = OrderCache.orders.values().iterator();
        while (iterator.hasNext()) {
            final OrderInfo orderInfo = iterator.next();
            if (orderInfo.status == OrderCache.pendingStatus) {
                list.add(orderInfo);
            }
        }
        if (list.size() > 0) {
            uploadOrders(context, list);
        }
    }
    
    /**
     * Body: {"orders":[order JSON...],"_cloudApiVersion":4}. The same list goes to the listener,
     * so exactly these orders are marked uploaded on success.
     */
    private static synchronized void uploadOrders(final Context context, final ArrayList list) {
        if (list.size() > 0) {
            final JSONObject jsonObject = new JSONObject();
            final JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); ++i) {
                jsonArray.put(((OrderInfo)list.get(i)).json);
            }
            try {
                jsonObject.put("orders", jsonArray);
                jsonObject.put("_cloudApiVersion", 4);
            }
            catch (Exception ex) {}
            // A server.url system property overrides the built-in address that isUsingCnServer
            // selects.
            NetWorkHelper.makeHttpPostRequest(context, System.getProperty("server.url", NetWorkHelper.log1(GooglePay.isUsingCnServer() ? "exnywMdN9ldLSr8wYwuUep/64DXGlkGNyuy6ME1xdXmeKNh6LV3Tydvy+Z7bEWM5HoZC+qtJPYmX201kQ06i4w==" : "Z+UbpblGJw87uS2ELFjTP1gptmKw866SaxyOyHKCKtkRgwVlhp9cu55v/BcqW7hi9zeXWLcFRn8=")), jsonObject, new OrderUploadListener(list));
        }
    }
    
    public static String getExtraData() {
        return OrderCache.extraData;
    }
    
    /**
     * Kept in memory and written to 2.dat, so init restores it on the next launch.
     */
    public static void setExtraData(final String extraData) {
        OrderCache.extraData = extraData;
        FileHelper.writeFile(OrderCache.storageDir + "/2.dat", OrderCache.extraData);
    }
    
    /**
     * Stores the purchase as new and saves it. A second purchase with the same purchaseTime
     * replaces the first. Unparsable data or a missing purchaseTime is ignored.
     */
    public static synchronized void addOrder(final String purchaseData) {
        try {
            final JSONObject json = new JSONObject(purchaseData);
            final OrderInfo orderInfo = new OrderInfo();
            orderInfo.purchaseTime = json.getString("purchaseTime");
            orderInfo.status = OrderCache.newStatus;
            orderInfo.json = json;
            json.put("status", orderInfo.status);
            OrderCache.orders.put(orderInfo.purchaseTime, orderInfo);
            saveOrders();
        }
        catch (Exception ex) {}
    }
    
    /**
     * The list holds the same objects as the map, so changing them updates the cache before it is
     * saved. Null entries are skipped.
     */
    public static synchronized void markUploaded(final ArrayList list) {
        for (int i = 0; i < list.size(); ++i) {
            final OrderInfo orderInfo = (OrderInfo)list.get(i);
            if (orderInfo != null) {
                orderInfo.status = OrderCache.uploadedStatus;
                try {
                    orderInfo.json.put("status", orderInfo.status);
                }
                catch (Exception ex) {}
            }
        }
        saveOrders();
    }
    
    /**
     * The order is marked pending and saved before sending, so a failed upload is sent again by
     * uploadPending. An unknown purchaseTime does nothing.
     */
    public static synchronized void uploadOrder(final Context context, final String purchaseTime) {
        final OrderInfo orderInfo = (OrderInfo)OrderCache.orders.get(purchaseTime);
        if (orderInfo != null) {
            orderInfo.status = OrderCache.pendingStatus;
            try {
                orderInfo.json.put("status", orderInfo.status);
            }
            catch (Exception ex) {}
            saveOrders();
            final ArrayList<OrderInfo> list = new ArrayList<OrderInfo>(1);
            list.add(orderInfo);
            uploadOrders(context, list);
        }
    }
    
    /**
     * Returns false only when that purchaseTime is already cached. Unparsable data returns true
     * but stores nothing.
     */
    public static synchronized boolean saveIfAbsent(final String purchaseData) {
        try {
            if (OrderCache.orders.get(new JSONObject(purchaseData).getString("purchaseTime")) != null) {
                return false;
            }
            addOrder(purchaseData);
            return true;
        }
        catch (Exception ex) {
            return true;
        }
    }
    
    /**
     * Rewrites l.dat with every cached order. It is called only from synchronized methods. Write
     * errors are swallowed.
     */
    private static void saveOrders() {
        try {
            final JSONArray jsonArray = new JSONArray();
            final Iterator<OrderInfo> iterator = OrderCache.orders.values().iterator();
            while (iterator.hasNext()) {
                jsonArray.put(iterator.next().json);
            }
            FileHelper.writeFile(OrderCache.storageDir + "/l.dat", jsonArray.toString());
        }
        catch (Exception ex) {}
    }
}
