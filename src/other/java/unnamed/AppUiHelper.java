/*
 * Static helpers behind the app's settings UI and its navigation host: querying and ordering
 * launchable apps, building and binding a navigation graph inside Compose, drawing the settings
 * screen with its cards, chips and dialogs, plus small array, bit-packing, text-layout and
 * lifecycle-scope utilities. SettingsScreen is the largest entry point; it reads a
 * SettingsViewModel's uiState and composes SettingsStatusCard, SectionTitle, the section cards and
 * UpdateDialog. navHostWithRoute builds a tk0 graph, cached per route and builder, and hands it to
 * bindNavGraph. Every composable takes a wl composer plus a changed bit mask, may skip its body
 * when those bits and composer.B() allow, and ends by storing a restart lambda carrying its own
 * arguments in the d field of the scope from composer.u(). Layout blocks share one sequence: a
 * measure policy, materializerOf on the modifier, node creation or reuse depending on composer.O,
 * then the ml setters and the materialized content.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Layout;
import android.util.Log;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import com.dalbero.jueshi.R;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Abstract only so it can act as a base type: createOrientationHelper returns qq0 instances
 * through it. Apart from the constructor every member is static, so the class otherwise works as a
 * plain holder of helpers.
 */
public abstract class AppUiHelper {
    public static n70 instance;

    public AppUiHelper(j80 layoutManager) {
        new Rect();
    }

    // Collects launchable apps, skipping this app, the home app and excluded packages, de-duplicated by package.
    public static List getLaunchableApps(Context context) {
        // Calling getClass on the context, as on the intents and the query result below, throws
        // NullPointerException at once for a null reference, before any package query runs.
        context.getClass();
        PackageManager packageManager = context.getPackageManager();
        Intent homeIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
        homeIntent.getClass();
        PackageManager homePackageManager = context.getPackageManager();
        int index = 0;
        // Resolving the HOME intent with no flags gives the home handler's ResolveInfo; when
        // nothing resolves, or the result has no activityInfo, homePackage is null and is compared
        // as null in the filter below.
        ResolveInfo homeInfo = homePackageManager.resolveActivity(homeIntent, 0);
        ActivityInfo activityInfo;
        String homePackage;
        if (homeInfo != null && (activityInfo = homeInfo.activityInfo) != null) {
            homePackage = activityInfo.packageName;
        } else {
            homePackage = null;
        }
        Intent launcherIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        launcherIntent.getClass();
        // The LAUNCHER query returns one ResolveInfo per launcher activity, so a package with two
        // launcher activities yields two entries here; the de-duplication pass further down
        // collapses them to one.
        Iterable activities = packageManager.queryIntentActivities(launcherIntent, 0);
        activities.getClass();
        ArrayList entries = new ArrayList<>();
        for (ResolveInfo info : (Iterable<ResolveInfo>) activities) {
            String packageName = info.activityInfo.packageName;
            AppEntry entry;
            // An entry is dropped when z90.g matches its package against this app's own package or
            // the home package, or when PackageLists.excludedPackages contains it; a dropped entry
            // becomes null and is never added to entries.
            if (z90.g(packageName, context.getPackageName()) || z90.g(packageName, homePackage)
                    || PackageLists.excludedPackages.contains(packageName)) {
                entry = null;
            } else {
                String label = info.loadLabel(packageManager).toString();
                // One specific package name gets a fixed label in place of the label loaded from
                // the package manager.
                if (z90.g(packageName, "com.tencent.mm")) {
                    label = "\u5fae\u4fe1\u89c6\u9891\u53f7";
                }
                // requireNonNull makes a ResolveInfo with a null package name fail here with
                // NullPointerException instead of producing an entry with no key for the
                // de-duplication below.
                entry = new AppEntry(Objects.requireNonNull(packageName), label);
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
        // Keeps the first entry seen per package, in query order: for entries [p1 'A', p2 'B', p1
        // 'C'] the result is [p1 'A', p2 'B'], because HashSet.add returns false for the repeated
        // p1 and that entry is skipped.
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        int size = entries.size();
        while (index < size) {
            Object item = entries.get(index);
            index++;
            if (seen.add(((AppEntry) item).packageName)) {
                unique.add(item);
            }
        }
        // The returned list is whatever xi.v0 produces from the unique entries and an
        // EntryComparator built with 8, so callers get that ordering rather than the package
        // manager's query order.
        return xi.v0(unique, new EntryComparator(8));
    }

    /**
     * Wraps the modifier in t8(3, modifier) and returns a tk built with the fixed number
     * -1586257396 and true. Every layout block in this class calls it before emitting its node,
     * then invokes the returned tk with the composer or a ra1 around it.
     */
    public static final tk materializerOf(yh0 modifier) {
        t8 content = new t8(3, modifier);
        return new tk(-1586257396, content, true);
    }

    /**
     * Runs block.c() with readObserver attached and returns the block's result; with a null
     * observer the block runs directly and no snapshot is created or released.
     */
    public static Object runWithInheritedContext(g40 block, i40 readObserver) {
        if (readObserver == null) {
            return block.c();
        }
        // The snapshot from lb1.a.h() decides the path: a non-null fb1 that is not a jj0 gets a
        // nested snapshot from t(readObserver); a null one, or a jj0, leads to a new bl1 that
        // wraps the jj0 when there is one.
        fb1 current = (fb1) lb1.a.h();
        fb1 snapshot;
        if (current != null && !(current instanceof jj0)) {
            if (readObserver == null) {
                return block.c();
            }
            snapshot = current.t(readObserver);
        } else {
            snapshot = new bl1(current instanceof jj0 ? (jj0) current : null, readObserver, null, true, false);
        }
        Object result;
        try {
            // j() returns the previous snapshot, and the inner finally passes it to fb1.p even
            // when the block throws, so the previous one is put back before the snapshot built
            // here is released.
            fb1 previous = snapshot.j();
            try {
                result = block.c();
            } finally {
                fb1.p(previous);
            }
        } finally {
            // snapshot.c() sits in the outer finally, after fb1.p(previous), so the snapshot built
            // here reaches c() exactly once whether j(), the block, or neither throws.
            snapshot.c();
        }
        return result;
    }

    /**
     * Registers block with the node's snapshot observer through z90.N(node), using one en0 per
     * node so repeated calls for the same node pass the same observer object.
     */
    public static final void observeSnapshotReads(xh0 node, g40 block) {
        en0 observer = node.j;
        // The observer is created on first use from the node cast to dn0 and cached in node.j; a
        // node that is not a dn0 fails this cast with ClassCastException.
        if (observer == null) {
            observer = new en0((dn0) node);
            node.j = observer;
        }
        z90.N(node).getSnapshotObserver().a(observer, a20.v, block);
    }

    /**
     * Returns the entries reordered to follow PackageLists.orderedPackages; entries whose package
     * is not in that list are left out, so entries for [C, A, B] with order [A, B] give [A, B].
     */
    public static ArrayList sortByPackageOrder(List list) {
        // Map capacity is ug0.P of yi.W(list), floored at 16, so a short list still gets a map
        // with capacity 16.
        int expected = ug0.P(yi.W(list));
        int capacity = expected < 16 ? 16 : expected;
        LinkedHashMap byPackage = new LinkedHashMap<>(capacity);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object entry;
            Object value = entry = iterator.next();
            // put keys by package name, so when two entries share a package the later one replaces
            // the earlier value and only the later one can appear in the result.
            byPackage.put(((AppEntry) entry).packageName, value);
        }
        Iterable order = PackageLists.orderedPackages;
        ArrayList sorted = new ArrayList<>();
        // Output order and multiplicity come from orderedPackages alone: a package listed twice
        // there would add its entry twice, and list order of the input plays no part.
        for (String packageName : (Iterable<String>) order) {
            AppEntry entry = (AppEntry) byPackage.get(packageName);
            if (entry != null) {
                sorted.add(entry);
            }
        }
        return sorted;
    }

    /**
     * Returns a c31 from o60.Q with no inputs and c31.d and fm.z as its next arguments, inside a
     * group opened with key 15454635 and closed by composer.q(false).
     */
    public static final c31 rememberScrollState(rl composerRef) {
        wl composer = (wl) composerRef;
        composer.T(15454635);
        c31 holder = (c31) o60.Q(new Object[0], c31.d, fm.z, composer, 4);
        // This assignment runs on every call, so holder.c always holds the current value read from
        // f31.a even when o60.Q hands back an instance kept from an earlier pass.
        holder.c = (d31) composer.k(f31.a);
        composer.q(false);
        return holder;
    }

    /**
     * Builds a p41 through o60.Q with no inputs, p41.i and an initializer bo1(0, 2) that is itself
     * cached in the composer's slots under its own group.
     */
    public static final p41 rememberHolder(rl composerRef) {
        wl composer = (wl) composerRef;
        composer.T(-1464256199);
        Object[] inputs = new Object[0];
        qa saver = p41.i;
        composer.T(-699453458);
        // The cached bo1 is rebuilt only when composer.d(0) reports true or composer.J() returns
        // ql.a; otherwise the stored object is reused and passed on as init.
        boolean changed = composer.d(0);
        Object cached = composer.J();
        if (changed || cached == ql.a) {
            cached = new bo1(0, 2);
            composer.e0(cached);
        }
        g40 init = (g40) cached;
        composer.q(false);
        p41 state = (p41) o60.Q(inputs, saver, init, composer, 4);
        composer.q(false);
        return state;
    }

    /**
     * Returns a new array two shorter than objects, passing qc.a0 the range before index and qc.Y
     * the destination offset index with source range index + 2 to the end; length 6 and index 2
     * give 4 slots. An array shorter than two fails at new Object[length - 2] with
     * NegativeArraySizeException.
     */
    public static final Object[] removeTwoAt(Object[] objects, int index) {
        Object[] copy = new Object[objects.length - 2];
        qc.a0(objects, copy, 0, index, 6);
        qc.Y(objects, copy, index, index + 2, objects.length);
        return copy;
    }

    /**
     * One slot shorter than objects; an empty array fails at new Object[-1] with
     * NegativeArraySizeException. For length 4 and index 1 the result has 3 slots, with qc.Y given
     * source range 2 to 4 at destination 1.
     */
    public static final Object[] removeAt(Object[] objects, int index) {
        Object[] copy = new Object[objects.length - 1];
        qc.a0(objects, copy, 0, index, 6);
        qc.Y(objects, copy, index, index + 1, objects.length);
        return copy;
    }

    /**
     * Runs block as the body of coroutine and returns either its completed value or
     * wo.COROUTINE_SUSPENDED.
     */
    public static final Object runSuspendingBlock(dk1 coroutine, k40 block) {
        try {
            // A handle from y90.E on coroutine.g.f(), called with coroutine.h, the coroutine and
            // coroutine.f, is wrapped in lu and handed to coroutine.P before the block is invoked.
            iu handle = y90.E(coroutine.g.f()).p(coroutine.h, coroutine, coroutine.f);
            coroutine.P(false, true, new lu(handle));
            Object result;
            try {
                c2.l(2, block);
                result = block.j(coroutine, coroutine);
            } catch (Throwable e) {
                result = new ck(e, false);
            }
            Object outcome = wo.COROUTINE_SUSPENDED;
            // A block that returned COROUTINE_SUSPENDED returns that marker unchanged; only a
            // completed result is passed to coroutine.T.
            if (result != outcome) {
                Object state = coroutine.T(result);
                // When coroutine.T returns z90.z the outcome stays COROUTINE_SUSPENDED even though
                // the block itself finished.
                if (state != z90.z) {
                    if (state instanceof ck) {
                        Throwable cause = ((ck) state).a;
                        // A ck state is rethrown unless its cause is a ck1 whose d field is this
                        // coroutine; in that case the block's own exception is thrown when the
                        // block failed, and its normal result is returned when it did not.
                        if (!(cause instanceof ck1) || ((ck1) cause).d != coroutine) {
                            throw cause;
                        }
                        if (result instanceof ck) {
                            throw ((ck) result).a;
                        }
                    } else {
                        // Any other state is passed through z90.V and the converted value is
                        // returned.
                        result = z90.V(state);
                    }
                    outcome = result;
                }
            }
            return outcome;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from y90.E, coroutine.P or coroutine.T leave this
            // method unchanged without a throws clause and without wrapping.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a 'Name@hash' label from the runtime class and identity hash, using the fully
     * qualified name for anonymous classes because their simple name is empty.
     */
    public static final String describeObject(Object value) {
        String name = value.getClass().isAnonymousClass() ? value.getClass().getName() : value.getClass().getSimpleName();
        return new StringBuilder(name).append('@')
                .append(String.format("%07x",
                Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(value))}, 1))).toString();
    }

    /**
     * Copies the fields a, b, c and d of bounds into a new z80 in the same order.
     */
    public static final z80 copyOf(v80 bounds) {
        return new z80(bounds.a, bounds.b, bounds.c, bounds.d);
    }

    /**
     * Chains x7(state, true) onto modifier through y90.u; SettingsSection and SettingsScreen call
     * it with a p41 from rememberHolder.
     */
    public static yh0 withPadding(yh0 modifier, p41 state) {
        return y90.u(modifier, new x7(state, true));
    }

