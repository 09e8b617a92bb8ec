/*
 * Draws a 12-segment loading indicator on a canvas and spins it with an infinite transition.
 * LoadingSpinner uses Compose changed flags to decide whether to run its body. When it runs, it
 * remembers whether system animators are enabled, reads the current angle and passes a draw lambda
 * to the canvas call together with a semantics modifier. drawSpinner paints each entry of
 * spinnerColors as a rounded bar at an evenly spaced angle. restartLoadingSpinner re-enters
 * LoadingSpinner when the runtime restarts the scope.
 */
package app.ui;


import android.animation.ValueAnimator;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;



import j1.p1_2;
import j1.q1_2;

import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;


import t.k_2;
import t.m0_2;
import t.n0_2;


public final class LoadingSpinnerKt {
    /**
     * Twelve colors, drawn in list order. drawSpinner divides 360 by the list size, so index 0
     * sits at 0 degrees and each later entry 30 degrees further on; adding or removing entries
     * changes that spacing.
     */
    private static final List<Color> spinnerColors = kotlin.collections.CollectionsKt.listOf(new Color[]{j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4278190080L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4280032284L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4281019179L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4282532418L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4283716692L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4285229931L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4287203721L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4288059030L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4289901234L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4291414473L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4292598747L)), j1.MinifiedCalls.boxColor(androidx.compose.ui.graphics.ColorKt.Color(4293783021L))});

    /**
     * The changed flags hold two bits per parameter: mask 6 is modifier and mask 48 is size. Where
     * the caller left them unset, they get 4 or 32 if the composer sees a new value, else 2 or 16.
     * Defaults bit 1 gives Modifier.Companion and bit 2 gives 80 dp.
     */
    public static final void LoadingSpinner(Modifier modifier, float size, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer spinnerComposer = composer.startRestartGroup(-410771914);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (spinnerComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= spinnerComposer.changed(size) ? 32 : 16;
        }
        // Skipping needs both parameters unchanged and bit 0 clear. For example, modifier same (2)
        // plus size same (16) gives 18, and 18 & 19 is 18. A new size gives 2|32 = 34, and 34 & 19
        // is 2, so the body runs.
        if ((dirty & 19) != 18 || !spinnerComposer.getSkipping()) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            if (sizeDefault != 0) {
                size = x2.MinifiedCalls.dp((float) 80);
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-410771914, dirty, -1, "gov.alvavo.police.core.ui.LoadingSpinner (LoadingSpinner.kt:43)");
            }
            // Rotation is frozen when system animations are disabled.
            spinnerComposer.startReplaceGroup(1849434622);
            // The animator setting is stored without a key, so it is sampled when the spinner
            // enters composition. Changing it while the spinner stays shown has no effect.
            Object reduceMotionValue = spinnerComposer.rememberedValue();
            o_2.a_2 companion = o_2.a;
            if (reduceMotionValue == companion.a()) {
                reduceMotionValue = !ValueAnimator.areAnimatorsEnabled();
                spinnerComposer.updateRememberedValue(reduceMotionValue);
            }
            boolean reduceMotion = (Boolean) reduceMotionValue;
            spinnerComposer.endReplaceGroup();
            // The transition runs even when reduceMotion is true. It goes from 0 to 360 over 1000
            // ms with linear easing, so 250 ms into a cycle gives 90.
            State<Float> rotationState = androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition("loadingSpinnerRotation", spinnerComposer, 6, 0), 0.0f, 360.0f, k_2.e(k_2.i(1000, 0, androidx.compose.animation.core.EasingKt.getLinearEasing(), 2, null), null, 0L, 6, null), "loadingSpinnerAngle", spinnerComposer, n0_2.f | 25008 | (m0_2.d << 9), 0);
            // Reading the state during composition makes this body run again on each animation
            // frame, which produces a fresh angle for the draw block.
            final float angle = reduceMotion ? 0.0f : spinnerAngle(rotationState);
            Modifier sizedModifier = androidx.compose.foundation.layout.MinifiedCalls.sizeDp(modifier, size);
            spinnerComposer.startReplaceGroup(1849434622);
            Object semanticsBlock = spinnerComposer.rememberedValue();
            if (semanticsBlock == companion.a()) {
                // Remembered once; it marks the node invisible to users, so accessibility services
                // skip the spinner.
                semanticsBlock = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> applySpinnerSemantics(receiver);
                spinnerComposer.updateRememberedValue(semanticsBlock);
            }
            spinnerComposer.endReplaceGroup();
            Modifier semanticsModifier = i2.u_2.d(sizedModifier, false, (Function1) semanticsBlock, 1, null);
            spinnerComposer.startReplaceGroup(5004770);
            // The draw lambda captures angle, so it is rebuilt whenever angle differs from the
            // stored one; otherwise the previous angle would keep being drawn.
            boolean angleChanged = spinnerComposer.changed(angle);
            Object drawBlock = spinnerComposer.rememberedValue();
            if (angleChanged || drawBlock == companion.a()) {
                drawBlock = (Function1<DrawScope, Unit>) drawScope -> drawSpinner(angle, drawScope);
                spinnerComposer.updateRememberedValue(drawBlock);
            }
            spinnerComposer.endReplaceGroup();
            u.j_2.a(semanticsModifier, (Function1) drawBlock, spinnerComposer, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            spinnerComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = spinnerComposer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = modifier;
            final float finalSize = size;
            // The lambda captures modifier and size after defaults were applied, plus the original
            // changed and defaults.
            scope.updateScope((nextComposer, nextChanged) -> restartLoadingSpinner(finalModifier, finalSize, changed, defaults, nextComposer, (int) nextChanged));
        }
    }

    private static final float spinnerAngle(State<Float> rotationState) {
        return rotationState.getValue().floatValue();
    }

    private static final Unit applySpinnerSemantics(SemanticsPropertyReceiver receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        androidx.compose.ui.semantics.SemanticsPropertiesKt.invisibleToUser(receiver);
        return kotlin.Unit.INSTANCE;
    }

    // Draws one rounded segment per color, each rotated evenly around the center.
    private static final Unit drawSpinner(float rotation, DrawScope drawScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long center = LoadingSpinnerCalls.center(drawScope);
        DrawContext drawContext = drawScope.getDrawContext();
        // Canvas and size are saved before rotating and restored in finally, so the shared draw
        // context is put back even if drawing throws.
        long previousSize = LoadingSpinnerCalls.size(drawContext);
        drawContext.getCanvas().save();
        try {
            LoadingSpinnerCalls.rotate(drawContext.getTransform(), rotation, center);
            // The size packs width in the high 32 bits, so every measure scales with width only.
            // For an 80-wide canvas the bar is about 7.93 wide and 18.48 long, and the radius is
            // 40.
            float segmentWidth = Float.intBitsToFloat((int) (LoadingSpinnerCalls.size(drawScope) >> 32)) * 0.09916125f;
            float radius = Float.intBitsToFloat((int) (LoadingSpinnerCalls.size(drawScope) >> 32)) * 0.5f;
            float segmentHeight = Float.intBitsToFloat((int) (LoadingSpinnerCalls.size(drawScope) >> 32)) * 0.231f;
            Iterator<Color> it = spinnerColors.iterator();
            int index = 0;
            while (it.hasNext()) {
                Color segmentColor = it.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                final long color = LoadingSpinnerCalls.value(segmentColor);
                // With 12 colors, index 4 is rotated 4 * 30 = 120 degrees about the center.
                final float segmentAngle = index * (360.0f / spinnerColors.size());
                long segmentCenter = LoadingSpinnerCalls.center(drawScope);
                DrawContext segmentContext = drawScope.getDrawContext();
                long segmentPreviousSize = LoadingSpinnerCalls.size(segmentContext);
                // This inner save and restore undo each segment's rotation before the next
                // segment, so angles don't add up; only the animation rotation stays in effect.
                segmentContext.getCanvas().save();
                try {
                    LoadingSpinnerCalls.rotate(segmentContext.getTransform(), segmentAngle, segmentCenter);
                    float centerX = Float.intBitsToFloat((int) (LoadingSpinnerCalls.center(drawScope) >> 32));
                    final float cornerRadius = segmentWidth / 2.0f;
                    // The bar's top is center y minus radius. With width 80 and center (40, 40),
                    // the top-left is (36.03, 0) and the bar reaches 18.48 toward the center.
                    float top = Float.intBitsToFloat((int) (LoadingSpinnerCalls.center(drawScope) & 4294967295L)) - radius;
                    long topLeft = i1.MinifiedCalls.offset(((long) Float.floatToRawIntBits(centerX - cornerRadius) << 32) | (Float.floatToRawIntBits(top) & 4294967295L));
                    final long segmentSize = i1.MinifiedCalls.size(((long) Float.floatToRawIntBits(segmentWidth) << 32) | (Float.floatToRawIntBits(segmentHeight) & 4294967295L));
                    long cornerBits = Float.floatToRawIntBits(cornerRadius);
                    // Both corner components are half the bar width, which gives fully rounded
                    // ends.
                    long corner = i1.MinifiedCalls.cornerRadius((Float.floatToRawIntBits(cornerRadius) & 4294967295L) | (cornerBits << 32));
                    l1.f_2.n(drawScope, color, topLeft, segmentSize, corner, null, 0.0f, null, 0, 240, null);
                } finally {
                    segmentContext.getCanvas().restore();
                    LoadingSpinnerCalls.setSize(segmentContext, segmentPreviousSize);
                }
                index = nextIndex;
            }
        } finally {
            drawContext.getCanvas().restore();
            LoadingSpinnerCalls.setSize(drawContext, previousSize);
        }
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit restartLoadingSpinner(Modifier modifier, float size, int changed, int defaults, Composer composer, int updatedChanged) {
        // Bit 0 is set on the captured flags before updateChangedFlags; defaults pass through
        // unchanged, so omitted parameters still get their defaults.
        LoadingSpinner(modifier, size, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
