/*
 * Draws a tappable progress ring for a mantra counter and plays sound and vibration on each
 * accepted tap. MantraCircle reads fontScale once to size both the ring and the count text, and
 * turns count/target into the arc sweep. A tap first calls onTap, and feedback runs only if it
 * returns true. Whether this tap is the finishing one is worked out from the count captured at
 * composition plus one, which picks the sound and the vibration pattern. The SoundHelper and the
 * vibrator are remembered per context, and the helper is released when it leaves composition.
 */
package com.dalbero.jueshi.ui.components

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalbero.jueshi.ui.theme.RitualMood
import com.dalbero.jueshi.util.SoundHelper

@Composable
fun MantraCircle(
    count: Int,
    target: Int,
    mood: RitualMood,
    onTap: () -> Boolean,
    modifier: Modifier = Modifier,
    soundEnabled: Boolean = true
) {
    val context = LocalContext.current
    val haptic = LocalView.current
    val sound = remember(context) { SoundHelper(context) }
    // Keyed on the helper, so a helper dropped after a context change, or when the composable
    // leaves, is released.
    DisposableEffect(sound) { onDispose { sound.release() } }
    // On S and above the default vibrator of VibratorManager is tried first, then the legacy
    // service; a null result means taps give no vibration.
    val vibrator = remember(context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
                ?: (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
        } else {
            (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
        }
    }
    val fontScale = LocalDensity.current.fontScale
    // Shrinks the ring as the font grows but keeps it between 168 and 240 dp: fontScale 1.0 gives
    // 228 dp, 1.5 gives 152 and is raised to 168, and 0.85 counts as 1 and stays 228.
    val ringDiameter = (228f / maxOf(fontScale, 1f)).dp.coerceIn(168.dp, 240.dp)
    // A target of zero or less gives no progress; otherwise 27 of 108 gives 0.25 (a 90-degree
    // arc), and counts past the target are capped at a full circle.
    val sweep = if (target <= 0) 0f else (count.toFloat() / target).coerceIn(0f, 1f)
    val trackColor = MaterialTheme.colorScheme.outline.copy(alpha = if (mood == RitualMood.Stern) 0.35f else 0.45f)
    val activeColor = MaterialTheme.colorScheme.tertiary

    Box(
        modifier = modifier
            .size(ringDiameter)
            .clip(CircleShape)
            .clickable {
                val success = onTap()
                if (success) {
                    // count is the value from before this tap, so with target 108 a count of 107
                    // makes this tap the finishing one, as does any later accepted tap and every
                    // tap when the target is zero or less.
                    val isNewFinish = count + 1 >= target
                    if (soundEnabled) {
                        if (isNewFinish) sound.playQing() else sound.playMuyu()
                    }
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            if (isNewFinish) {
                                // Timings alternate off and on with no repeat, giving two short
                                // pulses to mark the finish.
                                vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 45, 60, 65), -1))
                            } else {
                                if (vibrator != null) {
                                    try {
                                        // If the predefined click throws, the inner catch plays a
                                        // 38 ms one-shot instead; the outer catch only handles
                                        // failures from the other calls.
                                        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                                    } catch (e: Exception) {
                                        vibrator.vibrate(VibrationEffect.createOneShot(38, VibrationEffect.DEFAULT_AMPLITUDE))
                                    }
                                }
                            }
                        } else {
                            if (isNewFinish) {
                                vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 45, 60, 65), -1))
                            } else {
                                vibrator?.vibrate(VibrationEffect.createOneShot(38, VibrationEffect.DEFAULT_AMPLITUDE))
                            }
                        }
                    } catch (e: Exception) {
                        // Fall back to view haptics when the vibrator is unavailable
                        haptic.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.size(ringDiameter)) {
            // Stroke width is 2.8 percent of the smaller side, so a 228 dp ring gets about 6.4 dp.
            val stroke = Stroke(width = size.minDimension * 0.028f, cap = StrokeCap.Round)
            // Insetting the oval by one stroke width on each side keeps the round-capped stroke
            // inside the canvas bounds.
            drawArc(
                color = trackColor,
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                style = stroke,
                topLeft = Offset(stroke.width, stroke.width),
                size = Size(size.width - stroke.width * 2, size.height - stroke.width * 2)
            )
            // With nothing counted, only the track is drawn.
            if (sweep > 0f) {
                drawArc(
                    color = activeColor,
                    startAngle = -90f,
                    sweepAngle = sweep * 360f,
                    useCenter = false,
                    style = stroke,
                    topLeft = Offset(stroke.width, stroke.width),
                    size = Size(size.width - stroke.width * 2, size.height - stroke.width * 2)
                )
            }
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = count.toString(),
                color = if (mood == RitualMood.Stern) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.tertiary,
                fontSize = minOf(56f, 64f / maxOf(fontScale, 1f)).sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "/ $target",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.secondary
            )
        }
    }
}
