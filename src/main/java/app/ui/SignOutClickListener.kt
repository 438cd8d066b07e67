/*
 * Closes the profile dialog and sends the user to the authentication screen, finishing
 * MainActivity; when a user is signed in, this waits for FirebaseUI sign-out to complete first.
 */
package app.ui

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.firebase.ui.auth.AuthUI
import esearch.eslmeet.app.activity.AuthenticationActivity

class SignOutClickListener(
    val dialog: MaterialDialog,
    val listener: ProfileClickListener
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()

        // Sign out if signed in
        if (listener.activity.firebaseUser != null) {
            // addOnCompleteListener runs whether the sign-out task succeeds or fails, so
            // navigation happens in both cases.
            AuthUI.getInstance().signOut(listener.activity)
                .addOnCompleteListener {
                    // Start AuthenticationActivity
                    AuthenticationActivity.startActivity(listener.activity)
                    listener.activity.finish()
                }
        } else {
            // Start AuthenticationActivity if not signed in.
            AuthenticationActivity.startActivity(listener.activity)
            listener.activity.finish()
        }
    }
}
