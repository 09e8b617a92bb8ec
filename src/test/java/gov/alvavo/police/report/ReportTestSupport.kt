package gov.alvavo.police.report

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import support.AppDriver

/** Compose screens read and driven by their spoken labels (content descriptions) and texts. */
internal object Screen {
    /** The first node one of whose texts or descriptions satisfies [match]. */
    fun node(match: (String) -> Boolean): SemanticsNode =
        AppDriver.nodes().firstOrNull { n -> AppDriver.labels(n).any(match) }
            ?: throw AssertionError("nothing on screen matches: ${AppDriver.texts()}")

    /** Taps the node whose text or description starts with [prefix] (or its clickable parent). */
    fun tapStartingWith(prefix: String) {
        var target: SemanticsNode? = node { it.startsWith(prefix) }
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        (target ?: throw AssertionError("\"$prefix\" is not clickable")).config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.idle()
    }

    /** Types [text] into the edit field described as [label], as the keyboard does. */
    fun type(label: String, text: String) {
        val field = AppDriver.nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && label in AppDriver.labels(n)
        } ?: throw AssertionError("no field \"$label\": ${AppDriver.texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppDriver.idle()
    }

    /** The error messages the fields carry for accessibility (what a screen reader announces). */
    fun errors(): List<String> = AppDriver.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Error) }

    /** Whether the node described as [label] is enabled. */
    fun isEnabled(label: String): Boolean =
        !node { it == label }.let { n -> generateSequence(n) { it.parent }.any { SemanticsProperties.Disabled in it.config } }
}

