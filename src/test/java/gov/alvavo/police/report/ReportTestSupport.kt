package gov.alvavo.police.report

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import stubs.server.StubServer
import support.AppDriver
import java.net.BindException

/**
 * The server stand-in on the port the app's service_url names. Other test runs on this machine
 * may hold that port for a while: wait for it rather than fail.
 */
internal fun startStubServer(): StubServer {
    val end = System.currentTimeMillis() + 300_000
    while (true) {
        try {
            return StubServer.start(StubServer.DEFAULT_PORT)
        } catch (e: BindException) {
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(250)
        }
    }
}

/** Compose screens read and driven by their spoken labels (content descriptions) and texts. */
internal object Screen {
    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** The first node one of whose texts or descriptions satisfies [match]. */
    fun node(match: (String) -> Boolean): SemanticsNode =
        AppDriver.nodes().firstOrNull { n -> labels(n).any(match) }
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
            n.config.getOrNull(SemanticsActions.SetText) != null && label in labels(n)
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

/**
 * FileProvider keeps the roots it resolved in a static cache, and each Robolectric test has other
 * storage folders: a fresh process would resolve them again.
 */
internal fun forgetFileProviderRoots() {
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    synchronized(cache.get(null)!!) { (cache.get(null) as MutableMap<*, *>).clear() }
}
