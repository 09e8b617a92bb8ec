/*
 * Drives the report notice dialog from plain method calls. show stores the description HTML and
 * image JSON in Compose state and sets the dialog visible. The content installed on composeView in
 * the constructor reads that state, builds blocks with NoticeParser and renders
 * ReportNoticeDialogKt.reportNoticeDialog. Dismissing or confirming hides the dialog before
 * running the matching Runnable. The privacy policy asset is read lazily, at most once, the first
 * time a visible dialog builds its items.
 */
package notice;

import kotlin.Lazy;

import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.platform.ComposeView;

import com.PoliceAPP.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;


import androidx.compose.runtime.Composer;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 通報須知宿主；負責說明頁內容解析、Compose 對話框展示與資產隱私權政策讀取。
 */
public final class ReportNoticeHost {
    /**
     * Hosts the dialog and supplies the Context used to open the privacy asset.
     */
    private final ComposeView composeView;
    private final Runnable onDismiss;
    private final Runnable onConfirmRead;
    private final MutableState descHtmlState;
    private final MutableState imagesJsonState;
    private final MutableState visibleState;
    /**
     * Holds the policy text once it has been read. A failed read is kept as the empty string and
     * never retried.
     */
    private final Lazy privacyDocument;

    /**
     * 建構通報須知宿主。
     *
     * @param composeView       用以承載 Compose 對話框的 View
     * @param onDismiss         關閉通報須知時執行
     * @param onConfirmRead     使用者確認已閱讀
     */
    public ReportNoticeHost(ComposeView composeView, Runnable onDismiss, Runnable onConfirmRead) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composeView, "composeView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirmRead, "onConfirmRead");
        this.composeView = composeView;
        this.onDismiss = onDismiss;
        this.onConfirmRead = onConfirmRead;
        // The states start as empty strings and false, so nothing is drawn until show is called.
        this.descHtmlState = a5_2.f("", null, 2, null);
        this.imagesJsonState = a5_2.f("", null, 2, null);
        this.visibleState = a5_2.f(Boolean.FALSE, null, 2, null);
        // Reading waits until the dialog first builds its items, so a host that is never shown
        // never opens the asset.
        this.privacyDocument = kotlin.LazyKt.lazy(() -> {
            return loadPrivacyPolicy(this);
        });
        // The content is installed once, here. Everything after this reaches it through the state
        // fields.
        composeView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(587833228, true, new Function2() {
            public final void render(Composer composer, int changed) {
                // With no changed inputs and a skipping composer, this whole group is skipped.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(587833228, changed, -1, "gov.alvavo.police.feature.report.notice.ReportNoticeHost.<anonymous> (ReportNoticeHost.kt:81)");
                }
                theme.ThemeKt.AppTheme((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(734670252, true, new Function2() {
                    public final void content(Composer composer2, int changed2) {
                        if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(734670252, changed2, -1, "gov.alvavo.police.feature.report.notice.ReportNoticeHost.<anonymous>.<anonymous> (ReportNoticeHost.kt:82)");
                        }
                        // When the dialog is hidden, nothing is composed, so parsing and the lazy
                        // asset read only happen while it is visible.
                        if (ReportNoticeHost.this.getVisibleState()) {
                            String privacyTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.privacy_policy, composer2, 6);
                            String unavailableText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_notice_unavailable, composer2, 6);
                            NoticeInlineColors colors = new NoticeInlineColors(theme.AppTheme.INSTANCE.getColors(composer2, 6).getSectionHeading(), null);
                            final ReportNoticeHost reportNoticeHost = ReportNoticeHost.this;
                            String descHtml = reportNoticeHost.getDescHtmlState();
                            String imagesJson = reportNoticeHost.getImagesJsonState();
                            composer2.startReplaceGroup(-1633490746);
                            // The block list is cached in this group and rebuilt only when
                            // descHtml or imagesJson changes, or when the slot still equals
                            // o_2.a.a(). Theme colors, string resources and the privacy text are
                            // not keys, so a change to any of them alone keeps the cached list.
                            boolean itemsChanged = composer2.changed(descHtml) | composer2.changed(imagesJson);
                            Object cachedItems = composer2.rememberedValue();
                            if (itemsChanged || cachedItems == o_2.a.a()) {
                                // parseImages returns an empty list for bad JSON instead of
                                // throwing, so a malformed imagesJson shows the description and
                                // policy with no photos.
                                Object newItems = NoticeParser.buildNoticeItems(reportNoticeHost.getDescHtmlState(), NoticeParser.parseImages(reportNoticeHost.getImagesJsonState()), privacyTitle, reportNoticeHost.getPrivacyDocumentValue(), unavailableText, colors);
                                composer2.updateRememberedValue(newItems);
                                cachedItems = newItems;
                            }
                            List items = (List) cachedItems;
                            composer2.endReplaceGroup();
                            final ReportNoticeHost reportNoticeHost2 = ReportNoticeHost.this;
                            composer2.startReplaceGroup(5004770);
                            // The host instance never changes, so this lambda is created once and
                            // then reused across recompositions.
                            boolean dismissChanged = composer2.changedInstance(reportNoticeHost);
                            Object cachedDismiss = composer2.rememberedValue();
                            if (dismissChanged || cachedDismiss == o_2.a.a()) {
                                Function0<Unit> dismissAction = () -> {
                                    return dismiss(reportNoticeHost2);
                                };
                                composer2.updateRememberedValue(dismissAction);
                                cachedDismiss = dismissAction;
                            }
                            composer2.endReplaceGroup();
                            Function0 onDismiss2 = (Function0) cachedDismiss;
                            final ReportNoticeHost reportNoticeHost3 = ReportNoticeHost.this;
                            composer2.startReplaceGroup(5004770);
                            boolean confirmChanged = composer2.changedInstance(reportNoticeHost);
                            Object cachedConfirm = composer2.rememberedValue();
                            // Same caching as the dismiss action, keyed on the same host instance.
                            if (confirmChanged || cachedConfirm == o_2.a.a()) {
                                Function0<Unit> confirmAction = () -> {
                                    return confirmRead(reportNoticeHost3);
                                };
                                composer2.updateRememberedValue(confirmAction);
                                cachedConfirm = confirmAction;
                            }
                            composer2.endReplaceGroup();
                            Function0 onConfirmRead2 = (Function0) cachedConfirm;
                            ReportNoticeDialogKt.reportNoticeDialog(items, onDismiss2, onConfirmRead2, composer2, 0);
                        }
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }

                    // Visibility is cleared before the callback runs, so a callback that calls
                    // show again leaves the dialog visible rather than hidden afterwards.
                    private Unit dismiss(ReportNoticeHost host) {
                        host.setVisibleState(false);
                        host.onDismiss.run();
                        return kotlin.Unit.INSTANCE;
                    }

                    // Same order as dismiss. Only the Runnable differs, so callers can tell a
                    // plain close from a confirmed read.
                    private Unit confirmRead(ReportNoticeHost host) {
                        host.setVisibleState(false);
                        host.onConfirmRead.run();
                        return kotlin.Unit.INSTANCE;
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        content((Composer) obj, ((Number) obj2).intValue());
                        return kotlin.Unit.INSTANCE;
                    }
                }, composer, 54), composer, 6);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                render((Composer) obj, ((Number) obj2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }));
    }

    /**
     * 顯示通報須知。
     */
    public final void show(String descHtml, String imagesJson) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descHtml, "descHtml");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagesJson, "imagesJson");
        // Calling show again with the same two strings keeps the cached block list, since neither
        // remember key changes; only visibility is set again.
        setDescHtmlState(descHtml);
        setImagesJsonState(imagesJson);
        setVisibleState(true);
    }

    /**
     * Reading these states during composition makes the content recompose whenever show or a
     * dialog action changes them.
     */
    private final String getDescHtmlState() {
        return (String) this.descHtmlState.getValue();
    }

    private final void setDescHtmlState(String str) {
        this.descHtmlState.setValue(str);
    }

    private final String getImagesJsonState() {
        return (String) this.imagesJsonState.getValue();
    }

    private final void setImagesJsonState(String str) {
        this.imagesJsonState.setValue(str);
    }

    private final boolean getVisibleState() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    private final void setVisibleState(boolean bl) {
        this.visibleState.setValue(Boolean.valueOf(bl));
    }

    /**
     * The first call forces the lazy read; later calls return the cached text.
     */
    private final String getPrivacyDocumentValue() {
        return (String) this.privacyDocument.getValue();
    }

    // 讀取資產中的隱私權政策，失敗時回傳空字串
    private static final String loadPrivacyPolicy(ReportNoticeHost host) {
        Object result;
        try {
            Result.Companion companion = kotlin.Result.Companion;
            InputStream inputStreamOpen = host.composeView.getContext().getAssets().open("privacy_policy.html");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "open(...)");
            Charset charset = kotlin.text.Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpen, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String text;
            try {
                text = kotlin.io.TextStreamsKt.readText(bufferedReader);
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(bufferedReader, t);
                throw t;
            }
            kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
            result = ac.MinifiedCalls.resultOf(text);
        } catch (Throwable t) {
            Result.Companion companion2 = kotlin.Result.Companion;
            result = ac.MinifiedCalls.resultOf(kotlin.ResultKt.createFailure(t));
        }
        // A failure becomes the empty string, and buildNoticeItems still shows the privacy
        // heading, followed by whatever blocks the parser gives for empty input.
        return (String) (ac.MinifiedCalls.isFailure(result) ? "" : result);
    }
}
