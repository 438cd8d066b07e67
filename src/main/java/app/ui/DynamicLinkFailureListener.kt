/*
 * Reports a failed dynamic-link lookup to the user with a toast on the main activity; the
 * exception itself is ignored.
 */
package app.ui

import com.google.android.gms.tasks.OnFailureListener
import esearch.core.extensions.toast
import esearch.eslmeet.app.R
import esearch.eslmeet.app.activity.MainActivity

class DynamicLinkFailureListener(val activity: MainActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        activity.toast(activity.getString(R.string.main_error_fetch_dynamic_link))
    }
}
