package notice;

import a0.l0_2;

import a11y.AccessibilityModifiersKt;

import ac.d0_2;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.c0_2;
import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.f4_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.k0_2;
import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.r5_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.window.k_2;

import app.ui.ModalDialogKt;

import com.PoliceAPP.R;

import j1.p1_2;

import java.util.List;

import l2.h3_2;

import m5.r_2;

import n0.u0_2;
import n0.w_2;

import oc.l_2;
import oc.p_2;

import theme.AppTheme;

import u.r0_2;

import v1.y0_2;

import w2.j_2;

import x2.i_2;
import x2.x_2;

import z1.g0_2;

/**
 * Report notice UI: a dialog with a title bar, a column of HtmlBlock items and a read button.
 * Every function has the same shape. It opens its group, fills the $dirty slots, then either takes
 * the short path or emits content. Last, it registers a restart lambda with the same arguments.
 */
public final class ReportNoticeDialogKt {

    /**
     * Gap placed before every block that is neither first nor tight. It is also the second value
     * passed to z_2.k around the body.
     */
    private static final float blockSpacing = i_2.h(16);
    /**
     * One indent level. A block with getIndent() 2 is inset by 2 * 16 = 32, and indent 0 gives no
     * inset.
     */
    private static final float indentWidth = i_2.h(16);
    /**
     * Passed to z_2.k on the header after its 1-wide border is added.
     */
    private static final float headerPadding = i_2.h(8);

    /**
     * Shows blocks inside a dialog. onDismiss goes to androidx.compose.ui.window.a_2.a, to the
     * scrim click and to the header close button. onConfirmRead goes only to the read button at
     * the bottom.
     */
    public static final void reportNoticeDialog(
            final List<? extends HtmlBlock> blocks,
            final oc.a_2<d0_2> onDismiss,
            final oc.a_2<d0_2> onConfirmRead,
            o_2 composer,
            final int $changed
    ) {
        pc.p_2.f(blocks, "blocks");
        pc.p_2.f(onDismiss, "onDismiss");
        pc.p_2.f(onConfirmRead, "onConfirmRead");

        o_2 $composer = composer.o(-1293582336);
        int $dirty = $changed;

        // $changed gives each parameter a 3-bit slot: blocks 0x6, onDismiss 0x30, onConfirmRead
        // 0x180. A slot is filled here only when the caller left it zero, with 0x4 or 0x2
        // depending on $composer.k.
        if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.k(blocks)
                    ? 0x00000004
                    : 0x00000002;
        }

