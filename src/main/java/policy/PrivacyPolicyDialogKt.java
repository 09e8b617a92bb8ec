/*
 * Builds a modal privacy-policy dialog with Compose. PrivacyPolicyDialog opens a dialog whose
 * content is a full-size scrim box. The box holds a bordered card column with a title bar, a
 * scrolling body and a row of disagree and agree buttons. The body walks
 * PolicyContent.getSections(), showing each section's heading and then each block as a paragraph,
 * a numbered list or a service-phone button. onAgree and onDisagree reach the two buttons, and
 * onDialPhone reaches the phone button, which passes it only the digits of the shown number. Every
 * composable opens a restart group and registers an Update twin that re-enters it.
 */
package policy;

import a0.j0_2;

import a11y.AccessibilityModifiersKt;


import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.r5_2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import c1.e_2;


import i2.j_2;

import j1.p1_2;

import l2.h3_2;

import n0.u0_2;
import n0.w_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theme.AppTheme;

import u.r0_2;

import app.ui.ModalDialogKt;

import w2.k_2;


import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Holds only static composables and three dp constants, so the composables share nothing but those
 * paddings and the Composer handed down from caller to callee.
 */
public final class PrivacyPolicyDialogKt {
    /**
     * Eight dp. It serves as the spacing between children of the body and list columns, and it is
     * passed to z_2.m for list rows and the full-name text.
     */
    private static final float PaddingSmall = x2.MinifiedCalls.dp(8);
    /**
     * Sixteen dp, twice PaddingSmall, used only by SectionHeading when it builds its modifier
     * through z_2.m.
     */
    private static final float PaddingMedium = x2.MinifiedCalls.dp(16);
    /**
     * Twenty dp, used only for the detail paragraphs under each numbered-list item. It is passed
     * as the first of z_2.m's four values, whereas the other two paddings fill its second value.
     */
    private static final float PaddingLarge = x2.MinifiedCalls.dp(20);

