/*
 * A full-screen blocking page that can appear over the lock screen and only lets the user leave
 * after tapping a mantra circle a target number of times. On first composition it reads the
 * settings and today's opening count once, which sets the mantra text, the sound flag and the tap
 * target. The finish button stays disabled until the count reaches the target. Its click then
 * saves the watched seconds, hands today's total and the limits to SessionManager, cancels
 * notification 2002, opens the home launcher and finishes the activity.
 */
package com.dalbero.jueshi.ui

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.dalbero.jueshi.JueShiApplication
import com.dalbero.jueshi.R
import com.dalbero.jueshi.data.Mantra
import com.dalbero.jueshi.session.SessionManager
import com.dalbero.jueshi.session.SessionRules
import com.dalbero.jueshi.ui.components.MantraCircle
import com.dalbero.jueshi.ui.components.RitualScaffold
import com.dalbero.jueshi.ui.theme.JueShiTheme
import com.dalbero.jueshi.ui.theme.RitualMood
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * All UI state lives in Compose state inside setContent, not in activity fields, so nothing here
 * is shared outside the composition apart from the application's repositories and SessionManager.
 */
class TakeoverActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These two calls let the page show above the keyguard and wake the display when the
        // activity starts.
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        enableEdgeToEdge()
        val app = application as JueShiApplication

        setContent {
            // The count is saveable, so taps already made survive rotation or recreation and the
            // user does not have to start over.
            val count = rememberSaveable { mutableIntStateOf(0) }
            // 21 is only the value shown until the effect below replaces it with the SessionRules
            // value.
            val target = rememberSaveable { mutableIntStateOf(21) }
            // The mantra name, chant and sound flag use plain remember, so after recreation they
            // fall back to the defaults until the effect runs again and reloads them.
            val mantraName = remember { mutableStateOf(Mantra.DEFAULT.displayName) }
            val mantraChant = remember { mutableStateOf(Mantra.DEFAULT.chant) }
            // This holds the time of the last accepted tap. It starts at 0L, so the first tap
            // always passes the interval check, because now minus 0 is far above any tap interval.
            val enteredAt = rememberSaveable { mutableLongStateOf(0L) }
            val soundEnabled = remember { mutableStateOf(true) }

            // The Unit key runs this once per composition. Calling first() takes a single settings
            // snapshot instead of collecting, so settings changed while the page is open do not
            // update it.
            LaunchedEffect(Unit) {
                val settings = app.settingsRepository.appSettingsFlow.first()
                val mantra = Mantra.fromDisplayName(settings.selectedMantra)
                mantraName.value = mantra.displayName
                mantraChant.value = mantra.chant
                target.intValue = SessionRules.takeoverMantraTarget(app.usageRepository.getTodayOpeningCount())
                soundEnabled.value = settings.soundEnabled
            }

            BackHandler(enabled = true) {
                // 拦截页无返回键，只能完成念法重新选择应用。
            }

            // This is recomputed on every recomposition. With a target of 21, it becomes true
            // right after the 21st accepted tap and then enables the button below.
            val completed = count.intValue >= target.intValue

            JueShiTheme(mood = RitualMood.Stern) {
                // 外层 Box 居中，"止"字作为背景水印。
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = "止",
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
                            fontSize = 220.sp,
                            fontFamily = FontFamily.Serif
                        )
                        RitualScaffold(footer = {
                            Button(
                                onClick = {
                                    lifecycleScope.launch {
                                        // Settings are read again at click time, so the limits
                                        // passed on reflect their current values rather than the
                                        // ones loaded when the page opened.
                                        val s = app.settingsRepository.appSettingsFlow.first()

                                        // A record id of 0 or less is skipped, so no usage row is
                                        // written when no record id is set.
                                        val sessionId = SessionManager.currentRecordId()
                                        if (sessionId > 0L) {
                                            // The watched seconds are written with the flag true
                                            // before today's total is read below, so this
                                            // session's update happens first.
                                            app.usageRepository.updateActualSeconds(
                                                sessionId,
                                                SessionManager.watchAccumulatedSeconds(),
                                                true
                                            )
                                        }
                                        // Today's total, the daily limit and the resting minutes
                                        // go to SessionManager together, and only after the usage
                                        // row has been updated.
                                        val totalSeconds = app.usageRepository.getTodayTotalSeconds()
                                        SessionManager.finishTakeover(
                                            totalSeconds,
                                            s.dailyLimitMinutes,
                                            s.restingMinutes
                                        )
                                        val nm = getSystemService(NotificationManager::class.java)
                                        // getSystemService can return null, so the safe call skips
                                        // the cancel instead of crashing.
                                        nm?.cancel(2002)

                                        // FLAG_ACTIVITY_NEW_TASK starts the launcher as its own
                                        // task. Calling finish() afterwards removes this page, so
                                        // it is not left in the back stack behind home.
                                        val home = Intent(Intent.ACTION_MAIN).apply {
                                            addCategory(Intent.CATEGORY_HOME)
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        }
                                        startActivity(home)
                                        finish()
                                    }
                                },
                                enabled = completed,
                                modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.primary,
                                    contentColor = MaterialTheme.colorScheme.onPrimary,
                                    disabledContainerColor = MaterialTheme.colorScheme.surface,
                                    disabledContentColor = MaterialTheme.colorScheme.secondary
                                )
                            ) {
                                // The label switches with the same completed flag that enables the
                                // button, so the text and the enabled state stay in step.
                                Text(
                                    if (completed) {
                                        getString(R.string.takeover_button_finish)
                                    } else {
                                        getString(R.string.mantra_in_progress)
                                    },
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }) {
                            Spacer(Modifier.height(24.dp))
                            Text(getString(R.string.takeover_title), color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineLarge)
                            Spacer(Modifier.height(12.dp))
                            Text(getString(R.string.takeover_desc), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodyLarge)
                            Spacer(Modifier.height(36.dp))
                            // The default mantra name and chant show until the launched effect
                            // replaces them with the selected mantra.
                            Text(mantraName.value, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
                            Spacer(Modifier.height(10.dp))
                            Text(
                                text = mantraChant.value,
                                color = MaterialTheme.colorScheme.tertiary,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                letterSpacing = 2.sp
                            )
                            Spacer(Modifier.height(40.dp))
                            // onTap returns true only when the tap was counted. A rejected tap
                            // does not update enteredAt, so the interval is always measured from
                            // the last accepted tap. For example, if the interval were 300 ms, a
                            // tap 200 ms after an accepted one returns false, and one 350 ms after
                            // counts.
                            MantraCircle(
                                count = count.intValue,
                                target = target.intValue,
                                mood = RitualMood.Stern,
                                onTap = {
                                    val now = System.currentTimeMillis()
                                    val tooFast = now - enteredAt.longValue < SessionRules.MANTRA_TAP_INTERVAL_MS
                                    when {
                                        tooFast -> false
                                        // Taps beyond the target are refused, so the count never
                                        // goes above the target and the circle's progress stays in
                                        // range.
                                        count.intValue >= target.intValue -> false
                                        else -> {
                                            count.intValue += 1
                                            // The tap time is recorded only here, together with
                                            // the increment, so the time and the count always
                                            // describe the same accepted tap.
                                            enteredAt.longValue = now
                                            true
                                        }
                                    }
                                },
                                soundEnabled = soundEnabled.value
                            )
                        }
                    }
                }
            }
        }
    }
}
