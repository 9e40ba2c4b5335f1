/*
 * Read-only model of an ad rotation reply with a return code, an error string and a list of units.
 * Each unit has attributes and its own list of child units, so units form a tree. Every field is
 * private and is read through a getter.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.util.List;

public class AdmediatorRotationResponse {
    private int ret;
    private List<Unit> data;
    private String error;

    public int getRet() {
        return ret;
    }

    public List<Unit> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    /**
     * A non-static inner class, so each instance is tied to an outer response. children_blocks
     * nests further Units, so walking the tree needs recursion with a null check at each level.
     */
    public class Unit {
        private int id;
        private String provider_id;
        private UnitAttributes attributes;
        private List<Unit> children_blocks;

        public int getId() {
            return id;
        }

        public String getProvider_id() {
            return provider_id;
        }

        public UnitAttributes getAttributes() {
            return attributes;
        }

        public List<Unit> getChildren_blocks() {
            return children_blocks;
        }
    }

    /**
     * Settings for one unit. The two Integer fields may be null, so unboxing them without a check
     * can throw.
     */
    public class UnitAttributes {
        private String type;
        private Integer native_template_id;
        private String block_id;
        private Integer timeout;

        public String getType() {
            return type;
        }

        public Integer getNative_template_id() {
            return native_template_id;
        }

        public String getBlock_id() {
            return block_id;
        }

        public Integer getTimeout() {
            return timeout;
        }
    }
}
