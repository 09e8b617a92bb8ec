package report;

import a0.c0_2;
import a0.j_2;

import a11y.AccessibilityModifiers;

import ac.d0_2;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.f4_2;
import androidx.compose.runtime.k0_2;
import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.r5_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.d_2;

import bc.u_2;

import com.PoliceAPP.R;

import f0.f_2;
import f0.g_2;

import app.report2.ReportFormComponents;

import j1.p1_2;

import java.util.List;

import l2.h3_2;

import n0.u0_2;
import n0.w_2;

import oc.a_2;
import oc.p_2;
import oc.q_2;

import theme.AppTheme;

import u.r0_2;
import u.x_2;

import ui.AppTopBar;

import x2.i_2;

import z1.g0_2;
import z1.h_2;

/**
 * Screen for one report record: a top bar wired to onBack, a background image, and two cards of
 * label and value rows that appear only when the state holds a record.
 */
public final class ReportDetailScreenKt {

    /**
     * sidePadding is the column's horizontal inset. cardShape is passed to both the clip and the
     * border of every card, so the two always follow the same corners.
     */
    private static final float sidePadding = i_2.h(12);
    private static final f_2 cardShape = g_2.c(i_2.h(8));

    /**
     * state and onBack must be non-null because both are checked on entry. modifier is replaced by
     * d_2.c when bit 2 of $default is set.
     */
    public static final void reportDetailScreen(final ReportDetailUiState state, final a_2<d0_2> onBack, d_2 modifier, o_2 $composer, final int $changed, final int $default) {
        // $dirty packs one slot per parameter: state in bits 1-2 (4 or 2), onBack in bits 4-5 (32
        // or 16), modifier in bits 7-8 (256 or 128). A slot that $changed already fills is kept as
        // passed.
        int $dirty = $changed;
        pc.p_2.f(state, "state");
        pc.p_2.f(onBack, "onBack");
        o_2 $composer2 = $composer.o(-1014414250);
        // A set bit in $default marks that parameter as defaulted. Its slot is then filled with 6,
        // 48 or 384 and is never compared.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.T(state) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.k(onBack) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        d_2 modifier2;
        if (modifierDefault != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if (($changed & 384) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.T(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 147 masks bit 0 plus the low bit of each slot. The result equals 146 only when bit 0 is
        // clear and every slot holds 2, 16 or 128. Only in that case, and only when r() also
        // holds, is the body skipped through y().
        if (($dirty & 147) == 146 && $composer2.r()) {
            $composer2.y();
        } else {
            // The swap to d_2.c happens only on the drawing path, so the restart lambda can
            // capture the caller's modifier. It is swapped again on re-entry because $default is
            // passed through unchanged.
            if (modifierDefault != 0) {
                modifier2 = d_2.c;
            }
            if (y_2.P()) {
                y_2.Y(-1014414250, $dirty, -1, "gov.alvavo.police.feature.report.detail.ReportDetailScreen (ReportDetailScreen.kt:65)");
            }
            n0.k0_2.a(modifier2, (p_2) x0.f_2.d(-242969318, true, new p_2() {
                public final void topBarContent(o_2 $composer3, int $changed2) {
                    if (($changed2 & 3) != 2 || !$composer3.r()) {
                        if (y_2.P()) {
                            y_2.Y(-242969318, $changed2, -1, "gov.alvavo.police.feature.report.detail.ReportDetailScreen.<anonymous> (ReportDetailScreen.kt:69)");
                        }
                        d_2 $this$topBarContent_u24lambda_u240 = c1.p_2.a(d_2.c, -1.0f);
                        // onBack is handed straight to the top bar, so the back action is exactly
                        // the caller's callback.
                        AppTopBar.showTopBar(g2.f_2.a(R.string.report_detail_title, $composer3, 6), $this$topBarContent_u24lambda_u240, g2.f_2.a(R.string.report_record, $composer3, 6), onBack, false, null, $composer3, 24624, 32);
                        if (y_2.P()) {
                            y_2.X();
                            return;
                        }
                        return;
                    }
                    $composer3.y();
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    topBarContent((o_2) composer, ((Number) changed).intValue());
                    return d0_2.a;
                }
            }, $composer2, 54), null, null, null, 0, 0L, 0L, null, (q_2) x0.f_2.d(-1231718171, true, new q_2() {
                @Override
                public Object f(Object padding, Object composer, Object changed) {
                    bodyContent((c0_2) padding, (o_2) composer, ((Number) changed).intValue());
                    return d0_2.a;
                }

                public final void bodyContent(c0_2 innerPadding, o_2 $composer3, int $changed2) {
                    pc.p_2.f(innerPadding, "innerPadding");
                    // innerPadding is compared only when the caller left its slot unset, giving 4
                    // or 2 in bits 1-2.
                    if (($changed2 & 6) == 0) {
                        $changed2 |= $composer3.T(innerPadding) ? 4 : 2;
                    }
                    if (($changed2 & 19) != 18 || !$composer3.r()) {
                        if (y_2.P()) {
                            y_2.Y(-1231718171, $changed2, -1, "gov.alvavo.police.feature.report.detail.ReportDetailScreen.<anonymous> (ReportDetailScreen.kt:90)");
                        }
                        d_2.a_2 companion = d_2.c;
                        // The padding from bodyContent is applied before the themed color, so the
                        // color and all children sit inside that padding.
                        d_2 boxModifier = androidx.compose.foundation.b_2.b(z_2.h(f0_2.e(companion, 0.0f, 1, null), innerPadding), w_2.a.a($composer3, w_2.b).a(), null, 2, null);
                        ReportDetailUiState uiState = state;
                        c1.e_2.a_2 alignment = c1.e_2.a;
                        g0_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.g(alignment.n(), false);
                        int compositeKeyHash = androidx.compose.runtime.i_2.a($composer3, 0);
                        k0_2 localMap = $composer3.F();
                        d_2 materialized = androidx.compose.ui.c_2.e($composer3, boxModifier);
                        b2.g_2.a_2 nodeFactory = b2.g_2.m;
                        a_2<b2.g_2> constructor = nodeFactory.a();
                        if (!($composer3.t() instanceof androidx.compose.runtime.e_2)) {
                            androidx.compose.runtime.i_2.d();
                        }
                        $composer3.q();
                        if ($composer3.l()) {
                            $composer3.w(constructor);
                        } else {
                            $composer3.H();
                        }
                        o_2 $this$Constructor_u2dimpl = r5_2.a($composer3);
                        r5_2.b($this$Constructor_u2dimpl, boxMeasurePolicy, nodeFactory.c());
                        r5_2.b($this$Constructor_u2dimpl, localMap, nodeFactory.e());
                        p_2 setCompositeKeyHash = nodeFactory.b();
                        // The key hash is written only when l() holds or the stored value differs
                        // from compositeKeyHash. An unchanged hash is never rewritten.
                        if ($this$Constructor_u2dimpl.l() || !pc.p_2.a($this$Constructor_u2dimpl.f(), Integer.valueOf(compositeKeyHash))) {
                            $this$Constructor_u2dimpl.K(Integer.valueOf(compositeKeyHash));
                            $this$Constructor_u2dimpl.C(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                        }
                        r5_2.b($this$Constructor_u2dimpl, materialized, nodeFactory.d());
                        androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                        // Both branches of the record check below call J() exactly once after this
                        // U(). Keep that balance if a branch is added.
                        $composer3.U(-53701258);
                        // Full-size background image behind the content
                        n1.c_2 painter = g2.c_2.c(R.drawable.img100006, $composer3, 6);
                        h_2 contentScale = h_2.a.a();
                        x_2.a(painter, null, f0_2.e(companion, 0.0f, 1, null), null, contentScale, 0.0f, null, $composer3, 25008, 104);
                        // A null record leaves only the background on screen. The view model sends
                        // RecordMissing for that case, so this screen shows no error of its own.
                        final ReportDetailRecord record = uiState.getRecord();
                        if (record == null) {
                            $composer3.J();
                        } else {
                            d_2 scrollModifier = r0_2.e(f0_2.e(companion, 0.0f, 1, null), r0_2.a(0, $composer3, 0, 1), false, null, false, 14, null);
                            float horizontalPadding = ReportDetailScreenKt.getSidePadding();
                            // The same 12 serves as the column's vertical padding and as the gap
                            // between the two cards.
                            float spacing = 12;
                            d_2 columnModifier = z_2.j(scrollModifier, horizontalPadding, i_2.h(spacing));
                            g0_2 columnMeasurePolicy = androidx.compose.foundation.layout.g_2.a(androidx.compose.foundation.layout.b_2.a.l(i_2.h(spacing)), alignment.j(), $composer3, 6);
                            int columnKeyHash = androidx.compose.runtime.i_2.a($composer3, 0);
                            k0_2 columnLocalMap = $composer3.F();
                            d_2 columnMaterialized = androidx.compose.ui.c_2.e($composer3, columnModifier);
                            a_2<b2.g_2> columnConstructor = nodeFactory.a();
                            if (!($composer3.t() instanceof androidx.compose.runtime.e_2)) {
                                androidx.compose.runtime.i_2.d();
                            }
                            $composer3.q();
                            if ($composer3.l()) {
                                $composer3.w(columnConstructor);
                            } else {
                                $composer3.H();
                            }
                            o_2 $this$Constructor_u2dimpl2 = r5_2.a($composer3);
                            r5_2.b($this$Constructor_u2dimpl2, columnMeasurePolicy, nodeFactory.c());
                            r5_2.b($this$Constructor_u2dimpl2, columnLocalMap, nodeFactory.e());
                            p_2 setColumnKeyHash = nodeFactory.b();
                            if ($this$Constructor_u2dimpl2.l() || !pc.p_2.a($this$Constructor_u2dimpl2.f(), Integer.valueOf(columnKeyHash))) {
                                $this$Constructor_u2dimpl2.K(Integer.valueOf(columnKeyHash));
                                $this$Constructor_u2dimpl2.C(Integer.valueOf(columnKeyHash), setColumnKeyHash);
                            }
                            r5_2.b($this$Constructor_u2dimpl2, columnMaterialized, nodeFactory.d());
                            j_2 columnScope = j_2.a;
                            // The first card shows the case fields, then a divider, then the
                            // correction notice.
                            ReportDetailScreenKt.showDetailCard(g2.f_2.a(R.string.progress, $composer3, 6), x0.f_2.d(1787826554, true, new p_2() {
                                @Override
                                public Object invoke(Object composer, Object changed) {
                                    caseFieldsContent((o_2) composer, ((Number) changed).intValue());
                                    return d0_2.a;
                                }

                                public final void caseFieldsContent(o_2 $composer4, int $changed3) {
                                    if (($changed3 & 3) != 2 || !$composer4.r()) {
                                        if (y_2.P()) {
                                            y_2.Y(1787826554, $changed3, -1, "gov.alvavo.police.feature.report.detail.ReportDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReportDetailScreen.kt:115)");
                                        }
                                        // record is the non-null local read above. It is final so
                                        // that both card lambdas can capture it.
                                        ReportDetailScreenKt.showFieldList(record.getCaseFields(), $composer4, 0);
                                        // This divider is unconditional, so it still appears above
                                        // the notice when the case field list is empty.
                                        n0.o_2.a(null, i_2.h(1), AppTheme.instance.colors($composer4, 6).getDividerColor(), $composer4, 48, 1);
                                        ReportDetailScreenKt.showCorrectionNotice($composer4, 0);
                                        if (y_2.P()) {
                                            y_2.X();
                                            return;
                                        }
                                        return;
                                    }
                                    $composer4.y();
                                }
                            }, $composer3, 54), $composer3, 48);
                            // The second card lists only the occurrence fields and has no notice.
                            ReportDetailScreenKt.showDetailCard(g2.f_2.a(R.string.report_content, $composer3, 6), x0.f_2.d(1911244387, true, new p_2() {
                                @Override
                                public Object invoke(Object composer, Object changed) {
                                    occurrenceFieldsContent((o_2) composer, ((Number) changed).intValue());
                                    return d0_2.a;
                                }

                                public final void occurrenceFieldsContent(o_2 $composer4, int $changed3) {
                                    if (($changed3 & 3) != 2 || !$composer4.r()) {
                                        if (y_2.P()) {
                                            y_2.Y(1911244387, $changed3, -1, "gov.alvavo.police.feature.report.detail.ReportDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReportDetailScreen.kt:123)");
                                        }
                                        ReportDetailScreenKt.showFieldList(record.getOccurrenceFields(), $composer4, 0);
                                        if (y_2.P()) {
                                            y_2.X();
                                            return;
                                        }
                                        return;
                                    }
                                    $composer4.y();
                                }
                            }, $composer3, 54), $composer3, 48);
                            // R() closes the column and J() closes the group opened before the
                            // image. The box itself is closed by the R() that follows this branch.
                            $composer3.R();
                            $composer3.J();
                        }
                        $composer3.R();
                        if (y_2.P()) {
                            y_2.X();
                            return;
                        }
                        return;
                    }
                    $composer3.y();
                }
            }, $composer2, 54), $composer2, (($dirty >> 6) & 14) | 805306416, 508);
            if (y_2.P()) {
                y_2.X();
            }
        }
        // The restart lambda re-runs this function with the same state, onBack and $default. It
        // passes $changed with bit 0 set, wrapped by k3_2.a.
        f4_2 v = $composer2.v();
        if (v != null) {
            final d_2 finalModifier = modifier2;
            v.a(new p_2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((o_2) composer, ((Number) changed).intValue());
                    return d0_2.a;
                }

                public final void invoke(o_2 $composer3, int $changed2) {
                    ReportDetailScreenKt.reportDetailScreen(state, onBack, finalModifier, $composer3, k3_2.a($changed | 1), $default);
                }
            });
        }
    }

    /**
     * A full-width card: title heading first, then content, drawn inside the shared clip,
     * background and border.
     */
    private static final void detailCard(final String title, final p_2<? super o_2, ? super Integer, d0_2> content, o_2 $composer, final int $changed) {
        int $dirty = $changed;
        o_2 $composer2 = $composer.o(1401981495);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.T(title) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.k(content) ? 32 : 16;
        }
        // 19 masks bit 0 plus the low bits of the title and content slots. 18 means both slots
        // hold 2 and 16.
        if (($dirty & 19) != 18 || !$composer2.r()) {
            if (y_2.P()) {
                y_2.Y(1401981495, $dirty, -1, "gov.alvavo.police.feature.report.detail.DetailCard (ReportDetailScreen.kt:153)");
            }
            d_2 fillWidth = f0_2.g(d_2.c, 0.0f, 1, null);
            f_2 shape = cardShape;
            // Clipped white card with a thin themed border
            d_2 cardModifier = u.f_2.f(androidx.compose.foundation.b_2.b(g1.e_2.a(fillWidth, shape), p1_2.b.f(), null, 2, null), i_2.h(1), AppTheme.instance.colors($composer2, 6).getBorderColor(), shape);
            g0_2 measurePolicy = androidx.compose.foundation.layout.g_2.a(androidx.compose.foundation.layout.b_2.a.e(), c1.e_2.a.j(), $composer2, 0);
            int compositeKeyHash = androidx.compose.runtime.i_2.a($composer2, 0);
            k0_2 localMap = $composer2.F();
            d_2 materialized = androidx.compose.ui.c_2.e($composer2, cardModifier);
            b2.g_2.a_2 nodeFactory = b2.g_2.m;
            a_2<b2.g_2> constructor = nodeFactory.a();
            if (!($composer2.t() instanceof androidx.compose.runtime.e_2)) {
                androidx.compose.runtime.i_2.d();
            }
            $composer2.q();
            if ($composer2.l()) {
                $composer2.w(constructor);
            } else {
                $composer2.H();
            }
            o_2 $this$Constructor_u2dimpl = r5_2.a($composer2);
            r5_2.b($this$Constructor_u2dimpl, measurePolicy, nodeFactory.c());
            r5_2.b($this$Constructor_u2dimpl, localMap, nodeFactory.e());
            p_2 setCompositeKeyHash = nodeFactory.b();
            if ($this$Constructor_u2dimpl.l() || !pc.p_2.a($this$Constructor_u2dimpl.f(), Integer.valueOf(compositeKeyHash))) {
                $this$Constructor_u2dimpl.K(Integer.valueOf(compositeKeyHash));
                $this$Constructor_u2dimpl.C(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            r5_2.b($this$Constructor_u2dimpl, materialized, nodeFactory.d());
            j_2 columnScope = j_2.a;
            // $dirty & 14 forwards title's slot unchanged, because title is the heading's first
            // argument.
            ReportFormComponents.ReportSectionHeading(title, null, $composer2, $dirty & 14, 2);
            // ($dirty >> 3) & 14 moves content's slot from bits 4-5 to bits 1-2 for invoke. For
            // example, 32 >> 3 = 4.
            content.invoke($composer2, ($dirty >> 3) & 14);
            $composer2.R();
            if (y_2.P()) {
                y_2.X();
            }
        } else {
            $composer2.y();
        }
        f4_2 v = $composer2.v();
        if (v != null) {
            v.a(new p_2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((o_2) composer, ((Number) changed).intValue());
                    return d0_2.a;
                }

                public final void invoke(o_2 $composer3, int $changed2) {
                    ReportDetailScreenKt.detailCard(title, content, $composer3, k3_2.a($changed | 1));
                }
            });
        }
    }

    /**
     * One field row: label text above value text, with the whole row announced as a single
     * accessibility label.
     */
    private static final void detailField(final ReportDetailField field, o_2 $composer, final int $changed) {
        int $dirty;
        o_2 $composer2 = $composer.o(528967030);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.T(field) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($dirty & 3) != 2 || !$composer2.r()) {
            if (y_2.P()) {
                y_2.Y(528967030, $dirty, -1, "gov.alvavo.police.feature.report.detail.DetailField (ReportDetailScreen.kt:203)");
            }
            final String label = g2.f_2.a(field.getLabelRes(), $composer2, 0);
            // The announcement uses getSpokenValue() while the visible text uses getValue(), so
            // the spoken and shown values can differ.
            String a11yText = g2.f_2.b(R.string.report_detail_field_a11y, new Object[]{label, field.getSpokenValue()}, $composer2, 6);
            d_2 $this$semantics = AccessibilityModifiers.a11yLabel(f0_2.g(d_2.c, 0.0f, 1, null), a11yText, false, null, null, 14, null);
            // 16 horizontal and 10 vertical padding match correctionNotice, so the notice text
            // lines up with the field text. The 2 below sets the gap between label and value.
            d_2 fieldModifier = z_2.j($this$semantics, i_2.h(16), i_2.h(10));
            g0_2 measurePolicy = androidx.compose.foundation.layout.g_2.a(androidx.compose.foundation.layout.b_2.a.l(i_2.h(2)), c1.e_2.a.j(), $composer2, 6);
            int compositeKeyHash = androidx.compose.runtime.i_2.a($composer2, 0);
            k0_2 localMap = $composer2.F();
            d_2 materialized = androidx.compose.ui.c_2.e($composer2, fieldModifier);
            b2.g_2.a_2 nodeFactory = b2.g_2.m;
            a_2<b2.g_2> constructor = nodeFactory.a();
            if (!($composer2.t() instanceof androidx.compose.runtime.e_2)) {
                androidx.compose.runtime.i_2.d();
            }
            $composer2.q();
            if ($composer2.l()) {
                $composer2.w(constructor);
            } else {
                $composer2.H();
            }
            o_2 $this$Constructor_u2dimpl = r5_2.a($composer2);
            r5_2.b($this$Constructor_u2dimpl, measurePolicy, nodeFactory.c());
            r5_2.b($this$Constructor_u2dimpl, localMap, nodeFactory.e());
            p_2 setCompositeKeyHash = nodeFactory.b();
            if ($this$Constructor_u2dimpl.l() || !pc.p_2.a($this$Constructor_u2dimpl.f(), Integer.valueOf(compositeKeyHash))) {
                $this$Constructor_u2dimpl.K(Integer.valueOf(compositeKeyHash));
                $this$Constructor_u2dimpl.C(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            r5_2.b($this$Constructor_u2dimpl, materialized, nodeFactory.d());
            j_2 columnScope = j_2.a;
            w_2 materialTheme = w_2.a;
            int themeKey = w_2.b;
            h3_2 labelStyle = materialTheme.c($composer2, themeKey).a();
            AppTheme appTheme = AppTheme.instance;
            u0_2.b(label, null, appTheme.colors($composer2, 6).getBodyColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer2, 0, 0, 65530);
            String value = field.getValue();
            h3_2 valueStyle = materialTheme.c($composer2, themeKey).a();
            u0_2.b(value, null, appTheme.colors($composer2, 6).getBodyColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, $composer2, 0, 0, 65530);
            $composer2.R();
            if (y_2.P()) {
                y_2.X();
            }
        } else {
            $composer2.y();
        }
        f4_2 v = $composer2.v();
        if (v != null) {
            v.a(new p_2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((o_2) composer, ((Number) changed).intValue());
                    return d0_2.a;
                }

                public final void invoke(o_2 $composer3, int $changed2) {
                    ReportDetailScreenKt.detailField(field, $composer3, k3_2.a($changed | 1));
                }
            });
        }
    }