        if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.k(onDismiss)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($changed & 0x00000180) == 0) {
            $dirty |= $composer.k(onConfirmRead)
                    ? 0x00000100
                    : 0x00000080;
        }

        // 0x92 is 0x80 | 0x10 | 0x2. The short path needs the 0x2-style value in all three slots,
        // bit 0x1 clear, and $composer.r() true. A 0x4-style value in any slot means the whole
        // dialog is emitted.
        if (($dirty & 0x00000093) == 0x00000092 && $composer.r()) {
            $composer.y();
        } else {
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(
                        -1293582336,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.ReportNoticeDialog (ReportNoticeDialog.kt:105)"
                );
            }

            // The header shows this same resource string, so for this dialog the visible header
            // text and the title it receives are equal.
            final String title = g2.f_2.a(R.string.report_traffic_desc_title, $composer, 6);

            // The mask (($dirty >> 3) & 0xe) | 0x1b0 moves the onDismiss slot down into the first
            // slot and sets 0x1b0 = 0x180 | 0x30 for the other two. For onDismiss bits 0x20 that
            // gives 0x4 | 0x1b0 = 0x1b4.
            androidx.compose.ui.window.a_2.a(
                    onDismiss,
                    new k_2(true, false, false),
                    (p_2) x0.f_2.d(
                            481022039,
                            true,
                            new p_2() {
                                // Dialog content is a full-size box with two children, scrim first
                                // and card second. The card is therefore placed after the scrim
                                // and sits over it.
                                public void content(o_2 $composer, int $changed) {
                                    // Single-slot version of the short-path test: bits 0x3 must
                                    // equal exactly 0x2.
                                    if (($changed & 0x00000003) == 0x00000002 && $composer.r()) {
                                        $composer.y();
                                        return;
                                    }
                                    if (androidx.compose.runtime.y_2.P()) {
                                        androidx.compose.runtime.y_2.Y(
                                                481022039,
                                                $changed,
                                                -1,
                                                "gov.alvavo.police.feature.report.notice.ReportNoticeDialog.<anonymous> (ReportNoticeDialog.kt:122)"
                                        );
                                    }

                                    // The outer box fills the window, so the scrim, which also
                                    // fills, can cover all of it.
                                    androidx.compose.ui.d_2 fillModifier = f0_2.e(
                                            androidx.compose.ui.d_2.c,
                                            0.0f,
                                            1,
                                            null
                                    );

                                    c1.e_2.a_2 alignment = c1.e_2.a;
                                    g0_2 boxPolicy = androidx.compose.foundation.layout.d_2.g(
                                            alignment.n(),
                                            false
                                    );
                                    int compositeKey = androidx.compose.runtime.i_2.a($composer, 0);
                                    k0_2 localMap = $composer.F();
                                    androidx.compose.ui.d_2 materialized = androidx.compose.ui.c_2.e($composer, fillModifier);
                                    b2.g_2.a_2 composeUi = b2.g_2.m;
                                    oc.a_2<b2.g_2> factory = composeUi.a();

                                    // Checked before every node in this file: if $composer.t() is
                                    // not an e_2, i_2.d() runs first.
                                    if (!($composer.t() instanceof androidx.compose.runtime.e_2)) {
                                        androidx.compose.runtime.i_2.d();
                                    }

                                    // This q() is matched by one of the two R() calls at the end
                                    // of the lambda. The node comes from factory only when
                                    // $composer.l() is true; otherwise H() is called.
                                    $composer.q();
                                    if ($composer.l()) {
                                        $composer.w(factory);
                                    } else {
                                        $composer.H();
                                    }

                                    o_2 boxComposer = r5_2.a($composer);
                                    r5_2.b(boxComposer, boxPolicy, composeUi.c());
                                    r5_2.b(boxComposer, localMap, composeUi.e());

                                    p_2 setCompositeKey = composeUi.b();
                                    // The composite key is written only on l() or when the stored
                                    // key differs. It is not rewritten on every pass.
                                    if (boxComposer.l() || !pc.p_2.a(boxComposer.f(), compositeKey)) {
                                        boxComposer.K(compositeKey);
                                        boxComposer.C(compositeKey, setCompositeKey);
                                    }
                                    r5_2.b(boxComposer, materialized, composeUi.d());

                                    a0.d_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                                    androidx.compose.ui.d_2 scrimModifier = f0_2.e(
                                            androidx.compose.ui.d_2.c,
                                            0.0f,
                                            1,
                                            null
                                    );

                                    // Scrim: fills the box, takes the theme scrim color and calls
                                    // onDismiss when clicked, so a tap on the scrim dismisses the
                                    // dialog.
                                    androidx.compose.ui.d_2 scrimClickModifier = androidx.compose.foundation.d_2.f(
                                            b_2.b(
                                                    scrimModifier,
                                                    AppTheme.INSTANCE.getColors($composer, 6).getScrim(),
                                                    null,
                                                    2,
                                                    null
                                            ),
                                            false,
                                            null,
                                            null,
                                            onDismiss,
                                            7,
                                            null
                                    );

                                    // The scrim semantics lambda captures nothing. It is stored
                                    // only when the slot still holds o_2.a.a(), and the same
                                    // object is reused on every later pass.
                                    $composer.U(1849434622);
                                    Object semanticsCallback = $composer.f();
                                    o_2.a_2 composerCompanion = o_2.a;
                                    if (semanticsCallback == composerCompanion.a()) {
                                        semanticsCallback = (l_2<i2.f0_2, d0_2>) receiver -> applyDialogSemantics(receiver);

                                        $composer.K(semanticsCallback);
                                    }
                                    l_2 semanticsLambda = (l_2) semanticsCallback;

                                    $composer.J();

                                    // The scrim box has no children. It exists for its color,
                                    // click and semantics only.
                                    androidx.compose.foundation.layout.d_2.a(
                                            i2.u_2.d(
                                                    scrimClickModifier,
                                                    false,
                                                    semanticsLambda,
                                                    1,
                                                    null
                                            ),
                                            $composer,
                                            0
                                    );

                                    // Card: aligned inside the box by alignment.d(), padded by
                                    // getDialogPadding and clipped to getDialogShape. It is filled
                                    // with the w_2 color and given a 1-wide border in the theme
                                    // dialog border color. The border uses the same shape, so the
                                    // clip and the outline match.
                                    androidx.compose.ui.d_2 cardModifier = u.f_2.f(
                                            b_2.b(
                                                    g1.e_2.a(
                                                            z_2.i(
                                                                    a0.u0_2.b(
                                                                            boxScope.c(
                                                                                    androidx.compose.ui.d_2.c,
                                                                                    alignment.d()
                                                                            )
                                                                    ),
                                                                    ModalDialogKt.getDialogPadding()
                                                            ),
                                                            ModalDialogKt.getDialogShape()
                                                    ),
                                                    w_2.a.a($composer, w_2.b).D(),
                                                    null,
                                                    2,
                                                    null
                                            ),
                                            i_2.h(1),
                                            AppTheme.INSTANCE.getColors($composer, 6).getDialogBorder(),
                                            ModalDialogKt.getDialogShape()
                                    );

                                    // pointerKey is read from the same static field on every pass,
                                    // so the key passed to y0_2.c never changes between passes.
                                    d0_2 pointerKey = d0_2.a;
                                    // PassThroughPointerHandler.instance is stored once and read
                                    // back afterwards. The card always gets that one handler
                                    // object.
                                    $composer.U(1849434622);
                                    Object pointerHandler = $composer.f();
                                    if (pointerHandler == composerCompanion.a()) {
                                        pointerHandler = PassThroughPointerHandler.instance;
                                        $composer.K(pointerHandler);
                                    }
                                    PointerInputEventHandler handler = (PointerInputEventHandler) pointerHandler;
                                    $composer.J();

                                    // Swallows taps on the dialog card.
                                    androidx.compose.ui.d_2 cardPointerModifier = y0_2.c(
                                            cardModifier,
                                            pointerKey,
                                            handler
                                    );

                                    // Keyed on title. The lambda is rebuilt when
                                    // $composer.T(title) is true or the slot is empty, so the card
                                    // semantics are built from the title of this pass.
                                    $composer.U(5004770);
                                    boolean titleChanged = $composer.T(title);
                                    Object titleSemantics = $composer.f();
                                    if (titleChanged || titleSemantics == composerCompanion.a()) {
                                        titleSemantics = (l_2<i2.f0_2, d0_2>) receiver -> applyTitleSemantics(title, receiver);

                                        $composer.K(titleSemantics);
                                    }
                                    l_2 titleSemanticsLambda = (l_2) titleSemantics;

                                    $composer.J();
                                    // The card's semantics come from applyTitleSemantics with that
                                    // title, applied after the pointer handler.
                                    androidx.compose.ui.d_2 cardSemanticsModifier = i2.u_2.d(
                                            cardPointerModifier,
                                            false,
                                            titleSemanticsLambda,
                                            1,
                                            null
                                    );

                                    // Children run in order: title bar, blocks, read button. The
                                    // button is emitted after the blocks, so it comes after them
                                    // in the card.
                                    g0_2 columnPolicy = androidx.compose.foundation.layout.g_2.a(
                                            androidx.compose.foundation.layout.b_2.a.e(),
                                            alignment.j(),
                                            $composer,
                                            0
                                    );
                                    int columnKey = androidx.compose.runtime.i_2.a($composer, 0);
                                    k0_2 columnLocalMap = $composer.F();
                                    androidx.compose.ui.d_2 columnMaterialized = androidx.compose.ui.c_2.e(
                                            $composer,
                                            cardSemanticsModifier
                                    );

                                    oc.a_2<b2.g_2> columnFactory = composeUi.a();
                                    if (!($composer.t() instanceof androidx.compose.runtime.e_2)) {
                                        androidx.compose.runtime.i_2.d();
                                    }

                                    $composer.q();
                                    if ($composer.l()) {
                                        $composer.w(columnFactory);
                                    } else {
                                        $composer.H();
                                    }

                                    o_2 columnComposer = r5_2.a($composer);
                                    r5_2.b(
                                            columnComposer,
                                            columnPolicy,
                                            composeUi.c()
                                    );

                                    r5_2.b(
                                            columnComposer,
                                            columnLocalMap,
                                            composeUi.e()
                                    );

                                    p_2 columnSetKey = composeUi.b();
                                    if (
                                            columnComposer.l()
                                                    || !pc.p_2.a(
                                                    columnComposer.f(),
                                                    columnKey
                                            )
                                    ) {
                                        columnComposer.K(columnKey);
                                        columnComposer.C(
                                                columnKey,
                                                columnSetKey
                                        );
                                    }

                                    r5_2.b(
                                            columnComposer,
                                            columnMaterialized,
                                            composeUi.d()
                                    );

                                    a0.j_2 columnScope = a0.j_2.a;

                                    // The header's close button receives onDismiss, the same
                                    // callback the scrim uses.
                                    reportNoticeTitleBar(
                                            title,
                                            onDismiss,
                                            $composer,
                                            0
                                    );

                                    // Blocks get 1.0f through a0.h_2.a plus getContentPadding
                                    // through z_2.k. The read button is emitted after them.
                                    reportNoticeBlocks(
                                            blocks,
                                            z_2.k(
                                                    a0.h_2.a(columnScope, androidx.compose.ui.d_2.c, 1.0f, false, 2, null),
                                                    ModalDialogKt.getContentPadding(),
                                                    0.0f,
                                                    2,
                                                    null
                                            ),
                                            $composer,
                                            0,
                                            0
                                    );

                                    // The label comes from R.string.read. Tapping the button runs
                                    // onConfirmRead, never onDismiss.
                                    String readText = g2.f_2.a(R.string.read, $composer, 6);

                                    ModalDialogKt.ModalButton(
                                            readText,
                                            null,
                                            onConfirmRead,
                                            z_2.i(
                                                    f0_2.g(androidx.compose.ui.d_2.c, 0.0f, 1, null),
                                                    ModalDialogKt.getContentPadding()
                                            ),
                                            $composer,
                                            3120,
                                            0
                                    );

                                    // Two R() calls, one for the column q() and one for the box
                                    // q() above. Their count must stay equal to the q() calls.
                                    $composer.R();
                                    $composer.R();

                                    if (androidx.compose.runtime.y_2.P()) {
                                        androidx.compose.runtime.y_2.X();
                                    }
                                }

                                // Casts the composer, unboxes the int from Number and always
                                // returns d0_2.a.
                                @Override
                                public Object invoke(Object oComposer, Object oChanged) {
                                    content(
                                            (o_2) oComposer,
                                            ((Number) oChanged).intValue()
                                    );

                                    return d0_2.a;
                                }
                            },
                            $composer,
                            54
                    ),
                    $composer,
                    (($dirty >> 3) & 0xe) | 0x1b0,
                    0
            );

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }

        // When v() returns a scope, it gets a lambda that calls this function again with the same
        // three arguments. Bit 0x1 is ORed into $changed before k3_2.a.
        f4_2 endRestartGroup = $composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.a(
                    new p_2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.reportNoticeDialog(
                                    blocks,
                                    onDismiss,
                                    onConfirmRead,
                                    (o_2) oComposer,
                                    k3_2.a($changed | 0x00000001)
                            );

                            return d0_2.a;
                        }
                    }
            );
        }
    }

    /**
     * Public entry. It forwards every argument to reportNoticeBody unchanged, including the
     * $changed and $default bits.
     */
    public static final void reportNoticeBlocks(
            final List<? extends HtmlBlock> blocks,
            androidx.compose.ui.d_2 modifier,
            o_2 composer,
            final int $changed,
            final int $default
    ) {
        reportNoticeBody(
                blocks,
                modifier,
                composer,
                $changed,
                $default
        );
    }

    /**
     * Public entry. It forwards to reportNoticeHeader unchanged, and the dialog passes onDismiss
     * as onClose.
     */
    public static final void reportNoticeTitleBar(
            final String title,
            final oc.a_2<d0_2> onClose,
            o_2 composer,
            final int $changed
    ) {
        reportNoticeHeader(
                title,
                onClose,
                composer,
                $changed
        );
    }

    /**
     * Header strip: a full-width box at least getMinButtonHeight tall, with the theme header
     * background and a 1-wide header border. It holds the title and the close button. Slots are
     * title 0x6 (via $composer.T) and onClose 0x30 (via $composer.k).
     */
    private static final void reportNoticeHeader(
            final String title,
            final oc.a_2<d0_2> onClose,
            o_2 composer,
            final int $changed
    ) {
        o_2 $composer = composer.o(-1891401726);

        int $dirty = $changed;
        if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.T(title)
                    ? 0x00000004
                    : 0x00000002;
        }

        if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.k(onClose)
                    ? 0x00000020
                    : 0x00000010;
        }

        // 0x12 is 0x10 | 0x2. Both slots must hold their 0x2-style value and bit 0x1 must be
        // clear.
        if (($dirty & 0x00000013) == 0x00000012 && $composer.r()) {
            $composer.y();
        } else {
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(
                        -1891401726,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.ReportNoticeHeader (ReportNoticeDialog.kt:192)"
                );
            }

            androidx.compose.ui.d_2 headerModifier = b_2.b(
                    f0_2.j(
                            f0_2.g(
                                    androidx.compose.ui.d_2.c,
                                    0.0f,
                                    1,
                                    null
                            ),
                            ModalDialogKt.getMinButtonHeight(),
                            0.0f,
                            2,
                            null
                    ),
                    AppTheme.INSTANCE.getColors($composer, 6).getHeaderBackground(),
                    null,
                    2,
                    null
            );

            androidx.compose.ui.d_2 headerBorderModifier = u.f_2.g(
                    headerModifier,
                    i_2.h(1),
                    AppTheme.INSTANCE.getColors($composer, 6).getHeaderBorder(),
                    null,
                    4,
                    null
            );

            androidx.compose.ui.d_2 headerContentModifier = z_2.k(
                    headerBorderModifier,
                    0.0f,
                    headerPadding,
                    1,
                    null
            );

            // The header semantics lambda captures nothing, so it is stored once. It calls
            // applySemantics, which passes true to i2.d0_2.o0.
            $composer.U(1849434622);
            Object semanticsCallback = $composer.f();
            o_2.a_2 composerCompanion = o_2.a;

            if (semanticsCallback == composerCompanion.a()) {
                semanticsCallback = (l_2<i2.f0_2, d0_2>) receiver -> applySemantics(receiver);

                $composer.K(semanticsCallback);
            }

            $composer.J();

            androidx.compose.ui.d_2 semanticsModifier = i2.u_2.c(
                    headerContentModifier,
                    false,
                    (l_2) semanticsCallback
            );

            c1.e_2.a_2 headerAlignment = c1.e_2.a;
            g0_2 headerPolicy = androidx.compose.foundation.layout.d_2.g(headerAlignment.n(), false);
            int headerKey = androidx.compose.runtime.i_2.a($composer, 0);
            k0_2 headerLocalMap = $composer.F();
            androidx.compose.ui.d_2 headerMaterialized = androidx.compose.ui.c_2.e($composer, semanticsModifier);

            b2.g_2.a_2 composeUi = b2.g_2.m;
            oc.a_2<b2.g_2> headerFactory = composeUi.a();
            if (!($composer.t() instanceof androidx.compose.runtime.e_2)) {
                androidx.compose.runtime.i_2.d();
            }

            $composer.q();
            if ($composer.l()) {
                $composer.w(headerFactory);
            } else {
                $composer.H();
            }

            o_2 headerComposer = r5_2.a($composer);
            r5_2.b(headerComposer, headerPolicy, composeUi.c());
            r5_2.b(headerComposer, headerLocalMap, composeUi.e());

            p_2 headerSetKey = composeUi.b();
            if (headerComposer.l() || !pc.p_2.a(headerComposer.f(), headerKey)) {
                headerComposer.K(headerKey);
                headerComposer.C(headerKey, headerSetKey);
            }
            r5_2.b(headerComposer, headerMaterialized, composeUi.d());

            a0.d_2 headerBoxScope = androidx.compose.foundation.layout.f_2.a;

            // The visible header text is this resource string. The title argument feeds only
            // accessibleDescription below.
            String headerDescText = g2.f_2.a(R.string.report_traffic_desc_title, $composer, 6);
            h3_2 headerStyle = w_2.a.c($composer, w_2.b).i();

            p1_2.a_2 headerPalette = p1_2.b;
            long headerTextColor = headerPalette.f();
            // j_2.b.a() is wrapped with j_2.h before it reaches the text call.
            int headerOverflow = j_2.b.a();

            String headerText = title;
            boolean focusable = true;
            // The title is inset through z_2.k by getMinButtonHeight, the same value the close
            // button is given at 640. focusable is passed as true.
            androidx.compose.ui.d_2 titleModifier = AccessibilityModifiersKt.accessibleDescription(
                    z_2.k(
                            headerBoxScope.c(
                                    androidx.compose.ui.d_2.c,
                                    headerAlignment.d()
                            ),
                            ModalDialogKt.getMinButtonHeight(),
                            0.0f,
                            2,
                            null
                    ),
                    headerText,
                    focusable,
                    null,
                    null,
                    12,
                    null
            );

            u0_2.b(
                    headerDescText,
                    titleModifier,
                    headerTextColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    j_2.h(headerOverflow),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    headerStyle,
                    $composer,
                    384,
                    0,
                    65016
            );

            // The close button's modifier is built in this order: aligned by headerAlignment.m(),
            // padded by 4 through z_2.m, sized by getMinButtonHeight through f0_2.n, given onClose
            // and an i2.j_2 role through androidx.compose.foundation.d_2.f, then described with
            // R.string.report_notice_close.
            androidx.compose.ui.d_2 closeButtonModifier = headerBoxScope.c(
                    androidx.compose.ui.d_2.c,
                    headerAlignment.m()
            );

            closeButtonModifier = z_2.m(
                    closeButtonModifier,
                    0.0f,
                    0.0f,
                    i_2.h(4),
                    0.0f,
                    11,
                    null
            );

            closeButtonModifier = f0_2.n(
                    closeButtonModifier,
                    ModalDialogKt.getMinButtonHeight()
            );

            closeButtonModifier = androidx.compose.foundation.d_2.f(
                    closeButtonModifier,
                    false,
                    null,
                    i2.j_2.j(i2.j_2.b.a()),
                    onClose,
                    3,
                    null
            );

            String contentDescription = g2.f_2.a(R.string.report_notice_close, $composer, 6);

            androidx.compose.ui.d_2 closeButtonFinalModifier = AccessibilityModifiersKt.accessibleDescription(
                    closeButtonModifier,
                    contentDescription,
                    false,
                    null,
                    -1.0f,
                    6,
                    null
            );

            // The inner box of the close button uses headerAlignment.d() for its content.
            g0_2 closeButtonPolicy = androidx.compose.foundation.layout.d_2.g(
                    headerAlignment.d(),
                    false
            );

            int closeButtonKey = androidx.compose.runtime.i_2.a($composer, 0);
            k0_2 closeButtonLocalMap = $composer.F();
            androidx.compose.ui.d_2 closeButtonMaterialized = androidx.compose.ui.c_2.e(
                    $composer,
                    closeButtonFinalModifier
            );

            oc.a_2<b2.g_2> closeButtonFactory = composeUi.a();
            if (!($composer.t() instanceof androidx.compose.runtime.e_2)) {
                androidx.compose.runtime.i_2.d();
            }

            $composer.q();
            if ($composer.l()) {
                $composer.w(closeButtonFactory);
            } else {
                $composer.H();
            }

            o_2 closeButtonComposer = r5_2.a($composer);
            r5_2.b(
                    closeButtonComposer,
                    closeButtonPolicy,
                    composeUi.c()
            );

            r5_2.b(closeButtonComposer, closeButtonLocalMap, composeUi.e());
            p_2 closeButtonSetKey = composeUi.b();

            if (closeButtonComposer.l() || !pc.p_2.a(closeButtonComposer.f(), closeButtonKey)) {
                closeButtonComposer.K(closeButtonKey);
                closeButtonComposer.C(closeButtonKey, closeButtonSetKey);
            }

            r5_2.b(closeButtonComposer, closeButtonMaterialized, composeUi.d());

            u0_2.b(
                    "\u2715",
                    null,
                    headerPalette.f(),
                    x2.y_2.h(20),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    3462,
                    0,
                    131058
            );

            // One R() for the close button box and one for the header box, matching the two q()
            // calls above.
            $composer.R();
            $composer.R();

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }

        f4_2 endRestartGroup = $composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.a(
                    new p_2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.reportNoticeHeader(
                                    title,
                                    onClose,
                                    (o_2) oComposer,
                                    k3_2.a($changed | 0x00000001)
                            );

                            return d0_2.a;
                        }
                    }
            );
        }
    }

    /**
     * Lays out blocks in one column. $default bit 0x1 marks blocks as defaulted and bit 0x2 marks
     * the modifier. A defaulted modifier becomes androidx.compose.ui.d_2.c before use.
     */
    private static final void reportNoticeBody(
            final List<? extends HtmlBlock> blocks,
            androidx.compose.ui.d_2 modifier,
            o_2 composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        o_2 $composer = composer.o(1015825053);

        // A defaulted parameter sets its slot to 0x6, which includes bit 0x2, so a default never
        // stops the short path.
        if (($default & 0x00000001) != 0) {
            $dirty |= 0x00000006;
        } else if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.k(blocks)
                    ? 0x00000004
                    : 0x00000002;
        }

        int modifierDefaultParamsMask = $default & 0x00000002;
        if (modifierDefaultParamsMask != 0) {
            $dirty |= 0x00000030;
        } else if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.T(modifier)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($dirty & 0x00000013) == 0x00000012 && $composer.r()) {
            $composer.y();
        } else {
            // The default is substituted only on the emitting path, after the short-path test has
            // been decided.
            if (modifierDefaultParamsMask != 0) {
                modifier = androidx.compose.ui.d_2.c;
            }

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(
                        1015825053,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.ReportNoticeBody (ReportNoticeDialog.kt:271)"
                );
            }

            // The caller's modifier comes first. Then r0_2.e with state from r0_2.a(0, ...) is
            // applied, then blockSpacing through z_2.k.
            androidx.compose.ui.d_2 bodyModifier = z_2.k(
                    r0_2.e(
                            modifier,
                            r0_2.a(
                                    0,
                                    $composer,
                                    0,
                                    1
                            ),
                            false,
                            null,
                            false,
                            14,
                            null
                    ),
                    0.0f,
                    blockSpacing,
                    1,
                    null
            );

            g0_2 bodyPolicy = androidx.compose.foundation.layout.g_2.a(
                    androidx.compose.foundation.layout.b_2.a.e(),
                    c1.e_2.a.j(),
                    $composer,
                    0
            );

            int bodyKey = androidx.compose.runtime.i_2.a($composer, 0);
            k0_2 bodyLocalMap = $composer.F();
            androidx.compose.ui.d_2 bodyMaterialized = androidx.compose.ui.c_2.e(
                    $composer,
                    bodyModifier
            );

            b2.g_2.a_2 composeUi = b2.g_2.m;
            oc.a_2<b2.g_2> bodyFactory = composeUi.a();
            if (!($composer.t() instanceof androidx.compose.runtime.e_2)) {
                androidx.compose.runtime.i_2.d();
            }

            $composer.q();
            if ($composer.l()) {
                $composer.w(bodyFactory);
            } else {
                $composer.H();
            }

            o_2 bodyComposer = r5_2.a($composer);
            r5_2.b(bodyComposer, bodyPolicy, composeUi.c());
            r5_2.b(bodyComposer, bodyLocalMap, composeUi.e());

            p_2 bodySetKey = composeUi.b();
            if (bodyComposer.l() || !pc.p_2.a(bodyComposer.f(), bodyKey)) {
                bodyComposer.K(bodyKey);
                bodyComposer.C(bodyKey, bodySetKey);
            }

            r5_2.b(bodyComposer, bodyMaterialized, composeUi.d());

            a0.j_2 columnScope = a0.j_2.a;
            // One group around the whole loop. Each block type also opens its own inner group with
            // its own key, so different types at one position are kept in separate groups.
            $composer.U(-2027534939);

            // index counts every block, tight ones included. For [Heading, tight Paragraph,
            // ListItem] the top spacing is 0, 0 and blockSpacing (16).
            int index = 0;
            for (HtmlBlock block : blocks) {
                // The first block and tight blocks get no top spacing.
                float spacingBefore = index != 0 && !block.isTight()
                        ? blockSpacing
                        : i_2.h(0);

                // All four branches build the same top-only z_2.m padding from spacingBefore.
                // Paragraph and list item add their own indent on top of it.
                if (block instanceof HtmlBlock.Heading) {
                    $composer.U(615615757);

                    HtmlBlock.Heading headingBlock = (HtmlBlock.Heading) block;
                    androidx.compose.ui.d_2 headingModifier = z_2.m(
                            androidx.compose.ui.d_2.c,
                            0.0f,
                            spacingBefore,
                            0.0f,
                            0.0f,
                            13,
                            null
                    );

                    NoticeHeadingText(
                            headingBlock,
                            headingModifier,
                            $composer,
                            0,
                            0
                    );

                    $composer.J();
                } else if (block instanceof HtmlBlock.Paragraph) {
                    $composer.U(615618991);

                    HtmlBlock.Paragraph paragraphBlock = (HtmlBlock.Paragraph) block;
                    androidx.compose.ui.d_2 paragraphModifier = z_2.m(
                            androidx.compose.ui.d_2.c,
                            0.0f,
                            spacingBefore,
                            0.0f,
                            0.0f,
                            13,
                            null
                    );

                    NoticeParagraphText(
                            paragraphBlock,
                            paragraphModifier,
                            $composer,
                            0,
                            0
                    );

                    $composer.J();
                } else if (block instanceof HtmlBlock.ListItem) {
                    $composer.U(615622253);

                    HtmlBlock.ListItem listItemBlock = (HtmlBlock.ListItem) block;
                    androidx.compose.ui.d_2 listItemModifier = z_2.m(
                            androidx.compose.ui.d_2.c,
                            0.0f,
                            spacingBefore,
                            0.0f,
                            0.0f,
                            13,
                            null
                    );

                    NoticeListItemRow(
                            listItemBlock,
                            listItemModifier,
                            $composer,
                            0,
                            0
                    );

                    $composer.J();
                } else if (block instanceof HtmlBlock.Image) {
                    $composer.U(615625358);

                    HtmlBlock.Image imageBlock = (HtmlBlock.Image) block;
                    androidx.compose.ui.d_2 imageModifier = z_2.m(
                            androidx.compose.ui.d_2.c,
                            0.0f,
                            spacingBefore,
                            0.0f,
                            0.0f,
                            13,
                            null
                    );

                    NoticeIllustration(
                            imageBlock,
                            imageModifier,
                            $composer,
                            0,
                            0
                    );

                    $composer.J();
                } else {
                    // Any other HtmlBlock subtype opens and closes an empty group, then throws
                    // ac.o_2 out of composition. Only these four subtypes may appear in blocks.
                    $composer.U(615614305);
                    $composer.J();
                    throw new ac.o_2();
                }

                // index grows after every block. Spacing depends on list position, not on what an
                // earlier block drew.
                index++;
            }

            // Closes the loop group, then R() matches the column q().
            $composer.J();
            $composer.R();

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }

        // The restart lambda captures the modifier after default substitution. $default is passed
        // again unchanged, so bit 0x2 still resolves the modifier to androidx.compose.ui.d_2.c.
        final androidx.compose.ui.d_2 restartModifier = modifier;
        f4_2 endRestartGroup = $composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.a(
                    new p_2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.reportNoticeBody(
                                    blocks,
                                    restartModifier,
                                    (o_2) oComposer,
                                    k3_2.a($changed | 0x00000001),
                                    $default
                            );

                            return d0_2.a;
                        }
                    }
            );
        }
    }

    /**
     * One paragraph. isDocumentStyle picks both the style and the color, and the text is inset by
     * getIndent() * indentWidth.
     */
    private static final void NoticeParagraphText(
            final HtmlBlock.Paragraph block,
            androidx.compose.ui.d_2 modifier,
            o_2 composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        o_2 $composer = composer.o(767428556);

        if (($default & 0x00000001) != 0) {
            $dirty |= 0x00000006;
        } else if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.T(block)
                    ? 0x00000004
                    : 0x00000002;
        }

        int modifierDefaultParamsMask = $default & 0x00000002;
        if (modifierDefaultParamsMask != 0) {
            $dirty |= 0x00000030;
        } else if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.T(modifier)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($dirty & 0x00000013) == 0x00000012 && $composer.r()) {
            $composer.y();
        } else {
            if (modifierDefaultParamsMask != 0) {
                modifier = androidx.compose.ui.d_2.c;
            }

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(
                        767428556,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.NoticeParagraphText (ReportNoticeDialog.kt:310)"
                );
            }

            l2.e_2 paragraphText = block.getText();

            h3_2 bodyStyle = noticeTextStyle(
                    block.isDocumentStyle(),
                    $composer,
                    0
            );

            long textColor = noticeTextColor(
                    block.isDocumentStyle(),
                    $composer,
                    0
            );

            // This value is the only one given to z_2.m. Indent 3 gives 3 * 16 = 48, and indent 0
            // gives none.
            androidx.compose.ui.d_2 paragraphModifier = z_2.m(
                    modifier,
                    i_2.h(block.getIndent() * indentWidth),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
            );
            int selectableOverflow = 0;

            // Uses u0_2.c with the l2.e_2 from getText(). Markers and fallback text use u0_2.b
            // with plain strings.
            u0_2.c(
                    paragraphText,
                    paragraphModifier,
                    textColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    selectableOverflow,
                    0,
                    null,
                    null,
                    bodyStyle,
                    $composer,
                    0,
                    0,
                    131064
            );

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }

        final androidx.compose.ui.d_2 restartModifier = modifier;
        f4_2 endRestartGroup = $composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.a(
                    new p_2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.NoticeParagraphText(
                                    block,
                                    restartModifier,
                                    (o_2) oComposer,
                                    k3_2.a($changed | 0x00000001),
                                    $default
                            );

                            return d0_2.a;
                        }
                    }
            );
        }
    }

    /**
     * Heading: same style and color rule as a paragraph, with no indent. accessibleHeading is
     * added with focusable true.
     */
    private static final void NoticeHeadingText(
            final HtmlBlock.Heading block,
            androidx.compose.ui.d_2 modifier,
            o_2 composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        o_2 $composer = composer.o(983830500);

        if (($default & 0x00000001) != 0) {
            $dirty |= 0x00000006;
        } else if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.T(block)
                    ? 0x00000004
                    : 0x00000002;
        }

        int modifierDefaultParamsMask = $default & 0x00000002;
        if (modifierDefaultParamsMask != 0) {
            $dirty |= 0x00000030;
        } else if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.T(modifier)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($dirty & 0x00000013) == 0x00000012 && $composer.r()) {
            $composer.y();
        } else {
            if (modifierDefaultParamsMask != 0) {
                modifier = androidx.compose.ui.d_2.c;
            }

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(
                        983830500,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.NoticeHeadingText (ReportNoticeDialog.kt:299)"
                );
            }

            l2.e_2 headingText = block.getText();
            h3_2 headingStyle = noticeTextStyle(
                    block.isDocumentStyle(),
                    $composer,
                    0
            );

            long headingColor = noticeTextColor(
                    block.isDocumentStyle(),
                    $composer,
                    0
            );

            // The caller's modifier already carries the top spacing from reportNoticeBody.
            androidx.compose.ui.d_2 headingModifier = modifier;
            boolean focusable = true;

            androidx.compose.ui.d_2 headingSemanticsModifier = AccessibilityModifiersKt.accessibleHeading(
                    headingModifier,
                    null,
                    null,
                    null,
                    focusable,
                    false,
                    23,
                    null
            );

            int selectableOverflow = 0;

            u0_2.c(
                    headingText,
                    headingSemanticsModifier,
                    headingColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    selectableOverflow,
                    0,
                    null,
                    null,
                    headingStyle,
                    $composer,
                    0,
                    0,
                    131064
            );

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }

        final androidx.compose.ui.d_2 restartModifier = modifier;
        f4_2 endRestartGroup = $composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.a(
                    new p_2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.NoticeHeadingText(
                                    block,
                                    restartModifier,
                                    (o_2) oComposer,
                                    k3_2.a($changed | 0x00000001),
                                    $default
                            );

                            return d0_2.a;
                        }
                    }
            );
        }
    }

    /**
     * List item row: a marker text and the item text side by side, 6 apart, inset by getIndent() *
     * indentWidth. Both texts use the non-emphasized style and color whatever the block holds.
     */
    private static final void NoticeListItemRow(
            final HtmlBlock.ListItem block,
            androidx.compose.ui.d_2 modifier,
            o_2 composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        o_2 $composer = composer.o(-1186913071);

        if (($default & 0x00000001) != 0) {
            $dirty |= 0x00000006;
        } else if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.T(block)
                    ? 0x00000004
                    : 0x00000002;
        }

        int modifierDefaultParamsMask = $default & 0x00000002;
        if (modifierDefaultParamsMask != 0) {
            $dirty |= 0x00000030;
        } else if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.T(modifier)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($dirty & 0x00000013) == 0x00000012 && $composer.r()) {
            $composer.y();
        } else {
            if (modifierDefaultParamsMask != 0) {
                modifier = androidx.compose.ui.d_2.c;
            }

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(
                        -1186913071,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.NoticeListItemRow (ReportNoticeDialog.kt:329)"
                );
            }

            // Ordered items show the ordinal and a period, so 3 gives "3.". Items without an
            // ordinal show "・".
            String marker = block.getOrdinal() != null
                    ? (block.getOrdinal().intValue() + ".")
                    : "・";

            // The spoken prefix uses a full-width comma, so ordinal 3 gives "3，". semanticsText is
            // this prefix followed by getText().j(); items without an ordinal get no prefix.
            String accessibilityPrefix = block.getOrdinal() != null
                    ? (block.getOrdinal().intValue() + "，")
                    : "";

            String semanticsText = accessibilityPrefix + block.getText().j();

            androidx.compose.ui.d_2 rowModifier = modifier;
            // getIndent() is cast to float before it is multiplied. Indent 2 gives 32.
            androidx.compose.ui.d_2 rowMarker = z_2.m(
                    rowModifier,
                    i_2.h(((float) block.getIndent()) * indentWidth),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
            );

            // The whole row receives semanticsText through accessibleDescription.
            androidx.compose.ui.d_2 rowSemantics = AccessibilityModifiersKt.accessibleDescription(
                    rowMarker,
                    semanticsText,
                    false,
                    null,
                    null,
                    14,
                    null
            );

            g0_2 rowPolicy = c0_2.b(
                    androidx.compose.foundation.layout.b_2.a.l(
                            i_2.h(6)
                    ),
                    c1.e_2.a.k(),
                    $composer,
                    6
            );

            int rowKey = androidx.compose.runtime.i_2.a($composer, 0);
            k0_2 rowLocalMap = $composer.F();
            androidx.compose.ui.d_2 rowMaterialized = androidx.compose.ui.c_2.e(
                    $composer,
                    rowSemantics
            );

            b2.g_2.a_2 composeUi = b2.g_2.m;
            oc.a_2<b2.g_2> rowFactory = composeUi.a();
            if (!($composer.t() instanceof androidx.compose.runtime.e_2)) {
                androidx.compose.runtime.i_2.d();
            }

            $composer.q();
            if ($composer.l()) {
                $composer.w(rowFactory);
            } else {
                $composer.H();
            }

            o_2 rowComposer = r5_2.a($composer);
            r5_2.b(rowComposer, rowPolicy, composeUi.c());
            r5_2.b(rowComposer, rowLocalMap, composeUi.e());

            p_2 rowSetKey = composeUi.b();
            if (rowComposer.l() || !pc.p_2.a(rowComposer.f(), rowKey)) {
                rowComposer.K(rowKey);
                rowComposer.C(rowKey, rowSetKey);
            }

            r5_2.b(rowComposer, rowMaterialized, composeUi.d());

            a0.k0_2 rowScope = l0_2.a;
            // The marker passes false and $changed 6. Paragraphs and headings pass isDocumentStyle
            // instead.
            h3_2 markerStyle = noticeTextStyle(false, $composer, 6);
            long markerColor = noticeTextColor(false, $composer, 6);

            androidx.compose.ui.d_2 markerModifier = rowScope.b(
                    androidx.compose.ui.d_2.c
            );

            int maxLines = 0;

            u0_2.b(
                    marker,
                    markerModifier,
                    markerColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    maxLines,
                    0,
                    null,
                    markerStyle,
                    $composer,
                    0,
                    0,
                    65528
            );

            l2.e_2 itemText = block.getText();
            h3_2 itemStyle = noticeTextStyle(false, $composer, 6);
            long itemColor = noticeTextColor(false, $composer, 6);

            androidx.compose.ui.d_2 itemModifier = rowScope.b(
                    androidx.compose.ui.d_2.c
            );

            int selectableOverflow = 0;

            u0_2.c(
                    itemText,
                    itemModifier,
                    itemColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    selectableOverflow,
                    0,
                    null,
                    null,
                    itemStyle,
                    $composer,
                    0,
                    0,
                    131064
            );

            // This R() matches the row q() above.
            $composer.R();

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }

        final androidx.compose.ui.d_2 restartModifier = modifier;
        f4_2 endRestartGroup = $composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.a(
                    new p_2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.NoticeListItemRow(
                                    block,
                                    restartModifier,
                                    (o_2) oComposer,
                                    k3_2.a($changed | 0x00000001),
                                    $default
                            );

                            return d0_2.a;
                        }
                    }
            );
        }
    }

    /**
     * Image block: loads getUrl() through r_2.a. Once a load state of type m5.e_2.c_2.b_2 arrives,
     * text replaces the image for as long as the URL stays the same.
     */
    private static final void NoticeIllustration(
            final HtmlBlock.Image block,
            androidx.compose.ui.d_2 modifier,
            o_2 composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        o_2 $composer = composer.o(1054290366);

        if (($default & 0x00000001) != 0) {
            $dirty |= 0x00000006;
        } else if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.T(block)
                    ? 0x00000004
                    : 0x00000002;
        }

        int modifierDefaultParamsMask = $default & 0x00000002;
        if (modifierDefaultParamsMask != 0) {
            $dirty |= 0x00000030;
        } else if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.T(modifier)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($dirty & 0x00000013) == 0x00000012 && $composer.r()) {
            $composer.y();
        } else {
            if (modifierDefaultParamsMask != 0) {
                modifier = androidx.compose.ui.d_2.c;
            }

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(
                        1054290366,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.NoticeIllustration (ReportNoticeDialog.kt:391)"
                );
            }

            // The flag is remembered per URL. A new getUrl() value gives a fresh a5_2.f state
            // starting at false, so an earlier result does not carry over.
            $composer.U(5004770);
            boolean rememberInvalid = $composer.T(block.getUrl());
            Object imageBroken = $composer.f();

            if (rememberInvalid || imageBroken == o_2.a.a()) {
                imageBroken = a5_2.f(
                        Boolean.FALSE,
                        null,
                        2,
                        null
                );

                $composer.K(imageBroken);
            }

            final j2_2<Boolean> brokenState = (j2_2<Boolean>) imageBroken;
            $composer.J();

            // altBlank, the brokenText choice and the null contentDescription all rest on the same
            // yc.p_2.e0 test of getAlt().
            boolean altBlank = yc.p_2.e0(block.getAlt());
            // This group is closed on both paths: at 1559 when broken, at 1587 otherwise.
            $composer.U(-439232990);

            // The broken path returns early. It must end the trace and register its own restart
            // lambda, repeating what the shared tail does.
            if (isImageBroken(brokenState)) {
                $composer.U(-439229982);

                // Shows the alt text when present, otherwise
                // R.string.report_notice_image_unavailable.
                String brokenText = yc.p_2.e0(block.getAlt())
                        ? g2.f_2.a(R.string.report_notice_image_unavailable, $composer, 6)
                        : block.getAlt();

                $composer.J();

                h3_2 brokenStyle = noticeTextStyle(false, $composer, 6);
                long brokenColor = noticeTextColor(false, $composer, 6);

                final androidx.compose.ui.d_2 brokenModifier = modifier;
                int maxLines = 0;

                // $dirty & 0x70 forwards only the modifier slot (0x10 | 0x20 | 0x40) to the text
                // call.
                u0_2.b(
                        brokenText,
                        brokenModifier,
                        brokenColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        maxLines,
                        0,
                        null,
                        brokenStyle,
                        $composer,
                        $dirty & 0x00000070,
                        0,
                        65528
                );

                $composer.J();

                if (androidx.compose.runtime.y_2.P()) {
                    androidx.compose.runtime.y_2.X();
                }

                f4_2 endRestartGroup = $composer.v();
                if (endRestartGroup != null) {
                    endRestartGroup.a(
                            new p_2() {
                                public Object invoke(Object oComposer, Object oChanged) {
                                    ReportNoticeDialogKt.NoticeIllustration(
                                            block,
                                            brokenModifier,
                                            (o_2) oComposer,
                                            k3_2.a($changed | 0x00000001),
                                            $default
                                    );

                                    return d0_2.a;
                                }
                            }
                    );
                }

                return;
            }

            $composer.J();

            String imageData = block.getUrl();
            String contentDescription = block.getAlt();

            // Alt that passes the e0 test becomes null rather than an empty description.
            if (yc.p_2.e0(contentDescription)) {
                contentDescription = null;
            }

            z1.h_2 contentScale = z1.h_2.a.b();

            androidx.compose.ui.d_2 imageModifier = f0_2.g(
                    modifier,
                    0.0f,
                    1,
                    null
            );

            // Images without alt text are hidden from accessibility services.
            androidx.compose.ui.d_2 accessibilityModifier = altBlank
                    ? AccessibilityModifiersKt.hideFromAccessibility(androidx.compose.ui.d_2.c)
                    : androidx.compose.ui.d_2.c;

            // The hide modifier is appended after the caller's modifier and the f0_2.g one.
            imageModifier = imageModifier.d(accessibilityModifier);

            // Keyed on brokenState, so the callback is rebuilt whenever a new state object is
            // remembered for a new URL.
            $composer.U(5004770);
            boolean rememberState = $composer.T(brokenState);
            Object stateCallback = $composer.f();

            if (rememberState || stateCallback == o_2.a.a()) {
                stateCallback = (l_2<m5.e_2.c_2, d0_2>) state -> onImageLoadState(brokenState, state);

                $composer.K(stateCallback);
            }

            $composer.J();

            // contentScale is z1.h_2.a.b(). The state callback is the only path that can set the
            // flag.
            r_2.a(
                    imageData,
                    contentDescription,
                    imageModifier,
                    null,
                    (l_2) stateCallback,
                    null,
                    contentScale,
                    0.0f,
                    null,
                    0,
                    false,
                    $composer,
                    0x180000,
                    0,
                    1960
            );

            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }

        final androidx.compose.ui.d_2 restartModifier = modifier;
        f4_2 endRestartGroup = $composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.a(
                    new p_2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.NoticeIllustration(
                                    block,
                                    restartModifier,
                                    (o_2) oComposer,
                                    k3_2.a($changed | 0x00000001),
                                    $default
                            );

                            return d0_2.a;
                        }
                    }
            );
        }
    }

    /**
     * Returns getEmphasisText() when emphasized, otherwise getBodyText(). Each branch has its own
     * group. The outer group from U is closed at 1700, and no restart scope is registered, so this
     * runs only within its caller.
     */
    private static final long noticeTextColor(
            boolean emphasized,
            o_2 composer,
            final int $changed
    ) {
        composer.U(1765891495);

        if (androidx.compose.runtime.y_2.P()) {
            androidx.compose.runtime.y_2.Y(
                    1765891495,
                    $changed,
                    -1,
                    "gov.alvavo.police.feature.report.notice.noticeTextColor (ReportNoticeDialog.kt:442)"
            );
        }

        long color;

        if (emphasized) {
            composer.U(509648476);
            color = AppTheme.INSTANCE.getColors(composer, 6).getEmphasisText();
            composer.J();
        } else {
            composer.U(509649936);
            color = AppTheme.INSTANCE.getColors(composer, 6).getBodyText();
            composer.J();
        }

        if (androidx.compose.runtime.y_2.P()) {
            androidx.compose.runtime.y_2.X();
        }

        composer.J();

        return color;
    }

    /**
     * Base style is w_2.a.c(...).a(). Everything except font size and line height is copied
     * unchanged.
     */
    private static final h3_2 noticeTextStyle(
            boolean emphasized,
            o_2 composer,
            final int $changed
    ) {
        composer.U(1089868376);

        if (androidx.compose.runtime.y_2.P()) {
            androidx.compose.runtime.y_2.Y(
                    1089868376,
                    $changed,
                    -1,
                    "gov.alvavo.police.feature.report.notice.noticeTextStyle (ReportNoticeDialog.kt:431)"
            );
        }

        h3_2 baseStyle = w_2.a.c(composer, w_2.b).a();

        // Emphasized text scales font size and line height by 1.2.
        if (emphasized) {
            long baseFontSize = baseStyle.l();
            x2.y_2.b(baseFontSize);

            // x_2.f keeps the unit type and x_2.h supplies the value, so size 16 becomes 16 * 1.2
            // = 19.2 in the same unit.
            long headingFontSize = x2.y_2.j(
                    x_2.f(baseFontSize),
                    x_2.h(baseFontSize) * 1.2f
            );

            long lineHeight = baseStyle.s();
            x2.y_2.b(lineHeight);

            // Only font size and line height are replaced; line height 24 becomes 24 * 1.2 = 28.8.
            baseStyle = h3_2.c(
                    baseStyle,
                    0L,
                    headingFontSize,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    x2.y_2.j(
                            x_2.f(lineHeight),
                            x_2.h(lineHeight) * 1.2f
                    ),
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16646141,
                    null
            );
        }

        h3_2 result = baseStyle;

        if (androidx.compose.runtime.y_2.P()) {
            androidx.compose.runtime.y_2.X();
        }

        composer.J();

        return result;
    }

    private static final boolean isImageBroken(j2_2<Boolean> imageBroken) {
        return imageBroken.getValue_2().booleanValue();
    }

    /**
     * Only onImageLoadState calls this, and always with true. The flag returns to false only when
     * a new URL remembers a new state.
     */
    private static final void setImageBroken(j2_2<Boolean> imageBroken, boolean value) {
        imageBroken.setValue(value);
    }

    private static final d0_2 applySemantics(i2.f0_2 $this$semantics) {
        pc.p_2.f($this$semantics, "$this$semantics");
        i2.d0_2.o0($this$semantics, true);

        return d0_2.a;
    }

    private static final d0_2 applyDialogSemantics(i2.f0_2 $this$semantics) {
        pc.p_2.f($this$semantics, "$this$semantics");
        i2.d0_2.o($this$semantics);

        return d0_2.a;
    }

    /**
     * Captures title. The card rebuilds this lambda whenever title changes.
     */
    private static final d0_2 applyTitleSemantics(String title, i2.f0_2 $this$semantics) {
        pc.p_2.f($this$semantics, "$this$semantics");
        i2.d0_2.Y($this$semantics, title);

        return d0_2.a;
    }

    /**
     * Only m5.e_2.c_2.b_2 changes anything. Every other state leaves the flag as it is, including
     * states that arrive after a failure.
     */
    private static final d0_2 onImageLoadState(j2_2<Boolean> imageBroken, m5.e_2.c_2 state) {
        pc.p_2.f(state, "state");

        if (state instanceof m5.e_2.c_2.b_2) {
            setImageBroken(imageBroken, true);
        }

        return d0_2.a;
    }
}
