/*
 * Starts the guard through GuardStarter once the device finishes booting; a null intent or any
 * other action is ignored.
 */
package com.dalbero.jueshi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    public static final int $stable = 8;
    
    public BootReceiver() {
        super();
    }
    
    @Override()
    public void onReceive(Context context, Intent intent) {
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED")) {
            return;
        }
        GuardStarter.start(context);
    }
}
