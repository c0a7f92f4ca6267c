/*
 * Holds one province parsed from the city list, nesting its cities and each city's area names, so
 * a province, city and area choice can be read level by level.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * One province of assets/city.json: {"name":..., "city":[{"name":..., "area":["...", ...]}]}.
 */
public class ProvinceCityAreaData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        /**
         * Area names are plain strings; this list is null when a city's entry has no area key.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
