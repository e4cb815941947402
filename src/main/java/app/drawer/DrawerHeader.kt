/*
 * Draws the drawer's user header: a 60dp circular avatar, then either the "未登录" label or the
 * user's nickname with a VIP badge and a status line. Login state is read once from
 * userPreferences. It decides both whether the whole column reacts to taps and which text branch
 * is drawn. The avatar branch depends only on whether the avatar string is empty, not on login
 * state.
 */
package app.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.isUserLoggedIn
import app.config.isVipExpired
import app.vip.VipStatus
import app.vip.displayText
import coil3.compose.AsyncImage
import com.garmerex.creation.carsicknessprevention.R
import com.garmerex.creation.carsicknessprevention.UserPreferences

@Composable
fun DrawerHeader(userPreferences: UserPreferences,
                 vipStatus: VipStatus, onHeaderClick: () -> Unit) {
    val isLoggedIn = userPreferences.isUserLoggedIn()
    // The modifier starts empty and gains clickable only when logged out, so a logged-in header
    // ignores taps and onHeaderClick never fires for it.
    var modifier: Modifier = Modifier
    if (!isLoggedIn) {
        modifier = modifier.clickable(onClick = { onHeaderClick() })
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // An empty avatar string falls back to the bundled loginuser drawable. Any other value
        // goes to coil's AsyncImage as its model. Both paths use the same padding, size and circle
        // clip, so the layout matches either way.
        if (userPreferences.user.avatar.isEmpty()) {
            Image(
                painter = painterResource(R.drawable.loginuser),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .size(60.dp)
                    .clip(CircleShape)
            )
        } else {
            AsyncImage(
                model = userPreferences.user.avatar,
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .size(60.dp)
                    .clip(CircleShape),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
        if (!isLoggedIn) {
            // 状态显示为未登录
            Text(text = "未登录", style = MaterialTheme.typography.titleLarge)
        } else {
            val nickname = userPreferences.user.nickname
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = nickname, style = MaterialTheme.typography.titleLarge)
                Spacer(modifier = Modifier.width(8.dp))
                // The badge appears only when isVipExpired returns false. The 8dp spacer after the
                // nickname stays even when the badge is absent.
                if (!userPreferences.isVipExpired()) {
                    Image(
                        painter = painterResource(R.drawable.vip),
                        contentDescription = null
                    )
                }
            }
            // When displayText returns an empty string, the status line and its 4dp gap are both
            // left out, so the header ends at the nickname row.
            if (vipStatus.displayText().isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = vipStatus.displayText(),
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = MaterialTheme.colorScheme.surfaceTint,
                        fontSize = 10.sp
                    )
                )
            }
        }
    }
}
