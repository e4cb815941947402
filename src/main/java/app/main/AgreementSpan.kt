/*
 * A clickable text span that opens an in-app web page. Kind 0 opens the privacy policy, and any
 * other kind opens the user agreement.
 */
package app.main

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.garmerex.creation.carsicknessprevention.MainActivity
import com.garmerex.creation.carsicknessprevention.WebViewActivity

class AgreementSpan(
    private val activity: MainActivity,
    private val kind: Int
) : ClickableSpan() {
    override fun onClick(view: View) {
        // Any kind value other than 0 opens the user agreement.
        when (kind) {
            0 -> {
                WebViewActivity.start(activity, "隐私政策", "https://docs.example/private_agreement.html")
            }
            else -> {
                WebViewActivity.start(activity, "用户协议", "https://docs.example/vip_agreement.html")
            }
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        when (kind) {
            0 -> {
                // The super call applies the default link styling first. The two lines after it
                // then replace the underline and colour, so this order matters.
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                // Both kinds draw in the same orange with no underline.
                textPaint.color = 0xFFF06908.toInt()
            }
            else -> {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.color = 0xFFF06908.toInt()
            }
        }
    }
}
