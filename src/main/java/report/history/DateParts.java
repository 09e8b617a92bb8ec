/*
 * Holds a calendar date as three plain ints, compared and hashed by value so that equal dates
 * match in sets and maps.
 */
package report.history;

final class DateParts {

    private final int year;
    private final int month;
    private final int day;

    /**
     * There is no range check here; parseDate keeps month within 1–12 and day within 1–31 before
     * it constructs one.
     */
    public DateParts(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DateParts)) {
            return false;
        } else {
            DateParts target = (DateParts) object;
            if (this.year != target.year) {
                return false;
            } else if (this.month != target.month) {
                return false;
            } else return this.day == target.day;
        }
    }

    @Override
    public int hashCode() {
        // Combines the three fields in base 31: 2024, 5, 9 gives (2024*31+5)*31+9 = 1945228.
        return (this.year * 31 + this.month) * 31 + this.day;
    }

    @Override
    public String toString() {
        int year = this.year;
        int month = this.month;
        int day = this.day;
        return "DateParts(year=" + year + ", month=" + month + ", day=" + day + ")";
    }
}
