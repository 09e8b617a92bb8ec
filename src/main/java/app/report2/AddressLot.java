/*
 * Holds six non-null address parts (district, road, lane, alley, number and sub-number) as an
 * immutable value that compares field by field. The constructor checks each argument before
 * storing it, and equals, hashCode and toString all walk the fields in that same order.
 */
package app.report2;

public final class AddressLot {
    private final String alley;
    private final String district;
    private final String lane;
    private final String number;
    private final String road;
    private final String subNumber;

    /**
     * Every argument is checked before any field is assigned, so a null in any position throws and
     * no partly built instance is returned. The parameter order differs from the field declaration
     * order, so callers must pass district first and subNumber last.
     */
    public AddressLot(String district, String road, String lane, String alley, String number, String subNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(district, "district");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(road, "road");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lane, "lane");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alley, "alley");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(number, "number");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subNumber, "subNumber");
        this.district = district;
        this.road = road;
        this.lane = lane;
        this.alley = alley;
        this.number = number;
        this.subNumber = subNumber;
    }

    public final String getAlley() {
        return this.alley;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getLane() {
        return this.lane;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getRoad() {
        return this.road;
    }

    public final String getSubNumber() {
        return this.subNumber;
    }

    @Override
    public int hashCode() {
        // Folds the six string hashes with multiplier 31 in constructor order and lets int
        // arithmetic wrap. With every field set to "a" (hash 97), the sum 97 × 29583456 =
        // 2869595232 exceeds the int range and wraps to -1425372064.
        return (((((((((this.district.hashCode() * 31) + this.road.hashCode()) * 31) + this.lane.hashCode()) * 31) + this.alley.hashCode()) * 31) + this.number.hashCode()) * 31) + this.subNumber.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressLot)) {
            return false;
        }
        AddressLot addressLot = (AddressLot) other;
        // Equal only when all six strings match by content. Since no field can be null, areEqual
        // here reduces to String.equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.district, addressLot.district) && kotlin.jvm.internal.Intrinsics.areEqual(this.road, addressLot.road) && kotlin.jvm.internal.Intrinsics.areEqual(this.lane, addressLot.lane) && kotlin.jvm.internal.Intrinsics.areEqual(this.alley, addressLot.alley) && kotlin.jvm.internal.Intrinsics.areEqual(this.number, addressLot.number) && kotlin.jvm.internal.Intrinsics.areEqual(this.subNumber, addressLot.subNumber);
    }

    @Override
    public String toString() {
        String str = this.district;
        String str2 = this.road;
        String str3 = this.lane;
        String str4 = this.alley;
        return "AddressLot(district=" + str + ", road=" + str2 + ", lane=" + str3 + ", alley=" + str4 + ", number=" + this.number + ", subNumber=" + this.subNumber + ")";
    }
}
