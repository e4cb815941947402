/*
 * Starts the view model's BuyVipInitAction coroutine in its viewModelScope on the first invocation
 * only, guarded by the view model's started flag.
 */
package app.payment;

import androidx.lifecycle.ViewModelKt;
import com.garmerex.creation.carsicknessprevention.feature.vip.BuyVipViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Launches the view model's initial job the first time it runs.
public final class BuyVipLaunchAction implements Function0<Unit> {
    public final BuyVipViewModel viewModel;

    public BuyVipLaunchAction(BuyVipViewModel buyVipViewModel) {
        this.viewModel = buyVipViewModel;
    }

    @Override
    public final Unit invoke() {
        // The flag is set before launching, so a second invoke returns Unit without starting
        // another job; the job is cancelled with the scope when the view model is cleared.
        if (!viewModel.started) {
            viewModel.started = true;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BuyVipInitAction(viewModel));
        }
        return Unit.INSTANCE;
    }
}
