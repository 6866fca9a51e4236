package app.dialogs

import actions.DialogAction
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
import callbacks.Action
import com.bumptech.glide.d_2
import com.example.fontstyleapp.advert.logEvent
import purchase.PurchaseFlow
import store.BillingManager
import ui.binding.PremiumBinding

/**
 * Subscription screen that passes itself to its own BillingManager as the BillingCallback.
 * listener may be null.
 */
class PremiumDialog(
    val activity: Activity,
    val listener: Action?
) : Dialog(activity), BillingCallback {

    var purchaseFlow: PurchaseFlow? = null
    var billingManager: BillingManager? = null
    /**
     * Starts as "Weekly", but onCreate calls selectMonthly, so it is "Monthly" once the dialog is
     * created.
     */
    var selectedPlan: String = "Weekly"
    val subscriptionIds = ArrayList<String>()
    val featureIds = ArrayList<String>()

    val binding: PremiumBinding
    var lastTapTime: Long = 0
    var toast: Toast? = null

    init {
        val view = (activity.getSystemService("layout_inflater") as LayoutInflater)
            .inflate(2131624175, null, false)
        // Each required child view is looked up in turn; the id of a missing one is reported.
        var missingId = 2131427532
        val result = run bind@{
            val buyNow = d_2.m(2131427532, view) as TextView? ?: return@bind null
            missingId = 2131427583
            d_2.m(2131427583, view) as ConstraintLayout? ?: return@bind null
            missingId = 2131427586
            d_2.m(2131427586, view) as ConstraintLayout? ?: return@bind null
            missingId = 2131427825
            d_2.m(2131427825, view) as ImageView? ?: return@bind null
            missingId = 2131427826
            d_2.m(2131427826, view) as ImageView? ?: return@bind null
            missingId = 2131427827
            d_2.m(2131427827, view) as ImageView? ?: return@bind null
            missingId = 2131427828
            d_2.m(2131427828, view) as ImageView? ?: return@bind null
            missingId = 2131427829
            d_2.m(2131427829, view) as ImageView? ?: return@bind null
            missingId = 2131427944
            val weeklyLabel = d_2.m(2131427944, view) as TextView? ?: return@bind null
            missingId = 2131427942
            // The two checks and the monthly card are kept as plain views. Only backgrounds and
            // click listeners are set on them.
            val weeklyCheck = d_2.m(2131427942, view) ?: return@bind null
            missingId = 2131427943
            val monthlyLabel = d_2.m(2131427943, view) as TextView? ?: return@bind null
            missingId = 2131427948
            d_2.m(2131427948, view) as TextView? ?: return@bind null
            missingId = 2131427949
            d_2.m(2131427949, view) as ImageView? ?: return@bind null
            missingId = 2131427950
            d_2.m(2131427950, view) as TextView? ?: return@bind null
            missingId = 2131427951
            d_2.m(2131427951, view) as ImageView? ?: return@bind null
            missingId = 2131427952
            d_2.m(2131427952, view) as TextView? ?: return@bind null
            missingId = 2131427953
            d_2.m(2131427953, view) as ImageView? ?: return@bind null
            missingId = 2131427954
            d_2.m(2131427954, view) as TextView? ?: return@bind null
            missingId = 2131427955
            d_2.m(2131427955, view) as ImageView? ?: return@bind null
            missingId = 2131427956
            d_2.m(2131427956, view) as TextView? ?: return@bind null
            missingId = 2131428010
            val monthlyCheck = d_2.m(2131428010, view) ?: return@bind null
            missingId = 2131428016
            val weeklyPrice = d_2.m(2131428016, view) as TextView? ?: return@bind null
            missingId = 2131428018
            val monthlyPrice = d_2.m(2131428018, view) as TextView? ?: return@bind null
            missingId = 2131428019
            val image = d_2.m(2131428019, view) as ImageView? ?: return@bind null
            missingId = 2131428020
            val featureLabel = d_2.m(2131428020, view) as TextView? ?: return@bind null
            missingId = 2131428157
            val closeButton = d_2.m(2131428157, view) as ImageView? ?: return@bind null
            missingId = 2131428158
            d_2.m(2131428158, view) as TextView? ?: return@bind null
            missingId = 2131428159
            val privacyLabel = d_2.m(2131428159, view) as TextView? ?: return@bind null
            missingId = 2131428160
            val termsLabel = d_2.m(2131428160, view) as TextView? ?: return@bind null
            missingId = 2131428161
            val restoreLabel = d_2.m(2131428161, view) as TextView? ?: return@bind null
            missingId = 2131428231
            d_2.m(2131428231, view) as ScrollView? ?: return@bind null
            missingId = 2131428327
            d_2.m(2131428327, view) as ConstraintLayout? ?: return@bind null
            missingId = 2131428373
            d_2.m(2131428373, view) as TextView? ?: return@bind null
            missingId = 2131428379
            d_2.m(2131428379, view) as TextView? ?: return@bind null
            missingId = 2131428380
            d_2.m(2131428380, view) as TextView? ?: return@bind null
            missingId = 2131428381
            val promoLabel = d_2.m(2131428381, view) as TextView? ?: return@bind null
            missingId = 2131428382
            d_2.m(2131428382, view) as TextView? ?: return@bind null
            missingId = 2131428520
            val monthlyCard = d_2.m(2131428520, view) ?: return@bind null
            missingId = 2131428521
            val subtitle = d_2.m(2131428521, view) as TextView? ?: return@bind null
            missingId = 2131428522
            val monthlyTitle = d_2.m(2131428522, view) as TextView? ?: return@bind null
            // Only the views passed here are reachable through binding. The rest are checked for
            // presence only.
            PremiumBinding(
                view as ConstraintLayout, buyNow,
                weeklyLabel, weeklyCheck, monthlyLabel, monthlyCheck, weeklyPrice,
                monthlyPrice, image, featureLabel, closeButton, privacyLabel,
                termsLabel, restoreLabel, promoLabel, monthlyCard, subtitle,
                monthlyTitle
            )
        }
        binding = result
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Back cancels the dialog but an outside tap does not. The window fills the screen.
     */
    override fun onCreate(discarded: Bundle?) {
        super.onCreate(discarded)
        this.setContentView(binding.root)
        this.setCancelable(true)
        logEvent("PremiumDialogOnCreate", "PremiumDialogOnCreate-->Called")
        this.setCanceledOnTouchOutside(false)
        this.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        this.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )

        this.setOnShowListener(PremiumShowListener(this, 0))

        // Selected state is what lets a TextView with marquee ellipsize scroll. It has no visible
        // effect on text without it.
        binding.monthlyPrice.isSelected = true
        binding.featureLabel.isSelected = true
        this.setOnDismissListener(PremiumDismissListener(this, 0))
        // The lists are filled before they are handed to BillingManager. They are fields and are
        // never cleared, so each onCreate call appends the same ids again.
        subscriptionIds.add("monthly_plan")
        subscriptionIds.add("weekly_subcription")
        featureIds.add("font_style")
        // This dialog is the callback, so billing results come back to it.
        billingManager = BillingManager(
            activity,
            featureIds,
            subscriptionIds,
            this
        )
        // Needs binding, which the constructor has already set. Monthly is the plan shown as
        // chosen on first display.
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


        // Each view gets its own number, 0 to 6. Two views sharing a number would share whatever
        // that number selects in PremiumClickListener.
        binding.monthlyCard.setOnClickListener(PremiumClickListener(this, 0))

        binding.monthlyCheck.setOnClickListener(PremiumClickListener(this, 1))

        binding.weeklyCheck.setOnClickListener(PremiumClickListener(this, 2))

        binding.closeButton.setOnClickListener(PremiumClickListener(this, 3))

        binding.restoreLabel.setOnClickListener(PremiumClickListener(this, 4))

        binding.privacyLabel.setOnClickListener(PremiumClickListener(this, 5))

        binding.termsLabel.setOnClickListener(PremiumClickListener(this, 6))


        // Buy goes through ClickUtils with DialogAction rather than a PremiumClickListener.
        ClickUtils.setOnClick(DialogAction(this, 6), binding.buyNow)
    }

    /**
     * Applies the monthly-selected look. The monthly card and check get their backgrounds, and the
     * weekly check gets the same drawable as the monthly card. Titles, labels and subtitle share
     * one colour, and both prices share another. The event is logged on every call, including the
     * first one from onCreate.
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

        binding.weeklyCheck.setBackgroundResource(2131230913)
        binding.monthlyLabel.setTextColor(activity.resources.getColor(2131100656))
        binding.monthlyLabel.setTextColor(activity.resources.getColor(2131100656))
        binding.subtitle.setTextColor(activity.resources.getColor(2131100656))
        binding.weeklyLabel.setTextColor(activity.resources.getColor(2131100656))
    }
}
