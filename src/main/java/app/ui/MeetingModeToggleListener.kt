package app.ui

import com.google.android.material.button.MaterialButtonToggleGroup
import esearch.core.extensions.makeGone
import esearch.core.extensions.makeVisible
import esearch.eslmeet.app.R
import esearch.eslmeet.app.activity.MainActivity

class MeetingModeToggleListener(val activity: MainActivity) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(
        group: MaterialButtonToggleGroup?,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // Unchecked events are ignored, so only the newly checked button decides which group is
        // shown.
        if (isChecked) {
            // Ids other than the two toggle buttons change nothing.
            when (checkedId) {
                // Create meeting checked: show the create group with a new code, hide the join group
                R.id.btnToggleCreateMeeting -> {
                    activity.binding.groupJoinMeeting.makeGone()
                    activity.binding.groupCreateMeeting.makeVisible()
                    // A fresh code is generated each time create is checked, replacing any code
                    // shown before.
                    activity.generateMeetingCode().let {
                        activity.binding.etCodeCreateMeeting.setText(it)
                    }
                }
                // Join meeting checked: show the join group, hide the create group
                R.id.btnToggleJoinMeeting -> {
                    activity.binding.groupCreateMeeting.makeGone()
                    activity.binding.groupJoinMeeting.makeVisible()
                }
            }
        }
    }
}
