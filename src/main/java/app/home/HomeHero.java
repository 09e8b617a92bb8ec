/*
 * Builds a responsive home banner in Jetpack Compose. HomeHero measures the two title strings
 * against the available width and computes a banner height from the artwork's aspect ratio, then
 * picks one of two layouts. If the measured titles plus two gaps fit within 55 percent of that
 * height, HeroOverlay draws the artwork and lays the titles over it in an inner box. Otherwise
 * HeroStacked puts the titles in a padded box above the artwork in a column. Both layouts draw the
 * image through HeroArtwork, and both draw the text through HeroTitle, which HomeHero hands in as
 * a composable lambda. Each composable opens a restart group, folds its parameters into a dirty
 * bit mask, skips when nothing changed, and registers itself to run again with the same arguments.
 */
package app.home;

import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.r5_2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;

import c1.e_2;

import j1.q1_2;

import l2.b3_2;
import l2.h3_2;
import androidx.compose.ui.text.TextLayoutResult;

import n0.u0_2;
import n0.w_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;


import ui.ModifierExt;


import androidx.compose.ui.layout.MeasurePolicy;
import z1.h_2;

/**
 * Displays the home banner with responsive title presentation.
 */
public final class HomeHero {
    /**
     * Colors built from packed long values. BackgroundColor fills the banner, and TitleColor and
     * SubtitleColor tint the two text lines in HeroTitle.
     */
    private static final long BackgroundColor = androidx.compose.ui.graphics.ColorKt.Color(4288270333L);
    private static final long TitleColor = androidx.compose.ui.graphics.ColorKt.Color(4278209415L);
    private static final long SubtitleColor = androidx.compose.ui.graphics.ColorKt.Color(4279712606L);
    /**
     * Lower bound on banner height. It is the fallback height when the artwork has no usable size,
     * and HeroOverlay also passes it to heightIn before setting the computed height.
     */
    private static final float MinBannerHeight = x2.MinifiedCalls.dp(96);
    /**
     * Subtracted from the title width in HomeHero, and passed with SmallGap to
     * HomeHeroCalls.padding for the title box in both layouts.
     */
    private static final float InnerPadding = x2.MinifiedCalls.dp(16);
    /**
     * Doubled in HomeHero's fit test, and passed with InnerPadding to HomeHeroCalls.padding for
     * the title box.
     */
    private static final float SmallGap = x2.MinifiedCalls.dp(12);

