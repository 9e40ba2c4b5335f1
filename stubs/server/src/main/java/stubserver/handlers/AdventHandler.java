package stubserver.handlers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Exchange;
import stubserver.Handler;
import stubserver.OapiError;
import stubserver.Routes;
import stubserver.Store;

/**
 * The advent calendar, from the seed's "advent_calendar": {"id", "days": [{"id", "title", "icon",
 * "offset" (days from today), "tasks": [{"day_task_id", "id", "type", "count", "icon", "text",
 * "deeplink", "has_replacement", "progress"}], "rewards": [{"day_reward_id", "id", "type",
 * "amount", "icon", "bg", "title", "text"}]}], "replacement_task": {...}}.
 *
 * A day's status follows the user's progress: future (6); today: rewarded (5), every task done
 * (4), else (3); past: rewarded (2), every task done (8), else missed (1). A task is done (status
 * 1) once its progress reaches its count; today's task of liking people (type 2) counts the likes
 * the user gives in the feed that day. A task's icon under {@code advent/icons/} is served here.
 *
 * {@code adventCalendar.getConfig}: {@code {"is_vip", "calendar": {"id", "start_time",
 * "end_time", "reward_end_time", "days"}}}. {@code giveRewards}: the rewards of the days done and
 * not rewarded, which become rewarded ({@code {"rewards": [...]}}; coins go to the balance).
 * {@code getMissedRewards}: the rewards of the missed days. {@code getRewardsList}:
 * {@code {"rewards": {"received", "possible"}}}. {@code setTaskAction} (day_task_id): a step of
 * today's task ({@code {"task"}}). {@code replaceTask} (day_task_id): today's task becomes the
 * seed's replacement task ({@code {"task"}}).
 */
public final class AdventHandler implements Handler {

    static final long DAY = 24 * 3600;

    static final int PAST_MISSED = 1;
    static final int PAST_REWARDED = 2;
    static final int TODAY_INCOMPLETE = 3;
    static final int TODAY_COMPLETE = 4;
    static final int TODAY_REWARDED = 5;
    static final int FUTURE = 6;
    static final int PAST_COMPLETE = 8;

    static final int REWARD_COINS = 1;

    /** The users' progress: "user:dayTaskId" -> progress, "user:dayTaskId" replaced, "user:dayId" rewarded. */
    static final class State {
        final Map<String, Integer> progress = new HashMap<>();
        final Set<String> replaced = new HashSet<>();
        final Set<String> rewarded = new HashSet<>();
    }

    @Override
    public void register(Routes routes) {
        routes.oapi("adventCalendar.getConfig", this::getConfig);
        routes.oapi("adventCalendar.giveRewards", this::giveRewards);
        routes.oapi("adventCalendar.getMissedRewards", this::getMissedRewards);
        routes.oapi("adventCalendar.getRewardsList", this::getRewardsList);
        routes.oapi("adventCalendar.setTaskAction", this::setTaskAction);
        routes.oapi("adventCalendar.replaceTask", this::replaceTask);
        routes.http("GET", "/" + ICONS, exchange -> stubserver.Http.bytes(200, "image/png", MelrivioAdHandler.png(48, 48, 0xFF9800)));
    }

    /** Where the seed's task icons lie on this server (a plain square each); a task's icon is answered as a full URL. */
    static final String ICONS = "advent/icons/";
    /** A task of liking people: today's counts the likes the user gives in the feed today. */
    static final int TASK_LIKES = 2;

    private static State state(Store store) {
        return store.state("advent", State::new);
    }

    private static JsonObject seed(Store store) {
        return store.section("advent_calendar").getAsJsonObject();
    }

