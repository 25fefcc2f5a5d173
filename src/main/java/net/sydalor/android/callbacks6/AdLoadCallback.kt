/*
 * Holds three untyped mutable fields whose meaning depends on which group of members an instance
 * is used with. The error callbacks cast first to zzedp and second to zzcak, and use flag so that
 * only one error is reported. zzb(result) and zza(Throwable) cast first to zzfhu and second to
 * zzfhj. finishLine treats first as a StringBuilder and second as a LineReader, while addListener
 * and flush use first as a lock and second as a listener queue. equals needs both fields to be
 * CallableDescriptors, and a field of the wrong type fails its cast with ClassCastException.
 */
package net.sydalor.android.callbacks6

import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.internal.ads.zzbde
import com.google.android.gms.internal.ads.zzcak
import com.google.android.gms.internal.ads.zzcxh
import com.google.android.gms.internal.ads.zzedp
import com.google.android.gms.internal.ads.zzedq
import com.google.android.gms.internal.ads.zzfhj
import com.google.android.gms.internal.ads.zzfhu
import com.google.android.gms.internal.ads.zzgdj
import com.google.android.gms.tasks.Task
import com.google.common.io.LineReader
import java.util.ArrayDeque
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import net.sydalor.android.lambdas.DescriptorEquivalenceLambda

// Shared state for several callbacks; what first, second and flag hold depends on the members in use.
class AdLoadCallback : KotlinTypeChecker.TypeConstructorEquality, zzcxh, zzgdj<Any?> {

    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    /**
     * Acts as a one-shot guard for the error callbacks, a drain-in-progress marker for flush, the
     * value passed on in equals, and the switch for calling zzh in the tracker path.
     */
    @JvmField
    var flag = false

    /**
     * Builds the zzfhu/zzfhj form, where flag decides whether tracker.zzh() follows each recorded
     * result.
     */
    constructor(first: zzfhu, second: zzfhj, flag: Boolean) {
        this.first = first
        this.second = second
        this.flag = flag
    }

    /**
     * Leaves all fields null, so they must be assigned before use, since addListener and flush
     * dereference first with !!.
     */
    constructor()

    @Synchronized
    override fun zza(i: Int) {
        // The check and the set happen under the same monitor, so only the first of zza(Int),
        // zzb(zze) or zzc reports, and later calls return here.
        if (this.flag) {
            return
        }
        this.flag = true
        // With zza equal to "X" and i equal to 3, the message is "Error from: X, code: 3".
        val message = "Error from: " + (first as zzedp).zza + ", code: " + i
        reportError(zze(i, message, "undefined", null, null))
    }

    @Synchronized
    override fun zzb(error: zze?) {
        if (this.flag) {
            return
        }
        this.flag = true
        reportError(error)
    }

    override fun zzb(result: Any?) {
        val request = second as zzfhj
        request.zzg(true)
        val tracker = first as zzfhu
        tracker.zza(request)
        if (flag) {
            tracker.zzh()
        }
    }

    /**
     * The exception is recorded only when request.zzk() is true, and it is dropped otherwise.
     */
    override fun zza(e: Throwable) {
        val request = second as zzfhj
        if (request.zzk()) {
            val tracker = first as zzfhu
            request.zzh(e)
            request.zzg(false)
            tracker.zza(request)
            if (flag) {
                tracker.zzh()
            }
        }
    }

    fun finishLine(sawReturn: Boolean) {
        val line = (first as StringBuilder).toString()
        (LineReader::class.java.getDeclaredField("lines").apply { isAccessible = true }.get(second) as java.util.Queue<String>).add(line)
        // Starts a fresh buffer for the next line and clears flag.
        first = StringBuilder()
        flag = false
    }

    fun addListener(listener: TaskCompletionListener) {
        synchronized(first!!) {
            if (second == null) {
                second = ArrayDeque<TaskCompletionListener>()
            }
            @Suppress("UNCHECKED_CAST")
            (second as ArrayDeque<TaskCompletionListener>).add(listener)
        }
    }

    fun flush(task: Task<*>) {
        synchronized(first!!) {
            // Setting flag inside the lock lets only one caller drain at a time, and a call with
            // no queue yet returns immediately.
            if (second == null || flag) {
                return
            }
            flag = true
        }
        while (true) {
            // Each poll takes the lock, but listeners run outside it, so other threads can add
            // listeners meanwhile, and this loop delivers those too.
            val listener = synchronized(first!!) {
                @Suppress("UNCHECKED_CAST")
                val next = (second as ArrayDeque<TaskCompletionListener>).poll()
                // flag is cleared under the same lock as the empty poll, so a listener added after
                // this needs another flush to be delivered.
                if (next == null) {
                    flag = false
                    return
                }
                next
            }
            listener.onComplete(task)
        }
    }

    @Synchronized
    fun reportError(error: zze?) {
        val code: Int
        val setting = zzbde.zzfO
        // A true setting gives code 3, and any other value gives code 1.
        if (true == zzbd.zzc().zzb(setting) as Boolean) {
            code = 3
        } else {
            code = 1
        }
        val failure = zzedq(code, error)
        @Suppress("UNCHECKED_CAST")
        (second as zzcak<Any?>).zzd(failure)
    }

    /**
     * The casts below run before the identity check, so even identical constructors throw if the
     * fields are not CallableDescriptors; pairs other than two type parameters are unequal.
     */
    override fun equals(c1: TypeConstructor, c2: TypeConstructor): Boolean {
        val flag = this.flag
        val first = this.first as CallableDescriptor
        val second = this.second as CallableDescriptor
        if (c1 == c2) {
            return true
        }
        val descriptor1: ClassifierDescriptor? = c1.declarationDescriptor
        val descriptor2: ClassifierDescriptor? = c2.declarationDescriptor
        if (descriptor1 is TypeParameterDescriptor && descriptor2 is TypeParameterDescriptor) {
            return DescriptorEquivalenceForOverrides.INSTANCE.areTypeParametersEquivalent(
                descriptor1, descriptor2, flag, DescriptorEquivalenceLambda(1, first, second)
            )
        }
        return false
    }

    @Synchronized
    override fun zzc(i: Int, s: String?) {
        if (this.flag) {
            return
        }
        this.flag = true
        // A non-null s is used as is; null falls back to the same default text as zza.
        val message = s ?: ("Error from: " + (first as zzedp).zza + ", code: " + i)
        reportError(zze(i, message, "undefined", null, null))
    }

    @Synchronized
    override fun zzd() {
        @Suppress("UNCHECKED_CAST")
        (second as zzcak<Any?>).zzc(null)
    }
}
