/*
 * The dashboard builds its view model from the three repositories and collects its uiState. It
 * lays out today's figures, a quote card, per-app intercept counts and a poster button in a
 * scrolling column. A lifecycle observer refreshes data and permission status on every resume.
 * When the state holds a generated poster, a near-opaque overlay in the same Box covers the
 * column, takes back presses and offers a close button; both paths call dismissPoster. Several
 * fixed pieces of content come from the `ComposableSingletons$DashboardScreenKt` holder rather
 * than being written inline.
 */
package com.dalbero.jueshi.ui.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalbero.jueshi.R
import com.dalbero.jueshi.data.SessionRepository
import com.dalbero.jueshi.data.SettingsRepository
import com.dalbero.jueshi.data.UsageRepository
import com.dalbero.jueshi.ui.components.OemGuideCard
import com.dalbero.jueshi.util.DetectionChannel
import com.dalbero.jueshi.util.PermissionStatus

/**
 * 首页：今日的打开、放下、省下的时间与觉知率，各应用的拦截次数，探测未开启时的提示，以及今日清净日签。
 *
 * The quote card, the poster button and the "前往开启" texts are the shipped lambdas of
 * `ComposableSingletons$DashboardScreenKt`; every lambda written here captures something, so the
 * compiler makes no second class of that name.
 */
@Composable
fun DashboardScreen(
    settingsRepository: SettingsRepository,
    usageRepository: UsageRepository,
    sessionRepository: SessionRepository,
) {
    // The builder runs only when no instance exists for this owner, so the repositories are bound
    // once per owner.
    val viewModel = viewModel { DashboardViewModel(settingsRepository, usageRepository, sessionRepository) }
    // Each new state value recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Records written while the app was away (an intercept, a changed permission) show on return.
    DisposableEffect(lifecycleOwner) {
        // An observer added to an owner that is already resumed still receives ON_RESUME, so the
        // first refresh happens when the screen appears.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refreshData()
                viewModel.refreshPermissionStatus(context)
            }
        }
        // Keyed on lifecycleOwner: a new owner ends this effect and adds a fresh observer.
        lifecycleOwner.lifecycle.addObserver(observer)
        // The effect block must return a DisposableEffectResult; this one is built from the same
        // owner and observer that were registered.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    // The Box lets the poster overlay, drawn second, sit on top of the column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(R.string.dashboard_title), style = MaterialTheme.typography.headlineSmall)

            // The hint appears only when no detection channel is active; its button opens the
            // screen for the stored preference.
            if (state.detectionChannel == DetectionChannel.NONE) {
                PermissionHint(onOpen = { openDetectionSettings(context, state.settings.preferredDetection) })
            }
            // Only a Xiaomi device reports the background start as off; others count as allowed.
            if (!state.miuiPopupAllowed) OemGuideCard(PermissionStatus.getOemFamily())

            // Read once and used as the unit of both count figures.
            val times = stringResource(R.string.dashboard_unit_times)
            // Four figures of equal weight share the row's width.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Figure(stringResource(R.string.dashboard_openings), state.openingCount, times, Modifier.weight(1f))
                Figure(stringResource(R.string.dashboard_declined), state.declinedCount, times, Modifier.weight(1f))
                Figure(
                    stringResource(R.string.dashboard_saved), state.savedMinutes,
                    stringResource(R.string.dashboard_unit_minutes), Modifier.weight(1f),
                )
                // The rate is shown as an integer followed by a percent sign.
                Figure(stringResource(R.string.dashboard_mindful_rate), state.mindfulRate, "%", Modifier.weight(1f))
            }

            // The card takes its whole body from the holder's lambda.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                content = `ComposableSingletons$DashboardScreenKt`.quoteCardContent,
            )

            // Lists per-app counts, or a no-records text when the list is empty.
            AppStats(state.appStats)

            // The poster is generated with the current context; the button's text comes from the
            // holder.
            OutlinedButton(
                onClick = { viewModel.generateDailyPoster(context) },
                modifier = Modifier.fillMaxWidth(),
                content = `ComposableSingletons$DashboardScreenKt`.posterButtonText,
            )
        }

        // The poster stays over the dashboard until it is closed or back is pressed.
        state.generatedPoster?.let { poster ->
            BackHandler(onBack = viewModel::dismissPoster)
            // A background alpha of 0.96 lets the dashboard show faintly through.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.96f))
                    // Taps on the backdrop stay here instead of reaching the dashboard below.
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // remember(poster) converts the bitmap once per poster; weight(1f) gives the image
                // the height the button leaves, scaled to fit without cropping.
                Image(
                    bitmap = remember(poster) { poster.asImageBitmap() },
                    contentDescription = stringResource(R.string.dashboard_poster_description),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentScale = ContentScale.Fit,
                )
                // The label is read outside the lambda, which so captures it (see the note above).
                val close = stringResource(R.string.dashboard_poster_close)
                // The same action as back.
                TextButton(onClick = viewModel::dismissPoster) { Text(close) }
            }
        }
    }
}

/**
 * A tinted card: the detection-off text fills the row and a settings button sits at the end.
 */
@Composable
private fun PermissionHint(onOpen: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.08f)),
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.dashboard_detection_off),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary,
            )
            TextButton(onClick = onOpen, content = `ComposableSingletons$DashboardScreenKt`.openSettingsText)
        }
    }
}

/**
 * Label, value and unit stacked and centred; the value is printed as a plain integer.
 */
@Composable
private fun Figure(label: String, value: Int, unit: String, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.secondary)
        Text("$value", fontSize = 26.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
        Text(unit, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.secondary)
    }
}

/**
 * An empty list shows only the title and the no-records text; otherwise each entry gets a
 * name-and-count row and a divider, in list order.
 */
@Composable
private fun AppStats(stats: List<AppInterceptStat>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.dashboard_app_stats), style = MaterialTheme.typography.titleMedium)
        if (stats.isEmpty()) {
            Text(
                stringResource(R.string.dashboard_no_records),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.secondary,
            )
        }
        stats.forEach { stat ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stat.displayName, modifier = Modifier.weight(1f))
                Text(stringResource(R.string.dashboard_app_count, stat.count), color = MaterialTheme.colorScheme.tertiary)
            }
            HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
        }
    }
}

/** The detection settings the user prefers; usage access opens on this app's own entry. */
private fun openDetectionSettings(context: Context, preferred: String) {
    // Only the exact string "USAGE_ACCESS" opens usage access, with package data asking for this
    // app's entry; any other value opens accessibility settings.
    val intent = if (preferred == "USAGE_ACCESS") {
        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).setData(Uri.parse("package:${context.packageName}"))
    } else {
        Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
    }
    // A failure to start the settings screen is dropped.
    runCatching { context.startActivity(intent) }
}
