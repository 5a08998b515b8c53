package com.dalbero.jueshi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.GuardStarter;
import unnamed.ObjectEquality;

/**
 * Starts the guard after device boot. Any other action, or a null intent, is ignored.
 */
public final class BootReceiver extends BroadcastReceiver {
    public static final int $stable = 8;
    
    public BootReceiver() {
        super();
    }
    
    @Override()
    public void onReceive(Context context, Intent intent) {
        if (!ObjectEquality.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED")) {
            return;
        }
        GuardStarter.start(context);
    }
}
