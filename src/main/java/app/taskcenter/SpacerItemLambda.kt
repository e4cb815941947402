package app.taskcenter

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Spacer item of the task list.
private val SpacerItemLambda: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier.height(8.dp)) }
