/*
 * Stores taxi FAQ question and answer pairs and searches both fields by keyword.
 */
package app.data;

import android.database.Cursor;

import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class TaxiFaqTable extends BaseTable {
    @Override
    String createSql() {
        return ("CREATE table IF NOT EXISTS taxi_faq(") +
                "id INT PRIMARY KEY NOT NULL," +
                "question VARCHAR NOT NULl," +
                "answer VARCHAR NOT NULL," +
                "time_create DATETIME NOT NULL," +
                "isDelete CHAR(1) DEFAULT '0' NOT NULL);";
    }

    @Override
    public String getTableName() {
        return "taxi_faq";
    }

    public List<DataMap2> searchFaqs(String keyword) {
        String where = "question LIKE ? OR answer LIKE ?";
        // Wrapping in % matches the keyword anywhere in question or answer; a null keyword becomes
        // %null% by string concatenation, and results come newest time_create first.
        String like = "%" + keyword + "%";
        Cursor cursor = queryWithOrder(where, new String[]{like, like}, "time_create DESC");
        List<DataMap2> result = CursorMapper.mapAll(cursor);
        cursor.close();
        return result ;
    }
}
