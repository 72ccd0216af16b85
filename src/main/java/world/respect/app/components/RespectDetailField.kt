/*
 * Supplies a detail field that stacks a label above its value, plus a shared item padding of 16 dp
 * horizontally and 8 dp vertically.
 */
package world.respect.app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RespectDetailField(
    label: @Composable () -> Unit,
    value: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Only the label gets bodySmall; value() runs outside ProvideTextStyle, so it keeps the
        // surrounding text style.
        ProvideTextStyle(MaterialTheme.typography.bodySmall, label)
        value()
    }
}

fun Modifier.defaultItemPadding(): Modifier = padding(horizontal = 16.dp, vertical = 8.dp)
