// Stand-in for com.yeamy.sql's Clause: a WHERE condition as SQL text.
package com.yeamy.sql.statement;

public class Clause {
    private final String sql;

    private Clause(String sql) {
        this.sql = sql;
    }

    public static Clause equal(String column, int value) {
        return new Clause(column + " = " + value);
    }

    @Override
    public String toString() {
        return sql;
    }
}
