/*
 * Opens a desktop window showing the accept-invite screen for the school file named by the first
 * argument and the invite code in the second. Accepting an invite prints its details and ends the
 * process with status 0.
 */
package world.respect.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import kotlin.system.exitProcess
import world.respect.app.view.manageuser.acceptinvite.AcceptInviteScreen
import world.respect.shared.viewmodel.manageuser.acceptinvite.AcceptInviteViewModel

fun main(args: Array<String>) {
    // args[0] must be present or startup throws; a missing second argument falls back to a default
    // code instead.
    val viewModel = AcceptInviteViewModel(
        schoolFile = args[0],
        code = args.getOrElse(1) { "" },
        onAccept = { inviteInfo ->
            println(inviteInfo)
            exitProcess(0)
        },
    )
    application {
        Window(onCloseRequest = ::exitApplication, title = "Accept invite") {
            MaterialTheme {
                AcceptInviteScreen(viewModel)
            }
        }
    }
}
