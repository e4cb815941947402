/*
 * Lays out the home screen as one vertical column: a full-width header band painted in the theme's
 * primary colour, then the body below it. The header stacks a spacer, an image, a headline, the
 * theme preview and a closing spacer. The driving flag and the action callback are not read here;
 * they are passed straight to HomeBody.
 */
package app.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.main.MainActivityActions
import app.spacing.SpacerHelper
import app.themes.ThemePreviewHost
import com.garmerex.creation.carsicknessprevention.R

@Composable
fun HomeContent(
    isDriving: Boolean,
    onToggleService: MainActivityActions
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerHelper.verticalSpacer(20.dp, Modifier)
            Image(
                painter = painterResource(id = R.drawable.side_bar_img_1),
                contentDescription = null
            )
            SpacerHelper.verticalSpacer(16.dp, Modifier)
            // The headline is a fixed literal drawn in onPrimary so that it contrasts with the
            // primary background of the band.
            Text(
                text = "\u544A\u522B\u6655\u8F66\u70E6\u607C",
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.headlineLarge
            )
            SpacerHelper.verticalSpacer(40.dp, Modifier)
            ThemePreviewHost()
            Spacer(modifier = Modifier.height(20.dp))
        }
        // weight(1f) gives the body all the height the header leaves over, and fillMaxSize claims
        // that area. wrapContentSize then centres the body at its own measured size instead of
        // stretching it. The action comes before the flag here, which is the reverse of this
        // function's parameter order.
        HomeBody(
            onToggleService,
            isDriving,
            Modifier
                .weight(weight = 1.0f)
                .fillMaxSize()
                .wrapContentSize()
        )
    }
}
