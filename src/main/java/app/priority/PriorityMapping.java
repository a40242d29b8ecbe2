/*
 * Builds both tables once, during class initialisation: the static block puts three Priority
 * constants with codes 0 to 2 into valueByPriority, then walks its keys to fill priorityByValue
 * with the inverse. valueOfPriority and priorityFromValue are the two lookups, and each throws
 * when its table lacks the entry instead of returning a default. The other static methods each
 * wrap a single library call, such as a put, get, append or autobox, with no logic of their own.
 */
package app.priority;

import app.cache.Priority;

import android.util.SparseArray;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Set;

import support.annotation.KeepAnnotation;

/**
 * Two-way mapping between Priority constants and int codes. The codes are DEFAULT=0, VERY_LOW=1
 * and HIGHEST=2; no other Priority constant is mapped.
 */
public final class PriorityMapping {
	/**
	 * Reverse of valueByPriority, keyed by code. It is filled once in the static block and never
	 * rebuilt, so later changes to valueByPriority are not reflected here.
	 */
	public static SparseArray<Priority> priorityByValue = new SparseArray<Priority>();
	/**
	 * Public and not final: replacing or editing this map after class initialisation changes what
	 * valueOfPriority returns, while priorityFromValue keeps the table built from the original
	 * entries.
	 */
	public static EnumMap<Priority, Integer> valueByPriority;

	static {
		// Every code put here must be distinct. With a duplicate, the reverse table keeps only one
		// of the priorities that share it, so a round trip through the other one gives back the
		// wrong constant.
		valueByPriority = new EnumMap(Priority.class);
		// The forward map must be fully populated before the reverse loop below runs. Entries
		// added after that loop never reach priorityByValue.
		putDefault(valueByPriority, Priority.DEFAULT, boxDefault(0));
		// The put and box helpers differ only in name; each is a plain EnumMap.put or autobox, so
		// the Priority and int arguments alone decide the mapping.
		putVeryLow(valueByPriority, Priority.VERY_LOW, boxVeryLow(1));
		putHighest(valueByPriority, Priority.HIGHEST, boxHighest(2));

		// Build the reverse lookup from each mapped value back to its priority
		Iterator iter = iterator(keySet(valueByPriority));
		// EnumMap key sets iterate in the enum's declaration order, not in code order. The keys
		// passed to append can therefore arrive in any order.
		while (hasNext(iter)) {
			// The raw Iterator yields Object, hence the cast; an EnumMap built for Priority.class
			// holds only Priority keys.
			Priority priority = (Priority) next(iter);
			// If a code repeats, the priority declared later in the enum overwrites the earlier
			// one in the reverse table. Unboxing a null value here would throw
			// NullPointerException, but the map holds none.
			sparseAppend(priorityByValue, unboxMappedValue((Integer) mapGet(valueByPriority, priority)), priority);
		}

	}

	public static Iterator iterator(Set keys) {
		return keys.iterator();
	}

	public static StringBuilder appendString(StringBuilder builder, String text) {
		return builder.append(text);
	}

	public static StringBuilder appendObject(StringBuilder builder, Object item) {
		return builder.append(item);
	}

	public static Integer boxHighest(int number) {
		return number;
	}

	public static Object putHighest(EnumMap map, Enum key, Object item) {
		return map.put(key, item);
	}

	public static StringBuilder appendInt(StringBuilder builder, int number) {
		return builder.append(number);
	}

	/**
	 * Returns null for a key with no entry, which unboxMappedValue would turn into
	 * NullPointerException; in the static block every key asked for comes from this same map.
	 */
	public static Object mapGet(EnumMap map, Object item) {
		return map.get(item);
	}

	public static Object next(Iterator iterator) {
		return iterator.next();
	}

	/**
	 * Unboxing throws NullPointerException when boxed is null.
	 */
	public static int unboxMappedValue(Integer boxed) {
		return boxed;
	}

	/**
	 * Same unboxing as unboxMappedValue; valueOfPriority reaches it only after its null check.
	 */
	public static int unboxValue(Integer boxed) {
		return boxed;
	}

	public static Object sparseGet(SparseArray array, int number) {
		return array.get(number);
	}

	public static Integer boxVeryLow(int number) {
		return number;
	}

	/**
	 * builderText and builderMessage are the same toString; valueOfPriority uses this one,
	 * priorityFromValue the other.
	 */
	public static String builderText(StringBuilder builder) {
		return builder.toString();
	}

	public static boolean hasNext(Iterator iterator) {
		return iterator.hasNext();
	}

	public static String builderMessage(StringBuilder builder) {
		return builder.toString();
	}

	/**
	 * Converts a stored int code back to its Priority, so 2 gives HIGHEST. Any code not produced
	 * by valueOfPriority throws.
	 */
	@KeepAnnotation
	public static Priority priorityFromValue(int i) {
		// SparseArray.get returns null for an absent key, and that null is the only signal of an
		// unknown code.
		Priority p = (Priority) sparseGet(priorityByValue, i);
		if (p == null)
		{
			StringBuilder sb = new StringBuilder();
			appendString(sb, "Unknown Priority for value ");
			appendInt(sb, i);
			String s = builderMessage(sb);
			// For example, 3 fails with "Unknown Priority for value 3". Negative and out-of-range
			// codes fail the same way.
			throw new IllegalArgumentException(s);
		}
		// Round trip: valueOfPriority(VERY_LOW) gives 1 and priorityFromValue(1) gives VERY_LOW
		// back, which holds because the codes 0, 1 and 2 are distinct.
		return p;
	}

	public static Object putDefault(EnumMap map, Enum key, Object item) {
		return map.put(key, item);
	}

	/**
	 * A live view of the keys; the static block reads it after all three puts, so the loop sees
	 * exactly the mapped priorities.
	 */
	public static Set keySet(EnumMap map) {
		return map.keySet();
	}

	/**
	 * SparseArray.append is cheapest when the key is larger than every existing key. Otherwise it
	 * behaves like put, so any insertion order still yields a correct table.
	 */
	public static void sparseAppend(SparseArray array, int number, Object item) {
		array.append(number, item);
	}

	public static Object putVeryLow(EnumMap map, Enum key, Object item) {
		return map.put(key, item);
	}

	/**
	 * Returns the int code for a priority, for example HIGHEST gives 2. Only DEFAULT, VERY_LOW and
	 * HIGHEST succeed; any other constant throws IllegalStateException.
	 */
	public static int valueOfPriority(@KeepAnnotation Priority priority) {
		// EnumMap.get returns null for a null key instead of throwing. A null priority therefore
		// reaches the exception below with a message ending in "null".
		Integer integer = (Integer) lookupValue(valueByPriority, priority);
		if (integer == null)
		{
			StringBuilder sb = new StringBuilder();
			appendMessage(sb, "PriorityMapping is missing known Priority value ");
			appendObject(sb, priority);
			String s = builderText(sb);
			throw new IllegalStateException(s);
		}
		// The value is non-null here, so unboxing cannot throw.
		return unboxValue(integer);
	}

	public static Object lookupValue(EnumMap map, Object item) {
		return map.get(item);
	}

	public static StringBuilder appendMessage(StringBuilder builder, String text) {
		return builder.append(text);
	}

	public static Integer boxDefault(int number) {
		return number;
	}

}
