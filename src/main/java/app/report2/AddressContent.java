/*
 * Builds the address part of the report form in Compose. renderContent reads both address lots,
 * the form mode, the vehicle description, the error map, the target and the focused field from the
 * shared ReportFormHost. It passes them, with cached handlers, to AddressSectionKt.AddressSection.
 * Each handler is a private static method that either writes one value back into the host's state
 * or runs a listener the host holds. Edits therefore flow from the section to a handler to host
 * state, and the next composition reads them back. The host is the only shared state; this class
 * keeps nothing but the reference to it.
 */
package app.report2;

import androidx.compose.runtime.o_2;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Renders against the single host passed in. ReportFormHost builds a new instance on every run of
 * the address view's outer lambda and hands it to rememberComposableLambda.
 */
final class AddressContent implements Function2 {
    /**
     * Captured by every handler built in renderContent. The handlers hold the host itself, not its
     * listeners or values, so each one acts on whatever the host holds when it fires.
     */
    final ReportFormHost host;

    AddressContent(ReportFormHost host) {
        this.host = host;
    }

    /**
     * Fetches the listener through the static getter at click time, not at composition. A listener
     * installed later by setAddressListeners therefore takes effect without rebuilding this
     * handler; until then the host's empty stub runs.
     */
    private static final Unit openAddress2RoadPicker(ReportFormHost host) {
        ReportFormHost.getOnOpenAddress2RoadPickerStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Writes the text straight into the host's address2Section state; a null argument throws at
     * the check before anything changes. No fieldErrors entry is removed here, so an error shown
     * for this field stays until the error map is replaced.
     */
    private static final Unit onAddress2SectionChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setAddress2Section(it);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same path as the section handler, into address2Lane, with the same null check and no error
     * cleared.
     */
    private static final Unit onAddress2LaneChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setAddress2Lane(it);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onAddress2AlleyChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setAddress2Alley(it);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onAddress2NumberChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setAddress2Number(it);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onVehicleDescriptionChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setVehicleDescription(it);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Passes null to setTargetStatic. AddressSection receives this as onClearTarget, next to the
     * target read in the same run, so the section can reset the target and the next composition
     * then reads null.
     */
    private static final Unit clearTarget(ReportFormHost host) {
        ReportFormHost.setTargetStatic(host, null);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit openAddress1DistrictPicker(ReportFormHost host) {
        ReportFormHost.getOnOpenAddress1DistrictPickerStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Resets the host's focused field to null, undoing what markFieldFocused set; the next
     * composition passes null to the section.
     */
    private static final Unit clearFocusedField(ReportFormHost host) {
        ReportFormHost.setFocusedFieldStatic(host, null);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit openAddress1RoadPicker(ReportFormHost host) {
        ReportFormHost.getOnOpenAddress1RoadPickerStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onAddress1SectionChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setAddress1Section(it);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onAddress1LaneChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setAddress1Lane(it);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Order matters: setFormMode runs before onSelected. A listener that reads getFormMode
     * therefore already sees the new mode, and the mode is stored even while the host still holds
     * its stub listener. For example, picking mode M stores M, then calls onSelected(M).
     */
    private static final Unit onAddressModeChanged(ReportFormHost host, InputMode it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setFormMode(it);
        ReportFormHost.getOnAddressModeChangedStatic(host).onSelected(it);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onAddress1AlleyChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setAddress1Alley(it);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onAddress1NumberChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setAddress1Number(it);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit openAddress2DistrictPicker(ReportFormHost host) {
        ReportFormHost.getOnOpenAddress2DistrictPickerStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The untyped Function2 entry point: p1 must be the Composer and p2 the change bits as a
     * Number, or the casts throw ClassCastException.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        renderContent((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // For example, changed 2 with a skipping composer only calls skipToGroupEnd, reads no host
        // state and keeps the earlier output; changed 0 or 3 gives low bits other than 2, so the
        // section is always built again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The end call near the bottom is guarded by the same test. A return added between the
            // two would leave a started trace event without its end.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-3309152, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:267)");
            }
            // Host state is read here during composition, which ties this render to those
            // MutableStates; a later write to any of them makes this content compose again.
            InputMode formMode = host.getFormMode();
            // Every handler uses the same four steps: open a replace group, ask whether host is a
            // different instance than last time, take the stored slot, and build and store a new
            // lambda only if host changed or the slot is o_2.a.a(). With one host for the view's
            // life, each lambda is built once and reused, so AddressSection gets the same handler
            // objects on every run.
            composer.startReplaceGroup(5004770);
            boolean modeInvalid = composer.changedInstance(host);
            ReportFormHost modeHost = host;
            Object modeCached = composer.rememberedValue();
            if (modeInvalid || modeCached == o_2.a.a()) {
                modeCached = (Function1<InputMode, Unit>) mode -> onAddressModeChanged(modeHost, mode);
                composer.updateRememberedValue(modeCached);
            }
            // The raw cast relies on the slot holding the lambda stored for this group. The groups
            // therefore have to keep their fixed order from run to run, because the composer hands
            // back stored values by position.
            Function1 onFormModeChange = (Function1) modeCached;
            composer.endReplaceGroup();
            // Rebuilt on every run from the six address1 getters in the order district, road,
            // section, lane, alley, number. AddressLotCallbacks below takes its handlers in that
            // same order: pickers for the first two parts, text handlers for the other four.
            AddressLot address1Lot = new AddressLot(host.getAddress1District(), host.getAddress1Road(), host.getAddress1Section(),
                    host.getAddress1Lane(), host.getAddress1Alley(), host.getAddress1Number());
            // District and road get only picker callbacks here. Their values arrive from outside
            // through the host's onAddress1DistrictChanged and onAddress1RoadChanged, which also
            // drop the ADDRESS1_DISTRICT or ADDRESS1_ROAD error.
            composer.startReplaceGroup(5004770);
            boolean district1Invalid = composer.changedInstance(host);
            ReportFormHost district1Host = host;
            Object district1Cached = composer.rememberedValue();
            if (district1Invalid || district1Cached == o_2.a.a()) {
                district1Cached = (Function0<Unit>) () -> openAddress1DistrictPicker(district1Host);
                composer.updateRememberedValue(district1Cached);
            }
            Function0 onOpenAddress1DistrictPicker = (Function0) district1Cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean road1Invalid = composer.changedInstance(host);
            ReportFormHost road1Host = host;
            Object road1Cached = composer.rememberedValue();
            if (road1Invalid || road1Cached == o_2.a.a()) {
                road1Cached = (Function0<Unit>) () -> openAddress1RoadPicker(road1Host);
                composer.updateRememberedValue(road1Cached);
            }
            Function0 onOpenAddress1RoadPicker = (Function0) road1Cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean section1Invalid = composer.changedInstance(host);
            ReportFormHost section1Host = host;
            Object section1Cached = composer.rememberedValue();
            if (section1Invalid || section1Cached == o_2.a.a()) {
                section1Cached = (Function1<String, Unit>) value -> onAddress1SectionChanged(section1Host, value);
                composer.updateRememberedValue(section1Cached);
            }
            Function1 onAddress1SectionChange = (Function1) section1Cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean lane1Invalid = composer.changedInstance(host);
            ReportFormHost lane1Host = host;
            Object lane1Cached = composer.rememberedValue();
            if (lane1Invalid || lane1Cached == o_2.a.a()) {
                lane1Cached = (Function1<String, Unit>) value -> onAddress1LaneChanged(lane1Host, value);
                composer.updateRememberedValue(lane1Cached);
            }
            Function1 onAddress1LaneChange = (Function1) lane1Cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean alley1Invalid = composer.changedInstance(host);
            ReportFormHost alley1Host = host;
            Object alley1Cached = composer.rememberedValue();
            if (alley1Invalid || alley1Cached == o_2.a.a()) {
                alley1Cached = (Function1<String, Unit>) value -> onAddress1AlleyChanged(alley1Host, value);
                composer.updateRememberedValue(alley1Cached);
            }
            Function1 onAddress1AlleyChange = (Function1) alley1Cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean number1Invalid = composer.changedInstance(host);
            ReportFormHost number1Host = host;
            Object number1Cached = composer.rememberedValue();
            if (number1Invalid || number1Cached == o_2.a.a()) {
                number1Cached = (Function1<String, Unit>) value -> onAddress1NumberChanged(number1Host, value);
                composer.updateRememberedValue(number1Cached);
            }
            Function1 onAddress1NumberChange = (Function1) number1Cached;
            composer.endReplaceGroup();
            // A new bundle each run, but its members are the cached lambdas, so only the wrapper
            // object differs between runs.
            AddressLotCallbacks address1Callbacks = new AddressLotCallbacks(onOpenAddress1DistrictPicker, onOpenAddress1RoadPicker,
                    onAddress1SectionChange, onAddress1LaneChange, onAddress1AlleyChange, onAddress1NumberChange);
            // The second lot is read the same way from the address2 getters. Its district and road
            // come in through onAddress2DistrictChanged and onAddress2RoadChanged, which store the
            // value and clear no error.
            AddressLot address2Lot = new AddressLot(host.getAddress2District(), host.getAddress2Road(), host.getAddress2Section(),
                    host.getAddress2Lane(), host.getAddress2Alley(), host.getAddress2Number());
            // Each address2 handler below mirrors its address1 twin field by field, with the
            // address2 setters and picker listeners in place of the address1 ones.
            composer.startReplaceGroup(5004770);
            boolean district2Invalid = composer.changedInstance(host);
            ReportFormHost district2Host = host;
            Object district2Cached = composer.rememberedValue();
            if (district2Invalid || district2Cached == o_2.a.a()) {
                district2Cached = (Function0<Unit>) () -> openAddress2DistrictPicker(district2Host);
                composer.updateRememberedValue(district2Cached);
            }
            Function0 onOpenAddress2DistrictPicker = (Function0) district2Cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean road2Invalid = composer.changedInstance(host);
            ReportFormHost road2Host = host;
            Object road2Cached = composer.rememberedValue();
            if (road2Invalid || road2Cached == o_2.a.a()) {
                road2Cached = (Function0<Unit>) () -> openAddress2RoadPicker(road2Host);
                composer.updateRememberedValue(road2Cached);
            }
            Function0 onOpenAddress2RoadPicker = (Function0) road2Cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean section2Invalid = composer.changedInstance(host);
            ReportFormHost section2Host = host;
            Object section2Cached = composer.rememberedValue();
            if (section2Invalid || section2Cached == o_2.a.a()) {
                section2Cached = (Function1<String, Unit>) value -> onAddress2SectionChanged(section2Host, value);
                composer.updateRememberedValue(section2Cached);
            }
            Function1 onAddress2SectionChange = (Function1) section2Cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean lane2Invalid = composer.changedInstance(host);
            ReportFormHost lane2Host = host;
            Object lane2Cached = composer.rememberedValue();
            if (lane2Invalid || lane2Cached == o_2.a.a()) {
                lane2Cached = (Function1<String, Unit>) value -> onAddress2LaneChanged(lane2Host, value);
                composer.updateRememberedValue(lane2Cached);
            }
            Function1 onAddress2LaneChange = (Function1) lane2Cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean alley2Invalid = composer.changedInstance(host);
            ReportFormHost alley2Host = host;
            Object alley2Cached = composer.rememberedValue();
            if (alley2Invalid || alley2Cached == o_2.a.a()) {
                alley2Cached = (Function1<String, Unit>) value -> onAddress2AlleyChanged(alley2Host, value);
                composer.updateRememberedValue(alley2Cached);
            }
            Function1 onAddress2AlleyChange = (Function1) alley2Cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean number2Invalid = composer.changedInstance(host);
            ReportFormHost number2Host = host;
            Object number2Cached = composer.rememberedValue();
            if (number2Invalid || number2Cached == o_2.a.a()) {
                number2Cached = (Function1<String, Unit>) value -> onAddress2NumberChanged(number2Host, value);
                composer.updateRememberedValue(number2Cached);
            }
            Function1 onAddress2NumberChange = (Function1) number2Cached;
            composer.endReplaceGroup();
            AddressLotCallbacks address2Callbacks = new AddressLotCallbacks(onOpenAddress2DistrictPicker, onOpenAddress2RoadPicker,
                    onAddress2SectionChange, onAddress2LaneChange, onAddress2AlleyChange, onAddress2NumberChange);
            // The vehicle description is shown and edited in this section. Its handler stores the
            // text and, like the address handlers, leaves fieldErrors unchanged.
            String vehicleDescription = host.getVehicleDescription();
            composer.startReplaceGroup(5004770);
            boolean descriptionInvalid = composer.changedInstance(host);
            ReportFormHost descriptionHost = host;
            Object descriptionCached = composer.rememberedValue();
            if (descriptionInvalid || descriptionCached == o_2.a.a()) {
                descriptionCached = (Function1<String, Unit>) value -> onVehicleDescriptionChanged(descriptionHost, value);
                composer.updateRememberedValue(descriptionCached);
            }
            Function1 onVehicleDescriptionChange = (Function1) descriptionCached;
            composer.endReplaceGroup();
            // The whole error map goes to AddressSection, not single entries. Until setFieldErrors
            // stores something, it is the empty map the host starts with.
            Map fieldErrors = ReportFormHost.getFieldErrorsStatic(host);
            // Target and focused field stay null unless selectTarget or markFieldFocused set them.
            // Each is passed with a cached handler that sets it back to null.
            ViolationField target = ReportFormHost.getTargetStatic(host);
            composer.startReplaceGroup(5004770);
            boolean targetInvalid = composer.changedInstance(host);
            ReportFormHost targetHost = host;
            Object targetCached = composer.rememberedValue();
            if (targetInvalid || targetCached == o_2.a.a()) {
                targetCached = (Function0<Unit>) () -> clearTarget(targetHost);
                composer.updateRememberedValue(targetCached);
            }
            Function0 onClearTarget = (Function0) targetCached;
            composer.endReplaceGroup();
            ReportField focusedField = ReportFormHost.getFocusedFieldStatic(host);
            composer.startReplaceGroup(5004770);
            boolean focusInvalid = composer.changedInstance(host);
            ReportFormHost focusHost = host;
            Object focusCached = composer.rememberedValue();
            if (focusInvalid || focusCached == o_2.a.a()) {
                focusCached = (Function0<Unit>) () -> clearFocusedField(focusHost);
                composer.updateRememberedValue(focusCached);
            }
            Function0 onClearFocusedField = (Function0) focusCached;
            composer.endReplaceGroup();
            // Passes thirteen values in fixed order, then the modifier and the composer; the
            // trailing ints are passed as they stand. The same modifier expression, with dp(8) as
            // its fourth value, is used by every section content class.
            AddressSectionKt.AddressSection(formMode, onFormModeChange, address1Lot, address1Callbacks, address2Lot, address2Callbacks,
                    vehicleDescription, onVehicleDescriptionChange, fieldErrors, target, onClearTarget, focusedField,
                    onClearFocusedField,
                    androidx.compose.foundation.layout.z_2.m(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, x2.MinifiedCalls.dp(8), 7, null), composer, 0, 3072,
                    0);
            // The closing half of the guarded trace pair; it runs only when tracing is in
            // progress.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }
}
