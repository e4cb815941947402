// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the sign-in request and its answer.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    public static final int COMMAND = 1;

    private SendAuth() {
    }

    /**
     * Unlike WeChat's SDK, this stub's Req adds neither scope nor state to the bundle that
     * toBundle writes.
     */
    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return COMMAND;
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return COMMAND;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_wxapi_sendauth_resp_token", code);
            bundle.putString("_wxapi_sendauth_resp_state", state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("_wxapi_sendauth_resp_token");
            state = bundle.getString("_wxapi_sendauth_resp_state");
        }
    }
}
