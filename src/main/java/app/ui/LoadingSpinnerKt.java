package app.ui;

import ac.d0_2;

import android.animation.ValueAnimator;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.f4_2;
import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.n5_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.d_2;

import bc.u_2;

import i1.e_2;

import j1.p1_2;
import j1.q1_2;

import java.util.Iterator;
import java.util.List;

import l1.g_2;

import oc.l_2;

import pc.p_2;

import t.e0_2;
import t.k_2;
import t.m0_2;
import t.n0_2;
import t.o0_2;

import x2.i_2;

public final class LoadingSpinnerKt {
    /**
     * There are twelve entries, so drawSpinner places segments 30 degrees apart. Adding or
     * removing colors changes that spacing by itself.
     */
    private static final List<p1_2> spinnerColors = u_2.p(new p1_2[]{p1_2.g(q1_2.d(4278190080L)), p1_2.g(q1_2.d(4280032284L)), p1_2.g(q1_2.d(4281019179L)), p1_2.g(q1_2.d(4282532418L)), p1_2.g(q1_2.d(4283716692L)), p1_2.g(q1_2.d(4285229931L)), p1_2.g(q1_2.d(4287203721L)), p1_2.g(q1_2.d(4288059030L)), p1_2.g(q1_2.d(4289901234L)), p1_2.g(q1_2.d(4291414473L)), p1_2.g(q1_2.d(4292598747L)), p1_2.g(q1_2.d(4293783021L))});

