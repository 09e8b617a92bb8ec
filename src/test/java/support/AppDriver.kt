package support

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import gov.alvavo.police.component.TaipeiApp
import gov.alvavo.police.feature.Home
import gov.alvavo.police.feature.Launch
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import app.api.util.Prefs
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Drives the app as a user does under Robolectric: start, wait, read and tap what the screens show. */
object AppDriver {
    val app: TaipeiApp get() = ApplicationProvider.getApplicationContext()

    /**
     * The local server stand-in on the port the app's service_url names, or null when one is
     * already running there (started by the README command).
     */
    fun startServer(): StubServer? = try {
        StubServer.start(StubServer.DEFAULT_PORT)
    } catch (e: java.net.BindException) {
        null
    }

    /**
     * Robolectric gives each test a fresh application but keeps static fields: the app's
     * process-wide singletons (preferences, database connection, session key ...) are dropped here
     * so each test starts as a fresh process would.
     */
    fun resetProcessState() {
        for ((cls, field) in listOf(
            "app.api.util.Prefs" to "instance", "app.api.util.CryptoUtil" to "instance",
            "app.api.util.Analytics" to "instance", "app.api.util.TrustStoreCache" to "instance",
            "app.data.TaipeiDbHelper" to "writableDb", "app.location.GpsLocator" to "instance",
            "app.media2.IntentFactory" to "instance", "app.db.AppSettings" to "instance",
            "gov.alvavo.police.component.AppPage" to "currentActivity",
        )) {
            Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // FileProvider keeps each authority's folders of the previous test's app.
        val providerCache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        synchronized(providerCache.get(null)!!) { (providerCache.get(null) as MutableMap<*, *>).clear() }
        // Windows of the previous test's activities and dialogs are not part of this "process".
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        for (name in listOf("mViews", "mRoots", "mParams")) {
            (global.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(global) as MutableList<*>).clear()
        }
    }

    /**
     * The server stand-in on the port the app's service_url names. Another test run on this
     * machine may hold that port for a while: wait for it rather than fail.
     */
    fun server(): StubServer {
        val end = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                return StubServer.start(StubServer.DEFAULT_PORT)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(250)
            }
        }
    }

    fun grantPermissions() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
    )

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (background work of the app runs on real threads). */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Waits up to 10 s for [actual] to give [expected], then compares them. */
    fun <T> eventually(expected: T, actual: () -> T) {
        try {
            waitUntil(10_000) { actual() == expected }
        } catch (e: AssertionError) {
            org.junit.Assert.assertEquals(expected, actual())
        }
    }

    /** Sets the text of the text view with [id] on [page]. */
    fun type(page: Activity, id: Int, text: String) {
        (views(page).first { it.id == id } as android.widget.TextView).text = text
    }

    /** The message of the alert shown last, which is then closed with its button. */
    fun answerAlert(): String {
        val dialog = latestDialog() as androidx.appcompat.app.AlertDialog
        org.junit.Assert.assertTrue("a dialog is showing", dialog.isShowing)
        val text = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return text
    }

    /** Starts Launch as the launcher does and follows it to Home. */
    fun launchToHome(): Home = launchToHomeController().get()

    /** As [launchToHome], keeping Home's controller (to pause and resume it). */
    fun launchToHomeController(): ActivityController<Home> {
        grantPermissions()
        val launch = Robolectric.buildActivity(Launch::class.java).setup().get()
        var next: Intent? = null
        waitUntil { next = next ?: shadowOf(launch).nextStartedActivity; next?.component?.className == Home::class.java.name }
        return Robolectric.buildActivity(Home::class.java, next).setup()
    }

    /** Opens the app's preferences file the way TaipeiApp's start thread does (idempotent). */
    fun prefs() = Prefs.init(app, "taipei_setting")

    /** The next activity the given one started (null if none). */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Starts, as the system would, the activity that [from] asked for last (fails if none). */
    fun follow(from: Activity): Activity {
        val intent = nextStarted(from) ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        followed = Robolectric.buildActivity(cls, intent)
        return followed.setup().get().also { idle() }
    }

    private lateinit var followed: ActivityController<Activity>

    /** Recreates the page [follow] opened last, as the system does on rotation, and returns the new one. */
    fun recreateFollowed(): Activity = followed.recreate().get().also { idle() }

    /**
     * The user's way to a page: start the app (privacy already agreed), wait for Home, tap the
     * tile or quick action named [label] and open the page it starts. [onHome] runs on Home first.
     */
    fun openFromHome(label: String, holding: Any? = null, onHome: (Home) -> Unit = {}): Activity {
        prefs()
        Prefs.put("AgreePrivacy", "1")
        val home = launchToHome()
        onHome(home)
        tap(label)
        if (label == "避難處所") tap("確定")
        // Holding [holding] (the stand-in's store) keeps the page's first reply back until the page shows.
        return if (holding == null) follow(home) else synchronized(holding) { follow(home) }
    }

    // ---- classic View screens ----

    private fun allViews(root: View, out: MutableList<View>) {
        out.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) allViews(root.getChildAt(i), out)
    }

    /** Every view shown in the activity's window and in the dialogs over it. */
    fun views(activity: Activity): List<View> {
        idle()
        val out = mutableListOf<View>()
        (listOf(activity.window.decorView) + rootViews().filter { it !== activity.window.decorView })
            .distinct().forEach { allViews(it, out) }
        return out.filter { it.isShown }
    }

    /** The texts of the TextViews shown (buttons and edit fields included). */
    fun viewTexts(activity: Activity): List<String> =
        views(activity).filterIsInstance<android.widget.TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    /** Clicks the view with [id] (it must be shown). */
    fun click(activity: Activity, id: Int) {
        val view = views(activity).firstOrNull { it.id == id } ?: throw AssertionError("no shown view ${activity.resources.getResourceEntryName(id)}")
        view.performClick()
        idle()
    }

    /** Clicks the shown view whose text is [text], or its nearest clickable parent. */
    fun clickText(activity: Activity, text: String) {
        var view: View? = views(activity).filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" shown: ${viewTexts(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        (view ?: throw AssertionError("\"$text\" is not clickable")).performClick()
        idle()
    }

    /** Clicks row [position] of the shown RecyclerView with [id]. */
    fun clickRow(activity: Activity, id: Int, position: Int) {
        val list = views(activity).firstOrNull { it.id == id } as? androidx.recyclerview.widget.RecyclerView
            ?: throw AssertionError("no shown list ${activity.resources.getResourceEntryName(id)}")
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        val holder = list.findViewHolderForAdapterPosition(position) ?: throw AssertionError("no row $position (${list.adapter?.itemCount} rows)")
        holder.itemView.performClick()
        idle()
    }

    /** The dialog shown last (androidx or platform), or null. */
    fun latestDialog(): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()

    // ---- Compose screens: semantics of every window (the activity's and its dialogs') ----

    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(global) as List<View>)
    }

    private fun composeRoots(view: View, out: MutableList<RootForTest>) {
        if (view is RootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
    }

    fun nodes(): List<SemanticsNode> {
        idle()
        val roots = mutableListOf<RootForTest>()
        rootViews().forEach { composeRoots(it, roots) }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** Every text and content description on screen. */
    fun texts(): List<String> = nodes().flatMap { labels(it) }

    /** Taps the node whose text or description is [label] (or its nearest clickable parent). */
    fun tap(label: String) {
        val node = nodes().firstOrNull { label in labels(it) } ?: throw AssertionError("no \"$label\" on screen: ${texts()}")
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        val action = target?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: throw AssertionError("\"$label\" is not clickable")
        action.invoke()
        idle()
    }
}
