package com.dalbero.jueshi.ui.stats

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders map entries by their Int value, largest first.
class StatsScreenKtStatsScreenLambda26Lambda25Lambda24InlinedSortedByDescending1<T> : Comparator<T> {
   /**
    * Passing b before a gives descending order. An element that is not a Map.Entry with an Int
    * value throws ClassCastException.
    */
   override fun compare(a: T, b: T): Int {
      return compareValues((b as Map.Entry<*, *>).value as Int, (a as Map.Entry<*, *>).value as Int)
   }
}
