/*
 * Wraps each title in its own DataMap2 under the key "page_title", keeping array order; an empty
 * array gives an empty list.
 */
package app.file2;

import java.util.ArrayList;
import java.util.List;

import app.api.model.DataMap2;

public class PageTitleMapper {

    public static List<DataMap2> buildPageTitles(String[] titles){
        List<DataMap2> data = new ArrayList<>();
        for (String title : titles) {
            DataMap2 entry = DataMap2.create();
            entry.put("page_title", title);
            data.add(entry);
        }
        return data;
    }

}
