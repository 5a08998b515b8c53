/*
 * Gathers static helpers used across the app, plus an abstract typeface-factory contract that
 * subclasses implement. The Android helpers resolve parent activities from manifest data, query
 * trace state, set system-bar flags and force a view redraw; where newer SDK calls are absent they
 * use reflection and cache the results in static fields. Pure helpers do binary search, pack ints
 * and floats into longs, count trailing zeros, align a stepped range end and size weighted flex
 * children. The Compose functions draw a stats screen: a 28-day calendar grid, a legend and
 * labeled rows. They share one emit-node sequence and register a restart lambda on their scope.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import com.dalbero.jueshi.R;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Instances serve only the abstract typeface methods; every static helper below works without an
 * instance.
 */
public abstract class UiCompatUtils {

    public static n70 sharedState;

    /**
     * Filled by isTraceEnabled together with isTagEnabledMethod on the first reflective call, and
     * read on every later call.
     */
    public static long traceTagApp;

    /**
     * A null value means the reflective lookup has not yet succeeded, so isTraceEnabled retries it
     * on the next call.
     */
    public static Method isTagEnabledMethod;

    public UiCompatUtils() {
        new ConcurrentHashMap<>();
    }

    public UiCompatUtils(int unused) {}

    public abstract Typeface createFromFontInfo(Context context, q30[] fonts, int style);

    public abstract Typeface createFromFontFamily(Context context, g30 family, Resources resources, int style);

    public abstract Typeface createFromResourceFile(Context context, Resources resources, int id, String path);

    /**
     * The base version always throws, so any subclass that supports font lists with fallback must
     * override it; the message limits such callers to API 29 and above.
     */
    public Typeface createFromFontInfoWithFallback(
            Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Object resolveFontInfo(tx0 font);

    public abstract boolean isSupported(tx0 font);

    /**
     * Returns null when the component declares no parent. Otherwise it builds a component in the
     * same package as componentInfo, using the resolved parent class name.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentInfo) {
        Intent intent;
        String parentActivityName = getParentActivityName(context, componentInfo);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(componentInfo.getPackageName(), parentActivityName);
        // If the parent itself declares no parent it is a root, so Intent.makeMainActivity builds
        // an ACTION_MAIN launcher-style intent for it; otherwise a plain intent that names only
        // the component is used.
        if (getParentActivityName(context, componentName) == null) {
            intent = Intent.makeMainActivity(componentName);
        } else {
            intent = new Intent().setComponent(componentName);
        }
        return intent;
    }

    /**
     * The manifest parentActivityName attribute wins; the support meta-data key is checked only
     * when that attribute is absent. A missing meta-data bundle or key yields null.
     */
    public static String getParentActivityName(Context context, ComponentName componentInfo) {
        try {
            // The PackageManager flag value differs by SDK level, and the call needs the meta-data
            // bundle to be filled in for the fallback below.
            ActivityInfo activityInfo = context.getPackageManager()
                    .getActivityInfo(componentInfo, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
            String parentActivityName = activityInfo.parentActivityName;
            if (parentActivityName != null) {
                return parentActivityName;
            }
            BaseBundle metaData = activityInfo.metaData;
            if (metaData == null) {
                return null;
            }
            String parentName = metaData.getString("android.support.PARENT_ACTIVITY");
            if (parentName == null) {
                return null;
            }
            // A leading dot means the name is relative to the package
            if (parentName.charAt(0) == '.') {
                // For example, ".MainActivity" in package "com.example" becomes
                // "com.example.MainActivity"; names without the dot are returned as already fully
                // qualified.
                return context.getPackageName() + parentName;
            }
            return parentName;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any failure, such as the checked NameNotFoundException,
            // unchanged, so the method need not declare it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A null attribute gives weight 0, so computeFlexSize counts that child as fixed-size rather
     * than weighted.
     */
    public static final float getWeightValue(f21 weightAttr) {
        if (weightAttr != null) {
            return weightAttr.a;
        }
        return 0.0f;
    }

    /**
     * Two modes share this method. When pass equals totalPasses, it sums main-axis sizes so that
     * every weighted child gets at least its needed share. Otherwise it returns the largest cross
     * size, after fixed children take their space and the rest is shared by weight. An empty list
     * returns 0 in both modes. Children with negative weight are skipped in every loop.
     */
    public static final int computeFlexSize(
            List children,
            k40 getCrossSize,
            k40 availablePassConstraints,
            int mainAxisAvailable,
            int spacing,
            int pass,
            int totalPasses) {
        int index = 0;
        // Main-axis mode: each child is measured once with mainAxisAvailable. Fixed children add
        // their sizes. Weighted children set the largest size-per-weight, which is then scaled by
        // the total weight.
        if (pass == totalPasses) {
            if (!children.isEmpty()) {
                int count = children.size();
                int maxCrossSize = 0;
                int totalFixedSize = 0;
                float totalWeight = 0.0f;
                for (; index < count; index++) {
                    zg0 child = (zg0) children.get(index);
                    Object weightAttr = child.h();
                    float childWeight = getWeightValue(weightAttr instanceof f21 ? (f21) weightAttr : null);
                    int size = ((Number) getCrossSize.j(child, mainAxisAvailable)).intValue();
                    if (childWeight == 0f) {
                        totalFixedSize += size;
                    } else if (childWeight > 0f) {
                        totalWeight += childWeight;
                        // Example: weights 1 and 2 with sizes 30 and 40 give per-weight values 30
                        // and 20, so maxCrossSize tracks 30. The next step computes xg0.X(30 * 3)
                        // and adds fixed sizes and gaps.
                        maxCrossSize = Math.max(maxCrossSize, xg0.X(size / childWeight));
                    }
                }
                int allocatedMainSize = xg0.X(maxCrossSize * totalWeight) + totalFixedSize;
                // Gaps are counted between children only: three children with spacing 8 add 16.
                return (children.size() - 1) * spacing + allocatedMainSize;
            }
        } else if (!children.isEmpty()) {
            // The gaps are reserved first and capped at mainAxisAvailable, so fixed children can
            // never be given more than the space left over.
            int allocatedMainSize = Math.min((children.size() - 1) * spacing, mainAxisAvailable);
            int count = children.size();
            int maxCrossSize = 0;
            float totalWeight = 0.0f;
            // A separate index variable is used here so that index is still 0 when the weighted
            // loop below starts.
            for (int childIndex = 0; childIndex < count; childIndex++) {
                zg0 child = (zg0) children.get(childIndex);
                Object weightAttr = child.h();
                float childWeight = getWeightValue(weightAttr instanceof f21 ? (f21) weightAttr : null);
                if (childWeight == 0f) {
                    // The fixed child asks for its size with no limit, then gets the smaller of
                    // that and the remaining space. Example: available 100 and two gaps of 10
                    // reserve 20; a child wanting 30 gets min(30, 80) = 30, leaving
                    // allocatedMainSize at 50.
                    int calculatedSize = Math.min(
                            ((Number) availablePassConstraints.j(child, Integer.valueOf(Integer.MAX_VALUE))).intValue(),
                            mainAxisAvailable - allocatedMainSize);
                    allocatedMainSize += calculatedSize;
                    maxCrossSize = Math.max(maxCrossSize,
                            ((Number) getCrossSize.j(child, Integer.valueOf(calculatedSize))).intValue());
                } else if (childWeight > 0f) {
                    totalWeight += childWeight;
                }
            }
            int amountPerWeight;
            // Without any weighted child the per-weight share is never used; 0 avoids dividing by
            // a zero total weight.
            if (totalWeight == 0f) {
                amountPerWeight = 0;
            } else if (mainAxisAvailable == Integer.MAX_VALUE) {
                amountPerWeight = Integer.MAX_VALUE;
            } else {
                // Space left after fixed children, clamped at 0, is divided by the total weight.
                // Continuing the example, (100 - 50) / 4 for weights 1 and 3 is 12.5 before xg0.X.
                amountPerWeight = xg0.X(Math.max(mainAxisAvailable - allocatedMainSize, 0) / totalWeight);
            }
            int total = children.size();
            for (; index < total; index++) {
                zg0 child = (zg0) children.get(index);
                Object weightAttr = child.h();
                float childWeight = getWeightValue(weightAttr instanceof f21 ? (f21) weightAttr : null);
                if (childWeight > 0f) {
                    // Each weighted child is measured at its share of the main axis, or with no
                    // limit when the share is unbounded; only its cross size is kept.
                    int maxChildSize = amountPerWeight != Integer.MAX_VALUE
                            ? xg0.X(amountPerWeight * childWeight) : Integer.MAX_VALUE;
                    maxCrossSize = Math.max(maxCrossSize,
                            ((Number) getCrossSize.j(child, Integer.valueOf(maxChildSize))).intValue());
                }
            }
            return maxCrossSize;
        }
        // Reached only for an empty child list, in either mode.
        return 0;
    }

    /**
     * From API 29 the work is passed to jk1.a. Older releases reach the hidden Trace.isTagEnabled
     * through reflection and cache it in the static fields.
     */
    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return jk1.a();
        }
        try {
            Method method = isTagEnabledMethod;
            if (method == null) {
                // The tag is stored before the method is cached, so once isTagEnabledMethod is
                // non-null traceTagApp already holds its value.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                method = Trace.class.getMethod("isTagEnabled", long.class);
                isTagEnabledMethod = method;
            }
            return (Boolean) method.invoke(null, traceTagApp);
        } catch (Exception exception) {
            // Errors thrown inside isTagEnabled are unwrapped. A RuntimeException is rethrown as
            // is and any other cause is wrapped, so such failures are not hidden as "disabled".
            if (exception instanceof InvocationTargetException) {
                Throwable cause = exception.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            // Lookup or access failures are logged at verbose level and reported as tracing off;
            // the cache stays empty, so the next call tries again.
            Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
            return false;
        }
    }

    public static void beginTraceSection(String str) {
        // Trace.beginSection rejects names longer than 127 characters, so longer labels are cut to
        // their first 127.
        Trace.beginSection(str.length() > 127 ? str.substring(0, 127) : str);
    }

    /**
     * SDK 35 and above and SDK 30 and above each hand the window to their own k1 call. Older
     * releases change the decor view's systemUiVisibility bits directly.
     */
    public static void setLightSystemBars(Window window, boolean enabled) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            k1.f(window, enabled);
            return;
        }
        if (sdk >= 30) {
            k1.e(window, enabled);
            return;
        }
        // Read-modify-write keeps every other visibility flag as it was; only the three masked
        // bits change.
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // 0x700: layout stable, layout hide navigation and layout fullscreen flags
        decorView.setSystemUiVisibility(enabled ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    /**
     * The array must be sorted ascending. A hit returns its index; with duplicates, any matching
     * index may be returned. A miss returns -(insertionPoint + 1), so the result is negative only
     * for a miss.
     */
    public static final int binarySearchIndex(int[] arr, int targetX) {
        int lo = 0, hi = arr.length - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            if (targetX > arr[mid]) lo = mid + 1;
            else if (targetX < arr[mid]) hi = mid - 1;
            else {
                return mid;
            }
        }
        // Example: arr [2, 5, 9] with target 6. lo moves to 2, then hi drops to 1, so the result
        // is -(2 + 1) = -3, meaning 6 would be inserted at index 2.
        return -(lo + 1);
    }

    /**
     * Prints array[offset] through array[offset + length - 1] as "[a, b]". No bounds are checked,
     * so a range past the array end throws ArrayIndexOutOfBoundsException. A length of 0 gives
     * "[]".
     */
    public static final String rangeToString(Object[] array, int offset, int length, e0 collection) {
        // The buffer starts at about three characters per element plus the two brackets;
        // StringBuilder grows past this when needed.
        StringBuilder sb = new StringBuilder(length * 3 + 2);
        sb.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) sb.append(", ");
            Object obj = array[offset + i];
            // An element that is the collection itself is printed as a marker, not through its own
            // toString, which would recurse into this method again.
            if (obj == collection) sb.append("(this Collection)");
            else sb.append(obj);
        }
        return sb.append("]").toString();
    }

