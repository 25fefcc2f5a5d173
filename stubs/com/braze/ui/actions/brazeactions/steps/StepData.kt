// Stand-in for Braze's StepData (the real SDK is not served here).
package com.braze.ui.actions.brazeactions.steps

/** The arguments of one step of a Braze action. */
class StepData(val firstArg: Any?, val secondArg: Any?)