    /**
     * Emits the fields in list order with a divider between neighbours. An empty list emits
     * nothing, and a single field gets no divider.
     */
    private static final void fieldList(final List<ReportDetailField> fields, o_2 $composer, final int $changed) {
        int $dirty;
        o_2 $composer2 = $composer.o(-616709174);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.k(fields) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($dirty & 3) != 2 || !$composer2.r()) {
            if (y_2.P()) {
                y_2.Y(-616709174, $dirty, -1, "gov.alvavo.police.feature.report.detail.FieldList (ReportDetailScreen.kt:168)");
            }
            List $this$forEachIndexed$iv = fields;
            int index$iv = 0;
            for (Object item$iv : $this$forEachIndexed$iv) {
                int index$iv2 = index$iv + 1;
                // The index turns negative only after more than Integer.MAX_VALUE items, and that
                // case goes to u_2.u().
                if (index$iv < 0) {
                    u_2.u();
                }
                ReportDetailField field = (ReportDetailField) item$iv;
                // U() and J() bracket just the divider check on every iteration. Both are called
                // even when no divider is drawn.
                $composer2.U(47974705);
                // Divider between consecutive fields only
                if (index$iv > 0) {
                    n0.o_2.a(null, i_2.h(1), AppTheme.instance.colors($composer2, 6).getDividerColor(), $composer2, 48, 1);
                }
                $composer2.J();
                detailField(field, $composer2, 0);
                index$iv = index$iv2;
            }
            if (y_2.P()) {
                y_2.X();
            }
        } else {
            $composer2.y();
        }
        f4_2 v = $composer2.v();
        if (v != null) {
            v.a(new p_2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((o_2) composer, ((Number) changed).intValue());
                    return d0_2.a;
                }

                public final void invoke(o_2 $composer3, int $changed2) {
                    ReportDetailScreenKt.fieldList(fields, $composer3, k3_2.a($changed | 1));
                }
            });
        }
    }

    /**
     * A full-width tip in the theme's warning color, shown under the case fields.
     */
    private static final void correctionNotice(o_2 $composer, final int $changed) {
        o_2 $composer2 = $composer.o(-1992650606);
        // With no parameters, the body is skipped only when $changed is 0 and r() holds.
        if ($changed != 0 || !$composer2.r()) {
            if (y_2.P()) {
                y_2.Y(-1992650606, $changed, -1, "gov.alvavo.police.feature.report.detail.CorrectionNotice (ReportDetailScreen.kt:241)");
            }
            String text = g2.f_2.a(R.string.report_record_tip, $composer2, 6);
            h3_2 textStyle = w_2.a.c($composer2, w_2.b).b();
            long color = AppTheme.instance.colors($composer2, 6).getWarningColor();
            u0_2.b(text, z_2.j(f0_2.g(d_2.c, 0.0f, 1, null), i_2.h(16), i_2.h(10)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer2, 48, 0, 65528);
            if (y_2.P()) {
                y_2.X();
            }
        } else {
            $composer2.y();
        }
        f4_2 v = $composer2.v();
        if (v != null) {
            v.a(new p_2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((o_2) composer, ((Number) changed).intValue());
                    return d0_2.a;
                }

                public final void invoke(o_2 $composer3, int $changed2) {
                    ReportDetailScreenKt.correctionNotice($composer3, k3_2.a($changed | 1));
                }
            });
        }
    }

    // Accessors used by the nested content lambdas
    public static final void showCorrectionNotice(o_2 $composer, int $changed) {
        correctionNotice($composer, $changed);
    }

    public static final void showDetailCard(String title, p_2 content, o_2 $composer, int $changed) {
        detailCard(title, content, $composer, $changed);
    }

    public static final void showFieldList(List fields, o_2 $composer, int $changed) {
        fieldList(fields, $composer, $changed);
    }

    public static final float getSidePadding() {
        return sidePadding;
    }
}
