package stubserver.handlers;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * The questionnaire recommendations, from the seed's "recommendation_questions" (each with its
 * answers; an answer's id is its place from 1). {@code recommendation.getUserInfo} (the user's gender 1 m
 * / 2 w, age, region, city, the questions answered, the rewards), {@code getQuestionsBlock} (the
 * questions {@link #BLOCK} at a time, the first block with one not answered yet, each with the
 * user's user_answer_id, 0 when not answered), {@code setAnswer} (question_id, answer_id), {@code getRecommendation} (users of {@code gender} 1 m / 2 w aged age_from..age_to
 * in region_id, best matches first: matches = the questions both answered alike; the first
 * {@link #FREE} of them open, the others "expired" until a rewarded ad adds {@link #REWARD} more),
 * {@code rewardAdvShown} and {@code giveReward} (that reward, once per shown ad, up to
 * {@link #REWARDS_A_DAY} a day) and {@code incrementStat} (counts a screen's field).
 */
public final class RecommendationHandler implements Handler {

    static final int BLOCK = 3;
    static final int FREE = 1;
    static final int REWARD = 1;
    static final int REWARDS_A_DAY = 3;

    /** By user: answers (question id -> answer id), rewards, shown ads, stats. */
    static final class Person {
        final Map<Integer, Integer> answers = new HashMap<>();
        final Map<String, Integer> stats = new HashMap<>();
        int adsShown;
        int rewards;
        long rewardDay;
    }

    @Override
    public void register(Routes routes) {
        routes.oapiBody("recommendation.getUserInfo", this::getUserInfo);
        routes.oapiBody("recommendation.getQuestionsBlock", this::getQuestionsBlock);
        routes.oapiBody("recommendation.setAnswer", this::setAnswer);
        routes.oapiBody("recommendation.getRecommendation", this::getRecommendation);
        routes.oapiBody("recommendation.rewardAdvShown", this::rewardAdvShown);
        routes.oapiBody("recommendation.giveReward", this::giveReward);
        routes.oapiBody("recommendation.incrementStat", this::incrementStat);
    }

    private static Person person(Store store, Store.User user) {
        Map<Integer, Person> people = store.state("recommendation", HashMap::new);
        Person person = people.computeIfAbsent(user.id, key -> new Person());
        if (person.rewardDay != store.now() / 86400) {
            person.rewardDay = store.now() / 86400;
            person.rewards = 0;
        }
        return person;
    }

    private static JsonObject result(JsonObject result) {
        JsonObject body = new JsonObject();
        body.add("result", result);
        return body;
    }

    private static JsonObject success(boolean success, String error) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("result", success);
        if (error != null)
            result.addProperty("error", error);
        return result;
    }

    private JsonElement getUserInfo(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Person person = person(store, me);
        int age = GeoHandler.age(me);
        JsonObject city = GeoHandler.cityNamed(store, me.string("city"));
        JsonObject data = new JsonObject();
        data.addProperty("user_id", String.valueOf(me.id));
        data.addProperty("region_id", city == null ? null : city.get("region_id").getAsString());
        data.addProperty("age", age);
        data.addProperty("gender", "m".equals(me.string("gender")) ? 1 : "w".equals(me.string("gender")) ? 2 : 0);
        data.addProperty("is_vip", me.flag("is_vip"));
        JsonObject range = new JsonObject();
        range.addProperty("from", Math.max(18, age - 5));
        range.addProperty("to", age + 5);
        data.add("age_range", range);
        data.addProperty("birth_date", me.string("birthday"));
        data.addProperty("total_questions", store.sectionArray("recommendation_questions").size());
        data.addProperty("answered_questions", person.answers.size());
        data.add("rewards", rewards(person));
        if (me.json.has("photos") && me.json.getAsJsonArray("photos").size() > 0) {
            JsonObject photo = me.json.getAsJsonArray("photos").get(0).getAsJsonObject();
            JsonObject avatar = new JsonObject();
            avatar.add("id", photo.get("id"));
            avatar.addProperty("url", store.baseUrl() + photo.get("path").getAsString());
            data.add("avatar", avatar);
        }
        data.addProperty("city", me.string("city"));
        data.addProperty("city_id", city == null ? 0 : city.get("city_id").getAsInt());
        JsonObject result = success(true, null);
        result.add("data", data);
        return result(result);
    }

    private static JsonObject rewards(Person person) {
        JsonObject rewards = new JsonObject();
        rewards.addProperty("count", REWARD);
        rewards.addProperty("available", person.rewards < REWARDS_A_DAY);
        rewards.addProperty("lock_ttl", 0);
        return rewards;
    }

    private JsonElement getQuestionsBlock(Exchange exchange) {
        Store store = exchange.store;
        Person person = person(store, exchange.requireUser());
        JsonArray all = store.sectionArray("recommendation_questions");
        // the first block holding a question not answered yet, its answered ones with their answer
        int block = 0;
        while ((block + 1) * BLOCK < all.size() && blockAnswered(person, all, block))
            block++;
        JsonArray questions = new JsonArray();
        for (int i = block * BLOCK; i < Math.min(all.size(), (block + 1) * BLOCK); i++) {
            JsonObject question = all.get(i).getAsJsonObject();
            int id = question.get("question_id").getAsInt();
            JsonObject json = new JsonObject();
            json.addProperty("question_id", id);
            json.add("question_text", question.get("question_text"));
            json.addProperty("active", 1);
            json.addProperty("user_answer_id", person.answers.getOrDefault(id, 0));
            JsonArray answers = new JsonArray();
            for (JsonElement text : question.getAsJsonArray("answers")) {
                JsonObject answer = new JsonObject();
                answer.add("answer_text", text);
                answer.addProperty("active", 1);
                answers.add(answer);
            }
            json.add("answers", answers);
            questions.add(json);
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("block_num", block + 1);
        JsonObject result = success(true, null);
        result.add("stats", stats);
        result.add("data", questions);
        return result(result);
    }

    private static boolean blockAnswered(Person person, JsonArray all, int block) {
        for (int i = block * BLOCK; i < Math.min(all.size(), (block + 1) * BLOCK); i++)
            if (!person.answers.containsKey(all.get(i).getAsJsonObject().get("question_id").getAsInt()))
                return false;
        return true;
    }

    private JsonElement setAnswer(Exchange exchange) {
        Store store = exchange.store;
        Person person = person(store, exchange.requireUser());
        int questionId = exchange.intParam("question_id", -1);
        int answerId = exchange.intParam("answer_id", -1);
        for (JsonElement element : store.sectionArray("recommendation_questions")) {
            JsonObject question = element.getAsJsonObject();
            if (question.get("question_id").getAsInt() == questionId) {
                if (answerId < 1 || answerId > question.getAsJsonArray("answers").size())
                    throw OapiError.invalidRequest("no answer " + answerId);
                person.answers.put(questionId, answerId);
                return result(success(true, null));
            }
        }
        throw OapiError.invalidRequest("no question " + questionId);
    }

    private JsonElement getRecommendation(Exchange exchange) {
        Store store = exchange.store;
        Store.User me = exchange.requireUser();
        Person mine = person(store, me);
        String gender = exchange.intParam("gender", 0) == 1 ? "m" : exchange.intParam("gender", 0) == 2 ? "w" : null;
        int from = exchange.intParam("age_from", 18);
        int to = exchange.intParam("age_to", 100);
        String region = exchange.param("region_id");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (Store.User user : store.users()) {
            int age = GeoHandler.age(user);
            JsonObject city = GeoHandler.cityNamed(store, user.string("city"));
            if (user.id == me.id || (gender != null && !gender.equals(user.string("gender"))) || age < from || age > to
                    || (region != null && !region.isEmpty() && (city == null || !region.equals(city.get("region_id").getAsString()))))
                continue;
            Person theirs = person(store, user);
            int matches = 0;
            for (Map.Entry<Integer, Integer> answer : mine.answers.entrySet())
                if (answer.getValue().equals(theirs.answers.get(answer.getKey())))
                    matches++;
            JsonObject json = new JsonObject();
            json.addProperty("user_id", user.id);
            json.addProperty("name", user.string("name"));
            json.addProperty("age", age);
            json.addProperty("matches", matches);
            json.addProperty("percent", mine.answers.isEmpty() ? 0 : matches * 100 / mine.answers.size());
            if (user.json.has("photos") && user.json.getAsJsonArray("photos").size() > 0) {
                JsonObject photo = user.json.getAsJsonArray("photos").get(0).getAsJsonObject();
                JsonObject avatar = new JsonObject();
                avatar.add("id", photo.get("id"));
                avatar.addProperty("url", store.baseUrl() + photo.get("path").getAsString());
                json.add("avatar", avatar);
            }
            found.add(json);
        }
        found.sort((a, b) -> b.get("matches").getAsInt() - a.get("matches").getAsInt());
        int open = me.flag("is_vip") ? found.size() : FREE + mine.rewards * REWARD;
        JsonArray data = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            found.get(i).addProperty("expired", i >= open);
            data.add(found.get(i));
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("expected", open);
        stats.addProperty("received", Math.min(open, found.size()));
        JsonObject result = success(true, null);
        result.add("stats", stats);
        result.add("data", data);
        return result(result);
    }

    private JsonElement rewardAdvShown(Exchange exchange) {
        Person person = person(exchange.store, exchange.requireUser());
        person.adsShown++;
        return success(true, null);
    }

    /** The reward of a shown ad: {@link #REWARD} more open recommendations; none without an ad or past the day's rewards. */
    private JsonElement giveReward(Exchange exchange) {
        Person person = person(exchange.store, exchange.requireUser());
        if (person.adsShown == 0 || person.rewards >= REWARDS_A_DAY)
            return success(false, person.adsShown == 0 ? "no_adv_shown" : "limit_reached");
        person.adsShown--;
        person.rewards++;
        return success(true, null);
    }

    private JsonElement incrementStat(Exchange exchange) {
        Person person = person(exchange.store, exchange.requireUser());
        person.stats.merge(exchange.requireParam("field"), 1, Integer::sum);
        return result(success(true, null));
    }
}
