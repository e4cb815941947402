// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the answer to a PayReq.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Unlike WeChat's PayResp, this stub carries no returnKey or extData.
 */
public class PayResp extends BaseResp {
    public String prepayId;

    public PayResp() {
    }

    public PayResp(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return PayReq.COMMAND;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("_wxapi_payresp_prepayid", prepayId);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("_wxapi_payresp_prepayid");
    }
}
