package app.report2;

import androidx.compose.runtime.o_2;
import androidx.compose.ui.d_2;

import oc.p_2;

import x2.i_2;

/**
 * Builds the car-number section. The type comes from a picker; make and plate are typed. All three
 * share a single CAR_NUMBER error.
 */
final class CarNumberContent implements p_2 {
    final ReportFormHost host;

    CarNumberContent(ReportFormHost host) {
        this.host = host;
    }

    private static final ac.d0_2 openCarTypePicker(ReportFormHost host) {
        ReportFormHost.getOnOpenCarTypePickerStatic(host).run();
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onCarMakeChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        // Make and plate share CAR_NUMBER, so editing either one clears the message for both.
        host.setCarMake(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.CAR_NUMBER);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onCarPlateChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setCarPlate(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.CAR_NUMBER);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 clearTarget(ReportFormHost host) {
        ReportFormHost.setTargetStatic(host, null);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 clearFocusedField(ReportFormHost host) {
        ReportFormHost.setFocusedFieldStatic(host, null);
        return ac.d0_2.a;
    }

    public final void renderContent(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.r()) {
            composer.y();
        } else {
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(1851036385, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:319)");
            }
            String carType = host.getCarType();
            composer.U(5004770);
            boolean typeInvalid = composer.k(host);
            ReportFormHost typeHost = host;
            Object typeCached = composer.f();
            if (typeInvalid || typeCached == o_2.a.a()) {
                typeCached = (oc.a_2<ac.d0_2>) () -> openCarTypePicker(typeHost);
                composer.K(typeCached);
            }
            oc.a_2 onOpenCarTypePicker = (oc.a_2) typeCached;
            composer.J();
            String carMake = host.getCarMake();
            composer.U(5004770);
            boolean makeInvalid = composer.k(host);
            ReportFormHost makeHost = host;
            Object makeCached = composer.f();
            if (makeInvalid || makeCached == o_2.a.a()) {
                makeCached = (oc.l_2<String, ac.d0_2>) value -> onCarMakeChanged(makeHost, value);
                composer.K(makeCached);
            }
            oc.l_2 onCarMakeChange = (oc.l_2) makeCached;
            composer.J();
            String carPlate = host.getCarPlate();
            composer.U(5004770);
            boolean plateInvalid = composer.k(host);
            ReportFormHost plateHost = host;
            Object plateCached = composer.f();
            if (plateInvalid || plateCached == o_2.a.a()) {
                plateCached = (oc.l_2<String, ac.d0_2>) value -> onCarPlateChanged(plateHost, value);
                composer.K(plateCached);
            }
            oc.l_2 onCarPlateChange = (oc.l_2) plateCached;
            composer.J();
            // Only the CAR_NUMBER message is passed on. It is null when the map has no such entry.
            String carNumberError = (String) ReportFormHost.getFieldErrorsStatic(host).get(ReportField.CAR_NUMBER);
            ViolationField target = ReportFormHost.getTargetStatic(host);
            composer.U(5004770);
            boolean targetInvalid = composer.k(host);
            ReportFormHost targetHost = host;
            Object targetCached = composer.f();
            if (targetInvalid || targetCached == o_2.a.a()) {
                targetCached = (oc.a_2<ac.d0_2>) () -> clearTarget(targetHost);
                composer.K(targetCached);
            }
            oc.a_2 onClearTarget = (oc.a_2) targetCached;
            composer.J();
            ReportField focusedField = ReportFormHost.getFocusedFieldStatic(host);
            composer.U(5004770);
            boolean focusInvalid = composer.k(host);
            ReportFormHost focusHost = host;
            Object focusCached = composer.f();
            if (focusInvalid || focusCached == o_2.a.a()) {
                focusCached = (oc.a_2<ac.d0_2>) () -> clearFocusedField(focusHost);
                composer.K(focusCached);
            }
            oc.a_2 onClearFocusedField = (oc.a_2) focusCached;
            composer.J();
            CarNumberSectionKt.carNumberSection(carType, onOpenCarTypePicker, carMake, onCarMakeChange, carPlate, onCarPlateChange,
                    carNumberError, target, onClearTarget, focusedField, onClearFocusedField,
                    androidx.compose.foundation.layout.z_2.m(d_2.c, 0.0F, 0.0F, 0.0F, i_2.h(8), 7, null), composer, 0, 48, 0);
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderContent((o_2) p1, ((Number) p2).intValue());
        return ac.d0_2.a;
    }
}
