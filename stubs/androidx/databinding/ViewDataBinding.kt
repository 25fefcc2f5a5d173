// Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime is an AAR, not served here).
package androidx.databinding

/** A generated binding of a layout's views. */
abstract class ViewDataBinding
