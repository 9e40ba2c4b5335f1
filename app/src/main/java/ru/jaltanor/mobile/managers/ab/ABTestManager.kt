package ru.jaltanor.mobile.managers.ab

import javax.inject.Inject
import javax.inject.Singleton

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.managers.FsFlavor

/**
 * Для добавления AB-теста требуется в [AbTest] добавить новое имя теста и его группы
 */
@Singleton
class ABTestManager @Inject constructor() {

    /* Полученные с бэка настройки с информацией об AB-тестах */
    private var configAbTests: List<WebAppConfig.UserAbTest>? = null

    /* Здесь хранятся (инициализированные тесты) */
    private var abTests: MutableList<AbTest?> = mutableListOf()

    /**
     * Это дебаг режим для локального тестирования RnD механик (установка принудительно нужной группы при отладке)
     */
    private val debugGroups = listOf<Pair<AbTest, AbTest.Group>>()

    /**
     * Replaces the previous config and rebuilds abTests. Server tests with an id missing from
     * AbTest add null entries. create also renames the shared enum entries.
     */
    fun init(configAbTests: List<WebAppConfig.UserAbTest>) {
        this.configAbTests = configAbTests
        abTests.clear()
        configAbTests.forEach { abTests.add(AbTest.create(it)) }
    }

    /**
     * Проверяет учавствует ли пользователь из сохраненных настроек
     * в переданной AB-тестах и в нужной пришедшей группе
     */
    fun checkIfInAbTest(
        test: AbTest,
        group: AbTest.Group
    ): Boolean {

        // Forced pairs are used only in dev builds, and they win over the server config. Matching
        // is by id, not by instance.
        if (BuildConfig.DEV_BUILD) {
            debugGroups.forEach {
                if (it.first.id == test.id
                    && it.second.id == group.id
                ) {
                    return true
                }
            }
        }

        // Before init the config is null and is treated as empty, so every check returns false.
        configAbTests.orEmpty().forEach {
            if (test.checkIfInAbTest(it, group)) {
                return true
            }
        }
        return false
    }

    /**
     * Проверяет учавствует ли пользователь из сохраненных настроек
     * в переданном AB-тесте в любой группе
     */
    fun checkIfInAbTest(test: AbTest): Boolean {
        if (BuildConfig.DEV_BUILD) {
            debugGroups.forEach {
                if (it.first.id == test.id) {
                    return true
                }
            }
        }
        configAbTests.orEmpty().forEach {
            if (test.checkIfInAbTest(it)) {
                return true
            }
        }
        return false
    }

    fun checkIfInAbTestAdvGooglePolicy(group: AbTest.Group): Boolean {
        return checkIfInAbTest(AbTest.AdvGooglePolicy, group)
    }

    /**
     * Ignores debugGroups. Returns null if the flavor is not allowed, or if the server group id
     * has no entry in this test's groups.
     */
    fun getGroupByAbTest(test: AbTest): AbTest.Group? {
        configAbTests.orEmpty().forEach {
            if (test.checkIfInAbTest(it)) {
                return test.getGroupByAbTest(it)
            }
        }
        return null
    }

    /**
     * Searches only the compiled enum and returns null for an unknown id. It does not depend on
     * init.
     */
    fun findLocalById(testId: Int): AbTest? {
        AbTest.values().forEach { if (it.id == testId) return it }
        return null
    }

    /**
     * Finds only tests present in the last init config. Null entries never match, because their id
     * reads as null.
     */
    fun getAbTestOrNull(lookingAbTest: AbTest): AbTest? {
        abTests.forEach { if (it?.id == lookingAbTest.id) return it }
        return null
    }

    /**
     * Отправляет в статистику названия всех AB-тестов пользователя
     * и имена его групп в них
     */
    fun sendStat() {
        // Keys are test titles, so two tests with the same title keep only the later group name.
        val map = hashMapOf<String, Any>()
        configAbTests.orEmpty().forEach {
            map[it.test_title] = it.user_group_name
        }
        Fotostrana.getStatManager().metricaEventIfChanged("#A/B-testing", map)
    }


