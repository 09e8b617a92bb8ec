/*
 * Provides the action button used in modal dialogs, along with the padding, height and shape
 * values that dialogs read. ModalActionButton checks Compose changed flags, then emits a Box
 * layout node directly. It creates or reuses the node, sets its measure policy, composition
 * locals, key hash and modifier through an updater, and places the text label inside before
 * closing the node. Five private fields hold the sizes and shapes, each exposed by one or two
 * getters. DialogButton and ModalButton forward to ModalActionButton with the same flags.
 */
package app.ui;


import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r5_2;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

import app.theme.AppTheme;



import j1.p1_2;

import l2.h3_2;

import n0.u0_2;
import n0.w_2;

import kotlin.jvm.functions.Function0;

import p2.b0_2;



import androidx.compose.ui.layout.MeasurePolicy;

public final class ModalDialogKt {
    /**
     * Both shapes use 8 dp corners; ModalActionButton clips to dialogBorderStroke rather than this
     * field.
     */
    private static final RoundedCornerShape buttonBorderStroke = f0.MinifiedCalls.roundedCornerShapeDp(x2.MinifiedCalls.dp((float) 8));
    private static final RoundedCornerShape dialogBorderStroke = f0.MinifiedCalls.roundedCornerShapeDp(x2.MinifiedCalls.dp((float) 8));
    private static final float horizontalPadding = x2.MinifiedCalls.dp((float) 16);
    private static final float verticalPadding = x2.MinifiedCalls.dp((float) 16);
    private static final float minButtonHeight = x2.MinifiedCalls.dp((float) 48);

    /**
     * Change masks are label 6, onClickLabel 48, onClick 384 and modifier 3072. Each defaults bit
     * (1, 2, 4, 8) marks its parameter as static, and only bit 8 supplies a value,
     * Modifier.Companion. onClick is compared by instance.
     */
    public static final void ModalActionButton(final String label, final String onClickLabel, final Function0<Unit> onClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer buttonComposer = composer.startRestartGroup(-1024323906);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (buttonComposer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= buttonComposer.changed(onClickLabel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= buttonComposer.changedInstance(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= buttonComposer.changed(modifier) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, meaning every parameter is unchanged with bit 0 clear. A new
        // label gives 4|16|128|1024 = 1172, and 1172 & 1171 = 1168, so the body runs.
        if ((dirty & 1171) != 1170 || !buttonComposer.getSkipping()) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1024323906, dirty, -1, "gov.alvavo.police.core.ui.ModalActionButton (ModalDialog.kt:67)");
            }
            // The chain starts from minButtonHeight, then applies the clip before the theme's
            // primary color, so the fill takes the 8 dp rounded shape; onClickLabel and onClick
            // are attached last.
            Modifier clickableModifier = androidx.compose.foundation.d_2.f(androidx.compose.foundation.b_2.b(androidx.compose.ui.draw.ClipKt.clip(f0_2.j(modifier, minButtonHeight, 0.0f, 2, null), dialogBorderStroke), AppTheme.INSTANCE.getColors(buttonComposer, 6).getPrimary(), null, 2, null), false, onClickLabel, i2.MinifiedCalls.boxRole(i2.j_2.b.a()), onClick, 1, null);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(c1.e_2.a.d(), false);
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(buttonComposer, 0);
            CompositionLocalMap localMap = buttonComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(buttonComposer, clickableModifier);
            b2.g_2.a_2 node = b2.g_2.m;
            Function0<ComposeUiNode> factory = node.a();
            // Emitting a node needs a matching applier; otherwise invalidApplier is reached before
            // any node is touched.
            if (!(buttonComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            buttonComposer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is reused
            // and the updater pushes only changed values.
            if (buttonComposer.getInserting()) {
                buttonComposer.createNode(factory);
            } else {
                buttonComposer.useNode();
            }
            Composer updater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(buttonComposer);
            r5_2.b(updater, measurePolicy, node.c());
            r5_2.b(updater, localMap, node.e());
            kotlin.jvm.functions.Function2 setKeyHash = node.b();
            // The key hash is written on insertion or when it differs from the stored value.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            r5_2.b(updater, materializedModifier, node.d());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // Copies the theme's bodyLarge style with one field replaced; all other fields keep
            // the theme's values.
            TextStyle labelStyle = h3_2.c(w_2.a.c(buttonComposer, w_2.b).getBodyLarge(), 0L, 0L, b0_2.b.b(), null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            long labelColor = p1_2.b.f();
            int textAlign = w2.j_2.b.a();
            // The label is padded by 12 dp and 8 dp. dirty & 14 forwards the label's change bits,
            // so an unchanged label lets the text skip as well.
            u0_2.b(label, androidx.compose.foundation.layout.MinifiedCalls.paddingDp(androidx.compose.ui.Modifier.Companion, x2.MinifiedCalls.dp((float) 12), x2.MinifiedCalls.dp((float) 8)), labelColor, 0L, null, null, null, 0L, null, w2.MinifiedCalls.boxTextAlign(textAlign), 0L, 0, false, 0, 0, null, labelStyle, buttonComposer, (dirty & 14) | 432, 0, 65016);
            buttonComposer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            buttonComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = buttonComposer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = modifier;
            // The restart scope re-enters ModalActionButton itself, even when the call came
            // through DialogButton or ModalButton.
            scope.updateScope((nextComposer, nextChanged) -> restartModalActionButton(label, onClickLabel, onClick, finalModifier, changed, defaults, nextComposer, (int) nextChanged));
        }
    }

    private static final Unit restartModalActionButton(String label, String onClickLabel, Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int updatedChanged) {
        ModalActionButton(label, onClickLabel, onClick, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }

    public static final float getHorizontalPadding() {
        return horizontalPadding;
    }

    public static final RoundedCornerShape getButtonBorderStroke() {
        return buttonBorderStroke;
    }

    public static final float getVerticalPadding() {
        return verticalPadding;
    }

    /** Same button under the name the privacy exit dialog calls. */
    public static final void DialogButton(String label, String onClickLabel, Function0<Unit> onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        ModalActionButton(label, onClickLabel, onClick, modifier, composer, changed, defaults);
    }
    public static final float getMinButtonHeight() {
        return minButtonHeight;
    }

    // Sizes the dialogs and option sheets read.
    public static final float getContentPadding() {
        // Reads the same 16 dp field as getHorizontalPadding.
        return horizontalPadding;
    }

    public static final float getDialogPadding() {
        // Reads the same 16 dp field as getVerticalPadding.
        return verticalPadding;
    }

    public static final RoundedCornerShape getDialogShape() {
        // The shape ModalActionButton clips to.
        return dialogBorderStroke;
    }

    public static final float getTouchTargetSize() {
        // Same 48 dp field as getMinButtonHeight.
        return minButtonHeight;
    }

    /** Same button under the name the report notice dialog calls. */
    public static final void ModalButton(String label, String onClickLabel, Function0<Unit> onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        ModalActionButton(label, onClickLabel, onClick, modifier, composer, changed, defaults);
    }
}
