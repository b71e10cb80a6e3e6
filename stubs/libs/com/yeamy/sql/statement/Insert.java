// Stand-in for com.yeamy.sql's Insert: builds an INSERT statement with its values as SQL literals.
package com.yeamy.sql.statement;

import java.util.LinkedHashMap;
import java.util.Map;

public class Insert {
    private final String table;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Insert(String table) {
        this.table = table;
    }

    public Insert addAll(Map<String, ?> map) {
        values.putAll(map);
        return this;
    }

    /** Quotes a value for SQL: numbers and booleans as they are, null as NULL, anything else as a string. */
    static String literal(Object value) {
        if (value == null) return "NULL";
        if (value instanceof Number) return value.toString();
        if (value instanceof Boolean) return (Boolean) value ? "1" : "0";
        return "'" + value.toString().replace("'", "''") + "'";
    }

    @Override
    public String toString() {
        StringBuilder cols = new StringBuilder(), vals = new StringBuilder();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (cols.length() > 0) {
                cols.append(", ");
                vals.append(", ");
            }
            cols.append(e.getKey());
            vals.append(literal(e.getValue()));
        }
        return "INSERT INTO " + table + " (" + cols + ") VALUES (" + vals + ")";
    }
}
