/*
 * Robolectric tests that drive the real activities through their views and check the toasts,
 * dialogs and started intents they produce. build creates and sets up an activity with an optional
 * data URI and records its controller. tearDown signs out, destroys every recorded activity and
 * stops Koin, so each test gets a fresh Koin start from Meetly and no leftover user.
 */
package esearch.eslmeet.app

import android.app.Activity
import android.content.*
import android.content.Intent.*
import android.net.Uri
import android.view.View.*
import android.widget.*
import androidx.appcompat.app.AppCompatDelegate.*
import com.google.firebase.auth.*
import esearch.eslmeet.app.activity.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val room = "https://meet.jit.si/abc"
    /**
     * The same singleton that the Koin module hands to MainActivity, so setting currentUser here
     * changes what the activity sees.
     */
    private val auth = FirebaseAuth.getInstance()
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Intent(null, uri) carries only data, which is all getDynamicLink reads; setup runs create,
     * start and resume in turn.
     */
    private fun <T : Activity> build(type: Class<T>, link: String? = null) =
        Robolectric.buildActivity(type, Intent(null, link?.let(Uri::parse))).setup().also { controllers += it }.get()

    /**
     * Idling the main looper lets the dynamic-link task listeners run before the test inspects
     * anything.
     */
    private fun start(link: String? = null) = build(MainActivity::class.java, link).also { idleMainLooper() }

    /**
     * Clicks the profile picture, runs pending main-thread work so the dialog gets shown, and
     * returns the newest dialog.
     */
    private fun MainActivity.profile() = binding.ivProfile.performClick().let { idleMainLooper(); getLatestDialog() }

    /**
     * Pops the next started intent and names it by its data, else by the short class name of its
     * target, else by its action; null when nothing was started. Each call consumes one intent, so
     * repeated calls read them in order.
     */
    private fun Activity.opened() = shadowOf(this).nextStartedActivity?.run { dataString ?: component?.shortClassName ?: action }

    private fun Activity.toast(id: Int) = assertEquals(getString(id), getTextOfLatestToast())

    @After
    fun tearDown() {
        auth.signOut()
        controllers.forEach { it.destroy() }
        // Without this, the next test's Application onCreate would fail when it starts Koin a
        // second time.
        stopKoin()
    }

    @Test
    fun startsOnJoinAndToggleShowsCreateWithAFreshCodeOrJoin() = with(start().binding) {
        // No preference is saved yet, so the light default gives MODE_NIGHT_NO.
        assertEquals(MODE_NIGHT_NO, getDefaultNightMode())
        assertEquals(VISIBLE, groupJoinMeeting.visibility)
        toggleGroupMeetingMode.check(R.id.btnToggleCreateMeeting)
        val code = etCodeCreateMeeting.text.toString()
        toggleGroupMeetingMode.check(R.id.btnToggleJoinMeeting)
        assertEquals(GONE, groupCreateMeeting.visibility)
        toggleGroupMeetingMode.check(R.id.btnToggleCreateMeeting)
        assertEquals(GONE, groupJoinMeeting.visibility)
        // Each switch to create mode must produce a new code; with ten random letters a repeat is
        // practically impossible.
        assertNotEquals(code, etCodeCreateMeeting.text.toString())
    }

    @Test
    fun pastedOrCreatedCodeOpensTheRoomElseAToast() = with(start()) {
        binding.btnPasteCode.performClick()
        toast(R.string.main_empty_clipboard)
        binding.btnJoinMeeting.performClick()
        toast(R.string.main_error_meeting_code_empty)
        getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "abc"))
        binding.btnPasteCode.performClick()
        binding.btnJoinMeeting.performClick()
        binding.etCodeCreateMeeting.setText("abc")
        binding.btnStartMeeting.performClick()
        // The paste with an empty clipboard and the blank join start nothing; the pasted code and
        // the create code each open the room, and the third read finds nothing.
        assertEquals(listOf(room, room, null), List(3) { opened() })
    }

    @Test
    fun sharedOrPlainLinkOpensTheRoomAndABrokenOneSaysSo() = with(start()) {
        binding.etCodeCreateMeeting.setText("abc")
        binding.btnShareCode.performClick()
        val link = shadowOf(this).nextStartedActivity.getParcelableExtra<Intent>(EXTRA_INTENT)!!.getStringExtra(EXTRA_TEXT)!!
        // efr=1 comes from the navigation configurer; the link's own query also carries the room
        // URL.
        assertTrue(link.endsWith("efr=1"))
        // The shared link, a plain room URL and no data each start a MainActivity; the first two
        // should open the room and the last should open nothing.
        assertEquals(listOf(room, room, null), listOf(link, room, null).map { start(it).opened() })
        assertNull(getTextOfLatestToast())
        // An empty link parameter parses to a relative URI, which the dynamic-link reader rejects,
        // so the failure toast appears.
        start("https://meetly.page.link?link=").toast(R.string.main_error_fetch_dynamic_link)
    }

    @Test
    fun profileShowsTheUserOrSignInThenItsButtonSignsOut() {
        auth.currentUser = FirebaseUser("Ann", "ann@a.b", Uri.parse("https://a.b/ann.png"))
        // The first pass runs with Ann signed in; the second runs after the sign-out that the
        // first pass's button performs.
        for (shown in listOf("Ann ann@a.b Sign out", "Not signed in Sign in")) {
            val activity = start()
            val dialog = activity.profile()
            val views = listOf(R.id.tvUserName, R.id.tvEmail, R.id.tvUserNotAuthenticated, R.id.btnUserAuthenticationStatus)
            // Only the views that are shown are joined, so this checks both their texts and which
            // of them are visible.
            assertEquals(shown, views.map { dialog.findViewById<TextView>(it) }.filter { it.isShown }.joinToString(" ") { it.text })
            assertEquals(auth.currentUser != null, dialog.findViewById<ImageView>(R.id.ivUserProfileDialog).drawable != null)
            dialog.findViewById<Button>(R.id.btnUserAuthenticationStatus).performClick()
            idleMainLooper()
            // Both signing out and signing in lead to AuthenticationActivity and close the main
            // screen.
            assertEquals(".activity.AuthenticationActivity", activity.opened())
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun darkModeSwitchAppliesAndSavesTheMode() {
        val activity = start()
        for (dark in listOf(true, false)) {
            // Each toggle goes through a freshly shown dialog on the same activity.
            activity.profile().findViewById<CompoundButton>(R.id.switchDarkMode).isChecked = dark
            idleMainLooper()
            assertEquals(if (dark) MODE_NIGHT_YES else MODE_NIGHT_NO, getDefaultNightMode())
        }
    }

    @Test
    fun profileOptionsOpenTheirScreens() = with(start()) {
        val dialog = profile()
        val opened = listOf(R.id.tvSendFeedback, R.id.tvRateApp, R.id.tvShareApp, R.id.tvFaqs, R.id.tvOpenSourceLicenses,
            R.id.tvPrivacyPolicy, R.id.tvTermsOfService).map { dialog.findViewById<TextView>(it).performClick(); opened() }
        // Expected in click order; sharing shows up as the chooser action because the chooser
        // intent has no data and no component.
        assertEquals(listOf("mailto:feedback@meetly.app", "market://details?id=esearch.eslmeet.app", ACTION_CHOOSER, ".activity.FaqsActivity",
            "com.google.android.gms.oss.licenses.OssLicensesMenuActivity", "https://meetly.app/privacy",
            "https://meetly.app/terms"), opened)
    }

    @Test
    fun signInButtonsStartTheirProviderAndOnlySuccessOpensMain() = with(build(AuthenticationActivity::class.java)) {
        val signIn = listOf(R.id.btnGoogleSignIn, R.id.btnEmailSignIn).map {
            findViewById<Button>(it).performClick()
            shadowOf(this).nextStartedActivity
        }
        // Each button's intent offers exactly one provider, with the ids that the AuthUI builders
        // produce.
        assertEquals("google.com password", signIn.joinToString(" ") { it.getStringArrayExtra("providers")!![0] })
        // A cancelled result must start nothing, while an OK result opens MainActivity and
        // finishes the sign-in screen.
        shadowOf(this).receiveResult(signIn[0], Activity.RESULT_CANCELED, null)
        assertNull(opened())
        shadowOf(this).receiveResult(signIn[1], Activity.RESULT_OK, null)
        assertEquals(".activity.MainActivity" to true, opened() to isFinishing)
    }
}
