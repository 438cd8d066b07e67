/*
 * Shows a bottom-sheet profile dialog whose contents depend on whether the activity has a Firebase
 * user. Signed in, it loads the photo, name and e-mail and labels the auth button Sign out;
 * otherwise it hides those fields and labels it Sign in. It then seeds the dark-mode switch from
 * the saved theme and wires each row to a listener that gets this object, through which it reaches
 * the activity.
 */
package app.ui

import android.view.View
import coil.Coil
import coil.request.LoadRequestBuilder
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import de.hdodenhof.circleimageview.CircleImageView
import esearch.core.extensions.makeGone
import esearch.core.extensions.makeVisible
import esearch.eslmeet.app.R
import esearch.eslmeet.app.activity.MainActivity
import esearch.eslmeet.app.sharedpref.AppPref

class ProfileClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Creating a new dialog with BottomSheet look.
        val profileDialog = MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT))

        // The dialog_profile layout is set as the custom view before showing, and every
        // findViewById below looks up views from it.
        profileDialog.customView(R.layout.dialog_profile)
        profileDialog.show()

        // A null firebaseUser means not signed in; the same check in SignOutClickListener decides
        // whether to sign out.
        if (activity.firebaseUser != null) {
            /** User is authenticated with Firebase
             * change button text to 'Sign out'
             * set the user's display name, email, image.
             */

            val user = activity.firebaseUser!!

            // Load in user profile image if available
            user.photoUrl?.let { userProfileImageUrl ->
                profileDialog.findViewById<CircleImageView>(R.id.ivUserProfileDialog).run {
                    // Loading image with Coil

                    val imageLoader = Coil.imageLoader(context)
                    // The request targets the circle image view itself, so Coil writes the loaded
                    // photo straight into it, with the placeholder shown until then; without a
                    // photo URL the view keeps its layout default.
                    val imageRequestBuilder = LoadRequestBuilder(context)
                        .data(userProfileImageUrl)
                        .target(this)
                    imageRequestBuilder.placeholder(R.drawable.ic_profile)
                    imageLoader.execute(imageRequestBuilder.build())
                }
            }

            // Name and e-mail may be null on the Firebase user; assigning null leaves the text
            // views empty.
            profileDialog.findViewById<MaterialTextView>(R.id.tvUserName).text = user.displayName
            profileDialog.findViewById<MaterialTextView>(R.id.tvEmail).text = user.email
            profileDialog.findViewById<MaterialButton>(R.id.btnUserAuthenticationStatus).text =
                activity.getString(R.string.all_btn_sign_out)
        } else {
            /*  User not authenticated.
             *  Change button text to 'Sign in'
             *  Hide the user's name and email, show the not-authenticated message.
             */

            profileDialog.findViewById<MaterialTextView>(R.id.tvUserName).makeGone()
            profileDialog.findViewById<MaterialTextView>(R.id.tvEmail).makeGone()
            profileDialog.findViewById<MaterialTextView>(R.id.tvUserNotAuthenticated).makeVisible()
            // The same button is relabelled for both states; its click handler is
            // SignOutClickListener either way, which routes to the sign-in screen.
            profileDialog.findViewById<MaterialButton>(R.id.btnUserAuthenticationStatus).text =
                activity.getString(R.string.all_btn_sign_in)
        }

        // The switch is seeded before its listener is attached below, so this assignment does not
        // fire ThemeSwitchListener, which would dismiss the dialog and reapply the theme.
        profileDialog.findViewById<SwitchMaterial>(R.id.switchDarkMode).isChecked =
            !AppPref.isLightThemeEnabled()

        // Each row gets a fresh listener; the option numbers 0 through 6 must match the cases in
        // OptionClickListener, e.g. 3 opens FAQs.
        profileDialog.findViewById<MaterialButton>(R.id.btnUserAuthenticationStatus)
            .setOnClickListener(SignOutClickListener(profileDialog, this))
        profileDialog.findViewById<SwitchMaterial>(R.id.switchDarkMode)
            .setOnCheckedChangeListener(ThemeSwitchListener(profileDialog, this))
        profileDialog.findViewById<MaterialTextView>(R.id.tvSendFeedback)
            .setOnClickListener(OptionClickListener(0, this))
        profileDialog.findViewById<MaterialTextView>(R.id.tvRateApp)
            .setOnClickListener(OptionClickListener(1, this))
        profileDialog.findViewById<MaterialTextView>(R.id.tvShareApp)
            .setOnClickListener(OptionClickListener(2, this))
        profileDialog.findViewById<MaterialTextView>(R.id.tvFaqs)
            .setOnClickListener(OptionClickListener(3, this))
        profileDialog.findViewById<MaterialTextView>(R.id.tvOpenSourceLicenses)
            .setOnClickListener(OptionClickListener(4, this))
        profileDialog.findViewById<MaterialTextView>(R.id.tvPrivacyPolicy)
            .setOnClickListener(OptionClickListener(5, this))
        profileDialog.findViewById<MaterialTextView>(R.id.tvTermsOfService)
            .setOnClickListener(OptionClickListener(6, this))

    }
}
