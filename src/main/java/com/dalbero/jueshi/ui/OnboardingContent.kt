package com.dalbero.jueshi.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.dalbero.jueshi.MainActivity
import com.dalbero.jueshi.data.SettingsRepository
import com.dalbero.jueshi.ui.components.AppPickerList
import com.dalbero.jueshi.ui.components.OemGuideCard
import com.dalbero.jueshi.ui.theme.JueShiTheme
import com.dalbero.jueshi.util.DetectionChannel
import kotlinx.coroutines.launch
import unnamed.ViewModelFactory

/**
 * 引导页内容：四步——发心、开启探测、挑选受守护应用、完成。
 */
class OnboardingContent(
    private val activity: OnboardingActivity,
    private val settingsRepository: SettingsRepository,
) {
    val content: @Composable () -> Unit = {
        val viewModel = remember {
            ViewModelProvider(activity, ViewModelFactory(0, settingsRepository))[OnboardingViewModel::class.java]
                .also { activity.onboardingViewModel = it }
        }
        JueShiTheme { OnboardingScreen(viewModel) }
    }

    @Composable
    private fun OnboardingScreen(viewModel: OnboardingViewModel) {
        val state by viewModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("第 ${state.currentStep} / 4 步", style = MaterialTheme.typography.labelLarge)
            when (state.currentStep) {
                1 -> {
                    Text("停一念，再打开", style = MaterialTheme.typography.headlineSmall)
                    Text("打开受守护的应用之前，先念几声心咒。念满之后，打开或放下都由你。")
                    Button(onClick = viewModel::nextStep, modifier = Modifier.fillMaxWidth()) { Text("开始") }
                }
                2 -> {
                    Text("开启前台识别", style = MaterialTheme.typography.headlineSmall)
                    Text(
                        when (state.detectionChannel) {
                            DetectionChannel.ACCESSIBILITY -> "✓ 无障碍服务已开启"
                            DetectionChannel.USAGE_ACCESS -> "✓ 使用情况访问已开启"
                            DetectionChannel.NONE -> "尚未开启：请开启无障碍服务，或使用情况访问"
                        }
                    )
                    OutlinedButton(onClick = { open(Settings.ACTION_ACCESSIBILITY_SETTINGS) }, modifier = Modifier.fillMaxWidth()) {
                        Text("开启无障碍服务")
                    }
                    OutlinedButton(onClick = { open(Settings.ACTION_USAGE_ACCESS_SETTINGS) }, modifier = Modifier.fillMaxWidth()) {
                        Text("开启使用情况访问")
                    }
                    if (!state.miuiPopupAllowed) OemGuideCard(viewModel.oemFamily)
                    Button(onClick = viewModel::nextStep, modifier = Modifier.fillMaxWidth()) { Text("下一步") }
                }
                3 -> {
                    Text("选择受守护的应用", style = MaterialTheme.typography.headlineSmall)
                    Button(
                        onClick = viewModel::nextStep,
                        enabled = state.managedApps.isNotEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("下一步") }
                    AppPickerList(
                        recommended = state.recommended,
                        allApps = state.allApps,
                        selected = state.managedApps,
                        onToggle = viewModel::requestToggleApp,
                    )
                }
                else -> {
                    Text("准备好了", style = MaterialTheme.typography.headlineSmall)
                    Text("已守护 ${state.managedApps.size} 个应用。")
                    Button(
                        onClick = {
                            scope.launch {
                                completeOnboardingAction(viewModel) {
                                    activity.startActivity(Intent(activity, MainActivity::class.java))
                                    activity.finish()
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("完成") }
                }
            }
        }
        if (state.wechatConfirm) {
            AlertDialog(
                onDismissRequest = viewModel::dismissWechat,
                title = { Text("守护微信视频号？") },
                text = { Text("只在视频号页面停一念，聊天不受影响。") },
                confirmButton = { TextButton(onClick = viewModel::confirmWechat) { Text("守护") } },
                dismissButton = { TextButton(onClick = viewModel::dismissWechat) { Text("不了") } },
            )
        }
    }

    private fun open(action: String) {
        val intent = Intent(action)
        if (action == Settings.ACTION_USAGE_ACCESS_SETTINGS) intent.data = Uri.parse("package:${activity.packageName}")
        runCatching { activity.startActivity(intent) }
    }
}