    /**
     * testName is mutable because create overwrites it with the server title. An empty
     * useForFlavors means every flavor.
     */
    enum class AbTest(
            /* Название теста */
            var testName: String,
            /* Идентификатор теста с фотостраны */
            val id: Int,
            /* Группы в тесте */
            val groups: List<Group>,
            /* Определяет список с флейворами на которых используется АБ тест
             * Если используется на всех - оставь список пустым */
            val useForFlavors: List<FsFlavor> = mutableListOf()
    ) {
        /*
         * Тестовая модель для примера работы с AB тестами
         */

        EXAMPLE(
                "Тест XXX [MOBILE-99999]",
                99999,
                listOf(
                        Group.Group1.addName("Контрольная"),
                        Group.Group2.addName("Группа A"),
                        Group.Group3.addName("Группа B"),
                        Group.Group4.addName("Группа C")
                )
        ),

        MeetingsAdv10to40(
                "[10046] FS Android: Отключение рекламных карточек во встречах 10-40",
                10046,
                listOf(
                        Group.Group1.addName("Группа A: Контрольная"),
                        Group.Group2.addName("Группа B: Отключение рекламы")
                )
        ),

        // Inline banner refresh period, 15 or 30 seconds (read by the main screen)
        InlineBanner15_30(
                "[10047] Android: inline banner 15/30",
                10047,
                listOf(
                        Group.Group1,
                        Group.Group2
                )
        ),

        InlineBanner15_30_2(
                "[10048] Android: inline banner 15/30, second run",
                10048,
                listOf(
                        Group.Group1,
                        Group.Group2,
                        Group.Group3
                )
        ),

        // Main-tab and profile-exit interstitials for myTarget users (Group2 sees them)
        AdvMyTargetUsers(
                "[10049] Android: myTarget tab and profile-exit ads",
                10049,
                listOf(
                        Group.Group1,
                        Group.Group2
                )
        ),

        // Ads under the Google policy rules (Group4 sees the main-tab interstitial)
        AdvGooglePolicy(
                "[10050] Android: ads under Google policy",
                10050,
                listOf(
                        Group.Group1,
                        Group.Group2,
                        Group.Group3,
                        Group.Group4
                )
        )

        ;

        /**
         * Проверяет учавствует ли пользователь из переданных данных
         * в переданной AB-тестах и в нужной пришедшей группе
         */
        fun checkIfInAbTest(
                userAbTest: WebAppConfig.UserAbTest,
                group: Group
        ): Boolean {
            // The test, the flavor and the group must all match. Group is compared by id only.
            return isAllowedFlavor() && (userAbTest.test_id == id)
                    && userAbTest.user_group == group.id
        }

        /**
         * Проверяет учавствует ли пользователь из переданных данных
         * в этом AB-тесте в любой группе
         */
        fun checkIfInAbTest(userAbTest: WebAppConfig.UserAbTest): Boolean {
            return isAllowedFlavor() && userAbTest.test_id == id
        }

        fun getGroupByAbTest(userAbTest: WebAppConfig.UserAbTest): Group? {
            return when {
                !isAllowedFlavor() || userAbTest.test_id != id -> null
                else -> groups.find { group -> (userAbTest.user_group == group.id) }
            }
        }

        /**
         * An empty list allows every flavor; otherwise FsFlavor.current must be listed.
         */
        private fun isAllowedFlavor(): Boolean {
            return if (useForFlavors.isEmpty()) {
                true
            } else {
                useForFlavors.contains(FsFlavor.getCurrent())
            }
        }

        /**
         * Only ids 1 to 7 exist, so a server group id outside this range never resolves to a
         * Group.
         */
        enum class Group(val id: Int) {
            Group1(1),
            Group2(2),
            Group3(3),
            Group4(4),
            Group5(5),
            Group6(6),
            Group7(7)
            ;

            /* Имя группы */
            var groupName: String? = null

            /**
             * Returns the same shared instance so it can be used inline in the constructor lists.
             * Each call overwrites the name for every test. For example, after enum init
             * Group1.groupName is "Группа A: Контрольная", because MeetingsAdv10to40 is built
             * after EXAMPLE.
             */
            fun addName(name: String): Group {
                this.groupName = name
                return this
            }
        }

        companion object {
            /**
             * Returns the first entry whose id matches, or null. As a side effect it writes the
             * server title and group name into shared enum singletons.
             */
            fun create(userAbTest: WebAppConfig.UserAbTest): AbTest? {
                values().forEach {
                    if (it.id == userAbTest.test_id) {
                        it.testName = userAbTest.test_title
                        it.groups.forEach { group ->
                            if (group.id == userAbTest.user_group) {
                                group.groupName = userAbTest.user_group_name
                            }
                        }
                        return it
                    }
                }
                return null
            }
        }

    }


}
