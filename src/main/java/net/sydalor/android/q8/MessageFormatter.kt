package net.sydalor.android.q8

/** The message builder of net.sydalor.android.text under the name these callers use. */
typealias MessageFormatter = net.sydalor.android.text.MessageFormatter
