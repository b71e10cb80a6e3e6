// Stand-in for com.yeamy.sql's Update: builds an UPDATE statement with its values as SQL literals.
package com.yeamy.sql.statement;

import java.util.LinkedHashMap;
import java.util.Map;

public class Update {
    private final String table;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private Clause where;

    public Update(String table) {
        this.table = table;
    }

    public Update set(String column, Object value) {
        values.put(column, value);
        return this;
    }

    public Update where(Clause clause) {
        where = clause;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
        boolean first = true;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!first) sql.append(", ");
            first = false;
            sql.append(e.getKey()).append(" = ").append(Insert.literal(e.getValue()));
        }
        if (where != null) sql.append(" WHERE ").append(where);
        return sql.toString();
    }
}
