/*
 * Keeps the user ID in a persistent repository and mirrors it into UserIdProviderImpl's userId
 * field and subject. On construction it loads the stored ID, or generates and stores a new one if
 * none exists. setUserId stores the ID first, then updates the field, then emits it.
 */
package com.welredor.android.identify

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.logging.Logger
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
internal class FetchingUserIdProviderImpl @Inject constructor(
    private val userIdProviderImpl: UserIdProviderImpl,
    @Named("userIdRepository")
    private val repository: NamedRepositoryAdapter<String>,
    private val logger: Logger,
    @Named("uuid")
    private val userIdGeneratorFunc: () -> String
) : UserIdStorage {

    private val userIdSubject = userIdProviderImpl.userIdSubject

    /**
     * Runs after userIdSubject is assigned, because Kotlin runs initializers in declaration order;
     * placed earlier, it would see the subject as null.
     */
    init {
        when (val userId = repository.get().toOption()) {
            None -> {
                logger.d { "No User ID has been set." }
                newUserId()
            }
            is Some -> {
                userIdProviderImpl.userId = userId.value
                userIdSubject.onNext(userId.value)
            }
        }
    }

    internal fun newUserId() {
        logger.d { "Generating new User ID" }
        setUserId(userIdGeneratorFunc())
    }

    override fun setUserId(id: String) {
        logger.d { "Setting User ID: $id" }
        repository.store(id)
        userIdProviderImpl.userId = id
        userIdSubject.onNext(id)
    }

    override fun userId(): String = userIdProviderImpl.userId

    override fun userIdObservable(): Observable<String> =
        userIdSubject
            .distinctUntilChanged()
}
