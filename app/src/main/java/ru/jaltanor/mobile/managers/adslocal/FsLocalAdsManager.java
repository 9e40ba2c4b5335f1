/*
 * Decides whether an ad place should get a locally configured ad unit instead of the regular one,
 * and builds that unit. isLocalPlace answers yes or no by matching the place id against the
 * FsAdConfig entries. getLocalAdUnit collects every matching entry, picks one at random and copies
 * it into an FsAdUnit. The only state is the static enum table plus a single instance created on
 * first use.
 */
package ru.jaltanor.mobile.managers.adslocal;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

/**
 * При определенных условиях нам необходимо переопредить обычные абсы вставить наши кастомные абсы, например наша реклама.
 */

public class FsLocalAdsManager implements IFsLocalAds {

    private static FsLocalAdsManager instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static IFsLocalAds getInstance() {
        if (instance == null) {
            instance = new FsLocalAdsManager();
        }
        return instance;
    }

    @Override
    public boolean isLocalPlace(FsAdPlace place) {
        if (place == null) {
            return false;
        }

        return isLocalPlace(place.getId());
    }


    @Override
    public boolean isLocalPlace(Integer googlePlaceId) {
        // With one config entry or fewer this returns false before the id is examined, so with
        // only EMPTY defined no place counts as local.
        if (FsAdConfig.values().length <= 1) return false;
        if (googlePlaceId == null) {
            return false;
        }

        // googlePlaceId is unboxed for the int comparison; the null check above keeps that from
        // throwing NullPointerException.
        for (int i = 0; i < FsAdConfig.values().length; i++) {
            if (FsAdConfig.values()[i].placeId == googlePlaceId) {
                return true;
            }
        }

        return false;
    }

    @Override
    public FsAdUnit getLocalAdUnit(FsAdPlace place) {
        // No count check is made here, unlike isLocalPlace, so matching rests only on the placeId
        // comparison below.
        if(place == null) {
            return null;
        }

        // Создаем список подходящих по заданному place id
        List<FsAdConfig> localAdUnits = new ArrayList<>();
        for (int i = 0; i < FsAdConfig.values().length; i++) {
            if (FsAdConfig.values()[i].placeId == place.getId()) {
                localAdUnits.add(FsAdConfig.values()[i]);
            }
        }

        // Если нашли подходящие, то выбираем рандомно и возвращаем
        if (!localAdUnits.isEmpty()) {
            int size = localAdUnits.size();
            // nextInt(size) yields 0 to size-1, so with three matches each has a one-in-three
            // chance, and a single match is always the one picked.
            int randomIndex = (new Random()).nextInt(size);
            FsAdConfig localAd = localAdUnits.get(randomIndex);
            return createFsUnit(localAd, place);
        }

        return null;
    }

    /**
     * Copies the config fields into a new unit. The placement id is the numeric placeId as text,
     * so 42 becomes "42", and the timeout is always 10000.
     */
    private static FsAdUnit createFsUnit(FsAdConfig localAdConfig, FsAdPlace place) {
        FsAdUnit unit = new FsAdUnit();
        unit.setBlockId(localAdConfig.blockId);
        unit.setProviderId(localAdConfig.providerId);
        unit.setType(localAdConfig.fsAdType);
        unit.setPlacementId(String.valueOf(localAdConfig.placeId));
        unit.setTimeout(10000L);

        return unit;
    }


    @Override
    public void overridePlace(int googleGlobal, String googleRu, int huawei, String huaweiRu) {
    }

    static private enum PlaceId {
        BottomBanner(76181, 74241),
        MeetingInterval(288, 74239, 76498, 0),
        MeetingIntervalAdditional(76162, 0),
        ProfileBanner1(76480, 0),
        ProfileBanner2(76481, 0),
        ProfileBanner3(76483, 0),
        ProfileBanner4(76576, 0),
        ProfileBanner5(76577, 0),
        ProfileBanner6(76578, 0),
        ProfileBannerSticky1(76485, 0),
        ProfileBannerSticky2(76486, 0),
        ProfileBannerSticky3(76487, 0),
        ProfileBannerSticky4(76579, 0),
        ProfileBannerSticky5(76580, 0),
        ProfileBannerSticky6(76581, 0),
        ProfileExit(428, 0),
        Chat(75684, 0),
        StoreCoinsReward(76258, 0),
        AnonChatOpen(76815, 76815),
        AnonChatClose(76816, 76816),
        BlackFriday(76835, 76835);

        private int googleRu;
        private int googleInt;
        private int huaweiRu;
        private int huaweiInt;

        /**
         * The two-argument form stores its second argument in googleInt and sets both huawei
         * fields to 0.
         */
        PlaceId(int google, int huawei) {
            this.googleRu = google;
            this.googleInt = huawei;

            this.huaweiRu = 0;
            this.huaweiInt = 0;
        }

        PlaceId(int google, int huawei, int huaweiRu, int huaweiInt) {
            this.googleRu = google;
            this.googleInt = huawei;

            this.huaweiRu = huaweiRu;
            this.huaweiInt = huaweiInt;
        }
    }

    private enum FsAdConfig {
        EMPTY(-1999123, "empty", Integer.MAX_VALUE, "interstitial"),
        ;

        private final int placeId;
        private final String blockId;
        private final String providerId;
        private final String fsAdType;

        /**
         * providerId is kept as a String, so Integer.MAX_VALUE is stored as its decimal text.
         */
        FsAdConfig(int placeId, String blockId, int providerId, String fsAdType) {
            this.placeId = placeId;
            this.blockId = blockId;
            this.providerId = String.valueOf(providerId);
            this.fsAdType = fsAdType;
        }

    }


}
