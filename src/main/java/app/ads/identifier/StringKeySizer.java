/*
 * Raw-typed sizer: key "abc" with a value of size 5 costs 8; any other key or value type throws
 * ClassCastException.
 */
package app.ads.identifier;

public final class StringKeySizer implements Sizer
{
	public StringKeySizer(ScoreContext ctx)
	{
	}

	@Override
	public final int sizeOf(Object o1, Object o2)
	{
		final String str = (String) o1;
		final Sized into = (Sized) o2;
		return (str.length() + into.size());
	}
}
