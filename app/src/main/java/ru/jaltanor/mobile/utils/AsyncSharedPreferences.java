/*
 * Wraps a platform SharedPreferences looked up by name and mode, and forwards every read, contains
 * check and listener registration to it unchanged. Writes go through edit(), which returns an
 * AsyncEditor around a fresh platform editor. Its put, remove and clear calls forward to that
 * editor and return the wrapper for chaining. Nothing reaches storage until commit, apply or
 * applySync is called on it.
 */
package ru.jaltanor.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class AsyncSharedPreferences implements SharedPreferences {

    /**
     * Fetched once in the constructor and never replaced; every method here, and each editor
     * created by edit(), goes through this one instance.
     */
    private final SharedPreferences sharedPreferences;

    public AsyncSharedPreferences(Context context, String name, int mode) {
        sharedPreferences = context.getSharedPreferences(name, mode);
    }

    @Override
    public Map<String, ?> getAll() {
        return this.sharedPreferences.getAll();
    }

    @Override
    public String getString(String s, String defValue) {
        return this.sharedPreferences.getString(s, defValue);
    }

    @Override
    public Set<String> getStringSet(String s, Set<String> set) {
        return this.sharedPreferences.getStringSet(s, set);
    }

    @Override
    public int getInt(String s, int i) {
        return this.sharedPreferences.getInt(s, i);
    }

    @Override
    public long getLong(String s, long l) {
        return this.sharedPreferences.getLong(s, l);
    }

    @Override
    public float getFloat(String s, float v) {
        return this.sharedPreferences.getFloat(s, v);
    }

    @Override
    public boolean getBoolean(String s, boolean b) {
        return this.sharedPreferences.getBoolean(s, b);
    }

    @Override
    public boolean contains(String s) {
        return this.sharedPreferences.contains(s);
    }

    @Override
    public AsyncEditor edit() {
        return new AsyncEditor(this.sharedPreferences);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    /**
     * Holds one platform editor for its whole lifetime; put, remove and clear return this wrapper
     * rather than the inner editor, so a chain of calls keeps the AsyncEditor type.
     */
    public static final class AsyncEditor implements SharedPreferences.Editor {

        private SharedPreferences sharedPreferences;
        private final SharedPreferences.Editor editor;

        public AsyncEditor(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
            this.editor = sharedPreferences.edit();
        }

        @Override
        public AsyncEditor putString(String s, String value) {
            this.editor.putString(s, value);
            return this;
        }

        @Override
        public AsyncEditor putStringSet(String s, Set<String> set) {
            this.editor.putStringSet(s, set);
            return this;
        }

        @Override
        public AsyncEditor putInt(String s, int i) {
            this.editor.putInt(s, i);
            return this;
        }

        @Override
        public AsyncEditor putLong(String s, long l) {
            this.editor.putLong(s, l);
            return this;
        }

        @Override
        public AsyncEditor putFloat(String s, float v) {
            this.editor.putFloat(s, v);
            return this;
        }

        @Override
        public AsyncEditor putBoolean(String s, boolean b) {
            this.editor.putBoolean(s, b);
            return this;
        }

        @Override
        public AsyncEditor remove(String s) {
            this.editor.remove(s);
            return this;
        }

        /**
         * Within one editor the platform runs the clear before any puts whatever the call order,
         * so clear().putInt("a", 1) still leaves "a" set to 1.
         */
        @Override
        public AsyncEditor clear() {
            this.editor.clear();
            return this;
        }

        /**
         * Writes synchronously on the calling thread and returns true only if the write to storage
         * succeeded.
         */
        @Override
        public boolean commit() {
            return this.editor.commit();
        }

        /**
         * Updates in-memory values immediately and queues the disk write through the platform apply.
         */
        @Override
        public void apply() {
            // Returns at once with no result. The platform applies writes in call order.
            this.editor.apply();
        }

        public void applySync() {
            this.editor.apply();
        }
    }

}
