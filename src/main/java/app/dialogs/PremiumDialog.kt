/*
 * Presents the subscription paywall and acts as the BillingCallback for the BillingManager it
 * creates. The constructor inflates and binds a large layout and fails on the first absent view.
 * onCreate opens a cancelable full-screen transparent window and fills the id lists with two
 * subscription ids and one in-app id. It then builds the BillingManager with this dialog as its
 * callback, preselects the monthly plan, and wires each control to a PremiumDialogClickListener or
 * a CallbackDispatcher. When billing reports a finished purchase, purchaseOrSubDone records the
 * premium state and closes the dialog.
 */
package app.dialogs

import android.view.View
import app.callbacks.CallbackDispatcher
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.BillingCallback
import androidx.viewbinding.ViewBindings
import com.example.fontstyleapp.advert.logEvent
import com.android.billingclient.api.BillingClient
import app.billing.BillingManager
import ui.binding.PremiumBinding

class PremiumDialog(
    @JvmField val activity: Activity,
    @JvmField val listener: (() -> Any?)?
) : Dialog(activity), BillingCallback {

    @JvmField var purchaseFlow: BillingClient? = null
    /**
     * Assigned in onCreate, so it is null until the dialog has been created.
     */
    @JvmField var billingManager: BillingManager? = null
    /**
     * Starts as Weekly, but onCreate calls selectMonthly, so once the dialog is created it reads
     * Monthly.
     */
    @JvmField var selectedPlan: String = "Weekly"
    /**
     * Both lists are filled in onCreate and then handed to BillingManager: the monthly and weekly
     * plan ids here, and the single in-app id in featureIds.
     */
    val subscriptionIds = ArrayList<String>()
    val featureIds = ArrayList<String>()

    @JvmField val binding: PremiumBinding
    @JvmField var lastTapTime: Long = 0
    @JvmField var toast: Toast? = null

    /**
     * BillingCallback: a purchase or subscription was acknowledged. The premium state is kept
     * ("inApp", which AppController reads at start) and the dialog closes.
     */
    override fun purchaseOrSubDone() {
        // The static flag takes effect for this run at once, and the stored boolean carries it to
        // later runs. Both are written before dismiss, so anything triggered by dismissal runs
        // after the purchase is recorded.
        com.example.fontstyleapp.AppController.isPurchased = true
        com.example.fontstyleapp.advert.PurchasePrefs(activity).putBoolean("inApp", true)
        dismiss()
    }

    init {
        val view = (activity.getSystemService("layout_inflater") as LayoutInflater)
            .inflate(2131624175, null, false)
        // Each required child view is looked up in turn; the id of a missing one is reported.
        var missingId = 2131427532
        // Lookups run one after another. Only the views passed to PremiumBinding are kept; the
        // layouts, images, scroll view and extra texts are only checked for presence. weeklyCheck,
        // monthlyCheck and monthlyCard are taken as plain View with no cast, so any view type is
        // accepted for them.
        val result = run bind@{
            val buyNow = ViewBindings.findChildViewById<View>(view, 2131427532) as TextView? ?: return@bind null
            missingId = 2131427583
            ViewBindings.findChildViewById<View>(view, 2131427583) as ConstraintLayout? ?: return@bind null
            missingId = 2131427586
            ViewBindings.findChildViewById<View>(view, 2131427586) as ConstraintLayout? ?: return@bind null
            missingId = 2131427825
            ViewBindings.findChildViewById<View>(view, 2131427825) as ImageView? ?: return@bind null
            missingId = 2131427826
            ViewBindings.findChildViewById<View>(view, 2131427826) as ImageView? ?: return@bind null
            missingId = 2131427827
            ViewBindings.findChildViewById<View>(view, 2131427827) as ImageView? ?: return@bind null
            missingId = 2131427828
            ViewBindings.findChildViewById<View>(view, 2131427828) as ImageView? ?: return@bind null
            missingId = 2131427829
            ViewBindings.findChildViewById<View>(view, 2131427829) as ImageView? ?: return@bind null
            missingId = 2131427944
            val weeklyLabel = ViewBindings.findChildViewById<View>(view, 2131427944) as TextView? ?: return@bind null
            missingId = 2131427942
            val weeklyCheck = ViewBindings.findChildViewById<View>(view, 2131427942) ?: return@bind null
            missingId = 2131427943
            val monthlyLabel = ViewBindings.findChildViewById<View>(view, 2131427943) as TextView? ?: return@bind null
            missingId = 2131427948
            ViewBindings.findChildViewById<View>(view, 2131427948) as TextView? ?: return@bind null
            missingId = 2131427949
            ViewBindings.findChildViewById<View>(view, 2131427949) as ImageView? ?: return@bind null
            missingId = 2131427950
            ViewBindings.findChildViewById<View>(view, 2131427950) as TextView? ?: return@bind null
            missingId = 2131427951
            ViewBindings.findChildViewById<View>(view, 2131427951) as ImageView? ?: return@bind null
            missingId = 2131427952
            ViewBindings.findChildViewById<View>(view, 2131427952) as TextView? ?: return@bind null
            missingId = 2131427953
            ViewBindings.findChildViewById<View>(view, 2131427953) as ImageView? ?: return@bind null
            missingId = 2131427954
            ViewBindings.findChildViewById<View>(view, 2131427954) as TextView? ?: return@bind null
            missingId = 2131427955
            ViewBindings.findChildViewById<View>(view, 2131427955) as ImageView? ?: return@bind null
            missingId = 2131427956
            ViewBindings.findChildViewById<View>(view, 2131427956) as TextView? ?: return@bind null
            missingId = 2131428010
            val monthlyCheck = ViewBindings.findChildViewById<View>(view, 2131428010) ?: return@bind null
            missingId = 2131428016
            val weeklyPrice = ViewBindings.findChildViewById<View>(view, 2131428016) as TextView? ?: return@bind null
            missingId = 2131428018
            val monthlyPrice = ViewBindings.findChildViewById<View>(view, 2131428018) as TextView? ?: return@bind null
            missingId = 2131428019
            val image = ViewBindings.findChildViewById<View>(view, 2131428019) as ImageView? ?: return@bind null
            missingId = 2131428020
            val featureLabel = ViewBindings.findChildViewById<View>(view, 2131428020) as TextView? ?: return@bind null
            missingId = 2131428157
            val closeButton = ViewBindings.findChildViewById<View>(view, 2131428157) as ImageView? ?: return@bind null
            missingId = 2131428158
            ViewBindings.findChildViewById<View>(view, 2131428158) as TextView? ?: return@bind null
            missingId = 2131428159
            val privacyLabel = ViewBindings.findChildViewById<View>(view, 2131428159) as TextView? ?: return@bind null
            missingId = 2131428160
            val termsLabel = ViewBindings.findChildViewById<View>(view, 2131428160) as TextView? ?: return@bind null
            missingId = 2131428161
            val restoreLabel = ViewBindings.findChildViewById<View>(view, 2131428161) as TextView? ?: return@bind null
            missingId = 2131428231
            ViewBindings.findChildViewById<View>(view, 2131428231) as ScrollView? ?: return@bind null
            missingId = 2131428327
            ViewBindings.findChildViewById<View>(view, 2131428327) as ConstraintLayout? ?: return@bind null
            missingId = 2131428373
            ViewBindings.findChildViewById<View>(view, 2131428373) as TextView? ?: return@bind null
            missingId = 2131428379
            ViewBindings.findChildViewById<View>(view, 2131428379) as TextView? ?: return@bind null
            missingId = 2131428380
            ViewBindings.findChildViewById<View>(view, 2131428380) as TextView? ?: return@bind null
            missingId = 2131428381
            val promoLabel = ViewBindings.findChildViewById<View>(view, 2131428381) as TextView? ?: return@bind null
            missingId = 2131428382
            ViewBindings.findChildViewById<View>(view, 2131428382) as TextView? ?: return@bind null
            missingId = 2131428520
            val monthlyCard = ViewBindings.findChildViewById<View>(view, 2131428520) ?: return@bind null
            missingId = 2131428521
            val subtitle = ViewBindings.findChildViewById<View>(view, 2131428521) as TextView? ?: return@bind null
            missingId = 2131428522
            val monthlyTitle = ViewBindings.findChildViewById<View>(view, 2131428522) as TextView? ?: return@bind null
            PremiumBinding(
                view as ConstraintLayout, buyNow,
                weeklyLabel, weeklyCheck, monthlyLabel, monthlyCheck, weeklyPrice,
                monthlyPrice, image, featureLabel, closeButton, privacyLabel,
                termsLabel, restoreLabel, promoLabel, monthlyCard, subtitle,
                monthlyTitle
            )
        }
        // missingId is updated just before each lookup, so it holds the id that failed. For
        // example, if the first lookup succeeds and the second returns null, the exception names
        // the second id.
        binding = result
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(discarded: Bundle?) {
        super.onCreate(discarded)
        this.setContentView(binding.root)
        // Back press may close this dialog, but a touch outside does not. With MATCH_PARENT in
        // both directions, the window covers the screen.
        this.setCancelable(true)
        logEvent("PremiumDialogOnCreate", "PremiumDialogOnCreate-->Called")
        this.setCanceledOnTouchOutside(false)
        this.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        this.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )

        this.setOnShowListener(DialogShowActionListener(this, 0))

        // On a TextView, selected state is what lets a marquee ellipsize scroll if the layout sets
        // one; the same is done for the labels further down.
        binding.monthlyPrice.isSelected = true
        binding.featureLabel.isSelected = true
        this.setOnDismissListener(DialogDismissActionListener(this, 0))
        // The ids are added before BillingManager is built, so its constructor already receives
        // the full lists.
        subscriptionIds.add("monthly_plan")
        subscriptionIds.add("weekly_subcription")
        featureIds.add("font_style")
        // Passing this as the BillingCallback is how purchaseOrSubDone gets called; each run of
        // onCreate builds a new manager.
        billingManager = BillingManager(
            activity,
            featureIds,
            subscriptionIds,
            this
        )
        // Called after binding and billing setup, so the monthly plan is the visible default and
        // selectedPlan reads Monthly before any tap.
        selectMonthly()

        binding.monthlyLabel.isSelected = true
        binding.subtitle.isSelected = true
        binding.weeklyPrice.isSelected = true
        binding.weeklyLabel.isSelected = true
        binding.monthlyTitle.isSelected = true
        binding.privacyLabel.isSelected = true
        binding.restoreLabel.isSelected = true
        binding.termsLabel.isSelected = true
        binding.promoLabel.isSelected = true


        // The numbers are PremiumDialogClickListener's modes: 1 monthly, 0 weekly, 3 close,
        // 4 terms page, 5 privacy policy, any other value the dialog's listener (restore).
        binding.monthlyCard.setOnClickListener(PremiumDialogClickListener(this, 1))

        // The card and its check share mode 1, so a tap on either area selects the monthly plan.
        binding.monthlyCheck.setOnClickListener(PremiumDialogClickListener(this, 1))

        binding.weeklyCheck.setOnClickListener(PremiumDialogClickListener(this, 0))

        binding.closeButton.setOnClickListener(PremiumDialogClickListener(this, 3))

        binding.restoreLabel.setOnClickListener(PremiumDialogClickListener(this, 6))

        binding.privacyLabel.setOnClickListener(PremiumDialogClickListener(this, 5))

        binding.termsLabel.setOnClickListener(PremiumDialogClickListener(this, 4))


        // Buy goes through AppUtils (debounced) with CallbackDispatcher kind 6 rather than a
        // PremiumDialogClickListener.
        AppUtils.setClickListener(CallbackDispatcher(this, 6), binding.buyNow)
    }

    /**
     * Logs the selection, sets selectedPlan, then swaps backgrounds and text colors on both plan
     * cards. The call from onCreate also logs, so the default selection is counted along with
     * taps.
     */
    fun selectMonthly() {
        logEvent("PremiumDialog_monthSelected", "monthSelected")
        selectedPlan = "Monthly"
        binding.monthlyCard.setBackgroundResource(2131230913)
        binding.monthlyTitle.setTextColor(
            activity.resources.getColor(
                2131100656
            )
        )
        binding.weeklyPrice.setTextColor(activity.resources.getColor(2131100606))

        binding.monthlyCheck.setBackgroundResource(2131230909)
        binding.monthlyPrice.setTextColor(
            activity.resources.getColor(
                2131100606
            )
        )

        // The weekly check receives the same background resource that the monthly card got above,
        // while the monthly check gets a different one.
        binding.weeklyCheck.setBackgroundResource(2131230913)
        binding.monthlyLabel.setTextColor(activity.resources.getColor(2131100656))
        binding.monthlyLabel.setTextColor(activity.resources.getColor(2131100656))
        binding.subtitle.setTextColor(activity.resources.getColor(2131100656))
        // Only colors and backgrounds change here; no weekly counterpart of this method is shown,
        // so selectedPlan moves away from Monthly only through code outside this class.
        binding.weeklyLabel.setTextColor(activity.resources.getColor(2131100656))
    }
}
