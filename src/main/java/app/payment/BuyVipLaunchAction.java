package app.payment;

import androidx.lifecycle.ViewModelKt;
import com.garmerex.creation.carsicknessprevention.feature.vip.BuyVipViewModel;
import T1.F_2;

// Launches the view model's initial job the first time it runs.
public final class BuyVipLaunchAction extends Z1.i implements h2.e {
    public final BuyVipViewModel side_effect;

    public BuyVipLaunchAction(BuyVipViewModel buyVipViewModel, X1.d_2 continuation) {
        super(2, continuation);
        this.side_effect = buyVipViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y1.a_2 suspended = Y1.a_2.COROUTINE_SUSPENDED;
        U.e.j(obj);
        D0.c_2 logger = S2.a_2.a;
        Object[] args = new Object[0];
        logger.getClass();
        D0.c_2.f(args);
        BuyVipViewModel viewModel = this.side_effect;
        // The started flag keeps the init job to at most one launch per view model instance, even
        // when this action runs again.
        if (!viewModel.started) {
            viewModel.started = true;
            // Launched in viewModelScope, so the job lives until the view model is cleared rather
            // than ending with this action's scope.
            s2.z_2.v(ViewModelKt.getViewModelScope(viewModel), null, null, new BuyVipInitAction(viewModel, null), 3);
        }
        return F_2.a;
    }

    @Override
    public final X1.d_2 create(Object obj, X1.d_2 continuation) {
        return new BuyVipLaunchAction(this.side_effect, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BuyVipLaunchAction action = (BuyVipLaunchAction) create((s2.x) scope, (X1.d_2) completion);
        F_2 unit = F_2.a;
        // The body never suspends, so it runs to completion here and Unit is returned.
        action.invokeSuspend(unit);
        return unit;
    }
}
