/*
 * On click, starts the activity's sign-in flow with a FirebaseUI email provider config built with
 * default settings.
 */
package app.ui

import android.view.View
import com.firebase.ui.auth.AuthUI
import esearch.eslmeet.app.activity.AuthenticationActivity

class EmailSignInListener(val activity: AuthenticationActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val emailConfig = AuthUI.IdpConfig.EmailBuilder().build()
        activity.startSignInFlow(emailConfig)
    }
}
