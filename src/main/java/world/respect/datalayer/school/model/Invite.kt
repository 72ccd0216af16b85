/*
 * Defines the serializable school data read from JSON: a name, a URL and a map from invite codes
 * to InviteInfo, each wrapping one of three invite kinds plus optional class and child names.
 */
package world.respect.datalayer.school.model

import kotlinx.serialization.Serializable

enum class PersonRoleEnum { STUDENT, TEACHER, PARENT }

@Serializable
sealed class Invite

@Serializable
data class NewUserInvite(val role: PersonRoleEnum) : Invite()

@Serializable
data class ClassInvite(val role: PersonRoleEnum) : Invite()

@Serializable
data object FamilyMemberInvite : Invite()

@Serializable
data class InviteInfo(
    val invite: Invite,
    val className: String? = null,
    val childName: String? = null,
)

@Serializable
data class School(
    val name: String,
    val url: String,
    val invites: Map<String, InviteInfo>,
)
