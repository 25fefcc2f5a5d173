package net.sydalor.android.d1

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs the tasks given to it one after another on [executor], each once the one before has ended. */
class m(private val executor: Executor) : Executor {
    private val lock = Any()
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.add(Runnable {
                try {
                    command.run()
                } finally {
                    a()
                }
            })
            if (active == null) a()
        }
    }

    /** Starts the next queued task, if any. */
    fun a() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let(executor::execute)
        }
    }
}
