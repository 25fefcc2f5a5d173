package net.sydalor.android.rx

import net.sydalor.android.adapters.PredicateAdapter

/** A Kotlin function returning a Boolean as an Rx Predicate; the same adapter as [PredicateAdapter]. */
typealias FilterPredicateWrapper = PredicateAdapter
