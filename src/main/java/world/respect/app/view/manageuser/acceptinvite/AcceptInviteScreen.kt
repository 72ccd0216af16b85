/*
 * Shows the screen for accepting an invite. The first overload collects the view model's two state
 * flows and passes their current values to the second, stateless overload, which draws the screen.
 * That overload shows exactly one of three things: a loading spinner, an error message, or the
 * invite details followed by a Next button. Loading takes priority over an error, and an error
 * takes priority over invite details. If none of the three applies, the column stays empty.
 */
package world.respect.app.view.manageuser.acceptinvite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import world.respect.app.components.RespectDetailField
import world.respect.app.components.defaultItemPadding
import world.respect.app.components.uiTextStringResource
import world.respect.datalayer.school.model.ClassInvite
import world.respect.datalayer.school.model.NewUserInvite
import world.respect.shared.generated.resources.Res
import world.respect.shared.generated.resources.child_name
import world.respect.shared.generated.resources.class_name
import world.respect.shared.generated.resources.loading
import world.respect.shared.generated.resources.next
import world.respect.shared.generated.resources.role
import world.respect.shared.generated.resources.school_name
import world.respect.shared.generated.resources.school_url
import world.respect.shared.util.ext.isLoading
import world.respect.shared.util.ext.label
import world.respect.shared.util.ext.roleLabel
import world.respect.shared.viewmodel.app.appstate.AppUiState
import world.respect.shared.viewmodel.app.appstate.getTitle
import world.respect.shared.viewmodel.manageuser.acceptinvite.AcceptInviteUiState
import world.respect.shared.viewmodel.manageuser.acceptinvite.AcceptInviteViewModel

/**
 * This is the stateful entry point. collectAsState subscribes to both flows, so every new emission
 * recomposes the screen with the latest values.
 */
@Composable
fun AcceptInviteScreen(
    viewModel: AcceptInviteViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    val appUiState by viewModel.appUiState.collectAsState()

    // remember(viewModel) keeps the same bound reference to onClickNext across recompositions. The
    // callback therefore stays stable while the view model is unchanged, instead of a new
    // reference being created on every pass.
    AcceptInviteScreen(
        uiState = uiState,
        appUiState = appUiState,
        onClickNext = remember(viewModel) { viewModel::onClickNext }
    )
}

/**
 * This is the stateless overload. It reads only the values and callback it is given, so it can be
 * driven directly with plain state objects.
 */
@Composable
fun AcceptInviteScreen(
    uiState: AcceptInviteUiState,
    appUiState: AppUiState,
    onClickNext: () -> Unit,
) {
    // These are copied into local vals so that the null checks and the `when` below can smart-cast
    // them. A property read such as uiState.inviteInfo?.invite would not smart-cast in the same
    // way.
    val inviteInfo = uiState.inviteInfo
    val invite = inviteInfo?.invite
    val errorText = uiState.errorText

    Column(modifier = Modifier.fillMaxSize()) {
        // The branch order sets the precedence. While appUiState reports loading, any error text
        // or invite that is already present is hidden until loading ends.
        if(appUiState.isLoading) {
            Spacer(Modifier.size(16.dp))

            CircularProgressIndicator(
                Modifier.align(alignment = Alignment.CenterHorizontally)
            )

            Spacer(Modifier.size(16.dp))

            Text(
                text = stringResource(Res.string.loading),
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
            )
        }else if(errorText != null) {
            Spacer(Modifier.size(16.dp))

            // The content description is null because the error text shown below the icon already
            // carries the meaning.
            Icon(
                imageVector = Icons.Default.ErrorOutline,
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .size(64.dp)
            )

            Spacer(Modifier.size(16.dp))

            Text(
                text = uiTextStringResource(errorText),
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
            )
        }else if(invite != null) {
            // The fields shown depend on the invite type. A NewUserInvite shows only its role,
            // using role.label. A ClassInvite shows the class name and roleLabel. Any other invite
            // type falls to the else branch and shows roleLabel and the child name.
            when(invite) {
                is NewUserInvite -> {
                    RespectDetailField(
                        label = { Text(stringResource(Res.string.role)) },
                        value = {
                            Text(stringResource(invite.role.label))
                        },
                        modifier = Modifier.defaultItemPadding()
                    )
                }

                is ClassInvite -> {
                    RespectDetailField(
                        label = { Text(stringResource(Res.string.class_name)) },
                        value = {
                            Text(uiState.inviteInfo?.className ?: "")
                        },
                        modifier = Modifier.defaultItemPadding()
                    )

                    RespectDetailField(
                        label = { Text(stringResource(Res.string.role)) },
                        value = {
                            Text(stringResource(invite.roleLabel))
                        },
                        modifier = Modifier.defaultItemPadding()
                    )
                }

                else -> {
                    RespectDetailField(
                        label = { Text(stringResource(Res.string.role)) },
                        value = {
                            Text(stringResource(invite.roleLabel))
                        },
                        modifier = Modifier.defaultItemPadding()
                    )

                    // This else branch covers every invite that is neither a NewUserInvite nor a
                    // ClassInvite. The child name falls back to an empty string when it is absent.
                    RespectDetailField(
                        label = { Text(stringResource(Res.string.child_name)) },
                        value = {
                            Text(uiState.inviteInfo?.childName ?: "")
                        },
                        modifier = Modifier.defaultItemPadding()
                    )
                }
            }

            // The school rows sit after the `when`, so they appear for every invite type. A
            // missing schoolName or schoolUrl shows as an empty value.
            RespectDetailField(
                label = { Text(stringResource(Res.string.school_name)) },
                value = {
                    Text(uiState.schoolName?.getTitle() ?: "")
                },
                modifier = Modifier.defaultItemPadding()
            )

            RespectDetailField(
                label = { Text(stringResource(Res.string.school_url)) },
                value = {
                    Text(uiState.schoolUrl?.toString() ?: "")
                },
                modifier = Modifier.defaultItemPadding()
            )


            // Next is enabled only when uiState.nextButtonEnabled is true. In the stateful path a
            // click calls viewModel.onClickNext through the remembered reference.
            Button(
                onClick = onClickNext,
                modifier = Modifier.fillMaxWidth().defaultItemPadding(),
                enabled = uiState.nextButtonEnabled,
                content = { Text(stringResource(Res.string.next)) },
            )
        }
    }
}
