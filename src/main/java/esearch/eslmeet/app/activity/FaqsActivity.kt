/*
 * Shows the FAQ text in a plain TextView built in code, with no layout file; other screens open it
 * through the companion startActivity from any Context.
 */
package esearch.eslmeet.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import esearch.eslmeet.app.R

class FaqsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.faqs) })
    }

    companion object {
        fun startActivity(context: Context) =
            context.startActivity(Intent(context, FaqsActivity::class.java))
    }
}
