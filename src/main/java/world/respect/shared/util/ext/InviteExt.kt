/*
 * Maps invite data to the resource strings the screen shows: each person role to its label, and
 * each invite kind to the label of the role it grants, with family-member invites shown as the
 * parent label. It also exposes the app loading flag as isLoading.
 */
package world.respect.shared.util.ext

import org.jetbrains.compose.resources.StringResource
import world.respect.datalayer.school.model.ClassInvite
import world.respect.datalayer.school.model.FamilyMemberInvite
import world.respect.datalayer.school.model.Invite
import world.respect.datalayer.school.model.NewUserInvite
import world.respect.datalayer.school.model.PersonRoleEnum
import world.respect.shared.generated.resources.Res
import world.respect.shared.generated.resources.parent
import world.respect.shared.generated.resources.student
import world.respect.shared.generated.resources.teacher
import world.respect.shared.viewmodel.app.appstate.AppUiState

val AppUiState.isLoading: Boolean get() = loading

val PersonRoleEnum.label: StringResource
    get() = when (this) {
        PersonRoleEnum.STUDENT -> Res.string.student
        PersonRoleEnum.TEACHER -> Res.string.teacher
        PersonRoleEnum.PARENT -> Res.string.parent
    }

/**
 * The when covers every Invite subclass without an else, so a new subclass fails to compile until
 * it gets a label here.
 */
val Invite.roleLabel: StringResource
    get() = when (this) {
        is NewUserInvite -> role.label
        is ClassInvite -> role.label
        FamilyMemberInvite -> PersonRoleEnum.PARENT.label
    }
