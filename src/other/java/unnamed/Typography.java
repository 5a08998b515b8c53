/*
 * Static table of fifteen text styles in five groups: display, headline, title, body and label,
 * each in large, medium and small. All are built once when the class initializes. Each copies one
 * default style and overrides size, weight, font, tracking and line height with the matching
 * TypeScale constants. The remaining arguments are identical for every style, so styles differ
 * only through TypeScale.
 */
package unnamed;

public abstract class Typography {
    /**
     * Each field is final and set only in the static block. Reading any of them first runs that
     * block, which in turn reads BaseStyles and TypeScale.
     */
    public static final StyleSpec bodyLarge;
    public static final StyleSpec bodyMedium;
    public static final StyleSpec bodySmall;
    public static final StyleSpec displayLarge;
    public static final StyleSpec displayMedium;
    public static final StyleSpec displaySmall;
    public static final StyleSpec headlineLarge;
    public static final StyleSpec headlineMedium;
    public static final StyleSpec headlineSmall;
    public static final StyleSpec labelLarge;
    public static final StyleSpec labelMedium;
    public static final StyleSpec labelSmall;
    public static final StyleSpec titleLarge;
    public static final StyleSpec titleMedium;
    public static final StyleSpec titleSmall;

    static {
        // Every style copies the base style with its own scale values.
        final StyleSpec base = BaseStyles.defaultStyle;
        // Arguments after the base are 0L, then size, weight, font, tracking and line height, then
        // null, then 16645977. The last value is the same on all fifteen lines, so changing it for
        // every style means editing each line. A new style must follow the same argument order.
        displayLarge = StyleSpec.copyWith(base, 0L, TypeScale.displayLargeSize, TypeScale.displayLargeWeight, TypeScale.displayLargeFont, TypeScale.displayLargeTracking, TypeScale.displayLargeLineHeight, null, 16645977);
        displayMedium = StyleSpec.copyWith(base, 0L, TypeScale.displayMediumSize, TypeScale.displayMediumWeight, TypeScale.displayMediumFont, TypeScale.displayMediumTracking, TypeScale.displayMediumLineHeight, null, 16645977);
        displaySmall = StyleSpec.copyWith(base, 0L, TypeScale.displaySmallSize, TypeScale.displaySmallWeight, TypeScale.displaySmallFont, TypeScale.displaySmallTracking, TypeScale.displaySmallLineHeight, null, 16645977);
        headlineLarge = StyleSpec.copyWith(base, 0L, TypeScale.headlineLargeSize, TypeScale.headlineLargeWeight, TypeScale.headlineLargeFont, TypeScale.headlineLargeTracking, TypeScale.headlineLargeLineHeight, null, 16645977);
        headlineMedium = StyleSpec.copyWith(base, 0L, TypeScale.headlineMediumSize, TypeScale.headlineMediumWeight, TypeScale.headlineMediumFont, TypeScale.headlineMediumTracking, TypeScale.headlineMediumLineHeight, null, 16645977);
        headlineSmall = StyleSpec.copyWith(base, 0L, TypeScale.headlineSmallSize, TypeScale.headlineSmallWeight, TypeScale.headlineSmallFont, TypeScale.headlineSmallTracking, TypeScale.headlineSmallLineHeight, null, 16645977);
        titleLarge = StyleSpec.copyWith(base, 0L, TypeScale.titleLargeSize, TypeScale.titleLargeWeight, TypeScale.titleLargeFont, TypeScale.titleLargeTracking, TypeScale.titleLargeLineHeight, null, 16645977);
        titleMedium = StyleSpec.copyWith(base, 0L, TypeScale.titleMediumSize, TypeScale.titleMediumWeight, TypeScale.titleMediumFont, TypeScale.titleMediumTracking, TypeScale.titleMediumLineHeight, null, 16645977);
        titleSmall = StyleSpec.copyWith(base, 0L, TypeScale.titleSmallSize, TypeScale.titleSmallWeight, TypeScale.titleSmallFont, TypeScale.titleSmallTracking, TypeScale.titleSmallLineHeight, null, 16645977);
        // Body styles repeat the pattern with the body constants. Mixing constants from different
        // groups on one line would give a style whose size and line height come from different
        // scales.
        bodyLarge = StyleSpec.copyWith(base, 0L, TypeScale.bodyLargeSize, TypeScale.bodyLargeWeight, TypeScale.bodyLargeFont, TypeScale.bodyLargeTracking, TypeScale.bodyLargeLineHeight, null, 16645977);
        bodyMedium = StyleSpec.copyWith(base, 0L, TypeScale.bodyMediumSize, TypeScale.bodyMediumWeight, TypeScale.bodyMediumFont, TypeScale.bodyMediumTracking, TypeScale.bodyMediumLineHeight, null, 16645977);
        bodySmall = StyleSpec.copyWith(base, 0L, TypeScale.bodySmallSize, TypeScale.bodySmallWeight, TypeScale.bodySmallFont, TypeScale.bodySmallTracking, TypeScale.bodySmallLineHeight, null, 16645977);
        labelLarge = StyleSpec.copyWith(base, 0L, TypeScale.labelLargeSize, TypeScale.labelLargeWeight, TypeScale.labelLargeFont, TypeScale.labelLargeTracking, TypeScale.labelLargeLineHeight, null, 16645977);
        labelMedium = StyleSpec.copyWith(base, 0L, TypeScale.labelMediumSize, TypeScale.labelMediumWeight, TypeScale.labelMediumFont, TypeScale.labelMediumTracking, TypeScale.labelMediumLineHeight, null, 16645977);
        labelSmall = StyleSpec.copyWith(base, 0L, TypeScale.labelSmallSize, TypeScale.labelSmallWeight, TypeScale.labelSmallFont, TypeScale.labelSmallTracking, TypeScale.labelSmallLineHeight, null, 16645977);
    }
}
