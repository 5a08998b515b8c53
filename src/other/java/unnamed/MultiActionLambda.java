/*
 * Packs five unrelated one-argument actions into one Function1, chosen by kind and run against two
 * captured objects. Kind 0 and any kind above 3 insert a record through the SQLiteConnection
 * passed as the argument. Kinds 1 and 3 ignore the argument, add a new ListenerCallback to a
 * ListenerStore and return a Subscription. Kind 2 paints a radial glow, a partial arc and a dashed
 * ring onto the DrawLayerScope argument, sized from its width and scaled by two AnimatedFloat
 * values.
 */
package unnamed;

import android.graphics.DashPathEffect;

import com.dalbero.jueshi.data.AchievementRecord;
import com.dalbero.jueshi.data.UsageRecord;

import java.util.List;

public final class MultiActionLambda implements Function1 {
    /**
     * Picks the branch of invoke; any value outside 0 to 3 falls to the usage-record insert, which
     * returns a Long instead of Unit.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from field order: the first captured object, then kind, then the
     * second.
     */
    public MultiActionLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // The casts of first, second and argument depend on kind, so a mismatched combination
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                AchievementDao achievementDao = (AchievementDao) firstValue;
                AchievementRecord achievementRecord = (AchievementRecord) secondValue;
                SQLiteConnection connection = (SQLiteConnection) argument;
                InsertAdapter insertAdapter = achievementDao.insertAdapter;
                // nullif(?, 0) turns a bound id of 0 into NULL; INSERT OR ABORT makes a constraint
                // conflict fail this statement with an error.
                SQLiteStatement statement = connection.prepare("INSERT OR ABORT INTO `achievements` (`id`,`type`,`unlockedAt`) VALUES (nullif(?, 0),?,?)");
                try {
                    insertAdapter.insert(statement, achievementRecord);
                    statement.step();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(statement, e);
                    }
                }
                CloseableUtils.closeFinally(statement, null);
                return unit;
            case 1:
                ListenerStore listenerStore = (ListenerStore) firstValue;
                ListenerCallback listenerCallback = new ListenerCallback(0, (Reminder) secondValue);
                listenerStore.getListeners().add(listenerCallback);
                // The Subscription is built from the same store and callback instance just added
                // to the listener list.
                return new Subscription(listenerStore, 0, listenerCallback);
            case 2:
                Color2[] color2Arr = new Color2[3];
                AnimatedFloat animatedFloat = (AnimatedFloat) firstValue;
                AnimatedFloat animatedFloat2 = (AnimatedFloat) secondValue;
                DrawLayerScope drawLayerScope = (DrawLayerScope) argument;
                // Center is half the width and half the height packed into one long; for a 200 by
                // 120 size it is (100, 60).
                long center = UiCompatUtils.packFloats(Size.width(drawLayerScope.getSize()) / 2.0f, Size.height(drawLayerScope.getSize()) / 2.0f);
                // Radius is 44% of the width only, so a 200-wide layer gives 88, a glow radius of
                // 114.4 and an arc diameter of 176.
                float radius = Size.width(drawLayerScope.getSize()) * 0.44f;
                long baseColor = CloseableUtils.toColor(4291320370L);
                // Glow alpha follows the first animation: a value of 1 gives alpha 0.15 here and
                // 0.75 for the arc below.
                long glowColor = Color2.withAlpha(((Number) animatedFloat.getValue()).floatValue() * 0.15f, baseColor);
                color2Arr[0] = new Color2(glowColor);
                long fadeColor = Color2.withAlpha(0.03f, CloseableUtils.toColor(4291320370L));
                color2Arr[1] = new Color2(fadeColor);
                long transparent = Color2.TRANSPARENT;
                color2Arr[2] = new Color2(transparent);
                // Three color stops fade from the animated glow to a fixed 0.03 alpha and then to
                // transparent.
                List list = Channels.listOf(color2Arr);
                float glowRadius = 1.3f * radius;
                drawLayerScope.drawCircle(new LinearGradient(list, center, glowRadius), glowRadius, center);
                long arcBaseColor = CloseableUtils.toColor(4291320370L);
                long arcColor = Color2.withAlpha(((Number) animatedFloat.getValue()).floatValue() * 0.75f, arcBaseColor);
                // The arc box shrinks around the center with the second animation: at 0.5 and
                // radius 88 its top-left is 44 up and left of center and its side is 88.
                long arcTopLeft = UiCompatUtils.packFloats(OffsetUtils.getX(center) - ((Number) animatedFloat2.getValue()).floatValue() * radius,
                        OffsetUtils.getY(center) - ((Number) animatedFloat2.getValue()).floatValue() * radius);
                float diameter = 2.0f * radius;
                long arcSize = IntrinsicsKt.sizeOf(((Number) animatedFloat2.getValue()).floatValue() * diameter,
                        ((Number) animatedFloat2.getValue()).floatValue() * diameter);
                float arcStrokeWidth = drawLayerScope.toPx(3.5f);
                // The arc starts at -80 degrees and sweeps 310, leaving a 50-degree gap.
                drawLayerScope.drawArc(arcColor, -80.0f, 310.0f, arcTopLeft, arcSize, new DrawOptions(arcStrokeWidth, 0.0f, 1, 0, null, 26));
                long ringColor = Color2.withAlpha(0.25f, CloseableUtils.toColor(4290943800L));
                float ringStrokeWidth = drawLayerScope.toPx(1.0f);
                // Dashes alternate 6 pixels drawn and 6 pixels skipped, starting at phase 0.
                float[] intervals = {6.0f, 6.0f};
                DashPathEffect effect = new DashPathEffect(intervals, 0.0f);
                PathEffectHolder pathEffect = new PathEffectHolder(effect);
                // The dashed ring sits at 78% of the radius, about 68.6 for a radius of 88.
                DrawLayerScope.drawCircleDefaults(drawLayerScope, ringColor, radius * 0.78f, center, new DrawOptions(ringStrokeWidth, 0.0f, 0, 0, pathEffect, 14), 104);
                return unit;
            case 3:
                ListenerStore listenerStore2 = (ListenerStore) firstValue;
                ListenerCallback listenerCallback2 = new ListenerCallback(3, (Session) secondValue);
                listenerStore2.getListeners().add(listenerCallback2);
                return new Subscription(listenerStore2, 7, listenerCallback2);
            default:
                Dispatcher dispatcher = (Dispatcher) firstValue;
                UsageRecord usageRecord = (UsageRecord) secondValue;
                SQLiteConnection usageConnection = (SQLiteConnection) argument;
                InsertAdapter usageInsertAdapter = dispatcher.insertAdapter;
                // Same id handling as the achievement insert: an id of 0 is bound as NULL.
                SQLiteStatement insertStatement = usageConnection.prepare("INSERT OR ABORT INTO `usage_records` (`id`,`date`,`timestamp`,`source`,`intent`,`durationMinutes`,`actualSeconds`,`mantraTarget`,`mantraCompleted`,`isSessionFinished`,`dailyLimitMinutes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)");
                try {
                    usageInsertAdapter.insert(insertStatement, usageRecord);
                    insertStatement.step();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(insertStatement, e);
                    }
                }
                CloseableUtils.closeFinally(insertStatement, null);
                // changes() reports how many rows the previous statement on this connection
                // changed, which tells whether the insert added a row.
                SQLiteStatement changesStatement = usageConnection.prepare("SELECT changes()");
                long changes;
                try {
                    changesStatement.step();
                    changes = changesStatement.getLong(0);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(changesStatement, e);
                    }
                }
                CloseableUtils.closeFinally(changesStatement, null);
                // New row id, or -1 when nothing was inserted
                long rowId;
                if ((int) changes == 0) {
                    rowId = -1L;
                } else {
                    // last_insert_rowid() returns the rowid of the most recent successful insert
                    // on this connection.
                    SQLiteStatement rowIdStatement = usageConnection.prepare("SELECT last_insert_rowid()");
                    try {
                        rowIdStatement.step();
                        rowId = rowIdStatement.getLong(0);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableUtils.closeFinally(rowIdStatement, e);
                        }
                    }
                    CloseableUtils.closeFinally(rowIdStatement, null);
                }
                return Long.valueOf(rowId);
        }
    }
}