    /** Draws the banner artwork. */
    private static final void HeroArtwork(Painter painter, Modifier modifier, Composer composer, int changed, int defaultFlags) {
        // Opens a restart group under a fixed key so this call can be found and run again on its
        // own. Both the skip path and the draw path reach endRestartGroup below.
        Composer restartComposer = composer.startRestartGroup(-953824396);
        int dirty;
        // The painter slot uses bits 1-2 of dirty. With bit 0 of defaultFlags set, the slot is
        // filled with 6 and no check is made. When the caller left the slot at zero,
        // changedInstance picks 4 for changed or 2 for same.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier slot uses bits 4-5: 32 when changed, 16 when the same, and 0x30 when bit 1
        // of defaultFlags marks it as defaulted.
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // Masking with 0x13 keeps bit 0 and the low bit of each slot. The value 18 (2 + 16) means
        // both arguments compare equal and bit 0 is clear. For example, dirty 18 can skip, while
        // dirty 20 (painter changed) redraws.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The default is substituted only on the drawing path, after the flags were
                // computed from the raw argument.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-953824396, dirty, -1, "org.example.app.feature.home.HeroArtwork (HomeHero.kt:235)");
            }
            // The caller's modifier goes through ModifierExt.artworkModifier, and the result is
            // passed to Image together with the values from e_2 and h_2. The content description
            // is null.
            Modifier artworkModifier = ModifierExt.artworkModifier(modifier);
            ContentScale contentScale = h_2.a.b();
            // dirty & 0xe forwards only the painter's bits 1-3, so Image sees whether the painter
            // changed. 0x6c30 is ORed in as fixed flags for the other arguments.
            androidx.compose.foundation.ImageKt.Image(painter, null, artworkModifier, e_2.a.a(), contentScale, 0.0F, null, restartComposer,
                    dirty & 0xe | 0x6c30, 96);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this group can be run again on its own. In
        // that case the lambda re-invokes HeroArtwork with the same painter and defaultFlags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // A separate local is needed because modifier is reassigned above, and a Java lambda
            // can capture only effectively final variables.
            Modifier finalModifier = modifier;
            scope.updateScope((nextComposer, ignoredFlags) -> {
                // changed | 1 sets bit 0, which makes the 0x13 test above fail, so the re-run
                // composes its body and does not skip.
                HeroArtwork(painter, finalModifier, nextComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** Displays the home banner. */
    public static final void HomeHero(Modifier modifier, Composer composer, int changed, int defaultFlags) {
        // Only one slot is tracked here: the modifier in bits 1-2.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(470990768);
        int modifierDefault = defaultFlags & 1;
        Modifier heroModifier;
        // heroModifier takes the raw argument in every branch. Modifier.Companion replaces it only
        // later, when bit 0 of defaultFlags is set and the body actually runs.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            heroModifier = modifier;
        } else if ((changed & 6) == 0) {
            heroModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            heroModifier = modifier;
        }
        // With a single slot the skip test is (dirty & 3) == 2: the modifier compares equal and
        // bit 0 is clear.
        if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                heroModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(470990768, dirty, -1, "org.example.app.feature.home.HomeHero (HomeHero.kt:92)");
            }
            // The painter, text measurer, density, both strings and both styles are resolved here
            // in the outer scope. The constraints lambda below captures these values and does not
            // look them up itself.
            Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.PoliceAPP.R.drawable.img_home_banner, restartComposer, 6);
            // The remembered measurer is reused across recompositions for both title measurements
            // in the lambda.
            TextMeasurer measurer = androidx.compose.ui.text.TextMeasurerHelperKt.rememberTextMeasurer(0, restartComposer, 0, 1);
            // Density converts the dp title width into a pixel limit for measuring, and converts
            // the summed pixel heights back to dp.
            Density density = restartComposer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            String zhTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.home_hero_title_zh, restartComposer, 6);
            String enTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.home_hero_title_en, restartComposer, 6);
            w_2 theme = w_2.a;
            int themeStable = w_2.b;
            // zhStyle is the headlineMedium style from theme.c, used unchanged.
            TextStyle zhStyle = theme.c(restartComposer, themeStable).getHeadlineMedium();
            // enStyle derives from bodyMedium through h3_2.c, passing a value from p2.b0_2 and
            // 0.84 sp. All other arguments are zeros and nulls.
            TextStyle enStyle = h3_2.c(theme.c(restartComposer, themeStable).getBodyMedium(), 0L, 0L, p2.b0_2.b.a(), null, null, null,
                    null, androidx.compose.ui.unit.TextUnitKt.getSp(0.84), null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
                    null, 16777083, null);
            // The content lambda reads the scope's maxWidth for both the title width and the
            // banner height, so one width value drives both the fit decision and the layout.
            a0.e_2.a(HomeHeroCalls.background(SizeKt.fillMaxWidth(heroModifier, 1.0F), BackgroundColor), null,
                    false, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-951014886, true, (Function3) (scopeArg, composerArg, changedArg) -> {
                        // The lambda receives the constraints scope, its composer and its own
                        // flags as plain objects, and unpacks them first.
                        BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) scopeArg;
                        Composer boxComposer = (Composer) composerArg;
                        int boxDirty = ((Number) changedArg).intValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
                        // The scope takes bits 1-2. The 0x13 == 18 test also needs bit 4 to be set
                        // in the flags the caller passed in.
                        if ((boxDirty & 6) == 0) {
                            boxDirty |= boxComposer.changed(constraintsScope) ? 4 : 2;
                        }
                        if ((boxDirty & 0x13) == 18 && boxComposer.getSkipping()) {
                            boxComposer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-951014886, boxDirty, -1,
                                        "org.example.app.feature.home.HomeHero.<anonymous> (HomeHero.kt:115)");
                            }
                            // Titles may use 76% of the width, less the horizontal padding, never below zero.
                            float titleWidth = kotlin.ranges.RangesKt.coerceAtLeast(
                                    x2.MinifiedCalls.boxDp(x2.MinifiedCalls.dp(x2.MinifiedCalls.dp(HomeHeroCalls.maxWidth(constraintsScope) * 0.76F) - getInnerPadding())),
                                    x2.MinifiedCalls.boxDp(x2.MinifiedCalls.dp(0))).getValue();
                            // maxWidthPx is the only non-zero size passed to x2.c_2.b for both
                            // measurements, so both titles are measured against the same pixel
                            // width. For example, at maxWidth 360 dp: 360 * 0.76 = 273.6, minus 16
                            // gives 257.6 dp, which at density 2 rounds to 515 px.
                            int maxWidthPx = HomeHeroCalls.roundToPx(density, titleWidth);
                            // Each title is measured in its own style, so the heights match what
                            // HeroTitle renders when the overlay sets its width to titleWidth.
                            TextLayoutResult zhLayout = b3_2.b(measurer, zhTitle, zhStyle, 0, false, 0,
                                    x2.c_2.b(0, maxWidthPx, 0, 0, 13, null), null, null, null, false, 988, null);
                            TextLayoutResult enLayout = b3_2.b(measurer, enTitle, enStyle, 0, false, 0,
                                    x2.c_2.b(0, maxWidthPx, 0, 0, 13, null), null, null, null, false, 988, null);
                            // Only the low 32 bits of each layout's packed size are added. The high
                            // halves are dropped before the sum goes through toDp.
                            float textHeight = HomeHeroCalls.toDp(density,
                                    (int) (HomeHeroCalls.size(zhLayout) & 0xffffffffL) + (int) (HomeHeroCalls.size(enLayout) & 0xffffffffL));
                            // Banner height follows the artwork's aspect ratio when its size is known.
                            long intrinsicSize = HomeHeroCalls.intrinsicSize(painter);
                            // The packed size holds the width as float bits in the high 32 bits
                            // and the height in the low 32 bits, and both are read back with
                            // Float.intBitsToFloat.
                            int widthBits = (int) (intrinsicSize >> 32);
                            int heightBits;
                            float bannerHeight;
                            // The height bits are read only after the width passes, through the
                            // assignment inside the condition. A zero, negative or NaN value fails
                            // the > 0 test, because every comparison with NaN is false, and then
                            // the height falls back.
                            if (Float.intBitsToFloat(widthBits) > 0.0F
                                    && Float.intBitsToFloat(heightBits = (int) (intrinsicSize & 0xffffffffL)) > 0.0F) {
                                // The banner keeps the artwork's aspect ratio at the width from
                                // constraintsScope's maxWidth. For a 1080 by 540 artwork at width 360:
                                // 360 * (540 / 1080) = 180.
                                bannerHeight = x2.MinifiedCalls.dp(HomeHeroCalls.maxWidth(constraintsScope)
                                        * (Float.intBitsToFloat(heightBits) / Float.intBitsToFloat(widthBits)));
                            } else {
                                // With no usable artwork size the banner height is
                                // MinBannerHeight, 96 dp, whatever the width.
                                bannerHeight = getMinBannerHeight();
                            }
                            // Overlay the titles when they fit into 55% of the banner, else stack them above it.
                            if (x2.MinifiedCalls.compareDp(x2.MinifiedCalls.dp(textHeight + x2.MinifiedCalls.dp(getSmallGap() * 2)), x2.MinifiedCalls.dp(0.55F * bannerHeight)) <= 0) {
                                // Each branch has its own replace group key, so the overlay and
                                // stacked branches keep their group contents apart when the choice
                                // flips.
                                boxComposer.startReplaceGroup(-2079250533);
                                // HeroOverlay gets bannerHeight and a remembered lambda that
                                // renders HeroTitle. 384 is 0x180, which presets the content slot
                                // (bits 7-8), so HeroOverlay does not compare the lambda.
                                access$HeroOverlay(painter, bannerHeight,
                                        androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1996522954, true, (Function2) (titleComposerArg, titleChangedArg) -> {
                                            Composer titleComposer = (Composer) titleComposerArg;
                                            int titleChanged = ((Number) titleChangedArg).intValue();
                                            // The title lambda skips when its flags report no
                                            // change and bit 0 is clear.
                                            if ((titleChanged & 3) == 2 && titleComposer.getSkipping()) {
                                                titleComposer.skipToGroupEnd();
                                            } else {
                                                if (ComposerKt.isTraceInProgress()) {
                                                    ComposerKt.traceEventStart(-1996522954, titleChanged, -1,
                                                            "org.example.app.feature.home.HomeHero.<anonymous>.<anonymous> (HomeHero.kt:138)");
                                                }
                                                // HeroTitle receives the four values captured from
                                                // HomeHero and a width modifier built from
                                                // titleWidth. Changed 0 and defaultFlags 0 make it
                                                // compare every argument itself.
                                                access$HeroTitle(zhTitle, enTitle, zhStyle, enStyle,
                                                        HomeHeroCalls.width(Modifier.Companion, titleWidth), titleComposer, 0, 0);
                                                if (ComposerKt.isTraceInProgress()) {
                                                    ComposerKt.traceEventEnd();
                                                }
                                            }
                                            return kotlin.Unit.INSTANCE;
                                        }, boxComposer, 54),
                                        boxComposer, 384);
                                // Closes the overlay's replace group before the branch ends,
                                // matching startReplaceGroup above.
                                boxComposer.endReplaceGroup();
                            } else {
                                boxComposer.startReplaceGroup(-2079011244);
                                // HeroStacked gets no height. 48 is 0x30, which presets the
                                // content slot (bits 4-5), so HeroStacked does not call
                                // changedInstance on the lambda.
                                access$HeroStacked(painter,
                                        androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(493971349, true, (Function2) (titleComposerArg, titleChangedArg) -> {
                                            Composer titleComposer = (Composer) titleComposerArg;
                                            int titleChanged = ((Number) titleChangedArg).intValue();
                                            if ((titleChanged & 3) == 2 && titleComposer.getSkipping()) {
                                                titleComposer.skipToGroupEnd();
                                            } else {
                                                if (ComposerKt.isTraceInProgress()) {
                                                    ComposerKt.traceEventStart(493971349, titleChanged, -1,
                                                            "org.example.app.feature.home.HomeHero.<anonymous>.<anonymous> (HomeHero.kt:143)");
                                                }
                                                // defaultFlags 16 sets the modifier-default bit
                                                // (0x10) in HeroTitle, so the stacked title uses
                                                // Modifier.Companion and not titleWidth.
                                                access$HeroTitle(zhTitle, enTitle, zhStyle, enStyle, null,
                                                        titleComposer, 0, 16);
                                                if (ComposerKt.isTraceInProgress()) {
                                                    ComposerKt.traceEventEnd();
                                                }
                                            }
                                            return kotlin.Unit.INSTANCE;
                                        }, boxComposer, 54),
                                        boxComposer, 48);
                                // Closes the stacked branch's replace group, matching its
                                // startReplaceGroup.
                                boxComposer.endReplaceGroup();
                            }
                            // Ends the trace event only when tracing is on, mirroring the guarded
                            // traceEventStart at the top of this branch.
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    }, restartComposer, 54), restartComposer, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved heroModifier. It stays the raw argument when the body was
            // skipped.
            Modifier finalModifier = heroModifier;
            scope.updateScope((nextComposer, ignoredFlags) -> {
                // Runs HomeHero again with bit 0 forced, so the (dirty & 3) == 2 test fails and
                // the body recomposes.
                HomeHero(finalModifier, nextComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** Places the title directly on top of the artwork. */
    private static final void HeroOverlay(Painter painter, float height,
            Function2<? super Composer, ? super Integer, kotlin.Unit> content, Composer composer, int changed) {
        // Three slots are tracked: painter in bits 1-2, height in bits 4-5 and content in bits
        // 7-8. Height is compared by value with changed(float).
        Composer restartComposer = composer.startRestartGroup(-21429156);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(height) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each slot. 146 = 2 + 16 + 128, which means all three
        // arguments compare equal.
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-21429156, dirty, -1, "org.example.app.feature.home.HeroOverlay (HomeHero.kt:159)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The box fills the width, is bounded below by MinBannerHeight, and is then given the
            // computed height, chained in that order through HomeHeroCalls.
            Modifier boxModifier = HomeHeroCalls.height(HomeHeroCalls.heightIn(SizeKt.fillMaxWidth(companion, 1.0F),
                    MinBannerHeight), height);
            e_2.a_2 alignments = e_2.a;
            // The outer box and the inner content box both use alignment alignments.n(), and
            // neither passes minimum constraints to its children (false).
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignments.n(), false);
            // The key hash, locals and materialized modifier are read before the node opens, then
            // written into it through the updater.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            b2.g_2.a_2 node = b2.g_2.m;
            Function0<ComposeUiNode> factory = node.a();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Opens the outer box node. A new node is created while the composer is inserting, and
            // the existing node is reused otherwise.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            // The updater writes measure policy, locals, key hash and modifier into the node. Each
            // r5_2.b call passes one value with a setter taken from node.
            Composer updater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(restartComposer);
            r5_2.b(updater, boxPolicy, node.c());
            r5_2.b(updater, localMap, node.e());
            Function2 setKeyHash = node.b();
            // The key hash is stored and applied only on insert or when it differs from the
            // remembered value, so an unchanged node skips that setter.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            r5_2.b(updater, materializedModifier, node.d());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // The artwork is the first child. It uses matchParentSize, so it takes the box's size
            // rather than setting it. Only the painter bits are forwarded, with defaultFlags 0.
            HeroArtwork(painter, boxScope.matchParentSize(companion), restartComposer, dirty & 0xe, 0);
            // The second child is a padded inner box aligned with alignments.n() inside the outer
            // box. It holds the title content on top of the artwork.
            Modifier contentModifier = HomeHeroCalls.padding(boxScope.align(companion, alignments.n()), InnerPadding, SmallGap);
            MeasurePolicy contentPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignments.n(), false);
            int contentKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap contentLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedContent = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, contentModifier);
            Function0<ComposeUiNode> contentFactory = node.a();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(contentFactory);
            } else {
                restartComposer.useNode();
            }
            Composer contentUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(restartComposer);
            r5_2.b(contentUpdater, contentPolicy, node.c());
            r5_2.b(contentUpdater, contentLocalMap, node.e());
            Function2 setContentKeyHash = node.b();
            if (contentUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                contentUpdater.updateRememberedValue(contentKeyHash);
                contentUpdater.apply(contentKeyHash, setContentKeyHash);
            }
            r5_2.b(contentUpdater, materializedContent, node.d());
            // dirty >> 6 & 0xe shifts the content slot's bits 7-9 down to bits 1-3 before the
            // lambda is invoked.
            content.invoke(restartComposer, dirty >> 6 & 0xe);
            // These two endNode() calls pair with the two startReusableNode() calls above in reverse order: first the
            // content box, then the outer box.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, ignoredFlags) -> {
                // Re-invokes HeroOverlay with the same painter, height and content, with bit 0 set
                // so the 0x93 test fails.
                HeroOverlay(painter, height, content, nextComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** Stacks the title above the banner artwork. */
    private static final void HeroStacked(Painter painter, Function2<? super Composer, ? super Integer, kotlin.Unit> content,
            Composer composer, int changed) {
        // Two slots are tracked: painter in bits 1-2 and content in bits 4-5. 0x13 == 18 skips
        // only when both compare equal.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(60528391);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(painter) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(60528391, dirty, -1, "org.example.app.feature.home.HeroStacked (HomeHero.kt:187)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // A full-width, top-arranged column using alignments.j() holds the title box first and
            // the artwork second, so the titles appear above the image.
            Modifier columnModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            e_2.a_2 alignments = e_2.a;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignments.j(), restartComposer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            b2.g_2.a_2 node = b2.g_2.m;
            Function0<ComposeUiNode> factory = node.a();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(restartComposer);
            r5_2.b(updater, columnPolicy, node.c());
            r5_2.b(updater, localMap, node.e());
            Function2 setKeyHash = node.b();
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            r5_2.b(updater, materializedModifier, node.d());
            ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // The title box fills the width and is padded with InnerPadding and SmallGap. Its own
            // alignment is alignments.n().
            Modifier contentModifier = HomeHeroCalls.padding(SizeKt.fillMaxWidth(companion, 1.0F), InnerPadding, SmallGap);
            MeasurePolicy contentPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignments.n(), false);
            int contentKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap contentLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedContent = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, contentModifier);
            Function0<ComposeUiNode> contentFactory = node.a();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(contentFactory);
            } else {
                restartComposer.useNode();
            }
            Composer contentUpdater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(restartComposer);
            r5_2.b(contentUpdater, contentPolicy, node.c());
            r5_2.b(contentUpdater, contentLocalMap, node.e());
            Function2 setContentKeyHash = node.b();
            if (contentUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(contentUpdater.rememberedValue(), contentKeyHash)) {
                contentUpdater.updateRememberedValue(contentKeyHash);
                contentUpdater.apply(contentKeyHash, setContentKeyHash);
            }
            r5_2.b(contentUpdater, materializedContent, node.d());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // dirty >> 3 & 0xe shifts the content slot's bits 4-6 down to bits 1-3 for the lambda.
            content.invoke(restartComposer, dirty >> 3 & 0xe);
            // This endNode() ends the title box, before the artwork is added to the column. The second
            // endNode() below ends the column.
            restartComposer.endNode();
            // dirty & 0xe forwards the painter bits, and 0x30 presets the modifier slot, so
            // HeroArtwork never compares the fresh fillMaxWidth modifier.
            HeroArtwork(painter, SizeKt.fillMaxWidth(companion, 1.0F), restartComposer, dirty & 0xe | 0x30, 0);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, ignoredFlags) -> {
                // Re-invokes HeroStacked with the same arguments and bit 0 forced, so the 0x13
                // test fails.
                HeroStacked(painter, content, nextComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** Shows the Chinese title above the English one in a column. */
    private static final void HeroTitle(String zhText, String enText, TextStyle zhStyle, TextStyle enStyle, Modifier modifier,
            Composer composer, int changed, int defaultFlags) {
        // Five slots are tracked: zhText in bits 1-2, enText in bits 4-5, zhStyle in bits 7-8,
        // enStyle in bits 10-11 and the modifier in bits 13-14. Bits 0-4 of defaultFlags mark each
        // of them as defaulted.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1461329065);
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(zhText) ? 4 : 2) | changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(enText) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(zhStyle) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(enStyle) ? 2048 : 1024;
        }
        int modifierDefault = defaultFlags & 0x10;
        Modifier titleModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            titleModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            titleModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 16384 : 8192;
        } else {
            titleModifier = modifier;
        }
        // 0x2493 keeps bit 0 and each slot's low bit. 9362 = 2 + 16 + 128 + 1024 + 8192, which
        // means all five arguments compare equal.
        if ((dirty & 0x2493) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The default is substituted only after the flags are computed, so a defaulted
            // modifier is never passed to changed.
            if (modifierDefault != 0) {
                titleModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1461329065, dirty, -1, "org.example.app.feature.home.HeroTitle (HomeHero.kt:214)");
            }
            // titleSemantics receives the modifier and zhText. enText is not passed to it.
            Modifier semanticModifier = ModifierExt.titleSemantics(titleModifier, zhText, false, null, null, 14, null);
            // Top-arranged column with alignment e_2.a.j(), holding zhText above enText.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), e_2.a.j(), restartComposer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, semanticModifier);
            b2.g_2.a_2 node = b2.g_2.m;
            Function0<ComposeUiNode> factory = node.a();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = androidx.compose.runtime.MinifiedCalls.updaterConstructor(restartComposer);
            r5_2.b(updater, columnPolicy, node.c());
            r5_2.b(updater, localMap, node.e());
            Function2 setKeyHash = node.b();
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            r5_2.b(updater, materializedModifier, node.d());
            ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // zhText draws in TitleColor with zhStyle. dirty & 0xe passes the zhText bits, and
            // dirty << 12 & 0x380000 moves zhStyle's bits 7-9 to bits 19-21 of the second mask.
            u0_2.b(zhText, null, TitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, zhStyle,
                    restartComposer, dirty & 0xe | 0x180, dirty << 12 & 0x380000, 65530);
            // enText draws in SubtitleColor with enStyle. dirty >> 3 & 0xe brings enText's bits
            // 4-6 down to 1-3, and dirty << 9 & 0x380000 moves enStyle's bits 10-12 up to 19-21.
            u0_2.b(enText, null, SubtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    enStyle, restartComposer, dirty >> 3 & 0xe | 0x180, dirty << 9 & 0x380000, 65530);
            // Closes the column node opened by startReusableNode above.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = titleModifier;
            scope.updateScope((nextComposer, ignoredFlags) -> {
                // Re-invokes HeroTitle with the captured texts, styles and resolved modifier,
                // keeping defaultFlags, with bit 0 forced so the 0x2493 test fails.
                HeroTitle(zhText, enText, zhStyle, enStyle, finalModifier, nextComposer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Public bridge that forwards every argument unchanged to HeroOverlay. HomeHero's overlay
     * branch calls this bridge and not the private method.
     */
    public static final void access$HeroOverlay(Painter painter, float height, Function2 content, Composer composer,
            int changed) {
        HeroOverlay(painter, height, content, composer, changed);
    }

    /**
     * Public bridge that forwards unchanged to HeroStacked, called from HomeHero's stacked branch.
     */
    public static final void access$HeroStacked(Painter painter, Function2 content, Composer composer, int changed) {
        HeroStacked(painter, content, composer, changed);
    }

    /**
     * Public bridge that forwards unchanged to HeroTitle. Both title lambdas in HomeHero call it.
     */
    public static final void access$HeroTitle(String zhText, String enText, TextStyle zhStyle, TextStyle enStyle,
            Modifier modifier, Composer composer, int changed, int defaultFlags) {
        HeroTitle(zhText, enText, zhStyle, enStyle, modifier, composer, changed, defaultFlags);
    }

    /**
     * Read by HomeHero when it subtracts the padding from 76 percent of maxWidth.
     */
    public static final float getInnerPadding() {
        return InnerPadding;
    }

    /**
     * Read by HomeHero as the banner height when the artwork reports no positive width and height.
     */
    public static final float getMinBannerHeight() {
        return MinBannerHeight;
    }

    /**
     * Read by HomeHero and doubled in the fit test, so two gaps are added to the summed title
     * height.
     */
    public static final float getSmallGap() {
        return SmallGap;
    }
}
