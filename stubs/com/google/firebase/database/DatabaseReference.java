/*
 * Stand-in for the Realtime Database client's DatabaseReference: a path into the tree that this
 * process keeps. Writes land at once; answers come on the main thread, as the real client's do.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DatabaseReference {
    private static final Map<String, Object> ROOT = new LinkedHashMap<>();
    private static int pushCount;

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Arrays.asList(pathString.split("/")));
        return new DatabaseReference(childPath);
    }

    /**
     * A child under a new key; keys sort in the order they were made.
     */
    public DatabaseReference push() {
        synchronized (ROOT) {
            pushCount++;
            return child(String.format(Locale.US, "-%013d%06d", System.currentTimeMillis(), pushCount));
        }
    }

    /**
     * Stores the value at this (child) path, or removes what is there when the value is null.
     */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (ROOT) {
            Map<String, Object> node = ROOT;
            for (String key : path.subList(0, path.size() - 1)) {
                Object next = node.get(key);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(key, next);
                }
                node = (Map<String, Object>) next;
            }
            String last = path.get(path.size() - 1);
            if (value == null) {
                node.remove(last);
            } else {
                node.put(last, value);
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Answers once with what is stored at this path, null when nothing is.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Object value;
        synchronized (ROOT) {
            value = ROOT;
            for (String key : path) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
        }
        final DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
