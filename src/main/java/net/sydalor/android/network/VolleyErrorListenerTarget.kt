package net.sydalor.android.network

/** The ad server communicator whose requests report Volley failures. */
interface VolleyErrorListenerTarget
