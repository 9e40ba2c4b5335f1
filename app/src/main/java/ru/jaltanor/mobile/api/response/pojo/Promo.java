/*
 * Describes a promo: title, message, button text, link and colours, image, a name, a top and
 * bottom Color pair, and ShowOptions with interval, once, date and version bounds. Nothing in
 * these classes assigns the fields, so their values come only from deserialization and stay as
 * received.
 */
package ru.jaltanor.mobile.api.response.pojo;

public class Promo {
    private String title;
    private String message;
    private String button;
    private String image;
    /**
     * Its top and bottom values are plain strings; nothing here parses them into colours.
     */
    private Color color;
    private ShowOptions show_options;
    private String button_link;
    private String name;

    /**
     * The button colours are separate strings beside the Color pair and have their own getters.
     */
    private String button_color;
    private String button_text_color;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getButton() {
        return button;
    }

    public String getImage() {
        return image;
    }

    public Color getColor() {
        return color;
    }

    public ShowOptions getShow_options() {
        return show_options;
    }

    public String getName() {
        return name;
    }

    public String getButton_link() {
        return button_link;
    }

    public String getButtonColor() {
        return button_color;
    }

    public String getButtonTextColor() {
        return button_text_color;
    }

    public static class Color {
        private String top;
        private String bottom;

        public String getTop() {
            return top;
        }

        public String getBottom() {
            return bottom;
        }
    }

    /**
     * Dates are kept as strings and versions as nullable Integers, so an absent version bound
     * reads as null, while interval_value and once default to 0 and false.
     */
    public static class ShowOptions {
        private String interval_type;
        private int interval_value;
        private boolean once;
        private String start_date;
        private String end_date;
        private Integer start_version;
        private Integer end_version;

        public String getInterval_type() {
            return interval_type;
        }

        public int getInterval_value() {
            return interval_value;
        }

        public boolean isOnce() {
            return once;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public Integer getStart_version() {
            return start_version;
        }

        public Integer getEnd_version() {
            return end_version;
        }
    }
}
