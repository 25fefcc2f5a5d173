package com.pubmatic.sdk.common.models

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Shared helpers of the Koin module bodies: each wraps a definition in its instance factory and indexes it in the module. */
object a_2 {
    @JvmStatic
    fun <T> w(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }

    @JvmStatic
    fun <T> x(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }

    /** Point [fraction] of the way from [start] towards [end], offset by [base]: (end - start) * fraction + base. */
    @JvmStatic
    fun c(end: Float, start: Float, fraction: Float, base: Float): Float = (end - start) * fraction + base

    /** [first] followed by [second]; a null part is written as "null". */
    @JvmStatic
    fun k(first: String?, second: String?): String = first + second
}