    private JsonElement getConfig(Exchange exchange) {
        Store.User user = exchange.requireUser();
        JsonObject seed = seed(exchange.store);
        long today = exchange.store.now() / DAY * DAY;
        int first = 0;
        int last = 0;
        JsonArray days = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("days")) {
            JsonObject day = element.getAsJsonObject();
            int offset = day.get("offset").getAsInt();
            first = Math.min(first, offset);
            last = Math.max(last, offset);
            JsonObject json = new JsonObject();
            json.add("id", day.get("id"));
            json.add("calendar_id", seed.get("id"));
            json.add("icon", day.get("icon"));
            json.add("title", day.get("title"));
            json.add("tasks", tasks(exchange.store, user, day));
            json.addProperty("status", status(exchange.store, user, day));
            days.add(json);
        }
        JsonObject calendar = new JsonObject();
        calendar.add("id", seed.get("id"));
        calendar.addProperty("start_time", today + first * DAY);
        calendar.addProperty("end_time", today + (last + 1) * DAY);
        calendar.addProperty("reward_end_time", today + (last + 8) * DAY);
        calendar.add("days", days);
        JsonObject answer = new JsonObject();
        answer.addProperty("is_vip", user.flag("is_vip"));
        answer.add("calendar", calendar);
        return answer;
    }

    private JsonElement giveRewards(Exchange exchange) {
        Store.User user = exchange.requireUser();
        JsonArray rewards = new JsonArray();
        for (JsonElement element : seed(exchange.store).getAsJsonArray("days")) {
            JsonObject day = element.getAsJsonObject();
            int status = status(exchange.store, user, day);
            if (status != TODAY_COMPLETE && status != PAST_COMPLETE)
                continue;
            state(exchange.store).rewarded.add(user.id + ":" + day.get("id").getAsInt());
            for (JsonElement reward : rewards(exchange.store, day, true)) {
                JsonObject json = reward.getAsJsonObject();
                if (json.get("type").getAsInt() == REWARD_COINS) {
                    int balance = user.json.has("balance") ? user.json.get("balance").getAsInt() : 0;
                    user.json.addProperty("balance", balance + json.get("amount").getAsInt());
                }
                rewards.add(json);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("rewards", rewards);
        return answer;
    }

    private JsonElement getMissedRewards(Exchange exchange) {
        Store.User user = exchange.requireUser();
        JsonArray rewards = new JsonArray();
        for (JsonElement element : seed(exchange.store).getAsJsonArray("days")) {
            JsonObject day = element.getAsJsonObject();
            if (status(exchange.store, user, day) == PAST_MISSED)
                rewards.addAll(rewards(exchange.store, day, false));
        }
        JsonObject answer = new JsonObject();
        answer.add("rewards", rewards);
        return answer;
    }

    private JsonElement getRewardsList(Exchange exchange) {
        Store.User user = exchange.requireUser();
        JsonArray received = new JsonArray();
        JsonArray possible = new JsonArray();
        for (JsonElement element : seed(exchange.store).getAsJsonArray("days")) {
            JsonObject day = element.getAsJsonObject();
            boolean isRewarded = state(exchange.store).rewarded.contains(user.id + ":" + day.get("id").getAsInt());
            (isRewarded ? received : possible).addAll(rewards(exchange.store, day, isRewarded));
        }
        JsonObject lists = new JsonObject();
        lists.add("received", received);
        lists.add("possible", possible);
        JsonObject answer = new JsonObject();
        answer.add("rewards", lists);
        return answer;
    }

    private JsonElement setTaskAction(Exchange exchange) {
        Store.User user = exchange.requireUser();
        int dayTaskId = exchange.intParam("day_task_id", 0);
        JsonObject day = today(exchange.store);
        for (JsonElement element : tasks(exchange.store, user, day)) {
            JsonObject task = element.getAsJsonObject();
            if (task.get("day_task_id").getAsInt() != dayTaskId)
                continue;
            int progress = Math.min(task.get("count").getAsInt(), task.get("progress").getAsInt() + 1);
            state(exchange.store).progress.put(user.id + ":" + dayTaskId, progress);
            return taskAnswer(exchange.store, user, day, dayTaskId);
        }
        throw OapiError.invalidRequest("not a task of today: " + dayTaskId);
    }

    private JsonElement replaceTask(Exchange exchange) {
        Store.User user = exchange.requireUser();
        int dayTaskId = exchange.intParam("day_task_id", 0);
        JsonObject day = today(exchange.store);
        for (JsonElement element : tasks(exchange.store, user, day)) {
            JsonObject task = element.getAsJsonObject();
            if (task.get("day_task_id").getAsInt() == dayTaskId && task.get("has_replacement").getAsBoolean()) {
                state(exchange.store).replaced.add(user.id + ":" + dayTaskId);
                state(exchange.store).progress.remove(user.id + ":" + dayTaskId);
                return taskAnswer(exchange.store, user, day, dayTaskId);
            }
        }
        throw OapiError.invalidRequest("no replacement for task " + dayTaskId);
    }

    private static JsonObject taskAnswer(Store store, Store.User user, JsonObject day, int dayTaskId) {
        for (JsonElement element : tasks(store, user, day)) {
            if (element.getAsJsonObject().get("day_task_id").getAsInt() == dayTaskId) {
                JsonObject answer = new JsonObject();
                answer.add("task", element);
                return answer;
            }
        }
        throw OapiError.invalidRequest("no task " + dayTaskId);
    }

    private static JsonObject today(Store store) {
        for (JsonElement element : seed(store).getAsJsonArray("days")) {
            if (element.getAsJsonObject().get("offset").getAsInt() == 0)
                return element.getAsJsonObject();
        }
        throw OapiError.invalidRequest("the calendar has no day today");
    }

    /** The day's tasks as the user has them: replaced ones swapped, progress and status filled in. */
    private static JsonArray tasks(Store store, Store.User user, JsonObject day) {
        State state = state(store);
        JsonArray tasks = new JsonArray();
        for (JsonElement element : day.getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            String key = user.id + ":" + task.get("day_task_id").getAsInt();
            if (state.replaced.contains(key)) {
                JsonObject replacement = seed(store).getAsJsonObject("replacement_task").deepCopy();
                replacement.add("day_task_id", task.get("day_task_id"));
                replacement.addProperty("has_replacement", false);
                task = replacement;
            } else {
                task = task.deepCopy();
            }
            if (task.get("icon").getAsString().startsWith(ICONS))
                task.addProperty("icon", store.baseUrl() + task.get("icon").getAsString());
            int progress = state.progress.getOrDefault(key, task.get("progress").getAsInt());
            if (task.get("type").getAsInt() == TASK_LIKES && day.get("offset").getAsInt() == 0)
                progress = Math.min(task.get("count").getAsInt(), progress + MeetingHandler.likesSince(store, user, store.now() / DAY * DAY));
            task.addProperty("progress", progress);
            task.addProperty("status", progress >= task.get("count").getAsInt() ? 1 : 0);
            tasks.add(task);
        }
        return tasks;
    }

    private static int status(Store store, Store.User user, JsonObject day) {
        int offset = day.get("offset").getAsInt();
        if (offset > 0)
            return FUTURE;
        boolean rewarded = state(store).rewarded.contains(user.id + ":" + day.get("id").getAsInt());
        boolean done = true;
        for (JsonElement task : tasks(store, user, day))
            done &= task.getAsJsonObject().get("status").getAsInt() == 1;
        if (offset == 0)
            return rewarded ? TODAY_REWARDED : done ? TODAY_COMPLETE : TODAY_INCOMPLETE;
        return rewarded ? PAST_REWARDED : done ? PAST_COMPLETE : PAST_MISSED;
    }

    private static JsonArray rewards(Store store, JsonObject day, boolean received) {
        JsonArray rewards = new JsonArray();
        for (JsonElement element : day.getAsJsonArray("rewards")) {
            JsonObject reward = element.getAsJsonObject().deepCopy();
            reward.add("calendar_id", seed(store).get("id"));
            reward.addProperty("status", received ? 1 : 0);
            rewards.add(reward);
        }
        return rewards;
    }
}
