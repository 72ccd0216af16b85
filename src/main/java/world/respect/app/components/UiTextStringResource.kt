/*
 * Resolves a UiText to a string during composition, looking up resource entries and passing plain
 * text through unchanged.
 */
package world.respect.app.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import world.respect.shared.util.UiText

@Composable
fun uiTextStringResource(uiText: UiText): String = when (uiText) {
    is UiText.Resource -> stringResource(uiText.resource)
    is UiText.Plain -> uiText.text
}
