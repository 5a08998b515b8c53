/*
 * Builds one shared ComposeNode at class load, wrapping the default content key.
 */
package unnamed;

public abstract class DefaultStyles {

    public static final ComposeNode DEFAULT_STYLE;

    static {
        ComposeKey content = ComposeKey.DEFAULT_CONTENT;

        DEFAULT_STYLE =
            new ComposeNode(210148896, content,
                false
            );
    }

}
