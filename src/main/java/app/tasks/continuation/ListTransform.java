/*
 * Continuation that ignores the incoming task and passes a fresh ArrayList of the stored
 * collection's elements, copied each time apply runs, to Futures.immediateValueFuture.
 */
package app.tasks.continuation;

import java.util.ArrayList;
import java.util.Collection;

import support.annotation.KeepAnnotation;

public final class ListTransform implements Continuation {
    public final Collection items;

    public ListTransform(Collection collection) {
        this.items = collection;
    }

    @Override
    public final Object apply(@KeepAnnotation Task task) throws Exception {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.items);
        return Futures.immediateValueFuture(arrayList);
    }
}
