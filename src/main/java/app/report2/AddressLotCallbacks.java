/*
 * Bundles the six handlers an address-lot form needs: two no-argument actions that open the
 * district and road pickers, and four string consumers for lane, alley, number and sub-number
 * edits. The constructor stores each handler once. Every getter returns the stored instance
 * without wrapping, so invoking a getter's result calls the caller's own function. The district
 * and road handlers are each exposed through two getters that return the same object.
 */
package app.report2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressLotCallbacks {
    private final Function1<String, Unit> alleyChange;
    private final Function1<String, Unit> laneChange;
    private final Function1<String, Unit> numberChange;
    private final Function0<Unit> onOpenDistrictPicker;
    private final Function0<Unit> onOpenRoadPicker;
    private final Function1<String, Unit> subNumberChange;

    /**
     * Null handlers are rejected before any field is set. The four text handlers arrive as
     * Function1<? super String, Unit> and are cast to Function1<String, Unit>. This cast is
     * unchecked, but a function that accepts any supertype of String can always be invoked with a
     * String, so calls through the narrowed type stay valid.
     */
    public AddressLotCallbacks(Function0<Unit> onOpenDistrictPicker, Function0<Unit> onOpenRoadPicker, Function1<? super String, Unit> onLaneChange, Function1<? super String, Unit> onAlleyChange, Function1<? super String, Unit> onNumberChange, Function1<? super String, Unit> onSubNumberChange) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenDistrictPicker, "onOpenDistrictPicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenRoadPicker, "onOpenRoadPicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLaneChange, "onLaneChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAlleyChange, "onAlleyChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNumberChange, "onNumberChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSubNumberChange, "onSubNumberChange");
        this.onOpenDistrictPicker = onOpenDistrictPicker;
        this.onOpenRoadPicker = onOpenRoadPicker;
        this.laneChange = (Function1<String, Unit>) onLaneChange;
        this.alleyChange = (Function1<String, Unit>) onAlleyChange;
        this.numberChange = (Function1<String, Unit>) onNumberChange;
        this.subNumberChange = (Function1<String, Unit>) onSubNumberChange;
    }

    public final Function1<String, Unit> getAlleyChange() {
        return this.alleyChange;
    }

    public final Function1<String, Unit> getLaneChange() {
        return this.laneChange;
    }

    public final Function1<String, Unit> getNumberChange() {
        return this.numberChange;
    }

    public final Function0<Unit> getOnOpenDistrictPicker() {
        return this.onOpenDistrictPicker;
    }

    public final Function0<Unit> getOnOpenRoadPicker() {
        return this.onOpenRoadPicker;
    }

    public final Function1<String, Unit> getSubNumberChange() {
        return this.subNumberChange;
    }

    /** The address section reads the district picker under this name. */
    public final Function0<Unit> getOpenDistrictPicker() {
        return this.onOpenDistrictPicker;
    }

    /** The address section reads the road picker under this name. */
    public final Function0<Unit> getOpenRoadPicker() {
        return this.onOpenRoadPicker;
    }

    @Override
    public int hashCode() {
        // Combines the handlers' own hash codes with multiplier 31 in constructor order. Function
        // objects that do not override hashCode contribute an identity hash, so two holders built
        // from separate but identical-looking lambdas usually hash differently.
        return (((((((((this.onOpenDistrictPicker.hashCode() * 31) + this.onOpenRoadPicker.hashCode()) * 31) + this.laneChange.hashCode()) * 31) + this.alleyChange.hashCode()) * 31) + this.numberChange.hashCode()) * 31) + this.subNumberChange.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressLotCallbacks)) {
            return false;
        }
        AddressLotCallbacks addressLotCallbacks = (AddressLotCallbacks) other;
        // Delegates to each handler's equals. For lambdas without their own equality, the result
        // is true only when both holders share the same six function instances.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.onOpenDistrictPicker, addressLotCallbacks.onOpenDistrictPicker) && kotlin.jvm.internal.Intrinsics.areEqual(this.onOpenRoadPicker, addressLotCallbacks.onOpenRoadPicker) && kotlin.jvm.internal.Intrinsics.areEqual(this.laneChange, addressLotCallbacks.laneChange) && kotlin.jvm.internal.Intrinsics.areEqual(this.alleyChange, addressLotCallbacks.alleyChange) && kotlin.jvm.internal.Intrinsics.areEqual(this.numberChange, addressLotCallbacks.numberChange) && kotlin.jvm.internal.Intrinsics.areEqual(this.subNumberChange, addressLotCallbacks.subNumberChange);
    }

    @Override
    public String toString() {
        Function0 openDistrictCallback = this.onOpenDistrictPicker;
        Function0 openRoadCallback = this.onOpenRoadPicker;
        Function1 laneCallback = this.laneChange;
        Function1 alleyCallback = this.alleyChange;
        Function1 numberCallback = this.numberChange;
        // Prints each handler's own toString under the constructor parameter names, such as
        // onLaneChange, not under the field names.
        return "AddressLotCallbacks(onOpenDistrictPicker=" + openDistrictCallback + ", onOpenRoadPicker=" + openRoadCallback + ", onLaneChange=" + laneCallback + ", onAlleyChange=" + alleyCallback + ", onNumberChange=" + numberCallback + ", onSubNumberChange=" + this.subNumberChange + ")";
    }
}
