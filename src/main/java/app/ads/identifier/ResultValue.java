/*
 * Orders by Double.compare, so NaN, as held by the default result, sorts above every number and
 * equals itself.
 */
package app.ads.identifier;

/** A number taken from a value, for the numeric predicates. */
public final class ResultValue implements Comparable<ResultValue> {
    public final double number;

    public ResultValue(double number) {
        this.number = number;
    }

    @Override
    public int compareTo(ResultValue other) {
        return Double.compare(number, other.number);
    }
}
