/*
 * Three constants declared in the order PreEnter, Visible, PostExit, so their ordinals run 0 to 2.
 */
package unnamed;

public enum TransitionState
{
    PreEnter, 
    Visible, 
    PostExit;
}
