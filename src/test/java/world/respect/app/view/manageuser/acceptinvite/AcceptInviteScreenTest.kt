/*
 * UI tests for the accept-invite screen, driven by a real AcceptInviteViewModel that reads
 * school.json relative to the working directory and records accepted invites in a list. Each test
 * opens the screen for one invite code, waits up to five seconds for the Loading text to vanish,
 * then asserts that the expected texts exist. The cases cover the loading state, the three invite
 * kinds, an unknown code that shows no Next button, and a Next click that passes the shown
 * invite's class name to the callback.
 */
package world.respect.app.view.manageuser.acceptinvite

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import world.respect.datalayer.school.model.InviteInfo
import world.respect.shared.viewmodel.app.appstate.AppUiState
import world.respect.shared.viewmodel.manageuser.acceptinvite.AcceptInviteUiState
import world.respect.shared.viewmodel.manageuser.acceptinvite.AcceptInviteViewModel

class AcceptInviteScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val accepted = mutableListOf<InviteInfo>()

    private fun open(code: String, vararg shown: String) {
        val viewModel = AcceptInviteViewModel("school.json", code) { accepted += it }
        rule.setContent { AcceptInviteScreen(viewModel) }
        // Waiting for Loading to disappear is enough because the view model clears the loading
        // flag only after it has set the invite or error state.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Loading").fetchSemanticsNodes().isEmpty() }
        shown.forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun loading() {
        // Passes the state directly instead of building a view model, so the loading text is
        // checked without reading any file.
        rule.setContent { AcceptInviteScreen(AcceptInviteUiState(), AppUiState(loading = true)) {} }
        rule.onNodeWithText("Loading").assertExists()
    }

    @Test
    fun newUserInvite() = open("NEW1", "Role", "Teacher", "School name", "Riverside School", "School URL", "https://riverside.example.org/", "Next")

    @Test
    fun classInvite() = open("CLASS1", "Class", "Grade 5 Maths", "Student")

    @Test
    fun familyMemberInvite() = open("FAMILY1", "Parent", "Child name", "Amina Hassan")

    @Test
    fun unknownCode() {
        open("NOPE", "Invalid invite code")
        rule.onNodeWithText("Next").assertDoesNotExist()
    }

    @Test
    fun nextHandsOnShownInvite() {
        open("CLASS1")
        rule.onNodeWithText("Next").assertIsEnabled().performClick()
        assertEquals("Grade 5 Maths", accepted.single().className)
    }
}
