/*
 * A small strategy object whose kind chooses how it reads a cursor or drives a StatementWriter.
 * When reading, kind 1 returns the first column of the next row as a Long, or null when no row
 * remains; every other kind returns whether the cursor has any rows. When binding, kinds 3 to 6
 * call write, append, detach and commit, and every other kind calls end.
 */
package app.ui;

import android.database.Cursor;

import callbacks.ValueMapper;

import storage.CursorFunction;

import statements.StatementWriter;
import statements.BindStep;
import statements.Bindable;

import ops.Operation;

public final class CursorMapper implements ValueMapper, CursorFunction, BindStep, Operation {
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object readFromCursor(Object obj) {
        Cursor cursor = (Cursor) obj;
        switch (this.kind) {
            case 1:
                // The cursor advances one row, so on a fresh cursor only the first row's value is
                // returned.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            default:
                return Boolean.valueOf(cursor.getCount() > 0);
        }
    }

    @Override
    public void bindArguments(StatementWriter statementWriter, Bindable bindable) {
        switch (this.kind) {
            case 3:
                statementWriter.write(bindable);
                return;
            case 4:
                statementWriter.append(bindable);
                return;
            case 5:
                statementWriter.detach(bindable);
                return;
            case 6:
                statementWriter.commit();
                return;
            default:
                statementWriter.end();
                return;
        }
    }
}
