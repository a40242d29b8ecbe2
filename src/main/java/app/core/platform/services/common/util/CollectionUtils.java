/*
 * Builds small immutable sets, lists and maps. createSet and createMap pick the backing type by
 * expected size: CompactSet or CompactMap for small sizes, HashSet or HashMap above a threshold.
 * The setOf and mapOf overloads fill one of these and wrap it unmodifiable, while the empty and
 * single-element cases use the JDK's own immutable collections.
 */
package app.core.platform.services.common.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.platform.services.common.annotation.Keep;
import support.collection.CompactMap;
import support.collection.CompactSet;
import javax.annotation.Nullable;

@Keep
public final class CollectionUtils {
    @Keep
    public static <K, V> Map<K, V> mapOf(K k1, V v1, K k2, V v2, K k3, V v3) {
        // A repeated key keeps the later value, so the result can hold fewer than three entries.
        Map createMap = createMap(3, false);
        createMap.put(k1, v1);
        createMap.put(k2, v2);
        createMap.put(k3, v3);
        // The wrapper reads through to a map that no other code holds, so the result cannot
        // change.
        return Collections.unmodifiableMap(createMap);
    }

    /**
     * justCreated also picks the HashSet load factor, 0.75 when true and 1.0 when false; the false
     * path matches createMap's 256 cut-off.
     */
    public static <T> Set<T> createSet(int suggestedSize, boolean justCreated) {
        // The threshold is 128 when justCreated is true and 256 otherwise. For size 200,
        // justCreated true gives a HashSet with load factor 0.75, while false gives a CompactSet.
        if (suggestedSize > (justCreated ? 128 : 256)) {
            return new HashSet(suggestedSize, justCreated ? 0.75f : 1.0f);
        }
        // At or under the threshold the CompactSet is sized to the suggestion; for example, setOf
        // with two elements gets CompactSet(2).
        return new CompactSet(suggestedSize);
    }

    @Deprecated
    @Keep
    public static <T> Set<T> setOf(T... elements) {
        // Equal elements collapse, so setOf(a, a) has size 1. Every result is unmodifiable.
        switch (elements.length) {
            // No element gives the JDK's shared empty set and one gives a singleton, so no backing
            // set is created for these.
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(elements[0]);
            case 2:
                Object e1 = elements[0];
                Object e2 = elements[1];
                Set createSet = createSet(2, false);
                createSet.add(e1);
                createSet.add(e2);
                return Collections.unmodifiableSet(createSet);
            case 3:
                // This resolves to the three-argument overload, since fixed-arity methods are
                // chosen before varargs.
                return setOf(elements[0], elements[1], elements[2]);
            case 4:
                Object e12 = elements[0];
                Object e22 = elements[1];
                Object e3 = elements[2];
                Object e4 = elements[3];
                // Four elements follow the same pattern with CompactSet(4), while three take the
                // fixed-arity overload instead.
                Set createSet2 = createSet(4, false);
                createSet2.add(e12);
                createSet2.add(e22);
                createSet2.add(e3);
                createSet2.add(e4);
                return Collections.unmodifiableSet(createSet2);
            default:
                // Five or more elements size the set to the array length: 300 elements exceed 256
                // and give HashSet(300, 1.0f), while 10 give CompactSet(10).
                Set createSet3 = createSet(elements.length, false);
                Collections.addAll(createSet3, elements);
                return Collections.unmodifiableSet(createSet3);
        }
    }

    @Keep
    public static <K, V> Map<K, V> mapOf(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
        // Works like the three-pair overload with six pairs: a repeated key keeps the later pair's
        // value.
        Map createMap = createMap(6, false);
        createMap.put(k1, v1);
        createMap.put(k2, v2);
        createMap.put(k3, v3);
        createMap.put(k4, v4);
        createMap.put(k5, v5);
        createMap.put(k6, v6);
        return Collections.unmodifiableMap(createMap);
    }

    @Deprecated
    @Keep
    public static <T> List<T> listOf(T element) {
        // singletonList accepts a null element, and the list cannot be modified.
        return Collections.singletonList(element);
    }

    @Keep
    public static <K, V> Map<K, V> mapOf(K[] keys, V[] values) {
        // Mismatched lengths throw before anything is inserted.
        if (keys.length != values.length) {
            throw new IllegalArgumentException("Key and values array lengths not equal: " + keys.length + " != " + values.length);
        }
        // Zero or one key returns the JDK's immutable empty or singleton map.
        switch (keys.length) {
            case 0:
                return Collections.emptyMap();
            case 1:
                return Collections.singletonMap(keys[0], values[0]);
            default:
                // Two or more keys fill a map sized to keys.length: 10 keys give a CompactMap(10)
                // and 1000 give a HashMap(1000, 1.0f). For duplicate keys the later index wins.
                Map createMap = createMap(keys.length, false);
                for (int i = 0; i < keys.length; i++) {
                    createMap.put(keys[i], values[i]);
                }
                return Collections.unmodifiableMap(createMap);
        }
    }

    @Deprecated
    @Keep
    public static <T> Set<T> setOf(T t1, T t2, T t3) {
        // The varargs setOf also lands here for three elements; CompactSet(3) backs the result.
        Set createSet = createSet(3, false);
        createSet.add(t1);
        createSet.add(t2);
        createSet.add(t3);
        return Collections.unmodifiableSet(createSet);
    }

    @Deprecated
    @Keep
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    public static <K, V> Map<K, V> createMap(int expectedSize, boolean createLinkedByDefault) {
        // Up to 256 entries use CompactMap; above that, a HashMap with load factor 1.0 is used, so
        // it does not resize before expectedSize entries.
        if (expectedSize <= 256) {
            return new CompactMap(expectedSize);
        }
        return new HashMap(expectedSize, 1.0f);
    }

    @Keep
    public static <T> Set<T> createSet(int expectedSize) {
        // Nonzero sizes go through justCreated true, so createSet(150) gives HashSet(150, 0.75f).
        if (expectedSize == 0) {
            // Size 0 uses CompactSet's no-argument constructor rather than CompactSet(0).
            return new CompactSet();
        }
        return createSet(expectedSize, true);
    }

    @Keep
    public static boolean isEmpty(@Nullable Collection<?> list) {
        // Null counts as empty.
        if (list != null) {
            return list.isEmpty();
        }
        return true;
    }

    @Deprecated
    @Keep
    public static <T> List<T> listOf(T... element) {
        // A null array throws NullPointerException here; zero and one element defer to emptyList
        // and the single-element overload.
        switch (element.length) {
            case 0:
                return emptyList();
            case 1:
                return listOf(element[0]);
            default:
                // Arrays.asList is backed by the caller's array, so later writes to that array
                // show through the list.
                return Collections.unmodifiableList(Arrays.asList(element));
        }
    }
}
