/*
 * Holds a canned promos JSON document that TestApi parses in place of a server reply. Its shape is
 * result.data as an array with one promo object carrying name, title, message, button text and
 * link, image, a top and bottom color pair, and a show_options block of display rules.
 */
package ru.jaltanor.mobile._new.data.repo

object TestApiJson {
    /**
     * Built only from string literals joined with +, so it stays a compile-time constant; field
     * names must match what PromosResponse expects, or Gson leaves those fields unset.
     */
    const val getPromos = "{\n" +
            "    \"result\": {\n" +
            "        \"data\": [{\n" +
            "                \"name\": \"test_dialog_5\",\n" +
            "                \"title\": \"Новый способ оплаты\",\n" +
            "                \"message\": \"Плати с СБП, уже сейчас\",\n" +
            "                \"button\": \"круто!\",\n" +
            "                \"button_link\": \"https://promo-site.example/start/vipforreview/\",\n" +
            "                \"image\": \"https://images-cdn.example/s129/d072a1b5d2ada979/gallery_xl/2923332026.jpg\",\n" +
            "                \"color\": {\n" +
            "                    \"top\": \"#ff0000\",\n" +
            "                    \"bottom\": \"#00ff00\"\n" +
            "                },\n" +
            "                \"show_options\": {\n" +
            "                    \"interval_type\": \"launch\",\n" +
            "                    \"interval_value\": 1,\n" +
            "                    \"once\": false,\n" +
            "                    \"start_date\": \"2021-01-15T21:00:00Z\",\n" +
            "                    \"end_date\": \"2024-01-15T21:00:00Z\",\n" +
            "                    \"start_version\": 1,\n" +
            "                    \"end_version\": 10000\n" +
            "                }\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "}\n"


}
