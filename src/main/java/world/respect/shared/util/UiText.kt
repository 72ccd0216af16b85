/*
 * Holds screen text either as a resource reference or as literal text, resolved later by
 * uiTextStringResource.
 */
package world.respect.shared.util

import org.jetbrains.compose.resources.StringResource

sealed class UiText {
    data class Resource(val resource: StringResource) : UiText()

    data class Plain(val text: String) : UiText()
}
