/*
 * Renders an achievement certificate as a 1080×1620 ARGB bitmap and publishes it in the stats
 * state flow. invoke builds a fresh copy through create, runs invokeSuspend once and returns Unit.
 * invokeSuspend formats the unlock date and reads the clean-day count. It then draws the
 * background, borders, header, badge, title, user name, subtitle, stats box and footer, and
 * finally replaces the flow's snapshot with a copy that holds the poster and the achievement. All
 * drawing reuses one Paint, so each block sets the style, color, size, typeface and alignment it
 * needs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.dalbero.jueshi.R;
import com.dalbero.jueshi.data.AchievementRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Draws the achievement certificate poster and stores it in the stats state.
 */
public final class PosterRenderer extends SuspendLambda implements SuspendFunction2 {
    public final AchievementRecord achievement;
    public final String userName;
    /**
     * Owner of the stats StateFlow; its current snapshot supplies the clean-day count and receives
     * the finished poster.
     */
    public final Reminder statsOwner;
    public final String badgeText;
    public final String subtitle;
    public final Context appContext;

    /**
     * Constructor argument order differs from field order: str is the user name, str2 the subtitle
     * and str3 the badge text.
     */
    public PosterRenderer(AchievementRecord achievementRecord, Context context, String str, String str2, String str3, Reminder reminder, Continuation continuation) {
        super(2, continuation);
        this.achievement = achievementRecord;
        this.appContext = context;
        this.userName = str;
        this.subtitle = str2;
        this.badgeText = str3;
        this.statsOwner = reminder;
    }

