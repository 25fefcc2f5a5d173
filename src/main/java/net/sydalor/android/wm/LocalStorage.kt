package net.sydalor.android.wm

/** Firebase's heartbeat storage, as the heartbeat recorder names it. */
typealias LocalStorage = net.sydalor.android.storage.LocalStorage
