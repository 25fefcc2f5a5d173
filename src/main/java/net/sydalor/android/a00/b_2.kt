package net.sydalor.android.a00

/** The timeout clause of a select: it is selected once [timeMillis] have passed with no other clause selected. */
class b_2(val timeMillis: Long)
