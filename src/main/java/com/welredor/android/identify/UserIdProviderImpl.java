package com.welredor.android.identify;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the SDK's current user id in memory, and the subject that the id is published through.
 * Java, because its callers read the id both as the property {@code userId} and through
 * {@code setUserId(...)}.
 */
public final class UserIdProviderImpl {
    private final BehaviorSubject<String> userIdSubject = BehaviorSubject.create();
    private String userId;

    public BehaviorSubject<String> getUserIdSubject() {
        return userIdSubject;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
