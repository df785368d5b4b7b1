package com.pelnoza.akb48mail.util;

import androidx.lifecycle.u;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// A list that publishes its contents as LiveData after each modifying call.
public class AllPhotosLiveData<T> extends u<List<? extends T>> implements List<T>, f.y.d.y.b {

    /**
     * This is the caller's list, not a copy. Changes made to it directly, or through iterators and
     * subList views, send no notification.
     */
    private final List<T> items;

    public AllPhotosLiveData() {
        // Bit 0 of the flag is set, so this always starts from a new empty ArrayList.
        this(null, 1, null);
    }

    public AllPhotosLiveData(List<T> list) {
        f.y.d.k.c(list, "list");
        this.items = list;
    }

    public AllPhotosLiveData(List list, int i, f.y.d.g_2 marker) {
        // When bit 0 of i is set, the given list is ignored and a new ArrayList is used. For
        // example, i = 1 gives a fresh list.
        this((i & 1) != 0 ? new ArrayList() : list);
    }

    public static final List getItems(AllPhotosLiveData liveData) {
        return liveData.items;
    }

    /**
     * The change is applied first, and a notification is sent only if the change reports true. For
     * example, removing a missing element or adding an empty collection notifies no one.
     */
    private final <T> boolean applyAndNotify(T t, f.y.c.l<? super T, Boolean> action) {
        boolean booleanValue = action.M(t).booleanValue();
        class NotifyAction extends f.y.d.l implements f.y.c.a {
            NotifyAction() {
                super(0);
            }

            public final void run() {
                notifyChanged();
            }

            @Override
            public Object invoke() {
                run();
                return f.s.a;
            }
        }

        runIf(booleanValue, new NotifyAction());
        return booleanValue;
    }

    // Runs the action only when the condition holds.
    private final boolean runIf(boolean condition, f.y.c.a<f.s> action) {
        // The null mapping means action runs only for true. The return value is always the
        // original condition.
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
     * Notifies even if the list is then empty. An out-of-range index throws before any
     * notification.
     */
    public T removeAt(int i) {
        T remove = items.remove(i);
        notifyChanged();
        return remove;
    }

    /**
     * Every notification passes the same backing list instance, not a snapshot. Observers
     * therefore see later changes too.
     */
    public final void notifyChanged() {
        y(items);
    }

    @Override
    public void add(int index, T obj) {
        // The insert and the notification always happen together, so observers hear about every
        // positional insert.
        items.add(index, obj);
        f.s unit = f.s.a;
        notifyChanged();
    }

    @Override
    public boolean add(T obj) {
        return applyAndNotify(obj, new AddAction());
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        f.y.d.k.c(collection, "elements");
        class AddAllAtAction extends f.y.d.l implements f.y.c.l {
            AddAllAtAction() {
                super(1);
            }

            @Override
            public Object M(Object value) {
                return call((Collection<? extends T>) value);
            }

            public final boolean call(Collection<? extends T> it) {
                f.y.d.k.c(it, "it");
                // The index is captured from the enclosing addAll call. Notification follows only
                // when the backing list reports a change.
                return AllPhotosLiveData.getItems(AllPhotosLiveData.this).addAll(index, it);
            }
        }
        return applyAndNotify(collection, new AddAllAtAction());
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        f.y.d.k.c(collection, "elements");
        class AddAllAction extends f.y.d.l implements f.y.c.l {
            AddAllAction() {
                super(1);
            }

            @Override
            public Object M(Object value) {
                return call((Collection<? extends T>) value);
            }

            public final boolean call(Collection<? extends T> it) {
                f.y.d.k.c(it, "it");
                // This adds from the enclosing collection, which is the same object that arrived
                // as it.
                return AllPhotosLiveData.getItems(AllPhotosLiveData.this).addAll(collection);
            }
        }
        return applyAndNotify(collection, new AddAllAction());
    }

    @Override
    public void clear() {
        items.clear();
        f.s unit = f.s.a;
        notifyChanged();
    }

    @Override
    public boolean contains(Object obj) {
        return items.contains(obj);
    }

    @Override
    public boolean containsAll(Collection<? extends Object> collection) {
        f.y.d.k.c(collection, "elements");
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

    @Override
    public final T remove(int index) {
        return removeAt(index);
    }

    @Override
    public boolean remove(Object obj) {
        class RemoveAction extends f.y.d.l implements f.y.c.l {
            RemoveAction() {
                super(1);
            }

            @Override
            public Object M(Object value) {
                return call((T) value);
            }

            public final boolean call(T t) {
                return AllPhotosLiveData.getItems(AllPhotosLiveData.this).remove(t);
            }
        }
        return applyAndNotify(obj, new RemoveAction());
    }

    @Override
    public boolean removeAll(Collection<? extends Object> collection) {
        f.y.d.k.c(collection, "elements");
        class RemoveAllAction extends f.y.d.l implements f.y.c.l {
            RemoveAllAction() {
                super(1);
            }

            @Override
            public Object M(Object value) {
                return call((Collection<? extends T>) value);
            }

            public final boolean call(Collection<? extends T> it) {
                f.y.d.k.c(it, "it");
                return AllPhotosLiveData.getItems(AllPhotosLiveData.this).removeAll(it);
            }
        }
        return applyAndNotify(collection, new RemoveAllAction());
    }

    @Override
    public boolean retainAll(Collection<? extends Object> collection) {
        f.y.d.k.c(collection, "elements");
        class RetainAllAction extends f.y.d.l implements f.y.c.l {
            RetainAllAction() {
                super(1);
            }

            @Override
            public Object M(Object value) {
                return call((Collection<? extends T>) value);
            }

            public final boolean call(Collection<? extends T> it) {
                f.y.d.k.c(it, "it");
                return AllPhotosLiveData.getItems(AllPhotosLiveData.this).retainAll(it);
            }
        }
        return applyAndNotify(collection, new RetainAllAction());
    }

    @Override
    public T set(int i, T obj) {
        T t = items.set(i, obj);
        notifyChanged();
        return t;
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        // This is a view of the backing list. Edits made through it send no notification.
        return this.items.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return f.y.d.f_2.a(this);
    }

    @Override
    public <T> T[] toArray(T[] tArr) {
        return (T[]) f.y.d.f_2.b(this, tArr);
    }

    class AddAction extends f.y.d.l implements f.y.c.l {
        AddAction() {
            super(1);
        }

        @Override
        public Object M(Object value) {
            return call((T) value);
        }

        public final boolean call(T item) {
            return AllPhotosLiveData.getItems(AllPhotosLiveData.this).add(item);
        }
    }
}
