/*
 * Lets ConsentUtils hand the CCPA US Privacy string to OpenWrap by writing it onto the
 * POWConfiguration it was given.
 */
package com.torneren.android.app.consent.adapters

import com.pubmatic.openwrap.POWConfiguration
import com.torneren.android.app.domain.PrivacyConfigProvider

/** [PrivacyConfigProvider] that sets privacy values on OpenWrap's [POWConfiguration]. */
class PrivacyConfigProviderImpl(private val powConfiguration: POWConfiguration) : PrivacyConfigProvider {
    override fun setUsPrivacyString(usPrivacyString: String?) {
        // A null string is passed through unchanged.
        powConfiguration.ccpa = usPrivacyString
    }
}
