package app.ads.identifier;

public final class StringLengthComparator implements Scorer
{
	public StringLengthComparator(ScoreContext ctx)
	{
	}

	@Override
	public final int compare(Object o1, Object o2)
	{
		final String str = (String) o1;
		final Sized into = (Sized) o2;
		return (str.length() + into.size());
	}
}
