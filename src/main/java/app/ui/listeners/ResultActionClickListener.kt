/*
 * Handles clicks on the result actions of the stylish and numeric detail screen. It reads the text
 * shown in the binding's viewPager and, depending on actionType, copies it to the clipboard, sends
 * it to WhatsApp or shares it generally. Each branch first logs an analytics event. When the text
 * is empty, it shows a please-add-text toast instead of acting.
 */
package app.ui.listeners

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.dialogs.AppUtils
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.logEvent
import com.example.fontstyleapp.ui.DetailFragmentOfStylishAndNumeric
import ui.binding.MainBinding

/**
 * actionType picks the action: 0 copies, 1 sends to WhatsApp, and any other value, negative ones
 * included, shares.
 */
class ResultActionClickListener(
    private val view: MainBinding,
    private val fragment: DetailFragmentOfStylishAndNumeric,
    private val actionType: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (actionType) {
            0 -> { // copy
                logEvent("stylishAndNumericDetailView_Copy", "stylishAndNumericDetailView_Copy")
                val tv = view.viewPager as AppCompatTextView
                val text = tv.text.toString()
                // The check is on the string's length only, so a text holding just one space
                // counts as non-empty and is copied.
                if (text.isNotEmpty()) {
                    val clip = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clip.text = tv.text
                    // The toast uses the application context, and the success event is logged only
                    // after the clipboard text has been set.
                    Toast.makeText(fragment.context?.applicationContext, R.string.text_copied, Toast.LENGTH_SHORT).show()
                    logEvent("DetailOfStylishAndNumericIvCopy", "Copied to clipboard-->Called")
                } else {
                    Toast.makeText(fragment.context?.applicationContext, R.string.please_add_text, Toast.LENGTH_SHORT).show()
                    logEvent("DetailOfStylishPleaseAddYourText", "DetailOfStylishPleaseAddYourText-->Called")
                }
            }
            1 -> { // whatsapp
                logEvent("stylishAndNumericDetailView_whatsApp", "stylishAndNumericDetailView_whatsApp")
                val tv = view.viewPager as AppCompatTextView
                val text = tv.text.toString()
                if (text.isNotEmpty()) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity when the click arrives.
                    AppUtils.shareToWhatsApp(fragment.requireActivity(), tv.text.toString())
                } else {
                    Toast.makeText(fragment.context?.applicationContext, R.string.please_add_text, Toast.LENGTH_SHORT).show()
                }
            }
            else -> { // share
                logEvent("stylishAndNumericDetailView_Share", "stylishAndNumericDetailView_Share")
                val tv = view.viewPager as AppCompatTextView
                val text = tv.text.toString()
                if (text.isNotEmpty()) {
                    AppUtils.shareText(fragment.requireActivity(), tv.text.toString())
                } else {
                    Toast.makeText(fragment.context?.applicationContext, R.string.please_add_text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
