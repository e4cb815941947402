/*
 * Pay UI state for a finished payment, compared by value on its single isExchange flag.
 */
package app.payment;

public final class SuccessResult extends PayUiState {
    public final boolean isExchange;

    public SuccessResult(boolean isExchange) {
        this.isExchange = isExchange;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SuccessResult that = (SuccessResult) obj;
        return isExchange == that.isExchange;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal instances share the flag, so both hash to 1 for true or 0
        // for false.
        return isExchange ? 1 : 0;
    }

    @Override
    public String toString() {
        return "Success(isExchange=" + isExchange + ')';
    }
}