    public static final void invalidateLayout(pc0 node) {
        z90.M(node).x();
    }

    /**
     * The test is identity (==) against the z90.t value, not equals.
     */
    public static final boolean isUnsetValue(Object obj) {
        return obj == z90.t;
    }

    /**
     * Any value other than z90.t is cast to a61, so a wrong type fails with ClassCastException.
     * For z90.t the message goes to a.r, and null is returned only if that call returns.
     */
    public static final a61 castToSegmentRequire(Object obj) {
        if (obj != z90.t) {
            return (a61) obj;
        }
        a.r("Does not contain segment");
        return null;
    }

    /**
     * During insertion (O set) the value is always written. Otherwise the write is skipped when
     * z90.g finds the current slot value equal, so block does not run again for unchanged values.
     */
    public static final void setComposerValue(rl composer, k40 block, Object value) {
        if (!((wl) composer).O && z90.g(((wl) composer).J(), value)) {
            return;
        }
        wl composerImpl = (wl) composer;
        // The new value is stored in the slot first, so the next comparison sees it, and then
        // block is applied with it.
        composerImpl.e0(value);
        composerImpl.b(value, block);
    }

    /**
     * The high 32 bits and low 32 bits are read as two signed ints and repacked by p60.o. For
     * example, (3L << 32) | 4 passes 3 and 4.
     */
    public static final long roundToIntSize(long val) {
        return p60.o((int) (val >> 32), (int) (val & 0xffffffffL));
    }

