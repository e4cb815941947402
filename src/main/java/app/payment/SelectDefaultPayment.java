package app.payment;

import androidx.compose.runtime.MutableState;
import app.config.Sku;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Selects the first product's id when nothing is selected yet.
public final class SelectDefaultPayment implements Function0<Unit> {
    public final List $items;
    public final MutableState $selectedItem;

    public SelectDefaultPayment(List list, MutableState mutableState) {
        this.$items = list;
        this.$selectedItem = mutableState;
    }

    @Override
    public final Unit invoke() {
        MutableState mutableState = this.$selectedItem;
        // Only an empty selection is filled in, so a selection already set survives this effect
        // running again.
        if (((String) mutableState.getValue()) == null) {
            String str = null;
            List list = this.$items;
            // A null or empty list leaves str null; the state is then written as null and stays
            // unselected.
            if (list != null) {
                Sku productItem = (Sku) CollectionsKt.firstOrNull(list);
                if (productItem != null) {
                    str = productItem.getId();
                }
            }
            mutableState.setValue(str);
        }
        return Unit.INSTANCE;
    }
}
