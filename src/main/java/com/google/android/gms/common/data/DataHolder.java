/*
 * Keeps a table of rows in memory and serves typed reads of single cells. Builder collects rows
 * keyed by column name, optionally replacing rows that share a unique column value, and build
 * snapshots them with metadata. Every read goes through value, which checks the closed flag and
 * the column name. Numeric reads then pass through number, which turns Booleans and numeric
 * strings into numbers. The getters accept a window argument but do not use it.
 */
package com.google.android.gms.common.data;

import android.content.ContentValues;
import android.database.CharArrayBuffer;
import android.os.Bundle;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of named columns held in memory, read cell by cell as (column, row, window). All rows sit in
 * one window, index 0.
 */
public final class DataHolder implements Closeable {
    private final String[] columns;
    /**
     * Maps a column name to its position in each row array; it is filled once in the constructor.
     */
    private final Map<String, Integer> columnIndex = new HashMap<>();
    private final List<Object[]> rows;
    private final Bundle metadata;
    private boolean closed;

    private DataHolder(String[] columns, List<Object[]> rows, Bundle metadata) {
        this.columns = columns;
        for (int i = 0; i < columns.length; i++) {
            // With duplicate column names, the last position wins.
            columnIndex.put(columns[i], i);
        }
        this.rows = rows;
        this.metadata = metadata;
    }

    public Bundle getMetadata() {
        return metadata;
    }

    public int getCount() {
        return rows.size();
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() {
        // Only sets the flag; the rows stay, but every later cell read throws.
        closed = true;
    }

    /** The window that holds the row: always 0. */
    public int getWindowIndex(int row) {
        // Valid rows run from 0 to getCount() minus 1: with 3 rows, 0 to 2 return 0 and 3 throws.
        if (row < 0 || row >= rows.size()) {
            throw new IllegalArgumentException("row " + row + " out of range");
        }
        return 0;
    }

    public boolean hasColumn(String column) {
        return columnIndex.containsKey(column);
    }

    private Object value(String column, int row) {
        if (closed) {
            throw new IllegalArgumentException("Buffer is closed.");
        }
        Integer index = columnIndex.get(column);
        if (index == null) {
            throw new IllegalArgumentException("No such column: " + column);
        }
        // The row is not range-checked here, so a bad row throws IndexOutOfBoundsException from
        // the list.
        return rows.get(row)[index];
    }

    private Number number(String column, int row) {
        Object v = value(column, row);
        if (v instanceof Boolean) {
            // true reads as 1 and false as 0.
            return ((Boolean) v) ? 1 : 0;
        }
        // A string is parsed as a double, so "42" reads as 42 through getInteger. A non-numeric
        // string throws NumberFormatException, a non-number object throws ClassCastException, and
        // null stays null.
        return v instanceof String ? Double.valueOf((String) v) : (Number) v;
    }

    public long getLong(String column, int row, int window) {
        Number n = number(column, row);
        // A null cell reads as 0 rather than throwing.
        return n == null ? 0L : n.longValue();
    }

    public int getInteger(String column, int row, int window) {
        Number n = number(column, row);
        // intValue truncates: a cell "3.9" becomes the double 3.9 and then 3.
        return n == null ? 0 : n.intValue();
    }

    public double getDouble(String column, int row, int window) {
        Number n = number(column, row);
        return n == null ? 0d : n.doubleValue();
    }

    public float getFloat(String column, int row, int window) {
        Number n = number(column, row);
        return n == null ? 0f : n.floatValue();
    }

    public String getString(String column, int row, int window) {
        Object v = value(column, row);
        // Any stored value becomes text through toString: a Long 7 gives "7".
        return v == null ? null : v.toString();
    }

    public byte[] getByteArray(String column, int row, int window) {
        // A cell that is not a byte array throws ClassCastException.
        return (byte[]) value(column, row);
    }

    /** Whether the cell is null. */
    public boolean hasNull(String column, int row, int window) {
        return value(column, row) == null;
    }

    /** The cell as a boolean: true for Boolean.TRUE or a non-zero number. */
    public boolean getBoolean(String column, int row, int window) {
        // Goes through getLong, so a cell "0.5" becomes 0 and reads false; a null cell also reads
        // false.
        return getLong(column, row, window) != 0;
    }

    public void copyToBuffer(String column, int row, int window, CharArrayBuffer buffer) {
        String s = getString(column, row, window);
        // A null cell copies as empty, leaving sizeCopied at 0.
        char[] chars = s == null ? new char[0] : s.toCharArray();
        if (buffer.data == null || buffer.data.length < chars.length) {
            // An absent or too-small buffer array is replaced outright; otherwise the chars are
            // copied to its front, any later chars stay as they were, and sizeCopied marks the
            // valid length.
            buffer.data = chars;
        } else {
            System.arraycopy(chars, 0, buffer.data, 0, chars.length);
        }
        buffer.sizeCopied = chars.length;
    }

    /**
     * Collects rows for a holder. When a unique column is named, a row whose value in it matches an
     * earlier row replaces that row.
     */
    public static class Builder {
        private final String[] columns;
        private final String uniqueColumn;
        private final List<Object[]> rows = new ArrayList<>();
        /**
         * Maps a unique-column value to the index of the row that holds it.
         */
        private final Map<Object, Integer> uniqueRows = new HashMap<>();

        /**
         * The third argument is ignored.
         */
        public Builder(String[] columns, String uniqueColumn, Object unused) {
            this.columns = columns;
            this.uniqueColumn = uniqueColumn;
        }

        public Builder withRow(ContentValues values) {
            // The ContentValues entries are copied into a map; keys that are not columns are
            // dropped by withRowValues.
            HashMap<String, Object> row = new HashMap<>();
            for (Map.Entry<String, Object> e : values.valueSet()) {
                row.put(e.getKey(), e.getValue());
            }
            return withRowValues(row);
        }

        /** Adds a row from a column-to-value map; columns it lacks are null. */
        public Builder withRowValues(HashMap<String, Object> values) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Columns missing from the map become null, and extra keys are ignored.
                row[i] = values.get(columns[i]);
            }
            // The value is looked up even when it is null, since HashMap accepts a null key; so
            // rows with null in the unique column replace one another too.
            Integer at = uniqueColumn == null ? null : uniqueRows.get(values.get(uniqueColumn));
            if (at != null) {
                // With unique column id, adding id 5 twice leaves one row, holding the second
                // values, at the first row's index.
                rows.set(at, row);
            } else {
                if (uniqueColumn != null) {
                    // The index recorded before the add equals the position the new row takes.
                    uniqueRows.put(values.get(uniqueColumn), rows.size());
                }
                rows.add(row);
            }
            return this;
        }

        /** A holder of the rows added so far, with the given metadata (paging tokens and the like). */
        public DataHolder build(Bundle metadata) {
            // The row list is copied, so rows added to the builder later do not appear in this
            // holder.
            return new DataHolder(columns, new ArrayList<>(rows), metadata);
        }
    }
}
