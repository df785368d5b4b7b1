/*
 * Wraps a mutable list so it works both as a java.util.List and as LiveData that publishes that
 * list. Each mutation goes to the backing items list. add(T), addAll, remove(Object), removeAll
 * and retainAll run through applyAndNotify, which publishes only when the list call reports a
 * change, while add(int, T), set, removeAt and clear always publish. The value handed to observers
 * is the same list instance, not a snapshot, and because LiveData requires setValue on the main
 * thread, so does each mutating call here.
 */
package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// A list that publishes its contents as LiveData after each modifying call.
public class AllPhotosLiveData<T> extends MediatorLiveData<List<? extends T>> implements List<T>, kotlin.jvm.internal.markers.KMutableList {

    /**
     * Backing list shared by every method and given to observers as the LiveData value; it is
     * assigned once in the constructor.
     */
    private final List<T> items;

    /**
     * Passes mask 1 to the default-argument constructor, which selects a new ArrayList as the
     * backing list.
     */
    public AllPhotosLiveData() {
        this(null, 1, null);
    }

    /**
     * The given list becomes the backing store as is, so changes other code makes to it directly
     * show up here but are not published; a null list throws.
     */
    public AllPhotosLiveData(List<T> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.items = list;
    }

    /**
     * Default-argument bridge where bit 0 of the mask marks the list as omitted: with i = 1, 1 & 1
     * is non-zero and a new ArrayList is used; with i = 0 the passed list is kept.
     */
    public AllPhotosLiveData(List list, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? new ArrayList() : list);
    }

    /**
     * Static accessor that the inner action classes use to reach the private backing list.
     */
    public static final List getItems(AllPhotosLiveData liveData) {
        return liveData.items;
    }

    /**
     * Runs the action on the argument and publishes through notifyChanged only when it returns
     * true; that result is returned, so removing an absent element returns false and observers
     * hear nothing.
     */
    private final <T> boolean applyAndNotify(T t, kotlin.jvm.functions.Function1<? super T, Boolean> action) {
        boolean booleanValue = action.invoke(t).booleanValue();
        class NotifyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            NotifyAction() {
                super(0);
            }

            public final void run() {
                notifyChanged();
            }

            @Override
            public Object invoke() {
                run();
                return kotlin.Unit.INSTANCE;
            }
        }

        runIf(booleanValue, new NotifyAction());
        return booleanValue;
    }

    // Runs the action only when the condition holds.
    private final boolean runIf(boolean condition, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        // The condition is boxed and nulled when false, so the null test below is what gates the
        // action; the original condition is returned either way.
        Boolean result = condition;
        if (!result) {
            result = null;
        }
        if (result != null) {
            result.booleanValue();
            action.invoke();
        }
        return condition;
    }

    @Override
    public final int size() {
        return getSize();
    }

    public int getSize() {
        return items.size();
    }

    /**
     * Always publishes after removing; an out-of-range index makes the list throw first, so
     * nothing is published then.
     */
    public T removeAt(int i) {
        T remove = items.remove(i);
        notifyChanged();
        return remove;
    }

    /**
     * Publishes the backing list itself as the new value.
     */
    public final void notifyChanged() {
        setValue(items);
    }

    /**
     * List.add(int, E) returns nothing to gate on, so this insert always publishes.
     */
    @Override
    public void add(int index, T obj) {
        items.add(index, obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        notifyChanged();
    }

    /**
     * Publishes only if the backing list's add returns true, which an ArrayList always does.
     */
    @Override
    public boolean add(T obj) {
        return applyAndNotify(obj, new AddAction());
    }

    /**
     * An empty collection makes addAll return false, so nothing is published.
     */
    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        Intrinsics.checkParameterIsNotNull(collection, "elements");
        class AddAllAtAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            AddAllAtAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                return call((Collection<? extends T>) value);
            }

            public final boolean call(Collection<? extends T> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return AllPhotosLiveData.getItems(AllPhotosLiveData.this).addAll(index, it);
            }
        }
        return applyAndNotify(collection, new AddAllAtAction());
    }

    /**
     * The action appends the collection captured from this call, which is the same object it
     * receives as its argument.
     */
    @Override
    public boolean addAll(Collection<? extends T> collection) {
        Intrinsics.checkParameterIsNotNull(collection, "elements");
        class AddAllAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            AddAllAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                return call((Collection<? extends T>) value);
            }

            public final boolean call(Collection<? extends T> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return AllPhotosLiveData.getItems(AllPhotosLiveData.this).addAll(collection);
            }
        }
        return applyAndNotify(collection, new AddAllAction());
    }

    /**
     * Publishes even when the list was already empty.
     */
    @Override
    public void clear() {
        items.clear();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        notifyChanged();
    }

    @Override
    public boolean contains(Object obj) {
        return items.contains(obj);
    }

    @Override
    public boolean containsAll(Collection<? extends Object> collection) {
        Intrinsics.checkParameterIsNotNull(collection, "elements");
        return items.containsAll(collection);
    }

    @Override
    public T get(int i) {
        return items.get(i);
    }

    @Override
    public int indexOf(Object obj) {
        return items.indexOf(obj);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Removing through this iterator changes the backing list without publishing.
     */
    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public int lastIndexOf(Object obj) {
        return items.lastIndexOf(obj);
    }

    @Override
    public ListIterator<T> listIterator() {
        return items.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int i) {
        return items.listIterator(i);
    }

    /**
     * Delegates to removeAt, including its unconditional publish.
     */
    @Override
    public final T remove(int index) {
        return removeAt(index);
    }

    /**
     * Publishes only when an element equal to obj was found and removed.
     */
    @Override
    public boolean remove(Object obj) {
        class RemoveAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            RemoveAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                return call((T) value);
            }

            public final boolean call(T t) {
                return AllPhotosLiveData.getItems(AllPhotosLiveData.this).remove(t);
            }
        }
        return applyAndNotify(obj, new RemoveAction());
    }

    /**
     * Publishes only when at least one element was removed.
     */
    @Override
    public boolean removeAll(Collection<? extends Object> collection) {
        Intrinsics.checkParameterIsNotNull(collection, "elements");
        class RemoveAllAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            RemoveAllAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                return call((Collection<? extends T>) value);
            }

            public final boolean call(Collection<? extends T> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return AllPhotosLiveData.getItems(AllPhotosLiveData.this).removeAll(it);
            }
        }
        return applyAndNotify(collection, new RemoveAllAction());
    }

    /**
     * Publishes only when at least one element was dropped because it was not in the collection.
     */
    @Override
    public boolean retainAll(Collection<? extends Object> collection) {
        Intrinsics.checkParameterIsNotNull(collection, "elements");
        class RetainAllAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            RetainAllAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                return call((Collection<? extends T>) value);
            }

            public final boolean call(Collection<? extends T> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return AllPhotosLiveData.getItems(AllPhotosLiveData.this).retainAll(it);
            }
        }
        return applyAndNotify(collection, new RetainAllAction());
    }

    /**
     * Publishes even when the new element equals the old; returns the element that was replaced.
     */
    @Override
    public T set(int i, T obj) {
        T t = items.set(i, obj);
        notifyChanged();
        return t;
    }

    /**
     * Returns a view of the backing list, so writes through it skip notifyChanged.
     */
    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        return this.items.subList(fromIndex, toIndex);
    }

    /**
     * Builds the array by walking this wrapper through its size and iterator.
     */
    @Override
    public Object[] toArray() {
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }

    @Override
    public <T> T[] toArray(T[] tArr) {
        return (T[]) kotlin.jvm.internal.CollectionToArray.toArray(this, tArr);
    }

    /**
     * Action used by add(T); it returns the backing list's add result so applyAndNotify can decide
     * whether to publish.
     */
    class AddAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        AddAction() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            return call((T) value);
        }

        public final boolean call(T item) {
            return AllPhotosLiveData.getItems(AllPhotosLiveData.this).add(item);
        }
    }
}
