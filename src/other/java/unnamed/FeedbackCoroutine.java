/*
 * Packs nine unrelated coroutine bodies into one suspend lambda, chosen by the state number fixed
 * at construction. For each run, invoke calls create to build a fresh instance with the same state
 * and captured secondArg, then runs that instance's invokeSuspend with Unit. States 0, 3 and 5
 * take both values from construction; the others take the invocation argument as firstArg. The
 * bodies show a toast, pass a database connection to a function, compare tiers, post feedback as
 * JSON, attach a lifecycle observer, refresh permission data, or write preference values.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;

import org.json.JSONObject;

/**
 * Suspend lambda shared by several call sites; {@code state} selects which body runs.
 */
public final class FeedbackCoroutine extends SuspendLambda implements SuspendFunction2 {
    /**
     * Per-run input, either set by a constructor (states 0, 3 and 5) or assigned from the
     * invocation argument in create; the two- and three-argument constructors leave it null.
     */
    public Object firstArg;
    /**
     * Value captured when the lambda is built; its type depends on state, for example an
     * Unlockable for 0, a Function1 for 1 and a Set for 6.
     */
    public final Object secondArg;
    /**
     * Selects the body in create, invoke and invokeSuspend; values 0 to 7 have their own case, and
     * any other value falls to the default, which rebuilds with 8.
     */
    public final int state;

    /**
     * Builds the state 5 instance, which refreshes permissions and installed apps for the given
     * context.
     */
    public FeedbackCoroutine(PermissionsViewModel permissionsViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.state = 5;
        this.secondArg = permissionsViewModel;
        this.firstArg = context;
    }

