/*
 * Describes one advanced setting as a name, type, desc and option list, each kept as the reply
 * gave it, with options holding the choices of a select setting.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * One advanced setting of a function: a "select" from options, or a value typed in.
 */
public class WashExtraAttrBean {

    private String name;
    private String type;
    private String desc;
    /**
     * Null when the reply has no options key; guard against that before iterating.
     */
    private List<OptionsBean> options;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    /**
     * One choice of a select setting: a name and a value, both strings.
     */
    public static class OptionsBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