    /**
     * Takes the rect from k70.y, packs its (a, b) and (c, d) corners with o60.f, maps each through
     * coordinates.f separately, then unpacks the two results with jn0.d and jn0.e into a new xy0.
     */
    public static final xy0 getBoundsInRoot(hc0 coordinates) {
        xy0 local = k70.y(coordinates);
        long topLeft = coordinates.f(o60.f(local.a, local.b));
        long bottomRight = coordinates.f(o60.f(local.c, local.d));
        return new xy0(jn0.d(topLeft), jn0.e(topLeft), jn0.d(bottomRight), jn0.e(bottomRight));
    }

    /**
     * Hands ob0.e three values bound to entry, from bf0.a, the lifecycle-owner local and the
     * saved-state-registry-owner local, around content built from m7 with changed, stateHolder and
     * content.
     */
    public static final void setupNavHost(dk0 entry, c31 stateHolder, tk content, rl composerRef, int changed) {
        wl composer = (wl) composerRef;
        composer.U(-1579360880);
        ob0.e(new vx0[]{bf0.a.a(entry), AndroidCompositionLocals_androidKt.getLocalLifecycleOwner().a(entry),
                AndroidCompositionLocals_androidKt.getLocalSavedStateRegistryOwner().a(entry)},
                ys1.n(composer, -52928304, new m7(changed, 6, stateHolder, content)), composer, 56);
        py0 scope = composer.u();
        if (scope == null) {
            return;
        }
        // Stores fo holding the same four arguments in scope.d; with a null scope the method
        // returns without storing anything.
        scope.d = new fo(entry, stateHolder, content, changed, 1);
    }

