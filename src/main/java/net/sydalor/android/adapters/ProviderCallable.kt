package net.sydalor.android.adapters

/** The provider steps' dispatcher, under the package the SDK's engine start imports it from. */
typealias ProviderCallable = net.sydalor.android.provider.ProviderCallable