    @Override
    public final Continuation create(Continuation continuation, Object arg) {
        // Copies every captured value into a new renderer bound to the new continuation; arg is
        // unused.
        return new PosterRenderer(this.achievement, this.appContext, this.userName, this.subtitle, this.badgeText, this.statsOwner, continuation);
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        PosterRenderer renderer = (PosterRenderer) create((Continuation) completion, (CoroutineScope) arg);
        Object unit = Unit.INSTANCE;
        renderer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoreUtils.throwOnFailure(result);
        // The unlock time is treated as epoch milliseconds and formatted with a Chinese-locale
        // year, month and day pattern.
        String date = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(this.achievement.getUnlockedAt()));
        date.getClass();
        StateFlowImpl stateFlow = this.statsOwner.stats;
        // The clean-day count is read from the snapshot at the start, and the snapshot is read
        // again when publishing at the end.
        int cleanDays = ((StatsSnapshot) stateFlow.getValue()).cleanDays;
        Context context = this.appContext;
        context.getClass();
        String userName = this.userName;
        userName.getClass();
        String subtitle = this.subtitle;
        subtitle.getClass();
        Bitmap poster = Bitmap.createBitmap(1080, 1620, Bitmap.Config.ARGB_8888);
        poster.getClass();
        Canvas canvas = new Canvas(poster);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        Object background;
        // A decode error is wrapped in Failure and then treated like a missing image, so drawing
        // continues.
        try {
            background = BitmapFactory.decodeResource(context.getResources(), R.drawable.zen_poster_bg);
        } catch (Throwable th) {
            background = new Failure(th);
        }
        Bitmap bitmap = (Bitmap) (background instanceof Failure ? null : background);
        if (bitmap != null) {
            // The background image is stretched to cover the full canvas whatever its own size.
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, 1080, 1620), paint);
        } else {
            // Without a background image, the canvas is filled with a flat light color.
            canvas.drawColor(Color.parseColor("#FAF8F5"));
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#C85A32"));
        paint.setStrokeWidth(2.5f);
        // Two nested frames are drawn: a thicker outer one inset 44 px and a thin inner one inset
        // 54 px.
        canvas.drawRect(44.0f, 44.0f, 1036.0f, 1576.0f, paint);
        paint.setColor(Color.parseColor("#8C7D68"));
        paint.setStrokeWidth(1.0f);
        canvas.drawRect(54.0f, 54.0f, 1026.0f, 1566.0f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4A443B"));
        paint.setTextSize(34.0f);
        Typeface typeface = Typeface.SERIF;
        paint.setTypeface(typeface);
        // The header title is left-aligned at x 90 and the date right-aligned at x 990 on the same
        // baseline, with a rule below at y 175.
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("停一下 · 修行成就证书", 90.0f, 140.0f, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(30.0f);
        paint.setColor(Color.parseColor("#7A7366"));
        canvas.drawText(date, 990.0f, 140.0f, paint);
        paint.setColor(Color.parseColor("#D4CBBF"));
        paint.setStrokeWidth(1.5f);
        canvas.drawLine(90.0f, 175.0f, 990.0f, 175.0f, paint);
        // The badge square is 220 px wide and centred horizontally (430 to 650, centre 540); the
        // inner square is inset 8 px and is both stroked and filled.
        RectF badgeOuter = new RectF(430.0f, 230.0f, 650.0f, 450.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#C85A32"));
        paint.setStrokeWidth(3.0f);
        canvas.drawRoundRect(badgeOuter, 32.0f, 32.0f, paint);
        paint.setStrokeWidth(1.2f);
        paint.setColor(Color.parseColor("#B04A24"));
        RectF badgeInner = new RectF(438.0f, 238.0f, 642.0f, 442.0f);
        canvas.drawRoundRect(badgeInner, 26.0f, 26.0f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#C85A32"));
        canvas.drawRoundRect(badgeInner, 26.0f, 26.0f, paint);
        paint.setColor(Color.parseColor("#FAF8F5"));
        // Text sizes: one character gives 116, two characters give 76, and any other length,
        // including empty, gives 56.
        String badgeText = this.badgeText;
        // Shorter badge text is drawn larger
        paint.setTextSize(badgeText.length() != 1 ? badgeText.length() != 2 ? 56.0f : 76.0f : 116.0f);
        // Style 1 is Typeface.BOLD.
        paint.setTypeface(Typeface.create(typeface, 1));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The baseline is shifted so the glyphs' vertical midpoint lands on the badge centre: with
        // top -100 and bottom 30, the baseline sits 35 px below the centre.
        canvas.drawText(badgeText, badgeInner.centerX(), badgeInner.centerY() - ((fontMetrics.top + fontMetrics.bottom) / 2.0f), paint);
        paint.setColor(Color.parseColor("#1C1A18"));
        paint.setTextSize(56.0f);
        paint.setTypeface(Typeface.create(typeface, 1));
        // The centre alignment set for the badge stays in effect, so the following lines are
        // centred on x 540, half the canvas width.
        canvas.drawText("恭贺圆满达成", 540.0f, 550.0f, paint);
        paint.setColor(Color.parseColor("#C85A32"));
        paint.setTextSize(68.0f);
        // The user name is wrapped in corner brackets.
        canvas.drawText("「" + userName + "」", 540.0f, 650.0f, paint);
        paint.setColor(Color.parseColor("#6B6355"));
        paint.setTextSize(32.0f);
        paint.setTypeface(typeface);
        canvas.drawText(subtitle, 540.0f, 730.0f, paint);
        // The stats panel is filled first, then outlined with the same rounded rect so the border
        // sits on top.
        RectF statsBox = new RectF(100.0f, 810.0f, 980.0f, 1090.0f);
        paint.setColor(Color.parseColor("#F4EFE6"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(statsBox, 16.0f, 16.0f, paint);
        paint.setColor(Color.parseColor("#D9CFBE"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.2f);
        canvas.drawRoundRect(statsBox, 16.0f, 16.0f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2E2B25"));
        paint.setTextSize(34.0f);
        paint.setTypeface(typeface);
        // The clean-day count read at the start appears in the first stats line.
        canvas.drawText(HashMath.concat(cleanDays, "截至今日，已累计清净守护 ", " 天"), 540.0f, 920.0f, paint);
        canvas.drawText("心无挂碍，定力渐长，功不唐捐。", 540.0f, 990.0f, paint);
        Object logo;
        try {
            logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_app_logo);
        } catch (Throwable th) {
            logo = new Failure(th);
        }
        Bitmap logoBitmap = (Bitmap) (logo instanceof Failure ? null : logo);
        if (logoBitmap != null) {
            // A null source rect draws the whole logo scaled into a 64 px square centred on x 540.
            canvas.drawBitmap(logoBitmap, null, new Rect(508, 1270, 572, 1334), paint);
        }
        paint.setColor(Color.parseColor("#C85A32"));
        paint.setTextSize(32.0f);
        paint.setTypeface(Typeface.SERIF);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("见证自律力量 · 找回指尖觉知", 540.0f, 1370.0f, paint);
        paint.setColor(Color.parseColor("#8C8477"));
        paint.setTextSize(24.0f);
        canvas.drawText("停一下 · 东方正念数字健康", 540.0f, 1440.0f, paint);
        // Replaces the flow's value with a copy of the current snapshot that carries the new
        // poster and the achievement.
        stateFlow.updateState(null, StatsSnapshot.copy((StatsSnapshot) stateFlow.getValue(), null, 0, 0, poster, this.achievement, 7));
        return Unit.INSTANCE;
    }
}
