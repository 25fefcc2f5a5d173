package net.sydalor.android.common

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * Supplies the classifier of the first type argument, which the serializer lookup uses as the
 * element class when the class being looked up is an array. [kind] tells which lookup made it.
 */
class ElementClassifierProvider(private val types: List<KType>, kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = types[0].classifier
}
