/*
 * Keeps a static, insertion-ordered list of ad info keyed by a long id. put replaces any earlier
 * entry and trims the list, and get finds the entry by a linear scan through indexOf.
 */
package app.ads.cache;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.ArrayList;
import java.util.List;

public class AdCache2 {
    public static List<Entry> ads = new ArrayList<Entry>();

    public static void put(long key, BaseAdInfo info) {
        int i = indexOf(key);
        if (i >= 0) {
            // Removing first and then appending moves a re-put key to the end, so it counts as
            // newest.
            ads.remove(i);
        }
        ads.add(new Entry(key, info));
        // Drop the oldest entries once the cache gets too large
        if (ads.size() >= 20) {
            // With 20 entries, subList(10, 20) keeps the 10 most recently put, so the size falls
            // back to 10.
            ads = new ArrayList<Entry>(ads.subList(10, ads.size()));
        }
    }

    public static BaseAdInfo get(long key) {
        int i = indexOf(key);
        if (i < 0) {
            return null;
        }
        return ads.get(i).getInfo();
    }

    public static int indexOf(long key) {
        for (int i = 0; i < ads.size(); i++) {
            Entry en = ads.get(i);
            if (en != null && en.key == key) {
                return i;
            }
        }
        // -1 means the key is absent, and get turns that into null.
        return -1;
    }

    public static class Entry {
        public long key;
        public BaseAdInfo info;

        public Entry(long key, BaseAdInfo info) {
            this.key = key;
            this.info = info;
        }

        public BaseAdInfo getInfo() {
            return info;
        }
    }
}
