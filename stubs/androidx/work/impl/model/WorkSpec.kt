// Stand-in for WorkManager's WorkSpec (work-runtime is an AAR, not served here).
package androidx.work.impl.model

class WorkSpec
