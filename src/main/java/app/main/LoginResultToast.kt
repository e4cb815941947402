/*
 * Picks the success or failure message from the flag and shows it without an action label.
 */
package app.main

/** 显示登录结果提示 */
suspend fun loginResultToast(showSnackbar: suspend (String, String?) -> Boolean, success: Boolean) {
    showSnackbar(if (success) "登录成功" else "登录失败", null)
}
