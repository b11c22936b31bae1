// Stands in for the persistence library's table info (shrunk name android.arch.b.b.b.a_2): the shape of a
// table, as expected by the generated validation or as read from the database, compared with equals.
package android.arch.b.b.b;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class a_2 {
    private final String name;
    private final Map<String, a_3> columns;
    private final Set<b_2> foreignKeys;
    private final Set<d_2> indices;

    public a_2(String name, Map<String, a_3> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /**
     * Reads the shape of table from db with PRAGMA table_info: its columns. Foreign keys and
     * indices are not read, as no table of the app has any.
     */
    public static a_2 a(android.arch.b.a.b_2 db, String table) {
        Map<String, a_3> columns = new HashMap<>();
        try (Cursor cursor = db.query("SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)", table)) {
            while (cursor.moveToNext()) {
                String column = cursor.getString(0);
                columns.put(column, new a_3(column, cursor.getString(1), cursor.getInt(2) != 0, cursor.getInt(3)));
            }
        }
        return new a_2(table, columns, new HashSet<>(), new HashSet<>());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        return name.equals(other.name) && columns.equals(other.columns)
                && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return name + " " + columns.values() + " foreign keys " + foreignKeys + " indices " + indices;
    }

    /** A column: its name, declared type, NOT NULL, and place in the primary key (0 when not in it). */
    public static class a_3 {
        private final String name;
        private final String type;
        private final boolean notNull;
        private final int primaryKeyPosition;

        public a_3(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_3)) {
                return false;
            }
            a_3 other = (a_3) o;
            return name.equals(other.name) && type.equalsIgnoreCase(other.type) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return name + " " + type + (notNull ? " NOT NULL" : "") + " pk " + primaryKeyPosition;
        }
    }

    /** A foreign key; no table of the app has one. */
    public static class b_2 {
    }

    /** An index; no table of the app has one. */
    public static class d_2 {
    }
}
