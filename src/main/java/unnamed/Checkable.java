package unnamed;

/**
 * Something that has a checked state.
 */
public interface Checkable {

    /**
     * Change the checked state
     *
     * @param checked The new checked state
     */
    public void setChecked(boolean checked);

    /**
     * @return The current checked state
     */
    public boolean isChecked();
}
