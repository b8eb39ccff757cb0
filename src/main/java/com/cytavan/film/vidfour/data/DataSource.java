/*
 * Reads the articles from the asset file on first call, builds a DataModel for each line, and
 * keeps the list for all later calls. ShareActivity filters it by ranking.
 */
package com.cytavan.film.vidfour.data;

import com.cytavan.film.vidfour.App;
import com.cytavan.film.vidfour.entity.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The film articles, read once from assets/articles.tsv: one per line, ranking, image, title and
 * text split by tabs.
 */
public final class DataSource {
    private static List<DataModel> dataList;

    public static List<DataModel> getDataList() {
        // Built only on the first call; later calls return the same list.
        if (dataList == null) {
            dataList = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    App.getContext().getAssets().open("articles.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] fields = line.split("\t");
                    dataList.add(new DataModel(fields[2], "file:///android_asset/" + fields[1], fields[3], fields[0]));
                }
            } catch (IOException e) {
                // A read failure is rethrown unchecked, so the caller gets no partial list.
                throw new IllegalStateException(e);
            }
        }
        return dataList;
    }
}
