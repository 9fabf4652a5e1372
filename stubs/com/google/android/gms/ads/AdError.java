/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: no ads are
 * fetched or drawn.
 */
package com.google.android.gms.ads;

/**
 * It has no code, message or domain, unlike the SDK's AdError.
 */
public class AdError {
}
