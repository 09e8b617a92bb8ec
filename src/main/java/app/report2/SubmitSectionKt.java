/*
 * Draws the report's send button as a Compose composable and re-runs it when its inputs change.
 * SubmitSection computes change flags for its three parameters and skips the body when none
 * changed. Otherwise it builds a themed background modifier that carries the click handler and
 * accessibility text, then emits a Box layout node holding the send label. The restart scope
 * registered at the end calls rerender, which calls SubmitSection again with the same arguments.
 */
package app.report2;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.r5_2;

import c1.e_2;

import com.PoliceAPP.R;


import j1.p1_2;

import n0.u0_2;



import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.BoxScopeInstance;
import kotlin.jvm.functions.Function2;

public final class SubmitSectionKt {
  public static final void SubmitSection(Function0<Unit> onSubmit, boolean enabled, Modifier modifier, Composer composer,
      int changed, int defaults) {
    // dirty holds three bits per parameter: for onSubmit 4 means changed and 2 unchanged, for
    // enabled 32 and 16, for modifier 256 and 128; a set defaults bit fills the whole slot (6, 48
    // or 384).
    int dirty = changed;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSubmit, "onSubmit");
    Composer restartComposer = composer.startRestartGroup(-1751533507);
    if ((defaults & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      dirty = (restartComposer.changedInstance(onSubmit) ? 4 : 2) | changed;
    }
    if ((defaults & 2) != 0) {
      dirty |= 48;
    } else if ((changed & 48) == 0) {
      dirty |= restartComposer.changed(enabled) ? 32 : 16;
    }
    int modifierDefault = defaults & 4;
    Modifier actualModifier;
    if (modifierDefault != 0) {
      dirty |= 384;
      actualModifier = modifier;
    } else if ((changed & 384) == 0) {
      actualModifier = modifier;
      dirty |= restartComposer.changed(modifier) ? 256 : 128;
    } else {
      actualModifier = modifier;
    }
    // 147 keeps the lowest bit plus the three unchanged bits, so skipping needs all three
    // parameters unchanged and that bit clear. Example: if enabled changed, dirty holds 32 instead
    // of 16, dirty & 147 is 130, and the body runs.
    if ((dirty & 147) == 146 && restartComposer.getSkipping()) {
      restartComposer.skipToGroupEnd();
    } else {
      // The empty Modifier replaces the argument only when the body runs; when skipped,
      // actualModifier keeps the passed value, and since defaults is forwarded to rerender the
      // substitution repeats there.
      if (modifierDefault != 0) {
        actualModifier = androidx.compose.ui.Modifier.Companion;
      }
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
        androidx.compose.runtime.ComposerKt.traceEventStart(-1751533507, dirty, -1,
            "org.example.feature.report.form.SubmitSection (SubmitSection.kt:41)");
      }
      Modifier fillWidth = f0_2.g(actualModifier, 0.0f, 1, null);
      float sectionPadding = ReportFormComponents.getSectionPadding();
      // The same 8 dp value feeds both the padding call and the corner shape of the background.
      float spacing = 8;
      Modifier padded = f0_2.j(androidx.compose.foundation.layout.MinifiedCalls.paddingDp(fillWidth, sectionPadding, x2.MinifiedCalls.dp(spacing)),
          x2.MinifiedCalls.dp(48), 0.0f, 2, null);
      long background;
      if (enabled) {
        // Each branch opens with its own key, and both close through the single endReplaceGroup() call below, so
        // keep them paired.
        restartComposer.startReplaceGroup(403491655);
        background = theme.AppTheme.INSTANCE.getColors(restartComposer, 6).getButtonBackground();
      } else {
        restartComposer.startReplaceGroup(403492775);
        background = theme.AppTheme.INSTANCE.getColors(restartComposer, 6).getDisabled();
      }
      restartComposer.endReplaceGroup();
      // The call wrapping the background receives enabled, a role and onSubmit, and the send
      // string is passed again as the accessibility text, so the announced text matches the
      // visible label.
      Modifier button = accessibility.AccessibilityKt.accessibility(androidx.compose.foundation.d_2.f(androidx.compose.foundation.MinifiedCalls.backgroundColor(padded, background,
          f0.MinifiedCalls.roundedCornerShapeDp(x2.MinifiedCalls.dp(spacing))), enabled, null, i2.MinifiedCalls.boxRole(i2.j_2.b.a()), onSubmit, 2, null),
          androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.send, restartComposer, 6), false, null, null, 14, null);
      // Box layout holding the centered label
      MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(e_2.a.d(), false);
      int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
      CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
      Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, button);
      b2.g_2.a_2 nodeFactory = b2.g_2.m;
      Function0<ComposeUiNode> constructor = nodeFactory.a();
      // Emitting a node needs an Applier; otherwise invalidApplier throws before any node is
      // started.
      if (!(restartComposer.getApplier() instanceof Applier)) {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
      }
      restartComposer.startReusableNode();
      // A node is created only while inserting; later passes reuse the existing node, and only the
      // updater writes below touch it.
      if (restartComposer.getInserting()) {
        restartComposer.createNode(constructor);
      } else {
        restartComposer.useNode();
      }
      Composer updater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(restartComposer);
      // Measure policy, composition locals, key hash and modifier are handed to the updater in
      // this order before the label is emitted as the node's child.
      r5_2.b(updater, measurePolicy, nodeFactory.c());
      r5_2.b(updater, localMap, nodeFactory.e());
      Function2 setCompositeKeyHash = nodeFactory.b();
      // The key hash is written only when it differs from the stored value or when getInserting() holds.
      if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
        updater.updateRememberedValue(compositeKeyHash);
        updater.apply(compositeKeyHash, setCompositeKeyHash);
      }
      r5_2.b(updater, materialized, nodeFactory.d());
      BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
      u0_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.send, restartComposer, 6), null, p1_2.b.f(), 0L, null, null, null, 0L, null, null,
          0L, 0, false, 0, 0, null, n0.w_2.a.c(restartComposer, n0.w_2.b).getBodyLarge(), restartComposer, 384, 0, 65530);
      restartComposer.endNode();
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
        androidx.compose.runtime.ComposerKt.traceEventEnd();
      }
    }
    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    // A null scope means no restart is registered for this call.
    if (scope != null) {
      Modifier finalModifier = actualModifier;
      scope.updateScope((nextComposer, force) -> rerender(onSubmit, enabled, finalModifier, changed, defaults, nextComposer,
          (int) force));
    }
  }

  private static final Unit rerender(Function0 onSubmit, boolean enabled, Modifier modifier, int changed, int defaults,
      Composer composer, int force) {
    // ORs in the lowest bit, the bit that the skip test at the top requires to be clear.
    SubmitSection(onSubmit, enabled, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return kotlin.Unit.INSTANCE;
  }
}
