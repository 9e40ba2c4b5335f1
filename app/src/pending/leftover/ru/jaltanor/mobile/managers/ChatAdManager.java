/*
 * Decides for each chat opponent whether to show a chat banner, using config from a lazily
 * resolved ConfigManager. onAdShowed records the show time, in seconds, in an in-memory map.
 * isNeedShowAd allows a banner for an opponent never shown, or once the cooldown has passed since
 * the last show.
 */
package ru.jaltanor.mobile.managers;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.models.UserConfig;
import ru.jaltanor.mobile.models.ad.AdData;

public class ChatAdManager {

    private final long DEFAULT_BANNER_COOLDOWN = 12 * 60 * 60;

    @Inject
    Lazy<ConfigManager> configManager;

    private Map<String, Long> showedAdMap = new HashMap<>();

    private long bannerCooldown = DEFAULT_BANNER_COOLDOWN;

    public ChatAdManager() {
        Fotostrana.getAppComponent().inject(this);
    }

    public void onAdShowed(String opponentId) {
        showedAdMap.put(opponentId, System.currentTimeMillis() / 1000);
    }

    public AdData getBannerData() {
        return configManager.get().getConfig().chatAd.data;
    }

    public boolean isNeedShowAd(String opponentId) {
        UserConfig config = configManager.get().getConfig();

        if (config.chatAd.isEnabled) {

            if (!showedAdMap.containsKey(opponentId))
                return true;


            // A positive config cooldown replaces the 12-hour default and is kept until another
            // positive value arrives. Example: shown at 1000 s with cooldown 3600, the banner is
            // allowed again once now exceeds 4600.
            if (config.chatAd.data.cooldown > 0)
                if (bannerCooldown != config.chatAd.data.cooldown)
                    bannerCooldown = config.chatAd.data.cooldown;


            return (System.currentTimeMillis() / 1000 - showedAdMap.get(opponentId)) > bannerCooldown;
        }

        return false;
    }
}
