/*
 * LoginStateEffect treats null, meaning no attempt yet, the same as Loading.
 */
package app.login

// 登录状态：Loading 显示加载遮罩；Success/Failed 交给登录结果回调（LoginStateEffect）
enum class LoginState {
    Loading,
    Failed,
    Success,
}
