/*
 * Lets the user type text and see it mirrored live in a preview, or replace the preview with a
 * sample string chosen from a dialog grid. Both the share and copy controls send the preview text
 * to the copy/share screen. The binding exists from onCreateView to onDestroyView, and the ad
 * callbacks and handlers reach it through null-safe calls. The sample dialog is built on the first
 * preview tap, shown again on later taps, and dropped with the view. A native ad is requested on
 * every view creation, and a second one inside the dialog when it is first built.
 */
package com.example.fontstyleapp.ui

import ads.AdLoadCallback
import app.ads.AdManager
import app.adapters.TextAdapter
import app.dialogs.AppUtils
import app.ui.listeners.BackPressHandler
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.firebaseAnalytics
import com.example.fontstyleapp.advert.logEvent
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import dagger.hilt.android.AndroidEntryPoint
import databinding.FrBottomSheetEmojiBinding
import databinding.FragmentTextEmojiBinding
import listeners.ItemListener
import appopen.AppOpenState
import utils.gone
import utils.pxToDp
import utils.visible
import kotlin.math.roundToInt

@AndroidEntryPoint
@SuppressLint("RestrictedApi")
class FragmentTextEmoji : Fragment(), ItemListener {

    private var _binding: FragmentTextEmojiBinding? = null
    /**
     * The getter is nullable too, so code that runs after onDestroyView, such as a late ad
     * callback, skips its view changes.
     */
    private val binding get() = _binding
    /**
     * Assigned in showEmojiBottomSheet just before the dialog adapter is filled from it.
     */
    private lateinit var textEmoji: List<String>
    private var emojiList: ArrayList<String>? = null
    /**
     * The dialog is built on the first preview tap and kept until the view is destroyed. Later
     * taps only reshow it, so the sample list and its ad load are set up once.
     */
    private var bottomSheetDialog: AlertDialog? = null
    private var adView: AdView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics(
            "text_emoji_frag_on_create",
            "text_emoji_frag_on_create",
            "6"
        )

        // The callback is enabled from the start and bound to this fragment's lifecycle. Back goes
        // through the ad dialog and then pops the nav stack, only while the fragment is started.
        val onBackPressedCallback = BackPressHandler(this, 6)
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            onBackPressedCallback
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        firebaseAnalytics(
            "text_emoji_frag_create_view",
            "text_emoji_frag_create_view",
            "6.1"
        )
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentTextEmojiBinding.inflate(layoutInflater, container, false)

        with(binding) {
           this?.apply {

               // Share and copy both show the preview on the copy/share destination, as it is. The
               // only check is that the input is not empty.
               imgShareText.setOnClickListener {
                   // Only a length of zero counts as empty, so text made of spaces still
                   // navigates.
                   if(etTextTxtFragment.text.isEmpty()){
                       AppUtils.showToast(requireActivity(), getString(R.string.enter_text_first))
                   }else {
                       findNavController()
                           .navigate(R.id.action_fragmentTextEmoji_to_fragmentCopyShare, previewArgs())

                       }
               }

               imgCopyText.setOnClickListener {

                   if(etTextTxtFragment.text.isEmpty()){
                       AppUtils.showToast(requireActivity(), getString(R.string.enter_text_first))
                   }else {
                       findNavController()
                           .navigate(R.id.action_fragmentTextEmoji_to_fragmentCopyShare, previewArgs())

                   }
               }

               AppUtils.setClickListener({
                   // Clearing the field also clears the preview, because the text watcher below
                   // copies the empty text into it.
                   etTextTxtFragment.setText("")
               }, imgBackCross)

               tvTitleTextEmoji.setOnClickListener {
                   // The title and the back icon both go through the dispatcher, so the callback
                   // registered in onCreate handles them like a system back.
                   requireActivity().onBackPressedDispatcher.onBackPressed()
               }

               ivBack.setOnClickListener {
                   requireActivity().onBackPressedDispatcher.onBackPressed()

               }

               AppUtils.setClickListener({
                   if(bottomSheetDialog == null){
                       showEmojiBottomSheet()
                   }
                   else{
                       bottomSheetDialog?.show()
                   }
               }, tvTextPreviewTxtEmoji)
               // Each edit overwrites the preview with the field's text. A sample picked in the
               // dialog therefore lasts only until the next keystroke.
               etTextTxtFragment.addTextChangedListener { userText ->
                   tvTextPreviewTxtEmoji.text = userText.toString()
               }

           }
        }

