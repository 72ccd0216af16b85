// Written by hand in place of the class that the Compose resources Gradle plugin generates.
@file:OptIn(InternalResourceApi::class)

package world.respect.shared.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Res.string is an empty holder; the keys below attach to it as extension properties, so call
 * sites read Res.string.key.
 */
object Res {
    object string
}

/**
 * Builds a StringResource whose id is "string:" plus the key, backed by one qualifier-free
 * ResourceItem that points at a byte range of strings.cvr.
 */
private fun cvrStringResource(key: String, offset: Long, size: Long) = StringResource(
    "string:$key",
    key,
    setOf(ResourceItem(setOf(), "composeResources/strings.cvr", offset, size)),
)

/**
 * Each offset equals the previous entry's offset plus its size plus one, e.g. loading 0 + 27 + 1 =
 * 28 for next; changing one entry's size shifts every later offset, and lazy builds each resource
 * once on first access.
 */
val Res.string.loading: StringResource by lazy { cvrStringResource("loading", 0, 27) }
val Res.string.next: StringResource by lazy { cvrStringResource("next", 28, 20) }
val Res.string.role: StringResource by lazy { cvrStringResource("role", 49, 20) }
val Res.string.class_name: StringResource by lazy { cvrStringResource("class_name", 70, 26) }
val Res.string.child_name: StringResource by lazy { cvrStringResource("child_name", 97, 34) }
val Res.string.school_name: StringResource by lazy { cvrStringResource("school_name", 132, 35) }
val Res.string.school_url: StringResource by lazy { cvrStringResource("school_url", 168, 34) }
val Res.string.student: StringResource by lazy { cvrStringResource("student", 203, 27) }
val Res.string.teacher: StringResource by lazy { cvrStringResource("teacher", 231, 27) }
val Res.string.parent: StringResource by lazy { cvrStringResource("parent", 259, 22) }
val Res.string.invalid_invite_code: StringResource by lazy { cvrStringResource("invalid_invite_code", 282, 55) }
