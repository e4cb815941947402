// Stand-in for the WeChat app behind the WeChat open SDK (com.tencent.mm.opensdk). WeChat itself
// can't be had here. Like WeChat, it answers a request by starting the app's callback activity
// (<package>.wxapi.WXEntryActivity, or .wxapi.WXPayEntryActivity for pay) with the answer in the
// extras: a sign-in gets a fresh auth code; a payment is always cancelled by the user, unless a
// test's own call to markNextPayPaid() lets the next one through. A customer-service chat is only
// recorded.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.UUID;

public final class WXAPIStandIn implements IWXAPI {
    private static boolean nextPayPaid;
    /** The last request WeChat got, for tests. */
    public static volatile BaseReq lastReq;

    private final Context context;
    private String registeredAppId;

    WXAPIStandIn(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.registeredAppId = appId;
    }

    /** Only for a test: the next payment is answered as paid. */
    public static synchronized void markNextPayPaid() {
        nextPayPaid = true;
    }

    private static synchronized boolean takeNextPayPaid() {
        boolean paid = nextPayPaid;
        nextPayPaid = false;
        return paid;
    }

    @Override
    public boolean registerApp(String appId) {
        registeredAppId = appId;
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return 0x28000800;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (registeredAppId == null || registeredAppId.isEmpty()) return false;
        lastReq = req;
        BaseResp resp;
        String activity;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = UUID.randomUUID().toString().replace("-", "");
            auth.state = ((SendAuth.Req) req).state;
            resp = auth;
            activity = ".wxapi.WXEntryActivity";
        } else if (req instanceof PayReq) {
            PayResp pay = new PayResp();
            pay.errCode = takeNextPayPaid() ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            pay.prepayId = ((PayReq) req).prepayId;
            resp = pay;
            activity = ".wxapi.WXPayEntryActivity";
        } else {
            return req instanceof WXOpenCustomerServiceChat.Req;
        }
        resp.transaction = req.transaction;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String pkg = context.getPackageName();
        Intent intent = new Intent().setClassName(pkg, pkg + activity)
                .putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey("_wxapi_command_type")) return false;
        switch (extras.getInt("_wxapi_command_type")) {
            case SendAuth.COMMAND:
                handler.onResp(new SendAuth.Resp(extras));
                return true;
            case PayReq.COMMAND:
                handler.onResp(new PayResp(extras));
                return true;
            default:
                return false;
        }
    }
}
