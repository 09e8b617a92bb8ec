/*
 * Builds the car number part of the form. renderContent reads car type, make and plate, the
 * CAR_NUMBER error, the target and the focused field from ReportFormHost, and hands them with
 * cached handlers to CarNumberSectionKt.CarNumberSection. Edits to make and plate are written back
 * into the host and clear the shared CAR_NUMBER error. The car type only opens the picker listener
 * the host holds; its value arrives later from outside through setCarType.
 */
package app.report2;

import androidx.compose.runtime.o_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class CarNumberContent implements Function2 {
    final ReportFormHost host;

    CarNumberContent(ReportFormHost host) {
        this.host = host;
    }

    /**
     * Runs the host's current car type listener, fetched at click time. setCarTypeListener or
     * setOnOpenCarTypePicker can therefore replace it after the view is built, and the empty stub
     * runs until one of them does.
     */
    private static final Unit openCarTypePicker(ReportFormHost host) {
        ReportFormHost.getOnOpenCarTypePickerStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Make and plate share one error key, so editing either removes the CAR_NUMBER entry; for
     * example, an error raised for the plate disappears as soon as the make changes. The value is
     * stored first and the error cleared second, and clearing writes nothing when no entry exists.
     */
    private static final Unit onCarMakeChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setCarMake(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.CAR_NUMBER);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onCarPlateChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setCarPlate(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.CAR_NUMBER);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Sets the target to null, undoing selectTarget; the next composition passes null to the
     * section.
     */
    private static final Unit clearTarget(ReportFormHost host) {
        ReportFormHost.setTargetStatic(host, null);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit clearFocusedField(ReportFormHost host) {
        ReportFormHost.setFocusedFieldStatic(host, null);
        return kotlin.Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // If the low two bits of changed are 2 and the composer is skipping, only skipToGroupEnd
        // runs. Otherwise every host value is read again and the section is rebuilt.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1851036385, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:319)");
            }
            String carType = host.getCarType();
            // Handlers are cached per host instance, one replace group each, in the same order on
            // every run. CarNumberSection therefore gets the same four lambdas while the host
            // stays the same.
            composer.startReplaceGroup(5004770);
            boolean typeInvalid = composer.changedInstance(host);
            ReportFormHost typeHost = host;
            Object typeCached = composer.rememberedValue();
            if (typeInvalid || typeCached == o_2.a.a()) {
                typeCached = (Function0<Unit>) () -> openCarTypePicker(typeHost);
                composer.updateRememberedValue(typeCached);
            }
            Function0 onOpenCarTypePicker = (Function0) typeCached;
            composer.endReplaceGroup();
            String carMake = host.getCarMake();
            composer.startReplaceGroup(5004770);
            boolean makeInvalid = composer.changedInstance(host);
            ReportFormHost makeHost = host;
            Object makeCached = composer.rememberedValue();
            if (makeInvalid || makeCached == o_2.a.a()) {
                makeCached = (Function1<String, Unit>) value -> onCarMakeChanged(makeHost, value);
                composer.updateRememberedValue(makeCached);
            }
            Function1 onCarMakeChange = (Function1) makeCached;
            composer.endReplaceGroup();
            String carPlate = host.getCarPlate();
            composer.startReplaceGroup(5004770);
            boolean plateInvalid = composer.changedInstance(host);
            ReportFormHost plateHost = host;
            Object plateCached = composer.rememberedValue();
            if (plateInvalid || plateCached == o_2.a.a()) {
                plateCached = (Function1<String, Unit>) value -> onCarPlateChanged(plateHost, value);
                composer.updateRememberedValue(plateCached);
            }
            Function1 onCarPlateChange = (Function1) plateCached;
            composer.endReplaceGroup();
            // Map.get gives null when no CAR_NUMBER entry exists, so null means there is no error
            // to show. A value of another type under that key would throw at this cast.
            String carNumberError = (String) ReportFormHost.getFieldErrorsStatic(host).get(ReportField.CAR_NUMBER);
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
            // Passes eleven values, then the modifier, the composer and trailing ints as they
            // stand.
            CarNumberSectionKt.CarNumberSection(carType, onOpenCarTypePicker, carMake, onCarMakeChange, carPlate, onCarPlateChange,
                    carNumberError, target, onClearTarget, focusedField, onClearFocusedField,
                    androidx.compose.foundation.layout.z_2.m(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, x2.MinifiedCalls.dp(8), 7, null), composer, 0, 48, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderContent((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
