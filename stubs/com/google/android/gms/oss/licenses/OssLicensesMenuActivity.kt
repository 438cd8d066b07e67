// Stand-in for play-services-oss-licenses' screen (not served): a plain screen under its title.
package com.google.android.gms.oss.licenses

import androidx.appcompat.app.AppCompatActivity

/**
 * Empty here, unlike the library's screen, which lists licenses.
 */
class OssLicensesMenuActivity : AppCompatActivity()
