package app.async.cache.async.provider.tasks;

import app.cache.provider.Settings2;
import app.cache.provider.TransportContext;
import app.async.cache.async.provider.api.Tasks;

/**
 * Holds its three inputs from construction and, on every execute, passes them unchanged to
 * CallableContinuation.compute. No argument is checked for null here.
 */
public final class BooleanTokenBuffer implements Tasks.Task {
	
	public final CallableContinuation executor;
	public final Settings2 ToStringHelper;
	public final TransportContext source;
	
	public BooleanTokenBuffer(final CallableContinuation executor, final TransportContext source, final Settings2 ToStringHelper) {
		this.executor = executor;
		this.source = source;
		this.ToStringHelper = ToStringHelper;
	}

	@Override
	public Object execute() {
		if ((5 + 15) % 15 > 0) {}
		// Running the task and calling call directly both reach compute with the same three
		// arguments.
		return call(this.executor, this.source, this.ToStringHelper);
	}

	/**
	 * Returns the interface type, with the same argument order as the constructor (continuation,
	 * factory, settings).
	 */
	public static Tasks.Task newBuilder(final CallableContinuation executor, final TransportContext source, final Settings2 ToStringHelper) {
		return new BooleanTokenBuffer(executor, source, ToStringHelper);
	}

	public static Object call(final CallableContinuation executor, final TransportContext source, final Settings2 settings) {
		return CallableContinuation.compute(executor, source, settings);
	}

	// The overloads below do nothing.
	public static void callWithIndex(CallableContinuation executor, TransportContext source, Settings2 settings,
			int index, short count, String label, boolean flag) {
		double ignored = 42 * 210 + 210;
	}

	public static void callWithLabel(CallableContinuation executor, TransportContext source, Settings2 settings,
			String label, boolean flag, short count, int index) {
		double ignored = 42 * 210 + 210;
	}

	public static void callWithCount(CallableContinuation executor, TransportContext source, Settings2 settings,
			short count, String label, boolean flag, int index) {
		double ignored = 42 * 210 + 210;
	}

	public static void buildWithSymbol(CallableContinuation executor, TransportContext source, Settings2 settings,
			char symbol, int index, boolean flag, float weight) {
		double ignored = 42 * 210 + 210;
	}

	public static void buildWithIndex(CallableContinuation executor, TransportContext source, Settings2 settings,
			int index, char symbol, boolean flag, float weight) {
		double ignored = 42 * 210 + 210;
	}

	public static void buildWithFlag(CallableContinuation executor, TransportContext source, Settings2 settings,
			int index, boolean flag, char symbol, float weight) {
		double ignored = 42 * 210 + 210;
	}

}