    @Override
    public final Continuation create(Continuation continuation, Object arg) {
        int i = this.state;
        Object captured = this.secondArg;
        // Each case rebuilds with the same state, so the new instance runs the same body; create
        // does not change this instance, so the lambda can be invoked repeatedly.
        switch (i) {
            case 0:
                // States 0, 3 and 5 ignore arg because both values come from this instance's
                // fields.
                return new FeedbackCoroutine((Context) this.firstArg, (Unlockable) captured, continuation, 0);
            case 1:
                FeedbackCoroutine functionCoroutine = new FeedbackCoroutine(continuation, (Function1) captured);
                // The invocation argument becomes firstArg, here the connection source that
                // invokeSuspend reads.
                functionCoroutine.firstArg = arg;
                return functionCoroutine;
            case 2:
                FeedbackCoroutine tierCoroutine = new FeedbackCoroutine((Tier) captured, continuation, 2);
                tierCoroutine.firstArg = arg;
                return tierCoroutine;
            case 3:
                return new FeedbackCoroutine((String) this.firstArg, (String) captured, continuation, 3);
            case 4:
                FeedbackCoroutine holderCoroutine = new FeedbackCoroutine((ObserverHolder) captured, continuation, 4);
                holderCoroutine.firstArg = arg;
                return holderCoroutine;
            case 5:
                return new FeedbackCoroutine((PermissionsViewModel) captured, (Context) this.firstArg, continuation);
            case 6:
                FeedbackCoroutine setCoroutine = new FeedbackCoroutine((Set) captured, continuation, 6);
                setCoroutine.firstArg = arg;
                return setCoroutine;
            case 7:
                FeedbackCoroutine modeCoroutine = new FeedbackCoroutine((Mode) captured, continuation, 7);
                modeCoroutine.firstArg = arg;
                return modeCoroutine;
            default:
                // The default covers state 8 and any unlisted value, and always produces a state 8
                // instance that writes the sync mode.
                FeedbackCoroutine syncModeCoroutine = new FeedbackCoroutine((SyncMode) captured, continuation, 8);
                syncModeCoroutine.firstArg = arg;
                return syncModeCoroutine;
        }
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        int i = this.state;
        Object unit = Unit.INSTANCE;
        // States 1, 2 and 3 return the body's value (the function result or a Boolean); all the
        // other states discard it and return Unit.
        switch (i) {
            case 0:
                ((FeedbackCoroutine) create((Continuation) completion, (CoroutineScope) arg)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((FeedbackCoroutine) create((Continuation) completion, (ConnectionSource) arg)).invokeSuspend(unit);
            case 2:
                return ((FeedbackCoroutine) create((Continuation) completion, (Tier) arg)).invokeSuspend(unit);
            case 3:
                return ((FeedbackCoroutine) create((Continuation) completion, (CoroutineScope) arg)).invokeSuspend(unit);
            case 4:
                ((FeedbackCoroutine) create((Continuation) completion, (CoroutineScope) arg)).invokeSuspend(unit);
                return unit;
            case 5:
                ((FeedbackCoroutine) create((Continuation) completion, (CoroutineScope) arg)).invokeSuspend(unit);
                return unit;
            case 6:
                ((FeedbackCoroutine) create((Continuation) completion, (PreferenceEditor) arg)).invokeSuspend(unit);
                return unit;
            case 7:
                ((FeedbackCoroutine) create((Continuation) completion, (PreferenceEditor) arg)).invokeSuspend(unit);
                return unit;
            default:
                ((FeedbackCoroutine) create((Continuation) completion, (PreferenceEditor) arg)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.state) {
            case 0:
                // throwOnFailure rethrows if result carries a failure, before the body runs.
                CoreUtils.throwOnFailure(result);
                Context context = (Context) this.firstArg;
                // Toast duration 0 is Toast.LENGTH_SHORT; the message is the unlockable's label
                // followed by a fixed suffix, shown through the application context.
                Toast.makeText(context.getApplicationContext(), context.getString(((Unlockable) this.secondArg).labelResId) + " 已解锁", 0).show();
                return Unit.INSTANCE;
            case 1:
                CoreUtils.throwOnFailure(result);
                ConnectionSource connectionSource = (ConnectionSource) this.firstArg;
                connectionSource.getClass();
                // The source is cast to ConnectionProvider, so a source of another type throws
                // ClassCastException here.
                SQLiteConnection connection = ((ConnectionProvider) connectionSource).getConnection();
                Function1 function1 = (Function1) this.secondArg;
                return function1.invoke(connection);
            case 2:
                CoreUtils.throwOnFailure(result);
                Tier tier = (Tier) this.firstArg;
                // True only for a locked tier whose rank is at or below the captured tier's rank:
                // a locked rank 2 against captured rank 3 gives true, a locked rank 4 gives false,
                // and any tier that is not locked gives false.
                return Boolean.valueOf((tier instanceof LockedTier) && tier.rank <= ((Tier) this.secondArg).rank);
            case 3:
                CoreUtils.throwOnFailure(result);
                // Network and JSON exceptions inside this try return false instead of propagating;
                // the failure check above sits outside it, so a failed result still throws.
                try {
                    URLConnection urlConnection = new URL("https://feedback-service.example/api/feedback").openConnection();
                    urlConnection.getClass();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    // Connecting and reading each give up after 8000 ms; a timeout raises an
                    // exception and so yields false.
                    httpURLConnection.setConnectTimeout(8000);
                    httpURLConnection.setReadTimeout(8000);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    JSONObject body = new JSONObject();
                    String message = (String) this.firstArg;
                    String contact = (String) this.secondArg;
                    body.put("message", message);
                    // A blank contact is replaced with a fixed placeholder string.
                    body.put("contact", StringUtils.isBlank(contact) ? "未留联系方式" : contact);
                    body.put("appVersion", "1.0.7 (22)");
                    // The device string is the manufacturer, a space, the model, then the Android
                    // release in parentheses.
                    StringBuilder sb = new StringBuilder();
                    sb.append(Build.MANUFACTURER);
                    sb.append(' ');
                    sb.append(Build.MODEL);
                    sb.append(" (Android ");
                    sb.append(Build.VERSION.RELEASE);
                    sb.append(')');
                    body.put("device", sb.toString());
                    body.put("targetEmail", "feedback@mail.example");
                    body.put("timestamp", System.currentTimeMillis());
                    // Opening the output stream starts the request; the body is sent as the UTF-8
                    // bytes of the JSON text.
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        String json = body.toString();
                        json.getClass();
                        byte[] bytes = json.getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        outputStream.write(bytes);
                        outputStream.flush();
                    } catch (Throwable th) {
                        // Close the stream with the failure attached, then rethrow it
                        InsertionAdapter.closeFinally(outputStream, th);
                        // An Error passes through the outer Exception handler and propagates,
                        // while any Exception ends as a false result.
                        throw th;
                    }
                    // On success the stream is closed before the response code is read.
                    InsertionAdapter.closeFinally(outputStream, null);
                    int responseCode = httpURLConnection.getResponseCode();
                    // Any 2xx status counts as success: 201 gives true, while 302 or 500 give
                    // false.
                    return Boolean.valueOf(200 <= responseCode && responseCode < 300);
                } catch (Exception e) {
                    return Boolean.FALSE;
                }
            case 4:
                CoreUtils.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                ObserverHolder observerHolder = (ObserverHolder) this.secondArg;
                LifecycleRegistry lifecycleRegistry = observerHolder.registry;
                // Registers the observer only when the registry's state is at or after INITIALIZED
                // in enum order; otherwise the Job found in the scope's context, if any, is
                // cancelled.
                if (lifecycleRegistry.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycleRegistry.addObserver(observerHolder);
                } else {
                    Job job = (Job) coroutineScope.getCoroutineContext().get(EqualityPolicy.JOB);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                CoreUtils.throwOnFailure(result);
                PermissionsViewModel permissionsViewModel = (PermissionsViewModel) this.secondArg;
                Context refreshContext = (Context) this.firstArg;
                // Permissions are refreshed before the installed-app list is loaded, and both
                // calls use the same context.
                permissionsViewModel.refreshPermissions(refreshContext);
                permissionsViewModel.loadInstalledApps(refreshContext);
                return Unit.INSTANCE;
            case 6:
                // States 6 to 8 receive a PreferenceEditor as the invocation argument, and each
                // writes one preference from the captured value.
                PreferenceEditor setEditor = (PreferenceEditor) this.firstArg;
                CoreUtils.throwOnFailure(result);
                setEditor.put(Launcher.STRING_SET_KEY, (Set) this.secondArg);
                return Unit.INSTANCE;
            case 7:
                PreferenceEditor modeEditor = (PreferenceEditor) this.firstArg;
                CoreUtils.throwOnFailure(result);
                Mode mode = (Mode) this.secondArg;
                PreferenceKey preferenceKey = Launcher.PREFERENCE_KEY;
                // The mode is stored as its enum constant name.
                modeEditor.put(Launcher.MODE_KEY, mode.name());
                return Unit.INSTANCE;
            default:
                PreferenceEditor syncModeEditor = (PreferenceEditor) this.firstArg;
                CoreUtils.throwOnFailure(result);
                // The sync mode is likewise stored as its enum name.
                syncModeEditor.put(Launcher.SYNC_MODE_KEY, ((SyncMode) this.secondArg).name());
                return Unit.INSTANCE;
        }
    }

    /**
     * State 1 constructor: only the function is captured, and create later binds the connection
     * source as firstArg.
     */
    public FeedbackCoroutine(Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.state = 1;
        this.secondArg = function1;
    }

    /**
     * create uses this for states 2, 4, 6, 7 and 8, then assigns firstArg itself.
     */
    public FeedbackCoroutine(Object captured, Continuation continuation, int i) {
        super(2, continuation);
        this.state = i;
        this.secondArg = captured;
    }

    /**
     * create uses this for states 0 and 3, where both values are known at creation.
     */
    public FeedbackCoroutine(Object first, Object second, Continuation continuation, int i) {
        super(2, continuation);
        this.state = i;
        this.firstArg = first;
        this.secondArg = second;
    }
}
