package app.payment;

import android.app.Activity;
import app.config.AlipayPayDataWrapper;
import app.config.BaseResponse;
import com.alipay.sdk.app.PayTask;
import T1.F_2;

// Runs the Alipay payment with the order string from the response.
public final class AlipayPayAction extends Z1.i implements h2.e {
    public final Activity $activity;
    public final BaseResponse $payInfo;

    public AlipayPayAction(Activity activity, BaseResponse baseResponse, X1.d_2 continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$payInfo = baseResponse;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y1.a_2 suspended = Y1.a_2.COROUTINE_SUSPENDED;
        U.e.j(obj);
        // payV2 blocks until the payment finishes, so this must not run on the main thread; true
        // asks the SDK to show its loading UI. The cast throws unless the data is an
        // AlipayPayDataWrapper.
        return new PayTask(this.$activity).payV2(((AlipayPayDataWrapper) this.$payInfo.getData()).payData, true);
    }

    @Override
    public final X1.d_2 create(Object obj, X1.d_2 continuation) {
        return new AlipayPayAction(this.$activity, this.$payInfo, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The map returned by payV2 becomes this action's result.
        return ((AlipayPayAction) create((s2.x) scope, (X1.d_2) completion)).invokeSuspend(F_2.a);
    }
}
