/*
 * Relays WeChat payment requests and results between bound client processes and a pay task, using
 * Messenger messages. A client sends what=0 with a Bundle holding "prepayid", an encoded "request"
 * and "taskintent". The service records the client's reply Messenger under that prepayid and
 * starts a task through startPay. The task's PayResultCallback posts what=1 to the service's own
 * messenger, and handleMsg forwards that Bundle to the recorded client. A later what=2 from the
 * client drops both map entries for that id. Whenever input is unusable and no client is waiting,
 * the service stops itself.
 */
package com.ss.android.pay;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.collection.WeakHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;

import lib.common.util.helper.StringCodec;
import lib.common.util.helper.ToastHelper;
import lib.pay.core.wx.PayMessageException;
import lib.pay.core.wx.PayRequestException;
import lib.pay.core.wx.PayResultListener;
import lib.pay.core.wx.PayTask;
import lib.pay.core.wx.PayTaskManager;
import lib.pay.core.wx.WXNotInstalledException;
import lib.pay.core.wx.WXPayTask;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsWXPayService extends Service implements WeakHandler.IHandler {
    /**
     * Maps each prepayid to the Messenger of the client that requested it. Whether this map is
     * empty decides if the service may stop itself.
     */
    public Map<String, Messenger> replyMessengers = new HashMap<String, Messenger>();
    /**
     * Keeps each pending prepayid's callback referenced until the client confirms receipt with
     * what=2.
     */
    public Map<String, PayResultCallback> payCallbacks = new HashMap<String, PayResultCallback>();

    /**
     * Set in onCreate. Clients reach the service through its binder, and PayResultCallback also
     * sends to it, so results pass through handleMsg case 1.
     */
    public Messenger messenger;

    @Override
    public void handleMsg(Message msg) {
        // The catch below handles any failure the same way, such as a msg.obj that is not a Bundle
        // or a failed send: the service stops only when no client is waiting.
        try {
            Logger.d("WXPayService", "handleMsg msg.what = " + msg.what);

            switch (msg.what) {
                case 0: // request pay
                    Messenger replayTo = msg.replyTo;
                    // Without a reply target there is nowhere to deliver a result, so the request
                    // is ignored.
                    if (replayTo == null) break;
                    Bundle requestMap = (Bundle) msg.obj;
                    String prePayId = requestMap.getString("prepayid");
                    String encryRequest = requestMap.getString("request");

                    String request;
                    // Only text that is present is decoded. A missing "request" leaves request
                    // null, and the check below rejects it.
                    if (encryRequest != null) {
                        request = StringCodec.decode(encryRequest, new Boolean[0]);
                    } else {
                        request = null;
                    }

                    String taskIntent = requestMap.getString("taskintent");
                    // A request missing its id or its body is dropped, and the service stops
                    // itself if no other payment is pending.
                    if (TextUtils.isEmpty(prePayId) || TextUtils.isEmpty(request)) {
                        if (this.replyMessengers.isEmpty()) {
                            this.stopSelf();
                        }
                    } else {
                        Logger.d("WXPayService", "prePayId = " + prePayId + " send_request request = " + request);

                        // Registered before startPay so a result posted by the callback can find
                        // its client. If the prepayid is already in the map, the new client
                        // replaces the earlier one.
                        this.replyMessengers.put(prePayId, replayTo);
                        this.startPay(prePayId, replayTo, request, taskIntent);
                    }
                    break;
                case 1: // pay result, forwarded to the requesting client
                    Bundle msgObj = (Bundle) msg.obj;
                    String prepayid = msgObj.getString("prepayid");
                    String result = msgObj.getString("result");
                    if (TextUtils.isEmpty(prepayid)) {
                        if (this.replyMessengers.isEmpty()) {
                            this.stopSelf();
                        }
                    } else {
                        Logger.d("WXPayService", "prePayId = " + prepayid + " notify result = " + result);

                        // An id with no recorded client, for example one already confirmed, is
                        // dropped without a reply.
                        Messenger replyMessenger = this.replyMessengers.get(prepayid);
                        if (replyMessenger != null) {
                            // The same Bundle goes to the client in a fresh what=1 message. The
                            // entry stays until the client answers with what=2.
                            Message e = Message.obtain(null, 1);
                            e.obj = msgObj;
                            replyMessenger.send(e);
                        }
                    }
                    break;
                case 2: // client confirmed the result, drop its entries
                    Bundle payMap = (Bundle) msg.obj;
                    String payId = payMap.getString("prepayid");
                    if (TextUtils.isEmpty(payId)) {
                        if (this.replyMessengers.isEmpty()) {
                            this.stopSelf();
                        }
                    } else {
                        Logger.d("WXPayService", "prePayId = " + payId + " notify received");

                        // Both maps are cleared for this id, and ids that are not present are
                        // skipped.
                        if (this.replyMessengers.containsKey(payId)) {
                            this.replyMessengers.remove(payId);
                        }

                        if (this.payCallbacks.containsKey(payId)) {
                            this.payCallbacks.remove(payId);
                        }
                    }
            }
        } catch (Throwable t) {
            if (this.replyMessengers.isEmpty()) {
                this.stopSelf();
            }
        }

    }

    /**
     * Supplies the API instance for each new pay task; startPay calls it once per accepted
     * request.
     */
    public abstract IWXAPI createWXApi();

    @Override
    public IBinder onBind(Intent intent) {
        Logger.d("WXPayService", "onBind " + this);
        return this.messenger.getBinder();
    }

    @Override
    public void onCreate() {
        Logger.d("WXPayService", "onCreate " + this);
        WeakHandler handler = new WeakHandler(this);
        this.messenger = new Messenger(handler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.d("WXPayService", "onUnBind " + this);
        // When a client unbinds and no payment is pending, the service stops. While entries remain
        // it keeps running so it can forward results.
        if (this.replyMessengers.isEmpty()) {
            this.stopSelf();
        }

        return super.onUnbind(intent);
    }

    /**
     * Runs only when prepayId, replyMessenger and request are all non-empty; otherwise it returns
     * without reporting anything. Every exception below is turned into a callback result, so the
     * client still gets a what=1 reply.
     */
    public final void startPay(String prepayId, Messenger replyMessenger, String request, String taskIntent) {
        if (!TextUtils.isEmpty(prepayId) && replyMessenger != null && !TextUtils.isEmpty(request)) {
            IWXAPI wxApi = this.createWXApi();
            PayResultCallback payCallback = null;

            try {
                // The callback is created and registered before the task exists, so the catch
                // blocks can report a failure through it.
                payCallback = new PayResultCallback(prepayId);
                this.payCallbacks.put(prepayId, payCallback);
                PayTask task = PayTaskManager.getInstance().createPayTask(null, wxApi, request, payCallback);
                // Only a WXPayTask is marked as started from the service and given the caller's
                // taskIntent.
                if (task instanceof WXPayTask) {
                    WXPayTask wxpayTask = (WXPayTask) task;
                    wxpayTask.setFromService(true);
                    wxpayTask.setTaskIntent(taskIntent);
                }

                if (task != null) {
                    task.start();
                }
            } catch (WXNotInstalledException ex) {
                // If WeChat is not installed, the user sees a toast and the client receives code
                // -2 with result "-1", the same reply as the other failures.
                ToastHelper.showIconToast(this, R.drawable.close_popup_textpage, R.string.toast_weixin_not_install);
                if (payCallback != null) {
                    payCallback.onPayResult(-2, "-1");
                }
            } catch (PayRequestException requestEx) {
                requestEx.printStackTrace();
                if (payCallback != null) {
                    payCallback.onPayResult(-2, "-1");
                }
            } catch (PayMessageException messageEx) {
                // A toast is shown only when the exception carries a positive string resource id;
                // the client is notified either way.
                if (messageEx.getMessageResId() > 0) {
                    ToastHelper.showIconToast(this, R.drawable.close_popup_textpage, messageEx.getMessageResId());
                }

                if (payCallback != null) {
                    payCallback.onPayResult(-2, "-1");
                }
            } catch (Exception otherEx) {
                if (payCallback != null) {
                    payCallback.onPayResult(-2, "-1");
                }
            }

        }
    }

    /**
     * An inner class so that it can send through the enclosing service's messenger; prePayId
     * routes the result back to the right client.
     */
    public class PayResultCallback implements PayResultListener {
        public String prePayId;

        public PayResultCallback(String prePayId) {
            this.prePayId = prePayId;
        }

        @Override
        public void onPayResult(int code, String result) {
            try {
                Bundle e = new Bundle();
                e.putString("prepayid", this.prePayId);
                e.putString("result", result);
                Message msg = Message.obtain(null, 1);
                msg.obj = e;
                AbsWXPayService.this.messenger.send(msg);
            } catch (Throwable ignored) {
            }

        }
    }
}
