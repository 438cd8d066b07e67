/*
 * Home screen where the user joins a meeting by code, or creates one and shares it. A code becomes
 * a room URL by appending it to the meeting server string, and the room opens in a Custom Tab. The
 * listener classes are handed this activity, so binding, joinMeeting, generateMeetingCode and
 * setThemeMode stay public for them. At creation the launch intent is checked for a dynamic link,
 * and the result goes to the success or failure listener.
 */
package esearch.eslmeet.app.activity

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.ui.AndroidLinkParamsConfigurer
import app.ui.ClipboardPasteListener
import app.ui.DynamicLinkFailureListener
import app.ui.DynamicLinkSuccessListener
import app.ui.MeetingModeToggleListener
import app.ui.NavigationInfoConfigurer
import app.ui.ProfileClickListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import esearch.core.extensions.openUrl
import esearch.core.extensions.startShareTextIntent
import esearch.core.extensions.toast
import esearch.eslmeet.app.R
import esearch.eslmeet.app.databinding.ActivityMainBinding
import esearch.eslmeet.app.sharedpref.AppPref
import org.koin.android.ext.android.get

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Looked up on every read, so it follows any sign-in or sign-out that happens after the
     * activity was created.
     */
    val firebaseUser get() = get<FirebaseAuth>().currentUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set here, before any listener or dynamic-link callback can read it.
        binding = ActivityMainBinding(layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(binding.root)

        binding.toggleGroupMeetingMode.addOnButtonCheckedListener(MeetingModeToggleListener(this))
        binding.btnPasteCode.setOnClickListener(ClipboardPasteListener(this))
        binding.btnJoinMeeting.setOnClickListener { joinMeeting(binding.etCodeJoinMeeting.text.toString()) }
        binding.btnStartMeeting.setOnClickListener { joinMeeting(binding.etCodeCreateMeeting.text.toString()) }
        binding.btnShareCode.setOnClickListener { shareMeeting(binding.etCodeCreateMeeting.text) }
        binding.ivProfile.setOnClickListener(ProfileClickListener(this))

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(DynamicLinkSuccessListener(this))
            .addOnFailureListener(DynamicLinkFailureListener(this))
    }

    /**
     * Ten random lowercase letters, such as kqzbtmxaow, drawn anew on each call.
     */
    fun generateMeetingCode() = (1..10).map { ('a'..'z').random() }.joinToString("")

    /**
     * Plain concatenation with no encoding, so code abc yields the server string followed by abc.
     */
    private fun roomUrl(code: CharSequence) = getString(R.string.app_meeting_server_url) + code

    fun joinMeeting(code: String) {
        // A code made only of spaces counts as blank; any other text is used as typed, without
        // trimming.
        if (code.isBlank()) toast(getString(R.string.main_error_meeting_code_empty))
        else openUrl(roomUrl(code), R.color.colorSurface)
    }

    private fun shareMeeting(code: CharSequence) {
        // Built locally with no network call: the room URL is the deep link, and the configurer
        // objects fill in the Android and navigation parameters.
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(roomUrl(code)))
            .setDomainUriPrefix(getString(R.string.app_dynamic_link_domain))
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(packageName).also(AndroidLinkParamsConfigurer).build()
            )
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder().also(NavigationInfoConfigurer).build()
            )
            .buildDynamicLink()
        startShareTextIntent(getString(R.string.main_share_meeting_title), dynamicLink.uri.toString())
    }

    fun setThemeMode(mode: Int) {
        // Only MODE_NIGHT_NO is saved as light; every other mode is saved as dark and comes back
        // as MODE_NIGHT_YES on the next launch.
        AppPref.setLightThemeEnabled(mode == AppCompatDelegate.MODE_NIGHT_NO)
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