    /**
     * Returns the last value the progression start, start + step, ... reaches without passing end.
     * For a positive step this is the largest value at most end with the same remainder as start;
     * for a negative step it is the smallest value at least end. When the range is empty for the
     * step's direction, end is returned as is.
     */
    public static final int alignFlexibleExtent(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Java's % keeps the dividend's sign, so negative remainders are moved up into
                // 0..step-1. For example, -3 % 4 = -3 becomes 1. Taking the two remainders apart
                // avoids computing end - start, which could overflow.
                int endRemainder = end % step;
                if (endRemainder < 0) {
                    endRemainder += step;
                }
                int startRemainder = start % step;
                if (startRemainder < 0) {
                    startRemainder += step;
                }
                int difference = (endRemainder - startRemainder) % step;
                if (difference < 0) {
                    difference += step;
                }
                // Example: start 1, end 10, step 4. The remainders 2 and 1 differ by 1, giving 9,
                // the last of 1, 5, 9.
                return end - difference;
            }
        } else {
            // Only a zero step reaches this branch, since negative steps go to the else path
            // below. The message goes to a.g, and 0 is returned only if that call returns.
            if (step >= 0) {
                a.g("Step is zero.");
                return 0;
            }
            if (start > end) {
                // The step's magnitude is used so the remainder arithmetic matches the positive
                // case.
                int magnitude = -step;
                int startRemainder = start % magnitude;
                if (startRemainder < 0) {
                    startRemainder += magnitude;
                }
                int endRemainder = end % magnitude;
                if (endRemainder < 0) {
                    endRemainder += magnitude;
                }
                int difference = (startRemainder - endRemainder) % magnitude;
                if (difference < 0) {
                    difference += magnitude;
                }
                // Example: start 10, end 1, step -4. The remainders 2 and 1 differ by 1, giving 2,
                // the last of 10, 6, 2.
                return end + difference;
            }
        }
        return end;
    }

    /**
     * Clears the slots from index from (inclusive) to index to (exclusive); when from is at or
     * after to, nothing changes.
     */
    public static final void resetRange(Object[] objArr, int from, int to) {
        // getClass makes a null array fail at once with NullPointerException, even when the range
        // is empty.
        objArr.getClass();
        while (from < to) {
            objArr[from] = null;
            from++;
        }
    }

    /**
     * Only the high 32 bits of the long from f70.b are compared with keyCode; the low half is
     * ignored.
     */
    public static final boolean matchesKeyCode(int keyCode, KeyEvent keyEvent) {
        return ((int) (f70.b(keyEvent.getKeyCode()) >> 32)) == keyCode;
    }

    /**
     * Each coordinate must be neither infinite nor NaN; y is decoded only when x passes.
     */
    public static final boolean isFinite(long offset) {
        float x = jn0.d(offset);
        if (!Float.isInfinite(x) && !Float.isNaN(x)) {
            float y = jn0.e(offset);
            if (!Float.isInfinite(y) && !Float.isNaN(y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a copy of style with unset span and paragraph fields replaced by defaults and the
     * text direction resolved against layoutDirection. The platform span style, platform paragraph
     * style and line-height style are passed through as they are, including null.
     */
    public static final yi1 mergeTextStyle(yi1 style, ic0 layoutDirection) {
        Object defaultStyle = yi1.d;
        ic1 spanStyle = style.a;
        int textDefaultsTag = jc1.e;
        bi1 foreground = spanStyle.a;
        long letterSpacing = spanStyle.h;
        ai1 unspecifiedForeground = ai1.a;
        // An unspecified foreground takes the jc1.d color, unless that color is itself fj.g, in
        // which case the unspecified foreground is kept.
        if (foreground.equals(unspecifiedForeground)) {
            long defaultColor = jc1.d;
            if (defaultColor != fj.g) {
                foreground = new qj(defaultColor);
            } else {
                foreground = unspecifiedForeground;
            }
        }
        long fontSize = spanStyle.b;
        // Font size and letter spacing fall back to jc1 defaults when p60.S reports them
        // unspecified; any other value is kept as is.
        long resolvedFontSize = p60.S(fontSize) ? jc1.a_2 : fontSize;
        p30 fontWeight = spanStyle.c;
        p30 resolvedFontWeight = fontWeight == null ? p30.f : fontWeight;
        n30 fontStyle = spanStyle.d;
        // A null font style becomes a style with value 0, and a null font synthesis becomes one
        // with value 1, so the result never holds null for these fields.
        int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
        n30 resolvedFontStyle = new n30(fontStyleValue);
        o30 fontSynthesis = spanStyle.e;
        int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 1;
        o30 resolvedFontSynthesis = new o30(fontSynthesisValue);
        qf1 fontFamily = spanStyle.f;
        qf1 resolvedFontFamily = fontFamily == null ? qf1.a : fontFamily;
        String featureSettings = spanStyle.g;
        String resolvedFeatureSettings = featureSettings == null ? "" : featureSettings;
        long resolvedLetterSpacing = p60.S(letterSpacing) ? jc1.b : letterSpacing;
        ld baselineShift = spanStyle.i;
        float baselineShiftValue = baselineShift != null ? baselineShift.a : 0.0F;
        ld resolvedBaselineShift = new ld(baselineShiftValue);
        ci1 geometricTransform = spanStyle.j;
        ci1 resolvedGeometricTransform = geometricTransform == null ? ci1.c : geometricTransform;
        df0 localeList = spanStyle.k;
        df0 resolvedLocaleList = localeList == null ? d81.z() : localeList;
        long background = spanStyle.l;
        // Background uses fj.g as its "unset" marker, not null, so only that exact value is
        // replaced by jc1.c.
        long resolvedBackground = background == fj.g ? jc1.c : background;
        pg1 decoration = spanStyle.m;
        pg1 resolvedDecoration = decoration == null ? pg1.b : decoration;
        g91 shadow = spanStyle.n;
        g91 resolvedShadow = shadow == null ? g91.d : shadow;
        ou0 platformStyle = spanStyle.o;
        aw drawStyle = spanStyle.p;
        aw resolvedDrawStyle = drawStyle == null ? e00.a : drawStyle;
        ic1 resolvedSpanStyle = new ic1(foreground, resolvedFontSize, resolvedFontWeight, resolvedFontStyle,
                resolvedFontSynthesis, resolvedFontFamily, resolvedFeatureSettings, resolvedLetterSpacing,
                resolvedBaselineShift, resolvedGeometricTransform, resolvedLocaleList, resolvedBackground,
                resolvedDecoration, resolvedShadow, platformStyle, resolvedDrawStyle);
        yr0 paragraphStyle = style.b;
        int paragraphDefaultsTag = zr0.b;
        int textAlign = paragraphStyle.a;
        long lineHeight = paragraphStyle.c;
        // 5 is the starting value for the direction. A direction of 3 keeps it for layout ordinal
        // 1 and changes it to 4 for ordinal 0.
        int textDirection = 5;
        // An alignment of Integer.MIN_VALUE counts as unset and becomes 5.
        if (textAlign == Integer.MIN_VALUE) {
            textAlign = 5;
        }
        int direction = paragraphStyle.b;
        // Direction 3 and Integer.MIN_VALUE are resolved against layoutDirection. Any ordinal
        // other than 0 or 1 calls h61.a and returns null, so the style is not built.
        if (direction == 3) {
            int ordinal = layoutDirection.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    h61.a();
                    return null;
                }
            } else {
                textDirection = 4;
            }
        } else if (direction == Integer.MIN_VALUE) {
            // For an unset direction, ordinal 0 gives 1 and ordinal 1 gives 2.
            int ordinal = layoutDirection.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    h61.a();
                    return null;
                }
                textDirection = 2;
            } else {
                textDirection = 1;
            }
        } else {
            // Any other explicit direction is copied unchanged.
            textDirection = direction;
        }
        long resolvedLineHeight = p60.S(lineHeight) ? zr0.a : lineHeight;
        di1 textIndent = paragraphStyle.d;
        di1 resolvedTextIndent = textIndent == null ? di1.c : textIndent;
        ku0 platformParagraphStyle = paragraphStyle.e;
        ne0 lineHeightStyle = paragraphStyle.f;
        int lineBreak = paragraphStyle.g;
        // A line break of 0 becomes ke0.b, and hyphens of Integer.MIN_VALUE become 1; all other
        // values pass through.
        int resolvedLineBreak = lineBreak == 0 ? ke0.b : lineBreak;
        int hyphens = paragraphStyle.h;
        int resolvedHyphens = hyphens == Integer.MIN_VALUE ? 1 : hyphens;
        qi1 textMotion = paragraphStyle.i;
        qi1 resolvedTextMotion = textMotion == null ? qi1.c : textMotion;
        yr0 resolvedParagraphStyle = new yr0(textAlign, textDirection, resolvedLineHeight, resolvedTextIndent,
                platformParagraphStyle, lineHeightStyle, resolvedLineBreak, resolvedHyphens, resolvedTextMotion);
        pu0 platformTextStyle = style.c;
        return new yi1(resolvedSpanStyle, resolvedParagraphStyle, platformTextStyle);
    }

    /**
     * The low int is masked before OR-ing. Without the mask, a negative low value would
     * sign-extend and overwrite the high half. For example, (1, -1) packs to 0x00000001FFFFFFFF.
     */
    public static final long packTwoInts(int high, int low) {
        return (low & 0xFFFFFFFFL) | (((long) high) << 32);
    }

    // Returns -1 when no bit is set
    public static final int countTrailingZeros(long value) {
        // The method halves the search window by 32, 16, 8 and then 4 bits, then tests the last
        // four bits one at a time. Example: 256 skips the 8-bit window, giving a count of 8, and
        // bit 0 of the shifted value is set, so it returns 8.
        int count;
        // The shifts are arithmetic, but only low bits are tested afterwards, so sign fill does
        // not matter. Long.MIN_VALUE passes 32 + 16 + 8 + 4 and then hits bit 3, returning 63.
        if ((4294967295L & value) == 0) {
            count = 32;
            value >>= 32;
        } else {
            count = 0;
        }
        if ((65535 & value) == 0) {
            count += 16;
            value >>= 16;
        }
        if ((255 & value) == 0) {
            count += 8;
            value >>= 8;
        }
        if ((15 & value) == 0) {
            count += 4;
            value >>= 4;
        }
        if ((value & 1) != 0) {
            return count;
        }
        if ((2 & value) != 0) {
            return count + 1;
        }
        if ((value & 4) != 0) {
            return count + 2;
        }
        return (value & 8) == 0 ? -1 : count + 3;
    }

    /**
     * The float's raw int bits go in the high 32 bits and the flag in bit 0. Bits 1 through 31 are
     * always zero.
     */
    public static final long packFloatAndFlag(float f, boolean z) {
        long bits = (Float.floatToIntBits(f) & 0xFFFFFFFFL) << 32;
        return (z ? 1L : 0L) | bits;
    }

    /**
     * True only when h is clear and d is set on the change.
     */
    public static final boolean isNewlyPressed(zu0 change) {
        return !change.h && change.d;
    }

    /**
     * Any change for which b() is true gives false. Otherwise the result matches isPendingDismiss,
     * h set and d clear.
     */
    public static final boolean isCancelled(zu0 change) {
        return (change.b() || !change.h || change.d) ? false : true;
    }

    /**
     * Tests the opposite pairing from isNewlyPressed: h set and d clear.
     */
    public static final boolean isPendingDismiss(zu0 change) {
        return change.h && !change.d;
    }

    /**
     * The delta is the difference between the position in c and the earlier position in g, both
     * read through jn0.f.
     */
    public static final long positionDelta(zu0 change, boolean ignoreConsumed) {
        long previousPosition = change.g;
        long delta = jn0.f(change.c, previousPosition);
        // A consumed change reports jn0.b instead of its movement, unless ignoreConsumed asks for
        // the raw delta.
        if (!ignoreConsumed && change.b()) {
            return jn0.b;
        }
        return delta;
    }

    /**
     * Keeps a value across recomposition and, through the registry from f31.a, across saved-state
     * restore. The key is the composer's compound key. The value is recomputed by init when inputs
     * change. The T/q calls must stay paired: the outer group opened here closes with the last
     * q(false), and the inner one with the first.
     */
    public static final Object rememberSaved(Object[] inputs, qa saver, g40 init, rl composer, int changed) {
        wl composerImpl = (wl) composer;
        composerImpl.T(441892779);
        // When bit 2 of changed is set, r31.a is used instead of the saver passed in.
        qa activeSaver = (changed & 2) != 0 ? r31.a : saver;
        int compoundKey = composerImpl.P;
        qr.i(36);
        // The compound key is written in base 36, so 1295 becomes "zz".
        String key = Integer.toString(compoundKey, 36);
        key.getClass();
        activeSaver.getClass();
        d31 registry = (d31) composerImpl.k(f31.a);
        composerImpl.T(-492369756);
        Object cached = composerImpl.J();
        jq1 empty = ql.a;
        Object restored = null;
        // Only on first composition is the slot empty. The value is then taken from the registry
        // through the saver's restore function if stored there, else from init, and a new z21
        // holder is written to the slot.
        if (cached == empty) {
            Object stored;
            Object restoredValue;
            if (registry != null && (stored = registry.b(key)) != null) {
                restoredValue = ((i40) activeSaver.f).l(stored);
            } else {
                restoredValue = null;
            }
            // A restored value of null cannot be told apart from no saved value, so init runs in
            // that case too.
            Object initialValue = restoredValue == null ? init.c() : restoredValue;
            z21 created = new z21(activeSaver, registry, key, initialValue, inputs);
            composerImpl.e0(created);
            cached = created;
        }
        composerImpl.q(false);
        z21 holder = (z21) cached;
        // The holder's g value is reused only when the inputs array matches holder.h by
        // Arrays.equals. New inputs make init run again.
        if (Arrays.equals(inputs, holder.h)) {
            restored = holder.g;
        }
        Object result = restored == null ? init.c() : restored;
        // This effect is registered on every composition with the current result and inputs, so
        // the holder and registry entry stay up to date.
        c2.h(new lz0(holder, activeSaver, registry, key, result, inputs), composerImpl);
        composerImpl.q(false);
        return result;
    }

    /**
     * Only position 1 yields np; 0 and every other value yield c21.
     */
    public static ob0 createStrategy(int scrollPosition) {
        if (scrollPosition != 0) {
            if (scrollPosition != 1) {
                return new c21();
            } else {
                return new np();
            }
        } else {
            return new c21();
        }
    }

    /**
     * The one value treated as unspecified is jn0.d; any other packed value, including NaN bit
     * patterns, counts as specified.
     */
    public static final boolean isSpecified(long value) {
        int offsetTag = jn0.e;
        return value != jn0.d;
    }

    /**
     * Draws the last 28 days as rows of 7 colored cells, looked up in statsMap by
     * LocalDate.toString(), the ISO yyyy-MM-dd form, and marks today with a border and special
     * text. The same emit-node sequence is repeated for the column, each row and each cell.
     */
    public static final void MonthCalendar(Map statsMap, LocalDate today, rl composer, int changed) {
        Integer zero = 0;
        wl composerImpl = (wl) composer;
        composerImpl.U(672145894);
        // A changed statsMap adds 4 instead of 2, and a changed today adds 32 instead of 16. The
        // body is skipped only when the masked flags equal 18 and the composer allows skipping;
        // otherwise every cell is drawn again.
        if ((((composerImpl.h(statsMap) ? 4 : 2) | changed | (composerImpl.h(today) ? 32 : 16)) & 0x13) == 18
                && composerImpl.B()) {
            composerImpl.O();
        } else {
            // The 28 days ending today, oldest first
            h90 range = new h90(27, 0, -1);
            // The list is presized from the range, and the dates are taken as today minus 27
            // through today minus 0.
            ArrayList days = new ArrayList<>(yi.W(range));
            Iterator iterator = range.iterator();
            while (((i90) iterator).f) {
                days.add(today.minusDays(((e90) iterator).nextInt()));
            }
            fc spacing = new fc(6.0F);
            composerImpl.T(-483455358);
            ch0 columnPolicy = sj.a(spacing, tw.n, composerImpl);
            composerImpl.T(-1323940314);
            int columnKey = composerImpl.P;
            gt0 columnLocals = composerImpl.n();
            nl.b_2.getClass();
            fm nodeFactory = ml.b;
            vh0 modifier = vh0.a;
            tk columnContent = z70.B(modifier);
            composerImpl.W();
            // A new layout node is created while inserting. Otherwise the existing node is reused,
            // and only changed properties are written below.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            // The measure policy and composition locals are written through setComposerValue, so
            // unchanged values are not written again.
            setComposerValue(composerImpl, ml.e, columnPolicy);
            setComposerValue(composerImpl, ml.d, columnLocals);
            y8 setCompositeKey = ml.f;
            // The compound key is written only when inserting or when it differs from the one
            // stored in the slot.
            if (composerImpl.O || !z90.g(composerImpl.J(), columnKey)) {
                n9.p(columnKey, composerImpl, columnKey, setCompositeKey);
            }
            n9.r(composerImpl, columnContent, composerImpl, zero, 2058660585);
            composerImpl.T(-1045448027);
            // Each element of weeks is read as a list of dates and drawn as one full-width row.
            ArrayList weeks = xi.c0(days, 7);
            int weekCount = weeks.size();
            int weekIndex = 0;
            while (weekIndex < weekCount) {
                Object week = weeks.get(weekIndex);
                weekIndex++;
                Iterable weekDays = (List) week;
                yh0 rowModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                jq1 rowArrangement = xg0.f;
                composerImpl.T(693286680);
                ch0 rowPolicy = g21.a(rowArrangement, tw.k, composerImpl);
                composerImpl.T(-1323940314);
                int rowKey = composerImpl.P;
                gt0 rowLocals = composerImpl.n();
                nl.b_2.getClass();
                fm rowFactory = ml.b;
                tk rowContent = z70.B(rowModifier);
                composerImpl.W();
                if (composerImpl.O) {
                    composerImpl.m(rowFactory);
                } else {
                    composerImpl.h0();
                }
                setComposerValue(composerImpl, ml.e, rowPolicy);
                setComposerValue(composerImpl, ml.d, rowLocals);
                y8 setRowKey = ml.f;
                if (composerImpl.O || !z90.g(composerImpl.J(), rowKey)) {
                    n9.p(rowKey, composerImpl, rowKey, setRowKey);
                }
                n9.r(composerImpl, rowContent, composerImpl, zero, 2058660585);
                composerImpl.T(-2627529);
                for (LocalDate day : (Iterable<LocalDate>) weekDays) {
                    // Days missing from statsMap leave stat null, and the cell then takes the same
                    // color as switch case 4.
                    DayStat stat = (DayStat) statsMap.get(day.toString());
                    boolean isToday = day.equals(today);
                    FocusLevel level;
                    if (stat != null) {
                        level = stat.f;
                    } else {
                        level = null;
                    }
                    int levelIndex;
                    if (level == null) {
                        levelIndex = -1;
                    } else {
                        levelIndex = qd1.$SwitchMap$unnamed$th0[level.ordinal()];
                    }
                    long cellColor;
                    // Each color branch opens and closes its own T/q group, so the slot layout
                    // stays stable whichever branch runs.
                    if (levelIndex != -1) {
                        if (levelIndex == 1) {
                            composerImpl.T(-2012162047);
                            cellColor = p60.G(composerImpl).j;
                            composerImpl.q(false);
                        } else if (levelIndex == 2) {
                            composerImpl.T(-2012158901);
                            cellColor = fj.c(0.5F, p60.G(composerImpl).j);
                            composerImpl.q(false);
                        } else if (levelIndex == 3) {
                            composerImpl.T(-2012155412);
                            cellColor = fj.c(0.45F, p60.G(composerImpl).f);
                            composerImpl.q(false);
                        } else {
                            // An index outside 1 to 4 closes its group, calls h61.a and returns,
                            // leaving the rest of the grid undrawn.
                            if (levelIndex != 4) {
                                composerImpl.T(-2012164603);
                                composerImpl.q(false);
                                h61.a();
                                return;
                            }
                            composerImpl.T(-2012151828);
                            cellColor = fj.c(0.15F, p60.G(composerImpl).A);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.T(-2012151828);
                        cellColor = fj.c(0.15F, p60.G(composerImpl).A);
                        composerImpl.q(false);
                    }
                    // Each cell is 34 units with a rounded corner of 4, filled with cellColor.
                    yh0 background = androidx.compose.foundation.a.b(
                            ob0.s(androidx.compose.foundation.layout.c.k(modifier, 34.0F), b21.a(4.0F)),
                            cellColor, y90.w);
                    yh0 todayBorder;
                    // Only today's cell gets a 1.5-wide border in the theme's j color. Other cells
                    // combine with the plain modifier, which adds nothing.
                    if (isToday) {
                        composerImpl.T(-2012140443);
                        long borderColor = p60.G(composerImpl).j;
                        a21 borderShape = b21.a(4.0F);
                        ec1 borderBrush = new ec1(borderColor);
                        todayBorder = new BorderModifierNodeElement(1.5F, borderBrush, borderShape);
                        composerImpl.q(false);
                    } else {
                        composerImpl.T(-2012136863);
                        composerImpl.q(false);
                        todayBorder = modifier;
                    }
                    yh0 cellModifier = background.j(todayBorder);
                    td center = tw.h;
                    composerImpl.T(733328855);
                    ch0 boxPolicy = je.c(center, false, composerImpl);
                    composerImpl.T(-1323940314);
                    int cellKey = composerImpl.P;
                    gt0 cellLocals = composerImpl.n();
                    nl.b_2.getClass();
                    fm cellFactory = ml.b;
                    tk cellContent = z70.B(cellModifier);
                    composerImpl.W();
                    if (composerImpl.O) {
                        composerImpl.m(cellFactory);
                    } else {
                        composerImpl.h0();
                    }
                    setComposerValue(composerImpl, ml.e, boxPolicy);
                    setComposerValue(composerImpl, ml.d, cellLocals);
                    y8 setCellKey = ml.f;
                    if (composerImpl.O || !z90.g(composerImpl.J(), cellKey)) {
                        n9.p(cellKey, composerImpl, cellKey, setCellKey);
                    }
                    n9.r(composerImpl, cellContent, composerImpl, zero, 2058660585);
                    // Today's cell shows the marker character instead of its day number; the text
                    // is bold only for today.
                    String dayText = isToday ? "今" : String.valueOf(day.getDayOfMonth());
                    long fontSize = p60.L(10);
                    long textColor;
                    // FocusLevel.TAIRAN days use fj.c for text to contrast with their fill; all
                    // others use the theme's f color.
                    if ((stat != null ? stat.f : null) == FocusLevel.TAIRAN) {
                        composerImpl.T(1328399652);
                        composerImpl.q(false);
                        textColor = fj.c;
                    } else {
                        composerImpl.T(1328400840);
                        textColor = p60.G(composerImpl).f;
                        composerImpl.q(false);
                    }
                    ki1.b(dayText, null, textColor, fontSize, isToday ? p30.i : p30.f, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composerImpl, 3072, 0, 131026);
                    // Closes the groups and node opened for this cell before the next day starts.
                    n9.s(composerImpl, false, true, false, false);
                }
                n9.s(composerImpl, false, false, true, false);
                composerImpl.q(false);
            }
            n9.s(composerImpl, false, false, true, false);
            composerImpl.q(false);
        }
        // When this call can be restarted, the scope keeps a lambda that calls it again with the
        // same statsMap, today and changed.
        py0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new uz(changed, 4, statsMap, today);
        }
    }

    /**
     * Draws a small rounded color swatch followed by a label. Only color is compared for changes;
     * the label's state comes solely from the caller's bits in changed.
     */
    public static final void LegendItem(long color, String label, rl composer, int changed) {
        wl composerImpl = (wl) composer;
        composerImpl.U(1962476232);
        // Skips only when the masked flags equal 18; a changed color adds 4 instead of 2, which
        // breaks that match.
        if ((((composerImpl.e(color) ? 4 : 2) | changed) & 0x13) == 18 && composerImpl.B()) {
            composerImpl.O();
        } else {
            sd alignment = tw.l;
            composerImpl.T(693286680);
            ch0 rowPolicy = g21.a(xg0.a_2, alignment, composerImpl);
            composerImpl.T(-1323940314);
            int rowKey = composerImpl.P;
            gt0 rowLocals = composerImpl.n();
            nl.b_2.getClass();
            fm nodeFactory = ml.b;
            vh0 modifier = vh0.a;
            tk rowContent = z70.B(modifier);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            setComposerValue(composerImpl, ml.e, rowPolicy);
            setComposerValue(composerImpl, ml.d, rowLocals);
            y8 setCompositeKey = ml.f;
            if (composerImpl.O || !z90.g(composerImpl.J(), rowKey)) {
                n9.p(rowKey, composerImpl, rowKey, setCompositeKey);
            }
            // Opens the row's content group before the swatch and text are emitted inside it.
            n9.o(0, rowContent, new ra1(composerImpl), composerImpl, 2058660585);
            je.a(androidx.compose.foundation.a.b(
                    ob0.s(androidx.compose.foundation.layout.c.k(modifier, 10.0F), b21.a(2.0F)),
                    color, y90.w), composerImpl, 0);
            long fontSize = p60.L(11);
            long textColor = ((ij) composerImpl.k(jj.a)).f;
            ki1.b(label, androidx.compose.foundation.layout.a.j(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), textColor,
                    fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131056);
            n9.s(composerImpl, false, true, false, false);
        }
        // The restart lambda keeps label and color so recomposition can call this again without
        // the caller.
        py0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new k51(changed, label, color);
        }
    }

    /**
     * The first float's raw bits go in the high 32 bits and the second's in the low 32. The raw
     * conversion keeps NaN bit patterns as they are.
     */
    public static final long packFloats(float val1, float val2) {
        long v1bits = (long) Float.floatToRawIntBits(val1);
        long packed = Float.floatToRawIntBits(val2) & 0xFFFFFFFFL | v1bits << 32;
        int offsetTag = jn0.e;
        return packed;
    }

    /**
     * Returns a z61 built from the first x61 node found in the chain that starts at node.y.e. A
     * missing match fails with NullPointerException at found.getClass().
     */
    public static final z61 findNodeCoordinator(androidx.compose.ui.node.a node, boolean interceptedTarget) {
        xh0 head = node.y.e;
        // The walk is done at all only when the head's g has bit 8.
        int aggregateMask = head.g & 8;
        xh0 found = null;
        if (aggregateMask != 0) {
            search:
            for (; head != null; head = head.i) {
                // Only nodes whose own f has bit 8 are searched, including their delegates.
                if ((head.f & 8) != 0) {
                    xh0 current = head;
                    pj0 stack = null;
                    while (current != null) {
                        // The first x61 met, at any delegation depth, ends both loops.
                        if (current instanceof x61) {
                            found = current;
                            break search;
                        }
                        // Delegates of an rs node are scanned. One matching delegate simply
                        // becomes current without using the stack. A second match moves current
                        // and every further match onto the stack for later.
                        if ((current.f & 8) != 0 && current instanceof rs) {
                            xh0 delegate = ((rs) current).r;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.i) {
                                if ((delegate.f & 8) != 0) {
                                    if (++count == 1) {
                                        current = delegate;
                                    } else {
                                        // The stack is created only when branching occurs,
                                        // starting with room for 16 nodes.
                                        if (stack == null) {
                                            stack = new pj0(new xh0[16]);
                                        }
                                        if (current != null) {
                                            stack.b(current);
                                            current = null;
                                        }
                                        stack.b(delegate);
                                    }
                                }
                            }
                            // With exactly one matching delegate the loop goes on with that
                            // delegate. Otherwise the next node is popped from the stack via
                            // z90.J.
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = z90.J(stack);
                    }
                }
                // Once a node's g lacks bit 8, the walk stops without visiting later nodes.
                if ((head.g & 8) == 0) {
                    break;
                }
            }
        }
        // With no x61 found, found is null and this call throws NullPointerException.
        found.getClass();
        xh0 element = ((xh0) (x61) found).d;
        u61 configuration = node.m();
        configuration.getClass();
        return new z61(element, interceptedTarget, node, configuration);
    }

    /**
     * Wraps content in a layout node using the fixed policy m6.g. Recomposition is skipped only
     * when the modifier is unchanged and the masked flags equal 18.
     */
    public static final void BoxWithContent(yh0 modifier, tk content, rl composer, int changed) {
        wl composerImpl = (wl) composer;
        composerImpl.U(-2105228848);
        if ((((composerImpl.f(modifier) ? 4 : 2) | changed) & 0x5b) == 18 && composerImpl.B()) {
            composerImpl.O();
        } else {
            m6 measurePolicy = m6.g;
            composerImpl.T(-1323940314);
            int compoundKey = composerImpl.P;
            gt0 locals = composerImpl.n();
            nl.b_2.getClass();
            fm nodeFactory = ml.b;
            tk boxContent = z70.B(modifier);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            setComposerValue(composerImpl, ml.e, measurePolicy);
            setComposerValue(composerImpl, ml.d, locals);
            y8 setCompositeKey = ml.f;
            if (composerImpl.O || !z90.g(composerImpl.J(), compoundKey)) {
                n9.p(compoundKey, composerImpl, compoundKey, setCompositeKey);
            }
            n9.o(0, boxContent, new ra1(composerImpl), composerImpl, 2058660585);
            // content runs inside the node's content group; the three q calls after it close that
            // group, the node and the replace group in order.
            content.j(composerImpl, 6);
            composerImpl.q(false);
            composerImpl.q(true);
            composerImpl.q(false);
        }
        py0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new e4(modifier, content, changed, 2);
        }
    }

    /**
     * Draws label on one line, then value and extra in a row below it. Only value is compared
     * here; the state of label and extra comes from changed.
     */
    public static final void LabeledValueRow(String label, String value, String extra, rl composer, int changed) {
        Integer zero = 0;
        wl composerImpl = (wl) composer;
        composerImpl.U(1120958473);
        // A changed value adds 32 instead of 16; skipping needs the masked flags to equal 146.
        int dirty = changed | (composerImpl.f(value) ? 32 : 16);
        if ((dirty & 0x93) == 146 && composerImpl.B()) {
            composerImpl.O();
        } else {
            composerImpl.T(-483455358);
            ch0 columnPolicy = sj.a(xg0.b, tw.n, composerImpl);
            composerImpl.T(-1323940314);
            int columnKey = composerImpl.P;
            gt0 columnLocals = composerImpl.n();
            nl.b_2.getClass();
            fm nodeFactory = ml.b;
            vh0 modifier = vh0.a;
            tk columnContent = z70.B(modifier);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            y8 setMeasurePolicy = ml.e;
            setComposerValue(composerImpl, setMeasurePolicy, columnPolicy);
            y8 setLocals = ml.d;
            setComposerValue(composerImpl, setLocals, columnLocals);
            y8 setCompositeKey = ml.f;
            if (composerImpl.O || !z90.g(composerImpl.J(), columnKey)) {
                n9.p(columnKey, composerImpl, columnKey, setCompositeKey);
            }
            n9.r(composerImpl, columnContent, composerImpl, zero, 2058660585);
            iw typography = lm1.a;
            yi1 labelStyle = ((km1) composerImpl.k(typography)).l;
            iw colorScheme = jj.a;
            ki1.b(label, null, ((ij) composerImpl.k(colorScheme)).f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, composerImpl, 6, 0, 65530);
            d81.h(composerImpl, androidx.compose.foundation.layout.c.g(modifier, 2.0F));
            sd rowAlignment = tw.m;
            composerImpl.T(693286680);
            ch0 rowPolicy = g21.a(xg0.a_2, rowAlignment, composerImpl);
            composerImpl.T(-1323940314);
            int rowKey = composerImpl.P;
            gt0 rowLocals = composerImpl.n();
            tk rowContent = z70.B(modifier);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            setComposerValue(composerImpl, setMeasurePolicy, rowPolicy);
            setComposerValue(composerImpl, setLocals, rowLocals);
            if (composerImpl.O || !z90.g(composerImpl.J(), rowKey)) {
                n9.p(rowKey, composerImpl, rowKey, setCompositeKey);
            }
            n9.r(composerImpl, rowContent, composerImpl, zero, 2058660585);
            yi1 valueStyle = ((km1) composerImpl.k(typography)).e;
            // Shifting dirty right by 3 moves value's change bits from the second parameter slot
            // (bits 4 to 6) into the first slot (bits 1 to 3), which is where ki1.b reads its text
            // argument.
            ki1.b(value, null, ((ij) composerImpl.k(colorScheme)).a, 0L, p30.i, null, 0L, null, 0L, 0, false, 0, 0,
                    valueStyle, composerImpl, dirty >> 3 & 0xe | 0x30000, 0, 65498);
            yi1 extraStyle = ((km1) composerImpl.k(typography)).l;
            long extraColor = ((ij) composerImpl.k(colorScheme)).f;
            ki1.b(extra, androidx.compose.foundation.layout.a.j(modifier, 2.0F, 0.0F, 0.0F, 4.0F, 6), extraColor, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, extraStyle, composerImpl, 54, 0, 65528);
            n9.s(composerImpl, false, true, false, false);
            n9.s(composerImpl, false, true, false, false);
        }
        py0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new vz(label, value, extra, changed, 5);
        }
    }

    /**
     * Draws four legend entries in a full-width row. It skips only when changed is 0 and the
     * composer allows skipping.
     */
    public static final void LegendSection(int changed, rl composer) {
        wl composerImpl = (wl) composer;
        composerImpl.U(-1121223439);
        if (changed == 0 && composerImpl.B()) {
            composerImpl.O();
        } else {
            yh0 rowModifier = androidx.compose.foundation.layout.c.e(vh0.a, 1.0F);
            jq1 arrangement = xg0.e;
            sd alignment = tw.l;
            composerImpl.T(693286680);
            ch0 rowPolicy = g21.a(arrangement, alignment, composerImpl);
            composerImpl.T(-1323940314);
            int rowKey = composerImpl.P;
            gt0 rowLocals = composerImpl.n();
            nl.b_2.getClass();
            fm nodeFactory = ml.b;
            tk rowContent = z70.B(rowModifier);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            setComposerValue(composerImpl, ml.e, rowPolicy);
            setComposerValue(composerImpl, ml.d, rowLocals);
            y8 setCompositeKey = ml.f;
            if (composerImpl.O || !z90.g(composerImpl.J(), rowKey)) {
                n9.p(rowKey, composerImpl, rowKey, setCompositeKey);
            }
            n9.o(0, rowContent, new ra1(composerImpl), composerImpl, 2058660585);
            iw colorScheme = jj.a;
            // The four swatches use the same theme fields (j, f, A) and alpha factors as the
            // MonthCalendar cell colors. Passing 48 in changed makes LegendItem treat its label as
            // unchanged.
            LegendItem(((ij) composerImpl.k(colorScheme)).j, "大定(≥60%)", composerImpl, 48);
            LegendItem(fj.c(0.5F, ((ij) composerImpl.k(colorScheme)).j), "有觉(30~59%)", composerImpl, 48);
            LegendItem(fj.c(0.45F, ((ij) composerImpl.k(colorScheme)).f), "随境(<30%)", composerImpl, 48);
            LegendItem(fj.c(0.15F, ((ij) composerImpl.k(colorScheme)).A), "无事", composerImpl, 48);
            n9.s(composerImpl, false, true, false, false);
        }
        py0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new uj(changed);
        }
    }

    /**
     * size holds the width in its high 32 bits and the height in its low 32. Edges count as
     * inside: for width 100, x = 100 is inside and x = 100.5 is outside.
     */
    public static final boolean isOutsideBounds(zu0 change, long size) {
        long position = change.c;
        float x = jn0.d(position);
        float y = jn0.e(position);
        return x < 0.0f || x > (int) (size >> 32) || y < 0.0f || y > (int) (size & 0xffffffffL);
    }

    // Touch pointers also count the extended touch padding
    public static final boolean isOutsideExtendedBounds(zu0 change, long size, long extendedTouchPadding) {
        // Only changes with i equal to 1 use the padding; every other kind falls back to the plain
        // bounds test.
        if (change.i == 1) {
            long position = change.c;
            float x = jn0.d(position);
            float y = jn0.e(position);
            // The padding widens each side by its own amount: a horizontal padding of 8 gives left
            // -8 and right width + 8.
            float left = -oa1.d(extendedTouchPadding);
            float right = oa1.d(extendedTouchPadding) + (int) (size >> 32);
            float top = -oa1.b(extendedTouchPadding);
            float bottom = oa1.b(extendedTouchPadding) + (int) (size & 0xffffffffL);
            return x < left || x > right || y < top || y > bottom;
        }
        return isOutsideBounds(change, size);
    }

    /**
     * Shows the stats title and, depending on the stats state, either one empty-state card or
     * three or four content cards. The state comes from the session's d flow, and a lifecycle
     * observer is tied to the session.
     */
    public static final void StatsScreen(ReportDao reportDao, BaziDao baziDao, Session viewModel, rl composer,
            int changed) {
        reportDao.getClass();
        baziDao.getClass();
        wl composerImpl = (wl) composer;
        composerImpl.U(266883025);
        Session session;
        // Bit 0x80 is always added, so viewModel is treated as a default parameter. Skipping needs
        // both DAOs unchanged (2 and 16) and the masked flags to equal 146.
        if (((changed | (composerImpl.h(reportDao) ? 4 : 2) | (composerImpl.h(baziDao) ? 32 : 16) | 0x80) & 0x93) == 146
                && composerImpl.B()) {
            composerImpl.O();
            session = viewModel;
        } else {
            composerImpl.Q();
            // Between Q and r, defaults are computed. When bit 1 of changed is set and z() is
            // false, the passed viewModel is kept; otherwise a Session is obtained from the store
            // owner through SessionFactory.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.O();
                session = viewModel;
            } else {
                SessionFactory factory = new SessionFactory(reportDao, baziDao);
                composerImpl.T(1729797275);
                cq1 owner = bf0.a(composerImpl);
                // Without a store owner, the message goes to a.r and the function returns early.
                if (owner == null) {
                    a.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Owners that are i60 supply their own extras; all others get ap.e.
                bp extras = owner instanceof i60 ? ((i60) owner).d() : ap.e;
                vp1 created = p60.e0(gz0.a(Session.class), owner, factory, extras, composerImpl);
                composerImpl.q(false);
                session = (Session) created;
            }
            composerImpl.r();
            ee0 lifecycleOwner = (ee0) composerImpl.k(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            kj0 section = p60.w(session.d, composerImpl);
            composerImpl.T(-1633490746);
            boolean dependenciesChanged = composerImpl.h(session) | composerImpl.h(lifecycleOwner);
            Object note = composerImpl.J();
            // The observer is rebuilt only when the session or lifecycle owner changes, or when
            // the slot is still empty; otherwise the stored one is reused.
            if (dependenciesChanged || note == ql.a) {
                note = new b2(lifecycleOwner, 3, session);
                composerImpl.e0(note);
            }
            i40 observer = (i40) note;
            composerImpl.q(false);
            c2.d(lifecycleOwner, observer, composerImpl);
            yh0 screenModifier = androidx.compose.foundation.layout.a.h(
                    z70.M(androidx.compose.foundation.layout.c.c, z70.G(composerImpl)), 20.0F, 14.0F);
            composerImpl.T(-483455358);
            ch0 columnPolicy = sj.a(xg0.b, tw.n, composerImpl);
            composerImpl.T(-1323940314);
            int columnKey = composerImpl.P;
            gt0 columnLocals = composerImpl.n();
            nl.b_2.getClass();
            fm nodeFactory = ml.b;
            tk columnContent = z70.B(screenModifier);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.h0();
            }
            setComposerValue(composerImpl, ml.e, columnPolicy);
            setComposerValue(composerImpl, ml.d, columnLocals);
            y8 setCompositeKey = ml.f;
            if (composerImpl.O || !z90.g(composerImpl.J(), columnKey)) {
                n9.p(columnKey, composerImpl, columnKey, setCompositeKey);
            }
            n9.o(0, columnContent, new ra1(composerImpl), composerImpl, 2058660585);
            composerImpl.T(-577227677);
            String title = d81.O(R.string.stats_title, composerImpl);
            yi1 titleStyle = p60.N(composerImpl).e;
            ki1.b(title, null, p60.G(composerImpl).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composerImpl, 0, 0, 65530);
            vh0 companion = vh0.a;
            d81.h(composerImpl, androidx.compose.foundation.layout.c.g(companion, 16.0F));
            // An empty k list in the stats shows only the empty-state card, with fixed content
            // from ob0.k.
            if (((ReportStats) section.getValue()).k.isEmpty()) {
                composerImpl.T(-577193516);
                yh0 cardModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                ug cardColors = ob0.p(p60.G(composerImpl).p, composerImpl, 0);
                ee cardBorder = y90.b(1.0F, p60.G(composerImpl).A);
                xg0.e(cardModifier, b21.a(10.0F), cardColors, null, cardBorder, ob0.k, composerImpl, 196614, 8);
                composerImpl.q(false);
                composerImpl.q(false);
            } else {
                composerImpl.T(-580836729);
                composerImpl.q(false);
                yh0 firstCardModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                ug firstCardColors = ob0.p(p60.G(composerImpl).p, composerImpl, 0);
                ee firstCardBorder = y90.b(1.0F, p60.G(composerImpl).A);
                xg0.e(firstCardModifier, b21.a(10.0F), firstCardColors, null, firstCardBorder,
                        ys1.n(composerImpl, -1515984151, new yp(section, 4)), composerImpl, 196614, 8);
                yh0 secondCardModifier = n9.f(companion, 16.0F, composerImpl, companion, 1.0F);
                ug secondCardColors = ob0.p(p60.G(composerImpl).p, composerImpl, 0);
                ee secondCardBorder = y90.b(1.0F, p60.G(composerImpl).A);
                xg0.e(secondCardModifier, b21.a(10.0F), secondCardColors, null, secondCardBorder,
                        ys1.n(composerImpl, -841337518, new yp(section, 5)), composerImpl, 196614, 8);
                yh0 thirdCardModifier = n9.f(companion, 16.0F, composerImpl, companion, 1.0F);
                ug thirdCardColors = ob0.p(p60.G(composerImpl).p, composerImpl, 0);
                ee thirdCardBorder = y90.b(1.0F, p60.G(composerImpl).A);
                xg0.e(thirdCardModifier, b21.a(10.0F), thirdCardColors, null, thirdCardBorder,
                        ys1.n(composerImpl, -1256664335, new yp(section, 6)), composerImpl, 196614, 8);
                d81.h(composerImpl, androidx.compose.foundation.layout.c.g(companion, 16.0F));
                // The fourth card appears only when the j list is not empty; both branches open a
                // group so the slot structure matches.
                if (!((ReportStats) section.getValue()).j.isEmpty()) {
                    composerImpl.T(-572776946);
                    yh0 extraCardModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                    ug extraCardColors = ob0.p(p60.G(composerImpl).p, composerImpl, 0);
                    ee extraCardBorder = y90.b(1.0F, p60.G(composerImpl).A);
                    xg0.e(extraCardModifier, b21.a(10.0F), extraCardColors, null, extraCardBorder,
                            ys1.n(composerImpl, 1095230423, new yp(section, 7)), composerImpl, 196614, 8);
                } else {
                    composerImpl.T(-580836729);
                }
                composerImpl.q(false);
                d81.h(composerImpl, androidx.compose.foundation.layout.c.g(companion, 24.0F));
                composerImpl.q(false);
            }
            n9.s(composerImpl, false, true, false, false);
        }
        // The restart lambda keeps the session that was obtained, so a restarted call reuses it
        // instead of resolving it again.
        py0 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new vz(reportDao, baziDao, session, changed, 4);
        }
    }

    /**
     * Builds the text-field color set. The base color comes from the argument and the rest from
     * theme tokens read via jj.d. Disabled colors are given alpha 0.12 or 0.38 and then combined
     * by y90.v with the scheme's p color.
     */
    public static gf1 buildInputColors(long color, wl composer) {
        composer.T(1937926421);
        long containerColor = jj.d(26, composer);
        long transparent = fj.f;
        long contentColor = jj.d(11, composer);
        long focusedColor = jj.d(24, composer);
        long unfocusedColor = jj.d(44, composer);
        long focusedIndicator = jj.d(24, composer);
        long unfocusedIndicator = jj.d(44, composer);
        long errorBase = fj.c(1.0F, jj.d(35, composer));
        iw colorScheme = jj.a;
        // The error color is built the same way as the disabled colors: the token at full alpha
        // combined by y90.v with the scheme's p color.
        long errorColor = y90.v(errorBase, ((ij) composer.k(colorScheme)).p);
        long disabledContainer = y90.v(fj.c(0.12F, jj.d(18, composer)), ((ij) composer.k(colorScheme)).p);
        long disabledContent = y90.v(fj.c(0.38F, jj.d(18, composer)), ((ij) composer.k(colorScheme)).p);
        long disabledText = y90.v(fj.c(0.38F, jj.d(18, composer)), ((ij) composer.k(colorScheme)).p);
        long disabledIndicator = y90.v(fj.c(0.12F, jj.d(44, composer)), ((ij) composer.k(colorScheme)).p);
        long disabledFocusedIndicator = y90.v(fj.c(0.12F, jj.d(18, composer)), ((ij) composer.k(colorScheme)).p);
        long disabledLabel = y90.v(fj.c(0.38F, jj.d(44, composer)), ((ij) composer.k(colorScheme)).p);
        gf1 colors = new gf1(color, containerColor, transparent, contentColor, focusedColor, unfocusedColor,
                focusedIndicator, unfocusedIndicator, errorColor, disabledContainer, transparent, disabledContent,
                disabledText, disabledIndicator, disabledFocusedIndicator, disabledLabel);
        composer.q(false);
        return colors;
    }

    /**
     * Creates the model through its no-argument constructor. A missing constructor and
     * instantiation or access errors are passed to a.m with a message, and null is returned only
     * if that call returns.
     */
    public static vp1 createViewModel(Class modelClass) {
        try {
            try {
                Object instance = modelClass.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                instance.getClass();
                return (vp1) instance;
            } catch (NoSuchMethodException e) {
                // The three reflective failures are handled the same way; they differ only in the
                // exception passed to a.m.
                a.m("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                a.m("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                a.m("Cannot create an instance of ", modelClass, e);
                return null;
            }
        } catch (Throwable throwable) {
            // Anything else, such as an InvocationTargetException from the constructor, is
            // rethrown unchanged without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the resource's full name when it can be resolved, otherwise the id in decimal. For
     * example, id 5 gives "5" without any resource lookup.
     */
    public static String getResourceName(Context context, int id) {
        context.getClass();
        // Values up to 0xFFFFFF are not resource ids
        if (id <= 16777215) {
            return String.valueOf(id);
        }
        String resourceName;
        try {
            resourceName = context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            // An id in resource range that does not exist also falls back to its decimal string,
            // not an exception.
            resourceName = String.valueOf(id);
        }
        resourceName.getClass();
        return resourceName;
    }

    /**
     * Marks the view's display list for recreation and rebuilds it through reflection. Any failure
     * sets rp1.w and returns silently.
     */
    public static void forceRedrawDisplayList(View view) {
        try {
            // The lookup runs at most once, since rp1.v is set before it runs. If the lookup
            // fails, the fields stay null, and later calls then skip the null steps.
            if (!rp1.v) {
                rp1.v = true;
                // Before API 28 the members are looked up directly on View.
                if (Build.VERSION.SDK_INT < 28) {
                    rp1.t = View.class.getDeclaredMethod("updateDisplayListIfDirty", (Class[]) null);
                    rp1.u = View.class.getDeclaredField("mRecreateDisplayList");
                } else {
                    // Looked up through Class itself to reach the hidden View members
                    rp1.t = (Method) Class.class
                            .getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass())
                            .invoke(View.class, "updateDisplayListIfDirty", new Class[0]);
                    rp1.u = (Field) Class.class.getDeclaredMethod("getDeclaredField", String.class)
                            .invoke(View.class, "mRecreateDisplayList");
                }
                // Each member is made accessible only if its lookup gave a value.
                AccessibleObject updateAccess = rp1.t;
                if (updateAccess != null) {
                    updateAccess.setAccessible(true);
                }
                AccessibleObject flagAccess = rp1.u;
                if (flagAccess != null) {
                    flagAccess.setAccessible(true);
                }
            }
            Field recreateFlag = rp1.u;
            if (recreateFlag != null) {
                // The flag is set before the update method runs, so the update rebuilds the
                // display list rather than reusing it.
                recreateFlag.setBoolean(view, true);
            }
            Method updateMethod = rp1.t;
            if (updateMethod != null) {
                updateMethod.invoke(view, (Object[]) null);
            }
            return;
        } catch (Throwable e) {
            // Errors are recorded in rp1.w and not rethrown, so a redraw request can never crash
            // the caller.
            rp1.w = true;
            return;
        }
    }

    /**
     * Uses the same delegate-aware walk as findNodeCoordinator, but accepts only an x61 for which
     * f0() is true. Nodes that fail f0() are passed over.
     */
    public static final x61 findMeasureElement(androidx.compose.ui.node.a node) {
        xh0 head = node.y.e;
        int aggregateMask = head.g & 8;
        xh0 found = null;
        if (aggregateMask != 0) {
            search:
            for (; head != null; head = head.i) {
                if ((head.f & 8) != 0) {
                    xh0 current = head;
                    pj0 stack = null;
                    while (current != null) {
                        if (current instanceof x61) {
                            // An x61 that fails f0() is not expanded into its delegates; the walk
                            // moves on to the next node on the stack.
                            if (((x61) current).f0()) {
                                found = current;
                                break search;
                            }
                        } else if ((current.f & 8) != 0 && current instanceof rs) {
                            xh0 delegate = ((rs) current).r;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.i) {
                                if ((delegate.f & 8) != 0) {
                                    if (++count == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new pj0(new xh0[16]);
                                        }
                                        if (current != null) {
                                            stack.b(current);
                                            current = null;
                                        }
                                        stack.b(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = z90.J(stack);
                    }
                }
                if ((head.g & 8) == 0) {
                    break;
                }
            }
        }
        // Unlike findNodeCoordinator, a failed search returns null instead of throwing.
        return (x61) found;
    }

    /**
     * Because generics are erased, the cast to T is never checked, so any Throwable, checked or
     * not, escapes without a throws clause. Callers write throw sneakyThrow(...) so the compiler
     * treats the call site as ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
