/*
 * Reads the school JSON file on the IO dispatcher, looks up the invite code in its invites map and
 * publishes either the invite's details or an invalid-code error as AcceptInviteUiState.
 * appUiState starts with loading true and drops to false only after that state is set, so the
 * screen sees the result before the loading flag clears. onClickNext hands the shown invite to the
 * onAccept callback.
 */
package world.respect.shared.viewmodel.manageuser.acceptinvite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import world.respect.datalayer.school.model.InviteInfo
import world.respect.datalayer.school.model.School
import world.respect.shared.generated.resources.Res
import world.respect.shared.generated.resources.invalid_invite_code
import world.respect.shared.util.UiText
import world.respect.shared.viewmodel.app.appstate.AppUiState

data class AcceptInviteUiState(
    val inviteInfo: InviteInfo? = null,
    val errorText: UiText? = null,
    val schoolName: UiText? = null,
    val schoolUrl: String? = null,
    val nextButtonEnabled: Boolean = false,
)

class AcceptInviteViewModel(
    schoolFile: String,
    code: String,
    private val onAccept: (InviteInfo) -> Unit,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AcceptInviteUiState())
    val uiState: StateFlow<AcceptInviteUiState> = _uiState

    private val _appUiState = MutableStateFlow(AppUiState(loading = true))
    val appUiState: StateFlow<AppUiState> = _appUiState

    init {
        viewModelScope.launch {
            val school = withContext(Dispatchers.IO) {
                Json.decodeFromString<School>(File(schoolFile).readText())
            }
            // The lookup matches the code string exactly, e.g. "NOPE" absent from the map gives
            // null and takes the error branch.
            val inviteInfo = school.invites[code]
            // Both branches replace the whole state, so the error state keeps nextButtonEnabled
            // false and inviteInfo null.
            _uiState.value = if (inviteInfo != null) {
                AcceptInviteUiState(
                    inviteInfo = inviteInfo,
                    schoolName = UiText.Plain(school.name),
                    schoolUrl = school.url,
                    nextButtonEnabled = true,
                )
            } else {
                AcceptInviteUiState(errorText = UiText.Resource(Res.string.invalid_invite_code))
            }
            _appUiState.value = AppUiState(loading = false)
        }
    }

    fun onClickNext() {
        // Does nothing while inviteInfo is null, that is before loading finishes or for an unknown
        // code.
        _uiState.value.inviteInfo?.let(onAccept)
    }
}
