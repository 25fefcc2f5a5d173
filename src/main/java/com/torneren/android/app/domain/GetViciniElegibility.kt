package com.torneren.android.app.domain

import com.hearst.android.hub.Either

/** Decides whether the Vicini (nearby) features are available to the user. */
interface GetViciniElegibility {
    /** Whether the user is eligible; Left when that could not be found out. */
    suspend operator fun invoke(): Either<Throwable, Boolean>
}
