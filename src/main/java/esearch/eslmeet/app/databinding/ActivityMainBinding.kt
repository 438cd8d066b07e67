/*
 * Finds each view of the main layout once, at construction, and keeps typed references, so root
 * must already be inflated from activity_main.
 */
package esearch.eslmeet.app.databinding

import android.view.View
import android.widget.EditText
import com.google.android.material.button.MaterialButtonToggleGroup
import esearch.eslmeet.app.R

/** activity_main's view binding, by hand (no Gradle here). */
class ActivityMainBinding(val root: View) {
    /**
     * The cast to T is unchecked here, so a wrong declared type throws ClassCastException where
     * that property is initialised.
     */
    private fun <T : View> find(id: Int): T = root.findViewById(id)

    val ivProfile: View = find(R.id.ivProfile)
    val toggleGroupMeetingMode: MaterialButtonToggleGroup = find(R.id.toggleGroupMeetingMode)
    val groupJoinMeeting: View = find(R.id.groupJoinMeeting)
    val groupCreateMeeting: View = find(R.id.groupCreateMeeting)
    val etCodeJoinMeeting: EditText = find(R.id.etCodeJoinMeeting)
    val etCodeCreateMeeting: EditText = find(R.id.etCodeCreateMeeting)
    val btnPasteCode: View = find(R.id.btnPasteCode)
    val btnJoinMeeting: View = find(R.id.btnJoinMeeting)
    val btnShareCode: View = find(R.id.btnShareCode)
    val btnStartMeeting: View = find(R.id.btnStartMeeting)
}
