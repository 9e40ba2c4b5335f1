package ru.jaltanor.mobile.models.recommendations;

/**
 * The recommendations search filter the user set (kept as JSON by RecommendationFilterManager).
 * Fields not set yet are null.
 */
public class RecommendationsFilter {

    /**
     * The gender looked for, with the value the server's "gender" parameter takes (the user
     * genders: 1 a man, 2 a woman).
     */
    public enum Gender {
        MAN(1), WOMAN(2);

        private final int serverValue;

        Gender(int serverValue) {
            this.serverValue = serverValue;
        }

        public Integer toServerValue() {
            return serverValue;
        }
    }

    private String regionId;
    private String cityName;
    private Gender gender;
    private Integer ageFrom;
    private Integer ageTo;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Integer getAgeFrom() {
        return ageFrom;
    }

    public void setAgeFrom(Integer ageFrom) {
        this.ageFrom = ageFrom;
    }

    public Integer getAgeTo() {
        return ageTo;
    }

    public void setAgeTo(Integer ageTo) {
        this.ageTo = ageTo;
    }
}
