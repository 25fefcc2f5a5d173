package net.sydalor.android.lambdas

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/** Equivalence of callables for [id] 1: the pair matches when it is ([first], [second]). */
class DescriptorEquivalenceLambda(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
) : (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean {
    override fun invoke(a: DeclarationDescriptor?, b: DeclarationDescriptor?): Boolean = when (id) {
        1 -> a == first && b == second
        else -> throw IllegalArgumentException("No descriptor equivalence $id")
    }
}
