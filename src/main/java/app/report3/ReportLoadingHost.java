/*
 * Drives a loading dialog inside a ComposeView through two MutableState values: a message and a
 * visibility flag. The constructor installs content that wraps ReportLoadingContent in AppTheme,
 * and that content reads both values through messageOf and visibleOf. show writes the message and
 * then sets visibility, while hide only clears visibility. Because both values are Compose state,
 * these writes make the view recompose.
 */
package app.report3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ComposeView;

import app.ui.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compose-backed loading host.
 *
 * <p>Role: hosts a loading dialog and exposes show/hide helpers.
 */
public final class ReportLoadingHost {

	/**
	 * Private state holders, reached only through the getters and writers below.
	 */
	private final MutableState messageState = a5_2.f("", null, 2, null);
	private final MutableState visibleState = a5_2.f(false, null, 2, null);

	/**
	 * Static accessors let ReportLoadingContent read the private state from outside the class.
	 */
	public static final String messageOf(ReportLoadingHost host) {return host.getMessage();}

	public static final boolean visibleOf(ReportLoadingHost host) {return host.isVisible();}

	private String getMessage() {return (String) messageState.getValue();}

	private boolean isVisible() {return (boolean) visibleState.getValue();}

	private void writeMessage(String message) {messageState.setValue(message);}

	private void writeVisible(boolean visible) {visibleState.setValue(visible);}

	public ReportLoadingHost(ComposeView composeView) {
		// Throws at once if the view is null.
		Intrinsics.checkNotNullParameter(composeView, "composeView");
		composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(787350318, true, new Function2() {

			public final void renderContent(Composer composer, int changed) {
				if ((changed & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(787350318, changed, -1, "gov.alvavo.police.feature.report.loading.ReportLoadingHost.<anonymous> (ReportLoadingHost.kt:35)");
					}
					// The remembered lambda keeps a single ReportLoadingContent bound to this host
					// across recompositions.
					AppThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1362542322, true, new ReportLoadingContent(ReportLoadingHost.this), composer, 54), composer, 6);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
			}

			@Override
			public Object invoke(Object composer, Object changed) {
				renderContent((Composer) composer, ((Number) changed).intValue());
				return Unit.INSTANCE;
			}
		}));
	}

	/**
	 * The message is written before visibility, so the dialog appears with the new message rather
	 * than the previous one.
	 */
	public final void show(String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		writeMessage(message);
		writeVisible(true);
	}

	/**
	 * The message is left in place; the next show overwrites it.
	 */
	public final void hide() {
		writeVisible(false);
	}
}
