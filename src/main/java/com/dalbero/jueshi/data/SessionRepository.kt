package com.dalbero.jueshi.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate shares one DataStore per process; opening the "session" file twice at once fails.
 */
private val Context.sessionDataStore: DataStore<Preferences> by preferencesDataStore(name = "session")
