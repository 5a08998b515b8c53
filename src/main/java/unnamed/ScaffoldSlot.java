/*
 * Enumerates five slot identifiers: TopBar, MainContent, Snackbar, Fab and BottomBar.
 */
package unnamed;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar
}
