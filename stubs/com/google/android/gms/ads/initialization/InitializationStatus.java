// Stand-in for the Google Mobile Ads service, which is not rebuilt here: initialization always completes.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {}
