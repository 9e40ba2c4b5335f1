/*
 * Tracks which server-assigned A/B test groups the current user is in, using the config held by
 * the injected ConfigManager. init matches each config entry to an AbTest constant by id and
 * caches it in abTests. The checkIfInAbTest overloads and sendStat read the config again on each
 * call instead of using that cache. The nested enums are mutable: create and addName write names
 * into constants that are shared across the whole app. configManager must be injected before any
 * method runs.
 */
package ru.jaltanor.mobile.managers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig.UserAbTest;

@Singleton
public class ABTestManager {

    @Inject
    ConfigManager configManager;

    /**
     * Filled only by init. An entry is null when the config lists a test id with no matching
     * AbTest constant, and calling init again appends duplicates.
     */
    List<AbTest> abTests = new ArrayList<>();

    @Inject
    public ABTestManager() {

    }

    /**
     * Does nothing when the config or its test list is missing, so abTests stays empty until the
     * config is present and init is called again.
     */
    public void init() {
        if (configManager.getConfig() == null) {
        } else if (configManager.getConfig().getAb_tests() == null) {
        } else {
            for (UserAbTest abTest : configManager.getConfig().getAb_tests()) {
                abTests.add(AbTest.create(abTest));
            }
        }
    }

    /**
     * True only when one config entry has both this test's id and this group's id. For example,
     * entry (test 256, group 2) matches AfterMessage with Group2 but not with Group3.
     */
    public boolean checkIfInAbTest(AbTest abTestGroup, AbTest.Group group) {
        if (configManager.getConfig() == null) {
            return false;
        } else if (configManager.getConfig().getAb_tests() == null) {
            return false;
        } else {
            for (UserAbTest abTest : configManager.getConfig().getAb_tests()) {
                if (abTestGroup.checkIfInAbTest(abTest, group)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Matches on test id alone, so being in any group of the test counts.
     */
    public boolean checkIfInAbTest(AbTest abTestGroup) {
        if (configManager.getConfig() == null) {
            return false;
        } else if (configManager.getConfig().getAb_tests() == null) {
            return false;
        } else {
            for (UserAbTest abTest : configManager.getConfig().getAb_tests()) {
                if (abTestGroup.checkIfInAbTest(abTest)) {
                    return true;
                }
            }
            return false;
        }
    }

    public List<AbTest> getAbTests(){
        return abTests;
    }

    /**
     * Compares by id, not identity, and skips the null entries that init may have stored.
     */
    public AbTest getAbTestOrNull(AbTest abTest){
        for(AbTest inAbTest: abTests){
            if(inAbTest != null && inAbTest.getId() == abTest.getId()){
                return inAbTest;
            }
        }
        return null;
    }

    /**
     * Sends one event per config entry, using the server's test title and group name rather than
     * the enum's names.
     */
    public void sendStat() {
        if (configManager.getConfig() == null) {
            return;
        }
        if (configManager.getConfig().getAb_tests() == null) {
            return;
        } else {
            for (UserAbTest abTest : configManager.getConfig().getAb_tests()) {
                Fotostrana.getStatManager().metricaEventWithSubEvent("A/B-testing", abTest.getTest_title(), abTest.getUser_group_name());
            }
        }
    }


    /**
     * Tests this build knows about, keyed by the server's test id; each lists the Group constants
     * it uses, with display names set when the class loads.
     */
    public enum AbTest {

        /**
         * Group constants are single shared instances, so a name set here through addName is
         * overwritten by each later constant that names the same Group, and getName returns the
         * last one written.
         */
        AfterMessage("Aftermessage", 256, Arrays.asList(Group.Group1.addName("Контрольная"), Group.Group2.addName("После 2-го сообщения"), Group.Group3.addName("После 3-го сообщения"), Group.Group4.addName("После 10-го сообщения"))),
        Store("Тест нативного магазина Android", 258, Arrays.asList(Group.Group1.addName("Группа 1"), Group.Group2.addName("Группа 2"))),
        DisabledAdv("Тест с полным отключением рекламы", 10001, Arrays.asList(
                Group.Group1.addName("Группа 1 - контрольная"),
                Group.Group2.addName("Группа 2 - без рекламы"),
                Group.Group3.addName("Группа 3 - упрощенка с рекламой"),
                Group.Group4.addName("Группа 4 - упрощенка без рекламы"))),
        StartPaywall("Тест стартового paywall'а", 259, Arrays.asList(Group.Group1.addName("Группа 1 - без paywall"), Group.Group2.addName("Группа 2 - с paywall")));


        ;

        /**
         * Returns null for an unknown test id. For a known id it replaces the constant's name with
         * the server title and renames only the Group whose id equals the user's group, leaving
         * the other group names unchanged.
         */
        public static AbTest create(UserAbTest abTest) {
            AbTest abTestSetup = null;
            for (AbTest abTest1 : AbTest.values()) {
                if (abTest1.id == abTest.getTest_id()) {
                    abTestSetup = abTest1;
                    break;
                }
            }
            if (abTestSetup != null) {
                abTestSetup.setName(abTest.getTest_title());
                for (Group group : abTestSetup.getGroups()) {
                    if (group.getId() == abTest.getUser_group()) {
                        group.setName(abTest.getUser_group_name());
                    }
                }
            }
            return abTestSetup;
        }

        public boolean checkIfInAbTest(UserAbTest abTest, Group group) {
            return abTest.getTest_id() == getId() && abTest.getUser_group() == group.getId();
        }

        public boolean checkIfInAbTest(UserAbTest abTest) {
            return abTest.getTest_id() == getId();
        }

        private String name;

        private final int id;
        private final List<Group> groups;

        AbTest(String name, int id, List<Group> groups) {
            this.name = name;
            this.id = id;
            this.groups = groups;
        }

        public int getId() {
            return id;
        }

        public List<Group> getGroups() {
            return groups;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Ids 1 to 4 are compared against the server's user group number.
         */
        public enum Group {
            Group1(1),
            Group2(2),
            Group3(3),
            Group4(4);

            /**
             * Changes the shared constant itself and returns it, so it can be used inline while
             * building a list.
             */
            public Group addName(String name) {
                setName(name);
                return this;
            }

            private String name;
            private final int id;

            Group(int id, String name) {
                this.id = id;
                this.name = name;
            }

            /**
             * Leaves name null until addName or setName runs.
             */
            Group(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

}
