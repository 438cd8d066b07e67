/*
 * On click, copies the clipboard text into the join-meeting code field and confirms with a toast;
 * when getTextFromClipboard gives null, the field is left unchanged and only an empty-clipboard
 * toast is shown.
 */
package app.ui

import android.view.View
import esearch.core.extensions.getTextFromClipboard
import esearch.core.extensions.toast
import esearch.eslmeet.app.R
import esearch.eslmeet.app.activity.MainActivity

class ClipboardPasteListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.getTextFromClipboard()?.let { clipboardText ->
            activity.binding.etCodeJoinMeeting.setText(clipboardText)
            activity.toast(activity.getString(R.string.main_meeting_code_copied))
        } ?: activity.toast(activity.getString(R.string.main_empty_clipboard))
    }
}
