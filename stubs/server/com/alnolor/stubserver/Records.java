package com.alnolor.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see StubServer): its in-memory records.
 * Tables of rows (column name to value); what one request stores, later requests read.
 */
public class Records {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<String, List<Map<String, Object>>>();
    private long nextId = 10001;

    public synchronized long nextId() {
        return nextId++;
    }

    /** Adds the row; a row without "id" gets the next id. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("id")) {
            row.put("id", nextId());
        }
        rows(table).add(row);
        return row;
    }

    public synchronized List<Map<String, Object>> all(String table) {
        return new ArrayList<Map<String, Object>>(rows(table));
    }

    /** Rows whose column equals the value (compared as text). */
    public synchronized List<Map<String, Object>> findAll(String table, String column, Object value) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows(table)) {
            if (same(row.get(column), value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** The last row whose column equals the value, or null. */
    public synchronized Map<String, Object> find(String table, String column, Object value) {
        List<Map<String, Object>> found = findAll(table, column, value);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public synchronized boolean remove(String table, Map<String, Object> row) {
        return rows(table).remove(row);
    }

    public static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** Whether the two values are equal as text. */
    static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** The value as text; "" for none. */
    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The value as a whole number; 0 when it is none. */
    static int number(Object value) {
        try {
            return (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<Map<String, Object>>();
            tables.put(table, rows);
        }
        return rows;
    }
}
