/*
 * Tracks time spent in one granted target package and acts when a reminder limit is used up.
 * grantAccess starts a session and a ticker coroutine. onForegroundChanged pauses and resumes the
 * running stretch as the foreground package changes, banks time into accumulatedMs and ends the
 * session after a long absence. elapsedMs adds the live stretch to the banked total, and
 * limitReached and updateReminder compare that total against thresholdMs. All session state sits
 * in static fields that are read and written one at a time without a lock.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.time.LocalDate;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionManager {
   /**
    * A null value means no session; it is cleared after a long absence or when updateReminder
    * finds the limit used up.
    */
   public static volatile String targetPackage;
   /**
    * Wall-clock milliseconds at grant time, used for the five-second grace period.
    */
   public static volatile long grantedAt;
   /**
    * Wall-clock milliseconds when the user first left the target, or 0 while in it.
    */
   public static volatile long awaySince;
   /**
    * Banked milliseconds from completed stretches in the target.
    */
   public static volatile long accumulatedMs;
   /**
    * The SystemClock.elapsedRealtime value when the current stretch began, or 0 while paused; the
    * monotonic clock keeps durations unaffected by wall-clock changes.
    */
   public static volatile long resumedAt;
   /**
    * A value of 0 or less disables the limit check in limitReached.
    */
   public static volatile int reminderMinutes;
   public static TaskHandle ticker;
   /**
    * Called with the target package and the minutes when updateReminder ends a session.
    */
   public static TwoArgFunction onLimitReached;
   public static volatile boolean fastMode;
   public static Context appContext;
   public static final SessionManager instance = new SessionManager();
   public static final TaskScope scope = CloseableUtils.scopeOf(SharedKt.combine(AppUiHelper.createEmptyState(), DispatcherPool.background));
   public static final StateHolder sessionState = CoreUtils.stateFlowOf(new SessionState(null, null, null, 15));
   public static final StateHolder status = CoreUtils.stateFlowOf(SessionStatus.IDLE);
   public static final ReadOnlyState statusFlow = new ReadOnlyState(SessionManager.status);
   public static final StateHolder activeFlag = CoreUtils.stateFlowOf(Boolean.FALSE);
   /**
    * Pruned with ExpiryFilter at the current time before each count.
    */
   public static final CopyOnWriteArrayList recentEntries = new CopyOnWriteArrayList<>();
   public static final CopyOnWriteArrayList otherEntries = new CopyOnWriteArrayList<>();

   // time spent in the target so far, including the running stretch
   public static long elapsedMs() {
      long total = accumulatedMs;
      long started = SessionManager.resumedAt;
      long none = 0L;
      if (started > 0L) {
         long delta = SystemClock.elapsedRealtime() - started;
         // A negative delta counts as zero; for example, 120000 banked plus a stretch started
         // 30000 ms ago gives 150000.
         total += delta >= 0L ? delta : none;
      }

      return total;
   }

   public static int elapsedSeconds() {
      // Truncates to whole seconds, so 150999 ms gives 150.
      return (int)(elapsedMs() / 1000L);
   }

   /**
    * Drops expired entries first, then counts entries whose package matches packageName once any
    * ':' process suffix is stripped from both; a null or blank name returns the size of the
    * remaining list.
    */
   public static int countEntries(SessionManager manager, String packageName) {
      long currentTimeMillis = System.currentTimeMillis();
      ExpiryFilter filter = new ExpiryFilter(currentTimeMillis, 0);
      CopyOnWriteArrayList entries = SessionManager.recentEntries;
      CollectionUtils.removeWhere(entries, filter);
      if (packageName != null && !StringUtils.isBlank(packageName)) {
         if (StringUtils.contains(packageName, ":", false)) {
            packageName = StringUtils.stripProcessSuffix(packageName);
         }

         if (entries.isEmpty()) {
            return 0;
         }

         int count = 0;
         for (UsageEntry entry : (CopyOnWriteArrayList<UsageEntry>) entries) {
            boolean hasProcess = StringUtils.contains(entry.packageName, ":", false);
            String name = entry.packageName;
            if (hasProcess) {
               name = StringUtils.stripProcessSuffix(name);
            }

            // A count that wraps negative is routed to CollectionErrors.countOverflow.
            if (name.equals(packageName) && ++count < 0) {
               CollectionErrors.countOverflow();
               throw null;
            }
         }

         return count;
      }

      return entries.size();
   }

   // fast mode counts seconds instead of minutes
   public static long thresholdMs(int minutes) {
      long amount;
      long unit;
      if (fastMode) {
         amount = minutes;
         unit = 1000L;
      } else {
         amount = minutes;
         unit = 60000L;
      }

      // For example, 15 minutes gives 900000 ms normally and 15000 ms in fast mode.
      return amount * unit;
   }

   public static void grantAccess(int minutes, String packageName) {
      // A null or blank package leaves no target, so startTicker below launches nothing.
      targetPackage = packageName != null && !StringUtils.isBlank(packageName) ? packageName : null;
      grantedAt = System.currentTimeMillis();
      SessionManager.awaySince = 0L;
      accumulatedMs = 0L;
      // Starting a fresh session resets the away mark and banked time and starts the running
      // stretch now.
      resumedAt = SystemClock.elapsedRealtime();
      SessionManager.reminderMinutes = minutes;
      Log.i("SessionManager", "grantAccess: pkg=" + packageName + ", reminderMinutes=" + minutes + ", fastMode=" + fastMode);
      startTicker(minutes);
   }

   // packages match when equal, when one is a process of the other, or when equal without the process part
   public static boolean samePackage(String first, String second) {
      if (CoreUtils.areEqual(first, second) || StringUtils.startsWith(first, second + ":") || StringUtils.startsWith(second, first.concat(":"))) {
         return true;
      }

      // For example, com.x:remote and com.x match through the prefix test, while com.x:a and
      // com.x:b match only after stripping; first must be non-null because first.concat is called.
      return (StringUtils.contains(first, ":", false) ? StringUtils.stripProcessSuffix(first) : first).equals(StringUtils.contains(second, ":", false) ? StringUtils.stripProcessSuffix(second) : second);
   }

   /**
    * Returns true only when a positive reminder is set, a target exists and matches, and elapsed
    * time reaches the threshold; for example, 15 minutes with 900000 ms elapsed returns true.
    */
   public static boolean limitReached(String packageName) {
      if (reminderMinutes > 0) {
         String target = SessionManager.targetPackage;
         if (target != null && samePackage(target, packageName) && elapsedMs() >= thresholdMs(reminderMinutes)) {
            return true;
         }
      }

      return false;
   }

   public static void onForegroundChanged(String packageName, String previousPackage) {
      String target = SessionManager.targetPackage;
      // Nothing happens with no session, a blank package, or no real change from previousPackage.
      if (target != null && !StringUtils.isBlank(packageName) && !packageName.equals(previousPackage)) {
         long currentTimeMillis = System.currentTimeMillis();
         long elapsedRealtime = SystemClock.elapsedRealtime();
         // switches in the first five seconds after granting are ignored
         if (currentTimeMillis - grantedAt >= 5000L) {
            // Lowercasing with Locale.ROOT keeps the filter matches independent of the device
            // locale.
            String lower = packageName.toLowerCase(Locale.ROOT);
            // system screens, keyboards, pickers and overlays neither pause nor resume the session
            if (!lower.equals("com.android.systemui") && !lower.equals("android")
                  && !lower.equals("com.google.android.packageinstaller")
                  && !lower.equals("com.android.permissioncontroller") && !StringUtils.contains(lower, "inputmethod", false)
                  && !StringUtils.contains(lower, "pinyin", false) && !StringUtils.contains(lower, "keyboard", false)
                  && !StringUtils.contains(lower, "gallery", false) && !StringUtils.contains(lower, "photos", false)
                  && !StringUtils.contains(lower, "documentsui", false) && !StringUtils.contains(lower, "providers.media", false)
                  && !StringUtils.contains(lower, "systemui", false) && !StringUtils.contains(lower, "overlay", false)
                  && !StringUtils.contains(lower, "webview", false) && !StringUtils.contains(lower, "pangle", false) && !StringUtils.contains(lower, "toast", false)
                  && !StringUtils.contains(lower, "dialog", false) && !StringUtils.contains(lower, "floating", false)) {
               // Returning to the target clears the away mark and restarts the stretch only if it
               // was paused.
               if (samePackage(packageName, target)) {
                  awaySince = 0L;
                  if (resumedAt == 0L) {
                     resumedAt = elapsedRealtime;
                     return;
                  }
               } else {
                  // Leaving the target banks the running stretch and pauses it.
                  if (resumedAt > 0L) {
                     long total = accumulatedMs;
                     long delta = elapsedRealtime - resumedAt;
                     accumulatedMs = total + (delta < 0L ? 0L : delta);
                     resumedAt = 0L;
                  }

                  // The first switch away only records when the absence began, and the timeout is
                  // checked on later switches, so one departure alone never ends the session.
                  if (awaySince == 0L) {
                     awaySince = currentTimeMillis;
                     return;
                  }

                  // more than five minutes away ends the session
                  if (currentTimeMillis - awaySince > 300000L) {
                     // resumedAt is already 0 here, so clearing the target, ticker and totals
                     // leaves no live stretch.
                     SessionManager.targetPackage = null;
                     Cancellable job = SessionManager.ticker;
                     if (job != null) {
                        job.cancel(null);
                     }

                     awaySince = 0L;
                     accumulatedMs = 0L;
                  }
               }
            }
         }
      }
   }

   public static void resume(String packageName) {
      awaySince = 0L;
      // Starts a stretch only if none is running, so repeated calls don't restart the timing.
      if (resumedAt == 0L) {
         resumedAt = SystemClock.elapsedRealtime();
      }
   }

   /**
    * Stops the ticker and pauses timing, then publishes an idle SessionState stamped with today's
    * date and its status; accumulatedMs and targetPackage keep their values.
    */
   public static void reset() {
      Cancellable job = SessionManager.ticker;
      if (job != null) {
         job.cancel(null);
      }

      resumedAt = 0L;
      SessionState idle = new SessionState(SessionStatus.IDLE, null, Objects.requireNonNull(LocalDate.now().toString()), 10);
      StateHolder state = SessionManager.sessionState;
      state.updateState(null, idle);
      StateHolder currentStatus = SessionManager.status;
      SessionStatus value = idle.status;
      currentStatus.updateState(null, value);
   }

   public static void startTicker(int minutes) {
      // Any running ticker is cancelled first, so this method never leaves two running.
      Cancellable job = SessionManager.ticker;
      if (job != null) {
         job.cancel(null);
      }

      String target = SessionManager.targetPackage;
      // A new ticker starts only with a non-blank target and positive minutes.
      if (target != null && !StringUtils.isBlank(target) && minutes > 0) {
         Log.i("SessionManager",
               "Starting active ticker: target=" + target + ", interval=" + minutes + " mins, threshold=" + thresholdMs(minutes) + "ms");
         // The coroutine runs in the background scope with the target captured at launch.
         SessionManager.ticker = Launcher.launch(scope, null, 0, new UsageTaskCoroutine(target, null, 25), 3);
      }
   }

   public static void updateReminder(int minutes, String packageName) {
      String target = SessionManager.targetPackage;
      // Applies when no package is given, no session exists, or the package matches the target.
      if (packageName == null || target == null || samePackage(packageName, target)) {
         SessionManager.reminderMinutes = minutes;
         if (target != null && minutes > 0) {
            // For example, 10 minutes elapsed with a new 15-minute limit restarts the ticker,
            // while a new 5-minute limit ends the session.
            if (elapsedMs() < thresholdMs(minutes)) {
               startTicker(minutes);
               return;
            }

            // limit already used up: end the session and report it
            SessionManager.targetPackage = null;
            resumedAt = 0L;
            Cancellable job = SessionManager.ticker;
            if (job != null) {
               job.cancel(null);
            }

            TwoArgFunction callback = SessionManager.onLimitReached;
            if (callback != null) {
               callback.invoke(target, minutes);
               return;
            }
         } else if (minutes <= 0) {
            Cancellable job = SessionManager.ticker;
            if (job != null) {
               job.cancel(null);
            }
         }
      }
   }
}
