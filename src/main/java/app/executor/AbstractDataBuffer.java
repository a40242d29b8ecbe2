package app.executor;

public final class AbstractDataBuffer
{

	public static volatile BooleanTokenBuffer source;
	public static final BooleanTokenBuffer executor;

	/**
	 * source starts as the default and may be replaced; executor keeps the default.
	 */
	static 
		{
		executor = new CallableContinuation(null);
		source = executor;
	}

	public static BooleanTokenBuffer executor()
	{
		return source;
	}

}
