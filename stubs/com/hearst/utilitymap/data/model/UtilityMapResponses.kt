// Stand-in for Hearst's utility map (Vicini) response models (the real library is not served here).
package com.hearst.utilitymap.data.model

/** The eligibility answer: whether the location can be shown on the utility map. */
class UtilityMapEligibilityResponse(val data: Data?) {
    class Data(val eligible: Boolean?)
}

/** The query handler's answer, its data as the service sent it. */
class UtilityMapQueryHandlerResponse(val data: Map<String, Any?>?)
