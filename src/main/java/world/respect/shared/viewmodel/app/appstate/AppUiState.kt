/*
 * Carries the app-wide loading flag and resolves a UiText title through uiTextStringResource
 * during composition.
 */
package world.respect.shared.viewmodel.app.appstate

import androidx.compose.runtime.Composable
import world.respect.app.components.uiTextStringResource
import world.respect.shared.util.UiText

data class AppUiState(val loading: Boolean = false)

@Composable
fun UiText.getTitle(): String = uiTextStringResource(this)
