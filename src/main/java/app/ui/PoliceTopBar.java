package app.ui;

import a0.j0_2;
import a0.k0_2;
import a0.l0_2;
import a0.u0_2;

import ac.d0_2;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.f4_2;
import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.r5_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.d_2;

import b2.g_2;

import c1.e_2;

import extension.TitleModifiers;

import j1.p1_2;

import l2.h3_2;

import n0.t_2;
import n0.u_2;
import n0.w_2;

import oc.q_2;

import pc.p_2;

import theme.AppTheme;

import x2.i_2;

import z1.g0_2;

/**
 * Top bar row with an optional back button, the title and a trailing actions row.
 */
public final class PoliceTopBar {

    /**
     * Groups in changed: title (6), modifier (48), backText (384), onBack (3072), fillWidth
     * (24576), actions (196608); bit k of defaultBits marks parameter k as omitted.
     */
    public static final void showTopBar(String title, d_2 modifier, String backText, oc.a_2<d0_2> onBack, boolean fillWidth, q_2<? super k0_2, ? super o_2, ? super Integer, d0_2> actions, o_2 composer, int changed, int defaultBits) {
        int dirtyStart;
        int dirty;
        p_2.f(title, "title");
        o_2 startedComposer = composer.o(-120486204);
        if ((defaultBits & 1) != 0) {
            dirtyStart = changed | 6;
        } else if ((changed & 6) != 0) {
            dirtyStart = changed;
        } else {
            dirtyStart = changed | (startedComposer.T(title) ? 4 : 2);
        }
        d_2 modifier2 = modifier;
        if ((defaultBits & 2) != 0) {
            dirtyStart |= 48;
        } else if ((changed & 48) == 0) {
            dirtyStart |= startedComposer.T(modifier2) ? 32 : 16;
        }
        String backText2 = backText;
        if ((defaultBits & 4) != 0) {
            dirtyStart |= 384;
        } else if ((changed & 384) == 0) {
            dirtyStart |= startedComposer.T(backText2) ? 256 : 128;
        }
        oc.a_2<d0_2> onBack2 = onBack;
        if ((defaultBits & 8) != 0) {
            dirty = dirtyStart | 3072;
        } else if ((changed & 3072) == 0) {
            dirty = dirtyStart | (startedComposer.k(onBack2) ? 2048 : 1024);
        } else {
            dirty = dirtyStart;
        }
        boolean localFillWidth = fillWidth;
        if ((defaultBits & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startedComposer.c(localFillWidth) ? 16384 : 8192;
        }
        q_2 actions2 = actions;
        if ((defaultBits & 32) != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= startedComposer.k(actions2) ? 131072 : 65536;
        }
        // Same test as the dialog: 74899 checks bit 0 and the lower bit of every group. If bit 0
        // of changed is set, the bar always redraws.
        if ((74899 & dirty) != 74898 || !startedComposer.r()) {
            // Defaults are applied on every run that is not skipped; a restart passes back the
            // resolved values, so the result is the same.
            if ((defaultBits & 2) != 0) {
                modifier2 = d_2.c;
            }
            if ((defaultBits & 4) != 0) {
                backText2 = null;
            }
            if ((defaultBits & 8) != 0) {
                onBack2 = null;
            }
            if ((defaultBits & 16) != 0) {
                localFillWidth = true;
            }
            if ((defaultBits & 32) != 0) {
                actions2 = TopBarSingletons.INSTANCE.getTopBarContent();
            }
            if (y_2.P()) {
                y_2.Y(-120486204, dirty, -1, "gov.alvavo.police.core.ui.PoliceTopBar (PoliceTopBar.kt:95)");
            }
            AppTheme primaryTheme = AppTheme.INSTANCE;
            d_2 background = u0_2.c(androidx.compose.foundation.b_2.b(f0_2.g(modifier2, 0, 1, null), primaryTheme.getColors(startedComposer, 6).getTopBarBackground(), null, 2, null));
            // The 48 here matches the back button size at 442 and the spacer at 469.
            d_2 minHeight = f0_2.j(background, i_2.h(48), 0.0F, 2, null);
            d_2 rowModifier = z_2.k(minHeight, i_2.h(4), 0.0F, 2, null);
            g0_2 measurePolicy = c0_2.b(androidx.compose.foundation.layout.b_2.a.d(), e_2.a.h(), startedComposer, 48);
            int currentCompositeKeyHash = androidx.compose.runtime.i_2.a(startedComposer, 0);
            androidx.compose.runtime.k0_2 localMap = startedComposer.F();
            d_2 materialized = androidx.compose.ui.c_2.e(startedComposer, rowModifier);
            g_2.a_2 nodeCompanion = g_2.m;
            oc.a_2<g_2> constructor = nodeCompanion.a();
            if (!(startedComposer.t() instanceof androidx.compose.runtime.e_2)) {
                androidx.compose.runtime.i_2.d();
            }
            // q() opens the outer row, which the second R() at 506 closes. w(constructor) runs
            // only when l() is true, and H() runs otherwise.
            startedComposer.q();
            if (startedComposer.l()) {
                startedComposer.w(constructor);
            } else {
                startedComposer.H();
            }
            o_2 nodeComposer = r5_2.a(startedComposer);
            oc.p_2 setMeasurePolicy = nodeCompanion.c();
            r5_2.b(nodeComposer, measurePolicy, setMeasurePolicy);
            oc.p_2 setLocalMap = nodeCompanion.e();
            r5_2.b(nodeComposer, localMap, setLocalMap);
            oc.p_2 setCompositeKeyHash = nodeCompanion.b();
            // The hash is written only when l() is true or the stored value differs.
            if (nodeComposer.l() || !p_2.a(nodeComposer.f(), currentCompositeKeyHash)) {
                nodeComposer.K(currentCompositeKeyHash);
                nodeComposer.C(currentCompositeKeyHash, setCompositeKeyHash);
            }
            oc.p_2 setModifier = nodeCompanion.d();
            r5_2.b(nodeComposer, materialized, setModifier);
            // Back button, or a spacer of the same width when there is no back action
            if (backText2 != null && onBack2 != null) {
                startedComposer.U(-1200637277);
                t_2.a(onBack2, f0_2.n(d_2.c, i_2.h(48)), false, null, null, (oc.p_2) x0.f_2.d(61596448, true, new oc.p_2() {

                    public final void drawContent(o_2 innerComposer, int innerChanged) {
                        if ((innerChanged & 3) != 2 || !innerComposer.r()) {
                            if (y_2.P()) {
                                y_2.Y(61596448, innerChanged, -1, "gov.alvavo.police.core.ui.PoliceTopBar.<anonymous>.<anonymous> (PoliceTopBar.kt:112)");
                            }
                            int resId = com.PoliceAPP.R.drawable.ic_title_back;
                            // backText is formatted into a11y_back_to as the icon's description;
                            // 440 makes it non-null here.
                            u_2.a(g2.c_2.c(resId, innerComposer, 6), g2.f_2.b(com.PoliceAPP.R.string.a11y_back_to, new Object[]{backText}, innerComposer, 6), null, p1_2.b.e(), innerComposer, 3072, 4);
                            if (y_2.P()) {
                                y_2.X();
                                return;
                            }
                            return;
                        }
                        innerComposer.y();
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        this.drawContent((o_2) composerArg, ((Number) changedArg).intValue());
                        return d0_2.a;
                    }
                }, startedComposer, 54), startedComposer, (dirty >> 9) & 14 | 196656, 28);
                startedComposer.J();
            } else {
                startedComposer.U(-1199900376);
                androidx.compose.foundation.layout.d_2.a(f0_2.r(d_2.c, i_2.h(48)), startedComposer, 6);
                startedComposer.J();
            }
            d_2 titleModifier = z_2.k(j0_2.a(l0_2.a, d_2.c, 1.0f, false, 2, null), i_2.h(4), 0.0f, 2, null);
            long titleColor = primaryTheme.getColors(startedComposer, 6).getTopBarContent();
            h3_2 titleStyle = w_2.a.c(startedComposer, w_2.b).m();
            // title is first in both calls, so dirty & 14 passes its group unchanged. fillWidth
            // true picks withDefaults and false picks withOptions.
            n0.u0_2.b(title, titleModifier.d(localFillWidth ? TitleModifiers.withDefaults(d_2.c, null, 1, null) : TitleModifiers.withOptions(d_2.c, null, null, null, true, false, 23, null)), titleColor, 0, null, null, null, 0, null, w2.j_2.h(w2.j_2.b.a()), 0, 0, false, 0, 0, null, titleStyle, startedComposer, dirty & 14, 0, 65016);
            // Trailing row that hosts the actions content
            int rowFlags = (dirty >> 6) & 7168 | 432;
            g0_2 actionsMeasurePolicy = c0_2.b(androidx.compose.foundation.layout.b_2.a.c(), e_2.a.h(), startedComposer, 54);
            int currentCompositeKeyHash2 = androidx.compose.runtime.i_2.a(startedComposer, 0);
            androidx.compose.runtime.k0_2 localMap2 = startedComposer.F();
            d_2 materialized2 = androidx.compose.ui.c_2.e(startedComposer, d_2.c);
            oc.a_2<g_2> constructor2 = nodeCompanion.a();
            if (!(startedComposer.t() instanceof androidx.compose.runtime.e_2)) {
                androidx.compose.runtime.i_2.d();
            }
            // This row is nested inside the outer row. The two R() calls close it first, then the
            // outer row.
            startedComposer.q();
            if (startedComposer.l()) {
                startedComposer.w(constructor2);
            } else {
                startedComposer.H();
            }
            o_2 actionsNodeComposer = r5_2.a(startedComposer);
            oc.p_2 setMeasurePolicy2 = nodeCompanion.c();
            r5_2.b(actionsNodeComposer, actionsMeasurePolicy, setMeasurePolicy2);
            oc.p_2 setLocalMap2 = nodeCompanion.e();
            r5_2.b(actionsNodeComposer, localMap2, setLocalMap2);
            oc.p_2 setCompositeKeyHash2 = nodeCompanion.b();
            if (actionsNodeComposer.l() || !p_2.a(actionsNodeComposer.f(), currentCompositeKeyHash2)) {
                actionsNodeComposer.K(currentCompositeKeyHash2);
                actionsNodeComposer.C(currentCompositeKeyHash2, setCompositeKeyHash2);
            }
            oc.p_2 setModifier2 = nodeCompanion.d();
            r5_2.b(actionsNodeComposer, materialized2, setModifier2);
            actions2.f(l0_2.a, startedComposer, (rowFlags >> 6) & 112 | 6);
            startedComposer.R();
            startedComposer.R();
            if (y_2.P()) {
                y_2.X();
            }
        } else {
            startedComposer.y();
        }
        f4_2 scope = startedComposer.v();
        if (scope != null) {
            d_2 modifier3 = modifier2;
            String backText3 = backText2;
            oc.a_2 onBack3 = onBack2;
            boolean fillWidth2 = localFillWidth;
            q_2 actions3 = actions2;
            // Resolved arguments are captured; changed and defaultBits are passed back unchanged.
            scope.a((composer2, changedValue) -> recomposeTopBar(title, modifier3, backText3, onBack3, fillWidth2, actions3, changed, defaultBits, composer2, (int) changedValue));
        }
    }

    /**
     * Reruns showTopBar with bit 0 of changed set before k3_2.a; changedInt is not used.
     */
    private static final d0_2 recomposeTopBar(String title, d_2 modifier, String backText, oc.a_2 onBack, boolean fillWidth, q_2 actions, int changed, int defaultBits, o_2 composer, int changedInt) {
        showTopBar(title, modifier, backText, onBack, fillWidth, actions, composer, k3_2.a(changed | 1), defaultBits);
        return d0_2.a;
    }
}
