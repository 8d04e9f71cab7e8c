/*
 * Keeps the loaded city rows in two parallel static lists, a CityInfo and its level at the same
 * index, guarded by the class lock so that loading and reading see a whole set.
 */
package com.dorbeza.nongbabi.ui.city.data;

import com.dorbeza.nongbabi.ui.city.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the city data that CityPickerHelper reads from assets: level 1 provinces, level 2 cities
 * and level 3 counties.
 */
public class CityDataProvider {
    private static final List<CityInfo> cities = new ArrayList<>();
    private static final List<Integer> levels = new ArrayList<>();

    /**
     * Clears before adding, so a reload replaces the data instead of appending; infos and
     * infoLevels must be the same length to stay aligned.
     */
    public static synchronized void setCities(List<CityInfo> infos, List<Integer> infoLevels) {
        cities.clear();
        levels.clear();
        cities.addAll(infos);
        levels.addAll(infoLevels);
    }

    public static synchronized boolean isEmpty() {
        return cities.isEmpty();
    }

    public static synchronized List<CityInfo> getByLevel(int level) {
        List<CityInfo> result = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            if (levels.get(i) == level) {
                result.add(cities.get(i));
            }
        }
        return result;
    }

    /**
     * Matches on parent id alone, e.g. a province's id gives its cities.
     */
    public static synchronized List<CityInfo> getChildren(int id) {
        List<CityInfo> result = new ArrayList<>();
        for (CityInfo info : cities) {
            if (info.getParentId() == id) {
                result.add(info);
            }
        }
        return result;
    }
}
