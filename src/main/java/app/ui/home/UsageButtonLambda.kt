/*
 * Supplies label text for one of three buttons, chosen by caseIndex. Two labels use labelLarge,
 * and the third uses the smaller labelMedium style in the onSurfaceVariant color.
 */
package app.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class UsageButtonLambda(
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (caseIndex) {
            0 -> Text("去任务中心", style = MaterialTheme.typography.labelLarge)
            1 -> Text("购买 VIP", style = MaterialTheme.typography.labelLarge)
            else -> Text(
                "稍后再说",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    companion object {
        /**
         * Each shared instance fixes one caseIndex: 0 and 1 give the two labelLarge labels, and 2
         * gives the muted labelMedium one.
         */
        val buttonInstance = UsageButtonLambda(0)
        val outlinedButtonInstance = UsageButtonLambda(1)
        val textButtonInstance = UsageButtonLambda(2)
    }
}