    public static final void LoadingSpinner(d_2 modifier, float size, o_2 composer, final int changed, final int defaults) {
        int dirty;
        o_2 spinnerComposer = composer.o(-410771914);
        int modifierDefault = defaults & 1;
        // Each parameter has its own bit group in changed. A defaulted one is marked static (6 for
        // modifier, 48 for size), so it never counts as changed.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (spinnerComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= spinnerComposer.g(size) ? 32 : 16;
        }
        // 19 keeps bit 0 plus the "same" bit of both groups. The body is skipped only when both
        // arguments are unchanged, nothing forces a run and the composer allows skipping.
        if ((dirty & 19) != 18 || !spinnerComposer.r()) {
            if (modifierDefault != 0) {
                modifier = d_2.c;
            }
            if (sizeDefault != 0) {
                size = i_2.h((float) 80);
            }
            if (y_2.P()) {
                y_2.Y(-410771914, dirty, -1, "gov.alvavo.police.core.ui.LoadingSpinner (LoadingSpinner.kt:43)");
            }
            // Rotation is frozen when system animations are disabled.
            spinnerComposer.U(1849434622);
            // This is read once and cached in this slot. Toggling system animations while the
            // spinner is shown has no effect until it leaves the composition.
            Object reduceMotionValue = spinnerComposer.f();
            o_2.a_2 companion = o_2.a;
            if (reduceMotionValue == companion.a()) {
                reduceMotionValue = !ValueAnimator.areAnimatorsEnabled();
                spinnerComposer.K(reduceMotionValue);
            }
            boolean reduceMotion = (Boolean) reduceMotionValue;
            spinnerComposer.J();
            // Sweeps from 0 to 360 degrees. It is called on every pass, and reduceMotion only
            // discards its value below.
            n5_2<Float> rotationState = o0_2.a(o0_2.c("loadingSpinnerRotation", spinnerComposer, 6, 0), 0.0f, 360.0f, k_2.e(k_2.i(1000, 0, e0_2.d(), 2, null), null, 0L, 6, null), "loadingSpinnerAngle", spinnerComposer, n0_2.f | 25008 | (m0_2.d << 9), 0);
            final float angle = reduceMotion ? 0.0f : spinnerAngle(rotationState);
            d_2 sizedModifier = f0_2.n(modifier, size);
            spinnerComposer.U(1849434622);
            // The semantics lambda captures nothing, so it is built once and reused.
            Object semanticsBlock = spinnerComposer.f();
            if (semanticsBlock == companion.a()) {
                semanticsBlock = (l_2<i2.f0_2, d0_2>) receiver -> applySpinnerSemantics(receiver);
                spinnerComposer.K(semanticsBlock);
            }
            spinnerComposer.J();
            d_2 semanticsModifier = i2.u_2.d(sizedModifier, false, (l_2) semanticsBlock, 1, null);
            spinnerComposer.U(5004770);
            boolean angleChanged = spinnerComposer.g(angle);
            Object drawBlock = spinnerComposer.f();
            // The draw lambda captures angle, so it must be rebuilt whenever angle changes.
            // Reusing the cached one would freeze the rotation.
            if (angleChanged || drawBlock == companion.a()) {
                drawBlock = (l_2<g_2, d0_2>) drawScope -> drawSpinner(angle, drawScope);
                spinnerComposer.K(drawBlock);
            }
            spinnerComposer.J();
            u.j_2.a(semanticsModifier, (l_2) drawBlock, spinnerComposer, 0);
            if (y_2.P()) {
                y_2.X();
            }
        } else {
            spinnerComposer.y();
        }
        f4_2 scope = spinnerComposer.v();
        if (scope != null) {
            final d_2 finalModifier = modifier;
            final float finalSize = size;
            scope.a((nextComposer, nextChanged) -> restartLoadingSpinner(finalModifier, finalSize, changed, defaults, nextComposer, (int) nextChanged));
        }
    }

    private static final float spinnerAngle(n5_2<Float> rotationState) {
        return rotationState.getValue_2().floatValue();
    }

    private static final d0_2 applySpinnerSemantics(i2.f0_2 receiver) {
        p_2.f(receiver, "$this$semantics");
        i2.d0_2.o(receiver);
        return d0_2.a;
    }

    // Draws one rounded segment per color, each rotated evenly around the center.
    private static final d0_2 drawSpinner(float rotation, g_2 drawScope) {
        p_2.f(drawScope, "$this$Canvas");
        long center = drawScope.p1();
        l1.d_2 drawContext = drawScope.a1();
        long previousSize = drawContext.a();
        drawContext.i().o();
        try {
            drawContext.d().h(rotation, center);
            // The high 32 bits of the packed size hold the width as float bits. All three lengths
            // scale from the width alone. For example, width 200 gives segments 19.83 wide and
            // 46.2 tall, with radius 100.
            float segmentWidth = Float.intBitsToFloat((int) (drawScope.a() >> 32)) * 0.09916125f;
            float radius = Float.intBitsToFloat((int) (drawScope.a() >> 32)) * 0.5f;
            float segmentHeight = Float.intBitsToFloat((int) (drawScope.a() >> 32)) * 0.231f;
            Iterator<p1_2> it = spinnerColors.iterator();
            int index = 0;
            while (it.hasNext()) {
                p1_2 segmentColor = it.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    u_2.u();
                }
                final long color = segmentColor.u();
                // For example, index 3 of 12 gives 90 degrees.
                final float segmentAngle = index * (360.0f / spinnerColors.size());
                long segmentCenter = drawScope.p1();
                l1.d_2 segmentContext = drawScope.a1();
                long segmentPreviousSize = segmentContext.a();
                segmentContext.i().o();
                try {
                    segmentContext.d().h(segmentAngle, segmentCenter);
                    float centerX = Float.intBitsToFloat((int) (drawScope.p1() >> 32));
                    // Half the width makes both ends of a segment fully round.
                    final float cornerRadius = segmentWidth / 2.0f;
                    // top is centerY minus radius, so before rotation each segment starts at the
                    // outer edge and points inward.
                    float top = Float.intBitsToFloat((int) (drawScope.p1() & 4294967295L)) - radius;
                    long topLeft = e_2.e(((long) Float.floatToRawIntBits(centerX - cornerRadius) << 32) | (Float.floatToRawIntBits(top) & 4294967295L));
                    final long segmentSize = i1.k_2.d(((long) Float.floatToRawIntBits(segmentWidth) << 32) | (Float.floatToRawIntBits(segmentHeight) & 4294967295L));
                    long cornerBits = Float.floatToRawIntBits(cornerRadius);
                    // The same radius is packed into both halves, giving circular corners.
                    long corner = i1.a_2.b((Float.floatToRawIntBits(cornerRadius) & 4294967295L) | (cornerBits << 32));
                    l1.f_2.n(drawScope, color, topLeft, segmentSize, corner, null, 0.0f, null, 0, 240, null);
                } finally {
                    // Runs even when drawing throws, so one segment's rotation never carries into
                    // the next.
                    segmentContext.i().s();
                    segmentContext.e(segmentPreviousSize);
                }
                index = nextIndex;
            }
        } finally {
            drawContext.i().s();
            drawContext.e(previousSize);
        }
        return d0_2.a;
    }

    private static final d0_2 restartLoadingSpinner(d_2 modifier, float size, int changed, int defaults, o_2 composer, int updatedChanged) {
        // changed | 1 sets bit 0, so the restarted call runs its body instead of skipping.
        LoadingSpinner(modifier, size, composer, k3_2.a(changed | 1), defaults);
        return d0_2.a;
    }
}
