// Stand-in for androidx.lifecycle's LiveData, MutableLiveData, MediatorLiveData and Observer (lifecycle-livedata-core is an AAR, not served here).
package androidx.lifecycle

import android.os.Handler
import android.os.Looper

/** Receives the values of a [LiveData]. */
fun interface Observer<T> {
    fun onChanged(value: T)
}

/**
 * A value holder observed within a lifecycle: an observer gets the latest value while its owner is
 * at least STARTED, and is removed when the owner is destroyed. Values are set on the main thread.
 */
open class LiveData<T> {

    private val observers = LinkedHashMap<Observer<in T>, LifecycleOwner>()
    private val seenVersions = HashMap<Observer<in T>, Int>()
    private val foreverObservers = LinkedHashSet<Observer<in T>>()
    private var data: Any? = NOT_SET
    private var version = 0

    open fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED || observers.containsKey(observer)) return
        observers[observer] = owner
        seenVersions[observer] = -1
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observers.remove(observer)
                    seenVersions.remove(observer)
                    source.lifecycle.removeObserver(this)
                } else {
                    deliver(observer)
                }
            }
        })
        deliver(observer)
    }

    /** Observes without a lifecycle: [observer] gets every value until it is removed. */
    open fun observeForever(observer: Observer<in T>) {
        if (!foreverObservers.add(observer)) return
        seenVersions[observer] = -1
        deliver(observer)
    }

    open fun removeObserver(observer: Observer<in T>) {
        foreverObservers.remove(observer)
        observers.remove(observer)
        seenVersions.remove(observer)
    }

    /** The value set last; null before any. */
    @Suppress("UNCHECKED_CAST")
    open val value: T?
        get() = data.takeIf { it !== NOT_SET } as T?

    protected open fun setValue(value: T) {
        version++
        data = value
        observers.keys.toList().forEach { deliver(it) }
        foreverObservers.toList().forEach { deliver(it) }
    }

    protected open fun postValue(value: T) {
        Handler(Looper.getMainLooper()).post { setValue(value) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(observer: Observer<in T>) {
        val owner = observers[observer]
        if (owner == null && observer !in foreverObservers) return
        if (data === NOT_SET || owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if ((seenVersions[observer] ?: -1) >= version) return
        seenVersions[observer] = version
        observer.onChanged(data as T)
    }

    private companion object {
        val NOT_SET = Any()
    }
}

/** A [LiveData] whose value anyone holding it may set. */
open class MutableLiveData<T> : LiveData<T>() {
    public override fun setValue(value: T) = super.setValue(value)

    public override fun postValue(value: T) = super.postValue(value)
}

/** A [LiveData] that follows other LiveData sources: each source's values go to its observer. */
open class MediatorLiveData<T> : MutableLiveData<T>() {
    private val sources = HashMap<LiveData<*>, Observer<*>>()

    fun <S> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        val existing = sources[source]
        require(existing == null || existing === onChanged) { "This source was already added with a different observer" }
        if (existing != null) return
        sources[source] = onChanged
        source.observeForever(onChanged)
    }

    @Suppress("UNCHECKED_CAST")
    fun <S> removeSource(toRemove: LiveData<S>) {
        val observer = sources.remove(toRemove) as Observer<in S>? ?: return
        toRemove.removeObserver(observer)
    }
}
