// Stand-in for Hearst's utility map remote data source (the real library is not served here).
package com.hearst.utilitymap.data

/** Remote data source of the utility map, built on its Retrofit [api]. */
class UtilityMapRemoteDataSource(private val api: UtilityMapApi)
