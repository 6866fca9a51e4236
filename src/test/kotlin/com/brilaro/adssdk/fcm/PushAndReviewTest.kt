/*
 * Robolectric tests for two flows: push data turned into notifications by FCMService, and the
 * review request made after MainActivity reaches the main screen. push grants the notification
 * permission, starts the service with an intent, then polls the shadow NotificationManager while
 * idling the main looper until something is posted or time runs out. The tests read a
 * notification's RemoteViews by applying them into a FrameLayout and checking the texts and the
 * visibility of views.
 */
package com.brilaro.adssdk.fcm

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.example.fontstyleapp.MainActivity
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.PurchasePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushAndReviewTest {
    /**
     * A getter, so each access returns the current test's application and not one saved from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val nm get() = app.getSystemService(NotificationManager::class.java)

    /** Starts FCMService with a MESSAGING_EVENT intent carrying [data]; waits for the posted notification. */
    private fun push(vararg data: Pair<String, String>, waitMs: Long = 10_000): Notification? {
        // Granted on every call, so each test that pushes can post a notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Each pair becomes a string extra on the messaging-event intent, which is how FCMService
        // receives data keys here.
        val i = Intent("com.google.firebase.MESSAGING_EVENT").apply { data.forEach { putExtra(it.first, it.second) } }
        // startCommand(0, 1) passes no flags and start id 1 into the service's onStartCommand.
        Robolectric.buildService(FCMService::class.java, i).create().startCommand(0, 1)
        // The deadline bounds the wait. Example: waitMs = 1000 with 20 ms sleeps allows about 50
        // passes.
        val end = System.currentTimeMillis() + waitMs
        while (shadowOf(nm).allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            // Idling runs the work posted to the main thread, and the sleep gives any background
            // loading time to finish.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Null when nothing was posted before the deadline; otherwise only the first notification
        // is returned.
        return shadowOf(nm).allNotifications.firstOrNull()
    }

    /**
     * Returns null for a view that is not VISIBLE, so a text assertion also checks that the view
     * is shown; !! fails if the id is not in the layout.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun dataMessageShowsTheCustomNotification() {
        val store = "https://play.google.com/store/apps/details?id=com.other.app"
        // The icon and banner point at paths that do not exist, so image loading fails, which is
        // the case this test checks.
        val n = push("title" to "Hi", "subTitle" to "Sub", "desc" to "Body", "appLinkUrl" to store,
            "iconUrl" to "file:///nowhere/icon.png", "featureUrl" to "file:///nowhere/banner.png")!!
        assertEquals(R.layout.notification_collapsed, n.contentView.layoutId)
        // apply inflates the expanded RemoteViews into a real view tree under a FrameLayout
        // parent, so findViewById works on it.
        val big = n.bigContentView.apply(app, FrameLayout(app))
        assertEquals(listOf("Hi", "Sub", "Body"), listOf(big.text(R.id.title), big.text(R.id.subtitle), big.text(R.id.text)))
        // images that cannot be loaded are hidden
        assertEquals(View.GONE, big.findViewById<ImageView>(R.id.cropped_bottom_corners)!!.visibility)
        // The shadow of the PendingIntent exposes the Intent it wraps.
        val tap = shadowOf(n.contentIntent).savedIntent
        // Action and data are compared as one pair, so a failure shows both values.
        assertEquals(Intent.ACTION_VIEW to store, tap.action to tap.dataString)
    }

    @Test
    fun messageWithoutImageGivesThePlainNotification() {
        // No image keys and no appLinkUrl, so the notification gets no pictures and no tap target.
        val n = push("title" to "Hi", "desc" to "Body")!!
        val small = n.contentView.apply(app, FrameLayout(app))
        assertEquals(View.GONE, small.findViewById<ImageView>(R.id.cropped_top_corners)!!.visibility)
        assertEquals("Hi" to "Body", small.text(R.id.title) to small.text(R.id.text))
        // Without appLinkUrl the notification has no content intent.
        assertNull(n.contentIntent)
    }

    @Test
    fun missingFieldsPostNothing() {
        // Each call waits only 1 s, since nothing should be posted. This first message has neither
        // a title nor a subtitle.
        assertNull(push("desc" to "no title or subtitle", "other" to "x", waitMs = 1_000))
        // A title is present, but desc is empty, which must also post nothing.
        assertNull(push("title" to "Hi", "desc" to "", waitMs = 1_000))
    }

    @Test
    fun aLaterIntentWithoutNotificationKeysPostsNothingAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The service is created but not started, so handleIntent runs directly on the test
        // thread.
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.handleIntent(Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Hi").putExtra("desc", "Body"))
        // This intent carries none of the keys the service reads.
        service.handleIntent(Intent("com.google.firebase.MESSAGING_EVENT").putExtra("other", "x"))
        // A fixed wait of about 50 × 20 ms = 1 s, since there is no second notification to poll
        // for.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Exactly one: the first message's data must not be posted again for the second intent.
        assertEquals(1, shadowOf(nm).allNotifications.size)
    }

    @Test
    fun reviewFlowRunsToCompletionFromMainFragment() {
        // Static flags are set before the activity starts. requested starts false, so the later
        // assertTrue proves this run set it.
        flags.ReviewFlags.requested = false
        ads.AdsConfig.reviewPending = true
        // With both keys stored, the splash goes straight to the main screen, as OnboardingTest
        // checks.
        PurchasePrefs(app).run { putBoolean("LANGUAGE_KEY", true); putBoolean("INTRO_KEY", true) }
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 20 s of virtual main-looper time covers the splash and the delayed review request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        val host = a.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        assertTrue(flags.ReviewFlags.requested)
        // Mode 0 is MODE_PRIVATE; getBoolean defaults to false, so only a stored true passes.
        assertTrue(a.getSharedPreferences("AD_SDK_PREFERENCES", 0).getBoolean("ASKED_FOR_REVIEW", false))
    }
}
