/*
 * Holds one policy section, an int heading and its ordered blocks, with equality, hashing and
 * toString derived from both.
 */
package policy;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PolicySection {
    private final List<PolicyBlock> blocks;
    private final int heading;

    public PolicySection(int heading, List<? extends PolicyBlock> blocks) {
        Intrinsics.checkNotNullParameter(blocks, "blocks");
        this.heading = heading;
        // The unchecked cast only widens the element type; the caller's list object itself is
        // kept, not a copy.
        this.blocks = (List<PolicyBlock>) blocks;
    }

    public final List<PolicyBlock> getBlocks() {
        return this.blocks;
    }

    public final int getHeading() {
        return this.heading;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolicySection)) {
            return false;
        }
        PolicySection other = (PolicySection) obj;
        if (this.heading != other.heading || !Intrinsics.areEqual(this.blocks, other.blocks)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: heading 3 with an empty block list hashes to 3 * 31 + 1 = 94.
        return (this.heading * 31) + this.blocks.hashCode();
    }

    public String toString() {
        return "PolicySection(heading=" + this.heading + ", blocks=" + this.blocks + ")";
    }
}
