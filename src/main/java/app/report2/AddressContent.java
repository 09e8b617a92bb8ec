package app.report2;

import androidx.compose.runtime.o_2;
import androidx.compose.ui.d_2;

import java.util.Map;

import oc.p_2;

import x2.i_2;

/**
 * Builds the address section for two addresses with the same six parts. District and road open
 * pickers. Section, lane, alley and number are typed and stored without clearing any field error.
 */
final class AddressContent implements p_2 {
    final ReportFormHost host;

    AddressContent(ReportFormHost host) {
        this.host = host;
    }

    private static final ac.d0_2 openAddress2RoadPicker(ReportFormHost host) {
        ReportFormHost.getOnOpenAddress2RoadPickerStatic(host).run();
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onAddress2SectionChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        // Stores only. No part of the second address clears an error here.
        host.setAddress2Section(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onAddress2LaneChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setAddress2Lane(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onAddress2AlleyChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setAddress2Alley(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onAddress2NumberChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setAddress2Number(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onVehicleDescriptionChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        // Stores the vehicle description without clearing any field error.
        host.setVehicleDescription(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 clearTarget(ReportFormHost host) {
        ReportFormHost.setTargetStatic(host, null);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 openAddress1DistrictPicker(ReportFormHost host) {
        ReportFormHost.getOnOpenAddress1DistrictPickerStatic(host).run();
        return ac.d0_2.a;
    }

    private static final ac.d0_2 clearFocusedField(ReportFormHost host) {
        ReportFormHost.setFocusedFieldStatic(host, null);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 openAddress1RoadPicker(ReportFormHost host) {
        ReportFormHost.getOnOpenAddress1RoadPickerStatic(host).run();
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onAddress1SectionChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setAddress1Section(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onAddress1LaneChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setAddress1Lane(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onAddressModeChanged(ReportFormHost host, InputMode it) {
        pc.p_2.f(it, "it");
        // The mode is stored before the listener runs, so the listener sees getFormMode() already
        // updated.
        host.setFormMode(it);
        ReportFormHost.getOnAddressModeChangedStatic(host).onSelected(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onAddress1AlleyChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setAddress1Alley(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onAddress1NumberChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setAddress1Number(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 openAddress2DistrictPicker(ReportFormHost host) {
        ReportFormHost.getOnOpenAddress2DistrictPickerStatic(host).run();
        return ac.d0_2.a;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderContent((o_2) p1, ((Number) p2).intValue());
        return ac.d0_2.a;
    }

    public final void renderContent(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.r()) {
            composer.y();
        } else {
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(-3309152, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:267)");
            }
            InputMode formMode = host.getFormMode();
            // Handlers are kept and rebuilt on the same condition as in the other sections. Each
            // captures only the host.
            composer.U(5004770);
            boolean modeInvalid = composer.k(host);
            ReportFormHost modeHost = host;
            Object modeCached = composer.f();
            if (modeInvalid || modeCached == o_2.a.a()) {
                modeCached = (oc.l_2<InputMode, ac.d0_2>) mode -> onAddressModeChanged(modeHost, mode);
                composer.K(modeCached);
            }
            oc.l_2 onFormModeChange = (oc.l_2) modeCached;
            composer.J();
            // Built fresh on each pass from current values, in the order district, road, section,
            // lane, alley, number. address1Callbacks below uses the same order.
            AddressLot address1Lot = new AddressLot(host.getAddress1District(), host.getAddress1Road(), host.getAddress1Section(),
                    host.getAddress1Lane(), host.getAddress1Alley(), host.getAddress1Number());
            composer.U(5004770);
            boolean district1Invalid = composer.k(host);
            ReportFormHost district1Host = host;
            Object district1Cached = composer.f();
            if (district1Invalid || district1Cached == o_2.a.a()) {
                district1Cached = (oc.a_2<ac.d0_2>) () -> openAddress1DistrictPicker(district1Host);
                composer.K(district1Cached);
            }
            oc.a_2 onOpenAddress1DistrictPicker = (oc.a_2) district1Cached;
            composer.J();
            composer.U(5004770);
            boolean road1Invalid = composer.k(host);
            ReportFormHost road1Host = host;
            Object road1Cached = composer.f();
            if (road1Invalid || road1Cached == o_2.a.a()) {
                road1Cached = (oc.a_2<ac.d0_2>) () -> openAddress1RoadPicker(road1Host);
                composer.K(road1Cached);
            }
            oc.a_2 onOpenAddress1RoadPicker = (oc.a_2) road1Cached;
            composer.J();
            composer.U(5004770);
            boolean section1Invalid = composer.k(host);
            ReportFormHost section1Host = host;
            Object section1Cached = composer.f();
            if (section1Invalid || section1Cached == o_2.a.a()) {
                section1Cached = (oc.l_2<String, ac.d0_2>) value -> onAddress1SectionChanged(section1Host, value);
                composer.K(section1Cached);
            }
            oc.l_2 onAddress1SectionChange = (oc.l_2) section1Cached;
            composer.J();
            composer.U(5004770);
            boolean lane1Invalid = composer.k(host);
            ReportFormHost lane1Host = host;
            Object lane1Cached = composer.f();
            if (lane1Invalid || lane1Cached == o_2.a.a()) {
                lane1Cached = (oc.l_2<String, ac.d0_2>) value -> onAddress1LaneChanged(lane1Host, value);
                composer.K(lane1Cached);
            }
            oc.l_2 onAddress1LaneChange = (oc.l_2) lane1Cached;
            composer.J();
            composer.U(5004770);
            boolean alley1Invalid = composer.k(host);
            ReportFormHost alley1Host = host;
            Object alley1Cached = composer.f();
            if (alley1Invalid || alley1Cached == o_2.a.a()) {
                alley1Cached = (oc.l_2<String, ac.d0_2>) value -> onAddress1AlleyChanged(alley1Host, value);
                composer.K(alley1Cached);
            }
            oc.l_2 onAddress1AlleyChange = (oc.l_2) alley1Cached;
            composer.J();
            composer.U(5004770);
            boolean number1Invalid = composer.k(host);
            ReportFormHost number1Host = host;
            Object number1Cached = composer.f();
            if (number1Invalid || number1Cached == o_2.a.a()) {
                number1Cached = (oc.l_2<String, ac.d0_2>) value -> onAddress1NumberChanged(number1Host, value);
                composer.K(number1Cached);
            }
            oc.l_2 onAddress1NumberChange = (oc.l_2) number1Cached;
            composer.J();
            // Positions must line up with address1Lot: the district and road picker openers first,
            // then the section, lane, alley and number handlers.
            AddressLotCallbacks address1Callbacks = new AddressLotCallbacks(onOpenAddress1DistrictPicker, onOpenAddress1RoadPicker,
                    onAddress1SectionChange, onAddress1LaneChange, onAddress1AlleyChange, onAddress1NumberChange);
            // Same order as address1Lot, built from the second address's values.
            AddressLot address2Lot = new AddressLot(host.getAddress2District(), host.getAddress2Road(), host.getAddress2Section(),
                    host.getAddress2Lane(), host.getAddress2Alley(), host.getAddress2Number());
            composer.U(5004770);
            boolean district2Invalid = composer.k(host);
            ReportFormHost district2Host = host;
            Object district2Cached = composer.f();
            if (district2Invalid || district2Cached == o_2.a.a()) {
                district2Cached = (oc.a_2<ac.d0_2>) () -> openAddress2DistrictPicker(district2Host);
                composer.K(district2Cached);
            }
            oc.a_2 onOpenAddress2DistrictPicker = (oc.a_2) district2Cached;
            composer.J();
            composer.U(5004770);
            boolean road2Invalid = composer.k(host);
            ReportFormHost road2Host = host;
            Object road2Cached = composer.f();
            if (road2Invalid || road2Cached == o_2.a.a()) {
                road2Cached = (oc.a_2<ac.d0_2>) () -> openAddress2RoadPicker(road2Host);
                composer.K(road2Cached);
            }
            oc.a_2 onOpenAddress2RoadPicker = (oc.a_2) road2Cached;
            composer.J();
            composer.U(5004770);
            boolean section2Invalid = composer.k(host);
            ReportFormHost section2Host = host;
            Object section2Cached = composer.f();
            if (section2Invalid || section2Cached == o_2.a.a()) {
                section2Cached = (oc.l_2<String, ac.d0_2>) value -> onAddress2SectionChanged(section2Host, value);
                composer.K(section2Cached);
            }
            oc.l_2 onAddress2SectionChange = (oc.l_2) section2Cached;
            composer.J();
            composer.U(5004770);
            boolean lane2Invalid = composer.k(host);
            ReportFormHost lane2Host = host;
            Object lane2Cached = composer.f();
            if (lane2Invalid || lane2Cached == o_2.a.a()) {
                lane2Cached = (oc.l_2<String, ac.d0_2>) value -> onAddress2LaneChanged(lane2Host, value);
                composer.K(lane2Cached);
            }
            oc.l_2 onAddress2LaneChange = (oc.l_2) lane2Cached;
            composer.J();
            composer.U(5004770);
            boolean alley2Invalid = composer.k(host);
            ReportFormHost alley2Host = host;
            Object alley2Cached = composer.f();
            if (alley2Invalid || alley2Cached == o_2.a.a()) {
                alley2Cached = (oc.l_2<String, ac.d0_2>) value -> onAddress2AlleyChanged(alley2Host, value);
                composer.K(alley2Cached);
            }
            oc.l_2 onAddress2AlleyChange = (oc.l_2) alley2Cached;
            composer.J();
            composer.U(5004770);
            boolean number2Invalid = composer.k(host);
            ReportFormHost number2Host = host;
            Object number2Cached = composer.f();
            if (number2Invalid || number2Cached == o_2.a.a()) {
                number2Cached = (oc.l_2<String, ac.d0_2>) value -> onAddress2NumberChanged(number2Host, value);
                composer.K(number2Cached);
            }
            oc.l_2 onAddress2NumberChange = (oc.l_2) number2Cached;
            composer.J();
            // Same positions as address1Callbacks, wired to the second address.
            AddressLotCallbacks address2Callbacks = new AddressLotCallbacks(onOpenAddress2DistrictPicker, onOpenAddress2RoadPicker,
                    onAddress2SectionChange, onAddress2LaneChange, onAddress2AlleyChange, onAddress2NumberChange);
            String vehicleDescription = host.getVehicleDescription();
            composer.U(5004770);
            boolean descriptionInvalid = composer.k(host);
            ReportFormHost descriptionHost = host;
            Object descriptionCached = composer.f();
            if (descriptionInvalid || descriptionCached == o_2.a.a()) {
                descriptionCached = (oc.l_2<String, ac.d0_2>) value -> onVehicleDescriptionChanged(descriptionHost, value);
                composer.K(descriptionCached);
            }
            oc.l_2 onVehicleDescriptionChange = (oc.l_2) descriptionCached;
            composer.J();
            Map fieldErrors = ReportFormHost.getFieldErrorsStatic(host);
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
            AddressSectionKt.AddressSection(formMode, onFormModeChange, address1Lot, address1Callbacks, address2Lot, address2Callbacks,
                    vehicleDescription, onVehicleDescriptionChange, fieldErrors, target, onClearTarget, focusedField,
                    onClearFocusedField,
                    androidx.compose.foundation.layout.z_2.m(d_2.c, 0.0F, 0.0F, 0.0F, i_2.h(8), 7, null), composer, 0, 3072,
                    0);
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }
    }
}
