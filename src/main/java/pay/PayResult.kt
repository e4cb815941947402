/*
 * Models a payment outcome: success, or failure carrying its error code.
 */
package pay

// 微信支付结果（WXPayEntryActivity.pay 的返回值）
sealed interface PayResult

data object PayResultOk : PayResult

data class PayResultFailed(val errCode: Int) : PayResult