    /**
     * Attaches graph to controller and composes the current back stack. It ties the controller to
     * the composition's ViewModelStore, then either installs a new graph, replaying saved stacks,
     * restoring saved state and handling a deep link from the activity intent, or swaps node
     * objects of an equal graph in place; finally it draws entries through the composable
     * navigator and dialogs through the dialog navigator.
     */
    public static final void bindNavGraph(al0 controller, tk0 graph, yh0 modifier, rl composerRef, int changed) {
        // Alignment and the enter and exit transitions are fixed locals, not parameters: tw.h,
        // a20.q and a20.r feed the animated content below on every call.
        td contentAlignment = tw.h;
        a20 enterTransition = a20.q;
        a20 exitTransition = a20.r;
        wl composer = (wl) composerRef;
        composer.U(-1818191915);
        ee0 lifecycleOwner = (ee0) composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        // bf0.a supplies the store owner; without one control jumps to the message at the end of
        // the method and nothing is composed.
        cq1 storeOwner = bf0.a(composer);
        if (storeOwner != null) {
            bq1 viewModelStore = storeOwner.e();
            controller.getClass();
            ic backQueue = controller.g;
            sl0 navigatorProvider = controller.v;
            // The store may only change while the back stack is empty; with entries present the
            // message goes to a.r and the method returns, leaving controller.p as it was.
            if (!z90.g(controller.p, j80.A(viewModelStore))) {
                if (!backQueue.isEmpty()) {
                    a.r("ViewModelStore should be set before setGraph call");
                    return;
                }
                controller.p = j80.A(viewModelStore);
            }
            graph.getClass();
            LinkedHashMap navigatorStates = controller.w;
            mc1 graphNodes = graph.l;
            // A graph that z90.g reports as different triggers full installation; an equal one
            // takes the branch at the bottom that swaps node objects and re-points back-stack
            // entries.
            if (!z90.g(controller.c, graph)) {
                rk0 previousGraph = controller.c;
                if (previousGraph != null) {
                    // Saved back stacks of the previous graph are replayed one id at a time. The
                    // keys are copied into a list first, so calls on controller inside the loop
                    // that change controller.m do not disturb the iteration.
                    ArrayList backStackIds = new ArrayList<>((Collection) controller.m.keySet());
                    int size = backStackIds.size();
                    int index = 0;
                    while (index < size) {
                        Object item = backStackIds.get(index);
                        index++;
                        Integer id = (Integer) item;
                        id.getClass();
                        int destinationId = id;
                        // Each fk0 has d set to true only around the controller.n call and reset
                        // right after it, so the flag is true solely while that restore attempt
                        // runs.
                        Iterator iterator = ((Iterable) navigatorStates.values()).iterator();
                        while (iterator.hasNext()) {
                            ((fk0) iterator.next()).d = true;
                        }
                        boolean restored = controller.n(destinationId, null, new gl0(false, true, -1, false, false, -1, -1));
                        Iterator resetIterator = ((Iterable) navigatorStates.values()).iterator();
                        while (resetIterator.hasNext()) {
                            ((fk0) resetIterator.next()).d = false;
                        }
                        // A restored stack is popped again with controller.j(id, true, false);
                        // after the loop the previous graph's own id goes to controller.j the same
                        // way, before controller.c is replaced.
                        if (restored) {
                            controller.j(destinationId, true, false);
                        }
                    }
                    controller.j(previousGraph.i, true, false);
                }
                controller.c = graph;
                Activity activity = controller.b;
                Context context = controller.a_2;
                Bundle navigatorState = controller.d;
                if (navigatorState != null) {
                    ArrayList<String> names = navigatorState.getStringArrayList("android-support-nav:controller:navigatorState:names");
                    if (names != null) {
                        int size = names.size();
                        int index = 0;
                        while (index < size) {
                            Object item = names.get(index);
                            index++;
                            String name = (String) item;
                            name.getClass();
                            navigatorProvider.b(name);
                            navigatorState.getBundle(name);
                        }
                    }
                }
                // Saved back-stack states are restored here: each ek0 names a destination id that
                // must exist via controller.d, otherwise an IllegalStateException reports the
                // destination name and the destination of the top entry in backQueue.
                Parcelable[] backStackStates = controller.e;
                if (backStackStates != null) {
                    for (Parcelable parcelable : backStackStates) {
                        parcelable.getClass();
                        ek0 state = (ek0) parcelable;
                        int destinationId = state.e;
                        rk0 destination = controller.d(destinationId);
                        if (destination == null) {
                            int companion = rk0.k;
                            String name = o60.y(context, destinationId);
                            dk0 current;
                            throw new IllegalStateException(new StringBuilder("Restoring the Navigation back stack failed: destination ")
                                    .append(name).append(" cannot be found from the current destination ")
                                    .append((current = (dk0) backQueue.k()) != null ? current.e : null).toString());
                        }
                        // Each restored entry gets the fk0 for its destination's navigator,
                        // created on first need and kept in navigatorStates, is appended to
                        // backQueue and given to that fk0; an entry with a parent is linked
                        // through controller.g to the entry found for the parent id.
                        dk0 entry = state.a(context, destination, controller.f(), controller.p);
                        rl0 navigator = navigatorProvider.b(destination.d);
                        Object stateObject = navigatorStates.get(navigator);
                        if (stateObject == null) {
                            stateObject = new fk0(controller, navigator);
                            navigatorStates.put(navigator, stateObject);
                        }
                        fk0 navigatorStateHolder = (fk0) stateObject;
                        backQueue.addLast(entry);
                        navigatorStateHolder.a(entry);
                        rk0 parent = entry.e.e;
                        if (parent != null) {
                            controller.g(entry, controller.e(parent.i));
                        }
                    }
                    // controller.e is cleared after controller.q(), so a later graph installation
                    // finds null and skips this restore.
                    controller.q();
                    controller.e = null;
                }
                Iterable navigators = (Iterable) ug0.S(navigatorProvider.a_2).values();
                // Navigators whose b flag is false are collected first and attached afterwards,
                // each getting its fk0 in a_2 and b set to true, so a navigator is attached at
                // most once across calls.
                ArrayList pending = new ArrayList<>();
                for (Object item : navigators) {
                    Object candidate;
                    Object value = candidate = item;
                    if (!((rl0) candidate).b) {
                        pending.add(value);
                    }
                }
                int size = pending.size();
                int index = 0;
                while (index < size) {
                    Object item = pending.get(index);
                    index++;
                    rl0 navigator = (rl0) item;
                    Object stateObject = navigatorStates.get(navigator);
                    if (stateObject == null) {
                        fk0 created = new fk0(controller, navigator);
                        navigatorStates.put(navigator, created);
                        stateObject = created;
                    }
                    fk0 navigatorStateHolder = (fk0) stateObject;
                    navigator.getClass();
                    navigator.a_2 = navigatorStateHolder;
                    navigator.b = true;
                }
                // With a graph set and an empty back stack the start path runs: a deep link from
                // the activity intent when controller.f is false and an activity exists, otherwise
                // navigation to the graph itself. A non-empty back stack goes to controller.b()
                // instead.
                if (controller.c != null && backQueue.isEmpty()) {
                    tk0 startGraph;
                    if (!controller.f && activity != null) {
                        Intent intent = activity.getIntent();
                        if (intent != null) {
                            Bundle extras = intent.getExtras();
                            int[] deepLinkIds;
                            if (extras != null) {
                                // A failure while reading the id array is logged with the intent
                                // and handled as if no ids were present, so the intent's data is
                                // tried next.
                                try {
                                    deepLinkIds = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                                } catch (Exception e) {
                                    Log.e("NavController", "handleDeepLink() could not extract deepLink from " + intent,
                                            e);
                                    deepLinkIds = null;
                                }
                            } else {
                                deepLinkIds = null;
                            }
                            ArrayList deepLinkArgs = extras != null
                                    ? extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs")
                                    : null;
                            // globalArgs starts from the deep-link extras bundle when present and
                            // is copied into every destination's arguments further down.
                            Bundle globalArgs = new Bundle();
                            Bundle deepLinkExtras;
                            if (extras != null) {
                                deepLinkExtras = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                            } else {
                                deepLinkExtras = null;
                            }
                            if (deepLinkExtras != null) {
                                globalArgs.putAll(deepLinkExtras);
                            }
                            // Without explicit ids, the intent's data, action and type are matched
                            // against the graph through f(qb); a match rebuilds the id path from
                            // the matched destination up to the root.
                            if (deepLinkIds == null || deepLinkIds.length == 0) {
                                tk0 currentGraph = controller.c;
                                currentGraph.getClass();
                                qk0 match = currentGraph.f(new qb(intent.getData(), intent.getAction(), intent.getType(), 7));
                                if (match != null) {
                                    rk0 matchedDestination = match.d;
                                    ic hierarchy = new ic();
                                    rk0 node = matchedDestination;
                                    while (true) {
                                        tk0 parent = node.e;
                                        // Walking up through parent links, a node is added at the
                                        // front unless its parent's m equals its id, so ancestors
                                        // come first. With root graph 1 whose m is 2, a match on 2
                                        // gives [1]; a match on 3 under 1 gives [1, 3].
                                        if (parent == null || parent.m != node.i) {
                                            hierarchy.addFirst(node);
                                        }
                                        if (z90.g(parent, null) || parent == null) {
                                            Iterable nodes = xi.z0(hierarchy);
                                            ArrayList ids = new ArrayList<>(yi.W(nodes));
                                            for (rk0 item : (Iterable<rk0>) nodes) {
                                                ids.add(Integer.valueOf(item.i));
                                            }
                                            // The matched destination's arguments from match.e
                                            // join globalArgs, and deepLinkArgs is set to null so
                                            // only globalArgs feed the per-destination bundles for
                                            // a path built here.
                                            deepLinkIds = xi.y0(ids);
                                            Bundle matchedArgs = matchedDestination.c(match.e);
                                            if (matchedArgs != null) {
                                                globalArgs.putAll(matchedArgs);
                                            }
                                            deepLinkArgs = null;
                                            break;
                                        }
                                        node = parent;
                                    }
                                }
                            }
                            // The whole id path is checked before anything navigates: the first id
                            // must be the root graph's id, each later id is searched with j(id,
                            // true), and a nested graph that is not the last id becomes the search
                            // scope after following its m chain through nested graphs.
                            if (deepLinkIds != null && deepLinkIds.length != 0) {
                                tk0 searchGraph = controller.c;
                                int length = deepLinkIds.length;
                                int position = 0;
                                String missing;
                                while (true) {
                                    if (position >= length) {
                                        missing = null;
                                        break;
                                    }
                                    int destinationId = deepLinkIds[position];
                                    rk0 found;
                                    if (position == 0) {
                                        rk0 root = controller.c;
                                        root.getClass();
                                        if (root.i == destinationId) {
                                            found = controller.c;
                                        } else {
                                            found = null;
                                        }
                                    } else {
                                        searchGraph.getClass();
                                        found = searchGraph.j(destinationId, true);
                                    }
                                    if (found == null) {
                                        int companion = rk0.k;
                                        missing = o60.y(context, destinationId);
                                        break;
                                    }
                                    if (position != deepLinkIds.length - 1 && found instanceof tk0) {
                                        searchGraph = (tk0) found;
                                        while (true) {
                                            searchGraph.getClass();
                                            if (!(searchGraph.j(searchGraph.m, true) instanceof tk0)) {
                                                break;
                                            }
                                            searchGraph = (tk0) searchGraph.j(searchGraph.m, true);
                                        }
                                    }
                                    position++;
                                }
                                // Only a fully resolved path is used; otherwise the missing name
                                // is logged and the start graph is opened as if there were no deep
                                // link.
                                if (missing == null) {
                                    // Every destination's bundle also carries the source intent
                                    // under the deepLinkIntent key.
                                    globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent);
                                    int argsLength = deepLinkIds.length;
                                    Bundle[] argsPerDestination = new Bundle[argsLength];
                                    // Bundle i is globalArgs plus deepLinkArgs[i] when that list
                                    // is present, so the list must have at least as many entries
                                    // as deepLinkIds; keys from deepLinkArgs[i] override global
                                    // ones.
                                    for (int argIndex = 0; argIndex < argsLength; argIndex++) {
                                        Bundle destinationArgs = new Bundle();
                                        destinationArgs.putAll(globalArgs);
                                        if (deepLinkArgs != null) {
                                            Bundle extraArgs = (Bundle) deepLinkArgs.get(argIndex);
                                            if (extraArgs != null) {
                                                destinationArgs.putAll(extraArgs);
                                            }
                                        }
                                        argsPerDestination[argIndex] = destinationArgs;
                                    }
                                    int flags = intent.getFlags();
                                    int newTask = 0x10000000 & flags;
                                    // Bit 0x10000000 set without 0x8000 selects the relaunch path:
                                    // 32768 (0x8000) is added to the intent, the parent activity
                                    // chain and the intent are started together through
                                    // startActivities, and this activity finishes with
                                    // overridePendingTransition(0, 0).
                                    if (newTask != 0 && (flags & 0x8000) == 0) {
                                        intent.addFlags(32768);
                                        ArrayList intents = new ArrayList<>();
                                        ComponentName component = intent.getComponent();
                                        if (component == null) {
                                            component = intent.resolveActivity(context.getPackageManager());
                                        }
                                        if (component != null) {
                                            int insertAt = intents.size();
                                            try {
                                                // Lets the checked exception be caught below.
                                                if (false) {
                                                    throw (PackageManager.NameNotFoundException) null;
                                                }
                                                // Each parent from o60.A is inserted at the same
                                                // index, pushing earlier ones right, so the list
                                                // ends root-first: for a chain C to B to A the list
                                                // is [A, B] before the intent is appended.
                                                for (Intent parentIntent = o60.A(context, component); parentIntent != null; parentIntent = o60.A(context,
                                                        parentIntent.getComponent())) {
                                                    intents.add(insertAt, parentIntent);
                                                }
                                            } catch (PackageManager.NameNotFoundException e) {
                                                Log.e("TaskStackBuilder",
                                                        "Bad ComponentName while traversing activity parent metadata");
                                                throw new IllegalArgumentException(e);
                                            }
                                        }
                                        intents.add(intent);
                                        if (intents.isEmpty()) {
                                            a.r("No intents added to TaskStackBuilder; cannot startActivities");
                                            return;
                                        }
                                        Intent[] intentArray = (Intent[]) intents.toArray(new Intent[0]);
                                        // Only the first intent is copied and given 268484608
                                        // (0x1000C000), the two bits tested above plus 0x4000; the
                                        // rest keep their own flags.
                                        intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
                                        context.startActivities(intentArray, null);
                                        activity.finish();
                                        activity.overridePendingTransition(0, 0);
                                    } else {
                                        // With both bits already set, the stack is popped to the
                                        // root when non-empty, then every destination of the path
                                        // is navigated to in order with its own bundle and an
                                        // options object from j80.O.
                                        int step = 0;
                                        if (newTask != 0) {
                                            if (!backQueue.isEmpty()) {
                                                rk0 root = controller.c;
                                                root.getClass();
                                                controller.j(root.i, true, false);
                                            }
                                            int next;
                                            for (; step < deepLinkIds.length; step = next) {
                                                int destinationId = deepLinkIds[step];
                                                next = step + 1;
                                                Bundle args = argsPerDestination[step];
                                                rk0 destination = controller.d(destinationId);
                                                if (destination == null) {
                                                    int companion = rk0.k;
                                                    String name = o60.y(context, destinationId);
                                                    dk0 current;
                                                    throw new IllegalStateException(new StringBuilder("Deep Linking failed: destination ")
                                                            .append(name)
                                                            .append(" cannot be found from the current destination ")
                                                            .append((current = (dk0) backQueue.k()) != null ? current.e : null).toString());
                                                }
                                                controller.h(destination, args, j80.O(new z5(destination, 15, controller)));
                                            }
                                            // controller.f = true marks the deep link as handled,
                                            // so a later pass that finds an empty back stack goes
                                            // straight to the start graph.
                                            controller.f = true;
                                        } else {
                                            // Without the new-task bit the path is resolved again
                                            // the same way, but only the last destination is
                                            // navigated to, with a gl0 carrying the root id; the
                                            // intermediate ids only steer the search.
                                            tk0 currentGraph = controller.c;
                                            int count = deepLinkIds.length;
                                            for (; step < count; step++) {
                                                int destinationId = deepLinkIds[step];
                                                Bundle args = argsPerDestination[step];
                                                rk0 destination;
                                                if (step == 0) {
                                                    destination = controller.c;
                                                } else {
                                                    currentGraph.getClass();
                                                    destination = currentGraph.j(destinationId, true);
                                                }
                                                if (destination == null) {
                                                    int companion = rk0.k;
                                                    String name = o60.y(context, destinationId);
                                                    throw new IllegalStateException("Deep Linking failed: destination "
                                                            + name + " cannot be found in graph " + currentGraph);
                                                }
                                                if (step != deepLinkIds.length - 1) {
                                                    if (destination instanceof tk0) {
                                                        currentGraph = (tk0) destination;
                                                        while (true) {
                                                            currentGraph.getClass();
                                                            if (!(currentGraph.j(currentGraph.m, true) instanceof tk0)) {
                                                                break;
                                                            }
                                                            currentGraph = (tk0) currentGraph.j(currentGraph.m, true);
                                                        }
                                                    }
                                                } else {
                                                    rk0 root = controller.c;
                                                    root.getClass();
                                                    int rootId = root.i;
                                                    controller.h(destination, args, new gl0(false, false, rootId, true, false, 0, 0));
                                                }
                                            }
                                            controller.f = true;
                                        }
                                    }
                                } else {
                                    Log.i("NavController",
                                            "Could not find destination " + missing
                                            + " in the navigation graph, ignoring the deep link from " + intent);
                                    startGraph = controller.c;
                                    startGraph.getClass();
                                    controller.h(startGraph, null, null);
                                }
                            } else {
                                // The fallbacks for unresolvable ids, no ids, no intent or no
                                // activity all call controller.h on the graph with null arguments
                                // and options.
                                startGraph = controller.c;
                                startGraph.getClass();
                                controller.h(startGraph, null, null);
                            }
                        } else {
                            startGraph = controller.c;
                            startGraph.getClass();
                            controller.h(startGraph, null, null);
                        }
                    } else {
                        startGraph = controller.c;
                        startGraph.getClass();
                        controller.h(startGraph, null, null);
                    }
                } else {
                    controller.b();
                }
            } else {
                // Equal graph: for each index of graph.l, the node is written into the slot of the
                // current graph's l that holds the key at that index, after y90.D when
                // currentNodes.d is set; when xg0.r returns a negative slot nothing is written.
                AbstractList entries = backQueue;
                int nodeCount = graphNodes.d();
                for (int index = 0; index < nodeCount; index++) {
                    rk0 node = (rk0) graphNodes.e(index);
                    tk0 currentGraph = controller.c;
                    currentGraph.getClass();
                    int key = currentGraph.l.b(index);
                    tk0 graphRef = controller.c;
                    graphRef.getClass();
                    mc1 currentNodes = graphRef.l;
                    if (currentNodes.d) {
                        y90.D(currentNodes);
                    }
                    int[] keys = currentNodes.e;
                    int slot = xg0.r(currentNodes.g, key, keys);
                    if (slot >= 0) {
                        Object[] values = currentNodes.f;
                        Object previous = values[slot];
                        values[slot] = node;
                    }
                }
                // Each back-stack entry is re-pointed: its destination's hierarchy from p71 is
                // walked in reverse, each node id is looked up with j(id, true) while the current
                // node is a tk0, and the final node becomes entry.e.
                for (dk0 entry : (AbstractList<dk0>) entries) {
                    int companion = rk0.k;
                    rk0 destination = entry.e;
                    destination.getClass();
                    List hierarchy = p71.j0(p71.h0(destination, a20.n));
                    w01 reversed = new w01(hierarchy);
                    rk0 current = controller.c;
                    current.getClass();
                    Iterator iterator = reversed.iterator();
                    while (true) {
                        ListIterator listIterator = (ListIterator) ((v01) iterator).e;
                        if (!listIterator.hasPrevious()) {
                            break;
                        }
                        rk0 node = (rk0) listIterator.previous();
                        // A node is skipped when it is the controller's graph while current equals
                        // graph, or once current is no longer a tk0, so descent stops at a leaf
                        // destination.
                        if (z90.g(node, controller.c) && current.equals(graph) || !(current instanceof tk0)) {
                            continue;
                        }
                        current = ((tk0) current).j(node.i, true);
                        current.getClass();
                    }
                    entry.e = current;
                }
            }
            // The 'composable' navigator must be a jl; if it is not, nothing is drawn and only a
            // restart lambda with variant 1 is stored.
            rl0 composableCandidate = navigatorProvider.b("composable");
            jl composableNavigator;
            if (composableCandidate instanceof jl) {
                composableNavigator = (jl) composableCandidate;
            } else {
                composableNavigator = null;
            }
            if (composableNavigator == null) {
                py0 scope = composer.u();
                if (scope != null) {
                    scope.d = new cl0(controller, graph, modifier, changed, 1);
                }
            } else {
                // z90.a receives whether the navigator's collected back-stack list has more than
                // one entry, together with ik0 built on the controller.
                z90.a(((List) p60.w(composableNavigator.b().e, composer).getValue()).size() > 1, new ik0(controller, 1), composer, 0);
                c2.d(lifecycleOwner, new z5(controller, 16, lifecycleOwner), composer);
                c31 stateHolder = rememberScrollState(composer);
                kj0 visibleEntriesState = p60.w(controller.j, composer);
                composer.T(-492369756);
                Object cachedEntries = composer.J();
                jq1 empty = ql.a;
                // The ft over nn is built only while the slot equals ql.a, so later passes reuse
                // the same object and read its value fresh each time.
                if (cachedEntries == empty) {
                    nn calculation = new nn(visibleEntriesState, 1);
                    qb policy = sb1.a;
                    ft derived = new ft(calculation);
                    composer.e0(derived);
                    cachedEntries = derived;
                }
                composer.q(false);
                xc1 visibleEntries = (xc1) cachedEntries;
                // xi.n0 picks the entry that drives the transition from the visible list; when it
                // yields null the whole transition block is skipped and only the dialog part runs.
                dk0 backStackEntry = (dk0) xi.n0((List) visibleEntries.getValue());
                composer.T(-492369756);
                Object cachedMap = composer.J();
                // zIndices is a LinkedHashMap created once and shared by hk0 and io, so both work
                // on the same map.
                if (cachedMap == empty) {
                    cachedMap = new LinkedHashMap<>();
                    composer.e0(cachedMap);
                }
                composer.q(false);
                Map zIndices = (Map) cachedMap;
                composer.T(1822177954);
                if (backStackEntry != null) {
                    composer.T(1618982084);
                    // The enter lambda is rebuilt when the navigator or the enter transition
                    // reports a change or the slot equals ql.a; the exit lambda below follows the
                    // same rule.
                    boolean enterChanged = composer.f(composableNavigator) | composer.f(enterTransition) | composer.f(enterTransition);
                    Object cachedEnter = composer.J();
                    if (enterChanged || cachedEnter == empty) {
                        cachedEnter = new dl0(composableNavigator, 0);
                        composer.e0(cachedEnter);
                    }
                    composer.q(false);
                    i40 enter = (i40) cachedEnter;
                    composer.T(1618982084);
                    boolean exitChanged = composer.f(composableNavigator) | composer.f(exitTransition) | composer.f(exitTransition);
                    Object cachedExit = composer.J();
                    if (exitChanged || cachedExit == empty) {
                        cachedExit = new dl0(composableNavigator, 1);
                        composer.e0(cachedExit);
                    }
                    composer.q(false);
                    i40 exit = (i40) cachedExit;
                    zk1 transition = f70.o0(backStackEntry, "entry", composer, 56, 0);
                    // The flag word moves bits 0x380 of changed down to 0x70, keeps 0x1c00 and ORs
                    // in 0x36000; for changed 0x180 the moved part is 0x30.
                    ys1.b(transition, modifier, new hk0(zIndices, composableNavigator, enter, exit, visibleEntries, 1), contentAlignment, a20.p,
                            ys1.n(composer, -1440061047, new bl0(stateHolder, visibleEntries)), composer, changed >> 3 & 0x70 | 0x36000 | changed & 0x1c00);
                    // c2.f is keyed on transition.b() and the value of transition.c and runs io
                    // with the transition, zIndices, the visible entries and the navigator.
                    c2.f(transition.b(), transition.c.getValue(), new io(transition, zIndices, visibleEntries, composableNavigator, null), composer);
                    Boolean effectKey = Boolean.TRUE;
                    composer.T(511388516);
                    boolean effectChanged = composer.f(visibleEntries) | composer.f(composableNavigator);
                    Object cachedEffect = composer.J();
                    // The z5 effect is keyed on Boolean.TRUE, a key that never changes; only a
                    // change in visibleEntries or the navigator rebuilds the cached lambda.
                    if (effectChanged || cachedEffect == empty) {
                        cachedEffect = new z5(visibleEntries, 17, composableNavigator);
                        composer.e0(cachedEffect);
                    }
                    composer.q(false);
                    c2.d(effectKey, (i40) cachedEffect, composer);
                }
                composer.q(false);
                // The 'dialog' navigator is optional in the same way: when it is an rt it is drawn
                // by ob0.g and the restart lambda uses variant 0, otherwise variant 2.
                rl0 dialogCandidate = navigatorProvider.b("dialog");
                rt dialogNavigator;
                if (dialogCandidate instanceof rt) {
                    dialogNavigator = (rt) dialogCandidate;
                } else {
                    dialogNavigator = null;
                }
                if (dialogNavigator == null) {
                    py0 scope = composer.u();
                    if (scope != null) {
                        scope.d = new cl0(controller, graph, modifier, changed, 2);
                    }
                } else {
                    ob0.g(dialogNavigator, composer, 0);
                    py0 scope = composer.u();
                    if (scope != null) {
                        scope.d = new cl0(controller, graph, modifier, changed, 0);
                    }
                }
            }
            return;
        }
        // Reached only when no store owner exists; no restart lambda is stored on this path.
        a.r("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner");
    }

    /**
     * Builds the route-based graph and binds it: the tk0 is built once and cached, rebuilt only
     * when startRoute or builder reports a change, then bindNavGraph receives it with remapped
     * flags.
     */
    public static final void navHostWithRoute(al0 controller, String startRoute, yh0 modifier, i40 builder, rl composerRef, int changed) {
        wl composer = (wl) composerRef;
        composer.U(410432995);
        // defaultsMask clears bits 22 to 27 of changed; its copy shifted right by 3 supplies the
        // upper flag slots passed to bindNavGraph.
        int defaultsMask = 0xf03fffff & changed;
        composer.T(1618982084);
        // composer.f(null) is part of the key, so the cache depends only on startRoute and
        // builder.
        boolean graphChanged = composer.f(null) | composer.f(startRoute) | composer.f(builder);
        Object cached = composer.J();
        if (graphChanged || cached == ql.a) {
            sl0 provider = controller.v;
            uk0 graphBuilder = new uk0(provider, startRoute);
            // builder fills graphBuilder, and graphBuilder.a.a() yields the destination that
            // becomes the graph.
            builder.l(graphBuilder);
            rk0 destination = graphBuilder.a.a();
            destination.getClass();
            Iterator arguments = graphBuilder.b.entrySet().iterator();
            // Any argument entry stops the build: a null value throws NullPointerException through
            // throw null, any other calls h61.e() and returns, so graphs built here carry no
            // arguments.
            if (arguments.hasNext()) {
                Map.Entry entry = (Map.Entry) arguments.next();
                String argumentName = (String) entry.getKey();
                if (entry.getValue() == null) {
                    argumentName.getClass();
                    throw null;
                }
                h61.e();
                return;
            }
            ArrayList deepLinks = graphBuilder.c;
            int size = deepLinks.size();
            int index = 0;
            while (index < size) {
                Object item = deepLinks.get(index);
                index++;
                // Every deep link collected by the builder is added to the destination through
                // destination.b before children are attached.
                destination.b((pk0) item);
            }
            Iterator actions = graphBuilder.d.entrySet().iterator();
            // Actions behave like arguments: the first entry, if any, ends the build through
            // h61.e() after its key and value are read.
            if (actions.hasNext()) {
                Map.Entry entry = (Map.Entry) actions.next();
                ((Number) entry.getKey()).intValue();
                entry.getValue().getClass();
                h61.e();
                return;
            }
            // The destination is cast to tk0, so a builder whose a.a() is not a tk0 fails here
            // with ClassCastException.
            tk0 navGraph = (tk0) destination;
            ArrayList children = graphBuilder.g;
            int childCount = children.size();
            int childIndex = 0;
            while (childIndex < childCount) {
                Object item = children.get(childIndex);
                childIndex++;
                rk0 child = (rk0) item;
                if (child == null) {
                    continue;
                }
                mc1 nodes = navGraph.l;
                int childId = child.i;
                String childRoute = child.j;
                // A child needs a non-zero id or a route, must not share the graph's route or id,
                // and is skipped when the same object already sits under its id.
                if (childId == 0 && childRoute == null) {
                    a.g("Destinations must have an id or route. Call setId(), setRoute(), or include an android:id or app:route in your navigation XML.");
                    return;
                }
                String graphRoute = navGraph.j;
                if (graphRoute != null && z90.g(childRoute, graphRoute)) {
                    a.u("Destination ", child, " cannot have the same route as graph ", navGraph);
                    return;
                }
                if (childId != navGraph.i) {
                    rk0 existing = (rk0) y90.t(nodes, childId);
                    if (existing == child) {
                        continue;
                    }
                    // An unparented child replaces any previous node at its id, whose parent link
                    // is cleared, and is stored in the graph's l; a child that already has a
                    // parent stops the build with the message.
                    if (child.e == null) {
                        if (existing != null) {
                            existing.e = null;
                        }
                        child.e = navGraph;
                        nodes.c(child.i, child);
                        continue;
                    }
                    a.r("Destination already has a parent set. Call NavGraph.remove() to remove the previous parent.");
                    return;
                }
                a.u("Destination ", child, " cannot have the same id as graph ", navGraph);
                return;
            }
            // The start route must be non-null, differ from the graph's own route and pass
            // zd1.o0's check; each failure passes its message on and returns.
            String startDestination = graphBuilder.f;
            if (startDestination == null) {
                a.r("You must set a start destination id");
                return;
            }
            if (startDestination.equals(navGraph.j)) {
                a.u("Start destination ", startDestination, " cannot use the same route as the graph ", navGraph);
                return;
            }
            if (zd1.o0(startDestination)) {
                a.g("Cannot have an empty start destination route");
                return;
            }
            navGraph.m = "android-app://androidx.navigation/".concat(startDestination).hashCode();
            navGraph.o = startDestination;
            // The finished graph is stored through composer.e0 and becomes cached, so later passes
            // with an unchanged key reuse this object.
            composer.e0(navGraph);
            cached = navGraph;
        }
        composer.q(false);
        tk0 graph = (tk0) cached;
        int shifted = defaultsMask >> 3;
        // Flags for bindNavGraph keep changed's 0x380 and 0x1c00 bits, always set 0x48, and take
        // the 0xe000 and 0x70000 slots from defaultsMask shifted right by 3; bit 0x80000 of
        // changed lands on 0x10000.
        bindNavGraph(controller, graph, modifier, composer, changed & 0x380 | 0x48 | changed & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
        py0 scope = composer.u();
        if (scope == null) {
            return;
        }
        scope.d = new f4(controller, startRoute, modifier, builder, changed, 4);
    }

    /**
     * Draws the status card: a bordered container whose colors depend on whether runState is
     * RUNNING, guardEnabled is true and hint.granted is true, with the body built by StatusBlock.
     */
    public static final void SettingsStatusCard(boolean running, boolean guardEnabled, boolean showDetails, RunState runState, PermissionHint hint, boolean hasProtectedApps, yh0 modifier, rl composerRef, int changed) {
        wl composer = (wl) composerRef;
        composer.U(-1825177295);
        // The body is skipped only when composer.B() is true and the masked bits equal 533520: bit
        // 0 clear and bits 0x10, 0x400, 0x2000 and 0x80000 set. The first three are the values
        // added when composer.g(guardEnabled), composer.d(ordinal) and composer.f(hint) return
        // false, so any true answer forces the body to run.
        if (((changed | (composer.g(guardEnabled) ? 32 : 16) | (composer.d(runState.ordinal()) ? 2048 : 1024) | (composer.f(hint) ? 16384 : 8192)) & 0x82411)
                == 533520 && composer.B()) {
            composer.O();
        } else {
            composer.Q();
            boolean active = true;
            // When bit 0 of changed is set and composer.z() is false the passed showDetails is
            // kept; otherwise it is replaced with true, both for this pass and for the restart
            // lambda.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.O();
            } else {
                showDetails = true;
            }
            composer.r();
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            int isRunning = runState == RunState.RUNNING ? 1 : 0;
            boolean granted = hint.granted;
            // active needs all three conditions: with runState RUNNING and the guard on but the
            // hint not granted, active is false.
            if (isRunning == 0 || !guardEnabled || !granted) {
                active = false;
            }
            composer.T(5004770);
            boolean activeChanged = composer.g(active);
            Object cached = composer.J();
            // The cached value is rebuilt whenever active flips, starting as !active, so it is
            // reset each time the card switches between the two states.
            if (activeChanged || cached == ql.a) {
                cached = f70.R(!active);
                composer.e0(cached);
            }
            kj0 expandedState = (kj0) cached;
            composer.q(false);
            yh0 fillModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            long background;
            // Active cards use color r at 0.35 through fj.c for the background and A at 0.25 for
            // the border; inactive ones use w at 0.06 and 0.4.
            if (active) {
                composer.T(430076597);
                background = fj.c(0.35F, p60.G(composer).r);
                composer.q(false);
            } else {
                composer.T(430173534);
                background = fj.c(0.06F, p60.G(composer).w);
                composer.q(false);
            }
            ug colors = ob0.p(background, composer, 0);
            long borderColor;
            if (active) {
                composer.T(430346204);
                borderColor = fj.c(0.25F, p60.G(composer).A);
                composer.q(false);
            } else {
                composer.T(430436383);
                borderColor = fj.c(0.4F, p60.G(composer).w);
                composer.q(false);
            }
            // Border width 1.0 and the 12 shape from b21.a apply in both states; only colors
            // differ.
            ee border = y90.b(1.0F, borderColor);
            xg0.e(fillModifier, b21.a(12.0F), colors, null, border, ys1.n(composer, 1206553635, new StatusBlock(expandedState, active, runState, context, guardEnabled, hint)), composer,
                    196608, 8);
        }
        py0 scope = composer.u();
        if (scope != null) {
            scope.d = new SettingsStatusCardAction(running, guardEnabled, showDetails, runState, hint, hasProtectedApps, modifier, changed);
        }
    }

    /**
     * Draws one status line: a colored dot and a title and subtitle column on the left, and on the
     * right either a badge when active or a button labelled actionLabel that calls onClick.
     */
    public static final void StatusRow(String title, String subtitle, boolean active, String actionLabel, boolean warning, g40 onClick, rl composerRef, int changed, int defaults) {
        Integer zero = 0;
        wl composer = (wl) composerRef;
        composer.U(-506565819);
        int dirty;
        // Each parameter owns a 3-bit slot; composer.f or composer.g adds the upper value (4, 32,
        // 256, 2048) on true and the lower one (2, 16, 128, 1024) on false. Title, subtitle and
        // actionLabel are checked only when changed leaves their slot empty, active and onClick
        // always.
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyWithFlags = ((changed & 0x30) == 0 ? dirty | (composer.f(subtitle) ? 32 : 16) : dirty) | (composer.g(active) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirtyWithFlags |= composer.f(actionLabel) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults marks warning as defaulted: its slot is filled with 0x6000 and the
        // value is replaced with false inside the body.
        int warningDefault = defaults & 0x10;
        int dirtyWithWarning;
        if (warningDefault != 0) {
            dirtyWithWarning = dirtyWithFlags | 0x6000;
        } else {
            dirtyWithWarning = dirtyWithFlags | (composer.g(warning) ? 16384 : 8192);
        }
        int dirtyAll = dirtyWithWarning | (composer.h(onClick) ? 131072 : 65536);
        // Skipping needs bit 0 clear and each slot at its lower value: 74898 = 2 + 16 + 128 + 1024
        // + 8192 + 65536. A defaulted warning contributes 0x6000, whose 0x2000 bit also satisfies
        // the mask.
        if ((0x12493 & dirtyAll) == 74898 && composer.B()) {
            composer.O();
        } else {
            if (warningDefault != 0) {
                warning = false;
            }
            vh0 base = vh0.a;
            // The outer row fills the width, centers children vertically and spreads them with
            // xg0.f; the inner row gets LayoutWeightElement(1.0, true) so it takes the width left
            // beside the badge or button.
            yh0 rowModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
            sd centerVertically = tw.l;
            jq1 spaceBetween = xg0.f;
            composer.T(693286680);
            ch0 rowPolicy = g21.a(spaceBetween, centerVertically, composer);
            composer.T(-1323940314);
            int rowHash = composer.P;
            gt0 rowLocals = composer.n();
            nl.b_2.getClass();
            fm constructor = ml.b;
            tk rowContent = materializerOf(rowModifier);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            y8 setMeasurePolicy = ml.e;
            o60.T(composer, setMeasurePolicy, rowPolicy);
            y8 setLocals = ml.d;
            o60.T(composer, setLocals, rowLocals);
            y8 setHash = ml.f;
            // The hash is written when the node is new (composer.O) or composer.J() differs from
            // rowHash; every layout node in this class repeats this check with its own hash.
            if (composer.O || !z90.g(composer.J(), rowHash)) {
                n9.p(rowHash, composer, rowHash, setHash);
            }
            rowContent.i(new ra1(composer), composer, zero);
            composer.T(2058660585);
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            composer.T(693286680);
            ch0 innerRowPolicy = g21.a(xg0.a_2, centerVertically, composer);
            composer.T(-1323940314);
            int innerRowHash = composer.P;
            gt0 innerRowLocals = composer.n();
            tk innerRowContent = materializerOf(weight);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            o60.T(composer, setMeasurePolicy, innerRowPolicy);
            o60.T(composer, setLocals, innerRowLocals);
            if (composer.O || !z90.g(composer.J(), innerRowHash)) {
                n9.p(innerRowHash, composer, innerRowHash, setHash);
            }
            n9.r(composer, innerRowContent, composer, zero, 2058660585);
            // Dot color priority is active, then warning, then a third fixed color; the warning
            // color is reused for title, subtitle and button.
            long dotColor = active ? y90.h(4283070062L) : warning ? y90.h(4292441862L) : y90.h(4291320370L);
            je.a(androidx.compose.foundation.a.b(ob0.s(androidx.compose.foundation.layout.c.k(base, 7.0F), b21.a), dotColor,
                    y90.w), composer, 0);
            d81.h(composer, androidx.compose.foundation.layout.c.n(base, 8.0F));
            yh0 textModifier = androidx.compose.foundation.layout.a.j(base, 0.0F, 0.0F, 8.0F, 0.0F, 11);
            composer.T(-483455358);
            ch0 columnPolicy = sj.a(xg0.b, tw.n, composer);
            composer.T(-1323940314);
            int columnHash = composer.P;
            gt0 columnLocals = composer.n();
            tk columnContent = materializerOf(textModifier);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            o60.T(composer, setMeasurePolicy, columnPolicy);
            o60.T(composer, setLocals, columnLocals);
            if (composer.O || !z90.g(composer.J(), columnHash)) {
                n9.p(columnHash, composer, columnHash, setHash);
            }
            n9.r(composer, columnContent, composer, zero, 2058660585);
            yi1 titleStyle = ((km1) composer.k(lm1.a)).l;
            p30 bold = p30.i;
            long titleColor;
            if (warning) {
                composer.T(-2095961164);
                composer.q(false);
                titleColor = y90.h(4292441862L);
            } else {
                composer.T(-2095959606);
                titleColor = ((ij) composer.k(jj.a)).a;
                composer.q(false);
            }
            // dirtyAll & 0xe passes title's slot on as the text's first-slot flags; the subtitle
            // call moves its own slot down with >> 3 the same way.
            ki1.b(title, null, titleColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, dirtyAll & 0xe | 0x30000, 0, 65498);
            long subtitleSize = p60.L(11);
            long subtitleColor;
            if (warning) {
                composer.T(-2095954284);
                composer.q(false);
                subtitleColor = y90.h(4292441862L);
            } else {
                composer.T(-2095952724);
                subtitleColor = ((ij) composer.k(jj.a)).f;
                composer.q(false);
            }
            ki1.b(subtitle, null, subtitleColor, subtitleSize, null, null, 0L, null, p60.L(15), 0, false, 0, 0, null, composer, dirtyAll >> 3 & 0xe | 0xc00,
                    6, 130034);
            n9.s(composer, false, true, false, false);
            n9.s(composer, false, true, false, false);
            // An active row shows c2.activeBadgeContent on a tinted surface with a 6 shape and
            // never uses onClick; only the inactive button uses onClick and actionLabel.
            if (active) {
                composer.T(1746726116);
                long badgeColor = fj.c(0.12F, y90.h(4283070062L));
                we1.a(null, b21.a(6.0F), badgeColor, 0L, 0.0F, 0.0F, null, c2.activeBadgeContent, composer, 12583296, 121);
                composer.q(false);
            } else {
                composer.T(1747203299);
                a21 shape = b21.a(6.0F);
                pf buttonColors = qr.g(warning ? y90.h(4292441862L) : y90.h(4291320370L), fj.c, 0L, 0L, composer, 12);
                mr0 padding = new mr0(10.0F, 4.0F, 10.0F, 4.0F);
                // The flags shift onClick's slot down by 15 into 0xe: 65536 becomes 2 and 131072
                // becomes 4.
                xg0.d(onClick, androidx.compose.foundation.layout.c.g(base, 28.0F), false, shape, buttonColors, null, null, padding, null,
                        ys1.n(composer, -1455789251, new StatusTextBlock(1, actionLabel)), composer, dirtyAll >> 15 & 0xe | 0x30c00030, 356);
                composer.q(false);
            }
            n9.s(composer, false, true, false, false);
        }
        py0 scope = composer.u();
        if (scope != null) {
            scope.d = new StatusRowAction(title, subtitle, active, actionLabel, warning, onClick, changed, defaults);
        }
    }

    /**
     * right adds oa1.d(size) to the offset's jn0.d part and bottom adds oa1.b(size) to its jn0.e
     * part; parts 10 and 20 with size parts 30 and 40 give (10, 20, 40, 60).
     */
    public static final xy0 toRectFromOffsetSize(long offset, long size) {
        float left = jn0.d(offset);
        float top = jn0.e(offset);
        float x = jn0.d(offset);
        float right = oa1.d(size) + x;
        float y = jn0.e(offset);
        float bottom = oa1.b(size) + y;
        return new xy0(left, top, right, bottom);
    }

    /**
     * Draws a padded outer column holding an inner column, modified through withPadding with a
     * remembered p41, that runs content; an optional footer follows after a 16 spacer.
     */
    public static final void SettingsSection(yh0 modifier, k40 footer, tk content, rl composerRef, int changed) {
        Integer zero = 0;
        wl composer = (wl) composerRef;
        composer.U(-157211164);
        // changed | 6 forces bits 0x2 and 0x4, so the skip test depends only on bit 0 being clear
        // and bits 0x10 and 0x80 being set, plus composer.B().
        if (((changed | 6) & 0x93) == 146 && composer.B()) {
            composer.O();
        } else {
            yh0 outerModifier = androidx.compose.foundation.layout.a.h(y90.u(androidx.compose.foundation.layout.c.c,
                    new f6(3, 15)), 20.0F, 14.0F);
            composer.T(-483455358);
            cc top = xg0.b;
            ch0 columnPolicy = sj.a(top, tw.n, composer);
            composer.T(-1323940314);
            int columnHash = composer.P;
            gt0 columnLocals = composer.n();
            nl.b_2.getClass();
            fm constructor = ml.b;
            tk columnContent = materializerOf(outerModifier);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            y8 setMeasurePolicy = ml.e;
            o60.T(composer, setMeasurePolicy, columnPolicy);
            y8 setLocals = ml.d;
            o60.T(composer, setLocals, columnLocals);
            y8 setHash = ml.f;
            if (composer.O || !z90.g(composer.J(), columnHash)) {
                n9.p(columnHash, composer, columnHash, setHash);
            }
            n9.r(composer, columnContent, composer, zero, 2058660585);
            modifier = vh0.a;
            yh0 scrollModifier = withPadding(androidx.compose.foundation.layout.c.e(tj.a(modifier), 1.0F), rememberHolder(composer));
            rd centerHorizontally = tw.o;
            composer.T(-483455358);
            ch0 innerPolicy = sj.a(top, centerHorizontally, composer);
            composer.T(-1323940314);
            int innerHash = composer.P;
            gt0 innerLocals = composer.n();
            tk innerContent = materializerOf(scrollModifier);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            o60.T(composer, setMeasurePolicy, innerPolicy);
            o60.T(composer, setLocals, innerLocals);
            if (composer.O || !z90.g(composer.J(), innerHash)) {
                n9.p(innerHash, composer, innerHash, setHash);
            }
            n9.r(composer, innerContent, composer, zero, 2058660585);
            Integer contentChanged = 54;
            content.i(tj.a, composer, contentChanged);
            composer.q(false);
            composer.q(true);
            composer.q(false);
            composer.q(false);
            // A null footer adds neither the spacer nor the footer call; the two branches pass
            // different keys to composer.T before the shared composer.q(false).
            if (footer != null) {
                composer.T(-1726657774);
                d81.h(composer, androidx.compose.foundation.layout.c.g(modifier, 16.0F));
                footer.j(composer, 6);
            } else {
                composer.T(-1727998648);
            }
            composer.q(false);
            n9.s(composer, false, true, false, false);
        }
        yh0 restartModifier = modifier;
        py0 scope = composer.u();
        if (scope != null) {
            scope.d = new SettingsSectionAction(restartModifier, footer, content, changed, 2);
        }
    }

    /**
     * Gets or creates an fd view model from the store owner, gives it a weak reference to
     * stateHolder, then lets stateHolder draw content with idViewModel.c.
     */
    public static final void bindViewModel(c31 stateHolder, tk content, rl composerRef, int changed) {
        wl composer = (wl) composerRef;
        composer.U(1211832233);
        composer.T(1729797275);
        cq1 storeOwner = bf0.a(composer);
        if (storeOwner != null) {
            // Creation extras come from the owner's d() when it is an i60, otherwise ap.e.
            bp extras = storeOwner instanceof i60 ? ((i60) storeOwner).d() : ap.e;
            composer.T(-1566358618);
            vp1 created = p60.E(storeOwner, gz0.a(fd.class), null, extras);
            composer.q(false);
            composer.q(false);
            fd idViewModel = (fd) created;
            // A WeakReference does not keep stateHolder reachable, so the view model holding it
            // does not by itself keep the holder in memory.
            idViewModel.d = new WeakReference<>(stateHolder);
            // Flags keep changed's 0x70 slot and add 0x208.
            stateHolder.a(idViewModel.c, content, composer, changed & 0x70 | 0x208);
            py0 scope = composer.u();
            if (scope == null) {
                return;
            }
            scope.d = new y5(changed, 5, stateHolder, content);
            return;
        }
        // Without a store owner the message goes to a.r and no restart lambda is stored.
        a.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    }

    /**
     * Draws text in bold with style h from composer.k(lm1.a) and color a from composer.k(jj.a);
     * skipped when slot 0 equals 2 and composer.B() is true.
     */
    public static final void SectionTitle(String text, rl composerRef, int changed) {
        wl composer = (wl) composerRef;
        composer.U(1675114015);
        if ((changed & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            yi1 style = ((km1) composer.k(lm1.a)).h;
            p30 bold = p30.i;
            ki1.b(text, null, ((ij) composer.k(jj.a)).a, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 196614, 0, 65498);
        }
        py0 scope = composer.u();
        if (scope != null) {
            scope.d = new TextLambda(changed, 4, text);
        }
    }

    /**
     * Composes the whole settings screen from a SettingsViewModel's uiState: a column with title,
     * caption, status card, pause card, section cards, an optional brand guide, an about card and
     * a feedback button, followed by up to four dialogs chosen by remembered flags and by uiState.
     */
    public static final void SettingsScreen(SettingsRepository repository, g40 onFeedback, SettingsViewModel viewModel, rl composerRef, int changed) {
        Integer zero = 0;
        repository.getClass();
        onFeedback.getClass();
        wl composer = (wl) composerRef;
        composer.U(-946011421);
        // 0x80 is always ORed in, so the viewModel slot always reads as its lower value; with
        // composer.f(repository) and composer.h(onFeedback) both false and bit 0 clear, (dirty &
        // 0x93) equals 146 (2 + 16 + 128) and the body can be skipped.
        int dirty = changed | (composer.f(repository) ? 4 : 2) | (composer.h(onFeedback) ? 32 : 16) | 0x80;
        SettingsViewModel restartViewModel;
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.O();
            restartViewModel = viewModel;
        } else {
            composer.Q();
            int dirtyAfterDefaults;
            SettingsViewModel screenViewModel;
            // With bit 0 set and composer.z() false the passed viewModel is used as is; otherwise
            // a SettingsViewModel is obtained from the store owner through a
            // SettingsViewModelFactory built on repository, replacing the argument.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.O();
                // dirtyAfterDefaults clears the viewModel slot (0x380) in both branches.
                dirtyAfterDefaults = dirty & ~0x380;
                screenViewModel = viewModel;
            } else {
                SettingsViewModelFactory factory = new SettingsViewModelFactory(1, repository);
                composer.T(1729797275);
                cq1 storeOwner = bf0.a(composer);
                if (storeOwner == null) {
                    a.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                bp extras = storeOwner instanceof i60 ? ((i60) storeOwner).d() : ap.e;
                vp1 created = p60.e0(gz0.a(SettingsViewModel.class), storeOwner, factory, extras, composer);
                composer.q(false);
                screenViewModel = (SettingsViewModel) created;
                dirtyAfterDefaults = dirty & ~0x380;
            }
            composer.r();
            kj0 screenState = p60.w(screenViewModel.uiState, composer);
            AppSettings settings = ((SettingsUiState) screenState.getValue()).settings;
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            ee0 lifecycleOwner = (ee0) composer.k(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composer.T(5004770);
            boolean contextChanged = composer.f(context);
            Object cachedHolder = composer.J();
            jq1 empty = ql.a;
            // ContextHolder is rebuilt only when context changes, and its ContextBlock effect is
            // keyed by the holder, so a new context brings a new holder and a new effect.
            if (contextChanged || cachedHolder == empty) {
                cachedHolder = new ContextHolder(context);
                composer.e0(cachedHolder);
            }
            ContextHolder holder = (ContextHolder) cachedHolder;
            composer.q(false);
            composer.T(5004770);
            boolean holderChanged = composer.h(holder);
            Object cachedDispose = composer.J();
            if (holderChanged || cachedDispose == empty) {
                cachedDispose = new ContextBlock(5, holder);
                composer.e0(cachedDispose);
            }
            i40 disposeEffect = (i40) cachedDispose;
            composer.q(false);
            c2.d(holder, disposeEffect, composer);
            composer.T(1849434622);
            // Five cached holders follow: four start as false and tapCount starts as 0; none has a
            // key, so each is created only while its slot equals ql.a.
            Object cachedAppPicker = composer.J();
            if (cachedAppPicker == empty) {
                cachedAppPicker = f70.R(Boolean.FALSE);
                composer.e0(cachedAppPicker);
            }
            kj0 appPickerVisible = (kj0) cachedAppPicker;
            Object cachedReserved = n9.g(composer, false, 1849434622);
            if (cachedReserved == empty) {
                cachedReserved = f70.R(Boolean.FALSE);
                composer.e0(cachedReserved);
            }
            kj0 reservedState = (kj0) cachedReserved;
            Object cachedPauseDialog = n9.g(composer, false, 1849434622);
            if (cachedPauseDialog == empty) {
                cachedPauseDialog = f70.R(Boolean.FALSE);
                composer.e0(cachedPauseDialog);
            }
            kj0 pauseDialogVisible = (kj0) cachedPauseDialog;
            Object cachedVersionDialog = n9.g(composer, false, 1849434622);
            if (cachedVersionDialog == empty) {
                cachedVersionDialog = f70.R(Boolean.FALSE);
                composer.e0(cachedVersionDialog);
            }
            kj0 versionDialogVisible = (kj0) cachedVersionDialog;
            Object cachedTapCount = n9.g(composer, false, 1849434622);
            if (cachedTapCount == empty) {
                cachedTapCount = f70.R(zero);
                composer.e0(cachedTapCount);
            }
            kj0 tapCount = (kj0) cachedTapCount;
            composer.q(false);
            AppSettings currentSettings = ((SettingsUiState) screenState.getValue()).settings;
            composer.T(-1746271574);
            boolean effectChanged = composer.h(screenViewModel) | composer.h(context) | composer.h(lifecycleOwner);
            Object cachedEffect = composer.J();
            // LifecycleRefreshEffect is rebuilt when the view model, context or lifecycle owner
            // changes and is passed to c2.d keyed by lifecycleOwner.
            if (effectChanged || cachedEffect == empty) {
                cachedEffect = new LifecycleRefreshEffect(lifecycleOwner, screenViewModel, context, 1);
                composer.e0(cachedEffect);
            }
            i40 refreshEffect = (i40) cachedEffect;
            composer.q(false);
            c2.d(lifecycleOwner, refreshEffect, composer);
            // runState and guardEnabled come straight from j80 on every pass, not from uiState.
            RunState runState = j80.getRunState(context);
            boolean running = runState == RunState.RUNNING;
            boolean guardEnabled = j80.isGuardEnabled(context);
            context.getClass();
            // The brand ordinal picks the permission hint: 0 uses j80.canStartFromBackground; 1, 2
            // and 4 count as allowed when battery optimizations are ignored or overlays may be
            // drawn; 3 checks battery optimizations only; any other value calls h61.a() and leaves
            // hint null.
            int brand = j80.getDeviceBrand().ordinal();
            PermissionHint hint;
            if (brand != 0) {
                if (brand != 1) {
                    if (brand != 2) {
                        if (brand != 3) {
                            if (brand == 4) {
                                boolean allowed;
                                // !a && !b is false as soon as either check passes, so allowed
                                // equals a || b: the battery exemption alone, with no overlay
                                // permission, already counts as allowed.
                                if (!j80.isIgnoringBatteryOptimizations(context) && !Settings.canDrawOverlays(context)) {
                                    allowed = false;
                                } else {
                                    allowed = true;
                                }
                                String status = allowed
                                        ? "\u5df2\u5f00\u542f \u00b7 \u5b88\u62a4\u8fdb\u7a0b\u540e\u53f0\u6d3b\u8dc3\u4e0e\u5f39\u7a97\u6b63\u5e38"
                                        : "\u672a\u5f00\u542f \u00b7 \u5efa\u8bae\u5f00\u542f\u4ee5\u907f\u514d\u63d0\u9192\u5f39\u7a97\u88ab\u7cfb\u7edf\u62e6\u622a";
                                String action = allowed ? "\u5df2\u5141\u8bb8" : "\u53bb\u5f00\u542f";
                                // Ordinal 4 labels its hint DeviceBrand.OTHER; status and action
                                // text switch between two fixed strings on allowed, as in every
                                // branch.
                                hint = new PermissionHint(DeviceBrand.OTHER,
                                        "\u7535\u6c60\u4f18\u5316\u65e0\u9650\u5236\u4e0e\u60ac\u6d6e\u7a97", status, allowed, action);
                            } else {
                                h61.a();
                                hint = null;
                            }
                        } else {
                            boolean allowed = j80.isIgnoringBatteryOptimizations(context);
                            String status = allowed
                                    ? "\u5df2\u5f00\u542f \u00b7 \u540e\u53f0\u6301\u7eed\u6d3b\u8dc3\u5b88\u62a4\u5df2\u5c31\u7eea"
                                    : "\u672a\u5f00\u542f \u00b7 \u9e3f\u8499\u7cfb\u7edf\u53ef\u80fd\u5728\u540e\u53f0\u4e2d\u65ad\u8ba1\u65f6";
                            String action = allowed ? "\u5df2\u5141\u8bb8" : "\u53bb\u5f00\u542f";
                            hint = new PermissionHint(DeviceBrand.HUAWEI,
                                    "\u534e\u4e3a\u542f\u52a8\u7ba1\u7406\uff08\u5141\u8bb8\u540e\u53f0\u6d3b\u52a8\uff09",
                                    status, allowed, action);
                        }
                    } else {
                        boolean allowed;
                        if (!j80.isIgnoringBatteryOptimizations(context) && !Settings.canDrawOverlays(context)) {
                            allowed = false;
                        } else {
                            allowed = true;
                        }
                        String status = allowed
                                ? "\u5df2\u5f00\u542f \u00b7 \u540e\u53f0\u6301\u7eed\u5b88\u62a4\u4e0e\u63a5\u7ba1\u5df2\u5c31\u7eea"
                                : "\u672a\u5f00\u542f \u00b7 vivo\u7cfb\u7edf\u53ef\u80fd\u51bb\u7ed3\u5230\u671f\u63d0\u9192\u5f39\u7a97";
                        String action = allowed ? "\u5df2\u5141\u8bb8" : "\u53bb\u5f00\u542f";
                        hint = new PermissionHint(DeviceBrand.VIVO, "vivo \u540e\u53f0\u9ad8\u8017\u7535\u4e0e\u5f39\u51fa", status, allowed, action);
                    }
                } else {
                    boolean allowed;
                    if (!j80.isIgnoringBatteryOptimizations(context) && !Settings.canDrawOverlays(context)) {
                        allowed = false;
                    } else {
                        allowed = true;
                    }
                    String status = allowed
                            ? "\u5df2\u5f00\u542f \u00b7 \u8017\u7535\u65e0\u9650\u5236\u4e0e\u60ac\u6d6e\u63a5\u7ba1\u5df2\u5c31\u7eea"
                            : "\u672a\u5f00\u542f \u00b7 \u4e00\u52a0\u7cfb\u7edf\u5c06\u62e6\u622a\u89c2\u770b\u63d0\u9192\u5f39\u7a97";
                    String action = allowed ? "\u5df2\u5141\u8bb8" : "\u53bb\u5f00\u542f";
                    hint = new PermissionHint(DeviceBrand.OPPO, "\u4e00\u52a0/OPPO \u5b8c\u5168\u540e\u53f0\u4e0e\u60ac\u6d6e\u7a97", status, allowed,
                            action);
                }
            } else {
                boolean allowed = j80.canStartFromBackground(context);
                String status = allowed
                        ? "\u5df2\u5f00\u542f \u00b7 \u89c2\u770b\u63d0\u9192\u65f6\u95f4\u5230\u53ef\u5168\u5c4f\u5f39\u7a97"
                        : "\u672a\u5f00\u542f \u00b7 \u5c0f\u7c73\u7cfb\u7edf\u4f1a\u62e6\u622a\u89c2\u770b\u63d0\u9192\u5f39\u7a97";
                String action = allowed ? "\u5df2\u5141\u8bb8" : "\u53bb\u5f00\u542f";
                hint = new PermissionHint(DeviceBrand.XIAOMI, "\u5c0f\u7c73\u540e\u53f0\u5f39\u51fa\u754c\u9762\u6743\u9650", status, allowed, action);
            }
            // The screen column gets withPadding with its own rememberHolder p41, then a.h with 20
            // and 20.
            yh0 screenModifier = androidx.compose.foundation.layout.a.h(withPadding(androidx.compose.foundation.layout.c.c, rememberHolder(composer)), 20.0F,
                    20.0F);
            composer.T(-483455358);
            ch0 columnPolicy = sj.a(xg0.b, tw.n, composer);
            composer.T(-1323940314);
            int columnHash = composer.P;
            gt0 columnLocals = composer.n();
            nl.b_2.getClass();
            fm constructor = ml.b;
            tk columnContent = materializerOf(screenModifier);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            o60.T(composer, ml.e, columnPolicy);
            o60.T(composer, ml.d, columnLocals);
            y8 setHash = ml.f;
            if (composer.O || !z90.g(composer.J(), columnHash)) {
                n9.p(columnHash, composer, columnHash, setHash);
            }
            n9.r(composer, columnContent, composer, zero, 2058660585);
            String title = d81.O(R.string.settings_title, composer);
            yi1 headlineStyle = p60.N(composer).e;
            ki1.b(title, null, p60.G(composer).a, 0L, p30.i, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 196608, 0, 65498);
            yi1 captionStyle = p60.N(composer).l;
            long captionColor = p60.G(composer).f;
            vh0 base = vh0.a;
            ki1.b("\u8c03\u6821\u4e13\u5c5e\u6682\u505c\u4eea\u5f0f \u00b7 \u6240\u89c1\u5373\u6240\u5f97",
                    androidx.compose.foundation.layout.a.j(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), captionColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, captionStyle, composer, 54, 0, 65528);
            d81.h(composer, androidx.compose.foundation.layout.c.g(base, 16.0F));
            // SettingsStatusCard gets showDetails false and hasProtectedApps true when
            // settings.protectedApps is non-empty; 1572864 (0x180000) lies in the slot of its
            // seventh parameter, modifier.
            SettingsStatusCard(running, guardEnabled, false, runState, hint, !((Collection) settings.protectedApps).isEmpty(),
                    androidx.compose.foundation.layout.a.j(base, 0.0F, 0.0F, 0.0F, 16.0F, 7), composer, 1572864);
            yh0 pauseModifier = n9.f(base, 18.0F, composer, base, 1.0F);
            // The pause card is tinted with color j at 0.07 and bordered with j at 0.45 and width
            // 1.5, unlike the section cards, which use p and A.
            ug pauseColors = ob0.p(fj.c(0.07F, p60.G(composer).j), composer, 0);
            ee pauseBorder = y90.b(1.5F, fj.c(0.45F, p60.G(composer).j));
            xg0.e(pauseModifier, b21.a(14.0F), pauseColors, null, pauseBorder, ys1.n(composer, 1825127627, new PauseCardContent(settings, screenViewModel, pauseDialogVisible, 1)), composer, 196614,
                    8);
            d81.h(composer, androidx.compose.foundation.layout.c.g(base, 24.0F));
            SectionTitle("\u6b63\u5ff5\u8282\u594f\u4e0e\u58f0\u97f3", composer, 6);
            yh0 rhythmModifier = n9.f(base, 10.0F, composer, base, 1.0F);
            ug rhythmColors = ob0.p(p60.G(composer).p, composer, 0);
            ee rhythmBorder = y90.b(1.0F, p60.G(composer).A);
            xg0.e(rhythmModifier, b21.a(12.0F), rhythmColors, null, rhythmBorder, ys1.n(composer, 1848056386, new RhythmCardContent(settings, screenViewModel, holder, 3)), composer, 196614, 8);
            d81.h(composer, androidx.compose.foundation.layout.c.g(base, 24.0F));
            SectionTitle("\u8fdb\u9636\u5b88\u62a4\u9632\u7ebf", composer, 6);
            yh0 guardModifier = n9.f(base, 10.0F, composer, base, 1.0F);
            ug guardColors = ob0.p(p60.G(composer).p, composer, 0);
            ee guardBorder = y90.b(1.0F, p60.G(composer).A);
            xg0.e(guardModifier, b21.a(12.0F), guardColors, null, guardBorder, ys1.n(composer, 579386307, new GuardCardContent(settings, 2, screenViewModel)), composer, 196614, 8);
            d81.h(composer, androidx.compose.foundation.layout.c.g(base, 24.0F));
            SectionTitle("\u53d7\u5b88\u62a4\u5e94\u7528\u7ba1\u7406", composer, 6);
            yh0 appsModifier = n9.f(base, 10.0F, composer, base, 1.0F);
            ug appsColors = ob0.p(p60.G(composer).p, composer, 0);
            ee appsBorder = y90.b(1.0F, p60.G(composer).A);
            xg0.e(appsModifier, b21.a(12.0F), appsColors, null, appsBorder, ys1.n(composer, -689283772, new SettingsCardContent(settings, appPickerVisible, screenViewModel, screenState)), composer, 196614, 8);
            String detectionHint = d81.O(R.string.wechat_detection_hint, composer);
            yi1 hintStyle = p60.N(composer).l;
            long hintColor = p60.G(composer).f;
            ki1.b(detectionHint, androidx.compose.foundation.layout.a.j(base, 4.0F, 6.0F, 4.0F, 0.0F, 8), hintColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 65528);
            d81.h(composer, androidx.compose.foundation.layout.c.g(base, 24.0F));
            // The brand guide section is added only for brands other than DeviceBrand.OTHER; both
            // branches pass distinct keys to composer.T before the shared composer.q(false).
            if (j80.getDeviceBrand() != DeviceBrand.OTHER) {
                composer.T(1942892677);
                SectionTitle("\u7cfb\u7edf\u4fdd\u6d3b\u4e0e\u7a33\u5b9a\u6307\u5f15", composer, 6);
                d81.h(composer, androidx.compose.foundation.layout.c.g(base, 10.0F));
                j80.BrandGuide(j80.getDeviceBrand(), null, composer, 0);
                d81.h(composer, androidx.compose.foundation.layout.c.g(base, 24.0F));
            } else {
                composer.T(1912883561);
            }
            composer.q(false);
            SectionTitle("\u5173\u4e8e\u4e0e\u7248\u672c\u66f4\u65b0", composer, 6);
            yh0 aboutModifier = n9.f(base, 10.0F, composer, base, 1.0F);
            ug aboutColors = ob0.p(p60.G(composer).p, composer, 0);
            ee aboutBorder = y90.b(1.0F, p60.G(composer).A);
            // restartViewModel is assigned inside this argument list, so the dialogs below and the
            // restart lambda use the resolved view model.
            xg0.e(aboutModifier, b21.a(12.0F), aboutColors, null, aboutBorder,
                    ys1.n(composer, -1957953851, new SettingsCardContent(restartViewModel = screenViewModel, context, tapCount, screenState, versionDialogVisible)), composer, 196614, 8);
            yh0 buttonModifier = n9.f(base, 24.0F, composer, base, 1.0F);
            ee buttonBorder = y90.b(1.0F, fj.c(0.6F, p60.G(composer).w));
            // The feedback button's flags move onFeedback's slot (0x70) down to 0xe with >> 3 &
            // 0xe.
            xg0.j(onFeedback, buttonModifier, false, b21.a(8.0F), null, buttonBorder, null, null, z90.bottomButtonContent, composer, dirtyAfterDefaults >> 3 & 0xe | 0x30000030, 436);
            d81.h(composer, androidx.compose.foundation.layout.c.g(base, 36.0F));
            composer.q(false);
            composer.q(true);
            composer.q(false);
            composer.q(false);
            // Dialogs come after the column closes. The pause dialog shows while
            // pauseDialogVisible holds true, taking the current pause settings and a DismissLambda
            // tied to that flag, cached once.
            if ((Boolean) pauseDialogVisible.getValue()) {
                composer.T(985169670);
                int pauseSeconds = settings.pauseSeconds;
                PauseOption pauseOption = settings.pauseOption;
                String pauseText = settings.pauseText;
                boolean soundEnabled = settings.soundEnabled;
                boolean vibrationEnabled = settings.vibrationEnabled;
                composer.T(5004770);
                Object cachedDismiss = composer.J();
                if (cachedDismiss == empty) {
                    cachedDismiss = new DismissLambda(pauseDialogVisible, 16);
                    composer.e0(cachedDismiss);
                }
                g40 onDismiss = (g40) cachedDismiss;
                composer.q(false);
                k70.PauseSettingsDialog(pauseSeconds, pauseOption, pauseText, soundEnabled, vibrationEnabled, onDismiss, composer, 196608);
            } else {
                composer.T(945518655);
            }
            composer.q(false);
            // The version dialog follows the same pattern with versionDialogVisible.
            if ((Boolean) versionDialogVisible.getValue()) {
                composer.T(985533951);
                composer.T(5004770);
                Object cachedDismiss = composer.J();
                if (cachedDismiss == empty) {
                    cachedDismiss = new DismissLambda(versionDialogVisible, 17);
                    composer.e0(cachedDismiss);
                }
                g40 onDismiss = (g40) cachedDismiss;
                composer.q(false);
                qr.VersionDialog(onDismiss, composer, 6);
            } else {
                composer.T(945518655);
            }
            composer.q(false);
            UpdateInfo updateInfo = ((SettingsUiState) screenState.getValue()).updateInfo;
            // An update dialog appears whenever uiState carries a non-null updateInfo; its dismiss
            // lambda is rebuilt when the view model changes, its update lambda when the view
            // model, context or info changes.
            if (updateInfo == null) {
                composer.T(985660616);
                composer.q(false);
            } else {
                composer.T(985660617);
                composer.T(5004770);
                boolean viewModelChanged = composer.h(restartViewModel);
                Object cachedDismiss = composer.J();
                if (viewModelChanged || cachedDismiss == empty) {
                    cachedDismiss = new ViewModelAction(restartViewModel, 3);
                    composer.e0(cachedDismiss);
                }
                g40 onDismiss = (g40) cachedDismiss;
                composer.q(false);
                composer.T(-1746271574);
                boolean updateChanged = composer.h(restartViewModel) | composer.h(context) | composer.f(updateInfo);
                Object cachedUpdate = composer.J();
                if (updateChanged || cachedUpdate == empty) {
                    cachedUpdate = new UpdateAction(restartViewModel, context, updateInfo, 6);
                    composer.e0(cachedUpdate);
                }
                g40 onUpdate = (g40) cachedUpdate;
                composer.q(false);
                UpdateDialog(updateInfo, onDismiss, onUpdate, composer, 0);
                composer.q(false);
            }
            // showConfirmDialog in uiState brings up a dialog whose two buttons are
            // ConfirmDialogButton variants 0 and 1 on the view model.
            if (((SettingsUiState) screenState.getValue()).showConfirmDialog) {
                composer.T(985980847);
                composer.T(5004770);
                boolean viewModelChanged = composer.h(restartViewModel);
                Object cachedDismiss = composer.J();
                if (viewModelChanged || cachedDismiss == empty) {
                    cachedDismiss = new ViewModelAction(restartViewModel, 2);
                    composer.e0(cachedDismiss);
                }
                g40 onDismiss = (g40) cachedDismiss;
                composer.q(false);
                ys1.a(onDismiss, ys1.n(composer, 2098956526, new ConfirmDialogButton(restartViewModel, 0)), null, ys1.n(composer, -96272340, new ConfirmDialogButton(restartViewModel, 1)), z90.confirmDialogTitle,
                        z90.confirmDialogText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
            } else {
                composer.T(945518655);
            }
            composer.q(false);
        }
        py0 scope = composer.u();
        if (scope != null) {
            scope.d = new SettingsSectionAction(repository, onFeedback, restartViewModel, changed, 3);
        }
    }

    /**
     * getCoroutineScope uses this ke1 as the job of a newly built scope.
     */
    public static ke1 createJob() {
        return new ke1(null);
    }

    /**
     * Draws a clickable label chip clipped to an 8 shape, tinted and bold when selected.
     */
    public static final void OptionChip(String label, boolean selected, g40 onClick, yh0 modifier, rl composerRef, int changed) {
        wl composer = (wl) composerRef;
        composer.U(583088314);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.g(selected) ? 32 : 16) | (composer.h(onClick) ? 256 : 128) | (composer.f(modifier) ? 2048 : 1024);
        // Skips when bit 0 is clear and each of the four slots holds its lower value: 1170 = 2 +
        // 16 + 128 + 1024.
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.O();
        } else {
            yh0 clipped = ob0.s(modifier, b21.a(8.0F));
            long background;
            if (selected) {
                composer.T(2002131181);
                background = fj.c(0.15F, p60.G(composer).j);
                composer.q(false);
            } else {
                composer.T(2002133804);
                background = fj.c(0.5F, p60.G(composer).r);
                composer.q(false);
            }
            // Clipping comes before the background and click modifiers in the chain; a.i adds 10
            // on its second argument.
            yh0 boxModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(clipped,
                    background, y90.w), onClick), 0.0F, 10.0F, 1);
            td center = tw.h;
            composer.T(733328855);
            ch0 boxPolicy = je.c(center, false, composer);
            composer.T(-1323940314);
            int boxHash = composer.P;
            gt0 boxLocals = composer.n();
            nl.b_2.getClass();
            fm constructor = ml.b;
            tk boxContent = materializerOf(boxModifier);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            o60.T(composer, ml.e, boxPolicy);
            o60.T(composer, ml.d, boxLocals);
            y8 setHash = ml.f;
            if (composer.O || !z90.g(composer.J(), boxHash)) {
                n9.p(boxHash, composer, boxHash, setHash);
            }
            n9.o(0, boxContent, new ra1(composer), composer, 2058660585);
            long fontSize = p60.L(12);
            // Selected chips use weight p30.i and color j; unselected ones p30.g and color a.
            p30 weight = selected ? p30.i : p30.g;
            long textColor;
            if (selected) {
                composer.T(1781123752);
                textColor = p60.G(composer).j;
            } else {
                composer.T(1781125031);
                textColor = p60.G(composer).a;
            }
            composer.q(false);
            ki1.b(label, null, textColor, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0xc00, 0, 131026);
            n9.s(composer, false, true, false, false);
        }
        py0 scope = composer.u();
        if (scope != null) {
            scope.d = new OptionChipAction(label, selected, onClick, modifier, changed, 1);
        }
    }

    // Packs a start/end pair into a single long; both must be non-negative.
    public static final long packRange(int start, int end) {
        // start fills the upper 32 bits and end the lower 32: start 3 and end 5 give 12884901893
        // (0x0000000300000005).
        if (start >= 0) {
            if (end >= 0) {
                int companion = si1.c;
                return end & 0xffffffffL | (long) start << 32;
            }
            // A negative end, or a negative start, is reported through h61.c with both values, and
            // 0 is returned.
            h61.c("end cannot be negative. [start: ", start, ", end: ", end, 93);
            return 0L;
        }
        h61.c("start cannot be negative. [start: ", start, ", end: ", end, 93);
        return 0L;
    }

    /**
     * Like OptionChip but for a PauseOption: option.symbol at 14 and option.title at 12 sit side
     * by side in a row inside the box.
     */
    public static final void PauseOptionChip(PauseOption option, boolean selected, g40 onClick, yh0 modifier, rl composerRef, int changed) {
        Integer zero = 0;
        wl composer = (wl) composerRef;
        composer.U(-1628722626);
        // Same skip test as OptionChip, with the option compared by ordinal through composer.d.
        if (((changed | (composer.d(option.ordinal()) ? 4 : 2) | (composer.g(selected) ? 32 : 16) | (composer.h(onClick) ? 256 : 128)
                | (composer.f(modifier) ? 2048 : 1024)) & 0x493) == 1170 && composer.B()) {
            composer.O();
        } else {
            yh0 clipped = ob0.s(modifier, b21.a(8.0F));
            long background;
            if (selected) {
                composer.T(-1834337743);
                background = fj.c(0.16F, p60.G(composer).j);
                composer.q(false);
            } else {
                composer.T(-1834335611);
                // The unselected background is the plain p color rather than a tint.
                background = p60.G(composer).p;
                composer.q(false);
            }
            yh0 boxModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(clipped,
                    background, y90.w), onClick), 8.0F, 10.0F);
            td center = tw.h;
            composer.T(733328855);
            ch0 boxPolicy = je.c(center, false, composer);
            composer.T(-1323940314);
            int boxHash = composer.P;
            gt0 boxLocals = composer.n();
            nl.b_2.getClass();
            fm constructor = ml.b;
            tk boxContent = materializerOf(boxModifier);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            y8 setMeasurePolicy = ml.e;
            o60.T(composer, setMeasurePolicy, boxPolicy);
            y8 setLocals = ml.d;
            o60.T(composer, setLocals, boxLocals);
            y8 setHash = ml.f;
            if (composer.O || !z90.g(composer.J(), boxHash)) {
                n9.p(boxHash, composer, boxHash, setHash);
            }
            n9.r(composer, boxContent, composer, zero, 2058660585);
            sd centerVertically = tw.l;
            composer.T(693286680);
            ch0 rowPolicy = g21.a(xg0.a_2, centerVertically, composer);
            composer.T(-1323940314);
            int rowHash = composer.P;
            gt0 rowLocals = composer.n();
            vh0 base = vh0.a;
            tk rowContent = materializerOf(base);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            o60.T(composer, setMeasurePolicy, rowPolicy);
            o60.T(composer, setLocals, rowLocals);
            if (composer.O || !z90.g(composer.J(), rowHash)) {
                n9.p(rowHash, composer, rowHash, setHash);
            }
            n9.r(composer, rowContent, composer, zero, 2058660585);
            ki1.b(option.symbol, null, 0L, p60.L(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
            d81.h(composer, androidx.compose.foundation.layout.c.n(base, 4.0F));
            String title = option.title;
            long fontSize = p60.L(12);
            p30 weight = selected ? p30.i : p30.g;
            long textColor;
            if (selected) {
                composer.T(-841669520);
                textColor = p60.G(composer).j;
            } else {
                composer.T(-841668241);
                textColor = p60.G(composer).a;
            }
            composer.q(false);
            ki1.b(title, null, textColor, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131026);
            n9.s(composer, false, true, false, false);
            n9.s(composer, false, true, false, false);
        }
        py0 scope = composer.u();
        if (scope != null) {
            scope.d = new OptionChipAction(option, selected, onClick, modifier, changed, 2);
        }
    }

    /**
     * Title above subtitle in a centered column; selected cards tint the background and switch
     * both texts to color j and bold.
     */
    public static final void OptionCard(String title, String subtitle, boolean selected, g40 onClick, yh0 modifier, rl composerRef, int changed) {
        Integer zero = 0;
        wl composer = (wl) composerRef;
        composer.U(532865238);
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(subtitle) ? 32 : 16) | (composer.g(selected) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024)
                | (composer.f(modifier) ? 16384 : 8192);
        // 9362 = 2 + 16 + 128 + 1024 + 8192, one lower value per parameter slot, with bit 0 clear.
        if ((dirty & 0x2493) == 9362 && composer.B()) {
            composer.O();
        } else {
            yh0 clipped = ob0.s(modifier, b21.a(8.0F));
            long background;
            if (selected) {
                composer.T(982396233);
                background = fj.c(0.15F, p60.G(composer).j);
                composer.q(false);
            } else {
                composer.T(982398856);
                background = fj.c(0.5F, p60.G(composer).r);
                composer.q(false);
            }
            yh0 boxModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(clipped,
                    background, y90.w), onClick), 4.0F, 8.0F);
            td center = tw.h;
            composer.T(733328855);
            ch0 boxPolicy = je.c(center, false, composer);
            composer.T(-1323940314);
            int boxHash = composer.P;
            gt0 boxLocals = composer.n();
            nl.b_2.getClass();
            fm constructor = ml.b;
            tk boxContent = materializerOf(boxModifier);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            y8 setMeasurePolicy = ml.e;
            o60.T(composer, setMeasurePolicy, boxPolicy);
            y8 setLocals = ml.d;
            o60.T(composer, setLocals, boxLocals);
            y8 setHash = ml.f;
            if (composer.O || !z90.g(composer.J(), boxHash)) {
                n9.p(boxHash, composer, boxHash, setHash);
            }
            n9.r(composer, boxContent, composer, zero, 2058660585);
            rd centerHorizontally = tw.o;
            composer.T(-483455358);
            ch0 columnPolicy = sj.a(xg0.b, centerHorizontally, composer);
            composer.T(-1323940314);
            int columnHash = composer.P;
            gt0 columnLocals = composer.n();
            vh0 base = vh0.a;
            tk columnContent = materializerOf(base);
            composer.W();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            o60.T(composer, setMeasurePolicy, columnPolicy);
            o60.T(composer, setLocals, columnLocals);
            if (composer.O || !z90.g(composer.J(), columnHash)) {
                n9.p(columnHash, composer, columnHash, setHash);
            }
            n9.r(composer, columnContent, composer, zero, 2058660585);
            long titleSize = p60.L(13);
            p30 titleWeight = selected ? p30.i : p30.g;
            long titleColor;
            if (selected) {
                composer.T(-1572980542);
                titleColor = p60.G(composer).j;
            } else {
                composer.T(-1572979263);
                titleColor = p60.G(composer).a;
            }
            composer.q(false);
            ki1.b(title, null, titleColor, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0xc00, 0, 131026);
            d81.h(composer, androidx.compose.foundation.layout.c.g(base, 2.0F));
            long subtitleSize = p60.L(10);
            // The unselected subtitle uses weight p30.f and color f, separate from the title's
            // p30.g and a.
            p30 subtitleWeight = selected ? p30.i : p30.f;
            long subtitleColor;
            if (selected) {
                composer.T(-1572969438);
                subtitleColor = p60.G(composer).j;
            } else {
                composer.T(-1572968157);
                subtitleColor = p60.G(composer).f;
            }
            composer.q(false);
            ki1.b(subtitle, null, subtitleColor, subtitleSize, subtitleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty >> 3 & 0xe | 0xc00, 0, 131026);
            n9.s(composer, false, true, false, false);
            n9.s(composer, false, true, false, false);
        }
        py0 scope = composer.u();
        if (scope != null) {
            scope.d = new OptionCardAction(title, subtitle, selected, onClick, modifier, changed);
        }
    }

    /**
     * Shows an update dialog for info, with confirm wired to onUpdate and the dismiss button built
     * from info and onDismiss.
     */
    public static final void UpdateDialog(UpdateInfo info, g40 onDismiss, g40 onUpdate, rl composerRef, int changed) {
        info.getClass();
        onDismiss.getClass();
        onUpdate.getClass();
        wl composer = (wl) composerRef;
        composer.U(-471358643);
        int dirty = (composer.f(info) ? 4 : 2) | changed;
        // onDismiss is compared only when changed leaves its slot empty; onUpdate is always
        // compared.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.h(onDismiss) ? 32 : 16) : dirty) | (composer.h(onUpdate) ? 256 : 128);
        if ((dirtyAll & 0x93) == 146 && composer.B()) {
            composer.O();
        } else {
            composer.T(-1633490746);
            // The cached dismiss-request lambda depends on info and onDismiss only: invalid is set
            // when info's slot equals 4 or onDismiss's equals 32, so a new onUpdate alone reuses
            // it.
            int invalid = ((dirtyAll & 0xe) == 4 ? 1 : 0) | ((dirtyAll & 0x70) != 32 ? 0 : 1);
            Object cached = composer.J();
            if (invalid != 0 || cached == ql.a) {
                cached = new UpdateDismissLambda(info, 11, onDismiss);
                composer.e0(cached);
            }
            g40 dismissRequest = (g40) cached;
            composer.q(false);
            ys1.a(dismissRequest, ys1.n(composer, -1567355899, new UpdateConfirmButton(7, onUpdate)), null, ys1.n(composer, 2142839747, new UpdateDismissButton(info, onDismiss)), c2.updateDialogTitle,
                    ys1.n(composer, 1265682272, new TextLambda(6, info)), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
        }
        py0 scope = composer.u();
        if (scope != null) {
            scope.d = new UpdateDialogAction(info, onDismiss, onUpdate, changed);
        }
    }

    // Packs two floats' raw bits into one long, first in the high half.
    public static final long packFloats(float first, float second) {
        // Raw bits keep NaN payloads as they are; masking the low half matters because a negative
        // second float has a negative int pattern that would otherwise sign-extend over the high
        // half. 1.0f and 2.0f give 0x3F80000040000000.
        long high = Float.floatToRawIntBits(first);
        long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
        int companion = qo1.c;
        return packed;
    }

    public static final int ceilToInt(float value) {
        // Math.ceil rounds toward positive infinity before xg0.X: 2.1 becomes 3.0 and -2.1 becomes
        // -2.0.
        return xg0.X((float) Math.ceil(value));
    }

    public static AppUiHelper createOrientationHelper(j80 layoutManager, int orientation) {
        // Orientations 0 and 1 both return a new qq0 over the same layoutManager; any other value
        // passes the message to a.g and returns null.
        if (orientation != 0) {
            if (orientation == 1) {
                return new qq0(layoutManager);
            }
            a.g("invalid orientation");
            return null;
        }
        return new qq0(layoutManager);
    }

    public static final Object launchBlock(lq scope, k40 block, kn continuation) {
        // Wraps block in aw0 with variant 1 and runs it through scope.n with the caller's
        // continuation, returning whatever scope.n returns.
        return scope.n(new aw0(block, null, 1), continuation);
    }

    // Extra left offset for an ellipsized left-to-right line whose left edge is negative.
    public static final float getEllipsizedLeftPadding(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        og1 companion = ni1.a;
        // Direction 1 is Layout.DIR_LEFT_TO_RIGHT; every other line gets 0.
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            // visibleWidth spans from lineLeft to the x of the first ellipsized character; the
            // width of one character measured by paint is added to get totalWidth.
            float visibleWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float totalWidth = paint.measureText("\u2026") + visibleWidth;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float shift;
            float offset;
            // Switch value 1 takes half the spare width as offset, other alignments the full spare
            // width, and abs(lineLeft) is added in both. Width 100, lineLeft -10, ellipsis at 70,
            // character 8: total 88, giving 6 + 10 = 16 or 12 + 10 = 22.
            if ((paragraphAlignment == null ? -1
                    : y70.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                shift = Math.abs(lineLeft);
                offset = (layout.getWidth() - totalWidth) / 2.0F;
            } else {
                shift = Math.abs(lineLeft);
                offset = layout.getWidth() - totalWidth;
            }
            return offset + shift;
        }
        return 0.0F;
    }

    // Extra right offset for an ellipsized right-to-left line that overflows the layout width.
    public static final float getEllipsizedRightPadding(Layout layout, int line, Paint paint) {
        og1 companion = ni1.a;
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            int noAlignment = -1;
            // Direction -1 is Layout.DIR_RIGHT_TO_LEFT, and the line's right edge must pass the
            // layout width; otherwise 0.
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                // Width 100, lineRight 110, ellipsis x 30, character 8: visible 80, total 88,
                // overflow -10; switch value 1 gives -10 - 6 = -16, others -10 - 12 = -22.
                float visibleWidth = layout.getLineRight(line) - primaryHorizontal;
                float totalWidth = paint.measureText("\u2026") + visibleWidth;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                float overflow;
                float offset;
                if ((paragraphAlignment != null
                        ? y70.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()] : noAlignment) == 1) {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - totalWidth) / 2.0F;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - totalWidth;
                }
                return overflow - offset;
            }
        }
        return 0.0F;
    }

    // Returns the scope stored on the owner's lifecycle, creating and publishing it atomically if absent.
    public static final zd0 getCoroutineScope(ee0 owner) {
        // The scope lives in the lifecycle's a_2 reference; a non-null value is returned as is.
        ge0 lifecycle = owner.f();
        lifecycle.getClass();
        AtomicReference scopeRef = lifecycle.a_2;
        while (true) {
            zd0 existing = (zd0) scopeRef.get();
            if (existing != null) {
                return existing;
            }
            // A new scope combines a fresh ke1 job with dg0.a_2.i through xg0.O.
            ke1 job = createJob();
            is dispatchers = bu.a;
            oo context = xg0.O(job, dg0.a_2.i);
            zd0 created = new zd0(lifecycle, context);
            do {
                // compareAndSet publishes the new scope only if the slot is still null. The winner
                // launches x1 on it through ob0.C and is returned; a losing thread sees a non-null
                // value, leaves the inner loop, and the outer loop returns the winner's scope,
                // dropping its own without launching anything.
                if (scopeRef.compareAndSet(null, created)) {
                    is mainDispatchers = bu.a;
                    ob0.C(created, dg0.a_2.i, 0, new x1(created, null, 4), 2);
                    return created;
                }
            } while (scopeRef.get() == null);
        }
    }

    public static final int indexSegment(int hash, int shift) {
        // Takes five bits of hash starting at shift; the mask keeps the result in 0 to 31 even for
        // negative hashes. Hash 992 with shift 5 gives 31.
        return hash >> shift & 0x1f;
    }

    public static final Object[] insertTwoAt(Object[] source, int index, Object first, Object second) {
        // The result is two longer; qc.a0 gets the range before index and qc.Y gets destination
        // offset index + 2 with source range index to the end, then slots index and index + 1 are
        // written last with first and second. [A, B, C] at index 1 yields five slots holding first
        // and second at 1 and 2.
        Object[] copy = new Object[source.length + 2];
        qc.a0(source, copy, 0, index, 6);
        qc.Y(source, copy, index + 2, index, source.length);
        copy[index] = first;
        copy[index + 1] = second;
        return copy;
    }

    public static boolean isSystemPackage(String packageName) {
        // Lowercasing with Locale.ROOT keeps the check independent of the device language; two
        // names must match exactly and three fragments go to zd1.h0. A null name throws
        // NullPointerException here.
        String lower = packageName.toLowerCase(Locale.ROOT);
        lower.getClass();
        return lower.equals("com.android.systemui") || lower.equals("android") || zd1.h0(lower, "inputmethod", false)
                || zd1.h0(lower, "permissioncontroller", false) || zd1.h0(lower, "systemui", false);
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable, checked or not, is
     * thrown unchanged without a throws clause; the RuntimeException return type is never produced
     * and only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