        activity?.let {
            val adFrame = binding?.flAdplaceholderTextEmoji
            val adLayout = binding?.layoutNativeAdView
            val shimmerContainer = binding?.shimmerView?.rootView
            // The request needs all three views. Its callbacks show the ad frame on load and hide
            // it on failure, through the nullable binding.
            if (adFrame != null && adLayout != null && shimmerContainer != null) {
                AdManager.loadNativeAd(
                    it,
                    adFrame,
                    adLayout,
                    shimmerContainer,
                    "text_emoji",
                    @SuppressLint("RestrictedApi")
                    object : AdLoadCallback {
                        override fun onAdLoaded() {
                            binding?.flAdplaceholderTextEmoji?.visibility = View.VISIBLE
                            logEvent("native", "AdLoadedTextEmoji")

                        }

                        override fun onAdFailure(adError: LoadAdError) {
                            binding?.flAdplaceholderTextEmoji?.visibility = View.GONE
                            logEvent("native", "AdLoadedTextEmoji-->Failed")

                        }

                    })
            }
        }

        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("text_emoji_frag_view_created", "text_emoji_frag_view_created", "6.2")

        with(binding) {
           this?.apply {
               // A TextView's marquee scrolling runs only while the view is selected.
               tvTitleTextEmoji.isSelected = true
           }
        }
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        logEvent("FragmentTextEmoji_OnResume", "FragmentTextEmoji_OnResume-->OnClick")

         adView?.resume()
        // isSuppressed is set only when pausedByDialog is true. Otherwise it is left as it was.
        if (AppOpenState.pausedByDialog){
            AppOpenState.isSuppressed = true
        }

