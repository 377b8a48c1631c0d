/*
 * Stand-in for the Realtime Database client's DatabaseError. The in-process tree never refuses a
 * read, so the stand-in makes none.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
