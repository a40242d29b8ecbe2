/*
 * Orders parameter records by the fully qualified names of their runtime classes.
 */
package app.commands.core.tracking.tracking;

import java.util.Comparator;

/** Orders a transport's parameter records by class name, so each kind prints in the same place. */
public final class ClassNameComparator implements Comparator<ParamRecord> {
    public final Transport transport;

    public ClassNameComparator(Transport transport) {
        this.transport = transport;
    }

    @Override
    public int compare(ParamRecord a, ParamRecord b) {
        // Names are compared case-sensitively and character by character; two records of the same
        // class compare equal.
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