        with(binding){
            this?.apply {
                AppUtils.showKeyboard(etTextTxtFragment)
            }
        }

    }



    override fun onDestroyView() {
        super.onDestroyView()
        adView?.destroy()
        // The sample dialog is built on this view's activity; the next view builds its own.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        // Cleared last, after the ad and the dialog are released, so nothing above runs against a
        // view that has already been dropped.
        _binding = null
    }




    /**
     * The dialog is shown first with an inflated placeholder view and sized to the screen. Its
     * content is then replaced with the sample grid at the end of this method.
     */
    private fun showEmojiBottomSheet() {
        val dialogView: View =  LayoutInflater.from(requireContext()).inflate(R.layout.fr_text_emoji_bottom_sheet, null)
        bottomSheetDialog = AlertDialog.Builder(requireContext())

            .setView(dialogView)
            .setCancelable(true)
            .show()

        // Width is 95% of the screen width in pixels. Height is 80% of the screen
        // height, also in pixels. On a 1080×2400 screen that is 1026 and
        // 1920.
        bottomSheetDialog!!.window?.apply {
            setLayout(
                (context.resources.displayMetrics.widthPixels * 0.95).toInt(),
                (context.resources.displayMetrics.heightPixels * 0.80).toInt()
            )
        }
        // Screen density, where 1.0 means one pixel per density-independent pixel. It is used
        // below only for the grid's top padding.
        val size = requireContext().resources.displayMetrics.density
        // Some samples contain a newline, so one grid cell shows them on two lines.
        textEmoji = listOf(
            "❤️\uD83D\uDDA4\uD83D\uDC96\uD83D\uDC97",
            "\uD83C\uDF60\uD83D\uDE0A\uD83E\uDDA6\uD83E\uDDBB\uD83D\uDC11\uD83D\uDE4F\uD83D\uDC9E⚱️☝️\uD83D\uDC50⛴️\uD83E\uDD1D\uD83E\uDE75\n" +
                    "\uD83E\uDD30\uD83E\uDD1E️️\uD83D\uDC40\uD83D\uDE4C\uD83D\uDC0D\uD83D\uDD34\uD83D\uDD35\uD83E\uDD2D\uD83E\uDEBD\uD83D\uDD98\uD83E\uDE78\uD83D\uDCA4\uD83D\uDCA6",
            "\uD83D\uDC50\uD83D\uDC0D\uD83D\uDC18\uD83D\uDC2B\uD83D\uDC2A\uD83E\uDEB3\uD83E\uDEB7\uD83C\uDFA3\uD83E\uDD88\uD83D\uDC0E\uD83C\uDF99️\n" +
                    "\uD83E\uDE96♓\uD83E\uDDF6\uD83D\uDC5A♈\uD83C\uDFC7\uD83D\uDC51\uD83E\uDE78☂️\uD83D\uDC77\uD83C\uDFFD♍☕",
            "\uD83D\uDC40\uD83D\uDC8B\uD83D\uDE17\uD83E\uDEE6\uD83E\uDF4C\uD83D\uDC18\uD83D\uDDFF\uD83E\uDDA9\uD83D\uDCAA\uD83C\uDFFB\uD83D\uDC37\uD83D\uDCA5\n" +
                    "\uD83C\uDF89\uD83E\uDD41\uD83E\uDE97\uD83D\uDC97\uD83C\uDF37\uD83E\uDD31\uD83C\uDF9E️\uD83D\uDC9C\uD83E\uDDCD\uD83D\uDC26\uD83D\uDC8B\uD83E\uDD1B",
            "\uD83D\uDC40\uD83E\uDD1A\uD83D\uDE0D\uD83D\uDDBA️\uD83D\uDC51\uD83D\uDC68❤️\uD83D\uDD31\uD83D\uDC59\uD83D\uDE34\uD83D\uDE9B\uD83C\uDFAE\uD83D\uDC8E\uD83E\uDD7E\uD83D\uDC5B\n" +
                    "\uD83D\uDDFC\uD83D\uDC49\uD83E\uDDB4\uD83D\uDCA1\uD83D\uDD14️\uD83D\uDC44\uD83E\uDD54\uD83D\uDCF1\uD83D\uDC87\uD83D\uDC51\uD83D\uDE4F\uD83D\uDEB6\uD83C\uDFBC\uD83D\uDC50",
            "\uD83D\uDC40\uD83D\uDE08\uD83D\uDC93\uD83D\uDE35\uD83E\uDED0\uD83E\uDD2D\uD83E\uDDD0\uD83D\uDC71\uD83D\uDCB0\uD83E\uDE99\uD83D\uDD05\uD83D\uDD79️\uD83C\uDFAE\n" +
                    "\uD83E\uDE7C\uD83D\uDDFD\uD83D\uDC2F️\uD83E\uDDCD\uD83D\uDC52\uD83D\uDC8D♈\uD83D\uDC51\uD83E\uDE78\uD83D\uDCA5\uD83D\uDC13\uD83D\uDCA6\uD83D\uDC4B",
            "\uD83C\uDF1A\uD83D\uDEF9\uD83E\uDD11\uD83D\uDE8B\uD83D\uDED2\uD83D\uDC95\uD83C\uDF07⛰️\uD83D\uDED5\uD83C\uDF01\uD83D\uDC8D\uD83E\uDD41️⛩️\n" +
                    "\uD83C\uDFB7\uD83D\uDC30\uD83E\uDD9D\uD83D\uDC06\uD83E\uDD39\uD83E\uDD1D\uD83D\uDC40⏰\uD83E\uDD27\uD83D\uDE33\uD83D\uDCA4\uD83D\uDC99",
            "\uD83C\uDF4A\uD83E\uDD56\uD83E\uDEA6\uD83E\uDDD3\uD83D\uDC98\uD83D\uDC95\uD83D\uDC8C\uD83E\uDD27\uD83D\uDC51\uD83D\uDE2A\uD83E\uDD8B\uD83D\uDD2B\uD83D\uDC9E\n" +
                    "\uD83C\uDFC8\uD83C\uDF81⚫\uD83C\uDF08\uD83E\uDE82\uD83D\uDC64\uD83C\uDFFD\uD83C\uDFA4\uD83D\uDE1E\uD83E\uDED3\uD83C\uDFFF\uD83D\uDE3A\uD83E\uDD25",
            "\uD83D\uDD74\uD83C\uDF3B\uD83C\uDFED⚠\uD83E\uDD1B\uD83E\uDD1F☞\uD83C\uDFBC\uD83C\uDFB9⏺\uD83D\uDC51☝\uD83D\uDC49\uD83D\uDC99\n" +
                    "\uD83D\uDC26\uD83E\uDDEC\uD83E\uDD69\uD83C\uDF3C\uD83D\uDC40\uD83E\uDD91\uD83E\uDEB3\uD83C\uDFF9\uD83E\uDD99\uD83E\uDEA3\uD83E\uDD73️\uD83D\uDC51\uD83E\uDD42",
            "\uD83E\uDE99\uD83E\uDDD1\uD83E\uDE0B\uD83E\uDD29\uD83D\uDC53\uD83D\uDC4D\uD83C\uDF40\uD83C\uDFB9\uD83D\uDC3B\uD83E\uDEC0\uD83C\uDFAD\uD83D\uDD09⤵\n" +
                    "\uD83C\uDF25️\uD83D\uDEA2✈️\uD83C\uDFD9️\uD83E\uDE82⚠\uD83D\uDC64\uD83C\uDFED\uD83D\uDC31\uD83E\uDD89\uD83E\uDD87\uD83C\uDF1E\uD83C\uDFFB\uD83E\uDDB2\uD83C\uDFEB"
        )

        val bindingEmoji = FrBottomSheetEmojiBinding.inflate(layoutInflater, null, false)
        // Kind 0 rows are the sample strings; a tap hands the row's text to onItemClick.
        val adapter = TextAdapter(0)
        // The adapter gets its own ArrayList copy of the samples.
        adapter.items = ArrayList(textEmoji)
        adapter.listener = this
        bindingEmoji.rvEmojiSampleTxtFragment.layoutManager = GridLayoutManager(requireContext(), 5)
        // The top padding in pixels grows with density: 2.0 gives (0.4 × 20) = 8, 2.75 gives 23,
        // and 3.0 gives 28.
        val padding = ((size - 1.6f) * 20).roundToInt()
        bindingEmoji.rvEmojiSampleTxtFragment.setPadding(0, padding, 0, 0)
        bindingEmoji.rvEmojiSampleTxtFragment.adapter = adapter

        with(bindingEmoji){
            this.apply {
                // The progress indicator stays visible until an ad callback or the else branch
                // below hides it.
                pbStyle.visible()
                imageView5.frameLayout.background = null

            }
        }

            // The dialog ad is requested only when AppOpenState.pausedByDialog is false. Otherwise no callback runs, and
            // the else branch hides pbStyle.
            if(!AppOpenState.pausedByDialog) {
                AdManager.loadNativeAd(
                    requireActivity(),
                    bindingEmoji.imageView5.frameLayout,
                    bindingEmoji.adContainerEmoji,
                    bindingEmoji.imageView5.shimmerLayout,
                    "text_emoji",
                    @SuppressLint("RestrictedApi")
                    object : AdLoadCallback {
                        override fun onAdLoaded() {
                            bindingEmoji.apply {
                                pbStyle.gone()
                            }

                            logEvent("native", "AdLoadedTextEmoji")

                        }

                        // On failure the progress hides and the no-internet message appears in its
                        // place.
                        override fun onAdFailure(adError: LoadAdError) {
                            bindingEmoji.apply {
                                pbStyle.gone()
                                tvNoInternet.visible()
                            }
                            logEvent("native", "AdLoadedTextEmoji-->Failed")

                        }
                    })

            }
            else bindingEmoji.pbStyle.gone()


        bottomSheetDialog?.apply {
            // Replaces the placeholder passed to setView. The window size set earlier stays in
            // place.
            setContentView(bindingEmoji.root)

        }


    }


    override fun onItemClick(itemId: Int,styleId: String) {
        binding?.let {
            // The preview takes the tapped sample string, while the input field is left unchanged,
            // so the text watcher does not fire.
            it.tvTextPreviewTxtEmoji.text = styleId
        }
        // With no view, the method returns before hiding the keyboard or closing the dialog.
        val currentView = view ?: return
        // Hide the keyboard, falling back to InputMethodManager when no insets controller is available
        val insetsController = ViewCompat.getWindowInsetsController(currentView)
        if (insetsController != null) {
            insetsController.hide(WindowInsetsCompat.Type.ime())
        } else {
            val inputMethodManager = ContextCompat.getSystemService(currentView.context, InputMethodManager::class.java)
            inputMethodManager?.hideSoftInputFromWindow(currentView.windowToken, 0)
        }

       // Only dismissed, not cleared, so the next preview tap shows the same dialog again.
       bottomSheetDialog?.dismiss()

    }

    /** The preview's text for the detail screen, shown there as it is (its "fromArtDesign" branch). */
    private fun previewArgs() = Bundle().apply {
        // Without a binding, the safe-call chain gives null, and toString() turns it into the text
        // "null".
        putString("textStyle", binding?.tvTextPreviewTxtEmoji?.text.toString())
        putString("nameList", "fromArtDesign")
    }

}
