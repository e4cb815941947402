package app.payment;

import androidx.compose.runtime.MutableState;
import app.config.Product;
import java.util.List;
import java.util.Objects;
import T1.F_2;
import U1.u_2;

// Selects the first product's id when nothing is selected yet.
public final class SelectDefaultPayment extends Z1.i implements h2.e {
    public final List $items;
    public final MutableState $selectedItem;

    public SelectDefaultPayment(List list, MutableState mutableState, X1.d_2 continuation) {
        super(2, continuation);
        this.$items = list;
        this.$selectedItem = mutableState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y1.a_2 suspended = Y1.a_2.COROUTINE_SUSPENDED;
        U.e.j(obj);
        D0.c_2 logger = S2.a_2.a;
        Objects.toString(this.$items);
        Object[] args = new Object[0];
        logger.getClass();
        D0.c_2.f(args);
        MutableState mutableState = this.$selectedItem;
        // Only an empty selection is filled in, so a selection already set survives this effect
        // running again.
        if (((String) mutableState.getValue()) == null) {
            String str = null;
            List list = this.$items;
            // A null list, or a null result from u_2.J, leaves str null; the state is then written
            // as null and stays unselected.
            if (list != null) {
                Product productItem = (Product) u_2.J(list);
                if (productItem != null) {
                    str = productItem.id;
                }
            }
            mutableState.setValue(str);
        }
        return F_2.a;
    }

    @Override
    public final X1.d_2 create(Object obj, X1.d_2 continuation) {
        return new SelectDefaultPayment(this.$items, this.$selectedItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SelectDefaultPayment selectDefaultPayment = (SelectDefaultPayment) create((s2.x) scope, (X1.d_2) completion);
        F_2 unit = F_2.a;
        // The body never suspends, so invoke runs it through and returns Unit.
        selectDefaultPayment.invokeSuspend(unit);
        return unit;
    }
}
