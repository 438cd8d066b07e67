/*
 * Sign-in screen. The two buttons get listeners that hold this activity, and startSignInFlow
 * launches the FirebaseUI sign-in intent offering a single provider under a fixed request code.
 * Only an OK result for that request opens MainActivity and closes this screen.
 */
package esearch.eslmeet.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.EmailSignInListener
import app.ui.GoogleSignInListener
import com.firebase.ui.auth.AuthUI
import esearch.eslmeet.app.R

class AuthenticationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        findViewById<View>(R.id.btnGoogleSignIn).setOnClickListener(GoogleSignInListener(this))
        findViewById<View>(R.id.btnEmailSignIn).setOnClickListener(EmailSignInListener(this))
    }

    fun startSignInFlow(config: AuthUI.IdpConfig) = startActivityForResult(
        AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(listOf(config)).build(), RC_SIGN_IN
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed sign-in falls through and leaves this screen open to try again.
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK) {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing stops Back in MainActivity from returning to the sign-in screen.
            finish()
        }
    }

    companion object {
        private const val RC_SIGN_IN = 1

        fun startActivity(context: Context) =
            context.startActivity(Intent(context, AuthenticationActivity::class.java))
    }
}
