/*
 * Joins the meeting named by a dynamic link's last path segment, so a path ending /abc123 joins
 * abc123; if the data, link or segment is null, nothing happens.
 */
package app.ui

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import esearch.eslmeet.app.activity.MainActivity

class DynamicLinkSuccessListener(val activity: MainActivity) :
    OnSuccessListener<PendingDynamicLinkData> {
    override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {
        pendingDynamicLinkData?.link?.lastPathSegment?.let {
            activity.joinMeeting(it)
        }
    }
}