    private static final void NumberedList(PolicyBlock.NumberedList numberedList, Composer outerComposer, int changed) {
        int dirty = changed;
        Composer composer = outerComposer.startRestartGroup(2072820560);
        // The list's flag slot is bits 1 to 3. When the caller left them at 0, meaning unknown,
        // changedInstance compares the list by identity with the last composition and records 4
        // for different or 2 for same. Body always passes 0 here, so this comparison runs on every
        // call from there.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(numberedList) ? 4 : 2) | changed;
        }
        // Mask 3 keeps bit 0 (force) and bit 1 (same). A result of 2 means unchanged and not
        // forced: changed 0 with the same list instance gives dirty 2, and the group is skipped if
        // the composer allows skipping.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(2072820560, dirty, -1, "gov.alvavo.police.feature.privacy.NumberedList (PrivacyPolicyDialog.kt:288)");
            }
            // An Arrangement built from PaddingSmall becomes the column's vertical arrangement,
            // spacing item rows and the detail paragraphs that follow each row.
            Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.b_2.a.l(PaddingSmall);
            Modifier.Companion listModifier = androidx.compose.ui.Modifier.Companion;
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, e_2.a.j(), composer, 6);
            // The composite key hash, the current locals and the materialized modifier are read
            // before the node opens, so they describe this position in the tree; the updater below
            // pushes them into the node.
            int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, listModifier);
            b2.g_2.a_2 node = b2.g_2.m;
            Function0<ComposeUiNode> columnFactory = node.a();
            // invalidApplier throws when the current applier is not an androidx Applier, so no
            // node is created under an unexpected tree.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // startReusableNode opens the column node. On first composition (getInserting) a new
            // node comes from the factory; later compositions reuse the existing one. The matching
            // endNode comes after the item loop, so every row emitted inside becomes a child of
            // this column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            // The measure policy, the locals and the modifier are each handed to r5_2.b together
            // with a different member of node. The key hash is handled separately just below.
            Composer columnUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composer);
            r5_2.b(columnUpdater, columnPolicy, node.c());
            r5_2.b(columnUpdater, columnLocals, node.e());
            Function2 columnSetKeyHash = node.b();
            // The key hash is stored and applied only on insertion or when it differs from the
            // remembered value, so an unchanged position causes no update.
            if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            r5_2.b(columnUpdater, columnModifier, node.d());
            ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // One replace group wraps the whole item loop, so the slots written for the items stay
            // together however many items the list has this time.
            composer.startReplaceGroup(-1163971046);
            int index = 0;
            for (Object element : numberedList.getItems()) {
                // number is 1-based: the item at index 0 shows 1. number also becomes the next
                // index at the end of each pass.
                int number = index + 1;
                // An index past Integer.MAX_VALUE wraps negative. throwIndexOverflow then throws
                // an ArithmeticException instead of numbering items with negative values.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                PolicyBlock.NumberedList.Item item = (PolicyBlock.NumberedList.Item) element;
                // getLabel holds a string resource id. It is resolved once, and the result feeds
                // both the spoken row label and the visible "label：" text.
                String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(item.getLabel(), composer, 0);
                Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
                // the whole row is read out as "number，label"
                Modifier rowModifier = AccessibilityModifiersKt.accessibilityLabel$default(
                        z_2.m(emptyModifier, 0.0F, PaddingSmall, 0.0F, 0.0F, 13, null), number + "\uff0c" + label, false,
                        null, null, 14, null);
                // Row children are spaced 6 dp apart, a gap smaller than the PaddingSmall spacing
                // between rows.
                MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.b_2.a.l(x2.MinifiedCalls.dp(6)), e_2.a.k(), composer, 6);
                int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                b2.g_2.a_2 rowNode = b2.g_2.m;
                Function0<ComposeUiNode> rowFactory = rowNode.a();
                if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                Composer rowUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composer);
                r5_2.b(rowUpdater, rowPolicy, rowNode.c());
                r5_2.b(rowUpdater, rowLocals, rowNode.e());
                Function2 rowSetKeyHash = rowNode.b();
                if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                    rowUpdater.updateRememberedValue(rowKeyHash);
                    rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                }
                r5_2.b(rowUpdater, rowMaterialized, rowNode.d());
                RowScope rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                String numberText = number + ".";
                w_2 typography = w_2.a;
                int typographyKey = w_2.b;
                TextStyle numberStyle = typography.c(composer, typographyKey).getTitleMedium();
                AppTheme theme = AppTheme.INSTANCE;
                long numberColor = theme.getColors(composer, 6).getBodyText();
                // Both texts are given rowScope.alignByBaseline, so the number and the label line
                // up on one text baseline within the row.
                u0_2.b(numberText, rowScope.alignByBaseline(emptyModifier), numberColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, numberStyle, composer, 0, 0, 65528);
                String labelText = label + "\uff1a";
                Composer labelComposer = composer;
                TextStyle labelStyle = typography.c(labelComposer, typographyKey).getTitleMedium();
                long labelColor = theme.getColors(labelComposer, 6).getBodyText();
                u0_2.b(labelText, rowScope.alignByBaseline(emptyModifier), labelColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 0, 0, 65528);
                // Closes the row node before the details loop. The detail paragraphs are therefore
                // siblings of the row in the list column, placed after it, not children of the
                // row.
                composer.endNode();
                // A separate group per item wraps its details, nested inside the loop group, since
                // each item may carry a different number of detail ids.
                composer.startReplaceGroup(-1163931066);
                for (Number detail : item.getDetails()) {
                    // Each detail is a resource id read through intValue. Flags 48 (0x30) mark the
                    // modifier slot as static, so only the text is compared. Defaults 0 keeps the
                    // padded modifier given here instead of the default.
                    PolicyParagraph(androidx.compose.ui.res.StringResources_androidKt.stringResource(detail.intValue(), composer, 0),
                            z_2.m(androidx.compose.ui.Modifier.Companion, PaddingLarge, 0.0F, 0.0F, 0.0F, 14, null), composer, 48, 0);
                }
                composer.endReplaceGroup();
                // Advances the index to the next position, since number already equals index + 1.
                index = number;
            }
            // Closes the loop group and then the column node, in the reverse order of how they
            // were opened.
            composer.endReplaceGroup();
            composer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup hands back a scope only when this group can be recomposed on its own;
        // the lambda stored in it re-runs NumberedList with the same list.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the caller's changed, not dirty, so each re-entry through
            // NumberedListUpdate recomputes the flags from scratch.
            scope.updateScope((nextComposer, force) -> NumberedListUpdate(numberedList, changed, nextComposer, (int) force));
        }
    }

    /**
     * Re-invokes the list with the captured arguments, with bit 0 of changed set before it passes
     * through RecomposeScopeImplKt.updateChangedFlags. The other Update functions follow the same pattern.
     */
    private static final Unit NumberedListUpdate(PolicyBlock.NumberedList numberedList, int changed, Composer composer,
            int force) {
        NumberedList(numberedList, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Shows the full name inside fullwidth lenticular brackets, but the spoken label is the bare
     * name. There are no parameters, so the body is skipped only when changed is 0 and
     * composer.getSkipping() holds.
     */
    private static final void PolicyFullName(Composer outerComposer, int changed) {
        Composer composer = outerComposer.startRestartGroup(-1648909380);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1648909380, changed, -1,
                        "gov.alvavo.police.feature.privacy.PolicyFullName (PrivacyPolicyDialog.kt:227)");
            }
            // privacy_full_name is resolved with flags 6, because a constant id has a static slot.
            // Ids coming from PolicyContent are passed with 0 instead.
            String fullName = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.privacy_full_name, composer, 6);
            String fullNameText = "\u3010" + fullName + "\u3011";
            TextStyle style = w_2.a.c(composer, w_2.b).getTitleMedium();
            long color = AppTheme.INSTANCE.getColors(composer, 6).getBodyText();
            u0_2.b(fullNameText,
                    AccessibilityModifiersKt.accessibilityLabel$default(
                            z_2.m(androidx.compose.ui.Modifier.Companion, 0.0F, PaddingSmall, 0.0F, 0.0F, 13, null), fullName, false,
                            null, null, 14, null),
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // PolicyFullName has no arguments, so the restart lambda needs to keep only the
            // changed value.
            scope.updateScope((nextComposer, force) -> PolicyFullNameUpdate(changed, nextComposer, (int) force));
        }
    }

    private static final Unit PolicyFullNameUpdate(int changed, Composer composer, int force) {
        PolicyFullName(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Emits one text styled with the theme's bodyMedium style in the bodyText colour. In defaults,
     * bit 0 marks the text as defaulted and bit 1 marks the modifier. A defaulted modifier becomes
     * Modifier.Companion, but only on the path that runs the body. Body calls this with a null
     * modifier and defaults 2, while NumberedList passes a padded modifier with defaults 0.
     */
    private static final void PolicyParagraph(String text, Modifier modifier, Composer outerComposer,
            int changed, int defaults) {
        int dirty = changed;
        Composer composer = outerComposer.startRestartGroup(-1548642350);
        // A defaulted text slot is forced to 6 (static) and never compared. No caller in this file
        // sets this bit.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier paragraphModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier counts as static (0x30), so the null that Body passes never
            // reaches composer.changed.
            dirty |= 0x30;
            paragraphModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            paragraphModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            paragraphModifier = modifier;
        }
        // Mask 0x13 keeps the force bit and the "same" bits of both slots. The value 18 is 2 + 16:
        // both arguments are unchanged and nothing is forced.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The default is swapped in only here. The skip path and the restart lambda keep what
            // the caller passed, and defaults travels with them, so a later run resolves the
            // default again.
            if (modifierDefault != 0) {
                paragraphModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1548642350, dirty, -1,
                        "gov.alvavo.police.feature.privacy.PolicyParagraph (PrivacyPolicyDialog.kt:261)");
            }
            TextStyle style = w_2.a.c(composer, w_2.b).getBodyMedium();
            // dirty & 0x7e forwards bits 1 to 6, the text and modifier slots, as the first two
            // slots of u0_2.b and drops the force bit. For example, dirty 0x33 passes 0x32.
            u0_2.b(text, paragraphModifier, AppTheme.INSTANCE.getColors(composer, 6).getBodyText(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, dirty & 0x7e, 0, 65528);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // An effectively final copy, needed because the lambda captures it. On the skip path
            // it may still be the caller's null, which is fine because defaults is captured as
            // well.
            Modifier finalModifier = paragraphModifier;
            scope.updateScope((nextComposer, force) -> PolicyParagraphUpdate(text, finalModifier, changed, defaults, nextComposer,
                    (int) force));
        }
    }

    private static final Unit PolicyParagraphUpdate(String text, Modifier modifier, int changed,
            int defaults, Composer composer, int force) {
        PolicyParagraph(text, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Puts the disagree and agree ModalActionButtons in one row, disagree first. Both get the same
     * j0_2.a(rowScope, ..., 1.0F, ...) modifier. Only the disagree button gets the
     * privacy_disagree_hint string; agree gets null. The group is skipped only when both callbacks
     * are the same instances and nothing is forced.
     */
    private static final void PrivacyPolicyActions(Function0<Unit> onAgree, Function0<Unit> onDisagree, Composer outerComposer,
            int changed) {
        int dirty = changed;
        Composer composer = outerComposer.startRestartGroup(1892565117);
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onAgree) ? 4 : 2) | changed;
        }
        // onDisagree's slot is bits 4 to 6. When the caller left it unknown, changedInstance
        // records 32 for a new instance or 16 for the same one; otherwise the caller's bits stay
        // as given.
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onDisagree) ? 32 : 16) : dirty;
        if ((dirtyAll & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1892565117, dirtyAll, -1,
                        "gov.alvavo.police.feature.privacy.PrivacyPolicyActions (PrivacyPolicyDialog.kt:421)");
            }
            Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            // The row's modifier is f0_2.g followed by the ModalDialogKt content padding. The
            // title bar and the body use the same padding, so the three parts keep one inset.
            Modifier rowModifier = androidx.compose.foundation.layout.MinifiedCalls.paddingDp(f0_2.g(emptyModifier, 0.0F, 1, null),
                    ModalDialogKt.getContentPadding());
            // The two buttons sit 12 dp apart.
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.b_2.a.l(x2.MinifiedCalls.dp(12)), e_2.a.k(), composer, 6);
            int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            b2.g_2.a_2 node = b2.g_2.m;
            Function0<ComposeUiNode> rowFactory = node.a();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composer);
            r5_2.b(rowUpdater, rowPolicy, node.c());
            r5_2.b(rowUpdater, rowLocals, node.e());
            Function2 rowSetKeyHash = node.b();
            if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            r5_2.b(rowUpdater, rowMaterialized, node.d());
            RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // Shifting dirtyAll left by 3 moves onDisagree's bits 4 to 6 to bits 7 to 9, the slot
            // of ModalActionButton's third argument, where onDisagree is passed. Same (16) becomes
            // 128. Masking with 0x380 drops everything else, so both strings stay unknown and are
            // compared.
            ModalDialogKt.ModalActionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.disagree, composer, 6),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.privacy_disagree_hint, composer, 6), onDisagree,
                    j0_2.a(rowScope, emptyModifier, 1.0F, false, 2, null), composer, dirtyAll << 3 & 0x380, 0);
            // For agree the shift is 6, because onAgree's bits 1 to 3 must reach bits 7 to 9: same
            // (2) becomes 128. The added 0x30 marks the null hint as static.
            ModalDialogKt.ModalActionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.agree, composer, 6), null, onAgree,
                    j0_2.a(rowScope, emptyModifier, 1.0F, false, 2, null), composer, dirtyAll << 6 & 0x380 | 0x30, 0);
            // Closes the row node, so both buttons are its only children.
            composer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> PrivacyPolicyActionsUpdate(onAgree, onDisagree, changed, nextComposer,
                    (int) force));
        }
    }

    private static final Unit PrivacyPolicyActionsUpdate(Function0 onAgree, Function0 onDisagree, int changed,
            Composer composer, int force) {
        PrivacyPolicyActions(onAgree, onDisagree, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * A public pass-through to the private composable, used from the dialog's content lambda with
     * flags 0. The flags reach PrivacyPolicyActions unaltered.
     */
    public static final void PrivacyPolicyActionsEntry(Function0 onAgree, Function0 onDisagree, Composer composer, int changed) {
        PrivacyPolicyActions(onAgree, onDisagree, composer, changed);
    }

    /**
     * Builds a column that shows the full name and then, for each PolicySection, its heading and
     * its blocks in order, spaced by PaddingSmall. Blocks dispatch by kind: a Paragraph's text id
     * goes to PolicyParagraph, a NumberedList to NumberedList, and the ServicePhone singleton to
     * ServicePhoneButton with onDialPhone. Sections are read from PolicyContent on each run rather
     * than passed in, so the skip test covers only onDialPhone and the modifier.
     */
    private static final void PrivacyPolicyBody(Function1<? super String, Unit> onDialPhone, Modifier modifier,
            Composer outerComposer, int changed, int defaults) {
        Composer composer = outerComposer.startRestartGroup(929303142);
        int dirty;
        // This uses the same defaults scheme as PolicyParagraph, and a defaulted onDialPhone is
        // treated as static. The dialog passes defaults 0, so changedInstance decides.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDialPhone) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // The body is skipped when the callback and the modifier are both unchanged (2 + 16 = 18)
        // and bit 0 is clear.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // As in PolicyParagraph, the default modifier replaces the passed one only on the
            // running path.
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(929303142, dirty, -1,
                        "gov.alvavo.police.feature.privacy.PrivacyPolicyBody (PrivacyPolicyDialog.kt:200)");
            }
            // The column uses PaddingSmall spacing and materializes the caller's modifier. From
            // the dialog, that modifier carries the content padding.
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    androidx.compose.foundation.layout.b_2.a.l(PaddingSmall), e_2.a.j(), composer, 6);
            int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            b2.g_2.a_2 node = b2.g_2.m;
            Function0<ComposeUiNode> columnFactory = node.a();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composer);
            r5_2.b(columnUpdater, columnPolicy, node.c());
            r5_2.b(columnUpdater, columnLocals, node.e());
            Function2 columnSetKeyHash = node.b();
            if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            r5_2.b(columnUpdater, columnModifier, node.d());
            ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // PolicyFullName gets changed 0, the one value its own test accepts for skipping.
            PolicyFullName(composer, 0);
            // Every composer.startReplaceGroup in this loop is matched by a composer.endReplaceGroup on each path. There is one
            // group around the section list and one around each section's blocks, and each block
            // kind opens its own group with a distinct key, so the three kinds are kept apart.
            composer.startReplaceGroup(1173428519);
            for (PolicySection section : PolicyContent.getSections()) {
                // SectionHeading gets 0, so it compares the section by instance with the previous
                // composition.
                SectionHeading(section, composer, 0);
                composer.startReplaceGroup(1173431113);
                for (PolicyBlock block : section.getBlocks()) {
                    if (block instanceof PolicyBlock.Paragraph) {
                        composer.startReplaceGroup(636403623);
                        // getText is a resource id. The null modifier with defaults 2 falls back
                        // to Modifier.Companion inside PolicyParagraph, and changed 0 leaves the
                        // resolved text to be compared by equality.
                        PolicyParagraph(androidx.compose.ui.res.StringResources_androidKt.stringResource(((PolicyBlock.Paragraph) block).getText(), composer, 0), null, composer, 0,
                                2);
                        composer.endReplaceGroup();
                        continue;
                    }
                    if (block instanceof PolicyBlock.NumberedList) {
                        composer.startReplaceGroup(636406639);
                        // The block object itself is passed. If PolicyContent returns the same
                        // instance again, NumberedList can skip.
                        NumberedList((PolicyBlock.NumberedList) block, composer, 0);
                        composer.endReplaceGroup();
                        continue;
                    }
                    // Any block that is not a Paragraph, a NumberedList or the ServicePhone
                    // singleton throws NoWhenBranchMatchedException. The group opened just before is closed first, so
                    // every startReplaceGroup call stays paired with an endReplaceGroup call even on this path.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(block, PolicyBlock.ServicePhone.INSTANCE)) {
                        composer.startReplaceGroup(636401848);
                        composer.endReplaceGroup();
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    composer.startReplaceGroup(636408836);
                    // dirty & 0xe passes only onDialPhone's bits 1 to 3. The callback sits in the
                    // first slot of both Body and ServicePhoneButton, so no shift is needed and a
                    // same value of 2 stays 2.
                    ServicePhoneButton(onDialPhone, composer, dirty & 0xe);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            composer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // An effectively final copy for the restart lambda. It may still be the default
            // placeholder, which is resolved again on re-entry because defaults is captured too.
            Modifier finalModifier = modifier;
            scope.updateScope((nextComposer, force) -> PrivacyPolicyBodyUpdate(onDialPhone, finalModifier, changed, defaults,
                    nextComposer, (int) force));
        }
    }

    private static final Unit PrivacyPolicyBodyUpdate(Function1 onDialPhone, Modifier modifier, int changed,
            int defaults, Composer composer, int force) {
        PrivacyPolicyBody(onDialPhone, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * A public pass-through used by the dialog's scroll column, which calls it with flags 48 and
     * defaults 0.
     */
    public static final void PrivacyPolicyBodyEntry(Function1 onDialPhone, Modifier modifier, Composer composer,
            int changed, int defaults) {
        PrivacyPolicyBody(onDialPhone, modifier, composer, changed, defaults);
    }

    /**
     * The public entry point. It takes the agree, disagree and dial callbacks and shows a dialog
     * whose properties turn off back-press and outside-tap dismissal. The dialog's content is a
     * remembered composable lambda that builds the scrim, the card and its three parts. The group
     * is skipped only when all three callbacks are the same instances as before.
     */
    public static final void PrivacyPolicyDialog(Function0<Unit> onAgree, Function0<Unit> onDisagree,
            Function1<? super String, Unit> onDialPhone, Composer outerComposer, int changed) {
        // Each callback is checked for null before any group is opened, so a null argument throws
        // without leaving the composer half-started.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAgree, "onAgree");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDisagree, "onDisagree");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDialPhone, "onDialPhone");
        Composer composer = outerComposer.startRestartGroup(1170712205);
        int dirty;
        // Each callback has its own slot: onAgree bits 1 to 3 (4 or 2), onDisagree bits 4 to 6 (32
        // or 16), and onDialPhone bits 7 to 9 (256 or 128). A slot is compared only if the caller
        // left it at 0.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onAgree) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDisagree) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDialPhone) ? 256 : 128;
        }
        // The body is skipped only when all three callbacks carry their unchanged codes (2, 16 and
        // 128, which sum to 146 = 0x92), bit 0 is clear within mask 0x93, and composer.getSkipping() holds.
        // Any other combination runs the body.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1170712205, dirty, -1,
                        "gov.alvavo.police.feature.privacy.PrivacyPolicyDialog (PrivacyPolicyDialog.kt:109)");
            }
            // The dialog title is resolved outside the content lambda with flags 6. The lambda
            // captures the resulting string and uses it twice: as the title bar's spoken label and
            // as the card's pane title.
            String dialogTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.privacy_dialog_a11y_title, composer, 6);
            composer.startReplaceGroup(1849434622);
            Object cachedDismiss = composer.rememberedValue();
            // When rememberedValue equals o_2.a.a(), a new no-op lambda is built and stored.
            // Otherwise the stored lambda is reused, so the same dismiss callback instance reaches
            // the dialog on each composition.
            if (cachedDismiss == o_2.a.a()) {
                cachedDismiss = (Function0<Unit>) () -> doNothing();
                composer.updateRememberedValue(cachedDismiss);
            }
            Function0 onDismissRequest = (Function0) cachedDismiss;
            // The call that follows passes flags 438, which is 6 + 48 + 384: value 3 in each of
            // the first three slots, so the dismiss callback, the properties and the content
            // lambda are all marked static. rememberComposableLambda gets 54, which is 6 + 48,
            // marking its first two arguments static as well.
            composer.endReplaceGroup();
            // the dialog cannot be dismissed; the user has to agree or disagree
            androidx.compose.ui.window.a_2.a(onDismissRequest, new androidx.compose.ui.window.DialogProperties(false, false, false),
                    (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(348872982, true, new Function2() {
                // Sets the pane title on the semantics receiver, so accessibility services have
                // the dialog title for the card. The receiver is checked for null first.
                private static final Unit applyTitleSemantics(String title, SemanticsPropertyReceiver semantics) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                    androidx.compose.ui.semantics.SemanticsPropertiesKt.setPaneTitle(semantics, title);
                    return kotlin.Unit.INSTANCE;
                }

                // The content's own skip test, using the same bit scheme as above. The lambda has
                // no parameters of its own, so only the force and same bits matter.
                public final void invoke(Composer dialogComposer, int groupChanged) {
                    if ((groupChanged & 3) == 2 && dialogComposer.getSkipping()) {
                        dialogComposer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(348872982, groupChanged, -1,
                                    "gov.alvavo.police.feature.privacy.PrivacyPolicyDialog.<anonymous> (PrivacyPolicyDialog.kt:122)");
                        }
                        Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
                        // A box fills the available size and is given the theme's scrim colour
                        // through b_2.b. Its alignment from e_2.a.d() places the card within it.
                        Modifier fullSize = f0_2.e(emptyModifier, 0.0F, 1, null);
                        AppTheme theme = AppTheme.INSTANCE;
                        Modifier scrimModifier = androidx.compose.foundation.b_2.b(fullSize,
                                theme.getColors(dialogComposer, 6).getScrim(), null, 2, null);
                        e_2.a_2 alignments = e_2.a;
                        Alignment center = alignments.d();
                        // Local aliases of the outer arguments. From here on they are the values
                        // the card's parts receive.
                        String title = dialogTitle;
                        Function1<? super String, Unit> dialPhone = onDialPhone;
                        Function0<Unit> agree = onAgree;
                        Function0<Unit> disagree = onDisagree;
                        MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(dialogComposer, 0);
                        CompositionLocalMap boxLocals = dialogComposer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(dialogComposer, scrimModifier);
                        b2.g_2.a_2 node = b2.g_2.m;
                        Function0<ComposeUiNode> boxFactory = node.a();
                        if (!(dialogComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        dialogComposer.startReusableNode();
                        if (dialogComposer.getInserting()) {
                            dialogComposer.createNode(boxFactory);
                        } else {
                            dialogComposer.useNode();
                        }
                        Composer boxUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(dialogComposer);
                        r5_2.b(boxUpdater, boxPolicy, node.c());
                        r5_2.b(boxUpdater, boxLocals, node.e());
                        Function2 boxSetKeyHash = node.b();
                        if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                            boxUpdater.updateRememberedValue(boxKeyHash);
                            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                        }
                        r5_2.b(boxUpdater, boxMaterialized, node.d());
                        BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        // The card modifier is built inside out. safeDrawingPadding is applied
                        // first, then the dialog padding on both values, then a clip to the dialog
                        // shape. The surface colour passed through b_2.b comes after the clip, so
                        // it lies inside that shape. A 1 dp border in the dialogBorder colour uses
                        // the same shape.
                        Modifier cardModifier = u.MinifiedCalls.borderDp(androidx.compose.foundation.b_2.b(
                                androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.MinifiedCalls.paddingDp(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.safeDrawingPadding(emptyModifier), ModalDialogKt.getDialogPadding(),
                                        ModalDialogKt.getDialogPadding()), ModalDialogKt.getDialogShape()),
                                PrivacyDialogCalls.surface(w_2.a.a(dialogComposer, w_2.b)), null, 2, null), x2.MinifiedCalls.dp(1),
                                theme.getColors(dialogComposer, 6).getDialogBorder(), ModalDialogKt.getDialogShape());
                        // The semantics lambda is rebuilt when the title differs from the last
                        // composition or nothing is stored yet. composer.changed runs on every
                        // pass, so the slot it reads stays in step.
                        dialogComposer.startReplaceGroup(5004770);
                        boolean titleChanged = dialogComposer.changed(title);
                        Object cachedSemantics = dialogComposer.rememberedValue();
                        if (titleChanged || cachedSemantics == o_2.a.a()) {
                            cachedSemantics = (Function1<SemanticsPropertyReceiver, Unit>) semantics -> applyTitleSemantics(title, semantics);
                            dialogComposer.updateRememberedValue(cachedSemantics);
                        }
                        Function1 titleSemantics = (Function1) cachedSemantics;
                        dialogComposer.endReplaceGroup();
                        // The remembered semantics lambda is attached to the card modifier through
                        // i2.u_2.d. The card column is then built from this combined modifier.
                        Modifier semanticModifier = i2.u_2.d(cardModifier, false, titleSemantics, 1, null);
                        androidx.compose.foundation.layout.b_2 arrangements = androidx.compose.foundation.layout.b_2.a;
                        // The card column stacks three children in order: the title bar, the
                        // scroll column and the action row.
                        MeasurePolicy cardPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangements.e(), alignments.j(),
                                dialogComposer, 0);
                        int cardKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(dialogComposer, 0);
                        CompositionLocalMap cardLocals = dialogComposer.getCurrentCompositionLocalMap();
                        Modifier cardMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(dialogComposer,
                                semanticModifier);
                        Function0<ComposeUiNode> cardFactory = node.a();
                        if (!(dialogComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        dialogComposer.startReusableNode();
                        if (dialogComposer.getInserting()) {
                            dialogComposer.createNode(cardFactory);
                        } else {
                            dialogComposer.useNode();
                        }
                        Composer cardUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(dialogComposer);
                        r5_2.b(cardUpdater, cardPolicy, node.c());
                        r5_2.b(cardUpdater, cardLocals, node.e());
                        Function2 cardSetKeyHash = node.b();
                        if (cardUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(cardUpdater.rememberedValue(), cardKeyHash)) {
                            cardUpdater.updateRememberedValue(cardKeyHash);
                            cardUpdater.apply(cardKeyHash, cardSetKeyHash);
                        }
                        r5_2.b(cardUpdater, cardMaterialized, node.d());
                        ColumnScopeInstance cardScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        // The title bar gets flags 0, so its title string is compared by equality.
                        PrivacyPolicyDialogKt.PrivacyPolicyTitleBarEntry(title, dialogComposer, 0);
                        // the policy text scrolls between the fixed title bar and the action buttons
                        Modifier scrollModifier = r0_2.e(
                                a0.h_2.a(cardScope, emptyModifier, 1.0F, false, 2, null),
                                androidx.compose.foundation.ScrollKt.rememberScrollState(0, dialogComposer, 0, 1), false, null, false, 14, null);
                        // The scroll column reuses the card's arrangement and alignment. It
                        // differs from the card only in its modifier, which combines the cardScope
                        // modifier and the remembered scroll state.
                        MeasurePolicy scrollPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangements.e(), alignments.j(),
                                dialogComposer, 0);
                        int scrollKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(dialogComposer, 0);
                        CompositionLocalMap scrollLocals = dialogComposer.getCurrentCompositionLocalMap();
                        Modifier scrollMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(dialogComposer,
                                scrollModifier);
                        Function0<ComposeUiNode> scrollFactory = node.a();
                        if (!(dialogComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        dialogComposer.startReusableNode();
                        if (dialogComposer.getInserting()) {
                            dialogComposer.createNode(scrollFactory);
                        } else {
                            dialogComposer.useNode();
                        }
                        Composer scrollUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(dialogComposer);
                        r5_2.b(scrollUpdater, scrollPolicy, node.c());
                        r5_2.b(scrollUpdater, scrollLocals, node.e());
                        Function2 scrollSetKeyHash = node.b();
                        if (scrollUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(scrollUpdater.rememberedValue(), scrollKeyHash)) {
                            scrollUpdater.updateRememberedValue(scrollKeyHash);
                            scrollUpdater.apply(scrollKeyHash, scrollSetKeyHash);
                        }
                        r5_2.b(scrollUpdater, scrollMaterialized, node.d());
                        // The body gets flags 48: its modifier slot is static and onDialPhone is
                        // compared by instance. Defaults 0 keeps the content-padding modifier
                        // built here.
                        PrivacyPolicyDialogKt.PrivacyPolicyBodyEntry(dialPhone,
                                z_2.k(emptyModifier, ModalDialogKt.getContentPadding(), 0.0F, 2, null), dialogComposer,
                                48, 0);
                        // The scroll column closes before the action row, so the row stays below
                        // it in the card column; the last two endNode calls close the card column
                        // and the scrim box.
                        dialogComposer.endNode();
                        // The actions row gets flags 0, so both callbacks are compared by
                        // instance.
                        PrivacyPolicyDialogKt.PrivacyPolicyActionsEntry(agree, disagree, dialogComposer, 0);
                        // The last two node closes end the card column and then the scrim box, in
                        // the reverse of their opening order.
                        dialogComposer.endNode();
                        dialogComposer.endNode();
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object dialogComposer, Object groupChanged) {
                    // A generic bridge: it unboxes the flags from a Number and returns Unit, so
                    // the lambda fits Function2.
                    invoke((Composer) dialogComposer, ((Number) groupChanged).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }, composer, 54), composer, 438, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // As elsewhere, the restart lambda keeps the caller's changed, so the flags are worked out
        // again on each re-entry.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> PrivacyPolicyDialogUpdate(onAgree, onDisagree, onDialPhone, changed,
                    nextComposer, (int) force));
        }
    }

    /**
     * Backs the remembered dismiss callback. It returns Unit and has no effect, so a dismiss
     * request changes nothing.
     */
    private static final Unit doNothing() {
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit PrivacyPolicyDialogUpdate(Function0 onAgree, Function0 onDisagree, Function1 onDialPhone,
            int changed, Composer composer, int force) {
        PrivacyPolicyDialog(onAgree, onDisagree, onDialPhone, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * A public pass-through used from the dialog's content lambda. It forwards the title and the
     * flags unchanged.
     */
    public static final void PrivacyPolicyTitleBarEntry(String title, Composer composer, int changed) {
        PrivacyPolicyTitleBar(title, composer, changed);
    }

    /**
     * Shows the privacy_policy resource as a headline inside a full-width box, with the
     * titleBarBackground colour and a 1 dp border in the titleBarBorder colour. The box is padded
     * by the content padding and 12 dp. The spoken label is the title argument, not the visible
     * text. The group is skipped only when the title compares equal and nothing is forced.
     */
    private static final void PrivacyPolicyTitleBar(String title, Composer outerComposer, int changed) {
        int dirty = changed;
        Composer composer = outerComposer.startRestartGroup(-2085118824);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-2085118824, dirty, -1,
                        "gov.alvavo.police.feature.privacy.PrivacyPolicyTitleBar (PrivacyPolicyDialog.kt:168)");
            }
            Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            Modifier fullWidth = f0_2.g(emptyModifier, 0.0F, 1, null);
            AppTheme theme = AppTheme.INSTANCE;
            // The padding is applied after the colour and the border, so they span the full width
            // while the text sits inset by the content padding and 12 dp.
            Modifier barModifier = androidx.compose.foundation.layout.MinifiedCalls.paddingDp(u.f_2.g(androidx.compose.foundation.b_2.b(fullWidth,
                    theme.getColors(composer, 6).getTitleBarBackground(), null, 2, null), x2.MinifiedCalls.dp(1),
                    theme.getColors(composer, 6).getTitleBarBorder(), null, 4, null), ModalDialogKt.getContentPadding(),
                    x2.MinifiedCalls.dp(12));
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(e_2.a.d(), false);
            int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, barModifier);
            b2.g_2.a_2 node = b2.g_2.m;
            Function0<ComposeUiNode> boxFactory = node.a();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composer);
            r5_2.b(boxUpdater, boxPolicy, node.c());
            r5_2.b(boxUpdater, boxLocals, node.e());
            Function2 boxSetKeyHash = node.b();
            if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            r5_2.b(boxUpdater, boxMaterialized, node.d());
            BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The visible text comes from a fixed resource, while the title argument is used only
            // for the spoken label below.
            String titleText = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.privacy_policy, composer, 6);
            TextStyle style = w_2.a.c(composer, w_2.b).getHeadlineSmall();
            long color = p1_2.b.f();
            int alignment = w2.j_2.b.a();
            // Flags 384 (0x180) put value 3 in the third slot, marking the colour from p1_2.b.f()
            // as static.
            u0_2.b(titleText, AccessibilityModifiersKt.accessibilityLabel$default(emptyModifier, title, true, null, null,
                    12, null), color, 0L, null, null, null, 0L, null, w2.MinifiedCalls.boxTextAlign(alignment), 0L, 0, false, 0, 0, null,
                    style, composer, 384, 0, 65016);
            composer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> PrivacyPolicyTitleBarUpdate(title, changed, nextComposer, (int) force));
        }
    }

    private static final Unit PrivacyPolicyTitleBarUpdate(String title, int changed, Composer composer, int force) {
        PrivacyPolicyTitleBar(title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Shows a section heading as "heading：" in the sectionHeading colour with the titleMedium
     * style. The spoken label is the bare heading without the suffix. The group is skipped only
     * when the section instance is the same and nothing is forced.
     */
    private static final void SectionHeading(PolicySection section, Composer outerComposer, int changed) {
        int dirty = changed;
        Composer composer = outerComposer.startRestartGroup(964359828);
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(section) ? 4 : 2) | changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(964359828, dirty, -1,
                        "gov.alvavo.police.feature.privacy.SectionHeading (PrivacyPolicyDialog.kt:246)");
            }
            // getHeading holds a resource id. It is resolved with flags 0 because it comes from
            // data, not a constant.
            String heading = androidx.compose.ui.res.StringResources_androidKt.stringResource(section.getHeading(), composer, 0);
            // A heading "Scope" shows as "Scope：", while the accessibility label keeps "Scope".
            String headingText = heading + "\uff1a";
            TextStyle style = w_2.a.c(composer, w_2.b).getTitleMedium();
            long color = AppTheme.INSTANCE.getColors(composer, 6).getSectionHeading();
            u0_2.b(headingText,
                    AccessibilityModifiersKt.accessibilityLabel$default(
                            z_2.m(androidx.compose.ui.Modifier.Companion, 0.0F, PaddingMedium, 0.0F, 0.0F, 13, null), heading, true,
                            null, null, 12, null),
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> SectionHeadingUpdate(section, changed, nextComposer, (int) force));
        }
    }

    private static final Unit SectionHeadingUpdate(PolicySection section, int changed, Composer composer, int force) {
        SectionHeading(section, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Shows the service phone number in the link colour inside a box that reacts to clicks. A
     * click passes the number's digits to onDialPhone. The spoken label is
     * privacy_service_phone_a11y formatted with the displayed number. The click lambda is
     * remembered and rebuilt only when the callback or the digits change.
     */
    private static final void ServicePhoneButton(Function1<? super String, Unit> onDialPhone, Composer outerComposer,
            int changed) {
        try {
            int dirty = changed;
            Composer composer = outerComposer.startRestartGroup(560418848);
            if ((changed & 6) == 0) {
                dirty = (composer.changedInstance(onDialPhone) ? 4 : 2) | changed;
            }
            if ((dirty & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(560418848, dirty, -1,
                            "gov.alvavo.police.feature.privacy.ServicePhoneButton (PrivacyPolicyDialog.kt:357)");
                }
                String phone = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.privacy_service_phone, composer, 6);
                // keep only the digits of the displayed number for dialling
                StringBuilder builder = new StringBuilder();
                // Character.isDigit keeps every Unicode digit and drops all other characters. For
                // example, "12-34 5" yields "12345", and fullwidth digits are kept as they are.
                int length = phone.length();
                for (int index = 0; index < length; index++) {
                    char charAt = phone.charAt(index);
                    if (Character.isDigit(charAt)) {
                        builder.append(charAt);
                    }
                }
                String digits = builder.toString();
                // The box gets a minimum height from ModalDialogKt.getMinButtonHeight().
                Modifier minHeightModifier = f0_2.j(androidx.compose.ui.Modifier.Companion,
                        ModalDialogKt.getMinButtonHeight(), 0.0F, 2, null);
                int buttonRole = j_2.b.a();
                String hint = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.privacy_service_phone_hint, composer, 6);
                Role role = i2.MinifiedCalls.boxRole(buttonRole);
                composer.startReplaceGroup(-1633490746);
                // A single | is used rather than ||, so composer.changed(digits) runs even when
                // the callback bits already say "different", keeping its slot read on every pass.
                // (dirty & 0xe) == 4 is the "different instance" code for onDialPhone.
                boolean invalid = (dirty & 0xe) == 4 | composer.changed(digits);
                Object cachedClick = composer.rememberedValue();
                if (invalid || cachedClick == o_2.a.a()) {
                    // The click sends the filtered digits, not the displayed text, to onDialPhone.
                    cachedClick = (Function0<Unit>) () -> dialPhoneNumber(onDialPhone, digits);
                    composer.updateRememberedValue(cachedClick);
                }
                Function0 onClick = (Function0) cachedClick;
                composer.endReplaceGroup();
                // The remembered click lambda, the hint string and the role from boxRole all go
                // into d_2.f. The accessibility label is then added on top.
                Modifier buttonModifier = AccessibilityModifiersKt.accessibilityLabel$default(
                        androidx.compose.foundation.d_2.f(minHeightModifier, false, hint, role, onClick, 1, null),
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.privacy_service_phone_a11y, new Object[]{phone}, composer, 6),
                        false, null, null, 14, null);
                MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(e_2.a.g(), false);
                int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, buttonModifier);
                b2.g_2.a_2 node = b2.g_2.m;
                Function0<ComposeUiNode> boxFactory = node.a();
                if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxFactory);
                } else {
                    composer.useNode();
                }
                Composer boxUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composer);
                r5_2.b(boxUpdater, boxPolicy, node.c());
                r5_2.b(boxUpdater, boxLocals, node.e());
                Function2 boxSetKeyHash = node.b();
                if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                    boxUpdater.updateRememberedValue(boxKeyHash);
                    boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                }
                r5_2.b(boxUpdater, boxMaterialized, node.d());
                BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                TextStyle style = w_2.a.c(composer, w_2.b).getBodyMedium();
                // The visible number keeps its original formatting. Flags 100663296 equal
                // 0x6000000, value 3 placed at bits 25 to 27: the slot of the ninth argument,
                // k_2.b.d(), is marked static.
                u0_2.b(phone, null, AppTheme.INSTANCE.getColors(composer, 6).getLink(), 0L, null, null, null, 0L,
                        k_2.b.d(), null, 0L, 0, false, 0, 0, null, style, composer, 100663296, 0, 65274);
                composer.endNode();
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }
            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateScope((nextComposer, force) -> ServicePhoneButtonUpdate(onDialPhone, changed, nextComposer,
                        (int) force));
            }
        } catch (Throwable thrown) {
            // Any Throwable from the body is rethrown unchanged through sneakyThrow, so checked
            // exceptions escape with their own type. sneakyThrow never returns; its return type
            // exists only so this line can be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The target of the remembered click lambda. It calls onDialPhone with the digits captured
     * when the lambda was built and returns Unit.
     */
    private static final Unit dialPhoneNumber(Function1 onDialPhone, String digits) {
        onDialPhone.invoke(digits);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit ServicePhoneButtonUpdate(Function1 onDialPhone, int changed, Composer composer, int force) {
        ServicePhoneButton(onDialPhone, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is, without
     * wrapping. Java's checked-exception rule is satisfied by the inferred T.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
