/*
 * Acts as a callback whose behaviour is chosen by kind and which always returns Unit. Kind 0
 * finishes the target activity, either at once or after a 500 ms coroutine delay in the owner's
 * lifecycle scope. Other kinds copy the emoji preview text to the clipboard, first checking that
 * the input field is not empty. Analytics events are logged when a copy starts, succeeds or fails.
 */
package app.actions

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.dialogs.AppUtils
import com.example.fontstyleapp.MainActivity
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.firebaseAnalytics
import com.example.fontstyleapp.ui.FragmentTextEmoji
import databinding.FragmentTextEmojiBinding
import kotlinx.coroutines.launch

/**
 * kind 0 expects a Boolean argument, a MainActivity owner and an Activity target. Any other kind
 * expects a View argument, a FragmentTextEmojiBinding owner and a FragmentTextEmoji target. A mismatch throws
 * ClassCastException.
 */
class ActionHandler(val kind:Int, val owner:Any, val target:Any) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (kind){
            0->{
                var finish = p0  as Boolean
                when(finish) {
                    // Finishing runs through finishActivityTask, so it happens 500 ms later, and
                    // only if the owner's lifecycleScope has not been cancelled by then.
                    true->(owner as MainActivity).lifecycleScope.launch { (target as Activity).finishActivityTask()}
                    false->(target as Activity).finish()
                }
            }
            else->{
                (p0 as View)
                val bloodyOwnerItem = owner as FragmentTextEmojiBinding
                val freshWhen = target as FragmentTextEmoji
                firebaseAnalytics("text_emoji_frag_copy_btn","text_emoji_frag_copy_btn", "6.5")
                // Only the input field is checked for emptiness, but the copied text comes from
                // the preview view.
                val bloodyEditable = (bloodyOwnerItem.etTextTxtFragment as EditText).text
                if(bloodyEditable.isEmpty()){
                    val that = freshWhen.activity
                    // If the fragment is detached, activity is null and the empty-input message is
                    // silently skipped.
                    that?.let {
                        var contextItem = that
                        AppUtils.showMessage(contextItem, freshWhen.getString(R.string.enter_text_msg))
                    }
                }else{
                    // A null context makes the ClipboardManager cast throw, which lands in the
                    // catch below rather than crashing.
                    try{
                        (freshWhen.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text =
                            (bloodyOwnerItem.tvTextPreviewTxtEmoji as TextView).text
                        Toast.makeText(freshWhen.context, freshWhen.getString(R.string.copy_text_msg), Toast.LENGTH_SHORT).show()
                        firebaseAnalytics("text_emoji_frag_emoji_copied","text_emoji_frag_emoji_copied", "6.5.1")
                    }catch (e:Exception){
                        e.printStackTrace()
                        // The exception message is embedded in the event's second argument, so
                        // each distinct failure text produces a distinct value.
                        firebaseAnalytics("text_emoji_frag_emoji_copy","text_emoji_frag_emoji_copy_err_${e.message}", "6.5.2")
                    }
                }
            }
        }
        // Unit is returned to satisfy the Any return type, and callers get no result.
        return Unit
    }}
