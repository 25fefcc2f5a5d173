package com.torneren.android.app.di

import net.sydalor.android.dispatch2.SwitchFunction
import net.sydalor.android.dispatch6.LambdaRouter
import net.sydalor.android.dn.j
import net.sydalor.android.functions.DispatchFunction
import net.sydalor.android.lambdas2.SwitchLambda
import net.sydalor.android.tracking.SwitchDispatchFunction
import org.koin.core.module.Module
import org.koin.dsl.module

/** The application module: Application, HTVApplication, the dispatchers and the app-wide services. */
val koinModule: Module = module { j(10)(this) }

/** Every Koin module of the app, each built from one module body. */
fun getAllModules(): List<Module> =
    (1..17).filter { it != 10 }.map { body -> module { j(body)(this) } } + koinModule +
        listOf(12, 25, 27).map { body -> module { LambdaRouter(body)(this) } } +
        module { SwitchLambda(25)(this) } +
        listOf(20, 27).map { body -> module { SwitchDispatchFunction(body)(this) } } +
        listOf(1, 11).map { body -> module { SwitchFunction(body)(this) } } +
        module { DispatchFunction(10)(this) }
