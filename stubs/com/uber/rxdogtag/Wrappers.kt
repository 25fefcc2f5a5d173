// Stand-in for RxDogTag's observer wrappers (obfuscated names; not served on Maven Central here).
package com.uber.rxdogtag

import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.Observer
import io.reactivex.SingleObserver
import org.reactivestreams.Subscriber

/** Wraps a Completable's observer [d], to which the signals are forwarded. */
class b_2(@JvmField val d: CompletableObserver)

/** Wraps a Maybe's observer [d], to which the signals are forwarded. */
class d_2<T>(@JvmField val d: MaybeObserver<T>)

/** Wraps an Observable's observer [d], to which the signals are forwarded. */
class f_2<T>(@JvmField val d: Observer<T>)

/** Wraps a Single's observer [d], to which the signals are forwarded. */
class h<T>(@JvmField val d: SingleObserver<T>)

/** Wraps a Flowable's subscriber [d], to which the signals are forwarded. */
class j<T>(@JvmField val d: Subscriber<T>)
