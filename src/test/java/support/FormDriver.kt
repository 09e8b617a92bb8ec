package support

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * Drives the fragment screens of a page as a user does: pages stack their forms, notices and
 * pickers as fragments (several may share view ids), so each action goes to the fragment on top.
 */
object FormDriver {
    /** The fragment shown on top of the page (the one added last that is still shown). */
    fun top(activity: Activity): Fragment {
        AppDriver.idle()
        return (activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.isVisible && it.view != null }
            ?: throw AssertionError("${activity.javaClass.simpleName} shows no fragment")
    }

    /** The view with [id] in the fragment on top. */
    fun <T : View> view(activity: Activity, id: Int): T =
        top(activity).requireView().findViewById<T>(id)
            ?: throw AssertionError("no ${activity.resources.getResourceEntryName(id)} in ${top(activity).javaClass.simpleName}")

    fun click(activity: Activity, id: Int) {
        val v = view<View>(activity, id)
        if (!v.isEnabled) throw AssertionError("${activity.resources.getResourceEntryName(id)} is disabled")
        v.performClick()
        AppDriver.idle()
    }

    /** Types [text] into the field with [id] of the fragment on top (its input filters apply). */
    fun type(activity: Activity, id: Int, text: String) {
        view<EditText>(activity, id).setText(text)
        AppDriver.idle()
    }

    fun text(activity: Activity, id: Int): String = view<android.widget.TextView>(activity, id).text.toString()

    /** Picks the row showing [text] in the list picker on top. */
    fun pick(activity: Activity, text: String) {
        val list = view<ListView>(activity, com.PoliceAPP.R.id.list_string)
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        val position = items.indexOf(text)
        if (position < 0) throw AssertionError("no \"$text\" in the picker: $items")
        list.performItemClick(null, position, position.toLong())
        AppDriver.idle()
    }

    /** Turns a wheel to the value shown as [shown], as a user's scroll does (listeners told). */
    fun turn(wheel: NumberPicker, shown: String) {
        val index = wheel.displayedValues?.indexOf(shown) ?: (shown.toInt() - wheel.minValue)
        if (index < 0) throw AssertionError("no $shown on the wheel: ${wheel.displayedValues?.toList()}")
        val target = wheel.minValue + index
        if (target > wheel.maxValue) throw AssertionError("$shown is past the wheel's end")
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(wheel, target, true)
    }

    /** Sets the date picker on top to the ROC date [year]/[month]/[day] and confirms. */
    fun pickDate(activity: Activity, year: Int, month: Int, day: Int) {
        turn(view(activity, com.PoliceAPP.R.id.year), String.format("%03d", year))
        turn(view(activity, com.PoliceAPP.R.id.month), String.format("%02d", month))
        turn(view(activity, com.PoliceAPP.R.id.date), String.format("%02d", day))
        click(activity, com.PoliceAPP.R.id.but_done)
    }

    /** Sets the time picker on top to [hour]:[minute] and confirms. */
    fun pickTime(activity: Activity, hour: Int, minute: Int) {
        turn(view(activity, com.PoliceAPP.R.id.hour), String.format("%02d", hour))
        turn(view(activity, com.PoliceAPP.R.id.minute), String.format("%02d", minute))
        click(activity, com.PoliceAPP.R.id.but_done)
    }

    /** Row [position] of the list with [id] in the fragment on top (laid out as on screen). */
    fun row(activity: Activity, id: Int, position: Int): View {
        val list = view<RecyclerView>(activity, id)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("no row $position (${list.adapter?.itemCount} rows)")
    }

    /** The texts shown by the fragment on top. */
    fun texts(activity: Activity): List<String> = shownTexts(top(activity).requireView())

    private fun shownTexts(root: View): List<String> = mutableListOf<View>().also { shown(root, it) }
        .filterIsInstance<android.widget.TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    private fun shown(root: View, out: MutableList<View>) {
        if (!root.isShown) return
        out.add(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) shown(root.getChildAt(i), out)
    }

    /** The row views of the list with [id] in the fragment on top, in order. */
    fun rows(activity: Activity, id: Int): List<View> =
        (0 until (view<RecyclerView>(activity, id).adapter?.itemCount ?: 0)).map { row(activity, id, it) }

    /** The shown texts of each row of the list with [id]. */
    fun rowTexts(activity: Activity, id: Int): List<List<String>> = rows(activity, id).map { shownTexts(it) }

    /** Runs the looper until the list with [id] of the fragment on top has [count] rows. */
    fun waitForRows(activity: Activity, id: Int, count: Int) =
        AppDriver.waitUntil { runCatching { view<RecyclerView>(activity, id).adapter?.itemCount == count }.getOrDefault(false) }

    fun clickRow(activity: Activity, id: Int, position: Int) = clickInRow(activity, id, position)

    /** The back key. */
    fun back(activity: Activity) {
        activity.onBackPressed()
        AppDriver.idle()
    }

    /** Clicks row [position] of the list with [id] in the fragment on top, or the view [childId] in it. */
    fun clickInRow(activity: Activity, id: Int, position: Int, childId: Int? = null) {
        val row = row(activity, id, position)
        (if (childId == null) row else row.findViewById<View>(childId)!!).performClick()
        AppDriver.idle()
    }

    /** The message of the dialog shown last (null if none is showing). */
    fun dialogMessage(): String? {
        AppDriver.idle()
        val dialog = AppDriver.latestDialog() ?: return null
        if (!dialog.isShowing || dialog is android.app.ProgressDialog) return null
        return dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
    }

    /** Presses a button (the positive one unless told) of the dialog shown last. */
    fun confirmDialog(which: Int = android.content.DialogInterface.BUTTON_POSITIVE) {
        val dialog = AppDriver.latestDialog() ?: throw AssertionError("no dialog")
        val button = when (dialog) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which)
            is android.app.AlertDialog -> dialog.getButton(which)
            else -> throw AssertionError("not an alert: $dialog")
        }
        if (button == null || !button.isShown) throw AssertionError("the dialog has no such button")
        button.performClick()
        AppDriver.idle()
    }
}
