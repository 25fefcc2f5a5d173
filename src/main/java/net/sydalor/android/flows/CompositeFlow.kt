package net.sydalor.android.flows

/** Steps run one after another: the output of each is the input of the next. */
class CompositeFlow(private val steps: List<(Any?) -> Any?>) {
    fun run(input: Any?): Any? = steps.fold(input) { value, step -> step(value) }
}
