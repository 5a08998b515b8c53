/*
 * Three fixed constants, in ordinal order Quiet, Stern, Empty.
 */
package unnamed;

public enum Tone {
   Quiet,
   Stern,
   Empty;
}
