/*
 * Keeps BuyVipViewModel.updateUser's state across suspension: the view model, the request user,
 * the resumed result and the label.
 */
package app.payment;

import app.config.User2;
import com.garmerex.creation.carsicknessprevention.feature.vip.BuyVipViewModel;

// Continuation state for BuyVipViewModel.updateUser.
public final class BuyVipContinuation extends Z1.c_2 {
    public final BuyVipViewModel this$0;
    public User2 request;
    public Object result;
    public int label;

    public BuyVipContinuation(BuyVipViewModel buyVipViewModel, Z1.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = buyVipViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells updateUser this is a resume, so it picks up this
        // object instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        return BuyVipViewModel.updateUser(this.this$0, null, this);
    }
}
