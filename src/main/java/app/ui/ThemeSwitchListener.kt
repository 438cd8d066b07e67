/*
 * Applies the dark-mode switch to the app theme: checked selects night mode, unchecked selects day
 * mode, passed to the activity's setThemeMode from the profile dialog's dismiss callback.
 */
package app.ui

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss

class ThemeSwitchListener(
    val dialog: MaterialDialog,
    val listener: ProfileClickListener
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        dialog.dismiss()
        dialog.onDismiss {
            listener.activity.setThemeMode(if (isChecked) MODE_NIGHT_YES else MODE_NIGHT_NO)
        }
    }
}
