/*
 * Deferred action that passes the response's Alipay order string to PayTask.payV2 for the given
 * activity and returns the result map.
 */
package app.payment;

import android.app.Activity;
import app.config.AlipayPayDataWrapper;
import app.config.BaseResponse;
import com.alipay.sdk.app.PayTask;
import java.util.Map;
import kotlin.jvm.functions.Function0;

// Runs the Alipay payment with the order string from the response.
public final class AlipayPayAction implements Function0<Map<String, String>> {
    public final Activity $activity;
    public final BaseResponse $payInfo;

    public AlipayPayAction(Activity activity, BaseResponse baseResponse) {
        this.$activity = activity;
        this.$payInfo = baseResponse;
    }

    @Override
    public final Map<String, String> invoke() {
        // The response data must be an AlipayPayDataWrapper; otherwise the cast throws
        // ClassCastException before any payment starts.
        return new PayTask(this.$activity).payV2(((AlipayPayDataWrapper) this.$payInfo.getData()).getPayData(), true);
    }
}
