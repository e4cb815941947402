/*
 * Passes a fixed message with a null action label to the given snackbar function.
 */
package app.main

/** 显示"请先登录"提示 */
suspend fun loginRequiredPrompt(
    showSnackbar: suspend (String, String?) -> Boolean
) {
    showSnackbar("请先登录", null)
}
