/*
 * Immutable value of three strings whose equality, hash and text form are all built from emoji,
 * title and desc, so two instances holding equal strings act as the same key in hash-based
 * collections.
 */
package unnamed;

public final class MicroHabit {
    public final String emoji;
    public final String title;
    public final String desc;

    public MicroHabit(String emoji, String title, String desc) {
        this.emoji = emoji;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MicroHabit) {
            MicroHabit that = (MicroHabit) obj;
            // Calls equals on each field directly, so a null field here, or in hashCode, throws
            // NullPointerException.
            return emoji.equals(that.emoji) && title.equals(that.title) && desc.equals(that.desc);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (emoji.hashCode() * 31 + title.hashCode()) * 31 + desc.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MicroHabit(emoji=");
        sb.append(emoji);
        sb.append(", title=");
        sb.append(title);
        sb.append(", desc=");
        sb.append(desc);
        sb.append(")");
        return sb.toString();
    }
}
