// Stand-in for Firebase Cloud Messaging's ExecutorFactory and ThreadPriority (the Firebase SDK is not served here).
package com.google.firebase.messaging.threads

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory

/** How urgent the work of a thread is. */
enum class ThreadPriority { LOW_POWER, HIGH_SPEED }

/** Makes the executors and one-off threads that messaging runs its work on. */
interface ExecutorFactory {
    fun newThreadPool(priority: ThreadPriority): ExecutorService

    fun newThreadPool(threadFactory: ThreadFactory, priority: ThreadPriority): ExecutorService

    fun newThreadPool(maxConcurrency: Int, priority: ThreadPriority): ExecutorService

    fun newThreadPool(maxConcurrency: Int, threadFactory: ThreadFactory, priority: ThreadPriority): ExecutorService

    fun newSingleThreadExecutor(priority: ThreadPriority): ExecutorService

    fun newSingleThreadExecutor(threadFactory: ThreadFactory, priority: ThreadPriority): ExecutorService

    fun newScheduledThreadPool(coreSize: Int, priority: ThreadPriority): ScheduledExecutorService

    fun newScheduledThreadPool(coreSize: Int, threadFactory: ThreadFactory, priority: ThreadPriority): ScheduledExecutorService

    fun executeOneOff(moduleName: String, threadName: String, priority: ThreadPriority, runnable: Runnable)

    fun submitOneOff(moduleName: String, threadName: String, priority: ThreadPriority, runnable: Runnable): Future<*>
}
