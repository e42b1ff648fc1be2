// Stand-in for Firebase Realtime Database's DatabaseReference: a path in FirebaseDatabase's memory.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path + "/" + key);
    }

    /**
     * Null is kept; Firebase deletes.
     */
    public void setValue(Object value) {
        database.valores.put(path, value);
    }
}
