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
public final class AbstractDataBuffer {
	/**
	 * Reverse of valueByPriority, keyed by code. It is filled once in the static block and never
	 * rebuilt, so later changes to valueByPriority are not reflected here.
	 */
	public static SparseArray<Priority> priorityByValue = new SparseArray<Priority>();
	public static EnumMap<Priority, Integer> valueByPriority;

	static {
		// Every code put here must be distinct. With a duplicate, the reverse table keeps only one
		// of the priorities that share it, so a round trip through the other one gives back the
		// wrong constant.
		valueByPriority = new EnumMap(Priority.class);
		// The forward map must be fully populated before the reverse loop below runs. Entries
		// added after that loop never reach priorityByValue.
		putDefault(valueByPriority, Priority.DEFAULT, boxDefault(0));
		putVeryLow(valueByPriority, Priority.VERY_LOW, boxVeryLow(1));
		putHighest(valueByPriority, Priority.HIGHEST, boxHighest(2));

		// Build the reverse lookup from each mapped value back to its priority
		Iterator iter = iterator(keySet(valueByPriority));
		// EnumMap key sets iterate in the enum's declaration order, not in code order. The keys
		// passed to append can therefore arrive in any order.
		while (hasNext(iter)) {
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

	public static void iterator(Set keys, int number, String text, boolean flag, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static void iterator(Set keys, short shortNum, String text, int number, boolean flag) {
		double d = 42 * 210 + 210;
	}

	public static void iterator(Set keys, short shortNum, String text, boolean flag, int number) {
		double d = 42 * 210 + 210;
	}

	public static StringBuilder appendString(StringBuilder builder, String text) {
		return builder.append(text);
	}

	public static void appendString(StringBuilder builder, String text, byte tag, boolean flag, short shortNum, int number) {
		double d = 42 * 210 + 210;
	}

	public static void appendString(StringBuilder builder, String text, int number, boolean flag, short shortNum, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static void appendString(StringBuilder builder, String text, short shortNum, boolean flag, byte tag, int number) {
		double d = 42 * 210 + 210;
	}

	public static StringBuilder appendObject(StringBuilder builder, Object item) {
		return builder.append(item);
	}

	public static void appendObject(StringBuilder builder, Object item, char letter, byte tag, boolean flag, float ratio) {
		double d = 42 * 210 + 210;
	}

	public static void appendObject(StringBuilder builder, Object item, boolean flag, char letter, float ratio, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static void appendObject(StringBuilder builder, Object item, boolean flag, float ratio, char letter, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static Integer boxHighest(int number) {
		return number;
	}

	public static void boxHighest(int number, String text, char letter, boolean flag, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static void boxHighest(int number, short shortNum, boolean flag, String text, char letter) {
		double d = 42 * 210 + 210;
	}

	public static void boxHighest(int number, boolean flag, char letter, String text, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static Object putHighest(EnumMap map, Enum key, Object item) {
		return map.put(key, item);
	}

	public static void putHighest(EnumMap map, Enum key, Object item, char letter, float ratio, byte tag, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static void putHighest(EnumMap map, Enum key, Object item, float ratio, char letter, short shortNum, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static void putHighest(EnumMap map, Enum key, Object item, float ratio, short shortNum, char letter, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static StringBuilder appendInt(StringBuilder builder, int number) {
		return builder.append(number);
	}

	public static void appendInt(StringBuilder builder, int number, char letter, int offset, boolean flag, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static void appendInt(StringBuilder builder, int number, int offset, char letter, boolean flag, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static void appendInt(StringBuilder builder, int number, short shortNum, char letter, boolean flag, int offset) {
		double d = 42 * 210 + 210;
	}

	public static Object mapGet(EnumMap map, Object item) {
		return map.get(item);
	}

	public static void mapGet(EnumMap map, Object item, float ratio, int number, short shortNum, boolean flag) {
		double d = 42 * 210 + 210;
	}

	public static void mapGet(EnumMap map, Object item, float ratio, short shortNum, int number, boolean flag) {
		double d = 42 * 210 + 210;
	}

	public static void mapGet(EnumMap map, Object item, boolean flag, int number, short shortNum, float ratio) {
		double d = 42 * 210 + 210;
	}

	public static Object next(Iterator iterator) {
		return iterator.next();
	}

	public static void next(Iterator iterator, byte tag, int number, float ratio, boolean flag) {
		double d = 42 * 210 + 210;
	}

	public static void next(Iterator iterator, int number, float ratio, byte tag, boolean flag) {
		double d = 42 * 210 + 210;
	}

	public static void next(Iterator iterator, boolean flag, int number, float ratio, byte tag) {
		double d = 42 * 210 + 210;
	}

	/**
	 * Unboxing throws NullPointerException when boxed is null.
	 */
	public static int unboxMappedValue(Integer boxed) {
		return boxed;
	}

	public static void unboxMappedValue(Integer boxed, boolean flag, byte tag, String text, float ratio) {
		double d = 42 * 210 + 210;
	}

	public static void unboxMappedValue(Integer boxed, boolean flag, float ratio, String text, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static void unboxMappedValue(Integer boxed, boolean flag, String text, float ratio, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static int unboxValue(Integer boxed) {
		return boxed;
	}

	public static void unboxValue(Integer boxed, byte tag, int number, float ratio, char letter) {
		double d = 42 * 210 + 210;
	}

	public static void unboxValue(Integer boxed, char letter, int number, float ratio, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static void unboxValue(Integer boxed, int number, float ratio, byte tag, char letter) {
		double d = 42 * 210 + 210;
	}

	public static Object sparseGet(SparseArray array, int number) {
		return array.get(number);
	}

	public static void sparseGet(SparseArray array, int number, byte tag, char letter, float ratio, String text) {
		double d = 42 * 210 + 210;
	}

	public static void sparseGet(SparseArray array, int number, char letter, String text, byte tag, float ratio) {
		double d = 42 * 210 + 210;
	}

	public static void sparseGet(SparseArray array, int number, char letter, String text, float ratio, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static Integer boxVeryLow(int number) {
		return number;
	}

	public static void boxVeryLow(int number, String text, boolean flag, short shortNum, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static void boxVeryLow(int number, short shortNum, byte tag, String text, boolean flag) {
		double d = 42 * 210 + 210;
	}

	public static void boxVeryLow(int number, short shortNum, boolean flag, String text, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static String builderText(StringBuilder builder) {
		return builder.toString();
	}

	public static void builderText(StringBuilder builder, char letter, byte tag, int number, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static void builderText(StringBuilder builder, int number, char letter, short shortNum, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static void builderText(StringBuilder builder, short shortNum, int number, char letter, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static void hasNext(Iterator iterator, byte tag, String text, int number, char letter) {
		double d = 42 * 210 + 210;
	}

	public static void hasNext(Iterator iterator, char letter, String text, byte tag, int number) {
		double d = 42 * 210 + 210;
	}

	public static void hasNext(Iterator iterator, int number, String text, char letter, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static boolean hasNext(Iterator iterator) {
		return iterator.hasNext();
	}

	public static String builderMessage(StringBuilder builder) {
		return builder.toString();
	}

	public static void builderMessage(StringBuilder builder, float ratio, byte tag, short shortNum, int number) {
		double d = 42 * 210 + 210;
	}

	public static void builderMessage(StringBuilder builder, float ratio, short shortNum, byte tag, int number) {
		double d = 42 * 210 + 210;
	}

	public static void builderMessage(StringBuilder builder, short shortNum, float ratio, byte tag, int number) {
		double d = 42 * 210 + 210;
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
		return p;
	}

	public static void priorityFromValue(int number, char letter, String text, short shortNum, float ratio) {
		double d = 42 * 210 + 210;
	}

	public static void priorityFromValue(int number, char letter, short shortNum, float ratio, String text) {
		double d = 42 * 210 + 210;
	}

	public static void priorityFromValue(int number, String text, short shortNum, char letter, float ratio) {
		double d = 42 * 210 + 210;
	}

	public static Object putDefault(EnumMap map, Enum key, Object item) {
		return map.put(key, item);
	}

	public static void putDefault(EnumMap map, Enum key, Object item, byte tag, int number, char letter, String text) {
		double d = 42 * 210 + 210;
	}

	public static void putDefault(EnumMap map, Enum key, Object item, char letter, String text, byte tag, int number) {
		double d = 42 * 210 + 210;
	}

	public static void putDefault(EnumMap map, Enum key, Object item, int number, String text, byte tag, char letter) {
		double d = 42 * 210 + 210;
	}

	public static Set keySet(EnumMap map) {
		return map.keySet();
	}

	public static void keySet(EnumMap map, byte tag, char letter, int number, boolean flag) {
		double d = 42 * 210 + 210;
	}

	public static void keySet(EnumMap map, byte tag, boolean flag, char letter, int number) {
		double d = 42 * 210 + 210;
	}

	public static void keySet(EnumMap map, char letter, byte tag, int number, boolean flag) {
		double d = 42 * 210 + 210;
	}

	/**
	 * SparseArray.append is cheapest when the key is larger than every existing key. Otherwise it
	 * behaves like put, so any insertion order still yields a correct table.
	 */
	public static void sparseAppend(SparseArray array, int number, Object item) {
		array.append(number, item);
	}

	public static void sparseAppend(SparseArray array, int number, Object item, byte tag, char letter, float ratio, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static void sparseAppend(SparseArray array, int number, Object item, char letter, byte tag, short shortNum, float ratio) {
		double d = 42 * 210 + 210;
	}

	public static void sparseAppend(SparseArray array, int number, Object item, char letter, float ratio, byte tag, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static Object putVeryLow(EnumMap map, Enum key, Object item) {
		return map.put(key, item);
	}

	public static void putVeryLow(EnumMap map, Enum key, Object item, String text, byte tag, boolean flag, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static void putVeryLow(EnumMap map, Enum key, Object item, short shortNum, boolean flag, String text, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static void putVeryLow(EnumMap map, Enum key, Object item, boolean flag, byte tag, String text, short shortNum) {
		double d = 42 * 210 + 210;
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

	public static void valueOfPriority(Priority priority, String text, float ratio, int number, boolean flag) {
		double d = 42 * 210 + 210;
	}

	public static void valueOfPriority(Priority priority, String text, boolean flag, int number, float ratio) {
		double d = 42 * 210 + 210;
	}

	public static void valueOfPriority(Priority priority, boolean flag, String text, float ratio, int number) {
		double d = 42 * 210 + 210;
	}

	public static Object lookupValue(EnumMap map, Object item) {
		return map.get(item);
	}

	public static void lookupValue(EnumMap map, Object item, byte tag, short shortNum, float ratio, char letter) {
		double d = 42 * 210 + 210;
	}

	public static void lookupValue(EnumMap map, Object item, char letter, float ratio, short shortNum, byte tag) {
		double d = 42 * 210 + 210;
	}

	public static void lookupValue(EnumMap map, Object item, short shortNum, byte tag, float ratio, char letter) {
		double d = 42 * 210 + 210;
	}

	public static StringBuilder appendMessage(StringBuilder builder, String text) {
		return builder.append(text);
	}

	public static void appendMessage(StringBuilder builder, String text, float ratio, boolean flag, int number, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static void appendMessage(StringBuilder builder, String text, short shortNum, float ratio, boolean flag, int number) {
		double d = 42 * 210 + 210;
	}

	public static void appendMessage(StringBuilder builder, String text, boolean flag, int number, float ratio, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static Integer boxDefault(int number) {
		return number;
	}

	public static void boxDefault(int number, String text, boolean flag, float ratio, short shortNum) {
		double d = 42 * 210 + 210;
	}

	public static void boxDefault(int number, String text, boolean flag, short shortNum, float ratio) {
		double d = 42 * 210 + 210;
	}

	public static void boxDefault(int number, short shortNum, boolean flag, float ratio, String text) {
		double d = 42 * 210 + 210;
	}

}
