/*
 * Reads the city file from assets line by line, turns each row into a CityInfo plus its level,
 * then publishes the whole set to CityDataProvider in one call. If reading fails partway, the rows
 * read so far are still published.
 */
package com.dorbeza.nongbabi.ui.city.helper;

import android.content.Context;

import com.dorbeza.nongbabi.ui.city.bean.CityInfo;
import com.dorbeza.nongbabi.ui.city.data.CityDataProvider;
import com.dorbeza.nongbabi.utils.AppLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the city data file from assets into CityDataProvider. Each line of the file is
 * "id,parent_id,level,name,pinyin"; the first line is the header.
 */
public class CityPickerHelper {
    public static final String CITY_FILE = "cities.csv";
    private Context context;

    public CityPickerHelper(Context context) {
        this.context = context;
    }

    public void init() {
        List<CityInfo> infos = new ArrayList<>();
        List<Integer> levels = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CITY_FILE), "UTF-8"));
            // This first read consumes the header, so the loop starts at the first data row.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",");
                // Rows with fewer than five comma-separated fields, such as a blank line, are
                // skipped.
                if (parts.length < 5) {
                    continue;
                }
                // The level is kept apart from CityInfo at the same index, e.g. "5,1,2,Xian,xian"
                // gives CityInfo(5, 1, "Xian", "xian") and level 2.
                infos.add(new CityInfo(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), parts[3], parts[4]));
                levels.add(Integer.parseInt(parts[2]));
            }
        } catch (IOException e) {
            AppLog.logVerbose("城市数据读取失败：" + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        CityDataProvider.setCities(infos, levels);
    }
}
