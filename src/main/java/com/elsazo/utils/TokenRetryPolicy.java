package com.elsazo.utils;

/**
 * Told the outcome of RefreshAccessToken: the new access token, or "Failure".
 */
public interface TokenRetryPolicy {
    void onRefreshTokenUpdate(String token);
}
