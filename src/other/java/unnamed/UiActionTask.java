/*
 * Runs one of seven UI click actions, chosen by kind, over three untyped fields whose types depend
 * on that kind. Kind 0 removes a value from a selection and clears a state, kind 1 builds a
 * feedback email with device details, kinds 2 and 5 launch coroutines, kind 3 throttles a click
 * counter, and kind 4 and the default start an update download. Most kinds return Unit, while kind
 * 3 returns Boolean.TRUE or Boolean.FALSE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.dalbero.jueshi.MainActivity;
import com.dalbero.jueshi.ui.GongkeActivity;

import java.util.Set;

public final class UiActionTask implements ClickAction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    // The first state goes to third and the second state to second.
    public UiActionTask(Object obj, MutableState state, MutableState state2, int i) {
        this.kind = i;
        this.first = obj;
        this.third = state;
        this.second = state2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                SelectionViewModel selectionViewModel = (SelectionViewModel) this.first;
                String str = (String) this.second;
                MutableState mutableState = (MutableState) this.third;
                // The value is removed only if it is currently selected, by passing the set from
                // withoutFirstOccurrence to setSelected; the state in third is cleared either way.
                Set set = ((SelectionState) selectionViewModel.state.getValue()).config.selected;
                boolean zContains = set.contains(str);
                if (zContains) {
                    selectionViewModel.setSelected(ComposeHelpersKt.withoutFirstOccurrence(set, str));
                }
                mutableState.setValue(null);
                return unit;
            case 1:
                Context context = (Context) this.first;
                MutableState mutableState2 = (MutableState) this.third;
                MutableState mutableState3 = (MutableState) this.second;
                // Here third holds the contact entry and second the feedback body; a blank value
                // gets placeholder text in the message below.
                String str2 = (String) mutableState2.getValue();
                String str3 = (String) mutableState3.getValue();
                // A SENDTO intent with a mailto URI limits the chooser to email handlers.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:feedback@mail.example"));
                intent.putExtra("android.intent.extra.SUBJECT", "【停一下 App】用户使用反馈 (v1.0.7)");
                StringBuilder sb = new StringBuilder();
                sb.append("--- 用户反馈内容 ---\n");
                if (!StringUtils.isBlank(str3)) {
                    sb.append(str3);
                    sb.append("\n\n");
                } else {
                    sb.append("[请在此输入您的建议或问题]\n\n");
                }
                sb.append("--- 运行环境与联系方式 ---\n");
                sb.append("联系方式: ");
                sb.append(StringUtils.isBlank(str2) ? "未提供" : str2);
                sb.append("\n");
                sb.append("应用版本: v1.0.7 (Build 22)\n");
                sb.append("设备机型: ");
                sb.append(Build.MANUFACTURER);
                sb.append(" ");
                sb.append(Build.MODEL);
                sb.append("\n");
                sb.append("系统版本: Android ");
                sb.append(Build.VERSION.RELEASE);
                sb.append("\n");
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                // If starting the chooser throws any exception, the fallback calls
                // copyEmailToClipboard and shows a long toast instead of failing.
                try {
                    context.startActivity(Intent.createChooser(intent, "选择邮件客户端发送反馈"));
                } catch (Exception unused) {
                    Channels.copyEmailToClipboard(context);
                    Toast.makeText(context, "未检测到系统邮件应用，已将开发者邮箱复制到剪贴板", 1).show();
                }
                return unit;
            case 2:
                GongkeActivity geekModeActivity = (GongkeActivity) this.first;
                AppViewModel appViewModel = (AppViewModel) this.second;
                MutableState showNotificationRationale = (MutableState) this.third;
                int code = GongkeActivity.screenCode;
                // The rationale is hidden before the coroutine starts, so it closes whatever the
                // launched work does.
                showNotificationRationale.setValue(Boolean.FALSE);
                ActivityCallback callback = new ActivityCallback(3, geekModeActivity);
                CoroutineLauncher.launch(AndroidViewModel2.getScope(appViewModel), Dispatchers.background, 0, new GrantAccessCoroutine(appViewModel, "declined", callback, null), 2);
                return unit;
            case 3:
                AppViewModel appViewModel2 = (AppViewModel) this.first;
                MutableState settings$delegate = (MutableState) this.third;
                MutableState showSurrender$delegate = (MutableState) this.second;
                int code2 = GongkeActivity.screenCode;
                // In ENGLISH_VOCAB or POETRY mode the click only sets the surrender state and
                // returns TRUE, leaving the counter and lastClickTime untouched.
                if (((AppSettings) settings$delegate.getValue()).mode == Mode.ENGLISH_VOCAB || ((AppSettings) settings$delegate.getValue()).mode == Mode.POETRY) {
                    showSurrender$delegate.setValue(Boolean.TRUE);
                } else {
                    StateFlowImpl stateFlowImpl = appViewModel2.clickCount;
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    // A click is refused when it comes less than 600 ms after the last accepted
                    // one or the count has reached clickLimit; with lastClickTime 10000 and now
                    // 10450 the gap is 450, so FALSE is returned and nothing changes.
                    if (jCurrentTimeMillis - appViewModel2.lastClickTime < 600 || ((Number) stateFlowImpl.getValue()).intValue() >= ((Number) appViewModel2.clickLimit.getValue()).intValue()) {
                        return Boolean.FALSE;
                    }
                    // An accepted click raises the count by one and becomes the new reference time
                    // for the 600 ms window.
                    stateFlowImpl.updateState(null, ((Number) stateFlowImpl.getValue()).intValue() + 1);
                    appViewModel2.lastClickTime = jCurrentTimeMillis;
                }
                return Boolean.TRUE;
            case 4:
                MainActivity mainActivity = (MainActivity) this.first;
                UpdateInfo updateInfo = (UpdateInfo) this.second;
                MutableState showDownloadDialog$delegate = (MutableState) this.third;
                int i = MainActivity.defaultCode;
                // The dialog state is cleared before the download begins.
                showDownloadDialog$delegate.setValue(null);
                UpdateDownloader.startDownload(mainActivity, updateInfo);
                return unit;
            case 5:
                TaskScope taskScope = (TaskScope) this.first;
                PermissionsViewModel permissionsViewModel = (PermissionsViewModel) this.second;
                ClickAction clickAction = (ClickAction) this.third;
                // Starts UsageTaskCoroutine on the given task scope with the view model and the
                // follow-up action.
                CoroutineLauncher.launch(taskScope, null, 0, new UsageTaskCoroutine(permissionsViewModel, clickAction, null, 20), 3);
                return unit;
            default:
                FlowOwner this$0 = (FlowOwner) this.first;
                Context context2 = (Context) this.second;
                UpdateInfo updateInfo2 = (UpdateInfo) this.third;
                // The flow owner is reset before the download starts for the given context.
                this$0.reset();
                UpdateDownloader.startDownload(context2, updateInfo2);
                return unit;
        }
    }

    /**
     * Keeps the three objects in order, so callers must pass them in the order the chosen kind
     * reads first, second and third.
     */
    public UiActionTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
