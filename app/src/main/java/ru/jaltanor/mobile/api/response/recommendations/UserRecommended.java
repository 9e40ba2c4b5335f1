/*
 * Holds one recommended user: id, name, age, match count, percent, an avatar and an expired flag.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class UserRecommended {

    private Long user_id;
    private String name;
    private Integer age;
    private Integer matches;
    private Integer percent;
    private Avatar avatar;
    private boolean expired;

    /**
     * Explicit no-argument constructor; it sets nothing, so every field keeps its default until
     * filled.
     */
    public UserRecommended() {
    }

    public Long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getMatches() {
        return matches;
    }

    public Integer getPercent() {
        return percent;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * An inner, non-static class, so each Avatar belongs to an enclosing UserRecommended and
     * cannot be created without one; it holds a Long id and a url string.
     */
    public class Avatar {
        private Long id;
        private String url;

        public String getUrl() {
            return url;
        }

        public Long getId() {
            return id;
        }
    }
}
