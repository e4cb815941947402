/*
 * Routes every value emitted into one flow collector to behaviour picked by kind: 0 reacts to app
 * state with a consent or rating dialog, 1 maps ad state to one task, 2 drops the first value, 3
 * forwards while a predicate holds, 4 captures the first match, and any other kind counts
 * subscribers. primary and secondary carry each kind's inputs and shared state, often Ref holders
 * that outlive a single emit, so their types must match the kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import android.app.AlertDialog
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import com.garmerex.creation.carsicknessprevention.MainActivity
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

// One collector shared by several flows; kind selects the behaviour
class ConsentFlowCollector(val kind: Int, val primary: Any?, val secondary: Any?) : FlowCollector<Any?> {

    /**
     * Kind 4 takes the predicate as primary and the Ref that receives the first matching value as
     * secondary.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(4, predicate, result)

    /**
     * Kind 3 takes the predicate as primary and the downstream collector as secondary.
     */
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) : this(3, predicate, downstream)

    // Emits START once, when the first subscriber appears
    @Suppress("UNCHECKED_CAST")
    suspend fun onSubscriptionCount(count: Int) {
        // A zero count does nothing, and the shared flag keeps a later rise from emitting again:
        // counts 1, 0, 2 give a single START.
        if (count > 0) {
            val started = primary as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (secondary as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Non-success events return without cancelling the scope, so collection goes on until a
     * SuccessState arrives; each success path ends by cancelling it.
     */
    suspend fun handleState(value: StateEvent) {
        if (value !is SuccessState) return

        val activity = primary as MainActivity
        val scope = secondary as CoroutineScope

        // 隐私协议
        val agree = value.userPreferences().hasAgreedToPrivacyPolicy
        // Without consent only the agreement dialog is built, and the gift check is never reached.
        if (!agree) {
            val message = "欢迎使用防晕车\n\n在使用我们的产品和服务前，请您先阅读并同意《隐私协议》和《用户协议》，我们将严格按照上述协议为您提供服务，保证您的信息安全"
            val spannableString = SpannableString(message)

            // 定义*隐私协议*和*用户协议*的文本和对应的ClickableSpan
            val privacyText = "《隐私协议》"
            val userAgreementText = "《用户协议》"

            // indexOf returns -1 when the text is absent, which would make setSpan throw, so each
            // bracketed title must stay inside message exactly as written.
            val privacyStartIndex = message.indexOf(privacyText)
            val userAgreementStartIndex = message.indexOf(userAgreementText)

            // 创建自定义ClickableSpan并设置点击事件
            val privacyClickableSpan = AgreementSpan(activity, 0)
            // Codes 0 and 1 tell the two spans apart.
            val userAgreementClickableSpan = AgreementSpan(activity, 1)
            // 将ClickableSpan应用到SpannableString
            spannableString.setSpan(
                privacyClickableSpan,
                privacyStartIndex,
                privacyStartIndex + privacyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                userAgreementClickableSpan,
                userAgreementStartIndex,
                userAgreementStartIndex + userAgreementText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 创建自定义的TextView以显示SpannableString
            val textView = TextView(activity)
            textView.text = spannableString
            // ClickableSpan only receives taps when a LinkMovementMethod is set on the TextView.
            textView.movementMethod = LinkMovementMethod.getInstance()
            val marginHorizontalDp = 24f
            // Converts dp to pixels for the screen density, for example 24dp at density 2.0 gives
            // 48px.
            val marginHorizontalPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginHorizontalDp,
                textView.resources.displayMetrics
            ).toInt()
            val marginTopDp = 16f
            val marginTopPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginTopDp,
                textView.resources.displayMetrics
            ).toInt()
            textView.setPadding(marginHorizontalPx, marginTopPx, marginHorizontalPx, 0)
            // A transparent highlight stops the tapped link from showing a coloured background.
            textView.setHighlightColor(Color.TRANSPARENT)

            // Codes 1 and 2 tell the listener which button was pressed; unlike the rating dialog,
            // this one stays cancelable.
            AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(textView)
                .setPositiveButton("同意", MainActivityClickListener(activity, 1))
                .setNegativeButton("不同意", MainActivityClickListener(activity, 2))
                .show()

            // show() does not block, so the scope is cancelled while the dialog is still open.
            scope.cancel()
            return
        }

        // 应用好评
        val hasGift = value.userPreferences().config.hasGift()
        if (!hasGift) {
            scope.cancel()
            return
        }

        val mainViewModel = activity.getMainViewModel()
        // Comparing with true makes both false and null skip the rating dialog.
        val result = mainViewModel.checkFirstDayElapsed()
        if (result == true) {
            AlertDialog.Builder(activity)
                .setTitle("应用好评")
                .setMessage(value.userPreferences().config.gift.message)
                .setCancelable(false)
                .setPositiveButton("去好评", RateAppClickListener(activity, value))
                .setNegativeButton("取消", null)
                .show()
        }

        scope.cancel()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleState(value as StateEvent)
            1 -> {
                // Emits the task whose id matches, or null
                val taskId = secondary as String
                // When no task has the id, null is emitted downstream.
                val task = (value as AdStateProto).tasksList.firstOrNull { it.taskId == taskId }
                (primary as FlowCollector<Any?>).emit(task)
            }
            2 -> {
                // Skips the first value
                val skipped = primary as Ref.IntRef
                // The counter lives in a shared IntRef, so values a, b, c reach downstream as b,
                // c.
                if (skipped.element >= 1) {
                    (secondary as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = skipped.element + 1
                }
            }
            3 -> {
                // Forwards values while the predicate holds
                val predicate = primary as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (secondary as FlowCollector<Any?>).emit(value)
                } else {
                    // The first failing value is not forwarded, and the exception ends upstream
                    // collection.
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                // Stores the first value matching the predicate and stops
                val predicate = primary as suspend (Any?) -> Boolean
                // Values that fail the predicate are dropped, and collection continues.
                if (predicate(value)) {
                    (secondary as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            else -> onSubscriptionCount((value as Number).toInt())
        }
    }
}
