/*
 * Starts the guard through GuardStarter when ProcessRestarter.ACTION_RESTART arrives; a null
 * intent or any other action is ignored.
 */
package com.dalbero.jueshi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class RestartReceiver extends BroadcastReceiver {
    public static final int $stable = 8;
    
    public RestartReceiver() {
        super();
    }
    
    @Override()
    public void onReceive(Context context, Intent intent) {
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, ProcessRestarter.ACTION_RESTART)) {
            return;
        }
        GuardStarter.start(context);
    }
}
