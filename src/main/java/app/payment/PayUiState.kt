/*
 * PayUiState is abstract, not sealed, so a when over it needs an else branch.
 */
package app.payment

// 支付/兑换的界面状态：PayIdle → PayLoading → SuccessResult / PayFailure
abstract class PayUiState

// 尚未支付或兑换
data object PayIdle : PayUiState()

// 下单、支付或兑换进行中
data object PayLoading : PayUiState()

// 套餐列表的界面状态：Idle 加载中，VipPackagesLoaded 为已加载的列表
sealed class VipPackageUiState {
    data object Idle : VipPackageUiState()
}
