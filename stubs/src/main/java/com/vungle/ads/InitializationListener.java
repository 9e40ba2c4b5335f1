package com.vungle.ads;

/** Stand-in for the Vungle (Liftoff) SDK 7 interface of the same name (see VungleAds). */
public interface InitializationListener {
    void onSuccess();

    void onError(VungleError vungleError);
}
