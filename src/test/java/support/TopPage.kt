package support

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.net.MultipartUploader
import stubs.server.StubServer

/**
 * What the user sees on a page whose fragments are stacked (SharedPage adds each new screen over
 * the last one, which stays in the window beneath): the top fragment's views, its lists and rows.
 */
object TopPage {
    /**
     * The server stand-in on its usual port or, when another run holds that port, on a free one
     * with the app's service address (the setting TaipeiApp reads at start) pointed at it.
     */
    fun startServer(): StubServer = try {
        StubServer.start(StubServer.DEFAULT_PORT)
    } catch (e: java.net.BindException) {
        StubServer.start(0).also { MultipartUploader.setDefaultUrl(it.baseUrl) }
    }

    /** The fragment on top of the page (the last one added whose view is shown). */
    fun fragment(activity: Activity): Fragment {
        AppDriver.idle()
        return (activity as FragmentActivity).supportFragmentManager.fragments
            .lastOrNull { it.isAdded && it.view?.isShown == true }
            ?: throw AssertionError("${activity.javaClass.simpleName} shows no fragment")
    }

    private fun all(root: View, out: MutableList<View>) {
        if (!root.isShown) return
        out.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) all(root.getChildAt(i), out)
    }

    fun views(activity: Activity): List<View> = mutableListOf<View>().also { all(fragment(activity).requireView(), it) }

    /** The texts shown by the top fragment. */
    fun texts(activity: Activity): List<String> =
        views(activity).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    fun <T : View> view(activity: Activity, id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return views(activity).firstOrNull { it.id == id } as T?
            ?: throw AssertionError("no shown view ${activity.resources.getResourceEntryName(id)} on top")
    }

    fun click(activity: Activity, id: Int) {
        view<View>(activity, id).performClick()
        AppDriver.idle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        view<EditText>(activity, id).setText(text)
        AppDriver.idle()
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list
    }

    /** The row views of the top fragment's list [id], in order. */
    fun rows(activity: Activity, id: Int): List<View> {
        val list = laidOut(view(activity, id))
        return (0 until (list.adapter?.itemCount ?: 0)).map {
            list.findViewHolderForAdapterPosition(it)?.itemView ?: throw AssertionError("row $it not laid out")
        }
    }

    /** The shown texts of each row of the list [id]. */
    fun rowTexts(activity: Activity, id: Int): List<List<String>> = rows(activity, id).map { row ->
        mutableListOf<View>().also { all(row, it) }.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }
    }

    fun clickRow(activity: Activity, id: Int, position: Int) {
        rows(activity, id)[position].performClick()
        AppDriver.idle()
    }

    /** Runs the looper until the list [id] of the top fragment has [count] rows. */
    fun waitForRows(activity: Activity, id: Int, count: Int) =
        AppDriver.waitUntil { runCatching { laidOut(view(activity, id)).adapter?.itemCount == count }.getOrDefault(false) }

    /** The message of the dialog shown last. */
    fun dialogMessage(): String {
        val dialog = AppDriver.latestDialog() ?: throw AssertionError("no dialog")
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** Presses the dialog's positive button. */
    fun confirm(dialog: Dialog? = AppDriver.latestDialog()) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
    }

    fun back(activity: Activity) {
        activity.onBackPressed()
        AppDriver.idle()
    }
}
