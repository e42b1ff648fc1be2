// Stand-in for Firebase Realtime Database: there is no server here, so the values the app writes
// are kept in memory under their paths.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instancia = new FirebaseDatabase();

    /** Every value written, by its path ("comentarios/abc123"). */
    final Map<String, Object> valores = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return instancia;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The values stored under a path, by their child keys. */
    public Map<String, Object> getValues(String path) {
        Map<String, Object> hijos = new LinkedHashMap<>();
        for (Map.Entry<String, Object> valor : valores.entrySet()) {
            if (valor.getKey().startsWith(path + "/")) {
                hijos.put(valor.getKey().substring(path.length() + 1), valor.getValue());
            }
        }
        return hijos;
    }
}
