/*
 * Wraps a date held as one integer, which the constructor splits into a year-month part (date /
 * 100) and a day part (date % 100). Equality and hash depend only on that integer.
 * Companion.sortDates sorts a list in place from the largest date to the smallest, using
 * DateComparator.
 */
package app.data;

import java.util.ArrayList;

import java.util.Comparator;

/**
 * 事發日期
 */
public final class OccurDate
{
    public static final Companion companion = new Companion();
    private final int date;
    private final int day;
    private final int yearMonth;

    public OccurDate(final int date)
    {
        this.date = date;
        // Integer division keeps all but the last two digits: 112233 gives yearMonth 1122 and day
        // 33, so the day is assumed to sit in the last two decimal digits.
        this.yearMonth = date / 100;
        this.day = date % 100;
    }

    public final int getDate()
    {
        return this.date;
    }

    public final int getDay()
    {
        return day;
    }

    public final int getYearMonth()
    {
        return yearMonth;
    }

    @Override
    final public boolean equals(final Object other)
    {
        if(this == other)
            return true;
        if(!(other instanceof OccurDate))
            return false;
        OccurDate _this = (OccurDate) other;
        if(this.date != _this.date)
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        return date;
    }

    @Override
    public final String toString()
    {
        return "OccurDate(date=" + this.date + ")";
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        public final void sortDates(final ArrayList<OccurDate> occurDates)
        {
            // Lists of zero or one element are left untouched.
            if(occurDates.size() > 1)
                kotlin.collections.CollectionsKt.sortWith(occurDates, new DateComparator<>());
        }

        public static final class DateComparator<T> implements Comparator
        {
            @Override
            final public int compare(final Object a, final Object b)
            {
                // The arguments are swapped (b before a), so larger dates sort first: with a=5 and
                // b=9 this returns a positive value, placing 9 ahead of 5.
                return kotlin.comparisons.ComparisonsKt.compareValues(((OccurDate) b).getDate(), ((OccurDate) a).getDate());
            }
        }
    }
}
