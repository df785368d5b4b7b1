package com.bumptech.glide.t.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates {@link androidx.core.util.Pools.Pool} pools whose objects are built by a factory and
 * reset on release.
 */
public final class a {

  /**
   * A single no-op resetter serves every type, since it never touches its argument.
   */
  private static final g_2<Object> a = new g_2<Object>() {
    @Override
    public void a(Object object) {
      // Do nothing.
    }
  };

  private a() {}

  /**
   * Pools of f_2 objects get no reset step; e_2 only flips their recycled flag.
   */
  private static <T extends f_2> androidx.core.util.Pools.Pool<T> a(
      androidx.core.util.Pools.Pool<T> pool,
      d_2<T> factory) {
    return b(pool, factory, c());
  }

  private static <T> androidx.core.util.Pools.Pool<T> b(
      androidx.core.util.Pools.Pool<T> pool,
      d_2<T> factory,
      g_2<T> resetter) {
    return new e_2<>(pool, factory, resetter);
  }

  /**
   * The unchecked cast is harmless because this resetter ignores its argument.
   */
  private static <T> g_2<T> c() {
    //noinspection unchecked
    return (g_2<T>) a;
  }

  /**
   * Returns a pool of the given size that creates its instances with the given factory.
   */
  public static <T extends f_2> androidx.core.util.Pools.Pool<T> d(int size, d_2<T> factory) {
    return a(new androidx.core.util.Pools.SynchronizedPool<>(size), factory);
  }

  /**
   * Returns a pool of 20 lists that are cleared on release.
   */
  public static <T> androidx.core.util.Pools.Pool<List<T>> e() {
    return f(20);
  }

  /**
   * Returns a pool of the given size holding lists that are cleared on release.
   */
  public static <T> androidx.core.util.Pools.Pool<List<T>> f(int size) {
    // Lists are built as ArrayList and cleared on release, so a reused list always starts empty.
    return b(new androidx.core.util.Pools.SynchronizedPool<List<T>>(size),
        new d_2<List<T>>() {
          @Override
          public List<T> a() {
            return new ArrayList<>();
          }
        },
        new g_2<List<T>>() {
          @Override
          public void a(List<T> list) {
            list.clear();
          }
        }
    );
  }

  private static final class e_2<T> implements androidx.core.util.Pools.Pool<T> {

    private final androidx.core.util.Pools.Pool<T> c;
    private final d_2<T> a;
    private final g_2<T> b;

    e_2(androidx.core.util.Pools.Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public boolean release(T instance) {
      // The instance is flagged recycled, then reset, then handed to the inner pool, whose result
      // is returned.
      if (instance instanceof f_2) {
        ((f_2) instance).g().setRecycled(true /*isRecycled*/);
      }
      b.a(instance);
      return c.release(instance);
    }

    @Override
    public T acquire() {
      T result = c.acquire();
      // An empty inner pool yields null, so a fresh instance comes from the factory.
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          String message = "Created new " + String.valueOf(result.getClass());
        }
      }
      // Both reused and newly built f_2 objects are flagged not recycled before being returned.
      if (result instanceof f_2) {
        ((f_2) result).g().setRecycled(false /*isRecycled*/);
      }
      return result;
    }
  }

  public interface f_2 {
    com.bumptech.glide.util.pool.StateVerifier g();
  }

  public interface g_2<T> {
    void a(T object);
  }

  public interface d_2<T> {
    T a();
  }
}
