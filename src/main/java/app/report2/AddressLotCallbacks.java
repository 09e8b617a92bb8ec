package app.report2;

/**
 * Holds the six address-entry callbacks. Two instances are equal only when each pair of callbacks
 * compares equal, so freshly created lambdas usually make them unequal.
 */
public final class AddressLotCallbacks {
    private final oc.l_2<String, ac.d0_2> alleyChange;
    private final oc.l_2<String, ac.d0_2> laneChange;
    private final oc.l_2<String, ac.d0_2> numberChange;
    private final oc.a_2<ac.d0_2> onOpenDistrictPicker;
    private final oc.a_2<ac.d0_2> onOpenRoadPicker;
    private final oc.l_2<String, ac.d0_2> subNumberChange;

    /**
     * Each callback accepts ? super String. Storing it as a String consumer still matches every
     * call made with a String.
     */
    public AddressLotCallbacks(oc.a_2<ac.d0_2> onOpenDistrictPicker, oc.a_2<ac.d0_2> onOpenRoadPicker, oc.l_2<? super String, ac.d0_2> onLaneChange, oc.l_2<? super String, ac.d0_2> onAlleyChange, oc.l_2<? super String, ac.d0_2> onNumberChange, oc.l_2<? super String, ac.d0_2> onSubNumberChange) {
        pc.p_2.f(onOpenDistrictPicker, "onOpenDistrictPicker");
        pc.p_2.f(onOpenRoadPicker, "onOpenRoadPicker");
        pc.p_2.f(onLaneChange, "onLaneChange");
        pc.p_2.f(onAlleyChange, "onAlleyChange");
        pc.p_2.f(onNumberChange, "onNumberChange");
        pc.p_2.f(onSubNumberChange, "onSubNumberChange");
        this.onOpenDistrictPicker = onOpenDistrictPicker;
        this.onOpenRoadPicker = onOpenRoadPicker;
        this.laneChange = (oc.l_2<String, ac.d0_2>) onLaneChange;
        this.alleyChange = (oc.l_2<String, ac.d0_2>) onAlleyChange;
        this.numberChange = (oc.l_2<String, ac.d0_2>) onNumberChange;
        this.subNumberChange = (oc.l_2<String, ac.d0_2>) onSubNumberChange;
    }

    public final oc.l_2<String, ac.d0_2> getAlleyChange() {
        return this.alleyChange;
    }

    public final oc.l_2<String, ac.d0_2> getLaneChange() {
        return this.laneChange;
    }

    public final oc.l_2<String, ac.d0_2> getNumberChange() {
        return this.numberChange;
    }

    public final oc.a_2<ac.d0_2> getOnOpenDistrictPicker() {
        return this.onOpenDistrictPicker;
    }

    public final oc.a_2<ac.d0_2> getOnOpenRoadPicker() {
        return this.onOpenRoadPicker;
    }

    public final oc.l_2<String, ac.d0_2> getSubNumberChange() {
        return this.subNumberChange;
    }

    @Override
    public int hashCode() {
        // The hash covers all six callbacks in the same order equals compares them.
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
        return pc.p_2.a(this.onOpenDistrictPicker, addressLotCallbacks.onOpenDistrictPicker) && pc.p_2.a(this.onOpenRoadPicker, addressLotCallbacks.onOpenRoadPicker) && pc.p_2.a(this.laneChange, addressLotCallbacks.laneChange) && pc.p_2.a(this.alleyChange, addressLotCallbacks.alleyChange) && pc.p_2.a(this.numberChange, addressLotCallbacks.numberChange) && pc.p_2.a(this.subNumberChange, addressLotCallbacks.subNumberChange);
    }

    @Override
    public String toString() {
        oc.a_2 openDistrictCallback = this.onOpenDistrictPicker;
        oc.a_2 openRoadCallback = this.onOpenRoadPicker;
        oc.l_2 laneCallback = this.laneChange;
        oc.l_2 alleyCallback = this.alleyChange;
        oc.l_2 numberCallback = this.numberChange;
        // The labels use the constructor parameter names (onLaneChange and so on), not the field
        // names.
        return "AddressLotCallbacks(onOpenDistrictPicker=" + openDistrictCallback + ", onOpenRoadPicker=" + openRoadCallback + ", onLaneChange=" + laneCallback + ", onAlleyChange=" + alleyCallback + ", onNumberChange=" + numberCallback + ", onSubNumberChange=" + this.subNumberChange + ")";
    }
}
