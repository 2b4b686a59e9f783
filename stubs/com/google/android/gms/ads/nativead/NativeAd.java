// Stand-in for the Google Mobile Ads SDK (not served by the registry): the type of a loaded native
// ad; none is ever loaded here.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
