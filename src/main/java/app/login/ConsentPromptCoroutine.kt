package app.login

suspend fun ConsentPromptCoroutine(
    onRequestConsentPrompt: suspend (String, String?) -> Boolean
) {
    // The prompt's returned Boolean is ignored, and the second argument is always null.
    onRequestConsentPrompt("请先同意用户协议和隐私协议", null)
}
