/*
 * Per-day record of app openings, declines, saved minutes, a mindful rate and a state. It has
 * value equality over all six fields and one rule for judging the day mindful. Every field is
 * final, so a record never changes after construction.
 */
package unnamed;

public final class DayStat
{
    public final String date;
    public final int declinedCount;
    public final float mindfulRate;
    public final int savedMinutes;
    public final DayState state;
    public final int totalOpenings;
    
    public DayStat(final String date, final int totalOpenings, final int declinedCount, final int savedMinutes, final float mindfulRate, final DayState state) {
        // getClass() throws NullPointerException when date is null, so a record never holds a null
        // date. The other arguments are stored without checks.
        date.getClass();
        this.date = date;
        this.totalOpenings = totalOpenings;
        this.declinedCount = declinedCount;
        this.savedMinutes = savedMinutes;
        this.mindfulRate = mindfulRate;
        this.state = state;
    }
    
    /**
     * The same reference is equal at once. Otherwise o must be a DayStat matching on date, on the
     * three counts, on the rate compared with Float.compare, and on the very same state reference.
     */
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof DayStat) {
                final DayStat dayStat = (DayStat)o;
                if (ObjectEquality.areEqual(this.date, dayStat.date) && this.totalOpenings == dayStat.totalOpenings && this.declinedCount == dayStat.declinedCount && this.savedMinutes == dayStat.savedMinutes && Float.compare(this.mindfulRate, dayStat.mindfulRate) == 0 && this.state == dayStat.state) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    /**
     * Starts from date's hash times 31, then folds in the three counts and the rate through the
     * mix helpers, and adds state's hash last. This follows the field order that equals compares.
     */
    public final int hashCode() {
        return this.state.hashCode() + ComposeHelper.mixFloat(this.mindfulRate, ComposeHelper.mixInt(this.savedMinutes, ComposeHelper.mixInt(this.declinedCount, ComposeHelper.mixInt(this.totalOpenings, this.date.hashCode() * 31, 31), 31), 31), 31);
    }
    
    // A day without openings counts as mindful.
    public final boolean isMindful() {
        // Example: 10 openings with rate 0.5 is mindful, but rate 0.49 is not. Zero openings is
        // mindful at any rate, because the first test short-circuits.
        return this.totalOpenings == 0 || this.mindfulRate >= 0.5f;
    }
    
    @Override
    public final String toString() {
        final String date = this.date;
        final int totalOpenings = this.totalOpenings;
        final int declinedCount = this.declinedCount;
        final int savedMinutes = this.savedMinutes;
        final float mindfulRate = this.mindfulRate;
        final DayState state = this.state;
        final StringBuilder sb = new StringBuilder("DayStat(date=");
        sb.append(date);
        sb.append(", totalOpenings=");
        sb.append(totalOpenings);
        sb.append(", declinedCount=");
        sb.append(declinedCount);
        sb.append(", savedMinutes=");
        sb.append(savedMinutes);
        sb.append(", mindfulRate=");
        sb.append(mindfulRate);
        sb.append(", state=");
        sb.append(state);
        sb.append(")");
        return sb.toString();
    }
}
