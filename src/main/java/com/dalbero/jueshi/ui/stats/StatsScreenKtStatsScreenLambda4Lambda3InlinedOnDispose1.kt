/*
 * Removes the lifecycle observer from its owner when the enclosing disposable effect leaves
 * composition, so no events arrive after disposal.
 */
package com.dalbero.jueshi.ui.stats

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StatsScreenKtStatsScreenLambda4Lambda3InlinedOnDispose1(
   val lifecycleOwner: LifecycleOwner,
   val observer: LifecycleEventObserver,
) : DisposableEffectResult {

   override fun dispose() {
      lifecycleOwner.lifecycle.removeObserver(observer)
   }
}
