/*
 * Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): only the members the
 * app calls. The status initialising reports.
 */
package com.google.android.gms.ads.initialization;

/**
 * No methods here, unlike the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
